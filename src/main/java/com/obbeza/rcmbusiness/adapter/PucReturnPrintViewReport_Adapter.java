/*
 * Shows PucReturnDepoViewPrintTrans_Activity.returnReportList as clickable challan cards, one per
 * entry, using the same pucreturnprintviewreport_adapter layout as the cancel screen's list. Count
 * and row contents are read from the activity's static list each time RecyclerView asks, so the
 * activity fills that list before the view lays out or is notified. A tap on a row goes to
 * ActivityClickListener together with the holder and the constant 26.
 */
package com.obbeza.rcmbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.ActivityClickListener;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoViewPrintTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoViewPrintTrans_Activity;

public class PucReturnPrintViewReport_Adapter extends RecyclerView.Adapter
{
    public Context context;

    public PucReturnPrintViewReport_Adapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pucreturnprintviewreport_adapter, parent, false));
    }

    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        try
        {
            // The ripple drawable comes from the context's theme on each bind, and the TypedArray
            // is recycled right after its one read because it is a pooled object.
            int[] attribute = new int[]{R.attr.selectableItemBackground};
            TypedArray array = context.obtainStyledAttributes(attribute);
            Drawable backgroundDrawable = array.getDrawable(0);
            array.recycle();

            // NewApi is suppressed for this call, which View declares only from API 23;
            // setClickable makes the card respond to presses so the ripple shows.
            viewHolder.cardView_Reports.setForeground(backgroundDrawable);
            viewHolder.cardView_Reports.setClickable(true);

            viewHolder.txt_1.setText("" + PucReturnDepoViewPrintTrans_Activity.returnReportList.get(position).getChlnNo());
            viewHolder.txt_2.setText("" + PucReturnDepoViewPrintTrans_Activity.returnReportList.get(position).getChlnDt());
            viewHolder.txt_3.setText("" + PucReturnDepoViewPrintTrans_Activity.returnReportList.get(position).getFyear());
            // Unlike the cancel list, the amount is shown as received, without parsing or AppUtils
            // formatting.
            viewHolder.txt_4.setText("" + PucReturnDepoViewPrintTrans_Activity.returnReportList.get(position).getAmount());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount()
    {
        return PucReturnDepoViewPrintTrans_Activity.returnReportList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Exposes the enclosing adapter to code that is handed only this holder, as the click
         * listener is.
         */
        public final PucReturnPrintViewReport_Adapter adapter = PucReturnPrintViewReport_Adapter.this;
        public AppCompatTextView txt_1, txt_2, txt_3, txt_4;
        public CardView cardView_Reports;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                cardView_Reports = (CardView) itemView.findViewById(R.id.cardView_Reports);

                txt_1 = (AppCompatTextView) itemView.findViewById(R.id.txt_1);
                txt_2 = (AppCompatTextView) itemView.findViewById(R.id.txt_2);
                txt_3 = (AppCompatTextView) itemView.findViewById(R.id.txt_3);
                txt_4 = (AppCompatTextView) itemView.findViewById(R.id.txt_4);

                // Set last inside the try, so a failed lookup above leaves the row without a click
                // handler.
                itemView.setOnClickListener(new ActivityClickListener(this, 26));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
