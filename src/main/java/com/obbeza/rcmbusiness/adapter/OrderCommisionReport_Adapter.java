/*
 * Shows commission summary rows in a RecyclerView and opens the detail report screen when a row is
 * tapped. The caller supplies a Context and a list of HyperLclCommSummaryList items, and
 * getItemCount reports the list size. onCreateViewHolder inflates commision_adapter, and
 * onBindViewHolder fills seven text views from the item at that position. It also attaches a click
 * listener to the row's LinearLayout. The stored Context is the one that starts
 * OrderCommisionDetailReport_Activity, so it must remain usable for as long as rows can be tapped.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.OrderCommisionDetailReport_Activity;
import com.obbeza.rcmbusiness.pojo.OrderCommisionReportResult;

import java.util.ArrayList;

public class OrderCommisionReport_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This list is held by reference and not copied. Edits made by the caller show only once
     * RecyclerView is notified.
     */
    public ArrayList<OrderCommisionReportResult.HyperLclCommSummaryList> commisionSummaryList;
    public Context context;

    public OrderCommisionReport_Adapter(Context context,  ArrayList<OrderCommisionReportResult.HyperLclCommSummaryList> commisionSummaryList) {
        this.context = context;
        this.commisionSummaryList = commisionSummaryList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same layout, and RecyclerView attaches the
        // inflated view itself.
        return new ListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.commision_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItemViewHolder holderNew = (ListItemViewHolder) holder;

        // position runs from 0 to size minus one because getItemCount returns the list size.
        OrderCommisionReportResult.HyperLclCommSummaryList item = commisionSummaryList.get(position);
        // The empty-string concatenation makes text from any getter result, and a null value shows
        // as the word null.
        holderNew.fyear.setText(""+item.getFyear());
        holderNew.code.setText( ""+item.getCode());
        holderNew.month.setText( ""+item.getMonth());

        holderNew.storename.setText(""+item.getStorename());
        holderNew.saleamount.setText(""+item.getSaleAmt());
        holderNew.commision.setText(""+item.getCommision());
        holderNew.orderbilled.setText(""+item.getOrderbilled());
        // Each bind sets a new listener on ll, replacing the one left from the view's previous
        // row. The listener does not read item.
        holderNew.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderCommisionDetailReport_Activity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an
                // Activity, for example the application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Whatever this returns, onCreateViewHolder inflates the same layout.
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
        public AppCompatTextView storename,saleamount,commision,orderbilled;
        public LinearLayout ll;

        public ListItemViewHolder(View v) {
            super(v);
            // An exception is printed, and the holder keeps whatever fields were set before it. A
            // missing id yields null rather than an exception and fails later in onBindViewHolder.
            try {
                fyear = v.findViewById(R.id.txt_fyear);
                ll = v.findViewById(R.id.ll);
                month = v.findViewById(R.id.txt_month);
                code = v.findViewById(R.id.txt_code);

                storename= v.findViewById(R.id.txt_store_name);
                saleamount = v.findViewById(R.id.txt_sale_amt);
                commision = v.findViewById(R.id.txt_commision);

                orderbilled = v.findViewById(R.id.txt_order_billed);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
