/*
 * Lists cash book summary lines from the static cashBookSummaryDetailsList of
 * AccountsCashBookSummaryReportDetails_Activity. Each row shows the voucher date, the opening
 * figure, and the received, paid and balance amounts. Tapping a row opens
 * AccountsCashBookSummaryReportDetailDetails_Activity for that row, unless the static allStatement
 * flag of AccountsCashBookSummaryReport_Activity is true, in which case the tap does nothing. Both
 * binding and clicks read these static fields when they run, not when the adapter is built.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookSummaryReportDetailDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookSummaryReportDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookSummaryReport_Activity;
import com.obbeza.rcmbusiness.pojo.AccountsCashBookSummaryReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class AccountsCashBookSummaryReportDetail_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts the detail activity when a row is tapped.
     */
    public Context context;

    public AccountsCashBookSummaryReportDetail_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Read from the static list on every call, so the list must hold its rows before
        // RecyclerView lays out.
        return AccountsCashBookSummaryReportDetails_Activity.cashBookSummaryDetailsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final MyViewHolder mHolder = (MyViewHolder) holder;

        try {
            AccountsCashBookSummaryReportResult.CashBookSummaryDetails details = AccountsCashBookSummaryReportDetails_Activity.cashBookSummaryDetailsList.get(position);
            // txt_1 gets the voucher date and txt_2 the opening value, both as plain text. The
            // click handler later reads them back from these views rather than from the list.
            mHolder.txt_1.setText("" + details.getVoucherDate());
            // Unlike the three amounts below, the opening value is not passed through
            // AppUtils.getDisplayAmountFormat.
            mHolder.txt_2.setText("" + details.getOpening());
            mHolder.txt_3.setText("" + AppUtils.getDisplayAmountFormat(details.getAmountRec()));
            mHolder.txt_4.setText("" + AppUtils.getDisplayAmountFormat(details.getAmountPay()));
            mHolder.txt_5.setText("" + AppUtils.getDisplayAmountFormat(details.getBalance()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.accountscashbooksummaryreportdetails_adapter, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_1, txt_2, txt_3, txt_4, txt_5;

        public MyViewHolder(View mView) {
            super(mView);
            try {
                txt_1 = mView.findViewById(R.id.txt_1);
                txt_2 = mView.findViewById(R.id.txt_2);
                txt_3 = mView.findViewById(R.id.txt_3);
                txt_4 = mView.findViewById(R.id.txt_4);
                txt_5 = mView.findViewById(R.id.txt_5);

                // The listener is set once per holder. getLayoutPosition is read at click time, so
                // a recycled holder sends the row it currently shows.
                mView.setOnClickListener(v -> {
                    try {
                        if (!AccountsCashBookSummaryReport_Activity.allStatement) {
                            Intent intent = new Intent(context, AccountsCashBookSummaryReportDetailDetails_Activity.class);
                            // The opened activity reads the day by "position" from the details
                            // list. "day" and "dateRandge" carry the displayed text, so a null
                            // field arrives as "null".
                            intent.putExtra("position", getLayoutPosition());
                            // txt_2 holds the text bound from getOpening(), and txt_1 the text
                            // bound from getVoucherDate().
                            intent.putExtra("day", "" + txt_2.getText().toString());
                            intent.putExtra("dateRandge", "" + txt_1.getText().toString());
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
