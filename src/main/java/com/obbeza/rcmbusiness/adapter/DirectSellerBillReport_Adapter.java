/*
 * Binds each sale detail from the static saleDetailList on DirectSellerBillReport_Activity to a
 * read-only RecyclerView row of item name, quantity, BV, total BV, rate and total amount. Money
 * and BV figures go through AppUtils.getDisplayAmountFormat, while quantity is shown as it is. The
 * adapter keeps no state of its own, and the constructor ignores its context.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillReport_Activity;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class DirectSellerBillReport_Adapter extends RecyclerView.Adapter {

    public DirectSellerBillReport_Adapter(Context context) {


    }

    /**
     * create View Holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.directsellerbillreport_adapter, parent, false));
    }


    /**
     * get Total Item Count
     *
     * @return Itemlength
     */
    @Override
    public int getItemCount() {
        // The row count is the activity list's current size, so the activity needs to call a
        // notify method after filling or clearing that list for the rows to update.
        return DirectSellerBillReport_Activity.saleDetailList.size();
    }

    /**
     * set Data On Row
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {

        MyViewHolder holder = (MyViewHolder) holder1;
        try {
            // An exception while binding, such as a bad position, is logged and leaves the row's
            // text as it was.
            DirectSellerBillSaveResult.SaleDetail item = DirectSellerBillReport_Activity.saleDetailList.get(position);
            holder.txt_productName.setText("" + item.getItemName());
            holder.txt_qty.setText("" + item.getQty());
            holder.txt_bv.setText("" + AppUtils.getDisplayAmountFormat(item.getBV()));
            holder.txt_totalBV.setText("" + AppUtils.getDisplayAmountFormat(item.getTotalBv()));
            holder.txt_rate.setText("" + AppUtils.getDisplayAmountFormat(item.getItemRate()));
            holder.txt_totalAmt.setText("" + AppUtils.getDisplayAmountFormat(item.getTotal()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder in the constructor and reused by every bind.
         */
        public AppCompatTextView txt_productName, txt_qty, txt_bv, txt_totalBV, txt_rate, txt_totalAmt;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                txt_productName = itemView.findViewById(R.id.txt_productName);
                txt_qty = itemView.findViewById(R.id.txt_qty);
                txt_bv = itemView.findViewById(R.id.txt_bv);
                txt_totalBV = itemView.findViewById(R.id.txt_totalBV);
                txt_rate = itemView.findViewById(R.id.txt_rate);
                txt_totalAmt = itemView.findViewById(R.id.txt_totalAmt);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
