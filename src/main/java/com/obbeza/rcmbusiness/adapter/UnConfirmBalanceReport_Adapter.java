/*
 * Shows a list of unconfirmed balance records as cards, one per UnconfirmBalance entry, with every
 * field written as text. Each bind also resolves the theme's selectable-item background and sets
 * it as the card's foreground, so the card gives touch feedback. Holders look up their text views
 * once, and the adapter fills them each time a position is bound.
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
import com.obbeza.rcmbusiness.pojo.UnConfirmBalanceReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;

/**
 * Binds each entry's depot, amount, voucher, cheque, payment-mode, bank, branch and narration
 * values to one card.
 */
public class UnConfirmBalanceReport_Adapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Kept by reference, so the item count follows later changes to this list.
     */
    public ArrayList<UnConfirmBalanceReportResult.UnconfirmBalance> unConfirmBalanceList;

    public UnConfirmBalanceReport_Adapter(Context ctx, ArrayList<UnConfirmBalanceReportResult.UnconfirmBalance> data) {
        this.context = ctx;
        this.unConfirmBalanceList = data;

    }

    @Override
    public int getItemCount() {
        return this.unConfirmBalanceList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            // The attribute is resolved against the context's theme. The TypedArray must be
            // recycled after the drawable is read, so it is freed before the drawable is used.
            int[] attrs = new int[]{R.attr.selectableItemBackground};
            TypedArray typedArray = context.obtainStyledAttributes(attrs);
            Drawable backgroundResource = typedArray.getDrawable(0);
            typedArray.recycle();
            // A new drawable is fetched for each bind, so cards do not share one foreground
            // instance.
            myViewHolder.cardView_Reports.setForeground(backgroundResource);
            myViewHolder.cardView_Reports.setClickable(true);
            UnConfirmBalanceReportResult.UnconfirmBalance unConfirmBalance;
            unConfirmBalance = unConfirmBalanceList.get(position);

            // String concatenation turns a null getter result into the text "null".
            myViewHolder.txt_depoName.setText("" + unConfirmBalance.getDepoName());
            // Only the amount goes through AppUtils for display formatting; every other field is
            // shown as returned.
            myViewHolder.txt_Amount.setText("" + AppUtils.getDisplayAmountFormat(unConfirmBalance.getAmountRec()));
            myViewHolder.txt_vNo.setText("" + unConfirmBalance.getVoucherNo());
            myViewHolder.txt_vDate.setText("" + unConfirmBalance.getVoucherDate());
            myViewHolder.txt_chqNo.setText("" + unConfirmBalance.getDdChqNo());
            myViewHolder.txt_chqDate.setText("" + unConfirmBalance.getDdChqDate());
            myViewHolder.txt_payMode.setText("" + unConfirmBalance.getPaymentMode());
            myViewHolder.txt_bankName.setText("" + unConfirmBalance.getBankName());
            myViewHolder.txt_branchName.setText("" + unConfirmBalance.getBranchName());
            myViewHolder.txt_narration.setText("" + unConfirmBalance.getNarration());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.unconfirmbalancereport_adapter, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView_Reports;
        public AppCompatTextView txt_depoName, txt_Amount, txt_vNo, txt_vDate, txt_chqNo, txt_chqDate, txt_payMode, txt_bankName, txt_branchName, txt_narration;

        /**
         * The lint suppression covers the casts of the findViewById results below.
         */
        @SuppressLint("WrongViewCast")
        public MyViewHolder(View view) {
            super(view);
            try {
                cardView_Reports = (CardView) view.findViewById(R.id.cardView_Reports);
                txt_depoName = (AppCompatTextView) view.findViewById(R.id.txt_depoName);
                txt_Amount = (AppCompatTextView) view.findViewById(R.id.txt_Amount);
                txt_vNo = (AppCompatTextView) view.findViewById(R.id.txt_vNo);
                txt_vDate = (AppCompatTextView) view.findViewById(R.id.txt_vDate);
                txt_chqNo = (AppCompatTextView) view.findViewById(R.id.txt_chqNo);
                txt_chqDate = (AppCompatTextView) view.findViewById(R.id.txt_chqDate);
                txt_payMode = (AppCompatTextView) view.findViewById(R.id.txt_payMode);
                txt_bankName = (AppCompatTextView) view.findViewById(R.id.txt_bankName);
                txt_branchName = (AppCompatTextView) view.findViewById(R.id.txt_branchName);
                txt_narration = (AppCompatTextView) view.findViewById(R.id.txt_narration);

            } catch (Exception ex) {
                // A failed lookup leaves later fields null; binding's catch then absorbs the
                // errors this causes.
                ex.printStackTrace();
            }
        }

    }
}
