/*
 * Shows the ordered lines of a registered buyer's sale bill in a RecyclerView. Rows come straight
 * from the static orderItemList on SaleBillRegBuyerTrans_Activity, not from a list of its own.
 * Item count, binding and the four total helpers all index that one shared list, so it must hold
 * the rows before the adapter is notified, and any add or removal shows only after a notify call.
 * Each row shows name, article id, formatted rate and BV, quantity, and two unformatted line
 * totals computed here, while the order-wide totals add the same products across the whole list.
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
import com.obbeza.rcmbusiness.activity.DeleteClickListener;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillRegBuyerTrans_Activity;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class RegisteredBuyerBillTransOrdered_Adapter  extends RecyclerView.Adapter {
    /**
     * Used on every bind to look up the selectable background drawable from this context's theme.
     */
    public Context context;
    public RegisteredBuyerBillTransOrdered_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count is the shared activity list's size at each layout pass, so the list and this
        // count change together.
        return SaleBillRegBuyerTrans_Activity.orderItemList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            // Resolves the theme's selectable item background on each bind and recycles the
            // TypedArray straight away; the drawable becomes the card's touch feedback foreground.
            TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
            Drawable drawable = typedArray.getDrawable(0);
            typedArray.recycle();
            myViewHolder.cardView_Reports.setForeground(drawable);
            myViewHolder.cardView_Reports.setClickable(true);

            // Text is built by concatenating with an empty string, so a null object from a getter
            // shows as null and numbers take Java's default form; only rate and BV pass through
            // the display amount format.
            myViewHolder.txt_productName.setText(""+ SaleBillRegBuyerTrans_Activity.orderItemList.get(position).getItemName());
            myViewHolder.txt_articleId.setText(""+ SaleBillRegBuyerTrans_Activity.orderItemList.get(position).getArticleId());
            myViewHolder.txt_mrp.setText(""+ AppUtils.getDisplayAmountFormat(SaleBillRegBuyerTrans_Activity.orderItemList.get(position).getItemRate()));
            myViewHolder.txt_qty.setText(""+ SaleBillRegBuyerTrans_Activity.orderItemList.get(position).getItemQty());
            myViewHolder.txt_bv.setText(""+ AppUtils.getDisplayAmountFormat(SaleBillRegBuyerTrans_Activity.orderItemList.get(position).getItemBv()));
            // Line totals come from the helpers below as raw double strings, e.g. quantity 3 at
            // rate 40 shows 120.0.
            myViewHolder.txt_totalbv.setText(""+getTotalBV(position));
            myViewHolder.txt_totalAmt.setText(""+ getTotalAmount(position));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.registeredbuyerbilltransordered_adapter, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only this holder a route back to the owning adapter.
         */
        public final RegisteredBuyerBillTransOrdered_Adapter adapter = RegisteredBuyerBillTransOrdered_Adapter.this;
        public CardView cardView_Reports;

        public AppCompatTextView
                txt_productName, txt_articleId, txt_mrp, txt_qty, txt_bv, txt_totalAmt, txt_totalbv;
        public LinearLayout layout_delete;

        public MyViewHolder(View view) {
            super(view);
            try {
                cardView_Reports = itemView.findViewById(R.id.cardView_Reports);
                layout_delete = view.findViewById(R.id.layout_delete);
                txt_productName = view.findViewById(R.id.txt_productName);
                txt_articleId = view.findViewById(R.id.txt_articleId);
                txt_mrp = view.findViewById(R.id.txt_mrp);
                txt_qty = view.findViewById(R.id.txt_qty);
                txt_bv = view.findViewById(R.id.txt_bv);
                txt_totalbv = view.findViewById(R.id.txt_totalbv);
                txt_totalAmt = view.findViewById(R.id.txt_totalAmt);

                // The listener is built once per holder when it is inflated, not on each bind, and
                // is given the holder rather than a position.
                layout_delete.setOnClickListener(new DeleteClickListener(MyViewHolder.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Multiplies quantity by rate for one row and turns the double into text; if the lookup
     * throws, for example for a position past the list end, the result stays 0 and returns as 0.0.
     */
    public final String getTotalAmount(int position) {
        double totalAmount = 0;
        try {
            totalAmount = SaleBillRegBuyerTrans_Activity.orderItemList.get(position).getItemQty() *
                    SaleBillRegBuyerTrans_Activity.orderItemList.get(position).getItemRate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + totalAmount;
    }

    /**
     * Same scheme as getTotalAmount with BV in place of rate: quantity 2 at BV 12.5 gives 25.0.
     */
    public final String getTotalBV(int position) {
        double totalBV = 0;
        try {
            totalBV = SaleBillRegBuyerTrans_Activity.orderItemList.get(position).getItemQty()*
                    SaleBillRegBuyerTrans_Activity.orderItemList.get(position).getItemBv();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + totalBV;
    }

    // Sum of quantity x BV over every ordered item
    public String getOrderTotalBV() {
        // An empty list returns 0.0, and an exception partway through returns the sum of the items
        // already added.
        double totalBV = 0;
        try {
            for (DistributorStockOrderedItem item : SaleBillRegBuyerTrans_Activity.orderItemList) {
                totalBV += item.getItemQty() * item.getItemBv();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + totalBV;
    }

    // Sum of quantity x rate over every ordered item
    public String getOrderTotalAmount() {
        // Items are added in list order as in getOrderTotalBV, so quantities 2 and 3 at rates 10
        // and 20 give 80.0.
        double totalAmount = 0;
        try {
            for (DistributorStockOrderedItem item : SaleBillRegBuyerTrans_Activity.orderItemList) {
                totalAmount += item.getItemQty() * item.getItemRate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + totalAmount;
    }
}
