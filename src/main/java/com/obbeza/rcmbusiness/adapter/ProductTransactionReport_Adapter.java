/*
 * Each transaction in the report activity's static transList is shown as a clickable card listing
 * item name, quantity, amounts and tax figures. Money fields (amount, tax, CGST amount, SGST
 * amount and total) pass through AppUtils.getDisplayAmountFormat. Quantity, tax rate, CGST, SGST
 * and other tax are shown as their getters return them. The context given to the constructor is
 * needed at bind time to resolve the theme's selectableItemBackground for the card's touch
 * feedback.
 */
package com.obbeza.rcmbusiness.adapter;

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
import com.obbeza.rcmbusiness.activity.reports.ProductTransactionReport_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class ProductTransactionReport_Adapter extends RecyclerView.Adapter {

    /**
     * Read in onBindViewHolder to resolve a theme attribute. If it is null, every bind throws
     * inside the try block and leaves the card unfilled.
     */
    public Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView_Reports;
        public AppCompatTextView txt_productName, txt_qty, txt_amount, txt_taxRate, txt_tax,
                txt_otherTax, txt_cgst, txt_cgstAmount, txt_sgst, txt_sgstAmount, txt_totalAmt;

        /**
         * If any lookup throws, the exception is printed and the later fields stay null. Those
         * null fields then fail inside onBindViewHolder's try block.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            try {
                cardView_Reports = itemView.findViewById(R.id.cardView_Reports);
                txt_productName = itemView.findViewById(R.id.txt_productName);
                txt_taxRate = itemView.findViewById(R.id.txt_taxRate);
                txt_amount = itemView.findViewById(R.id.txt_amount);
                txt_tax = itemView.findViewById(R.id.txt_tax);
                txt_otherTax = itemView.findViewById(R.id.txt_otherTax);
                txt_qty = itemView.findViewById(R.id.txt_qty);
                txt_cgst = itemView.findViewById(R.id.txt_cgst);
                txt_cgstAmount = itemView.findViewById(R.id.txt_cgstAmount);
                txt_sgst = itemView.findViewById(R.id.txt_sgst);
                txt_sgstAmount = itemView.findViewById(R.id.txt_sgstAmount);
                txt_totalAmt = itemView.findViewById(R.id.txt_totalAmt);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public ProductTransactionReport_Adapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.producttransactionreport_adapter, parent, false);
        MyViewHolder holder = new MyViewHolder(vi);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        try {
            // Resolves the theme's selectableItemBackground on every bind and sets it as the
            // card's foreground, so touch feedback is drawn over the card's content.
            int[] attrs = new int[]{R.attr.selectableItemBackground};
            TypedArray typedArray = context.obtainStyledAttributes(attrs);
            Drawable backgroundDrawable = typedArray.getDrawable(0);
            // The TypedArray must be recycled once read; the drawable already taken from it stays
            // usable.
            typedArray.recycle();
            viewHolder.cardView_Reports.setForeground(backgroundDrawable);
            // Clickable lets the card take touches so the foreground's pressed state shows. No
            // click listener is attached here.
            viewHolder.cardView_Reports.setClickable(true);

            // Every field comes from the same transList entry. If a getter used without formatting
            // returns null, concatenation with "" shows it as "null".
            viewHolder.txt_productName.setText("" + ProductTransactionReport_Activity.transList.get(position).getItemName());
            viewHolder.txt_qty.setText("" + ProductTransactionReport_Activity.transList.get(position).getQuantity());
            viewHolder.txt_amount.setText("" + AppUtils.getDisplayAmountFormat(ProductTransactionReport_Activity.transList.get(position).getAmount()));
            viewHolder.txt_taxRate.setText("" + ProductTransactionReport_Activity.transList.get(position).getTaxRate());
            viewHolder.txt_tax.setText("" + AppUtils.getDisplayAmountFormat(ProductTransactionReport_Activity.transList.get(position).getTax()));
            viewHolder.txt_cgst.setText("" + ProductTransactionReport_Activity.transList.get(position).getCGST());
            viewHolder.txt_cgstAmount.setText("" + AppUtils.getDisplayAmountFormat(ProductTransactionReport_Activity.transList.get(position).getCGSTAmount()));
            viewHolder.txt_sgst.setText("" + ProductTransactionReport_Activity.transList.get(position).getSGST());
            viewHolder.txt_sgstAmount.setText("" + AppUtils.getDisplayAmountFormat(ProductTransactionReport_Activity.transList.get(position).getSGSTAmount()));
            viewHolder.txt_otherTax.setText("" + ProductTransactionReport_Activity.transList.get(position).getOtherTax());
            viewHolder.txt_totalAmt.setText("" + AppUtils.getDisplayAmountFormat(ProductTransactionReport_Activity.transList.get(position).getTotal()));
        } catch (Exception ex) {
            // The exception is printed, and fields not yet set keep the text from whatever entry
            // this recycled holder showed before.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // There is one card per transaction in the activity's static transList.
        return ProductTransactionReport_Activity.transList.size();
    }
}
