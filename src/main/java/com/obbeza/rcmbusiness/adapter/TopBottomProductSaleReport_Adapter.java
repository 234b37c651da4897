/*
 * Shows report rows in a RecyclerView whose columns are only known at run time: keyList holds the
 * column names and each map in keyDataList holds one row's values under those names. When a holder
 * is created, the count of keyList entries decides how many two-column rows become visible.
 * Binding then fills only the visible rows, using keyList entries as labels and the matching map
 * values as values. Because holders read keyList while they are built, keyList must already hold
 * its final columns before the RecyclerView creates any holder.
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

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Entry 0 of keyList is always the item title, and entries 1 onward are laid out two per row in
 * layout_1 to layout_10. An odd last entry goes alone into layout_11.
 */
public class TopBottomProductSaleReport_Adapter extends RecyclerView.Adapter {
    /**
     * Column names in display order; index 0 is the title key and the others are both the labels
     * shown and the keys looked up in each row map.
     */
    public ArrayList<String> keyList;
    /**
     * One map per list item, keyed by the names in keyList; a key missing from a map is shown as
     * the text "null".
     */
    public ArrayList<HashMap<String, String>> keyDataList;

    /**
     * Both lists are kept by reference, so later changes to them show up in getItemCount and in
     * binding without being passed in again.
     */
    public TopBottomProductSaleReport_Adapter(Context context, ArrayList<String> keyList, ArrayList<HashMap<String, String>> keyDataList) {
        this.keyList = keyList;
        this.keyDataList = keyDataList;
    }

