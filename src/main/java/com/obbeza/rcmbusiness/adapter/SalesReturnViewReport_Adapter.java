/*
 * Lists sales-return records held in the report activity's static list, one card each with party,
 * return number, date, tax type, creator, BV and bill value. Tapping a row opens the detail
 * activity and passes only the row's position as the "position" extra, so the detail screen must
 * read the same static list at that index. Each bind also sets the theme's selectable background
 * as the card's foreground to give touch feedback.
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
import com.obbeza.rcmbusiness.activity.reports.SalesReturnViewReportDetail_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesReturnViewReport_Activity;
import com.obbeza.rcmbusiness.pojo.SalesReturnViewReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class SalesReturnViewReport_Adapter extends RecyclerView.Adapter {

    /**
     * Used both to start the detail activity and to resolve the theme attribute for the card
     * foreground.
     */
    public Context context;

    // Constructor
    public SalesReturnViewReport_Adapter(Context context) {
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView_Reports;
        public AppCompatTextView txt_partyName, txt_grNo, txt_grDate, txt_bv, txt_taxType, txt_userName, txt_billValue;

        public MyViewHolder(final View view) {
            super(view);
            try {
                cardView_Reports = view.findViewById(R.id.cardView_Reports);
                txt_partyName = view.findViewById(R.id.txt_partyName);
                txt_grNo = view.findViewById(R.id.txt_grNo);
                txt_grDate = view.findViewById(R.id.txt_grDate);
                txt_bv = view.findViewById(R.id.txt_bv);
                txt_taxType = view.findViewById(R.id.txt_taxType);
                txt_userName = view.findViewById(R.id.txt_userName);
                txt_billValue = view.findViewById(R.id.txt_billValue);

                // The position is read at click time, not bind time, so it follows list changes;
                // it is NO_POSITION (-1) while the row is being removed.
                view.setOnClickListener(view1 -> {
                    Intent intent = new Intent(context, SalesReturnViewReportDetail_Activity.class);
                    intent.putExtra("position", getAdapterPosition());
                    context.startActivity(intent);
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the activity's static list, which must be filled before the adapter is
        // attached or notified.
        return SalesReturnViewReport_Activity.salesRetrunReportList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.salesreturnviewreport_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            //ripple effect set foreground from drawable
            TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
            Drawable foreground = a.getDrawable(0);
            a.recycle();
            myViewHolder.cardView_Reports.setForeground(foreground);

            myViewHolder.cardView_Reports.setClickable(true);

            SalesReturnViewReportResult.Return salesRetrunReport = SalesReturnViewReport_Activity.salesRetrunReportList.get(position);

            // Party shows as code in brackets then name, e.g. "(12) name".
            myViewHolder.txt_partyName.setText("(" + salesRetrunReport.getPCode() + ") " + salesRetrunReport.getPName());
            myViewHolder.txt_grNo.setText("" + salesRetrunReport.getGRNo());
            myViewHolder.txt_grDate.setText("" + salesRetrunReport.getGRDate());
            myViewHolder.txt_taxType.setText("" + salesRetrunReport.getTaxType());
            myViewHolder.txt_userName.setText("" + salesRetrunReport.getCreatedBy());
            // BV and bill value go through the shared amount format; the other fields show as raw
            // text.
            myViewHolder.txt_bv.setText("" + AppUtils.getDisplayAmountFormat(salesRetrunReport.getBusVol()));
            myViewHolder.txt_billValue.setText("" + AppUtils.getDisplayAmountFormat(salesRetrunReport.getBillValue()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
