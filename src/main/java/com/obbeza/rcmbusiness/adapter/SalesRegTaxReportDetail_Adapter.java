/*
 * Binds each line item of one sales bill, read from SalesRegTaxReportDetails_Activity's static
 * billDetailList, into a card with text fields for quantity, rates, tax and amounts. Money values
 * go through AppUtils.getDisplayAmountFormat, and the other values are shown as their raw string
 * form. Every card also gets the theme's selectable-item background as its foreground.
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
import com.obbeza.rcmbusiness.activity.reports.SalesRegTaxReportDetails_Activity;
import com.obbeza.rcmbusiness.pojo.SalesRegTaxReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class SalesRegTaxReportDetail_Adapter extends RecyclerView.Adapter {

    /**
     * Needed in onBindViewHolder to resolve theme attributes, so it must be a themed context.
     */
    public Context context;

    public SalesRegTaxReportDetail_Adapter(Context mContext) {
        context = mContext;
    }

    @Override
    public int getItemCount() {
        // The activity must fill billDetailList before this count is asked for, and refresh the
        // adapter when it changes.
        return SalesRegTaxReportDetails_Activity.billDetailList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        try {
            // Reads the theme's selectableItemBackground drawable again for each bind. The
            // TypedArray is recycled straight after the read because it is a pooled platform
            // object that must be released after use.
            int[] attrs = new int[]{R.attr.selectableItemBackground};
            TypedArray typedArray = context.obtainStyledAttributes(attrs);
            Drawable backgroundDrawable = typedArray.getDrawable(0);
            typedArray.recycle();

            // The drawable is set as the card's foreground, and the card is made clickable so its
            // pressed-state feedback can show; no click listener is set here.
            holder.cardView_Reports.setForeground(backgroundDrawable);
            holder.cardView_Reports.setClickable(true);

            SalesRegTaxReportResult.Detail billDetail = SalesRegTaxReportDetails_Activity.billDetailList.get(position);

            // Each text is "" + value, so a null value shows as "null". Only the rate, net, tax
            // and gross amounts are formatted.
            holder.txt_productName.setText("" +billDetail.getItemName());
            holder.txt_Qty.setText("" + billDetail.getItemQty());
            holder.txt_rate.setText("" + AppUtils.getDisplayAmountFormat(billDetail.getItemRate()));
            holder.txt_Amt.setText("" + AppUtils.getDisplayAmountFormat(billDetail.getNetAmount()));
            holder.txt_taxRate.setText("" + billDetail.getTaxRate());
            holder.txt_taxAmount.setText("" + AppUtils.getDisplayAmountFormat(billDetail.getTaxAmount()));
            holder.txt_otherRate.setText("" + billDetail.getOtherRate());
            holder.txt_otherTax.setText("" + billDetail.getOtherTax());
            holder.txt_unitPrice.setText("" + billDetail.getUnitPrice());
            holder.txt_serviceAmt.setText("" + billDetail.getServiceAmt());
            holder.txt_grossAmt.setText("" + AppUtils.getDisplayAmountFormat(billDetail.getGrossAmt()));
        }catch (Exception e){
            // A failing field stops the bind, and the remaining fields keep the recycled holder's
            // old text.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.salesregtaxreportdetail_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView_Reports;
        public AppCompatTextView txt_productName;
        public AppCompatTextView txt_Qty, txt_rate, txt_Amt, txt_taxRate, txt_taxAmount;
        public AppCompatTextView txt_otherRate, txt_otherTax, txt_unitPrice, txt_serviceAmt, txt_grossAmt;

        /**
         * A failed lookup leaves the remaining fields null, and binding them later throws inside
         * the bind try block.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
           try {
               cardView_Reports = (CardView) itemView.findViewById(R.id.cardView_Reports);
               txt_productName = (AppCompatTextView) itemView.findViewById(R.id.txt_productName);
               txt_Qty = (AppCompatTextView) itemView.findViewById(R.id.txt_Qty);
               txt_rate = (AppCompatTextView) itemView.findViewById(R.id.txt_rate);
               txt_Amt = (AppCompatTextView) itemView.findViewById(R.id.txt_Amt);
               txt_taxRate = (AppCompatTextView) itemView.findViewById(R.id.txt_taxRate);
               txt_taxAmount = (AppCompatTextView) itemView.findViewById(R.id.txt_taxAmount);
               txt_otherRate = (AppCompatTextView) itemView.findViewById(R.id.txt_otherRate);
               txt_otherTax = (AppCompatTextView) itemView.findViewById(R.id.txt_otherTax);
               txt_unitPrice = (AppCompatTextView) itemView.findViewById(R.id.txt_unitPrice);
               txt_serviceAmt = (AppCompatTextView) itemView.findViewById(R.id.txt_serviceAmt);
               txt_grossAmt = (AppCompatTextView) itemView.findViewById(R.id.txt_grossAmt);
           }catch (Exception e){
               e.printStackTrace();
           }
        }
    }
}
