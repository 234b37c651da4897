/*
 * Lists ledger detail rows in a RecyclerView from the static ledgerDetailsList of
 * AccountsLedgerDetailReport_Activity. Each bind gives the row's card a theme touch-feedback
 * foreground and writes the narration, voucher date and type, showing empty text when a value is
 * missing. The debit, credit and balance are formatted through AppUtils.getDisplayAmountFormat.
 * The view type and item id are both the position, and each holder is marked not recyclable when
 * bound, so holders are not shared between positions.
 */
package com.obbeza.rcmbusiness.adapter;

import android.annotation.SuppressLint;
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
import com.obbeza.rcmbusiness.activity.reports.AccountsLedgerDetailReport_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

/**
 * This is the Ledger ID Details report adapter class which shows the list of ledger details reports
 */
public class LedgerAccountDetailsReport_Adapter extends RecyclerView.Adapter {

    /**
     * Kept so that each bind can resolve a theme attribute against this context.
     */
    public Context context;

    public LedgerAccountDetailsReport_Adapter(Context context) {
        this.context = context;
    }

    @SuppressLint("UnnecessaryToStringCall")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        try {
            // Marking the holder not recyclable keeps RecyclerView from returning it to the pool
            // when it scrolls away.
            myHolder.setIsRecyclable(false);
            int[] attrs = new int[]{R.attr.selectableItemBackground};
            // Reads selectableItemBackground from the context's theme; the TypedArray is recycled
            // as soon as the drawable has been taken from it, as TypedArray requires.
            TypedArray typedArray = context.obtainStyledAttributes(attrs);
            Drawable backgroundDrawable = typedArray.getDrawable(0);
            typedArray.recycle();
            // As a foreground, the feedback drawable is drawn over the card's content; the card is
            // made clickable so that it enters the pressed state that shows the feedback.
            myHolder.cardView_Reports.setForeground(backgroundDrawable);
            myHolder.cardView_Reports.setClickable(true);

            // A narration is shown only when it is neither null nor the literal text "null" in any
            // letter case; for example, "NULL" yields an empty cell. The same rule applies to the
            // voucher date and the type below.
            if ((AccountsLedgerDetailReport_Activity.ledgerDetailsList.get(position).getNarration() != null) && (!AccountsLedgerDetailReport_Activity.ledgerDetailsList.get(position).getNarration().equalsIgnoreCase("null"))) {
                myHolder.txt_particular.setText("" + AccountsLedgerDetailReport_Activity.ledgerDetailsList.get(position).getNarration());
            } else {
                myHolder.txt_particular.setText("");
            }

            if ((AccountsLedgerDetailReport_Activity.ledgerDetailsList.get(position).getVoucherDate() != null) && (!AccountsLedgerDetailReport_Activity.ledgerDetailsList.get(position).getVoucherDate().equalsIgnoreCase("null"))) {
                myHolder.txt_vDate.setText("" + AccountsLedgerDetailReport_Activity.ledgerDetailsList.get(position).getVoucherDate());
            } else {
                myHolder.txt_vDate.setText("");
            }


            // Unlike the text fields, amounts get no null or "null" check; each is passed to
            // AppUtils.getDisplayAmountFormat and the result is shown as text.
            myHolder.txt_debit.setText("" + AppUtils.getDisplayAmountFormat(AccountsLedgerDetailReport_Activity.ledgerDetailsList.get(position).getOpDebit()));
            myHolder.txt_credit.setText("" + AppUtils.getDisplayAmountFormat(AccountsLedgerDetailReport_Activity.ledgerDetailsList.get(position).getOpCredit()));
            myHolder.txt_balance.setText("" + AppUtils.getDisplayAmountFormat(AccountsLedgerDetailReport_Activity.ledgerDetailsList.get(position).getBalance()));

            if ((AccountsLedgerDetailReport_Activity.ledgerDetailsList.get(position).getType() != null) && (!AccountsLedgerDetailReport_Activity.ledgerDetailsList.get(position).getType().equalsIgnoreCase("null"))) {
                myHolder.txt_crdr.setText("" + AccountsLedgerDetailReport_Activity.ledgerDetailsList.get(position).getType());
            } else {
                myHolder.txt_crdr.setText("");
            }
        } catch (Exception e) {
            // A failure is only printed, and the row keeps whatever text was set before the
            // failing step.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return AccountsLedgerDetailReport_Activity.ledgerDetailsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, even though getItemViewType gives each position its
        // own type.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ledgeraccountdetailsreport_adapter, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView_Reports;
        public AppCompatTextView txt_particular, txt_vDate, txt_crdr, txt_debit, txt_credit, txt_balance;

        public MyViewHolder(View view) {
            super(view);
            try {
                cardView_Reports = view.findViewById(R.id.cardView_Reports);
                txt_particular = view.findViewById(R.id.txt_particular);
                txt_vDate = view.findViewById(R.id.txt_vDate);
                txt_debit = view.findViewById(R.id.txt_debit);
                txt_credit = view.findViewById(R.id.txt_credit);
                txt_balance = view.findViewById(R.id.txt_balance);
                txt_crdr = view.findViewById(R.id.txt_crdr);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so the pool never gives a
        // holder built for one position to another; a list of 50 rows yields 50 view types.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an entry that moves in the list gets a different id.
        return position;
    }
}
