/*
 * Shows the item lines of one delivered-fail return, one row per entry of the static
 * salesDetailsList held by DeliveredFailReturnTransDetail_Activity. The list is not passed in:
 * getItemCount and onBindViewHolder both read that same static list, so it has to be filled before
 * the RecyclerView lays out. Money fields go through AppUtils.getDisplayAmountFormat, while the
 * name and quantity are shown through plain string concatenation.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.DeliveredFailReturnTransDetail_Activity;
import com.obbeza.rcmbusiness.pojo.DeliveredFailViewResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class DeliveredFailDetail_Adapter extends RecyclerView.Adapter{


    public DeliveredFailDetail_Adapter(Context context) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, since the RecyclerView adds the row view
        // itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinereturnviewdetail_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        final MyViewHolder mHolder = (MyViewHolder) holder;

        try {

            // Position i indexes the static list directly. If the list shrank after the count was
            // taken, get throws, the catch only logs, and a recycled holder keeps the texts from
            // its previous row.
            DeliveredFailViewResult.SalesDetail obj = DeliveredFailReturnTransDetail_Activity.salesDetailsList.get(i);

            // Concatenating with "" turns a null name into the text "null" instead of throwing.
            mHolder.txt_productName.setText("" + obj.getItemName());

            mHolder.txt_qty.setText("" + obj.getQty());

            mHolder.txt_bv.setText("" + AppUtils.getDisplayAmountFormat(obj.getBV()));

            mHolder.txt_rate.setText("" + AppUtils.getDisplayAmountFormat(obj.getItemRate()));

            mHolder.txt_totalBV.setText("" + AppUtils.getDisplayAmountFormat(obj.getTotalBv()));

            mHolder.txt_amount.setText("" + AppUtils.getDisplayAmountFormat(obj.getItemAmt()));

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // The row count is read from the same static list on each layout pass.
        return  DeliveredFailReturnTransDetail_Activity.salesDetailsList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_productName,txt_qty,txt_bv,txt_rate,txt_totalBV,txt_amount;

        /**
         * A missing id leaves its field null, and the later setText call throws inside
         * onBindViewHolder's try block.
         */
        public MyViewHolder(View view) {
            super(view);

            try {

                txt_productName = (AppCompatTextView) view.findViewById(R.id.txt_productName);

                txt_qty = (AppCompatTextView) view.findViewById(R.id.txt_qty);

                txt_bv = (AppCompatTextView) view.findViewById(R.id.txt_bv);

                txt_rate = (AppCompatTextView) view.findViewById(R.id.txt_rate);

                txt_totalBV = (AppCompatTextView) view.findViewById(R.id.txt_totalBV);

                txt_amount = (AppCompatTextView) view.findViewById(R.id.txt_amount);

                AppCompatTextView txt_stock = view.findViewById(R.id.txt_stock);



            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
