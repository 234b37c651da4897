/*
 * Shows the GST sale summary as a list with one row per entry of the static list
 * GSTReports_Activity.gstSaleSummaryDetails, with no footer. Both getItemCount and
 * onBindViewHolder read that shared list, so it must be filled before the RecyclerView draws or is
 * notified. Each row is inflated from gstsalesummaryreport_adapter into a MyViewHolder. The binder
 * then writes taxable value, CGST and SGST rate and amount, place of supply and cess into its
 * seven cells.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.GSTReports_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

/**
 * Uses the raw adapter type, so onBindViewHolder casts the holder itself.
 */
public class GSTSaleSummaryReport_Adapter extends RecyclerView.Adapter {

    public GSTSaleSummaryReport_Adapter(Context context) {

    }

    @Override
    public int getItemCount() {
        // No footer slot, so an empty list yields no rows.
        return GSTReports_Activity.gstSaleSummaryDetails.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Safe to cast because onCreateViewHolder returns only MyViewHolder.
        final MyViewHolder myHolder = (MyViewHolder) holder;
        // An exception from the list or a getter is printed and swallowed. The remaining cells of
        // that row keep whatever text they already had.
        try {
            myHolder.txt_taxAmount.setText("" + AppUtils.getDisplayAmountFormat(GSTReports_Activity.gstSaleSummaryDetails.get(position).getTaxableValue()));
            myHolder.txt_cgstRate.setText("" + GSTReports_Activity.gstSaleSummaryDetails.get(position).getCGST());
            // The CGST amount cell is filled from getGGSTAmount and formatted with
            // getDisplayAmountFormat, like the taxable value and SGST amount.
            myHolder.txt_cgstAmount.setText("" + AppUtils.getDisplayAmountFormat(GSTReports_Activity.gstSaleSummaryDetails.get(position).getGGSTAmount()));
            myHolder.txt_sgstRate.setText("" + GSTReports_Activity.gstSaleSummaryDetails.get(position).getSGST());
            myHolder.txt_sgstAmount.setText("" + AppUtils.getDisplayAmountFormat(GSTReports_Activity.gstSaleSummaryDetails.get(position).getSGSTAmount()));
            myHolder.txt_placeSupply.setText("" + GSTReports_Activity.gstSaleSummaryDetails.get(position).getPlaceOfSupply());
            myHolder.txt_cess.setText("" + GSTReports_Activity.gstSaleSummaryDetails.get(position).getCess());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainView = null;
        // The single row layout is used for every position, whatever viewType is.
        mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gstsalesummaryreport_adapter, parent, false);
        return new MyViewHolder(mainView);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_taxAmount, txt_cgstRate, txt_cgstAmount, txt_sgstRate,
                txt_sgstAmount, txt_placeSupply, txt_cess;

        public MyViewHolder(View itemView) {
            super(itemView);
            try {
                txt_taxAmount = (AppCompatTextView) itemView.findViewById(R.id.txt_taxAmount);
                txt_cgstRate = (AppCompatTextView) itemView.findViewById(R.id.txt_cgstRate);
                txt_cgstAmount = (AppCompatTextView) itemView.findViewById(R.id.txt_cgstAmount);
                txt_sgstRate = (AppCompatTextView) itemView.findViewById(R.id.txt_sgstRate);
                txt_sgstAmount = (AppCompatTextView) itemView.findViewById(R.id.txt_sgstAmount);
                txt_placeSupply = (AppCompatTextView) itemView.findViewById(R.id.txt_placeSupply);
                txt_cess = (AppCompatTextView) itemView.findViewById(R.id.txt_cess);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
