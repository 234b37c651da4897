/*
 * Shows each purchase bill held in the static billList of PurchaseRegTaxReport_Activity as one
 * card. getItemCount reads that list's size, onCreateViewHolder inflates a card, and MyViewHolder
 * looks up its seven text views once; onBindViewHolder then fills them from the bill at the bound
 * position. The adapter keeps no list of its own, so the activity must fill billList before the
 * RecyclerView lays out, and must notify the adapter after changing it.
 */
package com.obbeza.rcmbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.PurchaseRegTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.utilities.SharedOnClickListener;
import com.obbeza.rcmbusiness.pojo.PurchaseRegTaxReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class PurchaseRegTaxReport_Adapter extends RecyclerView.Adapter {


    public Context context;

    public PurchaseRegTaxReport_Adapter(Context context) {
        this.context=context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.purchaseregtaxreport_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MyViewHolder mHolder = (MyViewHolder) holder;
        try {

            // Reads straight from the activity's static list, so position must be below
            // billList.size(). An out-of-range index or a failing getter is caught below and only
            // printed, and any field not yet set keeps the text it had from the holder's last
            // bind.
            PurchaseRegTaxReportResult.Bill bill = PurchaseRegTaxReport_Activity.billList.get(position);

            // Prefixing "" turns any value into text; a null value shows as the word null.
            mHolder.txt_partyName.setText(""+bill.getPName());
            mHolder.txt_invoiceNo.setText(""+bill.getBillNo());
            mHolder.txt_invoiceDate.setText(""+bill.getBillDate());
            mHolder.txt_taxType.setText(""+bill.getTaxType());
            // The three money fields go through AppUtils.getDisplayAmountFormat rather than plain
            // concatenation.
            mHolder.txt_netAmt.setText(""+ AppUtils.getDisplayAmountFormat(bill.getNetAmount()));
            mHolder.txt_taxAmt.setText(""+AppUtils.getDisplayAmountFormat(bill.getTaxAmount()));
            mHolder.txt_billValue.setText(""+AppUtils.getDisplayAmountFormat(bill.getBillValue()));

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return PurchaseRegTaxReport_Activity.billList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{
        /**
         * Reference to the enclosing adapter instance, reachable from anything that holds this
         * holder.
         */
        public final PurchaseRegTaxReport_Adapter adapter = PurchaseRegTaxReport_Adapter.this;

        public AppCompatTextView txt_partyName,txt_invoiceNo,txt_invoiceDate,
                txt_taxType,txt_netAmt,txt_taxAmt,txt_billValue;


        public MyViewHolder(View itemView) {
            super(itemView);

            try{
                txt_partyName = itemView.findViewById(R.id.txt_partyName);
                txt_invoiceNo = itemView.findViewById(R.id.txt_invoiceNo);
                txt_invoiceDate = itemView.findViewById(R.id.txt_invoiceDate);
                txt_taxType = itemView.findViewById(R.id.txt_taxType);
                txt_netAmt = itemView.findViewById(R.id.txt_netAmt);
                txt_taxAmt = itemView.findViewById(R.id.txt_taxAmt);
                txt_billValue = itemView.findViewById(R.id.txt_billValue);

                // A click on any part of the card is handled by a SharedOnClickListener, which is
                // given this holder and the code 10.
                itemView.setOnClickListener(new SharedOnClickListener(this, 10));

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
