/*
 * Shows a list of stock invoice lines in a RecyclerView, one row per StockListDetail. The caller
 * hands the list to the constructor, and the adapter keeps that same reference. onCreateViewHolder
 * inflates a row, and MyViewHolder looks up its six text views once. onBindViewHolder then fills
 * them from the entry at the bound position, passing rate and amount through
 * AppUtils.getDisplayAmountFormat.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.pojo.ReportStockByDateResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;

public class ReportStockInvoiceByDate_Adapter extends RecyclerView.Adapter {
    /**
     * Shared with the caller, so edits to it show only after the adapter is notified; getItemCount
     * reads its size on every call, so it must not be null.
     */
    public ArrayList<ReportStockByDateResult.StockListDetail> stockInvoiceDetailList;

    public ReportStockInvoiceByDate_Adapter(Context context, ArrayList<ReportStockByDateResult.StockListDetail> list) {
        this.stockInvoiceDetailList = list;
    }

    @Override
    public int getItemCount() {
        return stockInvoiceDetailList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // If the lookup or any setText throws, the trace is printed; fields set before the failure
        // keep their new text and the rest keep what the recycled row showed.
        try {
            ReportStockByDateResult.StockListDetail stockListDetail = stockInvoiceDetailList.get(i);
            // Prefixing with "" turns any value into text: 12 becomes "12", and a null field shows
            // as the word null.
            myViewHolder.txt_1.setText("" + stockListDetail.getInvNo());
            myViewHolder.txt_2.setText("" + stockListDetail.getInvDt());
            myViewHolder.txt_3.setText("" + stockListDetail.getQtyIn());
            myViewHolder.txt_4.setText("" + stockListDetail.getQtyOut());
            myViewHolder.txt_5.setText("" + AppUtils.getDisplayAmountFormat(stockListDetail.getItemRate()));
            myViewHolder.txt_6.setText("" + AppUtils.getDisplayAmountFormat(stockListDetail.getAmt()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reportstockinvoicebydate_adapter, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled in bind order: invoice number, invoice date, quantity in, quantity out, rate,
         * amount.
         */
        public AppCompatTextView txt_1, txt_2, txt_3, txt_4, txt_5, txt_6;

        public MyViewHolder(View view) {
            super(view);

            try {
                txt_1 = (AppCompatTextView) view.findViewById(R.id.txt_1);
                txt_2 = (AppCompatTextView) view.findViewById(R.id.txt_2);
                txt_3 = (AppCompatTextView) view.findViewById(R.id.txt_3);
                txt_4 = (AppCompatTextView) view.findViewById(R.id.txt_4);
                txt_5 = (AppCompatTextView) view.findViewById(R.id.txt_5);
                txt_6 = (AppCompatTextView) view.findViewById(R.id.txt_6);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
