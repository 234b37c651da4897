package com.obbeza.rcmbusiness.activity;

import android.view.View;

import com.obbeza.rcmbusiness.activity.transaction.SaleBillRegBuyerTrans_Activity;
import com.obbeza.rcmbusiness.adapter.RegisteredBuyerBillTransOrdered_Adapter;

/**
 * Delete tap on a row of the registered buyer bill: the row's item leaves the static order list
 * and the screen rebuilds the list and its totals.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final RegisteredBuyerBillTransOrdered_Adapter.MyViewHolder holder;

    public DeleteClickListener(RegisteredBuyerBillTransOrdered_Adapter.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            SaleBillRegBuyerTrans_Activity.orderItemList.remove(holder.getAdapterPosition());
            ((SaleBillRegBuyerTrans_Activity) holder.adapter.context).setOrderedItemListAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
