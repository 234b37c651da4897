/*
 * Lists saved sales bills as clickable cards, one per Sale. onCreateViewHolder inflates a card
 * layout, and MyViewHolder finds its views and attaches an ActionClickDispatcher to the whole row
 * once, so clicks are handled outside this adapter along with the holder. Each onBindViewHolder
 * gives the card the theme's selectable-background drawable as its foreground and marks it
 * clickable. It then writes the party, bill number, date, tax type, creator, and the formatted
 * business volume and bill value. The constructor's context is kept because binding reads theme
 * attributes through it.
 */
package com.obbeza.rcmbusiness.adapter;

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
import com.obbeza.rcmbusiness.activity.transaction.ActionClickDispatcher;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;

public class SalesViewReport_Adapter extends RecyclerView.Adapter
{
    /**
     * Used in onBindViewHolder to resolve the theme attribute for the card foreground.
     */
    public Context       context;
    public ArrayList<DirectSellerBillSaveResult.Sale> salesReportList;

    public SalesViewReport_Adapter(Context context, ArrayList<DirectSellerBillSaveResult.Sale> salesReportList)
    {
        this.context = context;
        this.salesReportList = salesReportList;
    }

    @Override
    public int getItemCount() {
        return salesReportList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            // Ripple foreground from the theme's selectable background
            int attrs[] = new int[] { R.attr.selectableItemBackground };
            // The requested array holds one attribute, so index 0 below is the
            // selectableItemBackground drawable.
            TypedArray typedArray = context.obtainStyledAttributes(attrs);
            Drawable foreground = typedArray.getDrawable(0);
            // The TypedArray is recycled as soon as the drawable is read, as the framework
            // requires, and must not be read after this call.
            typedArray.recycle();

            myViewHolder.cardView_Reports.setForeground(foreground);
            // Making the card clickable lets the foreground drawable show its pressed state.
            myViewHolder.cardView_Reports.setClickable(true);

            DirectSellerBillSaveResult.Sale salesReport=salesReportList.get(position);
            // The party code goes in brackets before the name, so code 1042 and name North Depot
            // give "(1042) North Depot".
            myViewHolder.txt_partyName.setText("("+salesReport.getPCode()+") "+salesReport.getPName());
            myViewHolder.txt_billNo.setText(""+salesReport.getBillNo());
            myViewHolder.txt_billDate.setText(""+salesReport.getBillDate());
            myViewHolder.txt_taxType.setText(""+salesReport.getTaxType());
            myViewHolder.txt_userName.setText(""+salesReport.getCreatedBy());
            myViewHolder.txt_bv.setText(""+AppUtils.getDisplayAmountFormat(salesReport.getBusVol()));
            myViewHolder.txt_billValue.setText(""+AppUtils.getDisplayAmountFormat(salesReport.getBillValue()));
        }catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.salesviewreport_adapter, viewGroup, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public CardView cardView_Reports;
        public AppCompatTextView txt_partyName, txt_billNo, txt_billDate, txt_bv, txt_taxType, txt_userName, txt_billValue;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);
            try {
                cardView_Reports=itemView.findViewById(R.id.cardView_Reports);
                txt_partyName=itemView.findViewById(R.id.txt_partyName);
                txt_billNo=itemView.findViewById(R.id.txt_billNo);
                txt_billDate=itemView.findViewById(R.id.txt_billDate);
                txt_bv=itemView.findViewById(R.id.txt_bv);
                txt_taxType=itemView.findViewById(R.id.txt_taxType);
                txt_userName=itemView.findViewById(R.id.txt_userName);
                txt_billValue=itemView.findViewById(R.id.txt_billValue);

                // The dispatcher is attached once when the holder is made, not on each bind, and
                // it is given the holder rather than a fixed position.
                itemView.setOnClickListener(new ActionClickDispatcher(this, 12));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
