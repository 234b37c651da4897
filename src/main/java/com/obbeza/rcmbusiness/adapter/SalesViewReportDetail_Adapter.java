/*
 * Shows the item lines of a saved sale bill from a list handed in at construction, one row each
 * with name, quantity, unit BV, total BV, rate and total amount. Totals are read from each detail
 * object as given, not computed here. The context argument is not kept; inflation uses the
 * parent's context.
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
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;

public class SalesViewReportDetail_Adapter extends RecyclerView.Adapter {

    /**
     * Held by reference to the caller's list, so changes to that list show after a notify call.
     */
    public ArrayList<DirectSellerBillSaveResult.SaleDetail> salesReportDetailList;

    // Constructor
    public SalesViewReportDetail_Adapter(Context context, ArrayList<DirectSellerBillSaveResult.SaleDetail> orderedItemList) {
        this.salesReportDetailList = orderedItemList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_productName, txt_qty, txt_bv, txt_totalBV, txt_rate, txt_totalAmt;

        public MyViewHolder(final View view) {
            super(view);
            try {
                txt_productName = view.findViewById(R.id.txt_productName);
                txt_qty = view.findViewById(R.id.txt_qty);
                txt_bv = view.findViewById(R.id.txt_bv);
                txt_totalBV = view.findViewById(R.id.txt_totalBV);
                txt_rate = view.findViewById(R.id.txt_rate);
                txt_totalAmt = view.findViewById(R.id.txt_totalAmt);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the list size; an empty list shows no rows.
        return salesReportDetailList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.salesviewreportdetail_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            // Amounts go through AppUtils.getDisplayAmountFormat, while name and quantity are
            // shown as raw text joined to an empty string.
            DirectSellerBillSaveResult.SaleDetail saleDetail = salesReportDetailList.get(position);
            myViewHolder.txt_productName.setText("" + saleDetail.getItemName());
            myViewHolder.txt_qty.setText("" + saleDetail.getQty());
            myViewHolder.txt_bv.setText("" + AppUtils.getDisplayAmountFormat(saleDetail.getBV()));
            myViewHolder.txt_totalBV.setText("" + AppUtils.getDisplayAmountFormat(saleDetail.getTotalBv()));
            myViewHolder.txt_rate.setText("" + AppUtils.getDisplayAmountFormat(saleDetail.getItemRate()));
            myViewHolder.txt_totalAmt.setText("" + AppUtils.getDisplayAmountFormat(saleDetail.getTotal()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
