/*
 * Lists the items of an existing order under edit and lets rows be removed without taking them out
 * of the list. Removing a row sets its status to "D" in the static orderItemList on
 * PucOrderDepoEditTrans_Activity. getItemCount still counts every entry, and binding collapses
 * marked rows, so adapter positions stay equal to list indexes. After each removal the holder's
 * click handler redraws the list. It then writes the item count, quantity and amount totals into
 * static text views on that activity; the three summing methods compute these over unmarked items.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoEditTrans_Activity;
import com.obbeza.rcmbusiness.pojo.PucOrderEditedItem;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class PucOrderedEditTrans_Adapter extends RecyclerView.Adapter {


    /**
     * Needed while binding to resolve the theme's selectableItemBackground.
     */
    public Context context;

    public PucOrderedEditTrans_Adapter(Context mcontext) {
        this.context = mcontext;

    }

    // Number of items not marked as deleted
    public int getTotalItemCount() {
        // The status comparison ignores case, so "d" also counts as deleted. A null status throws
        // inside the loop, and the catch then returns the count reached so far.
        int count = 0;
        try {
            for (PucOrderEditedItem.OrderedItem item : PucOrderDepoEditTrans_Activity.orderItemList) {
                if (!item.getStatusCheck().equalsIgnoreCase("D")) {
                    count++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    // Sum of quantities of items not marked as deleted
    public String getTotalQty() {
        // The sum comes back through Double.toString. Quantities 2 and 3 give "5.0", and an empty
        // list gives "0.0".
        double qty = 0;
        try {
            for (PucOrderEditedItem.OrderedItem item : PucOrderDepoEditTrans_Activity.orderItemList) {
                if (!item.getStatusCheck().equalsIgnoreCase("D")) {
                    qty += (double) item.getQty();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + qty;
    }

    // Sum of amounts of items not marked as deleted
    public String getTotalAmt() {
        // Sums quantity times rate over kept items: 2 at 10 plus 1 at 5.5 gives "25.5". Unlike the
        // row rate text, this total does not pass through AppUtils.getDisplayAmountFormat.
        double amount = 0;
        try {
            for (PucOrderEditedItem.OrderedItem item : PucOrderDepoEditTrans_Activity.orderItemList) {
                if (!item.getStatusCheck().equalsIgnoreCase("D")) {
                    amount += item.getQty() * item.getRate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + amount;
    }

    @Override
    public int getItemCount() {
        // Rows marked "D" are included in the count and hidden at bind time instead. This keeps
        // each position equal to its index in orderItemList, which the delete handler relies on.
        return PucOrderDepoEditTrans_Activity.orderItemList.size();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pucorderedittransactions_adapter, parent, false);

        return new MyViewHolder(itemView);

    }


    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MyViewHolder viewHolder = (MyViewHolder) holder;
        try {

            // Both branches reset visibility and layout params because holders are recycled.
            // Without that, a holder last bound to a deleted row would stay collapsed and hidden
            // when reused for a kept one.
            if (!PucOrderDepoEditTrans_Activity.orderItemList.get(position).getStatusCheck().equalsIgnoreCase("D")) {
                viewHolder.cardView_Reports.setVisibility(View.VISIBLE);
                viewHolder.cardView_Reports.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                int[] attrs = new int[]{ R.attr.selectableItemBackground };
                TypedArray a = context.obtainStyledAttributes(attrs);
                Drawable selectableItemBackground = a.getDrawable(0);
                a.recycle();
                viewHolder.cardView_Reports.setForeground(selectableItemBackground);
                viewHolder.cardView_Reports.setClickable(true);
                viewHolder.txt_productName.setText("" + PucOrderDepoEditTrans_Activity.orderItemList.get(position).getItemName());

                viewHolder.txt_rate.setText("" + AppUtils.getDisplayAmountFormat(PucOrderDepoEditTrans_Activity.orderItemList.get(position).getRate()));

                viewHolder.txt_qty.setText("" + PucOrderDepoEditTrans_Activity.orderItemList.get(position).getQty());

                viewHolder.txt_totalWeight.setText("" + getTotalWeight(position));

                viewHolder.txt_totalAmt.setText("" + getTotalAmount(position));
            } else {
                // A deleted row is given a height of 1 and hidden, so it takes no visible space
                // but still holds its position.
                viewHolder.cardView_Reports.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                viewHolder.cardView_Reports.setVisibility(View.GONE);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }



    public final String getTotalWeight(int position) {
        double weight = 0, total;

        try {
            // Quantity times unit weight as double text; for example, 3 at 0.5 gives "1.5". If the
            // lookup throws, the result is "0.0".
            total = PucOrderDepoEditTrans_Activity.orderItemList.get(position).getQty() * PucOrderDepoEditTrans_Activity.orderItemList.get(position).getWeight();

            weight = total;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "" + weight;
    }

    public final String getTotalAmount(int position) {
        double weight = 0, total;

        try {
            // Quantity times rate, shown raw; for example, 4 at 2.5 gives "10.0". If an exception
            // is caught, the result is "0.0".
            total = PucOrderDepoEditTrans_Activity.orderItemList.get(position).getQty() * PucOrderDepoEditTrans_Activity.orderItemList.get(position).getRate();
            weight = total;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "" + weight;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reference to the adapter that owns this holder.
         */
        public final PucOrderedEditTrans_Adapter adapter = PucOrderedEditTrans_Adapter.this;
        public AppCompatTextView txt_productName, txt_qty,
                txt_rate, txt_totalAmt,txt_totalWeight;
        public LinearLayout layout_delete;

        public CardView cardView_Reports;

        public MyViewHolder(View view) {
            super(view);
            try {
                // Views are looked up once per inflated row. If one lookup throws, the remaining
                // fields and the delete listener are left unset.
                cardView_Reports = (CardView) view.findViewById(R.id.cardView_Reports);
                layout_delete = (LinearLayout) view.findViewById(R.id.layout_delete);

                txt_productName = (AppCompatTextView) view.findViewById(R.id.txt_productName);
                AppCompatTextView txt_articleId = (AppCompatTextView) view.findViewById(R.id.txt_articleId);
                txt_rate = (AppCompatTextView) view.findViewById(R.id.txt_rate);
                txt_qty = (AppCompatTextView) view.findViewById(R.id.txt_qty);
                txt_totalWeight = (AppCompatTextView) view.findViewById(R.id.txt_totalWeight);
                txt_totalAmt = (AppCompatTextView) view.findViewById(R.id.txt_totalAmt);
                // Marks the row as deleted and refreshes the totals
                layout_delete.setOnClickListener(v -> {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // points at the row as currently shown.
                    PucOrderDepoEditTrans_Activity.orderItemList.get(getAdapterPosition()).setStatusCheck("D");
                    // The whole list is redrawn so the marked row collapses. The totals are
                    // recomputed afterwards from the updated statuses, which is why these steps
                    // come after setStatusCheck.
                    notifyDataSetChanged();
                    PucOrderDepoEditTrans_Activity.txt_totalItem.setText("" + getTotalItemCount());
                    PucOrderDepoEditTrans_Activity.txt_totalQty.setText(getTotalQty());
                    PucOrderDepoEditTrans_Activity.txt_totalBillAmount.setText(getTotalAmt());
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
