/*
 * Shows the SalesFOC order detail report in a RecyclerView, one row per SalesFOCOrderDetail. Rows
 * are read from the static SalesFOCOrderDetailReport_Activity.salesFOCOrderDetailsList on each
 * count and bind. Each row shows the product name, order number, quantity and distno. MyViewHolder
 * finds the four text views once per inflated row, and onBindViewHolder overwrites them for the
 * bound position.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.SalesFOCOrderDetailReport_Activity;
import com.obbeza.rcmbusiness.pojo.GetSalesFOCOrderDetailReportResult;

public class SalesFOCOrderDetailReport_Adapter extends RecyclerView.Adapter {

    public SalesFOCOrderDetailReport_Adapter(Context context) {
    }

    @Override
    public int getItemCount() {
        // Reads the activity's static list each time, so it must be set before the adapter is
        // attached and notified after it changes.
        return SalesFOCOrderDetailReport_Activity.salesFOCOrderDetailsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        /*INSTANTIATE HOLDER VIEW*/
        final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;

        // Any exception is printed; the remaining fields keep the text of the recycled row.
        try {
            GetSalesFOCOrderDetailReportResult.SalesFOCOrderDetail data = SalesFOCOrderDetailReport_Activity.salesFOCOrderDetailsList.get(i);

            /*UPDATE VIEW*/
            myViewHolder.txt_itemName.setText("" + data.getProductName());
            // "" + value gives plain text, so a quantity of 3 shows as "3" and a null shows as
            // null.
            myViewHolder.txt_orderNo.setText("" + data.getOrderNo());
            myViewHolder.txt_qty.setText("" + data.getQuantity());
            myViewHolder.txt_distNo.setText("" + data.getDistno());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.salesfocorderdetailreport_adapter, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    /*INITIALIZE VIEW*/
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * txt_itemName shows the product name, and txt_distNo shows the distno value.
         */
        public AppCompatTextView txt_itemName, txt_orderNo, txt_qty, txt_distNo;

        public MyViewHolder(View view) {
            super(view);
            try {
                txt_itemName = (AppCompatTextView) view.findViewById(R.id.txt_itemName);
                txt_orderNo = (AppCompatTextView) view.findViewById(R.id.txt_orderNo);
                txt_qty = (AppCompatTextView) view.findViewById(R.id.txt_qty);
                txt_distNo = (AppCompatTextView) view.findViewById(R.id.txt_distNo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
