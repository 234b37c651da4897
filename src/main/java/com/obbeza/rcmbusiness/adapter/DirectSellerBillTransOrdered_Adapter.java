/*
 * RecyclerView adapter that lists the ordered items of a direct-seller sale bill, reading every
 * row from the static order and free-product lists held on SaleBillDSTrans_Activity rather than
 * from its own data. onBindViewHolder pulls per-unit MRP, quantity, BV, total BV and total amount
 * from the getBV, getMRP, getTotalAmount and getTotalBV helpers, each of which recomputes its
 * value from the shared lists for the given position and returns it as text. The activity must
 * fill those lists, and set checkBal and focbal, before the adapter is bound or notified. A row's
 * delete button reports its position back through the supplied click listener.
 */
package com.obbeza.rcmbusiness.adapter;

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
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.interfaces.AdapterClickListener;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;

import org.jetbrains.annotations.NotNull;

public class DirectSellerBillTransOrdered_Adapter extends RecyclerView.Adapter<DirectSellerBillTransOrdered_Adapter.MyViewHolder> {
    /**
     * Used only to resolve the selectableItemBackground theme attribute for the ripple foreground.
     */
    public Context context;
    /**
     * Receives the adapter position of a row whose delete button was tapped; removing the item
     * from the shared list is left to the listener.
     */
    public AdapterClickListener adapterClickListener;

    public DirectSellerBillTransOrdered_Adapter(Context context, AdapterClickListener adapterClickListener) {
        this.context = context;
        this.adapterClickListener = adapterClickListener;
    }

