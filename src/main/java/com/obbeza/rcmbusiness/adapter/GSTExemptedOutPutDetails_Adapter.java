/*
 * Shows GST exempted output rows, each pairing a type with its formatted taxable value. Rows come
 * by position from the static GSTExemptedOutPutDetails_Activity.gstExemptedOutPutDetails list,
 * whose current size getItemCount returns. The activity owns the data and notifies the adapter
 * after changing it.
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
import com.obbeza.rcmbusiness.activity.reports.GSTExemptedOutPutDetails_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class GSTExemptedOutPutDetails_Adapter extends RecyclerView.Adapter {

    public GSTExemptedOutPutDetails_Adapter(Context context) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gstexemptedoutputdetails_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {

            // Both fields look up the same index; with a null type, the text reads "null".
            myViewHolder.txt_type.setText("" + GSTExemptedOutPutDetails_Activity.gstExemptedOutPutDetails.get(position).getType());
            // The taxable value passes through AppUtils.getDisplayAmountFormat before display,
            // unlike the type.
            myViewHolder.txt_taxableValue.setText("" + AppUtils.getDisplayAmountFormat(GSTExemptedOutPutDetails_Activity.gstExemptedOutPutDetails.get(position).getTaxableValue()));

        } catch (Exception e) {
            // A failure is only printed, and the row keeps the text it held before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return GSTExemptedOutPutDetails_Activity.gstExemptedOutPutDetails.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_type, txt_taxableValue;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                txt_type = itemView.findViewById(R.id.txt_type);
                txt_taxableValue = itemView.findViewById(R.id.txt_taxableValue);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
