/*
 * Shows a stock-by-date report as cards in a RecyclerView, one per product, with opening stock,
 * quantities in and out, balance, formatted purchase and sell amounts, and tax rate. It owns its
 * list, which starts empty until setFilterData swaps in a new list and redraws every row. Each
 * whole card is a click target handled by SharedClickDispatcher. A right arrow appears only for
 * rows that carry nested stock entries.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.SharedClickDispatcher;
import com.obbeza.rcmbusiness.pojo.ReportStockByDateResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;

public class ReportStockByDate_Adapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Starts empty so the adapter can be attached before data arrives, with getItemCount reporting
     * zero until then.
     */
    public ArrayList<ReportStockByDateResult.PucStockByDate> stockList=new ArrayList<>();

    public ReportStockByDate_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return stockList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            // The selectable background is looked up from the theme on each bind and the
            // TypedArray recycled once the drawable is read.
            TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
            Drawable drawable = typedArray.getDrawable(0);
            typedArray.recycle();
            myViewHolder.cardView_Reports.setForeground(drawable);
            myViewHolder.cardView_Reports.setClickable(true);

            // The row is read once and every field bound from it; only the two amounts use the
            // display amount format.
            ReportStockByDateResult.PucStockByDate stockByDate = stockList.get(position);
            myViewHolder.txt_productName.setText("" + stockByDate.getItemName());
            myViewHolder.txt_openingStock.setText("" + stockByDate.getOpeningStock());
            myViewHolder.txt_qtyIn.setText("" + stockByDate.getQtyIn());
            myViewHolder.txt_qtyOut.setText("" + stockByDate.getQtyOut());
            myViewHolder.txt_balance.setText("" + stockByDate.getBalance());
            myViewHolder.txt_amount.setText("" + AppUtils.getDisplayAmountFormat(stockByDate.getAmount()));
            myViewHolder.txt_sellAmt.setText("" + AppUtils.getDisplayAmountFormat(stockByDate.getSellAmount()));
            myViewHolder.txt_taxRate.setText("" + stockByDate.getItemTaxRate());

            // Arrow only when there are details to open
            if(stockByDate.getStockList().size()>0){
                myViewHolder.imgView_rightArrow.setVisibility(View.VISIBLE);
            } else {
                // Set in both branches because recycled cards keep their last visibility; a null
                // nested list throws here and is caught, leaving the arrow as it was.
                myViewHolder.imgView_rightArrow.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // A failure leaves fields not yet set showing a recycled card's previous values.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reportstockbydate_adapter, parent, false));
    }

    /**
     * Replaces the list by reference, so later changes to the caller's list reach this adapter and
     * show after the next notify; a null argument is ignored and the current rows stay.
     */
    public void setFilterData(ArrayList<ReportStockByDateResult.PucStockByDate> stock) {
        try {
            if(stock!=null) {
                stockList = stock;
                // A full refresh, since the new list may differ from the old one in any row and in
                // length.
                notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives the click dispatcher, which receives only this holder, a route back to the owning
         * adapter.
         */
        public final ReportStockByDate_Adapter adapter = ReportStockByDate_Adapter.this;
        public CardView cardView_Reports;
        public AppCompatTextView
                txt_productName, txt_openingStock, txt_qtyIn,txt_qtyOut,txt_balance, txt_amount,
                txt_sellAmt,txt_taxRate;
        public AppCompatImageView imgView_rightArrow;

        public MyViewHolder(View view) {
            super(view);
            try {
                imgView_rightArrow = view.findViewById(R.id.imgView_rightArrow);
                cardView_Reports = itemView.findViewById(R.id.cardView_Reports);
                txt_productName = view.findViewById(R.id.txt_productName);
                txt_openingStock = view.findViewById(R.id.txt_openingStock);
                txt_qtyIn = view.findViewById(R.id.txt_qtyIn);
                txt_qtyOut = view.findViewById(R.id.txt_qtyOut);
                txt_balance = view.findViewById(R.id.txt_balance);
                txt_amount = view.findViewById(R.id.txt_amount);
                txt_sellAmt = view.findViewById(R.id.txt_sellAmt);
                txt_taxRate = view.findViewById(R.id.txt_taxRate);
                // The whole card view is the click target, so the dispatcher gets this holder and
                // the constant 11 whether or not the arrow is shown.
                view.setOnClickListener(new SharedClickDispatcher(MyViewHolder.this, 11));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
