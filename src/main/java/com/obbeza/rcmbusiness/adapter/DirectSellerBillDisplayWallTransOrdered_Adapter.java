/*
 * Shows the ordered items from the static orderItemList on SaleBillDisplayWallDSTrans_Activity as
 * read-only RecyclerView rows. Each row has the item's name, article id, per-unit MRP and BV,
 * total quantity and totals. The only action is the delete area, whose click passes the row's
 * adapter position to the AdapterClickListener given at construction; this adapter never changes
 * the list itself. Free items hide the delete area. The get helpers look up the item by position
 * on each call, so they read the list as it is at bind time.
 */
package com.obbeza.rcmbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;
import com.obbeza.rcmbusiness.interfaces.AdapterClickListener;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;

public class DirectSellerBillDisplayWallTransOrdered_Adapter extends RecyclerView.Adapter {

    /**
     * May be null, in which case delete clicks are ignored.
     */
    public AdapterClickListener adapterClickListener;
    public Context context;

    public DirectSellerBillDisplayWallTransOrdered_Adapter(Context context, AdapterClickListener adapterClickListener) {
        this.context = context;
        this.adapterClickListener = adapterClickListener;
    }

    /**
     * create View Holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.directsellerbilldisplaywalltransordered_adapter, parent, false));
    }


    /**
     * get Total Item Count
     *
     * @return Itemlength
     */
    @Override
    public int getItemCount() {
        // The row count follows the shared static list directly, so it changes as soon as the
        // activity changes that list.
        return SaleBillDisplayWallDSTrans_Activity.orderItemList.size();
    }


    /**
     * set Data On Row
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, @SuppressLint("RecyclerView") int position) {

        MyViewHolder holder = (MyViewHolder) holder1;
        try {

            /**
             * Add Ripple Effect
             */
            int[] attrs = {R.attr.selectableItemBackground};
            TypedArray typedArray = context.obtainStyledAttributes(attrs);
            Drawable drawable = typedArray.getDrawable(0);
            typedArray.recycle();
            holder.cardView_Reports.setForeground(drawable);
            holder.cardView_Reports.setClickable(true);


            DistributorStockOrderedItem item = SaleBillDisplayWallDSTrans_Activity.orderItemList.get(position);

            holder.txt_productName.setText("" + item.getName());
            holder.txt_articleId.setText("" + item.getArticleId());
            holder.txt_mrp.setText("" + getMRP(position));
            // The quantity shown includes free units: 4 paid plus 1 discount shows 5.
            long qty = item.getItemQty() + item.getDiscountQty();
            holder.txt_qty.setText("" + qty);
            holder.txt_bv.setText("" + getBV(position));
            holder.txt_totalBv.setText("" + getTotalBV(position));
            holder.txt_totalAmt.setText("" + getTotalAmount(position));


            // Both branches set visibility because holders are recycled, so the listener is
            // reached only for rows that are not free items.
            if (item.getIsFreeItem()) {
                holder.layout_delete.setVisibility(View.GONE); //gone
            } else {
                holder.layout_delete.setVisibility(View.VISIBLE); //visible
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final DirectSellerBillDisplayWallTransOrdered_Adapter adapter = DirectSellerBillDisplayWallTransOrdered_Adapter.this;
        public AppCompatTextView txt_productName, txt_articleId, txt_mrp, txt_qty, txt_bv, txt_totalBv, txt_totalAmt;
        public CardView cardView_Reports;
        public LinearLayout layout_delete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {

                cardView_Reports = itemView.findViewById(R.id.cardView_Reports);
                layout_delete = itemView.findViewById(R.id.layout_delete);
                txt_productName = itemView.findViewById(R.id.txt_productName);
                txt_articleId = itemView.findViewById(R.id.txt_articleId);
                txt_mrp = itemView.findViewById(R.id.txt_mrp);
                txt_qty = itemView.findViewById(R.id.txt_qty);
                txt_bv = itemView.findViewById(R.id.txt_bv);
                txt_totalBv = itemView.findViewById(R.id.txt_totalbv);
                txt_totalAmt = itemView.findViewById(R.id.txt_totalAmt);

                // The listener is set once per holder and reads getAdapterPosition at click time,
                // so it reports the row's current position, or RecyclerView.NO_POSITION (-1) while
                // the row has none.
                layout_delete.setOnClickListener((View view) -> {
                    try {
                        int position = getAdapterPosition(); //get Clicked Position

                        if (adapterClickListener != null) {
                            adapterClickListener.onAdapterClick(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * set MRP (Multiple)
     */
    public final String getMRP(int position) {
        // Per-unit MRP is spread across free units as rate × qty ÷ (qty + discount), so 4, 1 and
        // 100 give 80.0. qty is read as a double so the division keeps fractions: 1, 2 and 100
        // give 33.333333333333336. With no units at all it is 0.0 ÷ 0, which yields NaN.
        double mrp = 0;
        try {
/**
 * Formula
 * MRP *qty/(qty+discQty)
 */
            double qty = SaleBillDisplayWallDSTrans_Activity.orderItemList.get(position).getItemQty();
            mrp = qty * SaleBillDisplayWallDSTrans_Activity.orderItemList.get(position).getItemRate();
            mrp = mrp / (SaleBillDisplayWallDSTrans_Activity.orderItemList.get(position).getItemQty() + SaleBillDisplayWallDSTrans_Activity.orderItemList.get(position).getDiscountQty());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mrp + "";
    }


    /**
     * set BV (Multiple)
     */
    public final String getBV(int position) {
        // Same spreading for BV: qty 4, discount 1 and BV 25 give 20.0.
        double bv = 0;
        try {

/**
 * Formula
 * BV *qty/(qty+discQty)
 */
            double qty = SaleBillDisplayWallDSTrans_Activity.orderItemList.get(position).getItemQty();
            bv = qty * SaleBillDisplayWallDSTrans_Activity.orderItemList.get(position).getItemBv();
            bv = bv / (SaleBillDisplayWallDSTrans_Activity.orderItemList.get(position).getItemQty() + SaleBillDisplayWallDSTrans_Activity.orderItemList.get(position).getDiscountQty());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bv + "";
    }


    /**
     * set Total Amount (Qty * MRP)
     */
    public final String getTotalAmount(int position) {
        // Counts only the paid quantity: 4 at rate 100 gives 400.0. An out-of-range position is
        // caught and gives "0.0".
        double total = 0;
        try {

/**
 * Formula
 * Total=Qty*MRP
 */
            total = SaleBillDisplayWallDSTrans_Activity.orderItemList.get(position).getItemQty() * SaleBillDisplayWallDSTrans_Activity.orderItemList.get(position).getItemRate();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return total + "";
    }


    /**
     * set Total BV (Qty * BV)
     */
    public final String getTotalBV(int position) {
        // Paid quantity times BV, for example 4 × 25 = 100.0; free units add nothing.
        double totalBv = 0;
        try {


/**
 * Formula
 * Total BV=Qty*BV
 */
            totalBv = SaleBillDisplayWallDSTrans_Activity.orderItemList.get(position).getItemQty() * SaleBillDisplayWallDSTrans_Activity.orderItemList.get(position).getItemBv();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalBv + "";
    }


}
