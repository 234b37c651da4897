/*
 * Shows one card per item line of a purchase register tax report, taken from the static
 * billDetailList on PurchaseRegTaxReportDetails_Activity. onCreateViewHolder inflates the card
 * layout, and MyViewHolder looks up its text fields once. onBindViewHolder then reads the Detail
 * at the given position and writes its fields into those views. The list is read directly on every
 * call, so it must be filled before the adapter is attached.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.PurchaseRegTaxReportDetails_Activity;
import com.obbeza.rcmbusiness.pojo.PurchaseRegTaxReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class PurchaseRegTaxReportDetail_Adapter extends RecyclerView.Adapter {

    /**
     * Used only during binding, to resolve the theme attribute selectableItemBackground into a
     * drawable.
     */
    public Context context;

    public PurchaseRegTaxReportDetail_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return PurchaseRegTaxReportDetails_Activity.billDetailList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;

        try {

            FrameLayout cardView_Reports = myViewHolder.cardView_Reports;
            // Looks up the theme's selection feedback drawable again on every bind. The TypedArray
            // is recycled as soon as the drawable has been taken out of it.
            final TypedArray styledAttributes = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
            Drawable mSelectableItemBackground = styledAttributes.getDrawable(0);
            styledAttributes.recycle();
            // CardView extends FrameLayout, so setForeground works through that type. Marking the
            // card clickable lets the foreground react to presses, though no click listener is set
            // here.
            cardView_Reports.setForeground(mSelectableItemBackground);
            cardView_Reports.setClickable(true);

            PurchaseRegTaxReportResult.Detail detail = PurchaseRegTaxReportDetails_Activity.billDetailList.get(i);

            // Item rate, net amount, tax amount and gross amount go through
            // AppUtils.getDisplayAmountFormat; every other field is shown as returned. The "" +
            // prefix turns a null value into the text null.
            myViewHolder.txt_productName.setText("" + detail.getItemName());
            myViewHolder.txt_qty.setText("" + detail.getItemQty());
            myViewHolder.txt_rate.setText("" + AppUtils.getDisplayAmountFormat(detail.getItemRate()));
            myViewHolder.txt_Amt.setText("" + AppUtils.getDisplayAmountFormat(detail.getNetAmount()));
            myViewHolder.txt_taxRate.setText("" + detail.getTaxRate());
            myViewHolder.txt_taxAmount.setText("" + AppUtils.getDisplayAmountFormat(detail.getTaxAmount()));
            myViewHolder.txt_otherRate.setText("" + detail.getOtherRate());
            myViewHolder.txt_otherTax.setText("" + detail.getOtherTax());
            myViewHolder.txt_unitPrice.setText("" + detail.getUnitPrice());
            myViewHolder.txt_serviceAmt.setText("" + detail.getServiceAmt());
            myViewHolder.txt_grossAmt.setText("" + AppUtils.getDisplayAmountFormat(detail.getGrossAmt()));


        } catch (Exception e) {
            // A failure only prints the stack trace, so the card keeps any text left from the item
            // it showed before.
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.purchaseregtaxreportdetail_adapter, viewGroup, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView_Reports;

        public AppCompatTextView txt_productName, txt_qty, txt_rate, txt_Amt, txt_taxRate, txt_taxAmount, txt_otherRate, txt_otherTax, txt_unitPrice, txt_serviceAmt, txt_grossAmt;

        public MyViewHolder(View view) {
            super(view);

            try {

                // Assigned as a CardView and read back in onBindViewHolder through its FrameLayout
                // supertype to set the press foreground.
                cardView_Reports = view.findViewById(R.id.cardView_Reports);

                txt_productName = view.findViewById(R.id.txt_productName);
                txt_qty = view.findViewById(R.id.txt_qty);
                txt_rate = view.findViewById(R.id.txt_rate);
                txt_Amt = view.findViewById(R.id.txt_Amt);
                txt_taxRate = view.findViewById(R.id.txt_taxRate);
                txt_taxAmount = view.findViewById(R.id.txt_taxAmount);
                txt_otherRate = view.findViewById(R.id.txt_otherRate);
                txt_otherTax = view.findViewById(R.id.txt_otherTax);
                txt_unitPrice = view.findViewById(R.id.txt_unitPrice);
                txt_serviceAmt = view.findViewById(R.id.txt_serviceAmt);
                txt_grossAmt = view.findViewById(R.id.txt_grossAmt);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
