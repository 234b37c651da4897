/*
 * Shows the static list GRNDeliveryTrans_Activity.matAgDeliveryList as rows of three text fields,
 * filled from each entry's SAP code, description and quantity. The count and every bind read that
 * shared list directly. It must therefore be filled before the adapter is attached, and the
 * adapter notified whenever it changes.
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
import com.obbeza.rcmbusiness.activity.transaction.GRNDeliveryTrans_Activity;
import com.obbeza.rcmbusiness.pojo.MatTransactionResult;

public class MatAgDeliveryTransaction_Adapter extends RecyclerView.Adapter {

    public MatAgDeliveryTransaction_Adapter(Context context) {

    }

    @Override
    public int getItemCount() {
        return GRNDeliveryTrans_Activity.matAgDeliveryList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            MatTransactionResult.MatView model = GRNDeliveryTrans_Activity.matAgDeliveryList.get(position);

            // Each value is concatenated onto an empty string, so a null field shows as the text
            // "null". A numeric quantity shows in its default string form.
            myViewHolder.txt_itemName.setText(""+model.getSap_code());
            myViewHolder.txt_itemCode.setText(""+model.getDescription());
            myViewHolder.txt_quantity.setText(""+model.getQuantity());

        }catch (Exception e){
            // If a row fails to bind, the exception is printed and the holder keeps the text it
            // had before.
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grnagdeliverytransaction_adapter, parent, false);
        return new MyViewHolder(v);
    }


   /**
    * The three text views are looked up once, when the holder is created, so each bind only sets
    * their text.
    */
   public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_itemName,txt_itemCode,txt_quantity;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                txt_itemName =itemView.findViewById(R.id.txt_itemName);
                txt_itemCode =itemView.findViewById(R.id.txt_itemCode);
                txt_quantity =itemView.findViewById(R.id.txt_quantity);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
