/*
 * Shows the items in the static SaleBillCustomBillTrans_Activity.orderItemList as RecyclerView
 * cards, one per item, with name, article id, rate, quantity, BV and two per-line totals. The
 * adapter holds no list of its own: the count, each bind and the two list-wide sums read that
 * shared list every time they are called. The owner of the list must therefore notify the adapter
 * after changing it.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillCustomBillTrans_Activity;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class CustomBillTransOrdered_Adapter extends RecyclerView.Adapter {

    /**
     * Used both for the alert dialogs and for resolving the theme attribute in onBindViewHolder.
     */
    public Context context;

    public CustomBillTransOrdered_Adapter(Context context) {
        this.context=context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing adapter instance to anything holding the view holder.
         */
        public final CustomBillTransOrdered_Adapter adapter = CustomBillTransOrdered_Adapter.this;
        public CardView cardView_Reports;
        public AppCompatTextView txt_productName,txt_articleId,txt_mrp,txt_bv,txt_qty,txt_totalbv,txt_totalAmt;
        public LinearLayout layout_delete;

        public MyViewHolder(View view) {
            super(view);
            try{
                cardView_Reports = view.findViewById(R.id.cardView_Reports);
                layout_delete=view.findViewById(R.id.layout_delete);
                txt_productName = view.findViewById(R.id.txt_productName);
                txt_articleId = view.findViewById(R.id.txt_articleId);
                txt_mrp = view.findViewById(R.id.txt_mrp);
                txt_qty = view.findViewById(R.id.txt_qty);
                txt_bv = view.findViewById(R.id.txt_bv);
                txt_totalbv = view.findViewById(R.id.txt_totalbv);
                txt_totalAmt = view.findViewById(R.id.txt_totalAmt);

                // Tapping delete never removes an item; it only shows a warning, whose message
                // depends on whether the order list has any items.
                layout_delete.setOnClickListener(v -> {
                    try {
                        if (SaleBillCustomBillTrans_Activity.orderItemList.size() > 0) {
                            AppUtils.alertDialog(context, context.getString(R.string.delete_one_product_msg));
                        } else {
                            AppUtils.alertDialog(context, context.getString(R.string.no_info_delete_msg));
                        }
                    }catch(Exception e) {
                        e.printStackTrace();
                    }
                });
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sums quantity × BV over every order item. Items with (qty 2, BV 10.5) and (qty 1, BV 4) give
     * "25.0", unformatted. If an item fails partway, the sum reached so far is returned.
     */
    public String getGrandPriceSum() {
        double total=0;
        try {
            for (DistributorStockOrderedItem item : SaleBillCustomBillTrans_Activity.orderItemList) {
                total+=item.getItemQty()*item.getItemBv();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return ""+total;
    }

    /**
     * Same loop using the rate: (qty 2, rate 50) and (qty 1, rate 20) give "120.0".
     */
    public String getSaleRateSum() {
        double total=0;
        try {
            for (DistributorStockOrderedItem item : SaleBillCustomBillTrans_Activity.orderItemList) {
                total+=item.getItemQty()*item.getItemRate();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return ""+total;
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list. Without a notify after a change, RecyclerView's item
        // count and its bound cards disagree.
        return SaleBillCustomBillTrans_Activity.orderItemList.size();
    }

    /**
     * Returns "0.0" rather than throwing when the position is out of range, because the catch
     * leaves total at 0. Quantity 3 at rate 12.5 gives "37.5".
     */
    public final String getTotalAmount(int position) {
        double total=0;
        try {
            total=SaleBillCustomBillTrans_Activity.orderItemList.get(position).getItemQty()*SaleBillCustomBillTrans_Activity.orderItemList.get(position).getItemRate();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return ""+total;
    }

    /**
     * Same pattern for quantity × BV, also returning "0.0" on failure.
     */
    public final String getTotalBV(int position) {
        double totBv=0;
        try {
            totBv = SaleBillCustomBillTrans_Activity.orderItemList.get(position).getItemQty() * SaleBillCustomBillTrans_Activity.orderItemList.get(position).getItemBv();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return ""+totBv;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        try{
            // Resolves selectableItemBackground from the context's theme and sets it as the card
            // foreground for press feedback. The TypedArray is recycled right after reading, as
            // the platform requires. setClickable lets the pressed state show, since no click
            // listener is set on the card here.
            int[] attrs = new int[] { R.attr.selectableItemBackground };
            TypedArray typedArray = context.obtainStyledAttributes(attrs);
            Drawable drawable = typedArray.getDrawable(0);
            typedArray.recycle();
            ((myHolder).cardView_Reports).setForeground(drawable);
            ((myHolder).cardView_Reports).setClickable(true);

            myHolder.txt_productName.setText(""+SaleBillCustomBillTrans_Activity.orderItemList.get(position).getItemName());
            myHolder.txt_articleId.setText(""+SaleBillCustomBillTrans_Activity.orderItemList.get(position).getArticleId());
            // Rate and BV go through AppUtils.getDisplayAmountFormat, while the two totals below
            // show the raw double text, such as "37.5".
            myHolder.txt_mrp.setText(""+AppUtils.getDisplayAmountFormat(SaleBillCustomBillTrans_Activity.orderItemList.get(position).getItemRate()));
            myHolder.txt_qty.setText(""+SaleBillCustomBillTrans_Activity.orderItemList.get(position).getItemQty());
            myHolder.txt_bv.setText(""+AppUtils.getDisplayAmountFormat(SaleBillCustomBillTrans_Activity.orderItemList.get(position).getItemBv()));
            myHolder.txt_totalbv.setText(""+getTotalBV(position));
            myHolder.txt_totalAmt.setText(""+getTotalAmount(position));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds item views itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.registeredbuyerbilltransordered_adapter,parent,false);
        return new MyViewHolder(view);
    }
}
