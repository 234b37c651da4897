/*
 * Shows commission detail rows in a RecyclerView. The caller passes in a list of
 * HyperLclCommDetailList items, and getItemCount reports its size. onCreateViewHolder inflates
 * commisiondetail_adapter for each row, and onBindViewHolder copies eight fields of the item at
 * that position into the holder's text views. The list is shared with the caller, and each holder
 * looks up its views once when it is created and reuses them on every bind.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.pojo.OrderCommisionDetailReportResult;

import java.util.ArrayList;

public class OrderCommisionDetailReport_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps the caller's list by reference, not a copy, so changes the caller makes
     * appear only after RecyclerView is told of them.
     */
    public ArrayList<OrderCommisionDetailReportResult.HyperLclCommDetailList> commisionSummaryList;

    public OrderCommisionDetailReport_Adapter(Context context,  ArrayList<OrderCommisionDetailReportResult.HyperLclCommDetailList> commisionSummaryList) {
        this.commisionSummaryList = commisionSummaryList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read here, so every row inflates the same layout. attachToRoot is false
        // because RecyclerView adds the view itself.
        return new ListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.commisiondetail_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItemViewHolder holderNew = (ListItemViewHolder) holder;

        OrderCommisionDetailReportResult.HyperLclCommDetailList item = commisionSummaryList.get(position);
        // Concatenating with an empty string turns whatever the getter returns into a String, so a
        // null field shows as the text null.
        holderNew.fyear.setText(""+item.getFyear());
        holderNew.code.setText( ""+item.getCode());
        holderNew.month.setText( ""+item.getMonth());

        holderNew.storename.setText(""+item.getStorename());
        holderNew.saleamount.setText(""+item.getSaleAmt());
        holderNew.commision.setText(""+item.getCommision());
        holderNew.rate.setText(""+item.getRate());
        holderNew.salegroup.setText(""+item.getSalegroup());


    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores the value returned here, so a row of either type inflates the
        // same layout.
        boolean isFooter = (position == commisionSummaryList.size());
        if (isFooter) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return commisionSummaryList.size();
    }


    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView fyear,month,code;
        public AppCompatTextView storename,saleamount,commision,salegroup,rate;

        public ListItemViewHolder(View v) {
            super(v);
            // Any exception is printed, and the holder keeps the fields assigned before it. An id
            // absent from the layout gives null instead of throwing, and that fails later at
            // setText in onBindViewHolder.
            try {
                fyear = v.findViewById(R.id.txt_fyear);

                month = v.findViewById(R.id.txt_month);
                code = v.findViewById(R.id.txt_code);

                storename= v.findViewById(R.id.txt_store_name);
                saleamount = v.findViewById(R.id.txt_sale_amt);
                commision = v.findViewById(R.id.txt_commision);

                rate = v.findViewById(R.id.txt_rate);
                salegroup = v.findViewById(R.id.txt_salegroup);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
