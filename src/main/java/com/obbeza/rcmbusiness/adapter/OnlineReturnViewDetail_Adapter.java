/*
 * Shows the items of one online return in a RecyclerView, reading rows from the static
 * OnlineOrderReturnTransDetail_Activity.onlineReturnDetailList. The item count is that list's
 * size, so the activity must fill the list before it is shown and notify the adapter when it
 * changes. Each row inflates onlinereturnviewdetail_adapter and binds name, quantity, rate, BV,
 * total BV and amount from one OnlineReturnDetailView. Amounts pass through
 * AppUtils.getDisplayAmountFormat, and errors are printed rather than thrown.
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
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderReturnTransDetail_Activity;
import com.obbeza.rcmbusiness.pojo.OnlineReturnViewResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class OnlineReturnViewDetail_Adapter extends RecyclerView.Adapter {
    public OnlineReturnViewDetail_Adapter(Context context){
    }

    @Override
    public int getItemCount() {
        return OnlineOrderReturnTransDetail_Activity.onlineReturnDetailList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only returns MyViewHolder.
        MyViewHolder myViewHolder=(MyViewHolder)holder;

        try {

            OnlineReturnViewResult.OnlineReturnDetailView orderObj = OnlineOrderReturnTransDetail_Activity.onlineReturnDetailList.get(position);
            // A null value shows as the text "null" because it is joined to "".
            myViewHolder.txt_productName.setText(""+orderObj.getName());
            myViewHolder.txt_qty.setText(""+orderObj.getQuantity());
            myViewHolder.txt_bv.setText(""+ AppUtils.getDisplayAmountFormat(orderObj.getItemBv()));
            myViewHolder.txt_rate.setText(""+ AppUtils.getDisplayAmountFormat(orderObj.getItemRate()));
            // Total BV is taken from the row as stored, not computed from quantity and BV here.
            myViewHolder.txt_totalBV.setText(""+ AppUtils.getDisplayAmountFormat(orderObj.getTotalBv()));
            myViewHolder.txt_amount.setText(""+ AppUtils.getDisplayAmountFormat(orderObj.getItemAmt()));

        }catch (Exception e){
            // A throwing getter stops the bind, leaving the later fields with whatever the reused
            // holder last showed.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated unattached; RecyclerView adds them to the parent.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinereturnviewdetail_adapter, parent, false));
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_productName, txt_qty, txt_bv, txt_rate, txt_totalBV, txt_amount;

        /**
         * Caches the text views once per holder so each bind only sets text.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try{
                txt_productName=(AppCompatTextView) itemView.findViewById(R.id.txt_productName);
                txt_qty=(AppCompatTextView) itemView.findViewById(R.id.txt_qty);
                txt_bv=(AppCompatTextView) itemView.findViewById(R.id.txt_bv);
                txt_rate=(AppCompatTextView) itemView.findViewById(R.id.txt_rate);
                txt_totalBV=(AppCompatTextView) itemView.findViewById(R.id.txt_totalBV);
                txt_amount=(AppCompatTextView) itemView.findViewById(R.id.txt_amount);
                AppCompatTextView txt_stock=(AppCompatTextView) itemView.findViewById(R.id.txt_stock);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }



}
