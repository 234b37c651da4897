/*
 * Lists online return requests, one card per entry in the static
 * OnlineOrderReturnTrans_Activity.onlineReturnViewList, which must be filled before the
 * RecyclerView counts items. Binding shows customer name, request number and date, original order
 * number, email, one phone number, totals and an address. Phone numbers are cut at their first
 * dot, and the second number is used only when the first yields empty text. Each holder attaches a
 * ReportButtonClickListener to its row view and passes itself. Through the holder's adapter field,
 * that listener can reach this adapter.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderReturnTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.ReportButtonClickListener;
import com.obbeza.rcmbusiness.pojo.OnlineReturnViewResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class OnlineReturnView_Adapter extends RecyclerView.Adapter {
    public Context context;
    public OnlineReturnView_Adapter(Context context) { this.context=context;}
    @Override
    public int getItemCount() {
        // The count tracks the shared list, so the activity has to notify this adapter after
        // replacing or changing it.
        return OnlineOrderReturnTrans_Activity.onlineReturnViewList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder=(MyViewHolder)holder;

        try {
            OnlineReturnViewResult.OnlineReturnView orderhistory = OnlineOrderReturnTrans_Activity.onlineReturnViewList.get(position);

            myViewHolder.txt_customerName.setText(""+orderhistory.getShippingName());
            // The request number comes from getOrderNo, while txt_orderNo shows getAgainstOrderNo.
            myViewHolder.txt_requestNo.setText(""+orderhistory.getOrderNo());
            myViewHolder.txt_requestDate.setText(""+orderhistory.getOrderDate());
            myViewHolder.txt_orderNo.setText(""+orderhistory.getAgainstOrderNo());
            myViewHolder.txt_email.setText(""+orderhistory.getShippingEmailId());
            // The mobile value may carry a decimal part, so text from the first "." on is dropped,
            // e.g. "12345.0" becomes "12345". A value with no dot is shown whole.
            int index = orderhistory.getShippingMobile1().indexOf(".");
            if (index != -1) {
                myViewHolder.txt_mobileNo.setText(""+orderhistory.getShippingMobile1().substring(0, index));
            } else {
                myViewHolder.txt_mobileNo.setText(""+orderhistory.getShippingMobile1());
            }
            // Falls back to the second number only when the first left the view empty, e.g. a
            // first value of "" or ".0", and the second is non-empty. The second is cut at its dot
            // the same way.
            if (myViewHolder.txt_mobileNo.getText().toString().isEmpty() && !orderhistory.getShippingMobile2().isEmpty()) {
                int index2 = orderhistory.getShippingMobile2().indexOf(".");
                if (index2 != -1) {
                    myViewHolder.txt_mobileNo.setText(""+orderhistory.getShippingMobile2().substring(0, index2));
                } else {
                    myViewHolder.txt_mobileNo.setText(""+orderhistory.getShippingMobile2());
                }

            }
            // Total BV and net amount are formatted by AppUtils.getDisplayAmountFormat; the other
            // fields are shown as raw text.
            myViewHolder.txt_totalBv.setText(""+ AppUtils.getDisplayAmountFormat(orderhistory.getTotalBv()));
            myViewHolder.txt_totalAmt.setText(""+ AppUtils.getDisplayAmountFormat(orderhistory.getNetAmt()));
            // Joins address and city with one space, or shows the city alone when the address is
            // empty. When both are empty, txt_address is cleared.
            if (!orderhistory.getShippingAddress().isEmpty()) {
                String address = orderhistory.getShippingAddress();
                if (!orderhistory.getShippingCity().isEmpty()) {
                    address += " " + orderhistory.getShippingCity();
                }
                myViewHolder.txt_address.setText(""+address);
            } else {
                if (!orderhistory.getShippingCity().isEmpty()) {
                    myViewHolder.txt_address.setText(""+orderhistory.getShippingCity());
                } else {
                    myViewHolder.txt_address.setText("");
                }
            }

        }catch (Exception e){
            // A null field, such as a missing mobile number or address, throws at its indexOf or
            // isEmpty call and leaves the remaining views of that row unchanged.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is inflated without attaching, since RecyclerView attaches it.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinereturnview_adapter, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets any code holding a MyViewHolder, such as the click listener, reach the enclosing
         * adapter instance.
         */
        public final OnlineReturnView_Adapter adapter = OnlineReturnView_Adapter.this;

        public AppCompatTextView txt_customerName, txt_requestNo, txt_requestDate, txt_orderNo, txt_email, txt_mobileNo,txt_totalBv, txt_totalAmt, txt_address;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            try{
                txt_customerName=(AppCompatTextView)  itemView.findViewById(R.id.txt_customerName);
                txt_requestNo=(AppCompatTextView)  itemView.findViewById(R.id.txt_requestNo);
                txt_requestDate=(AppCompatTextView)  itemView.findViewById(R.id.txt_requestDate);
                txt_orderNo=(AppCompatTextView)  itemView.findViewById(R.id.txt_orderNo);
                txt_email=(AppCompatTextView)  itemView.findViewById(R.id.txt_email);
                txt_mobileNo=(AppCompatTextView)  itemView.findViewById(R.id.txt_mobileNo);
                txt_totalBv=(AppCompatTextView)  itemView.findViewById(R.id.txt_totalBv);
                txt_totalAmt=(AppCompatTextView)  itemView.findViewById(R.id.txt_totalAmt);
                txt_address=(AppCompatTextView)  itemView.findViewById(R.id.txt_address);

                // The listener gets this holder and the value 9. It is attached once when the
                // holder is created, and the same holder is reused for different positions over
                // time.
                itemView.setOnClickListener(new ReportButtonClickListener(this, 9));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
