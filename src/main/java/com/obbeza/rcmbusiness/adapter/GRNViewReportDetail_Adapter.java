/*
 * Shows the item lines of one delivery GRN report entry, one row per item with name, quantity
 * received and article id. Rows come by index from the static
 * GRNDeliveryViewReportDetail_Activity.grnViewReportDetailList. getItemCount reads that list's
 * size live, so the activity fills or replaces the list and then notifies the adapter.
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
import com.obbeza.rcmbusiness.activity.reports.GRNDeliveryViewReportDetail_Activity;
import com.obbeza.rcmbusiness.pojo.GRNViewReportResult;

public class GRNViewReportDetail_Adapter extends RecyclerView.Adapter {

    public GRNViewReportDetail_Adapter(Context context) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grnviewreportdetail_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            // The entry is fetched once and reused for all three fields, so each bind reads the
            // list a single time.
            GRNViewReportResult.GRNViewDetail grnViewReport = GRNDeliveryViewReportDetail_Activity.grnViewReportDetailList.get(position);

            myViewHolder.txt_itemName.setText("" + grnViewReport.getItemName());
            // String concatenation shows a null value as the text "null".
            myViewHolder.txt_qtyReceived.setText("" + grnViewReport.getQtyRec());
            myViewHolder.txt_articleId.setText("" + grnViewReport.getArticleId());

        } catch (Exception e) {
            // Errors are only printed; the row then keeps any text left from the item it showed
            // before recycling.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return GRNDeliveryViewReportDetail_Activity.grnViewReportDetailList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_itemName, txt_qtyReceived, txt_articleId;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                txt_itemName = itemView.findViewById(R.id.txt_itemName);
                txt_qtyReceived = itemView.findViewById(R.id.txt_qtyReceived);
                txt_articleId = itemView.findViewById(R.id.txt_articleId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
