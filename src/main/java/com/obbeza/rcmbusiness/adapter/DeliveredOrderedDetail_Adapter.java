/*
 * Shows the products of one delivered order, binding each entry of the static categoryList in
 * DeliveredOrderDetail_Activity into a card row. On every bind, the theme's
 * selectableItemBackground is resolved and set as the card's foreground, and the card is made
 * clickable so touches give pressed feedback. Values are shown by plain string concatenation with
 * no amount formatting, and getItemCount reads the same static list as the bind.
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
import com.obbeza.rcmbusiness.activity.reports.DeliveredOrderDetail_Activity;
import com.obbeza.rcmbusiness.pojo.DeliveredOrderDetailResult;

public class DeliveredOrderedDetail_Adapter extends RecyclerView.Adapter{

    /**
     * Needed in onBindViewHolder to resolve the theme attribute for the card foreground.
     */
    public Context context;


    public DeliveredOrderedDetail_Adapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.delivered_order_detail_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        final MyViewHolder mHolder = (MyViewHolder) holder;

        try {

            // The attribute is resolved against the stored context's theme, so the ripple or
            // highlight matches that screen's theme.
            int[] attrs = new int[]{R.attr.selectableItemBackground};
            TypedArray typedArray = context.obtainStyledAttributes(attrs);
            Drawable backgroundDrawable = typedArray.getDrawable(0);
            // The TypedArray is recycled as soon as the drawable is read; it must not be used
            // after this call.
            typedArray.recycle();

            mHolder.cardView_Reports.setForeground(backgroundDrawable);
            // The foreground only shows pressed feedback when the card handles touches, which
            // setClickable(true) enables.
            mHolder.cardView_Reports.setClickable(true);

            // Position i indexes the static list directly; an index past its end throws, and the
            // catch below only logs.
            DeliveredOrderDetailResult.OrderList obj = DeliveredOrderDetail_Activity.categoryList.get(i);

            mHolder.txt_productName.setText(""+obj.getName());

            mHolder.txt_articleId.setText(""+obj.getArticleid());

            mHolder.txt_mrp.setText(""+obj.getItemamt());

            // Held as a long and printed as plain decimal digits, for example 3 becomes "3".
            long qty = obj.getQuantity();

            mHolder.txt_qty.setText(""+qty);

            mHolder.txt_bv.setText(""+obj.getItembv());

            mHolder.txt_totalbv.setText(""+obj.getTotalbv());

            // Shows the same getItemamt value as the MRP view above.
            mHolder.txt_totalAmt.setText(""+obj.getItemamt());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // The row count comes from the static list that onBindViewHolder indexes.
        return DeliveredOrderDetail_Activity.categoryList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final DeliveredOrderedDetail_Adapter adapter = DeliveredOrderedDetail_Adapter.this;

        public AppCompatTextView txt_productName,txt_articleId,txt_mrp,txt_qty,txt_bv,txt_totalbv,txt_totalAmt;

        public CardView cardView_Reports;

        public LinearLayout layout_delete;

        public MyViewHolder(View view) {
            super(view);

            try {

                // The card found here is the one whose foreground and clickability are set on each
                // bind.
                cardView_Reports = (CardView) view.findViewById(R.id.cardView_Reports);

                layout_delete = (LinearLayout) view.findViewById(R.id.layout_delete);

                txt_productName = (AppCompatTextView) view.findViewById(R.id.txt_productName);

                txt_articleId = (AppCompatTextView) view.findViewById(R.id.txt_articleId);

                txt_mrp = (AppCompatTextView) view.findViewById(R.id.txt_mrp);

                txt_qty = (AppCompatTextView) view.findViewById(R.id.txt_qty);

                txt_bv = (AppCompatTextView) view.findViewById(R.id.txt_bv);

                txt_totalbv = (AppCompatTextView) view.findViewById(R.id.txt_totalbv);

                txt_totalAmt = (AppCompatTextView) view.findViewById(R.id.txt_totalAmt);

                layout_delete.setOnClickListener(v -> {
                });

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
