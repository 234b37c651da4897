/*
 * Lists GST document summary rows with a description, starting and ending serial numbers, an
 * invoice total and a cancelled count. The data is the static
 * GSTDocumentDetails_Activity.gstDocumentDetails list, and this adapter holds no copy of it.
 * getItemCount reads the list's size, and onBindViewHolder reads the element at the bound
 * position. The activity must keep that list non-null and notify the adapter when it changes.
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
import com.obbeza.rcmbusiness.activity.reports.GSTDocumentDetails_Activity;

public class GSTDocumentDetails_Adapter extends RecyclerView.Adapter {

    public GSTDocumentDetails_Adapter(Context activity) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gstdocumentdetails_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {

            // Every field repeats the lookup by position on the static list, so the five values
            // come from one element only while the list stays unchanged.
            myViewHolder.txt_description.setText("" + GSTDocumentDetails_Activity.gstDocumentDetails.get(position).getDescription());
            // Serial numbers and counts are shown as plain concatenated text with no number
            // formatting; a null value appears as "null".
            myViewHolder.txt_strSrNo.setText("" + GSTDocumentDetails_Activity.gstDocumentDetails.get(position).getStrSrNo());
            myViewHolder.txt_endSrNo.setText("" + GSTDocumentDetails_Activity.gstDocumentDetails.get(position).getEndSrNo());
            myViewHolder.txt_totalInvoice.setText("" + GSTDocumentDetails_Activity.gstDocumentDetails.get(position).getTotalInvoice());
            myViewHolder.txt_cancelled.setText("" + GSTDocumentDetails_Activity.gstDocumentDetails.get(position).getCancelled());

        } catch (Exception e) {
            // An exception is printed and ends the bind, leaving later fields with text from the
            // row this holder showed before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return GSTDocumentDetails_Activity.gstDocumentDetails.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_description, txt_strSrNo, txt_endSrNo, txt_totalInvoice, txt_cancelled;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                txt_description = itemView.findViewById(R.id.txt_description);
                txt_strSrNo = itemView.findViewById(R.id.txt_strSrNo);
                txt_endSrNo = itemView.findViewById(R.id.txt_endSrNo);
                txt_totalInvoice = itemView.findViewById(R.id.txt_totalInvoice);
                txt_cancelled = itemView.findViewById(R.id.txt_cancelled);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
