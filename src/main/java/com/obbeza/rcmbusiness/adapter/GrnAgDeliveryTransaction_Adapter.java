/*
 * Binds RecyclerView rows to the static grnAgDeliveryList held by GRNDeliveryTrans_Activity.
 * getItemCount reports that list's size, onCreateViewHolder inflates one row whose three text
 * views MyViewHolder looks up, and onBindViewHolder copies the item name, code and quantity of the
 * entry at each position into them. The adapter keeps no list of its own, so the activity must
 * fill the list before layout and notify the adapter after changing it.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.GRNDeliveryTrans_Activity;
import com.obbeza.rcmbusiness.pojo.GRNAgTransactionResult;

public class GrnAgDeliveryTransaction_Adapter extends RecyclerView.Adapter {

    /**
     * The context argument is not stored; rows are inflated from the parent's context instead.
     */
    public GrnAgDeliveryTransaction_Adapter(Context context) {

    }

    @SuppressWarnings("UnnecessaryToStringCall")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder instances.
        MyViewHolder myHolder = (MyViewHolder) holder;
        try {
            GRNAgTransactionResult.GRNView agDeliveryResult = GRNDeliveryTrans_Activity.grnAgDeliveryList.get(position);
            // Concatenating with an empty string turns any value into text, and a null value into
            // the text "null" rather than an exception.
            myHolder.txt_itemName.setText("" + agDeliveryResult.getItemName());
            myHolder.txt_itemCode.setText("" + agDeliveryResult.getItemCode());
            myHolder.txt_quantity.setText("" + agDeliveryResult.getQuantity());

        } catch (Exception e) {
            // Any failure, such as a position past the list's end, is printed, and the row keeps
            // whatever text it had before the failing step.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return GRNDeliveryTrans_Activity.grnAgDeliveryList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grnagdeliverytransaction_adapter, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView txt_itemName, txt_itemCode, txt_quantity;

        public MyViewHolder(View view) {
            super(view);
            try {
                txt_itemName = view.findViewById(R.id.txt_itemName);
                txt_itemCode = view.findViewById(R.id.txt_itemCode);
                txt_quantity = view.findViewById(R.id.txt_quantity);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
