/*
 * Lists the item lines of one order transaction for viewing and printing, with no editing. Rows
 * are read on demand from the static orderDetailList on PucOrderDepoViewPrintTransDetail_Activity
 * rather than from a copy. That activity therefore has to fill the list before the RecyclerView
 * lays out, and it has to notify this adapter whenever the list changes. Each row shows product
 * name, quantity, weight, rate and amount.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTransDetail_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class PucOrderPrintTransactionDetail_Adapter extends RecyclerView.Adapter {


    public PucOrderPrintTransactionDetail_Adapter(Context mcontext) {

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the shared list at the time of the call.
        return PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.size();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The pucorderprinttransactiondetail_adapter layout has to contain the five text views
        // that MyViewHolder looks up.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pucorderprinttransactiondetail_adapter, parent, false);

        return new MyViewHolder(itemView);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView txt_productName, txt_qty,txt_weight,
                txt_rate, txt_amount;

        public MyViewHolder(View view) {
            super(view);

            try {

                // These lookups run once per inflated row and are reused on every later bind of
                // this holder. A failure is only printed, which leaves the remaining fields unset.
                txt_productName = (AppCompatTextView) view.findViewById(R.id.txt_productName);
                txt_qty = (AppCompatTextView) view.findViewById(R.id.txt_qty);
                txt_rate = (AppCompatTextView) view.findViewById(R.id.txt_rate);
                txt_amount = (AppCompatTextView) view.findViewById(R.id.txt_amount);
                txt_weight = (AppCompatTextView) view.findViewById(R.id.txt_weight);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        try {

            // Concatenating with "" passes text to setText, so numeric values cannot be mistaken
            // for resource ids. Any exception is printed, and the row keeps whatever text it
            // already had.
            viewHolder.txt_productName.setText("" + PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(position).getItemName());
            viewHolder.txt_qty.setText("" + PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(position).getQty());

            // Only rate and amount are passed through AppUtils.getDisplayAmountFormat; the other
            // fields show their raw string form.
            viewHolder.txt_rate.setText("" + AppUtils.getDisplayAmountFormat(PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(position).getRate()));
            viewHolder.txt_amount.setText("" + AppUtils.getDisplayAmountFormat(PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(position).getAmount()));

            viewHolder.txt_weight.setText("" + PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(position).getWeight());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
