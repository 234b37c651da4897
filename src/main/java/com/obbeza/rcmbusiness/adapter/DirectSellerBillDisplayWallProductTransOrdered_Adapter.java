/*
 * Lists the items of the shared static order list on SaleBillDsiplayWallProductDSTrans_Activity in
 * a BaseAdapter. Each row lets the user change an item's quantity with plus, minus or by typing,
 * and tick the item. Every edit is written straight into the DistributorStockOrderedItem object
 * and is followed by the activity's static setBottomLayout, so the adapter and the activity work
 * on one list. The get helpers recompute MRP, BV and totals from that item, and isCorrectItemQty
 * checks the checkbox against the item's balance. MyViewHolder caches a row's widgets and keeps
 * its quantity watcher so the watcher can be detached when the row is reused.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDsiplayWallProductDSTrans_Activity;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class DirectSellerBillDisplayWallProductTransOrdered_Adapter extends BaseAdapter {

    /**
     * Created once in the constructor and reused by getView to inflate each new row.
     */
    public LayoutInflater inflater;
    /**
     * Used for image loading, the static setBottomLayout calls and the error toast.
     */
    public Context context;

    /**
     * Initialize Controls Global
     */
    public DirectSellerBillDisplayWallProductTransOrdered_Adapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count is the size of the activity's static list at each call, so after that list
        // changes, notifyDataSetChanged is needed for the ListView to read it again.
        return SaleBillDsiplayWallProductDSTrans_Activity.orderItemList.size();
    }

    @Override
    public Object getItem(int i) {
        return SaleBillDsiplayWallProductDSTrans_Activity.orderItemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids do not stay with an item when the list
        // changes.
        return i;
    }

    /**
     * set Data On List
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        MyViewHolder holder;
        try {
            /**
             * Here All Xml Fields
             */
            if (view == null) {

                view = inflater.inflate(R.layout.directsellerbilldisplaywallproducttransordered_adapter, viewGroup, false);
                holder = new MyViewHolder();
                CardView cardView_Reports = view.findViewById(R.id.cardView_Reports);
                holder.txt_productPlus = view.findViewById(R.id.txt_productPlus);
                holder.et_productQty = view.findViewById(R.id.et_productQty);
                holder.txt_productMinus = view.findViewById(R.id.txt_productMinus);
                holder.imageView_product = view.findViewById(R.id.imageView_product);
                holder.txt_productName = view.findViewById(R.id.txt_productName);
                holder.txt_articleId = view.findViewById(R.id.txt_articleId);
                holder.txt_balance = view.findViewById(R.id.txt_balance);
                holder.txt_mrp = view.findViewById(R.id.txt_mrp);
                holder.txt_bv = view.findViewById(R.id.txt_bv);
                holder.txt_totalBv = view.findViewById(R.id.txt_totalbv);
                holder.txt_totalAmt = view.findViewById(R.id.txt_totalAmt);
                holder.cb_itemAdd =view.findViewById(R.id.cb_itemAdd);
                view.setTag(holder); //set holder

            } else {
                holder = (MyViewHolder) view.getTag(); //get holder
            }
            DistributorStockOrderedItem itemList = SaleBillDsiplayWallProductDSTrans_Activity.orderItemList.get(position);

            // Each control carries its item in its tag, and the listeners read that tag rather
            // than a position, so a recycled row acts on the item it now shows.
            holder.txt_productPlus.setTag(itemList);
            holder.txt_productMinus.setTag(itemList);
            holder.et_productQty.setTag(itemList);
            holder.cb_itemAdd.setTag(itemList);


            /**
             * Set All data
             */
            holder.txt_articleId.setText("" + itemList.getArticleId());
            holder.txt_productName.setText("" + itemList.getName());
            holder.txt_balance.setText("" + itemList.getBalance());
            // The watcher from the previous bind must come off before the setText below; otherwise
            // setText would fire it and overwrite the item's quantity from the displayed text, and
            // watchers would pile up on the recycled box.
            if (holder.qtyWatcher != null) {
                holder.et_productQty.removeTextChangedListener(holder.qtyWatcher);
            }
            // The box shows quantity plus discount quantity, so 4 and 1 show as 5, and the cursor
            // is then placed at the end of the text.
            holder.et_productQty.setText("" + (itemList.getItemQty() + itemList.getDiscountQty()));
            holder.et_productQty.setSelection(holder.et_productQty.getText().length());
            holder.txt_mrp.setText("" + getMRP(itemList));
            holder.txt_bv.setText("" + getBV(itemList));
            holder.txt_totalBv.setText("" + getTotalBV(itemList));
            holder.txt_totalAmt.setText("" + getTotalAmount(itemList));
            holder.cb_itemAdd.setChecked(itemList.getIsChecked());

            AppUtils.loadNavigationImage(context, itemList.getItemImage(), holder.imageView_product);

            // Plus raises only the item quantity, not the discount quantity, then
            // notifyDataSetChanged rebinds the visible rows so their figures redraw.
            holder.txt_productPlus.setOnClickListener((View v) -> {
                try {
                    DistributorStockOrderedItem tag = (DistributorStockOrderedItem) v.getTag();
                    long qty = tag.getItemQty();

                    qty = qty + 1; //Increment Item Qty
                    tag.setItemQty(qty);
                    SaleBillDsiplayWallProductDSTrans_Activity.setBottomLayout(context);
                    notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });


            holder.txt_productMinus.setOnClickListener((View v) -> {
                try {
                    DistributorStockOrderedItem tag = (DistributorStockOrderedItem) v.getTag();
                    long qty = tag.getItemQty();

                    qty = qty - 1; //Decrement Item Qty
                    // Quantity never goes below zero: at 0, minus gives -1, which is stored as 0.
                    if (qty < 0) {
                        qty = 0;
                    }
                    tag.setItemQty(qty);
                    SaleBillDsiplayWallProductDSTrans_Activity.setBottomLayout(context);
                    notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });


            // A new watcher is made on every bind and kept in the holder so that the next bind can
            // remove it.
            holder.qtyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {

                        DistributorStockOrderedItem tag = (DistributorStockOrderedItem) holder.et_productQty.getTag();

                        // An empty box counts as 0. Text that is not a whole number makes
                        // parseLong throw; the catch logs it and the item keeps its old quantity.
                        if (!s.toString().isEmpty()) {
                            long qty = Long.parseLong(s.toString());
                            tag.setItemQty(qty);
                        } else {
                            tag.setItemQty(0);
                        }
                        SaleBillDsiplayWallProductDSTrans_Activity.setBottomLayout(context);
                        // Refreshing only this row's labels leaves the box being typed in
                        // untouched, while notifyDataSetChanged would rebind the row and reset its
                        // text.
                        setAdapterValues(holder, tag);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            holder.et_productQty.addTextChangedListener(holder.qtyWatcher);


            // A tick is accepted only when isCorrectItemQty passes; otherwise both the item flag
            // and the checkbox are forced back to unchecked. Unticking always clears the flag.
            holder.cb_itemAdd.setOnCheckedChangeListener((CompoundButton cB, boolean isChecked) -> {
                try {
                    DistributorStockOrderedItem tag = (DistributorStockOrderedItem) cB.getTag();

                    if (isChecked) { //check qty
                        if (isCorrectItemQty(tag)) { //Valid Qty
                            tag.setIsChecked(true);
                            holder.cb_itemAdd.setChecked(true);
                        } else {
                            tag.setIsChecked(false);
                            holder.cb_itemAdd.setChecked(false);
                        }

                    } else {
                        tag.setIsChecked(false);
                        holder.cb_itemAdd.setChecked(false);
                    }

                    SaleBillDsiplayWallProductDSTrans_Activity.setBottomLayout(context);
                    // setAdapterValues checks the quantity again and, if it is over the balance,
                    // unticks the item and shows the error toast.
                    setAdapterValues(holder, tag);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }

    /**
     * set MRP (Multiple)
     */
    public final String getMRP(DistributorStockOrderedItem item) {
        // Spreads the line's price over the free units as rate × qty ÷ (qty + discount qty). With
        // qty 4, discount 1 and rate 100 this gives 400 ÷ 5 = 80, returned as "80.0".
        double mrp = 0;
        try {

/**
 * Formula
 * MRP *qty/(qty+discQty)
 */
            {
                long qty = item.getItemQty() + item.getDiscountQty();

                // When qty plus discount is 0, the division is skipped and the plain rate is
                // shown.
                if (qty > 0) {
                    mrp = (item.getItemQty() * item.getItemRate()) / (item.getItemQty() + item.getDiscountQty());
                } else
                    mrp = item.getItemRate();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mrp + "";
    }


    /**
     * set BV (Multiple)
     */
    public final String getBV(DistributorStockOrderedItem item) {
        double bv = 0;
        try {
            /**
             * Formula
             * BV *qty/(qty+discQty)
             */
            {
                long qty = item.getItemQty() + item.getDiscountQty();

                if (qty > 0) {
                    // Same spreading as getMRP but for BV: qty 4, discount 1 and BV 25 give 100 ÷
                    // 5 = 20, and with no units the plain BV is returned.
                    bv = (item.getItemQty() * item.getItemBv()) / (item.getItemQty() + item.getDiscountQty());
                } else
                    bv = item.getItemBv();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bv + "";
    }


    /**
     * set Total Amount (Qty * MRP)
     */
    public final String getTotalAmount(DistributorStockOrderedItem item) {
        // Only the paid quantity counts, not the discount: qty 4 at rate 100 gives 400.0. Any
        // exception leaves 0, returned as "0.0".
        double total = 0;
        try {
/**
 * Formula
 * Total=Qty*MRP
 */
            total = item.getItemQty() * item.getItemRate();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return total + "";
    }


    /**
     * set Total BV (Qty * BV)
     */
    public final String getTotalBV(DistributorStockOrderedItem item) {
        // Same rule for BV: qty 4 at BV 25 gives 100.0, and discount units add nothing.
        double totalBv = 0;
        try {

/**
 * Formula
 * Total BV=Qty*BV
 */
            totalBv = item.getItemQty() * item.getItemBv();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalBv + "";
    }

    /**
     * check Item Qty condition
     *
     * @return true/false
     */
    public final boolean isCorrectItemQty(DistributorStockOrderedItem item) {
        // The quantity is valid when quantity plus discount does not exceed the balance: 4 + 1
        // passes against a balance of 5 and fails against 4. An exception returns false.
        boolean isValidQty = false;
        try {

/**
 * check Balance>=(itemQty+disQty)
 */

            if (item.getItemQty() + item.getDiscountQty() <= item.getBalance()) {
                isValidQty = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isValidQty;
    }


    /**
     * set All Values On Field
     */
    public final void setAdapterValues(MyViewHolder holder, DistributorStockOrderedItem item) {
        try {
            // Does nothing unless the item, the holder and its quantity box all exist.
            if (item != null && holder != null && holder.et_productQty != null) {
/**
 * set MRP,BV,TOTAL BV, AMT
 */
                holder.txt_mrp.setText("" + getMRP(item));
                holder.txt_bv.setText("" + getBV(item));
                holder.txt_totalBv.setText("" + getTotalBV(item));
                holder.txt_totalAmt.setText("" + getTotalAmount(item));

                // A row over its balance is unticked in both the item and the checkbox, and a
                // toast shows the error; this repeats on every keystroke while the quantity stays
                // too high.
                if (!isCorrectItemQty(item)) {

                    item.setIsChecked(false);
                    holder.cb_itemAdd.setChecked(false);

                    Toast.makeText(context, context.getResources().getString(R.string.txt_error_correct_qty), Toast.LENGTH_SHORT).show();

                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Caches one row's widgets in the view tag; qtyWatcher holds the watcher currently attached to
     * et_productQty.
     */
    public static class MyViewHolder {
        public AppCompatEditText et_productQty;
        public AppCompatTextView txt_mrp, txt_bv, txt_productName, txt_totalBv, txt_totalAmt, txt_productMinus, txt_productPlus, txt_articleId, txt_balance;
        public AppCompatImageView imageView_product;
        public AppCompatCheckBox cb_itemAdd;
        public TextWatcher qtyWatcher;
    }
}
