/*
 * Lists delivery GRN report entries as cards showing supplier, GRN number and date, invoice number
 * and date, and a formatted bill amount. Rows are read by position from the static
 * GRNDeliveryViewReport_Activity.grnViewReportList, and getItemCount reports its live size.
 * Tapping a card opens GRNDeliveryViewReportDetail_Activity and passes it only the tapped index as
 * an extra, not the row data.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.GRNDeliveryViewReportDetail_Activity;
import com.obbeza.rcmbusiness.activity.reports.GRNDeliveryViewReport_Activity;
import com.obbeza.rcmbusiness.pojo.GRNViewReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class GRNViewReport_Adapter extends RecyclerView.Adapter {

    /**
     * Used to resolve the theme's touch-feedback drawable during binding and to start the detail
     * screen on a tap.
     */
    public Context context;

    public GRNViewReport_Adapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grnviewreport_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            // touch feedback on the card
            int[] attrs = new int[]{R.attr.selectableItemBackground};
            // The attribute is resolved against this context's theme; index 0 matches the one
            // attribute in attrs, and the TypedArray is recycled right after the read.
            TypedArray typedArray = context.obtainStyledAttributes(attrs);
            Drawable backgroundResource = typedArray.getDrawable(0);
            typedArray.recycle();
            myViewHolder.cardView_Reports.setForeground(backgroundResource);
            myViewHolder.cardView_Reports.setClickable(true);

            // position comes from the same list whose size getItemCount returns.
            GRNViewReportResult.GRNView grnViewReport = GRNDeliveryViewReport_Activity.grnViewReportList.get(position);

            myViewHolder.txt_supplierName.setText("" + grnViewReport.getSupplierName());
            myViewHolder.txt_grnNo.setText("" + grnViewReport.getGRNNo());
            myViewHolder.txt_grnDate.setText("" + grnViewReport.getGRNDate());
            // The bill fields show the entry's invoice number and invoice date.
            myViewHolder.txt_billNo.setText("" + grnViewReport.getInvNo());
            myViewHolder.txt_billDate.setText("" + grnViewReport.getInvDate());
            // Only the amount is formatted, through AppUtils.getDisplayAmountFormat, before it
            // becomes text; the other fields use plain concatenation, where null shows as "null".
            myViewHolder.txt_billAmount.setText("" + AppUtils.getDisplayAmountFormat(grnViewReport.getBillAmount()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return GRNDeliveryViewReport_Activity.grnViewReportList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView_Reports;
        public AppCompatTextView txt_supplierName, txt_grnNo, txt_grnDate, txt_billNo, txt_billDate, txt_billAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                cardView_Reports = itemView.findViewById(R.id.cardView_Reports);
                txt_supplierName = itemView.findViewById(R.id.txt_supplierName);
                txt_grnNo = itemView.findViewById(R.id.txt_grnNo);
                txt_grnDate = itemView.findViewById(R.id.txt_grnDate);
                txt_billNo = itemView.findViewById(R.id.txt_billNo);
                txt_billDate = itemView.findViewById(R.id.txt_billDate);
                txt_billAmount = itemView.findViewById(R.id.txt_billAmount);

                // The listener goes on the whole row view once per holder and reads the position
                // only when tapped, so a recycled holder opens the row it currently shows.
                itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, GRNDeliveryViewReportDetail_Activity.class);
                    // The index is stored under the key "position". getAdapterPosition can be
                    // RecyclerView.NO_POSITION (-1) while updates are pending, and that value
                    // would be sent as is.
                    intent.putExtra("position", getAdapterPosition());
                    context.startActivity(intent);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
