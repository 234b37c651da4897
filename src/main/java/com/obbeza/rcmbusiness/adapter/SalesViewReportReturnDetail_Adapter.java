/*
 * Shows the line items of a sales return as a scrolling list, one row per ReturnDetail.
 * onCreateViewHolder inflates a row, and its MyViewHolder looks up the six text views once.
 * onBindViewHolder then fills them from the list entry at the given position, passing the BV,
 * total BV, rate and net amount through AppUtils.getDisplayAmountFormat. The list is held by
 * reference, so the caller changes rows by editing that same list and then notifying the adapter.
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
import com.obbeza.rcmbusiness.pojo.SalesReturnViewReportDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;

public class SalesViewReportReturnDetail_Adapter extends RecyclerView.Adapter
{
    public ArrayList<SalesReturnViewReportDetailResult.ReturnDetail> salesReturnReportDetailList;

    public SalesViewReportReturnDetail_Adapter(Context context, ArrayList<SalesReturnViewReportDetailResult.ReturnDetail> salesReturnReportDetailList)
    {
        this.salesReturnReportDetailList = salesReturnReportDetailList;
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list, so a null list throws here.
        return salesReturnReportDetailList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            SalesReturnViewReportDetailResult.ReturnDetail salesDetail = salesReturnReportDetailList.get(position);
            // Concatenating with an empty string turns any value into text, so a null name shows
            // as the word "null".
            myViewHolder.txt_productName.setText(""+salesDetail.getItemName());
            myViewHolder.txt_qty.setText(""+salesDetail.getItemQty());
            myViewHolder.txt_bv.setText(""+ AppUtils.getDisplayAmountFormat(salesDetail.getItemBv()));
            myViewHolder.txt_totalBV.setText(""+ AppUtils.getDisplayAmountFormat(salesDetail.getTotalBv()));
            myViewHolder.txt_rate.setText(""+ AppUtils.getDisplayAmountFormat(salesDetail.getItemRate()));
            myViewHolder.txt_totalAmt.setText(""+AppUtils.getDisplayAmountFormat(salesDetail.getNetAmount()));
        }catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.salesviewreportreturndetail_adapter, viewGroup, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * These are looked up once per holder, so binding does not search the view tree again.
         */
        public AppCompatTextView txt_productName, txt_qty, txt_bv, txt_totalBV,txt_rate, txt_totalAmt;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);
            try {
                txt_productName=itemView.findViewById(R.id.txt_productName);
                txt_qty=itemView.findViewById(R.id.txt_qty);
                txt_bv=itemView.findViewById(R.id.txt_bv);
                txt_totalBV=itemView.findViewById(R.id.txt_totalBV);
                txt_rate=itemView.findViewById(R.id.txt_rate);
                txt_totalAmt=itemView.findViewById(R.id.txt_totalAmt);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
