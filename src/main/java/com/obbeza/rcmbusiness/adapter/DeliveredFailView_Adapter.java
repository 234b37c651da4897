/*
 * Lists delivered-fail return transactions, one row per entry of the static onlineReturnViewList
 * in DeliveredFailReturnTrans_Activity. Each bind copies shipping and order fields into text
 * views, trims phone numbers at their first dot, falls back to the second mobile number, and joins
 * the address and city. Tapping a row starts DeliveredFailReturnTransDetail_Activity with the row
 * index in the "position" extra, using the context kept by the constructor. Only the index is
 * passed; the detail screen gets no row data from this adapter.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.DeliveredFailReturnTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.DeliveredFailReturnTrans_Activity;
import com.obbeza.rcmbusiness.pojo.DeliveredFailViewResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class DeliveredFailView_Adapter extends RecyclerView.Adapter{

    /**
     * Kept because the click listener in MyViewHolder needs a context to start the detail
     * activity.
     */
    public Context context;

    public DeliveredFailView_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.deliveredorderreturnview_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        final MyViewHolder mHolder = (MyViewHolder) holder;

        try {

            // The same static list sizes the adapter in getItemCount, so both must come from one
            // snapshot of it.
            DeliveredFailViewResult.OnlineReturnView returnView = DeliveredFailReturnTrans_Activity.onlineReturnViewList.get(i);

            mHolder.txt_customerName.setText("" + returnView.getShippingName());

            mHolder.txt_requestNo.setText(""+returnView.getBillno());

            // The view named for the request date is given the getFyear value.
            mHolder.txt_requestDate.setText(""+returnView.getFyear());

            mHolder.txt_orderNo.setText(  ""+returnView.getOrderNo() );

            mHolder.txt_email.setText(  ""+returnView.getShippingEmailId() );

            // Everything from the first "." is dropped, so "9876543210.0" is shown as
            // "9876543210". A null number is treated as empty.
            String mobile1 = returnView.getShippingMobile1() == null ? "" : returnView.getShippingMobile1();
            // indexOf returns -1 when there is no dot, and that case keeps the whole string.
            int mobile1DotIndex = mobile1.indexOf(".");

            if(mobile1DotIndex != -1){
                mHolder.txt_mobileNo.setText(""+mobile1.substring(0, mobile1DotIndex));
            }else{
                mHolder.txt_mobileNo.setText(""+mobile1);
            }


            // The second mobile number is used only when the first one produced empty text. For
            // example, a first mobile of ".0" has its dot at index 0, so substring(0, 0) gives "".
            // A second mobile of "9123456789.0" is then shown as "9123456789".
            if(mHolder.txt_mobileNo.getText().toString().isEmpty() && returnView.getShippingMobile2() != null && !returnView.getShippingMobile2().isEmpty()){

                int mobile2DotIndex = returnView.getShippingMobile2().indexOf(".");

                if(mobile2DotIndex != -1){
                    mHolder.txt_mobileNo.setText(""+returnView.getShippingMobile2().substring(0, mobile2DotIndex));
                }else{
                    mHolder.txt_mobileNo.setText(""+returnView.getShippingMobile2());
                }
            }

            // Both totals use the shared display format, so they look like the amounts on the
            // other transaction screens.
            mHolder.txt_totalBv.setText(""+AppUtils.getDisplayAmountFormat(returnView.getTotalBv()));

            mHolder.txt_totalAmt.setText(""+AppUtils.getDisplayAmountFormat(returnView.getNetAmt()));


            // Both address and city give "address city", and either one alone is shown by itself.
            // When both are empty, the text view is cleared.
            String shippingAddress = returnView.getShippingAddress() == null ? "" : returnView.getShippingAddress();
            String shippingCity = returnView.getShippingCity() == null ? "" : returnView.getShippingCity();
            if(!shippingAddress.isEmpty()){
                String address = shippingAddress;

                if(!shippingCity.isEmpty()){
                    address = address + " " + shippingCity;
                }

                mHolder.txt_address.setText(""+address);

            }else if(!shippingCity.isEmpty()){
                mHolder.txt_address.setText(""+shippingCity);
            }else{
                mHolder.txt_address.setText("");
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return DeliveredFailReturnTrans_Activity.onlineReturnViewList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives the holder a direct reference to the adapter instance that created it.
         */
        public final DeliveredFailView_Adapter adapter = DeliveredFailView_Adapter.this;

        public AppCompatTextView txt_customerName,txt_requestNo,txt_requestDate,txt_orderNo,txt_email,
                txt_mobileNo,txt_totalBv,txt_totalAmt,txt_address;

        public MyViewHolder(View view) {
            super(view);

            try {

                txt_customerName = (AppCompatTextView) view.findViewById(R.id.txt_customerName);

                txt_requestNo = (AppCompatTextView) view.findViewById(R.id.txt_requestNo);

                txt_requestDate = (AppCompatTextView) view.findViewById(R.id.txt_requestDate);

                txt_orderNo = (AppCompatTextView) view.findViewById(R.id.txt_orderNo);

                txt_email = (AppCompatTextView) view.findViewById(R.id.txt_email);

                txt_mobileNo = (AppCompatTextView) view.findViewById(R.id.txt_mobileNo);

                txt_totalBv = (AppCompatTextView) view.findViewById(R.id.txt_totalBv);

                txt_totalAmt = (AppCompatTextView) view.findViewById(R.id.txt_totalAmt);

                txt_address = (AppCompatTextView) view.findViewById(R.id.txt_address);

                // The listener is set once per holder at creation. getAdapterPosition is read at
                // click time, so a recycled holder reports the row it currently shows, or
                // RecyclerView.NO_POSITION (-1) while its item is being removed.
                view.setOnClickListener(view1 -> {

                    try {

                        Intent intent = new Intent(context, DeliveredFailReturnTransDetail_Activity.class);
                        intent.putExtra("position", getAdapterPosition());
                        context.startActivity(intent);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });


            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
