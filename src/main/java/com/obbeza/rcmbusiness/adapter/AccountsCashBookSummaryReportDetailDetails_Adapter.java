/*
 * Binds one card per entry of the static cashBookSummaryDetailDetailsList held by
 * AccountsCashBookSummaryReportDetailDetails_Activity. Each card shows the account name, voucher
 * number and date, the received and paid amounts, and the narration. The adapter keeps no list of
 * its own, so both the item count and every bind read that static list at the moment RecyclerView
 * asks.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookSummaryReportDetailDetails_Activity;
import com.obbeza.rcmbusiness.pojo.AccountsCashBookSummaryReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class AccountsCashBookSummaryReportDetailDetails_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to resolve the theme attribute that gives each card its touch feedback.
     */
    public Context context;

    public AccountsCashBookSummaryReportDetailDetails_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return AccountsCashBookSummaryReportDetailDetails_Activity.cashBookSummaryDetailDetailsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final MyViewHolder mHolder = (MyViewHolder) holder;

        try {
            // Resolves selectableItemBackground from the context's theme on every bind and sets it
            // as the card's foreground. The clickable card then shows the theme's press feedback,
            // though this class sets no click listener.
            int[] attrs = new int[]{R.attr.selectableItemBackground};
            TypedArray typedArray = context.obtainStyledAttributes(attrs);
            Drawable backgroundDrawable = typedArray.getDrawable(0);
            // The TypedArray is recycled right after the drawable is read, as its contract
            // requires; the drawable it returned stays usable.
            typedArray.recycle();
            mHolder.cardView_Reports.setForeground(backgroundDrawable);
            mHolder.cardView_Reports.setClickable(true);

            AccountsCashBookSummaryReportResult.CashBookSummaryDetailDetails details = AccountsCashBookSummaryReportDetailDetails_Activity.cashBookSummaryDetailDetailsList.get(position);
            // Concatenating with "" makes a null field show as "null" instead of throwing.
            mHolder.txt_partyName.setText("" + details.getAcctName());
            mHolder.txt_vNo.setText("" + details.getVoucherNo());
            mHolder.txt_vDate.setText("" + details.getVoucherDate());
            // Received amounts go in the Dr view and paid amounts in the Cr view, both passed
            // through AppUtils.getDisplayAmountFormat.
            mHolder.txt_DrAmt.setText("" + AppUtils.getDisplayAmountFormat(details.getAmountRec()));
            mHolder.txt_crAmt.setText("" + AppUtils.getDisplayAmountFormat(details.getAmountPay()));
            mHolder.txt_narration.setText("" + details.getNarration());
        } catch (Exception e) {
            // A failure part-way leaves the recycled card's earlier text in the views not yet set.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.accountscashbooksummaryreportdetaildetails_adapter, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView txt_partyName, txt_vNo, txt_vDate, txt_DrAmt, txt_crAmt, txt_narration;
        public CardView cardView_Reports;

        public MyViewHolder(View v) {
            super(v);
            try {
                cardView_Reports = v.findViewById(R.id.cardView_Reports);
                txt_partyName = v.findViewById(R.id.txt_partyName);
                txt_vNo = v.findViewById(R.id.txt_vNo);
                txt_vDate = v.findViewById(R.id.txt_vDate);
                txt_DrAmt = v.findViewById(R.id.txt_DrAmt);
                txt_crAmt = v.findViewById(R.id.txt_crAmt);
                txt_narration = v.findViewById(R.id.txt_narration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
