/*
 * Shows the cash book summary report as a RecyclerView list, one row per month entry. The adapter
 * keeps no data of its own: the row count and every bound row come from the static
 * cashBookSummaryList on the report activity. That list must therefore be filled before the list
 * lays out, and the adapter notified whenever it changes.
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
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookSummaryReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.ActionClickDispatcher;
import com.obbeza.rcmbusiness.pojo.AccountsCashBookSummaryReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class AccountsCashBookSummaryReport_Adapter extends RecyclerView.Adapter {

    public Context context;

    public AccountsCashBookSummaryReport_Adapter(Context context) {
        this.context = context;

    }

    @Override
    public int getItemCount() {
        // The count is read live from the activity's list, so changing its contents without
        // notifying the adapter leaves the shown rows out of step.
        return AccountsCashBookSummaryReport_Activity.cashBookSummaryList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still lets the row layout's params apply.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.accountscashbooksummaryreport_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            AccountsCashBookSummaryReportResult.CashBookSummary cashBookSummary = AccountsCashBookSummaryReport_Activity.cashBookSummaryList.get(position);
            myViewHolder.txt_1.setText("" + cashBookSummary.getMonthName());
            // The opening value is shown as its plain string form, unlike the three amounts below,
            // which go through AppUtils.getDisplayAmountFormat.
            myViewHolder.txt_2.setText("" + cashBookSummary.getOpening());
            myViewHolder.txt_3.setText("" + AppUtils.getDisplayAmountFormat(cashBookSummary.getAmountRec()));
            myViewHolder.txt_4.setText("" + AppUtils.getDisplayAmountFormat(cashBookSummary.getAmountPay()));
            myViewHolder.txt_5.setText("" + AppUtils.getDisplayAmountFormat(cashBookSummary.getBalance()));
        } catch (Exception e) {
            // A failure here, such as a position outside the list, is only logged, and the row
            // keeps the text it last held.
            e.printStackTrace();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_1, txt_2, txt_3, txt_4, txt_5;

        public MyViewHolder(View itemView) {
            super(itemView);
            try {
                txt_1 = (AppCompatTextView) itemView.findViewById(R.id.txt_1);
                txt_2 = (AppCompatTextView) itemView.findViewById(R.id.txt_2);
                txt_3 = (AppCompatTextView) itemView.findViewById(R.id.txt_3);
                txt_4 = (AppCompatTextView) itemView.findViewById(R.id.txt_4);
                txt_5 = (AppCompatTextView) itemView.findViewById(R.id.txt_5);

                // Clicks anywhere on the row go to an ActionClickDispatcher built with this holder
                // and the fixed code 10.
                itemView.setOnClickListener(new ActionClickDispatcher(this, 10));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
