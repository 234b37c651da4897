/*
 * Shows the returned-challan list held in PucReturnDepoCancelTrans_Activity.returnReportList as
 * clickable cards, one row per entry, using the pucreturnprintviewreport_adapter layout. The
 * adapter owns no data: getItemCount and onBindViewHolder index the activity's static list at the
 * moment they run, so that list must hold the rows before the RecyclerView lays out or is
 * notified. Each holder forwards a tap on its row to ReportActionClickDispatcher together with
 * itself and the constant 9.
 */
package com.obbeza.rcmbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.obbeza.rcmbusiness.activity.ReportActionClickDispatcher;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoCancelTrans_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class PucReturnCancel_Adapter extends RecyclerView.Adapter
{
    public Context context;

    public PucReturnCancel_Adapter(Context context)
    {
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
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        try
        {
            // Resolves the theme's selectableItemBackground from the stored context on every bind,
            // and recycles the TypedArray straight after the single read, as TypedArray requires
            // before it can be reused.
            int[] attribute = new int[]{R.attr.selectableItemBackground};
            TypedArray array = context.obtainStyledAttributes(attribute);
            Drawable backgroundDrawable = array.getDrawable(0);
            array.recycle();

            viewHolder.cardView_Reports.setForeground(backgroundDrawable);
            viewHolder.cardView_Reports.setClickable(true);

            viewHolder.txt_1.setText("" + PucReturnDepoCancelTrans_Activity.returnReportList.get(position).getChlnNo());
            viewHolder.txt_2.setText("" + PucReturnDepoCancelTrans_Activity.returnReportList.get(position).getChlnDt());
            viewHolder.txt_3.setText("" + PucReturnDepoCancelTrans_Activity.returnReportList.get(position).getFyear());
            // Amount arrives as text and is parsed first, so a non-numeric value throws
            // NumberFormatException into the catch below: the three fields above are already set
            // and txt_4 keeps whatever a previous binding of this holder put there.
            viewHolder.txt_4.setText("" + AppUtils.getDisplayAmountFormat(Double.parseDouble(PucReturnDepoCancelTrans_Activity.returnReportList.get(position).getAmount())));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount()
    {
        return PucReturnDepoCancelTrans_Activity.returnReportList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that is handed only this holder, as the click dispatcher is, reach the
         * enclosing adapter and its context.
         */
        public final PucReturnCancel_Adapter adapter = PucReturnCancel_Adapter.this;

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

                // Wired after the lookups, so if any cast above fails the catch skips this line
                // and the row gets no click handler.
                itemView.setOnClickListener(new ReportActionClickDispatcher(this, 9));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
