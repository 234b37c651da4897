/*
 * Lists the items being added to a new order, each with row totals and a delete control. Rows come
 * from the static orderItemList on PucOrderDepoAddTrans_Activity, read on every count and bind.
 * Deletion is not done here: the tapped row's position is handed to the AdapterClickListener given
 * at construction. Free items show no delete control. Three helpers derive a row's box count,
 * total weight and total amount from its quantity, pack size, unit weight and rate.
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
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoAddTrans_Activity;
import com.obbeza.rcmbusiness.interfaces.AdapterClickListener;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class PucOrderedAddTrans_Adapter extends RecyclerView.Adapter {

    /**
     * Receives the adapter position of a row whose delete control was tapped.
     */
    public AdapterClickListener adapterClickListener;
    /**
     * Used while binding to resolve the theme's selectableItemBackground.
     */
    public Context context;

    public PucOrderedAddTrans_Adapter(Context mcontext,
                                        AdapterClickListener adapterClickListener) {
        this.context = mcontext;
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public int getItemCount() {
        return PucOrderDepoAddTrans_Activity.orderItemList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pucorderaddtransactions_adapter, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MyViewHolder viewHolder = (MyViewHolder) holder;
        try {


            // Resolves the theme's selectableItemBackground and sets it as the card's foreground,
            // so taps show touch feedback over the row content. recycle() releases the TypedArray
            // and has to come after getDrawable has read from it.
            int[] attrs = new int[]{R.attr.selectableItemBackground};
            TypedArray a = context.obtainStyledAttributes(attrs);
            Drawable selectableItemBackground = a.getDrawable(0);
            a.recycle();
            viewHolder.cardView_Reports.setForeground(selectableItemBackground);
            viewHolder.cardView_Reports.setClickable(true);

            viewHolder.txt_productName.setText("" + PucOrderDepoAddTrans_Activity.orderItemList.get(position).getItemName());

            viewHolder.txt_rate.setText("" + AppUtils.getDisplayAmountFormat(PucOrderDepoAddTrans_Activity.orderItemList.get(position).getItemRate()));

            viewHolder.txt_qty.setText("" + PucOrderDepoAddTrans_Activity.orderItemList.get(position).getItemQty());

            viewHolder.txt_weight.setText("" + PucOrderDepoAddTrans_Activity.orderItemList.get(position).getItemWeight());

            viewHolder.txt_qtyBox.setText("" + PucOrderDepoAddTrans_Activity.orderItemList.get(position).getDispPackSize());

            // The three totals are computed from the item's fields on each bind rather than stored
            // on the item.
            viewHolder.txt_totalWeight.setText("" + getTotalWeight(position));

            viewHolder.txt_totalAmt.setText("" + getTotalAmount(position));

            viewHolder.txt_totalBox.setText("" + getTotalBox(position));


            // Both branches set visibility because holders are recycled. A holder reused from a
            // free item would otherwise keep its delete control hidden on a normal item.
            if (PucOrderDepoAddTrans_Activity.orderItemList.get(position).getIsFreeItem()) {

                viewHolder.layout_delete.setVisibility(View.GONE);
            } else {
                viewHolder.layout_delete.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Gives the number of packs: quantity divided by display pack size, cut toward zero by the int
     * cast. With a quantity of 25 and a pack size of 12, 25 / 12 is 2, and the row shows "2". If
     * the lookup or the division throws, weight stays 0 and the result is "0".
     */
    public final String getTotalBox(int position) {
        double weight = 0, total;


        try {

            total = PucOrderDepoAddTrans_Activity.orderItemList.get(position).getItemQty() / PucOrderDepoAddTrans_Activity.orderItemList.get(position).getDispPackSize();

            weight = total;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "" + (int) weight;
    }

    /**
     * Quantity times unit weight, turned into text through Double.toString, so the result always
     * has a decimal part. For example, 3 at 0.5 gives "1.5" and 2 at 1 gives "2.0". If an
     * exception is caught, the result is "0.0".
     */
    public final String getTotalWeight(int position) {
        double weight = 0, total;

        try {
            total = PucOrderDepoAddTrans_Activity.orderItemList.get(position).getItemQty() * PucOrderDepoAddTrans_Activity.orderItemList.get(position).getItemWeight();

            weight = total;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "" + weight;

    }

    /**
     * Quantity times rate, shown raw rather than through AppUtils.getDisplayAmountFormat like the
     * rate text. For example, 4 at 12.5 gives "50.0", and a caught exception gives "0.0".
     */
    public final String getTotalAmount(int position) {
        double weight = 0, total;

        try {
            total = PucOrderDepoAddTrans_Activity.orderItemList.get(position).getItemQty() * PucOrderDepoAddTrans_Activity.orderItemList.get(position).getItemRate();
            weight = total;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "" + weight;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reference to the adapter that owns this holder, reachable from outside it.
         */
        public final PucOrderedAddTrans_Adapter adapter = PucOrderedAddTrans_Adapter.this;
        public AppCompatTextView txt_productName, txt_qty,
                txt_rate, txt_totalAmt, txt_totalWeight, txt_weight, txt_qtyBox, txt_totalBox;
        public LinearLayout layout_delete;

        public CardView cardView_Reports;

        public MyViewHolder(View view) {
            super(view);
            try {
                // Views are looked up once per inflated row. If any lookup throws, the later ones
                // and the delete listener below are skipped, and the error is only printed.
                cardView_Reports = (CardView) view.findViewById(R.id.cardView_Reports);
                layout_delete = (LinearLayout) view.findViewById(R.id.layout_delete);

                txt_productName = (AppCompatTextView) view.findViewById(R.id.txt_productName);
                AppCompatTextView txt_articleId = (AppCompatTextView) view.findViewById(R.id.txt_articleId);
                txt_rate = (AppCompatTextView) view.findViewById(R.id.txt_rate);
                txt_qty = (AppCompatTextView) view.findViewById(R.id.txt_qty);
                txt_totalWeight = (AppCompatTextView) view.findViewById(R.id.txt_totalWeight);
                txt_totalAmt = (AppCompatTextView) view.findViewById(R.id.txt_totalAmt);
                txt_weight = (AppCompatTextView) view.findViewById(R.id.txt_weight);

                txt_qtyBox = (AppCompatTextView) view.findViewById(R.id.txt_qtyBox);
                txt_totalBox = (AppCompatTextView) view.findViewById(R.id.txt_totalBox);
                // Delete click is handed to the listener with the row position
                layout_delete.setOnClickListener(v -> adapterClickListener.onAdapterClick(getAdapterPosition()));


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
