/*
 * Binds the ordered items held in the static list on Addbloc_Activity into card rows. Each row
 * shows per-unit MRP and BV, line totals, and a quantity that adds paid and discount units, all
 * derived from the item's rate, BV, item quantity and discount quantity. onCreateViewHolder
 * inflates the row, MyViewHolder wires its delete area to the listener given to the constructor,
 * and onBindViewHolder fills the texts through the four string helpers. The adapter keeps no copy
 * of the list, so each bind and count reads the shared static list directly.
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
import com.obbeza.rcmbusiness.activity.transaction.Addbloc_Activity;
import com.obbeza.rcmbusiness.interfaces.AdapterClickListener;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;

/**
 * Shows one row per entry of Addbloc_Activity.orderItemList, which also sets the row count and
 * feeds the price and BV helpers.
 */
public class BlocItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used in onBindViewHolder to resolve the selectable-background theme attribute for each card.
     */
    public Context context;
    /**
     * Receives the position of a row whose delete area is tapped; this adapter itself never
     * removes anything.
     */
    public AdapterClickListener adapterClickListener;

    public BlocItemAdapter(Context context,AdapterClickListener adapterClickListener) {
        this.context = context;
        this.adapterClickListener=adapterClickListener;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        // enclosing adapter, reachable from the shared click listener class
        public final BlocItemAdapter outerAdapter = BlocItemAdapter.this;
        public CardView cardView_Reports;
        public LinearLayout layout_delete;
        public AppCompatTextView txt_productName,txt_articleId,txt_mrp,txt_qty,txt_bv,txt_totalBv,txt_totalAmt;
        public MyViewHolder(View view) {
            super(view);
            try {
                cardView_Reports = (CardView) view.findViewById(R.id.cardView_Reports);
                layout_delete = (LinearLayout) view.findViewById(R.id.layout_delete);
                txt_productName= view.findViewById(R.id.txt_productName);
                txt_articleId= view.findViewById(R.id.txt_articleId);
                txt_mrp= view.findViewById(R.id.txt_mrp);
                txt_qty= view.findViewById(R.id.txt_qty);
                txt_bv= view.findViewById(R.id.txt_bv);
                txt_totalBv= view.findViewById(R.id.txt_totalbv);
                txt_totalAmt=view.findViewById(R.id.txt_totalAmt);
                layout_delete.setOnClickListener(v -> {
                    try {
                        // The position is read at tap time rather than bind time, so it follows
                        // rows that have shifted since they were bound.
                        adapterClickListener.onAdapterClick(getPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
            catch (Exception e){e.printStackTrace();}
        }

    }

    @Override
    public int getItemCount() {
        return Addbloc_Activity.orderItemList.size();
    }



    /**
     * Averages the paid amount over paid plus discount units: rate times item quantity, divided by
     * item quantity plus discount quantity. For example, rate 100, quantity 4 and discount 1 gives
     * 400 / 5 = 80.0, returned as "80.0". If reading the item throws, the result is "0.0".
     */
    public final String getMRP(int pos) {
        String value = "";
        double totalMrp = 0.0;
        try {
            long orderItemQty = Addbloc_Activity.orderItemList.get(pos).getItemQty();
            totalMrp = Addbloc_Activity.orderItemList.get(pos).getItemRate() * orderItemQty;
            long orderItemTotalQty = Addbloc_Activity.orderItemList.get(pos).getItemQty() + Addbloc_Activity.orderItemList.get(pos).getDiscountQty();
            // The long divisor is widened to double, so fractions survive: rate 10, quantity 2 and
            // discount 1 gives 20 / 3 ≈ 6.67, not 6.
            totalMrp = totalMrp / orderItemTotalQty;
        } catch (Exception e) {
            e.printStackTrace();
        }
        value = value + totalMrp;
        return value;
    }

    /**
     * Applies the same averaging as getMRP to BV. For example, BV 12, quantity 2 and discount 1
     * gives 24 / 3 = 8.0.
     */
    public final String getBV(int pos) {
        String value = "";
        double totalBv = 0.0;
        try {
            long orderItemQty = Addbloc_Activity.orderItemList.get(pos).getItemQty();
            totalBv = Addbloc_Activity.orderItemList.get(pos).getItemBv() * orderItemQty;
            long orderItemTotalQty = Addbloc_Activity.orderItemList.get(pos).getItemQty()+ Addbloc_Activity.orderItemList.get(pos).getDiscountQty();
            totalBv = totalBv / orderItemTotalQty;
        } catch (Exception e) {
            e.printStackTrace();
        }
        value = value + totalBv;
        return value;
    }

    /**
     * Counts only paid units, so the discount quantity adds nothing: BV 12, quantity 2 and
     * discount 1 gives "24.0".
     */
    public final String getTotalBV(int pos) {
        String value = "";
        double totalBv = 0.0;
        try {
            long orderItemQty =Addbloc_Activity.orderItemList.get(pos).getItemQty();
            totalBv = Addbloc_Activity.orderItemList.get(pos).getItemBv() * orderItemQty;
        } catch (Exception e) {
            e.printStackTrace();
        }
        value = value + totalBv;
        return value;
    }

    /**
     * Line amount is rate times paid quantity only: rate 100 and quantity 4 give "400.0" whatever
     * the discount.
     */
    public final String getTotalAmount(int pos) {
        String value = "";
        double totalMrp = 0.0;
        try {
            long orderItemQty =Addbloc_Activity.orderItemList.get(pos).getItemQty();
            totalMrp = Addbloc_Activity.orderItemList.get(pos).getItemRate() * orderItemQty;
        } catch (Exception e) {
            e.printStackTrace();
        }
        value = value + totalMrp;
        return value;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            int[] attrs = new int[]{R.attr.selectableItemBackground};
            // Reads the theme's selectable item background so the card shows touch feedback. The
            // typed array is recycled only after getDrawable has read from it.
            TypedArray typedArray = context.obtainStyledAttributes(attrs);
            Drawable selectableItemBackground = typedArray.getDrawable(0);
            typedArray.recycle();
            myViewHolder.cardView_Reports.setForeground(selectableItemBackground);
            myViewHolder.cardView_Reports.setClickable(true);
            DistributorStockOrderedItem distriOrderedItemResult= Addbloc_Activity.orderItemList.get(position);
            myViewHolder.txt_productName.setText("" + distriOrderedItemResult.getName());
            myViewHolder.txt_articleId.setText("" + distriOrderedItemResult.getArticleId());
            myViewHolder.txt_mrp.setText("" + getMRP(position));
            long totalItemQty=0;
            // The displayed quantity includes discount units, the same sum used as the divisor in
            // getMRP and getBV.
            totalItemQty=distriOrderedItemResult.getItemQty()+distriOrderedItemResult.getDiscountQty();
            myViewHolder.txt_qty.setText("" + totalItemQty);
            myViewHolder.txt_bv.setText("" + getBV(position));
            myViewHolder.txt_totalBv.setText("" + getTotalBV(position));
            myViewHolder.txt_totalAmt.setText("" + getTotalAmount(position));
            // Free items hide the delete area, so they offer no removal tap. Holders are reused,
            // so the else branch must restore VISIBLE; otherwise a recycled row could stay hidden.
            if(distriOrderedItemResult.getIsFreeItem()){
                myViewHolder.layout_delete.setVisibility(View.GONE);
            }else{
                myViewHolder.layout_delete.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e){e.printStackTrace();}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.directsellerbilldisplaywalltransordered_adapter, parent, false));
    }

}
