/*
 * Shows the lines of one received GRN as a list of rows, each with an item name and a quantity.
 * Rows are read straight from the static GRNReceiveTransDetail_Activity.grnViewDetailList, and the
 * adapter keeps no copy of it. The activity therefore owns the data and must notify the adapter
 * after it changes that list.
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
import com.obbeza.rcmbusiness.activity.transaction.GRNReceiveTransDetail_Activity;
import com.obbeza.rcmbusiness.pojo.GRNReceiveTransactionResult;

public class GRNReceiveTransactionDetail_Adapter extends RecyclerView.Adapter {

    public GRNReceiveTransactionDetail_Adapter(Context context) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GRNReceiveTransactionDetail_Adapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grnreceivetransactiondetail_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GRNReceiveTransactionDetail_Adapter.MyViewHolder myViewHolder = (GRNReceiveTransactionDetail_Adapter.MyViewHolder) holder;
        try {

            // position indexes the same list whose size getItemCount reports, so it runs from 0 to
            // size minus 1.
            GRNReceiveTransactionResult.Detail grnTransactionResult = GRNReceiveTransDetail_Activity.grnViewDetailList.get(position);

            // Concatenating with an empty string turns a null name into the text "null" and a
            // number such as 12 into "12".
            myViewHolder.txt_itemName.setText("" + grnTransactionResult.getItemName());
            myViewHolder.txt_qty.setText("" + grnTransactionResult.getQty());

        } catch (Exception e) {
            // Any failure while reading or setting is only printed, and the recycled row keeps the
            // text it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return GRNReceiveTransDetail_Activity.grnViewDetailList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_itemName, txt_qty;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                // Ids are looked up once per holder here, so binding does not search the view tree
                // again.
                txt_itemName = itemView.findViewById(R.id.txt_itemName);
                txt_qty = itemView.findViewById(R.id.txt_qty);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
