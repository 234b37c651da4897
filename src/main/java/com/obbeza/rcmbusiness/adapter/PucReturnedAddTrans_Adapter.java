/*
 * Lists the items added to a pending return in PucReturnDepoAddTrans_Activity.orderItemList,
 * showing name, article id, rate, quantity, reason and a line amount computed as quantity times
 * rate. The static list is shared with the activity: the adapter reads it for counts and rows and
 * also changes it, because each row's delete area removes its item from the list and notifies the
 * adapter. Deletions are therefore seen at once by anything reading the list, while code that adds
 * items has to notify the adapter itself.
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
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoAddTrans_Activity;
import com.obbeza.rcmbusiness.pojo.PucReturnAddedItem;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class PucReturnedAddTrans_Adapter extends RecyclerView.Adapter
{
    public Context context;
    public PucReturnedAddTrans_Adapter(Context context)
    {
      this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pucreturnaddtransactions_adapter, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        try
        {
            // Resolves selectableItemBackground from the stored context's theme for the card's
            // ripple, recycling the TypedArray once its single drawable has been read.
            int[] attribute = new int[]{R.attr.selectableItemBackground};
            TypedArray array = context.obtainStyledAttributes(attribute);
            Drawable backgroundDrawable = array.getDrawable(0);
            array.recycle();

            viewHolder.cardView_Reports.setForeground(backgroundDrawable);
            viewHolder.cardView_Reports.setClickable(true);

            viewHolder.txt_productName.setText("" + PucReturnDepoAddTrans_Activity.orderItemList.get(position).getItemName());
            viewHolder.txt_rate.setText("" + AppUtils.getDisplayAmountFormat(PucReturnDepoAddTrans_Activity.orderItemList.get(position).getItemRate()));
            viewHolder.txt_qty.setText("" + PucReturnDepoAddTrans_Activity.orderItemList.get(position).getItemQty());
            viewHolder.txt_articleId.setText("" + PucReturnDepoAddTrans_Activity.orderItemList.get(position).getArticleId());
            viewHolder.txt_amount.setText("" + getTotalAmount(position));
            viewHolder.txt_reason.setText("" + PucReturnDepoAddTrans_Activity.orderItemList.get(position).getItemReason());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Multiplies the item's quantity by its rate into a double and returns it through string
     * concatenation, without AppUtils formatting: quantity 3 at rate 40 gives 120.0 and the text
     * "120.0". If the lookup throws, for example on an index no longer in the list, the error is
     * printed and "0.0" is returned.
     */
    public final String getTotalAmount(int position)
    {
        double amount = 0.0;
        try
        {
            amount = (PucReturnDepoAddTrans_Activity.orderItemList.get(position).getItemQty() * PucReturnDepoAddTrans_Activity.orderItemList.get(position).getItemRate());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return "" + amount;
    }

    // Sum of quantity * rate over all added items
    private String getOrderTotalAmount()
    {
        // Accumulates over every item; if one item throws part-way, the loop stops and the sum of
        // the items before it is returned instead of 0.0.
        double amount = 0.0;
        try
        {
            for (PucReturnAddedItem item : PucReturnDepoAddTrans_Activity.orderItemList)
            {
                amount += item.getItemQty() * item.getItemRate();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return "" + amount;
    }

    @Override
    public int getItemCount()
    {
       return PucReturnDepoAddTrans_Activity.orderItemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public AppCompatTextView txt_productName, txt_rate, txt_qty, txt_articleId, txt_amount, txt_reason;
        public CardView cardView_Reports;
        public LinearLayout layout_delete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try
            {
                // If any lookup or cast fails, the catch skips the rest, including the delete
                // listener, so that row cannot be deleted.
                cardView_Reports = (CardView) itemView.findViewById(R.id.cardView_Reports);

                layout_delete = (LinearLayout) itemView.findViewById(R.id.layout_delete);

                txt_productName = (AppCompatTextView) itemView.findViewById(R.id.txt_productName);
                txt_articleId = (AppCompatTextView) itemView.findViewById(R.id.txt_articleId);
                txt_rate = (AppCompatTextView) itemView.findViewById(R.id.txt_rate);
                txt_qty = (AppCompatTextView) itemView.findViewById(R.id.txt_qty);
                txt_amount = (AppCompatTextView) itemView.findViewById(R.id.txt_amount);
                txt_reason = (AppCompatTextView) itemView.findViewById(R.id.txt_reason);

                layout_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        try
                        {
                            // Position is read at tap time, not captured at bind, because earlier
                            // deletions shift later items' indexes; NO_POSITION, returned while
                            // the holder is detached or its removal is still pending, is skipped
                            // so remove is never called with -1.
                            int position = getAdapterPosition();
                            if (position == RecyclerView.NO_POSITION)
                            {
                                return;
                            }
                            // Removing from the static list also removes the item for the
                            // activity, which reads the same list.
                            PucReturnDepoAddTrans_Activity.orderItemList.remove(position);
                            // notifyItemRemoved animates the row out, and notifyDataSetChanged
                            // then marks every row for rebinding against the shortened list.
                            notifyItemRemoved(position);
                            notifyDataSetChanged();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