    @Override
    public int getItemCount() {
        // The item count comes from the data rows only; the length of keyList affects each item's
        // layout, not how many items there are.
        return this.keyDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always succeeds because onCreateViewHolder only ever returns MyViewHolder; the
        // call goes to the typed overload below.
        onBindViewHolder((MyViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType
    ) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.dynamicreport_adapter, parent, false));
    }

    /**
     * Each visible pair row n reads keyList indices 2n-1 and 2n. A row is visible only when
     * keyList has at least 2n+1 entries, so these index reads stay in range.
     */
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // If any step throws, the fields after it are not set and keep whatever a recycled holder
        // showed before.
        try {
            // The "" prefix together with String.valueOf turns a null map value into the text
            // "null" instead of failing.
            myViewHolder.txt_title.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(0))));
            // The visibility was fixed in the holder constructor, so this test decides which
            // keyList indices are safe to read.
            if (myViewHolder.layout_1.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text1.setText("" + String.valueOf(keyList.get(1)));
                myViewHolder.txt_value1.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(1))));
                myViewHolder.txt_text2.setText("" + String.valueOf(keyList.get(2)));
                myViewHolder.txt_value2.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(2))));
            }
            if (myViewHolder.layout_2.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text3.setText("" + String.valueOf(keyList.get(3)));
                myViewHolder.txt_value3.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(3))));
                myViewHolder.txt_text4.setText("" + String.valueOf(keyList.get(4)));
                myViewHolder.txt_value4.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(4))));
            }
            if (myViewHolder.layout_3.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text5.setText("" + String.valueOf(keyList.get(5)));
                myViewHolder.txt_value5.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(5))));
                myViewHolder.txt_text6.setText("" + String.valueOf(keyList.get(6)));
                myViewHolder.txt_value6.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(6))));
            }
            if (myViewHolder.layout_4.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text7.setText("" + String.valueOf(keyList.get(7)));
                myViewHolder.txt_value7.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(7))));
                myViewHolder.txt_text8.setText("" + String.valueOf(keyList.get(8)));
                myViewHolder.txt_value8.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(8))));
            }
            if (myViewHolder.layout_5.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text9.setText("" + String.valueOf(keyList.get(9)));
                myViewHolder.txt_value9.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(9))));
                myViewHolder.txt_text10.setText("" + String.valueOf(keyList.get(10)));
                myViewHolder.txt_value10.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(10))));
            }
            if (myViewHolder.layout_6.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text11.setText("" + String.valueOf(keyList.get(11)));
                myViewHolder.txt_value11.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(11))));
                myViewHolder.txt_text12.setText("" + String.valueOf(keyList.get(12)));
                myViewHolder.txt_value12.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(12))));
            }
            if (myViewHolder.layout_7.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text13.setText("" + String.valueOf(keyList.get(13)));
                myViewHolder.txt_value13.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(13))));
                myViewHolder.txt_text14.setText("" + String.valueOf(keyList.get(14)));
                myViewHolder.txt_value14.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(14))));
            }
            if (myViewHolder.layout_8.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text15.setText("" + String.valueOf(keyList.get(15)));
                myViewHolder.txt_value15.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(15))));
                myViewHolder.txt_text16.setText("" + String.valueOf(keyList.get(16)));
                myViewHolder.txt_value16.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(16))));
            }
            if (myViewHolder.layout_9.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text17.setText("" + String.valueOf(keyList.get(17)));
                myViewHolder.txt_value17.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(17))));
                myViewHolder.txt_text18.setText("" + String.valueOf(keyList.get(18)));
                myViewHolder.txt_value18.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(18))));
            }
            // Row ten uses indices 19 and 20, the highest pair the layout has; columns past index
            // 21 are never bound.
            if (myViewHolder.layout_10.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text19.setText("" + String.valueOf(keyList.get(19)));
                myViewHolder.txt_value19.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(19))));
                myViewHolder.txt_text20.setText("" + String.valueOf(keyList.get(20)));
                myViewHolder.txt_value20.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(20))));
            }
            // The lone odd column is always the last key. For example, with 6 keys the title is
            // key 0, rows one and two show keys 1–4, and this row shows key 5.
            if (myViewHolder.layout_11.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text21.setText("" + String.valueOf(keyList.get(keyList.size() - 1)));
                myViewHolder.txt_value21.setText("" + String.valueOf(keyDataList.get(position).get(keyList.get(keyList.size() - 1))));
            }
        } catch (Exception ex) {
            // The error is only logged, so a bad row stays partly filled rather than crashing the
            // list.
            ex.printStackTrace();
        }
    }

    /**
     * Holds the title view, 11 row containers and 21 label/value view pairs. This inner class
     * reads the adapter's keyList when it is built.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layout_1, layout_2, layout_3, layout_4, layout_5, layout_6, layout_7, layout_8, layout_9, layout_10, layout_11;
        public AppCompatTextView txt_title, txt_text1, txt_text2, txt_text3, txt_text4, txt_text5, txt_text6, txt_text7, txt_text8, txt_text9, txt_text10, txt_text11, txt_text12, txt_text13, txt_text14, txt_text15, txt_text16, txt_text17, txt_text18, txt_text19, txt_text20, txt_text21;
        public AppCompatTextView txt_value1, txt_value2, txt_value3, txt_value4, txt_value5, txt_value6, txt_value7, txt_value8, txt_value9, txt_value10, txt_value11, txt_value12, txt_value13, txt_value14, txt_value15, txt_value16, txt_value17, txt_value18, txt_value19, txt_value20, txt_value21;

        /**
         * Looks up every view once, then makes one pair row visible for each two columns after the
         * title. Nothing here sets a row back to hidden.
         */
        public MyViewHolder(View view) {
            super(view);
            try {
                layout_1 = (LinearLayout) view.findViewById(R.id.layout_1);
                layout_2 = (LinearLayout) view.findViewById(R.id.layout_2);
                layout_3 = (LinearLayout) view.findViewById(R.id.layout_3);
                layout_4 = (LinearLayout) view.findViewById(R.id.layout_4);
                layout_5 = (LinearLayout) view.findViewById(R.id.layout_5);
                layout_6 = (LinearLayout) view.findViewById(R.id.layout_6);
                layout_7 = (LinearLayout) view.findViewById(R.id.layout_7);
                layout_8 = (LinearLayout) view.findViewById(R.id.layout_8);
                layout_9 = (LinearLayout) view.findViewById(R.id.layout_9);
                layout_10 = (LinearLayout) view.findViewById(R.id.layout_10);
                layout_11 = (LinearLayout) view.findViewById(R.id.layout_11);

                txt_title = (AppCompatTextView) view.findViewById(R.id.txt_title);

                txt_text1 = (AppCompatTextView) view.findViewById(R.id.txt_text1);
                txt_text2 = (AppCompatTextView) view.findViewById(R.id.txt_text2);
                txt_text3 = (AppCompatTextView) view.findViewById(R.id.txt_text3);
                txt_text4 = (AppCompatTextView) view.findViewById(R.id.txt_text4);
                txt_text5 = (AppCompatTextView) view.findViewById(R.id.txt_text5);
                txt_text6 = (AppCompatTextView) view.findViewById(R.id.txt_text6);
                txt_text7 = (AppCompatTextView) view.findViewById(R.id.txt_text7);
                txt_text8 = (AppCompatTextView) view.findViewById(R.id.txt_text8);
                txt_text9 = (AppCompatTextView) view.findViewById(R.id.txt_text9);
                txt_text10 = (AppCompatTextView) view.findViewById(R.id.txt_text10);
                txt_text11 = (AppCompatTextView) view.findViewById(R.id.txt_text11);
                txt_text12 = (AppCompatTextView) view.findViewById(R.id.txt_text12);
                txt_text13 = (AppCompatTextView) view.findViewById(R.id.txt_text13);
                txt_text14 = (AppCompatTextView) view.findViewById(R.id.txt_text14);
                txt_text15 = (AppCompatTextView) view.findViewById(R.id.txt_text15);
                txt_text16 = (AppCompatTextView) view.findViewById(R.id.txt_text16);
                txt_text17 = (AppCompatTextView) view.findViewById(R.id.txt_text17);
                txt_text18 = (AppCompatTextView) view.findViewById(R.id.txt_text18);
                txt_text19 = (AppCompatTextView) view.findViewById(R.id.txt_text19);
                txt_text20 = (AppCompatTextView) view.findViewById(R.id.txt_text20);
                txt_text21 = (AppCompatTextView) view.findViewById(R.id.txt_text21);

                txt_value1 = (AppCompatTextView) view.findViewById(R.id.txt_value1);
                txt_value2 = (AppCompatTextView) view.findViewById(R.id.txt_value2);
                txt_value3 = (AppCompatTextView) view.findViewById(R.id.txt_value3);
                txt_value4 = (AppCompatTextView) view.findViewById(R.id.txt_value4);
                txt_value5 = (AppCompatTextView) view.findViewById(R.id.txt_value5);
                txt_value6 = (AppCompatTextView) view.findViewById(R.id.txt_value6);
                txt_value7 = (AppCompatTextView) view.findViewById(R.id.txt_value7);
                txt_value8 = (AppCompatTextView) view.findViewById(R.id.txt_value8);
                txt_value9 = (AppCompatTextView) view.findViewById(R.id.txt_value9);
                txt_value10 = (AppCompatTextView) view.findViewById(R.id.txt_value10);
                txt_value11 = (AppCompatTextView) view.findViewById(R.id.txt_value11);
                txt_value12 = (AppCompatTextView) view.findViewById(R.id.txt_value12);
                txt_value13 = (AppCompatTextView) view.findViewById(R.id.txt_value13);
                txt_value14 = (AppCompatTextView) view.findViewById(R.id.txt_value14);
                txt_value15 = (AppCompatTextView) view.findViewById(R.id.txt_value15);
                txt_value16 = (AppCompatTextView) view.findViewById(R.id.txt_value16);
                txt_value17 = (AppCompatTextView) view.findViewById(R.id.txt_value17);
                txt_value18 = (AppCompatTextView) view.findViewById(R.id.txt_value18);
                txt_value19 = (AppCompatTextView) view.findViewById(R.id.txt_value19);
                txt_value20 = (AppCompatTextView) view.findViewById(R.id.txt_value20);
                txt_value21 = (AppCompatTextView) view.findViewById(R.id.txt_value21);

                // One row per pair of columns after the title; an odd last column goes to layout_11
                int headerSize = keyList.size() - 1;
                // For an empty keyList, headerSize is -1 and Java's -1 % 2 is -1. That makes
                // layout_11 visible, and binding then fails at keyList.get(0).
                int fmod = headerSize % 2;
                // Integer division gives the number of full pairs. For example, 6 keys give
                // headerSize 5, which is 2 pairs with a remainder of 1.
                int headerCountBy2 = headerSize / 2;
                int headerMod = fmod;
                // When i is above 10 no branch matches, so at most ten pair rows become visible
                // however many columns there are.
                for (int i = 1; i <= headerCountBy2; i++) {
                    if (i == 1) {
                        layout_1.setVisibility(View.VISIBLE);
                    } else if (i == 2) {
                        layout_2.setVisibility(View.VISIBLE);
                    } else if (i == 3) {
                        layout_3.setVisibility(View.VISIBLE);
                    } else if (i == 4) {
                        layout_4.setVisibility(View.VISIBLE);
                    } else if (i == 5) {
                        layout_5.setVisibility(View.VISIBLE);
                    } else if (i == 6) {
                        layout_6.setVisibility(View.VISIBLE);
                    } else if (i == 7) {
                        layout_7.setVisibility(View.VISIBLE);
                    } else if (i == 8) {
                        layout_8.setVisibility(View.VISIBLE);
                    } else if (i == 9) {
                        layout_9.setVisibility(View.VISIBLE);
                    } else if (i == 10) {
                        layout_10.setVisibility(View.VISIBLE);
                    }
                }
                // Any nonzero remainder shows the single-column row, which binding fills with the
                // last key.
                if (headerMod != 0) {
                    layout_11.setVisibility(View.VISIBLE);
                }

            } catch (Exception ex) {
                // A failed lookup leaves the rest of the fields null; binding's own catch then
                // absorbs the resulting errors.
                ex.printStackTrace();
            }
        }
    }
}
