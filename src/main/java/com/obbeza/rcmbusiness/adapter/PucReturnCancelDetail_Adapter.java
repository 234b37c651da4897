/*
 * Shows the item lines of a return transaction that is being cancelled, read-only. The row count
 * and row data come from the static MasterDetail list on PucReturnDepoCancelTransDetail_Activity,
 * read each time RecyclerView asks. That list therefore has to be in place before layout, and the
 * adapter has to be notified when it changes. Each row shows name and quantity as plain text, and
 * rate and net amount through AppUtils.getDisplayAmountFormat.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoCancelTransDetail_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class PucReturnCancelDetail_Adapter extends RecyclerView.Adapter {

    public PucReturnCancelDetail_Adapter(Context mcontext) {

    }

    @Override
    public int getItemCount() {
        // Every entry in MasterDetail becomes one row.
        return PucReturnDepoCancelTransDetail_Activity.MasterDetail.size();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The pucreturnprintviewreportdetail_adapter layout has to contain the four text views
        // that MyViewHolder looks up.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pucreturnprintviewreportdetail_adapter, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        try {


            // The "" prefix hands setText a CharSequence, so a numeric value is never taken as a
            // string resource id. An exception is printed and can leave the row partly filled with
            // a recycled row's earlier text.
            viewHolder.txt_productName.setText("" + PucReturnDepoCancelTransDetail_Activity.MasterDetail.get(position).getItemName());
            viewHolder.txt_qty.setText("" + PucReturnDepoCancelTransDetail_Activity.MasterDetail.get(position).getItemQty());

            viewHolder.txt_rate.setText("" + AppUtils.getDisplayAmountFormat(PucReturnDepoCancelTransDetail_Activity.MasterDetail.get(position).getItemRate()));
            // The amount column shows the item's net amount, not quantity times rate.
            viewHolder.txt_amount.setText("" + AppUtils.getDisplayAmountFormat(PucReturnDepoCancelTransDetail_Activity.MasterDetail.get(position).getNetAmount()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView txt_productName, txt_qty,
                txt_rate, txt_amount;

        public MyViewHolder(View view) {
            super(view);
            try {
                // Views are looked up once per inflated row and kept for every later bind of this
                // holder.
                txt_productName = (AppCompatTextView) view.findViewById(R.id.txt_productName);
                txt_qty = (AppCompatTextView) view.findViewById(R.id.txt_qty);
                txt_rate = (AppCompatTextView) view.findViewById(R.id.txt_rate);
                txt_amount = (AppCompatTextView) view.findViewById(R.id.txt_amount);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
