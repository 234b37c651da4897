/*
 * Lists the items of a Removebloc_Activity order in a RecyclerView, reading every row from that
 * activity's static orderItemList. The displayed quantity adds the discount quantity to the paid
 * quantity, and the per-unit rate and BV are spread across that combined quantity, while the line
 * totals count paid units only. Free items have their delete area hidden. For the other rows, a
 * tap on it reaches TransactionClickDispatcher with this holder. The shared list must be current
 * before a notify call, since count, binding and every helper index it directly.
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
import com.obbeza.rcmbusiness.activity.reports.TransactionClickDispatcher;
import com.obbeza.rcmbusiness.activity.transaction.Removebloc_Activity;
import com.obbeza.rcmbusiness.interfaces.AdapterClickListener;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;

public class RemoveBlocItemAdapter extends RecyclerView.Adapter {
    public AdapterClickListener adapterClickListener;
    public Context context;
    public RemoveBlocItemAdapter(Context context, AdapterClickListener adapterClickListener) {
        this.context = context;
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public int getItemCount() {
        // Row count tracks the shared activity list, so removals there must be followed by a
        // notify call before rows disappear.
        return Removebloc_Activity.orderItemList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            // The touch feedback drawable is resolved from the theme on every bind, and the
            // TypedArray is recycled once the drawable is taken.
            TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
            Drawable drawable = typedArray.getDrawable(0);
            typedArray.recycle();
            myViewHolder.cardView_Reports.setForeground(drawable);
            myViewHolder.cardView_Reports.setClickable(true);

            DistributorStockOrderedItem item = Removebloc_Activity.orderItemList.get(position);
            myViewHolder.txt_productName.setText(""+ item.getItemName());
            myViewHolder.txt_articleId.setText(""+ item.getArticleId());
            myViewHolder.txt_mrp.setText(""+ getMRP(position));
            // Shown quantity includes free units: 4 paid plus 1 discount shows 5.
            long totalQty = item.getItemQty() + item.getDiscountQty();
            myViewHolder.txt_qty.setText(""+ totalQty);
            myViewHolder.txt_bv.setText(""+getBV(position));
            myViewHolder.txt_totalBv.setText(""+getTotalBV(position));
            // Totals multiply by paid quantity only, so with 4 paid at rate 100 and 1 free the
            // total reads 400.0 while the unit rate shown is 80.0.
            myViewHolder.txt_totalAmt.setText(""+ getTotalAmount(position));

            // Free items cannot be deleted
            if (item.getIsFreeItem()) {
                myViewHolder.layout_delete.setVisibility(View.GONE);
            } else {
                // Reset to visible because holders are reused; a holder that last showed a free
                // item would otherwise keep its delete area hidden on a paid row.
                myViewHolder.layout_delete.setVisibility(View.VISIBLE);
            }

        }catch (Exception e){
            // On an exception the remaining views, including the delete area's visibility, keep
            // what the recycled holder last had.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.directsellerbilldisplaywalltransordered_adapter, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only this holder a route back to the owning adapter.
         */
        public final RemoveBlocItemAdapter adapter = RemoveBlocItemAdapter.this;
        public CardView cardView_Reports;

        public AppCompatTextView
                txt_productName, txt_articleId, txt_mrp, txt_qty, txt_bv, txt_totalAmt, txt_totalBv;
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
                txt_totalBv = view.findViewById(R.id.txt_totalbv);
                txt_totalAmt = view.findViewById(R.id.txt_totalAmt);
                // Registered once per holder; the dispatcher receives this holder together with
                // the constant 13 passed here.
                layout_delete.setOnClickListener(new TransactionClickDispatcher(MyViewHolder.this, 13));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Paid quantity times rate, leaving free units out; a failed lookup returns 0.0.
     */
    public final String getTotalAmount(int position) {
        double totalAmount = 0;
        try {
            totalAmount = Removebloc_Activity.orderItemList.get(position).getItemQty() *
                    Removebloc_Activity.orderItemList.get(position).getItemRate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + totalAmount;
    }

    // Rate spread over the paid and free quantity together
    public final String getMRP(int position) {
        // Works back a per-unit figure by dividing the paid value by paid plus free units, so 4 at
        // 100 with 1 free gives 400 / 5 = 80.0. Because mrp is a double the division is
        // floating-point, so zero paid and zero free units give NaN rather than an exception.
        double mrp = 0;
        try {
            mrp = Removebloc_Activity.orderItemList.get(position).getItemQty() *
                    Removebloc_Activity.orderItemList.get(position).getItemRate();
            mrp = mrp / (Removebloc_Activity.orderItemList.get(position).getItemQty() +
                    Removebloc_Activity.orderItemList.get(position).getDiscountQty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + mrp;
    }

    /**
     * The BV counterpart of getTotalAmount, again over paid units only: 4 at BV 10 gives 40.0.
     */
    public final String getTotalBV(int position) {
        double totalBV = 0;
        try {
            totalBV = Removebloc_Activity.orderItemList.get(position).getItemQty()*
                    Removebloc_Activity.orderItemList.get(position).getItemBv();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + totalBV;
    }

    // BV spread over the paid and free quantity together
    public final String getBV(int position) {
        // Same spreading as getMRP: 4 units at BV 10 with 1 free gives 40 / 5 = 8.0, and NaN when
        // both quantities are zero.
        double itemBV = 0;
        try {
            itemBV = Removebloc_Activity.orderItemList.get(position).getItemQty()*
                    Removebloc_Activity.orderItemList.get(position).getItemBv();
            itemBV = itemBV / (Removebloc_Activity.orderItemList.get(position).getItemQty()+
                    Removebloc_Activity.orderItemList.get(position).getDiscountQty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + itemBV;
    }
}
