/*
 * Each entry of the report activity's static keyDataList is shown as one card, and the activity's
 * static keyList decides which fields appear and what they are labelled. Entry 0 of keyList names
 * the field used as the card title. The remaining keys are laid out two per row across up to ten
 * paired rows, plus one single row for an odd leftover key. The view holder decides which rows are
 * visible only once, when it is created, from the size of keyList at that moment. Binding then
 * reads those visibility flags to decide which keys to fill in, so a holder created before keyList
 * changes keeps the row count of the old list.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.ProductPriceListReport_Activity;

/**
 * An untyped adapter whose holders are always MyViewHolder. It has no list of its own: both item
 * count and cell contents are read from static fields of ProductPriceListReport_Activity on every
 * call.
 */
public class ProductPriceListReport_Adapter extends RecyclerView.Adapter {

    /**
     * Holds the eleven row layouts, the title, and twenty-one label/value text pairs found in the
     * inflated dynamicreport_adapter item view. It also fixes which rows this holder will ever
     * show.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * layout_1 to layout_10 each carry two key/value pairs: row k holds txt_text/txt_value
         * 2k-1 and 2k. layout_11 carries the single leftover key in txt_text21/txt_value21.
         */
        public LinearLayout layout_1, layout_2, layout_3, layout_4, layout_5, layout_6,
                layout_7, layout_8, layout_9, layout_10, layout_11;
        /**
         * txt_textN shows a key name taken straight from keyList, used as the label for the value
         * beside it.
         */
        public AppCompatTextView txt_title, txt_text1, txt_text2, txt_text3,
                txt_text4, txt_text5, txt_text6, txt_text7, txt_text8,
                txt_text9, txt_text10, txt_text11, txt_text12, txt_text13,
                txt_text14, txt_text15, txt_text16, txt_text17, txt_text18,
                txt_text19, txt_text20, txt_text21;

        /**
         * txt_valueN shows the bound entry's value for the key in txt_textN. For N from 1 to 20
         * that key is keyList index N. txt_value21 always takes the last key in keyList.
         */
        public AppCompatTextView txt_value1, txt_value2, txt_value3,
                txt_value4, txt_value5, txt_value6, txt_value7, txt_value8,
                txt_value9, txt_value10, txt_value11, txt_value12, txt_value13,
                txt_value14, txt_value15, txt_value16, txt_value17, txt_value18,
                txt_value19, txt_value20, txt_value21;

