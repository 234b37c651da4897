/*
 * Shows composite GST report rows, each with a PUC name and code, month, nature and a formatted
 * taxable amount. Rows are read by index from the static
 * GSTCompositReports_Activity.gstCompositDetails, which the activity owns. getItemCount reports
 * that list's live size, and binding reads the element at the same index. Changes to the list
 * therefore appear only after the adapter is notified.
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
import com.obbeza.rcmbusiness.activity.reports.GSTCompositReports_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class GSTCompositReport_Adapter extends RecyclerView.Adapter {


    public GSTCompositReport_Adapter(Context context) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gstcompositreport_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {

            // Each field fetches gstCompositDetails.get(position) again; all five reads hit the
            // same element as long as the list is not changed during the bind.
            myViewHolder.txt_pucName.setText("" + GSTCompositReports_Activity.gstCompositDetails.get(position).getPUCName());
            myViewHolder.txt_pucCode.setText("" + GSTCompositReports_Activity.gstCompositDetails.get(position).getPUCCode());
            myViewHolder.txt_month.setText("" + GSTCompositReports_Activity.gstCompositDetails.get(position).getMONTH());
            myViewHolder.txt_nature.setText("" + GSTCompositReports_Activity.gstCompositDetails.get(position).getNature());
            // Only the taxable amount goes through AppUtils.getDisplayAmountFormat; the other four
            // values are shown as concatenated text, where null prints "null".
            myViewHolder.txt_taxAmount.setText("" + AppUtils.getDisplayAmountFormat(GSTCompositReports_Activity.gstCompositDetails.get(position).getTaxableAmount()));

        } catch (Exception e) {
            // A failure on any field is printed and stops the remaining fields, which keep their
            // earlier text.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the static list on every call, so it tracks replacements of that
        // list once the adapter is notified.
        return GSTCompositReports_Activity.gstCompositDetails.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_pucName, txt_pucCode, txt_month, txt_nature, txt_taxAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                txt_pucName = itemView.findViewById(R.id.txt_pucName);
                txt_pucCode = itemView.findViewById(R.id.txt_pucCode);
                txt_month = itemView.findViewById(R.id.txt_month);
                txt_nature = itemView.findViewById(R.id.txt_nature);
                txt_taxAmount = itemView.findViewById(R.id.txt_taxAmount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
