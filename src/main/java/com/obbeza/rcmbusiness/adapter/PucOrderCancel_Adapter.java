/*
 * Shows the item lines of an order being cancelled as a read-only list. The adapter holds no data
 * of its own. The item count and each row's values come straight from the static orderDetailList
 * on PucOrderDepoCancelTrans_Activity, read at the moment RecyclerView asks. So that list has to
 * be filled before layout, and the adapter has to be notified after the list changes.
 * onCreateViewHolder inflates a row and looks up its five text views once, and onBindViewHolder
 * fills them for a position.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoCancelTrans_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class PucOrderCancel_Adapter extends RecyclerView.Adapter {


    public PucOrderCancel_Adapter(Context mcontext) {

    }

    @Override
    public int getItemCount() {
        // Every entry of the shared list gets its own row, with no filtering.
        return PucOrderDepoCancelTrans_Activity.orderDetailList.size();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pucordercancel_adapter, parent, false);

        return new MyViewHolder(itemView);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView txt_productName, txt_qty,txt_weight,
                txt_rate, txt_amount;

        public MyViewHolder(View view) {
            super(view);

            try {

                // Views are looked up once per inflated row and kept in fields, so each bind skips
                // the findViewById search. If one lookup throws, the error is only printed and the
                // fields after it stay null.
                txt_productName = (AppCompatTextView) view.findViewById(R.id.txt_productName);
                txt_qty = (AppCompatTextView) view.findViewById(R.id.txt_qty);
                txt_rate = (AppCompatTextView) view.findViewById(R.id.txt_rate);
                txt_amount = (AppCompatTextView) view.findViewById(R.id.txt_amount);
                txt_weight = (AppCompatTextView) view.findViewById(R.id.txt_weight);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        try {

            // The "" prefix turns each value into text, so a number reaches setText(CharSequence)
            // and is never read as a string resource id. An exception here is printed and leaves
            // the row partly filled; on a recycled holder that can mean text left over from an
            // earlier row.
            viewHolder.txt_productName.setText("" + PucOrderDepoCancelTrans_Activity.orderDetailList.get(position).getItemName());
            viewHolder.txt_qty.setText("" + PucOrderDepoCancelTrans_Activity.orderDetailList.get(position).getQty());

            // Rate and amount go through AppUtils.getDisplayAmountFormat, while quantity and
            // weight are shown in their plain string form.
            viewHolder.txt_rate.setText("" + AppUtils.getDisplayAmountFormat(PucOrderDepoCancelTrans_Activity.orderDetailList.get(position).getRate()));
            viewHolder.txt_amount.setText("" + AppUtils.getDisplayAmountFormat(PucOrderDepoCancelTrans_Activity.orderDetailList.get(position).getAmount()));

            viewHolder.txt_weight.setText("" + PucOrderDepoCancelTrans_Activity.orderDetailList.get(position).getWeight());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
