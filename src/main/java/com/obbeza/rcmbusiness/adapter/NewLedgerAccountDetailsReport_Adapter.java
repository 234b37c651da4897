/*
 * Binds each entry of the static ledgerDetailsList held by AccountsLedgerDetailReportNew_Activity
 * to a card row that shows narration, voucher date, debit, credit, balance and type. The list is
 * read directly on every getItemCount and bind call, so the activity has to fill it before the
 * rows are laid out and notify the adapter after changing it. Each row gets a view type unique to
 * its position and is marked non-recyclable, so a holder is not reused across positions. Bind
 * errors are caught per row and only logged.
 */
package com.obbeza.rcmbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.obbeza.rcmbusiness.activity.reports.AccountsLedgerDetailReportNew_Activity;
import com.obbeza.rcmbusiness.pojo.NewLedgerAccountDetailsReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class NewLedgerAccountDetailsReport_Adapter extends RecyclerView.Adapter {
    /**
     * Used on every bind to resolve selectableItemBackground from its theme.
     */
    public Context context;

    public NewLedgerAccountDetailsReport_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView's pool, which
        // is keyed by type, never hands a holder built for one position to another; 20 rows mean
        // 20 view types.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored here: every row inflates the same layout, whatever type
        // getItemViewType reported.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledgeraccountdetailsreportnew_adapter,parent,false);
        return new MyViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MyViewHolder myViewHolder=(MyViewHolder)holder;
        try {
            // Together with the per-position view types, this keeps the holder tied to its row
            // instead of letting it return to the pool.
            myViewHolder.setIsRecyclable(false);
            int[] attrs = new int[]{R.attr.selectableItemBackground};
            // Resolves the theme's selectableItemBackground so the card shows standard touch
            // feedback; the drawable is read before the array is recycled, because a TypedArray
            // must not be used after recycle.
            TypedArray typedArray = context.obtainStyledAttributes(attrs);
            Drawable backgroundDrawable = typedArray.getDrawable(0);
            typedArray.recycle();
            myViewHolder.cardView_Reports.setForeground(backgroundDrawable);
            // The card has to be clickable for its foreground state drawable to react to presses;
            // no click listener is attached here.
            myViewHolder.cardView_Reports.setClickable(true);

            NewLedgerAccountDetailsReportResult.LedgerDetail ledger=AccountsLedgerDetailReportNew_Activity.ledgerDetailsList.get(position);
            if (ledger.getNarration() != null) {
                // Strips the literal substrings null and NULL, case-sensitively; for example,
                // "Cash null" becomes "Cash " while "Null" is left as it is.
                myViewHolder.txt_particular.setText( ledger.getNarration().replace("null","").replace("NULL",""));
            }else {
                myViewHolder.txt_particular.setText("");
            }
            if (ledger.getVoucherDate() != null) {
                myViewHolder.txt_vDate.setText(ledger.getVoucherDate());
            }else {
                myViewHolder.txt_vDate.setText("");
            }
            myViewHolder.txt_debit.setText(AppUtils.getDisplayAmountFormat(ledger.getOpDebit()));
            myViewHolder.txt_credit.setText(AppUtils.getDisplayAmountFormat(ledger.getOpCredit()));
            myViewHolder.txt_balance.setText(AppUtils.getDisplayAmountFormat(ledger.getBalance()));
             if (ledger.getType() != null) {
                 myViewHolder.txt_crdr.setText(ledger.getType());
             }else {
                 myViewHolder.txt_crdr.setText("");
             }
        }catch (Exception exception){
            // Any failure, such as get throwing for an index past the list's end, leaves the row
            // partly filled and is only logged.
            exception.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return AccountsLedgerDetailReportNew_Activity.ledgerDetailsList.size();
    }
    /**
     * Holds the card and its six text views, which are looked up once when the row view is
     * inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public CardView cardView_Reports;
        public AppCompatTextView  txt_particular, txt_vDate,txt_debit, txt_credit, txt_balance, txt_crdr;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                cardView_Reports = itemView.findViewById(R.id.cardView_Reports);
                txt_particular=itemView.findViewById(R.id.txt_particular);
                txt_vDate=itemView.findViewById(R.id.txt_vDate);
                txt_debit=itemView.findViewById(R.id.txt_debit);
                txt_credit=itemView.findViewById(R.id.txt_credit);
                txt_balance=itemView.findViewById(R.id.txt_balance);
                txt_crdr=itemView.findViewById(R.id.txt_crdr);
            }catch (Exception exception){
                exception.printStackTrace();
            }
        }

    }
}
