/*
 * Lists the line items of one return challan from
 * PucReturnDepoViewPrintTransDetail_Activity.MasterDetail, showing name, quantity, and formatted
 * rate and net amount per row. Rows are plain text with no click handling, and the constructor
 * keeps nothing, so the static list is the single source for both the row count and each bound
 * row.
 */
package com.obbeza.rcmbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoViewPrintTransDetail_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class PucReturnPrintViewReportDetail_Adapter extends RecyclerView.Adapter
{
    public PucReturnPrintViewReportDetail_Adapter(Context context)
    {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pucreturnprintviewreportdetail_adapter, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        try
        {
            // String concatenation turns every value into text, so a null name shows as "null"
            // rather than throwing.
            viewHolder.txt_productName.setText("" + PucReturnDepoViewPrintTransDetail_Activity.MasterDetail.get(position).getItemName());
            viewHolder.txt_qty.setText("" + PucReturnDepoViewPrintTransDetail_Activity.MasterDetail.get(position).getItemQty());
            // Rate and net amount go through AppUtils.getDisplayAmountFormat while quantity is
            // shown as it comes; any exception from the list or the formatter is printed, and
            // fields not yet set on this holder keep their earlier contents.
            viewHolder.txt_rate.setText("" + AppUtils.getDisplayAmountFormat(PucReturnDepoViewPrintTransDetail_Activity.MasterDetail.get(position).getItemRate()));
            viewHolder.txt_amount.setText("" + AppUtils.getDisplayAmountFormat(PucReturnDepoViewPrintTransDetail_Activity.MasterDetail.get(position).getNetAmount()));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return PucReturnDepoViewPrintTransDetail_Activity.MasterDetail.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public AppCompatTextView txt_productName, txt_qty, txt_rate, txt_amount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try
            {
                // A missing id or a view of another type throws here and is only logged, leaving
                // the later fields null, so onBindViewHolder then fails on them inside its own
                // catch.
                txt_productName = (AppCompatTextView) itemView.findViewById(R.id.txt_productName);
                txt_qty = (AppCompatTextView) itemView.findViewById(R.id.txt_qty);
                txt_rate = (AppCompatTextView) itemView.findViewById(R.id.txt_rate);
                txt_amount = (AppCompatTextView) itemView.findViewById(R.id.txt_amount);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
