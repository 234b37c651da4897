/*
 * Lists the lines of an online order bill: item name, article id, rate, BV, quantity and per-line
 * totals. Rows come from the static OnlineOrderSalesBillTrans_Activity.billDetailList, so that
 * list must be filled before the RecyclerView counts items. The two total helpers multiply
 * quantity by rate or by BV and return the product as text. onBindViewHolder parses that text back
 * to a double before formatting it with AppUtils.getDisplayAmountFormat. Errors are only printed
 * to the stack trace.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesBillTrans_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class OnlineOrderSalesTransBill_Adapter extends RecyclerView.Adapter {

    public Context context;

    public OnlineOrderSalesTransBill_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The item count follows the shared list, so changes to it need a notify call on this
        // adapter before the next layout.
        return OnlineOrderSalesBillTrans_Activity.billDetailList.size();
    }

    /**
     * Returns quantity times rate as a decimal string, e.g. quantity 2 and rate 150.5 give
     * "301.0". If reading the row throws, the result stays "0.0".
     */
    public final String getTotalAmount (int position) {
        double totalAmount =0.0;
        try {
            totalAmount = OnlineOrderSalesBillTrans_Activity.billDetailList.get(position).getItemQty() *
                    OnlineOrderSalesBillTrans_Activity.billDetailList.get(position).getItemRate();
        } catch (Exception e){
            e.printStackTrace();
        }
        return ""+totalAmount;
    }

    /**
     * Works like getTotalAmount with BV in place of rate, e.g. quantity 3 and BV 12.5 give "37.5".
     */
    public final String getTotalBV (int position) {
        double totalBV =0.0;
        try {
            totalBV = OnlineOrderSalesBillTrans_Activity.billDetailList.get(position).getItemQty() *
                    OnlineOrderSalesBillTrans_Activity.billDetailList.get(position).getItemBv();
        } catch (Exception e){
            e.printStackTrace();
        }
        return ""+totalBV;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder=(MyViewHolder)holder;
        try{
            // Resolves the theme's selectableItemBackground so the card gets the standard touch
            // feedback as its foreground drawable.
            int[] attrs = new int[]{R.attr.selectableItemBackground};
            TypedArray typedArray = context.obtainStyledAttributes(attrs);
            Drawable backgroundDrawable = typedArray.getDrawable(0);
            // The drawable is read before recycle because the TypedArray must not be used once
            // recycled.
            typedArray.recycle();
            myViewHolder.cardView_Reports.setForeground(backgroundDrawable);
            // A foreground press state only appears on a clickable view, so the card is made
            // clickable here.
            myViewHolder.cardView_Reports.setClickable(true);
            myViewHolder.txt_productName.setText(""+OnlineOrderSalesBillTrans_Activity.billDetailList.get(position).getItemName());
            myViewHolder.txt_articleId.setText(""+OnlineOrderSalesBillTrans_Activity.billDetailList.get(position).getArticleId());
            myViewHolder.txt_mrp.setText(""+ AppUtils.getDisplayAmountFormat(OnlineOrderSalesBillTrans_Activity.billDetailList.get(position).getItemRate()));
            myViewHolder.txt_bv.setText(""+ AppUtils.getDisplayAmountFormat(OnlineOrderSalesBillTrans_Activity.billDetailList.get(position).getItemBv()));

            // String.valueOf lets the comparison work whatever type getItemCode returns. A row
            // whose code is 29809 shows quantity "0.0", while its totals below still use the
            // stored quantity.
            if ((String.valueOf(OnlineOrderSalesBillTrans_Activity.billDetailList.get(position).getItemCode())).equals("29809")) {
                myViewHolder.txt_qty.setText("0.0");
            } else {
                myViewHolder.txt_qty.setText(""+OnlineOrderSalesBillTrans_Activity.billDetailList.get(position).getItemQty());
            }



            // Round trip: getTotalBV yields e.g. "37.5", parseDouble turns it back into 37.5, and
            // only then is it formatted for display.
            myViewHolder.txt_totalbv.setText(""+AppUtils.getDisplayAmountFormat(Double.parseDouble(getTotalBV(position))));
            myViewHolder.txt_totalAmt.setText(""+AppUtils.getDisplayAmountFormat(Double.parseDouble(getTotalAmount(position))));
        }catch (Exception e){
            // An exception stops binding at the failing field and is only printed, so later views
            // keep their previous text.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.onlineordersalestransbill_adapter, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  {

        public AppCompatTextView txt_productName,txt_articleId,txt_mrp,txt_bv,txt_qty,txt_totalbv,txt_totalAmt;
        public CardView cardView_Reports;

        /**
         * Looks up the card and seven text views once per holder, so binding does no view
         * searches.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try{
                cardView_Reports=(CardView) itemView.findViewById(R.id.cardView_Reports);
                txt_productName=(AppCompatTextView) itemView.findViewById(R.id.txt_productName);
                txt_articleId=(AppCompatTextView) itemView.findViewById(R.id.txt_articleId);
                txt_mrp=(AppCompatTextView) itemView.findViewById(R.id.txt_mrp);
                txt_bv=(AppCompatTextView) itemView.findViewById(R.id.txt_bv);
                txt_qty=(AppCompatTextView) itemView.findViewById(R.id.txt_qty);
                txt_totalbv=(AppCompatTextView) itemView.findViewById(R.id.txt_totalbv);
                txt_totalAmt=(AppCompatTextView) itemView.findViewById(R.id.txt_totalAmt);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