    @NonNull
    @NotNull
    @Override
    public DirectSellerBillTransOrdered_Adapter.MyViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new DirectSellerBillTransOrdered_Adapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.directsellerbilltransordered_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DirectSellerBillTransOrdered_Adapter.MyViewHolder holder, int position) {
        try {

            /*add ripple effect in view*/
            TypedArray array = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
            Drawable drawable = array.getDrawable(0);
            // The TypedArray is recycled once the drawable is read, because it comes from a shared
            // pool.
            array.recycle();
            holder.cardView_Reports.setForeground(drawable);
            holder.cardView_Reports.setClickable(true);
            String totalbv = "";
            String bv = "";
            DistributorStockOrderedItem orderItem = SaleBillDSTrans_Activity.orderItemList.get(position);
            /*Fill dynamic data to view*/
            final long QTY = orderItem.getItemQty() + orderItem.getDiscountQty();
            // When checkBal is "N" and the row's amount exceeds focbal, only the amount above that
            // balance earns BV at the item's bvper rate. Example: amount 500, focbal 200, bvper
            // 0.1 gives total BV 30.0, and with QTY 6 the per-unit BV is 5.0.
            if(SaleBillDSTrans_Activity.checkBal.equalsIgnoreCase("N")){
                if(Double.parseDouble(getTotalAmount(position)) > SaleBillDSTrans_Activity.focbal) {
                    totalbv = String.valueOf((Double.parseDouble(getTotalAmount(position)) -
                            SaleBillDSTrans_Activity.focbal)*orderItem.getBvper());
                    bv = String.valueOf((Double.parseDouble(totalbv)/QTY));
                }else{
                    totalbv = getTotalBV(position);
                    bv = getBV(position);
                }
            }else {
                totalbv = getTotalBV(position);
                bv = getBV(position);
            }
            holder.txt_productName.setText(""+orderItem.getName());
            holder.txt_articleId.setText(""+orderItem.getArticleId());
            holder.txt_mrp.setText(""+getMRP(position));
            holder.txt_qty.setText(""+QTY);
            holder.txt_bv.setText(""+bv);
            holder.txt_totalbv.setText(""+totalbv);
            holder.txt_totalAmt.setText(""+getTotalAmount(position));

            /*If Item is Free then hide Delete Button*/
            if(orderItem.getIsFreeItem()){
                holder.layout_delete.setVisibility(View.GONE);
            }else{
                holder.layout_delete.setVisibility(View.VISIBLE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Per-unit BV for a row. When the row's item code equals, by ==, that of the first
     * free-product entry, the net total BV from getTotalBV is divided by the paid quantity only.
     * Otherwise the row's BV is spread across paid plus discounted units, e.g. qty 3, discount 1,
     * BV 10 gives 30 over 4 units.
     */
    public final String getBV(int position){
        double BV = 0.0;
        try {
            if(SaleBillDSTrans_Activity.catfreeProductList.size() >0){
                if(SaleBillDSTrans_Activity.catfreeProductList.get(0).getItemCode()==SaleBillDSTrans_Activity.orderItemList.get(position).getItemCode()){
                    BV = Double.parseDouble(getTotalBV(position))/SaleBillDSTrans_Activity.orderItemList.get(position).getItemQty();

                }else{
                    BV = (SaleBillDSTrans_Activity.orderItemList.get(position).getItemQty() * SaleBillDSTrans_Activity.orderItemList.get(position).getItemBv())/
                            (SaleBillDSTrans_Activity.orderItemList.get(position).getItemQty()+
                                    SaleBillDSTrans_Activity.orderItemList.get(position).getDiscountQty());
                }
            }else{
                BV = (SaleBillDSTrans_Activity.orderItemList.get(position).getItemQty() * SaleBillDSTrans_Activity.orderItemList.get(position).getItemBv())/
                        (SaleBillDSTrans_Activity.orderItemList.get(position).getItemQty()+
                                SaleBillDSTrans_Activity.orderItemList.get(position).getDiscountQty());
            }
            // Negative results are floored at zero; any exception leaves the result at 0.0.
            if(BV < 0){
                BV = 0.0;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return BV+"";
    }
    /**
     * Effective MRP per unit: the paid value spread over paid plus discounted units, so qty 4 at
     * rate 100 with 1 discounted unit gives 400 over 5 units.
     */
    public final String getMRP(int position){
        double MRP = 0.0;
        try {
            MRP = (SaleBillDSTrans_Activity.orderItemList.get(position).getItemQty() * SaleBillDSTrans_Activity.orderItemList.get(position).getItemRate()) /
                    (SaleBillDSTrans_Activity.orderItemList.get(position).getItemQty()+
                            SaleBillDSTrans_Activity.orderItemList.get(position).getDiscountQty());
        }catch (Exception e){
            e.printStackTrace();
        }
        return MRP+"";
    }
    /**
     * Line amount is paid quantity times rate; discounted units add nothing. Returns "0.0" if the
     * lookup throws.
     */
    public final String getTotalAmount(int position){
        double totalAmt = 0.0;
        try {
            totalAmt = SaleBillDSTrans_Activity.orderItemList.get(position).getItemQty() * SaleBillDSTrans_Activity.orderItemList.get(position).getItemRate();
        }catch (Exception e){
            e.printStackTrace();
        }
        return totalAmt+"";
    }
    /**
     * Total BV for a row. Only the first entry of catfreeProductList is checked; when its item
     * code equals the row's, the BV of its free quantity is subtracted. Example: qty 5, BV 10,
     * free qty 2 gives 50 - 20 = 30.
     */
    public final String getTotalBV(int position){
        double totalBV = 0.0;
        double buyBv = 0;
        double freeBv = 0;
        double freeQty = 0;
        try {
            //Free product id and order product is same
            if(SaleBillDSTrans_Activity.catfreeProductList.size() >0) {
                if (SaleBillDSTrans_Activity.catfreeProductList.get(0).getItemCode() ==
                        SaleBillDSTrans_Activity.orderItemList.get(position).getItemCode()) {
                    buyBv = SaleBillDSTrans_Activity.orderItemList.get(position).getItemQty() * SaleBillDSTrans_Activity.orderItemList.get(position).getItemBv();
                    freeQty = SaleBillDSTrans_Activity.catfreeProductList.get(0).getFreeQty();
                    freeBv = SaleBillDSTrans_Activity.orderItemList.get(position).getItemBv() * freeQty;
                    totalBV = buyBv - freeBv;
                } else {
                    totalBV = SaleBillDSTrans_Activity.orderItemList.get(position).getItemQty() * SaleBillDSTrans_Activity.orderItemList.get(position).getItemBv();
                }
            }else{
                totalBV = SaleBillDSTrans_Activity.orderItemList.get(position).getItemQty() * SaleBillDSTrans_Activity.orderItemList.get(position).getItemBv();
            }
            // A free quantity larger than the ordered quantity would make the total negative, so
            // it is clamped to zero.
            if(totalBV < 0){
                totalBV = 0.0;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return totalBV+"";
    }
    @Override
    public int getItemCount() {
        // Row count tracks the shared static list, so the activity must notify the adapter after
        // changing it.
        return SaleBillDSTrans_Activity.orderItemList.size();
    }

    //Class MyViewHolder
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView_Reports;
        public AppCompatTextView txt_productName, txt_articleId, txt_mrp, txt_qty, txt_bv, txt_totalbv, txt_totalAmt;
        public LinearLayout layout_delete;

        public MyViewHolder(@NonNull @NotNull View itemView) {

            super(itemView);
            try {

                /*Cast all view from layout to this screen object*/
                cardView_Reports = (CardView) itemView.findViewById(R.id.cardView_Reports);
                layout_delete = (LinearLayout) itemView.findViewById(R.id.layout_delete);
                txt_productName = (AppCompatTextView) itemView.findViewById(R.id.txt_productName);
                txt_articleId = (AppCompatTextView) itemView.findViewById(R.id.txt_articleId);
                txt_mrp = (AppCompatTextView) itemView.findViewById(R.id.txt_mrp);
                txt_qty = (AppCompatTextView) itemView.findViewById(R.id.txt_qty);
                txt_bv = (AppCompatTextView) itemView.findViewById(R.id.txt_bv);
                txt_totalbv = (AppCompatTextView) itemView.findViewById(R.id.txt_totalbv);
                txt_totalAmt = (AppCompatTextView) itemView.findViewById(R.id.txt_totalAmt);


                // Reports the holder's current adapter position, not the position it was first
                // bound at, so taps stay correct after earlier rows are removed.
                layout_delete.setOnClickListener(view ->{
                    //Remove Item from Adapter
                    adapterClickListener.onAdapterClick(getAdapterPosition());
                });

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
