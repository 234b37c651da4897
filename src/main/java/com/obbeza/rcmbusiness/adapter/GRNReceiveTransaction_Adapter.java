/*
 * Lists received-goods transactions as clickable cards that show depot name, bill number and bill
 * date. The data lives in a static list owned by GRNReceiveTrans_Activity, and the adapter only
 * reads it by position. That list must be non-null before layout, and the activity must notify the
 * adapter after changing it. Each bind gives the card the theme's selectable-item drawable as
 * touch feedback. Each holder wires its two tap targets once, when it is created.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.GRNReceiveTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.DatePickerRowClickListener;
import com.obbeza.rcmbusiness.interfaces.AdapterClickListener;
import com.obbeza.rcmbusiness.pojo.GRNReceiveTransactionResult;

/**
 * Rows come from GRNReceiveTrans_Activity.grnViewTransactionList. A tap on the detail area opens
 * the GRN detail screen, and a tap on the receive label goes to the listener with the row
 * position.
 */
public class GRNReceiveTransaction_Adapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Receives the tapped row's position from the receive label; when this is null, taps on that
     * label do nothing.
     */
    public AdapterClickListener adapterClickListener;

    public GRNReceiveTransaction_Adapter(Context context, AdapterClickListener adapterClickListener) {
        this.context = context;
        this.adapterClickListener = adapterClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grnreceivetransaction_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GRNReceiveTransaction_Adapter.MyViewHolder myViewHolder = (GRNReceiveTransaction_Adapter.MyViewHolder) holder;
        try {
            // touch feedback on the card
            int[] attrs = new int[]{R.attr.selectableItemBackground};
            // obtainStyledAttributes resolves the attribute against the context's theme. Index 0
            // in getDrawable refers to the single entry in attrs, and recycle must follow the read
            // because the TypedArray goes back to a shared pool.
            TypedArray typedArray = context.obtainStyledAttributes(attrs);
            Drawable backgroundResource = typedArray.getDrawable(0);
            typedArray.recycle();
            myViewHolder.cardView_Reports.setForeground(backgroundResource);
            myViewHolder.cardView_Reports.setClickable(true);

            // Index position stays below grnViewTransactionList.size(), which is the count
            // getItemCount gave the RecyclerView.
            GRNReceiveTransactionResult.Master grnTransactionResult = GRNReceiveTrans_Activity.grnViewTransactionList.get(position);

            myViewHolder.txt_depoName.setText("" + grnTransactionResult.getDepoName());

            myViewHolder.txt_billNo.setText("" + grnTransactionResult.getBillNo());
            myViewHolder.txt_billDate.setText("" + grnTransactionResult.getBillDate());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return GRNReceiveTrans_Activity.grnViewTransactionList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only this holder a reference to the enclosing adapter, and through
         * it the context and the listener.
         */
        public final GRNReceiveTransaction_Adapter adapter = GRNReceiveTransaction_Adapter.this;

        public CardView cardView_Reports;
        public LinearLayout layout_detail;
        public AppCompatTextView txt_depoName, txt_billNo, txt_billDate, txt_grnReceive;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                cardView_Reports = itemView.findViewById(R.id.cardView_Reports);

                layout_detail = itemView.findViewById(R.id.layout_detail);

                txt_depoName = itemView.findViewById(R.id.txt_depoName);

                txt_billNo = itemView.findViewById(R.id.txt_billNo);
                txt_billDate = itemView.findViewById(R.id.txt_billDate);
                txt_grnReceive = itemView.findViewById(R.id.txt_grnReceive);

                // Tap handling for the detail area is handed to DatePickerRowClickListener with
                // this holder and the value 4. The listener is attached once per holder and serves
                // every row later bound to it.
                layout_detail.setOnClickListener(new DatePickerRowClickListener(MyViewHolder.this, 4));

                // getAdapterPosition is read at tap time rather than at creation, so a recycled
                // holder reports the row it now shows. It can be RecyclerView.NO_POSITION (-1)
                // while updates are pending, and that value is passed on unchanged.
                txt_grnReceive.setOnClickListener(v -> {
                    if (adapterClickListener != null)
                        adapterClickListener.onAdapterClick(getAdapterPosition());
                });


            } catch (Exception e) {
                // An exception here is printed, and every listener after the failing step stays
                // unattached.
                e.printStackTrace();
            }
        }
    }
}
