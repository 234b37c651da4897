/*
 * Shows each line of a sale bill that is being returned and lets the user tick a line and type a
 * return quantity for it. It reads the item list, the sale master and the sale detail list from
 * static fields of the return activity. Each holder is built with its own text watcher and
 * checkbox listener, and binding points both at the row's item and holder, so edits write the
 * quantity and checked state straight into that item. After each edit or tick the code recomputes
 * the summary totals over the whole list and writes them into static text views of the same
 * activity and into the row's own totals. Only items passing checkGlobalCondition count towards
 * any total.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTrans_Activity;
import com.obbeza.rcmbusiness.pojo.SalesReturnBillDetailResult;
import com.obbeza.rcmbusiness.pojo.SalesReturnOrderedItem;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.Objects;

public class SalesReturnTransOrdered_Adapter extends RecyclerView.Adapter {

    /**
     * Kept so the watcher and listener can show a toast and load the label strings when they
     * redraw totals.
     */
    public Context context;

    // Constructor
    public SalesReturnTransOrdered_Adapter(Context context) {
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView_Reports;
        public LinearLayout layout_edit;
        public AppCompatTextView txt_productName, txt_itemQty, txt_previousReturn,
                txt_articleId, txt_itemBv, txt_itemRate, txt_totalBv, txt_totalAmt;
        public AppCompatEditText txt_returnQty;
        public AppCompatCheckBox cb_edit;

        /**
         * Each holder owns one watcher and one listener for its whole life; binding only swaps the
         * item and holder they point to, so listeners are never added twice to the same views.
         */
        public CustomTextWatcher customTextWatcher;
        public CustomCheckedChangeListener customCheckedChangeListener;

        public MyViewHolder(final View view, CustomTextWatcher customTextWatcher, CustomCheckedChangeListener customCheckedChangeListener) {
            super(view);
            // If a view id is missing, findViewById gives null and the later listener call throws;
            // the catch prints it and the holder is left without listeners.
            try {

                cardView_Reports = view.findViewById(R.id.cardView_Reports);

                layout_edit = view.findViewById(R.id.layout_edit);

                txt_productName = view.findViewById(R.id.txt_productName);
                txt_itemQty = view.findViewById(R.id.txt_itemQty);
                txt_previousReturn = view.findViewById(R.id.txt_previousReturn);
                txt_returnQty = view.findViewById(R.id.txt_returnQty);
                txt_articleId = view.findViewById(R.id.txt_articleId);
                txt_itemBv = view.findViewById(R.id.txt_itemBv);
                txt_itemRate = view.findViewById(R.id.txt_itemRate);
                txt_totalBv = view.findViewById(R.id.txt_totalBv);
                txt_totalAmt = view.findViewById(R.id.txt_totalAmt);
                cb_edit = view.findViewById(R.id.cb_edit);

                this.customTextWatcher = customTextWatcher;
                txt_returnQty.addTextChangedListener(this.customTextWatcher);

                this.customCheckedChangeListener = customCheckedChangeListener;
                cb_edit.setOnCheckedChangeListener(this.customCheckedChangeListener);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the activity's static list, so that list must be filled before the
        // adapter is attached or notified.
        return SaleBillReturnTrans_Activity.orderItemList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.salesreturntransordered_adapter, parent, false);
        // A fresh watcher and listener per holder; their item and holder fields stay null until
        // onBindViewHolder fills them.
        return new MyViewHolder(itemView, new CustomTextWatcher(), new CustomCheckedChangeListener());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            // Marked not recyclable, so RecyclerView does not hand this holder and its listeners
            // to another position.
            myViewHolder.setIsRecyclable(false);

            SalesReturnOrderedItem item = SaleBillReturnTrans_Activity.orderItemList.get(position);

            myViewHolder.cardView_Reports.setClickable(false);

            // Item and holder are set before the setChecked and setText calls below, because those
            // calls fire the listener and watcher at once and they must already refer to this row.
            myViewHolder.customTextWatcher.item = item;
            myViewHolder.customTextWatcher.holder = myViewHolder;

            myViewHolder.customCheckedChangeListener.holder = myViewHolder;
            myViewHolder.customCheckedChangeListener.item = item;

            // The edit area is hidden and the quantity locked in three cases, checked in this
            // order: the bill has a discount, the item is not returnable, or its sale line has
            // nothing left to return; otherwise the area shows and the field is editable only
            // while the item is ticked.
            if (SaleBillReturnTrans_Activity.salesMaster != null && SaleBillReturnTrans_Activity.salesMaster.getDiscount() > 0
                    && SaleBillReturnTrans_Activity.salesMaster.getDiscount() > 0) {
                myViewHolder.txt_returnQty.setEnabled(false);
                myViewHolder.txt_returnQty.setFocusableInTouchMode(false);
                myViewHolder.layout_edit.setVisibility(View.GONE);
            } else {

                if (!item.getIsReturnAble()) {
                    myViewHolder.txt_returnQty.setEnabled(false);
                    myViewHolder.txt_returnQty.setFocusableInTouchMode(false);
                    myViewHolder.layout_edit.setVisibility(View.GONE);
                } else {
                    if (isItemAlreadyReturned(item)) {
                        myViewHolder.txt_returnQty.setEnabled(false);
                        myViewHolder.txt_returnQty.setFocusableInTouchMode(false);
                        myViewHolder.layout_edit.setVisibility(View.GONE);
                    } else {
                        myViewHolder.layout_edit.setVisibility(View.VISIBLE);
                        if (item.getIsChecked()) {
                            myViewHolder.txt_returnQty.setEnabled(true);
                            myViewHolder.txt_returnQty.setFocusableInTouchMode(true);
                        } else {
                            myViewHolder.txt_returnQty.setEnabled(false);
                            myViewHolder.txt_returnQty.setFocusableInTouchMode(false);
                        }
                    }
                }
            }

            // Values are joined to an empty string so numbers become text; a null value shows as
            // "null".
            myViewHolder.txt_productName.setText("" + item.getItemName());
            myViewHolder.txt_itemQty.setText("" + item.getQty());
            myViewHolder.txt_previousReturn.setText("" + item.getPrevRetQty());
            myViewHolder.txt_articleId.setText("" + item.getArticleId());
            myViewHolder.txt_itemBv.setText("" + AppUtils.getDisplayAmountFormat(item.getBV()));
            myViewHolder.txt_itemRate.setText("" + AppUtils.getDisplayAmountFormat(item.getItemRate()));
            // setChecked can fire CustomCheckedChangeListener, which redraws the activity totals;
            // setText then fires the watcher, which writes the same quantity back to the item and
            // recomputes totals again.
            myViewHolder.cb_edit.setChecked(item.getIsChecked());
            myViewHolder.txt_returnQty.setText("" + item.getRetQty());
            // Row totals are raw double text, "0.0" when the item does not count.
            myViewHolder.txt_totalBv.setText("" + getTotalBV(item));
            myViewHolder.txt_totalAmt.setText("" + getTotalAmount(item));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // An item counts towards the return when it is checked and its return quantity is within the returnable quantity
    public final boolean checkGlobalCondition(SalesReturnOrderedItem item) {
        // Example: ticked, returnable quantity 5, return quantity 3 gives true; return quantity 0
        // or 6, or an unticked item, gives false.
        boolean is_Condition = false;
        if (item.getIsChecked() && item.getActualRetQty() > 0
                && item.getRetQty() > 0 && item.getRetQty() <= item.getActualRetQty())
            is_Condition = true;
        return is_Condition;
    }

    // True when the matching sale line has no quantity left to return
    public final boolean isItemAlreadyReturned(SalesReturnOrderedItem salesReturnOrderedItem) {

        boolean is_already_retuned = false;
        try {

            // Every sale line is scanned; a line matches on both article id and item code, and any
            // matching line with nothing pending makes the result true. No match leaves it false.
            for (SalesReturnBillDetailResult.SalesDetail salesDetail :
                    SaleBillReturnTrans_Activity.salesDetailsList) {

                if (salesReturnOrderedItem.getArticleId() == salesDetail.getArticleId()
                        && salesReturnOrderedItem.getItemCode() == salesDetail.getItemCode()) {
                    // Example: sold 4, already returned 4 gives pending 0, so the item counts as
                    // already returned; sold 4, returned 1 leaves 3 pending.
                    long pendingReturn = salesDetail.getQty() - salesDetail.getRetQty();
                    if (pendingReturn <= 0) {
                        is_already_retuned = true;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return is_already_retuned;
    }


    public class CustomTextWatcher implements TextWatcher {

        public SalesReturnOrderedItem item;
        public MyViewHolder holder;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (!editable.toString().isEmpty()) {

                    // A non-numeric or too large entry makes parseLong throw; the catch prints it
                    // and the item keeps its previous quantity and totals.
                    long retQty = Long.parseLong(editable.toString());
                    // The quantity is stored even when out of range; checkGlobalCondition then
                    // leaves this item out of every total until the value is valid.
                    item.setRetQty(retQty);
                    calculateTotal();

                    // Warns for zero on a visible ticked row, or for any value above the
                    // returnable quantity; e.g. returnable 5, typed 7 warns, typed 5 does not.
                    if ((holder.layout_edit.getVisibility() == View.VISIBLE && item.getIsChecked() && retQty <= 0)
                            || (retQty > item.getActualRetQty())) {
                        Toast.makeText(context, context.getResources().getString(R.string.txt_error_enter_return_qty),
                                Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Clearing the field counts as quantity zero, which drops the item from every
                    // total without a warning.
                    item.setRetQty(0);
                    calculateTotal();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Rewrites the four summary labels on the activity and this row's two totals; the summary
         * sums are rounded by AppUtils.getAmountRound, then parsed back to double for display
         * formatting.
         */
        private void calculateTotal() {
            try {
                SaleBillReturnTrans_Activity.txt_totalItem.setText(""
                        + context.getResources().getString(R.string.txt_return_items) + getTotalItems());
                SaleBillReturnTrans_Activity.txt_totalQty.setText("" + context.getResources().getString(R.string.txt_return_qty) + getTotalQty());
                SaleBillReturnTrans_Activity.txt_totalBVAmount.setText("" + context.getResources().getString(R.string.txt_return_bv) +
                        AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound(getTotalBVAmount()))));
                SaleBillReturnTrans_Activity.txt_totalBillAmount.setText("" + context.getResources().getString(R.string.txt_return_Amt) +
                        AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound(getTotalBillAmount()))));
                holder.txt_totalBv.setText("" + getTotalBV(item));
                holder.txt_totalAmt.setText("" + getTotalAmount(item));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sums return quantities of counted items only; e.g. counted quantities 2 and 3 plus an
     * uncounted 4 give 5.
     */
    private long getTotalQty() {
        long total_qty = 0;
        try {

            for (SalesReturnOrderedItem item1 : SaleBillReturnTrans_Activity.orderItemList) {
                if (checkGlobalCondition(item1)) {
                    total_qty = total_qty + item1.getRetQty();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total_qty;
    }

    /**
     * Counts items, not quantity: the two counted lines above give 2.
     */
    private long getTotalItems() {
        long total_items = 0;
        try {
            for (SalesReturnOrderedItem item1 : SaleBillReturnTrans_Activity.orderItemList) {
                if (checkGlobalCondition(item1)) {
                    total_items = total_items + 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total_items;
    }

    /**
     * Quantity times unit BV, e.g. 3 × 12.5 = 37.5, returned as unformatted text; an item that
     * does not count gives "0.0".
     */
    public final String getTotalBV(SalesReturnOrderedItem salesReturnOrderedItem) {
        double totalBV = 0;
        try {
            if (checkGlobalCondition(salesReturnOrderedItem)) {
                totalBV = salesReturnOrderedItem.getRetQty() * salesReturnOrderedItem.getBV();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + totalBV;
    }

    /**
     * Sums quantity × BV over counted items and returns text so the caller can round and format
     * it; an empty list gives "0.0".
     */
    public final String getTotalBVAmount() {
        double totalBvAmt = 0;
        try {
            for (SalesReturnOrderedItem item1 : SaleBillReturnTrans_Activity.orderItemList) {
                if (checkGlobalCondition(item1)) {
                    totalBvAmt = totalBvAmt + (item1.getRetQty() * item1.getBV());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + totalBvAmt;
    }

    /**
     * Quantity times unit rate for one item, e.g. 2 × 40.0 = 80.0; an item that does not count
     * gives "0.0".
     */
    public final String getTotalAmount(SalesReturnOrderedItem salesReturnOrderedItem) {
        double totalAmt = 0;
        try {
            if (checkGlobalCondition(salesReturnOrderedItem)) {
                totalAmt = salesReturnOrderedItem.getRetQty() * salesReturnOrderedItem.getItemRate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + totalAmt;
    }

    /**
     * Sums quantity × rate over counted items, the bill-value counterpart of getTotalBVAmount.
     */
    public final String getTotalBillAmount() {
        double totalAmt = 0;
        try {
            for (SalesReturnOrderedItem item1 : SaleBillReturnTrans_Activity.orderItemList) {
                if (checkGlobalCondition(item1)) {
                    totalAmt = totalAmt + (item1.getRetQty() * item1.getItemRate());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + totalAmt;
    }

    public class CustomCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        public SalesReturnOrderedItem item;
        public MyViewHolder holder;

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            try {

                // On a discounted bill, an exhausted sale line or a non-returnable item, the new
                // tick is not written to the item, so its stored checked state still decides
                // whether it counts.
                if (SaleBillReturnTrans_Activity.salesMaster != null && SaleBillReturnTrans_Activity.salesMaster.getDiscount() > 0
                        && SaleBillReturnTrans_Activity.salesMaster.getDiscount() > 0) {
                    holder.txt_returnQty.setEnabled(false);
                    holder.txt_returnQty.setFocusableInTouchMode(false);
                    holder.txt_returnQty.setSelected(false);
                    holder.layout_edit.setVisibility(View.GONE);
                } else {
                    if (isItemAlreadyReturned(item)) {
                        holder.txt_returnQty.setEnabled(false);
                        holder.txt_returnQty.setFocusableInTouchMode(false);
                        holder.txt_returnQty.setSelected(false);
                        holder.layout_edit.setVisibility(View.GONE);
                    } else {
                        if (!item.getIsReturnAble()) {
                            holder.txt_returnQty.setEnabled(false);
                            holder.txt_returnQty.setFocusableInTouchMode(false);
                            holder.txt_returnQty.setSelected(false);
                            holder.layout_edit.setVisibility(View.GONE);
                        } else {
                            // The tick is saved before the totals below because
                            // checkGlobalCondition reads it.
                            item.setIsChecked(b);
                            holder.layout_edit.setVisibility(View.VISIBLE);
                            if (item.getIsChecked()) {
                                holder.txt_returnQty.setEnabled(true);
                                holder.txt_returnQty.setFocusableInTouchMode(true);
                                holder.txt_returnQty.setSelected(true);
                                // Moves the cursor to the end of the current text; if the field
                                // has no text object, requireNonNull throws and the catch skips
                                // the totals below.
                                holder.txt_returnQty.setSelection(Objects.requireNonNull(holder.txt_returnQty.getText()).toString().length());
                            } else {
                                holder.txt_returnQty.setEnabled(false);
                                holder.txt_returnQty.setFocusableInTouchMode(false);
                                holder.txt_returnQty.setSelected(false);
                            }
                        }
                    }
                }

                // Totals are redrawn on every call, including the locked cases, so the footer
                // matches the current list.
                SaleBillReturnTrans_Activity.txt_totalItem.setText("" + context.getResources().getString(R.string.txt_return_items) + getTotalItems());
                SaleBillReturnTrans_Activity.txt_totalQty.setText("" + context.getResources().getString(R.string.txt_return_qty) + getTotalQty());
                SaleBillReturnTrans_Activity.txt_totalBVAmount.setText("" + context.getResources().getString(R.string.txt_return_bv) +
                        AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound(getTotalBVAmount()))));
                SaleBillReturnTrans_Activity.txt_totalBillAmount.setText("" + context.getResources().getString(R.string.txt_return_Amt) +
                        AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound(getTotalBillAmount()))));
                holder.txt_totalBv.setText("" + getTotalBV(item));
                holder.txt_totalAmt.setText("" + getTotalAmount(item));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
