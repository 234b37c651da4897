/*
 * Fills a RecyclerView with group sale rows read directly from the static groupSaleList of
 * GroupSaleReport_Activity. getItemCount returns that list's size, and onCreateViewHolder inflates
 * the row layout, whose five text views MyViewHolder resolves once. onBindViewHolder then writes
 * the name, code, mobile number, product group and amount of the entry at each position. Because
 * the list lives in the activity, it has to be populated before the adapter is attached, and any
 * change to it needs a notify call on this adapter before it shows.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.GroupSaleReport_Activity;
import com.obbeza.rcmbusiness.pojo.GroupSaleReportResult;

/**
 * This is the Group sale adapter class which shows the group sale reports
 */
public class GroupSaleReport_Adapter extends RecyclerView.Adapter {

    /**
     * The context is not kept; each row is inflated from the parent view's context.
     */
    public GroupSaleReport_Adapter(Context context) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe to cast because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder myHolder = (MyViewHolder) holder;
        try {
            GroupSaleReportResult.GroupSale groupSale = GroupSaleReport_Activity.groupSaleList.get(position);
            myHolder.txt_pucName.setText("" + groupSale.getPucName());
            myHolder.txt_pucCode.setText("" + groupSale.getPucCode());
            myHolder.txt_mobileNo.setText("" + groupSale.getMobile());
            myHolder.txt_productGroup.setText("" + groupSale.getProductGroup());
            // The amount is shown in its plain string form with no display formatting applied, and
            // a null value would appear as the text "null".
            myHolder.txt_amount.setText("" + groupSale.getAmount());

        } catch (Exception e) {
            // A failing bind, for example a stale position after the list shrank without a notify,
            // is only printed, so the row may keep text from an earlier bind.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return GroupSaleReport_Activity.groupSaleList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.groupsalereport_adapter, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView txt_pucName, txt_pucCode, txt_mobileNo, txt_productGroup, txt_amount;

        public MyViewHolder(View view) {
            super(view);
            try {
                txt_pucName = view.findViewById(R.id.txt_pucName);
                txt_pucCode = view.findViewById(R.id.txt_pucCode);
                txt_mobileNo = view.findViewById(R.id.txt_mobileNo);
                txt_productGroup = view.findViewById(R.id.txt_productGroup);
                txt_amount = view.findViewById(R.id.txt_amount);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