        /**
         * Looks up every view, then switches rows to VISIBLE by the count of non-title keys; it
         * never hides a row. If an exception is thrown anywhere in the block, it is printed and
         * the remaining lookups or visibility changes are skipped.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            try {
                layout_1 = itemView.findViewById(R.id.layout_1);
                layout_2 = itemView.findViewById(R.id.layout_2);
                layout_3 = itemView.findViewById(R.id.layout_3);
                layout_4 = itemView.findViewById(R.id.layout_4);
                layout_5 = itemView.findViewById(R.id.layout_5);
                layout_6 = itemView.findViewById(R.id.layout_6);
                layout_7 = itemView.findViewById(R.id.layout_7);
                layout_8 = itemView.findViewById(R.id.layout_8);
                layout_9 = itemView.findViewById(R.id.layout_9);
                layout_10 = itemView.findViewById(R.id.layout_10);
                layout_11 = itemView.findViewById(R.id.layout_11);

                txt_title = itemView.findViewById(R.id.txt_title);

                txt_text1 = itemView.findViewById(R.id.txt_text1);
                txt_text2 = itemView.findViewById(R.id.txt_text2);
                txt_text3 = itemView.findViewById(R.id.txt_text3);
                txt_text4 = itemView.findViewById(R.id.txt_text4);
                txt_text5 = itemView.findViewById(R.id.txt_text5);
                txt_text6 = itemView.findViewById(R.id.txt_text6);
                txt_text7 = itemView.findViewById(R.id.txt_text7);
                txt_text8 = itemView.findViewById(R.id.txt_text8);
                txt_text9 = itemView.findViewById(R.id.txt_text9);
                txt_text10 = itemView.findViewById(R.id.txt_text10);
                txt_text11 = itemView.findViewById(R.id.txt_text11);
                txt_text12 = itemView.findViewById(R.id.txt_text12);
                txt_text13 = itemView.findViewById(R.id.txt_text13);
                txt_text14 = itemView.findViewById(R.id.txt_text14);
                txt_text15 = itemView.findViewById(R.id.txt_text15);
                txt_text16 = itemView.findViewById(R.id.txt_text16);
                txt_text17 = itemView.findViewById(R.id.txt_text17);
                txt_text18 = itemView.findViewById(R.id.txt_text18);
                txt_text19 = itemView.findViewById(R.id.txt_text19);
                txt_text20 = itemView.findViewById(R.id.txt_text20);
                txt_text21 = itemView.findViewById(R.id.txt_text21);

                txt_value1 = itemView.findViewById(R.id.txt_value1);
                txt_value2 = itemView.findViewById(R.id.txt_value2);
                txt_value3 = itemView.findViewById(R.id.txt_value3);
                txt_value4 = itemView.findViewById(R.id.txt_value4);
                txt_value5 = itemView.findViewById(R.id.txt_value5);
                txt_value6 = itemView.findViewById(R.id.txt_value6);
                txt_value7 = itemView.findViewById(R.id.txt_value7);
                txt_value8 = itemView.findViewById(R.id.txt_value8);
                txt_value9 = itemView.findViewById(R.id.txt_value9);
                txt_value10 = itemView.findViewById(R.id.txt_value10);
                txt_value11 = itemView.findViewById(R.id.txt_value11);
                txt_value12 = itemView.findViewById(R.id.txt_value12);
                txt_value13 = itemView.findViewById(R.id.txt_value13);
                txt_value14 = itemView.findViewById(R.id.txt_value14);
                txt_value15 = itemView.findViewById(R.id.txt_value15);
                txt_value16 = itemView.findViewById(R.id.txt_value16);
                txt_value17 = itemView.findViewById(R.id.txt_value17);
                txt_value18 = itemView.findViewById(R.id.txt_value18);
                txt_value19 = itemView.findViewById(R.id.txt_value19);
                txt_value20 = itemView.findViewById(R.id.txt_value20);
                txt_value21 = itemView.findViewById(R.id.txt_value21);

                // The first key is the title; the remaining keys fill rows of two, an odd leftover goes in the last row
                int keysSize = ProductPriceListReport_Activity.keyList.size() - 1;
                // Java's % keeps the sign of the dividend. So an empty keyList (keysSize -1) gives
                // remainder -1, which still passes the != 0 test below and shows layout_11.
                int remainder = keysSize % 2;
                // Example: a keyList of 6 keys gives keysSize 5, noOfCards 2 and remainder 1. Then
                // layout_1 (keys 1-2), layout_2 (keys 3-4) and layout_11 (key 5) are shown.
                int noOfCards = keysSize / 2;

                // Only ten paired layouts exist, so iterations past x = 10 match no branch and
                // their pairs get no row. With 24 keys, for example, noOfCards is 11: keys 21 and
                // 22 are not shown, but layout_11 still shows key 23 because the count is odd.
                for (int x = 1; x <= noOfCards; x++) {
                    if (x == 1) {
                        layout_1.setVisibility(View.VISIBLE);
                    } else if (x == 2) {
                        layout_2.setVisibility(View.VISIBLE);
                    } else if (x == 3) {
                        layout_3.setVisibility(View.VISIBLE);
                    } else if (x == 4) {
                        layout_4.setVisibility(View.VISIBLE);
                    } else if (x == 5) {
                        layout_5.setVisibility(View.VISIBLE);
                    } else if (x == 6) {
                        layout_6.setVisibility(View.VISIBLE);
                    } else if (x == 7) {
                        layout_7.setVisibility(View.VISIBLE);
                    } else if (x == 8) {
                        layout_8.setVisibility(View.VISIBLE);
                    } else if (x == 9) {
                        layout_9.setVisibility(View.VISIBLE);
                    } else if (x == 10) {
                        layout_10.setVisibility(View.VISIBLE);
                    }
                }
                // The odd key left after pairing gets the single-pair row. Binding fills it from
                // the last keyList entry, not from a fixed index.
                if (remainder != 0) {
                    layout_11.setVisibility(View.VISIBLE);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public ProductPriceListReport_Adapter(Context context) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // Every holder inflates the same item layout. attachToRoot is false because the
        // RecyclerView adds the view to itself.
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamicreport_adapter, parent, false);
        MyViewHolder holder = new MyViewHolder(vi);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Delegates to the typed overload below. The cast holds because onCreateViewHolder only
        // ever returns MyViewHolder.
        onBindViewHolder((MyViewHolder) holder, position);
    }

    /**
     * Fills the title and every visible row for entry pos, taking labels from keyList and looking
     * up values in that entry by the same keys. Rows are chosen from the visibility set in the
     * holder's constructor, not recomputed from keyList here. If an exception is thrown, for
     * instance an index past keyList's end, it is printed. The remaining rows then keep whatever
     * text they held, which may belong to an earlier entry bound to this recycled holder.
     */
    public void onBindViewHolder(final MyViewHolder holder, int pos) {
        try {
            // The title is the entry's value for keyList index 0. Concatenating with "" renders a
            // null value as the text "null".
            holder.txt_title.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(0)));
            // Row k (1 to 10) shows keyList indices 2k-1 and 2k; here k is 1, so indices 1 and 2
            // are shown.
            if (holder.layout_1.getVisibility() == View.VISIBLE) {
                holder.txt_text1.setText("" + ProductPriceListReport_Activity.keyList.get(1));
                holder.txt_value1.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(1)));
                holder.txt_text2.setText("" + ProductPriceListReport_Activity.keyList.get(2));
                holder.txt_value2.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(2)));
            }
            if (holder.layout_2.getVisibility() == View.VISIBLE) {
                holder.txt_text3.setText("" + ProductPriceListReport_Activity.keyList.get(3));
                holder.txt_value3.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(3)));
                holder.txt_text4.setText("" + ProductPriceListReport_Activity.keyList.get(4));
                holder.txt_value4.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(4)));
            }
            if (holder.layout_3.getVisibility() == View.VISIBLE) {
                holder.txt_text5.setText("" + ProductPriceListReport_Activity.keyList.get(5));
                holder.txt_value5.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(5)));
                holder.txt_text6.setText("" + ProductPriceListReport_Activity.keyList.get(6));
                holder.txt_value6.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(6)));
            }
            if (holder.layout_4.getVisibility() == View.VISIBLE) {
                holder.txt_text7.setText("" + ProductPriceListReport_Activity.keyList.get(7));
                holder.txt_value7.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(7)));
                holder.txt_text8.setText("" + ProductPriceListReport_Activity.keyList.get(8));
                holder.txt_value8.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(8)));
            }
            if (holder.layout_5.getVisibility() == View.VISIBLE) {
                holder.txt_text9.setText("" + ProductPriceListReport_Activity.keyList.get(9));
                holder.txt_value9.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(9)));
                holder.txt_text10.setText("" + ProductPriceListReport_Activity.keyList.get(10));
                holder.txt_value10.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(10)));
            }

            if (holder.layout_6.getVisibility() == View.VISIBLE) {
                holder.txt_text11.setText("" + ProductPriceListReport_Activity.keyList.get(11));
                holder.txt_value11.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(11)));
                holder.txt_text12.setText("" + ProductPriceListReport_Activity.keyList.get(12));
                holder.txt_value12.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(12)));
            }
            if (holder.layout_7.getVisibility() == View.VISIBLE) {
                holder.txt_text13.setText("" + ProductPriceListReport_Activity.keyList.get(13));
                holder.txt_value13.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(13)));
                holder.txt_text14.setText("" + ProductPriceListReport_Activity.keyList.get(14));
                holder.txt_value14.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(14)));
            }
            if (holder.layout_8.getVisibility() == View.VISIBLE) {
                holder.txt_text15.setText("" + ProductPriceListReport_Activity.keyList.get(15));
                holder.txt_value15.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(15)));
                holder.txt_text16.setText("" + ProductPriceListReport_Activity.keyList.get(16));
                holder.txt_value16.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(16)));
            }
            if (holder.layout_9.getVisibility() == View.VISIBLE) {
                holder.txt_text17.setText("" + ProductPriceListReport_Activity.keyList.get(17));
                holder.txt_value17.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(17)));
                holder.txt_text18.setText("" + ProductPriceListReport_Activity.keyList.get(18));
                holder.txt_value18.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(18)));
            }
            if (holder.layout_10.getVisibility() == View.VISIBLE) {
                holder.txt_text19.setText("" + ProductPriceListReport_Activity.keyList.get(19));
                holder.txt_value19.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(19)));
                holder.txt_text20.setText("" + ProductPriceListReport_Activity.keyList.get(20));
                holder.txt_value20.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(20)));
            }
            // The leftover row uses keyList's last index. For an odd count of up to 21 non-title
            // keys, that is the one key no pair covered, for example index 5 when keyList holds 6
            // keys.
            if (holder.layout_11.getVisibility() == View.VISIBLE) {
                holder.txt_text21.setText("" + ProductPriceListReport_Activity.keyList.get(ProductPriceListReport_Activity.keyList.size() - 1));
                holder.txt_value21.setText("" + ProductPriceListReport_Activity.keyDataList.get(pos).get(ProductPriceListReport_Activity.keyList.get(ProductPriceListReport_Activity.keyList.size() - 1)));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // There is one card per keyDataList entry. keyList's length sets the number of fields per
        // card, not the number of cards.
        return ProductPriceListReport_Activity.keyDataList.size();
    }
}
