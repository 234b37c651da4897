package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTransDetail_Activity;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

/**
 * Shows the stock lines of one online sales transaction, one row per entry in
 * OnlineOrderSalesTransDetail_Activity's static stock list. That list must be filled before this
 * adapter is attached, and the adapter must be notified after any change.
 */
public class OnlineOrderSalesTransDetail_Adapter extends RecyclerView.Adapter {
    public final String TAG = OnlineOrderSalesTransDetail_Adapter.class.getSimpleName();
    public Context context;
    public OnlineOrderSalesTransDetail_Adapter(Context context) { this.context=context;}

    @Override
    public int getItemCount() {
        // The count and the bind read the same static list. Changing it without notifying the
        // adapter can make get(position) fail.
        return OnlineOrderSalesTransDetail_Activity.onlineOrderSalesTransDetailStockList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // A failing row is reported through sendExceptionMail and keeps whatever texts were set
        // before the failure.
        try {
            OnlineOrderSalesTransactionDetailResult.StockDetail detail = OnlineOrderSalesTransDetail_Activity.onlineOrderSalesTransDetailStockList.get(position);
            myViewHolder.txt_productName.setText(""+detail.getProdName());
            myViewHolder.txt_qty.setText(""+detail.getQuantity());
            myViewHolder.txt_bv.setText(""+ AppUtils.getDisplayAmountFormat(detail.getItemBv()));
            myViewHolder.txt_rate.setText(""+AppUtils.getDisplayAmountFormat(detail.getItemRate()));
            myViewHolder.txt_totalBV.setText(""+AppUtils.getDisplayAmountFormat(detail.getMTotalBv()));
            myViewHolder.txt_amount.setText(""+AppUtils.getDisplayAmountFormat(detail.getItemAmt()));
            myViewHolder.txt_stock.setText(""+detail.getStock());
        } catch (Exception e) {
            AppUtils.sendExceptionMail(context,e,TAG);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as OnlineOrderDetail_Adapter, so the ids looked up in the
        // holder must exist there for both.
        return  new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.onlineordersalestransdetail_adapter, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView txt_productName, txt_qty, txt_bv, txt_rate, txt_totalBV, txt_amount, txt_stock;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                txt_productName = itemView.findViewById(R.id.txt_productName);
                txt_qty = itemView.findViewById(R.id.txt_qty);
                txt_bv = itemView.findViewById(R.id.txt_bv);
                txt_rate = itemView.findViewById(R.id.txt_rate);
                txt_totalBV = itemView.findViewById(R.id.txt_totalBV);
                txt_amount = itemView.findViewById(R.id.txt_amount);
                txt_stock = itemView.findViewById(R.id.txt_stock);
            } catch (Exception e) {
                AppUtils.sendExceptionMail(context,e,TAG);
            }
        }
    }
}
