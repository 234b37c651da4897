/*
 * Renders report rows in a RecyclerView where each row is a map from column name to value and a
 * shared key list gives the column order. The first key's value becomes the row title. The
 * remaining keys appear as label/value pairs, two per layout row, in up to ten rows, and a
 * separate row shows the final key when their count is odd. Each view holder decides in its
 * constructor which rows are visible from the key list size, and onBindViewHolder fills only
 * visible rows, so the two must agree on which keys each row carries. Because the key list is
 * shared, every item gets the same shape.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;

import java.util.ArrayList;
import java.util.HashMap;

public class GetGstHsnSummaryReport_Adapter extends RecyclerView.Adapter {

    /**
     * Column names in display order, with index 0 as the title key. They are held by reference and
     * read both when holders are created and on every bind.
     */
    public ArrayList<String> keyList;
    /**
     * One map per list item. A key missing from a map shows as the text null, since concatenating
     * "" with null yields "null".
     */
    public ArrayList<HashMap<String, String>> keyDataList;

    public GetGstHsnSummaryReport_Adapter(Context context, ArrayList<String> keylist, ArrayList<HashMap<String, String>> keyDatalist) {
        this.keyList = keylist;
        this.keyDataList = keyDatalist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The new holder's row visibility is fixed in its constructor from the key list size at
        // this moment.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamicreport_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        try {
            // The whole bind sits in one try, so an exception such as an index past the key list
            // keeps the fields set before it and skips the rest. A recycled holder then keeps its
            // older text in the skipped fields.
            HashMap<String, String> hashMap = keyDataList.get(position);
            viewHolder.txt_title.setText("" + hashMap.get(keyList.get(0)));
            // Visible row n carries keys 2n-1 and 2n as label and value: row 1 holds keys 1 and 2,
            // and row 10 holds keys 19 and 20. Testing visibility instead of the key count relies
            // on the holder constructor having shown exactly the rows these keys need.
            if (viewHolder.layout_1.getVisibility() == View.VISIBLE) {
                viewHolder.txt_text1.setText("" + keyList.get(1));
                viewHolder.txt_value1.setText("" + hashMap.get(keyList.get(1)));
                viewHolder.txt_text2.setText("" + keyList.get(2));
                viewHolder.txt_value2.setText("" + hashMap.get(keyList.get(2)));
            }
            if (viewHolder.layout_2.getVisibility() == View.VISIBLE) {
                viewHolder.txt_text3.setText("" + keyList.get(3));
                viewHolder.txt_value3.setText("" + hashMap.get(keyList.get(3)));
                viewHolder.txt_text4.setText("" + keyList.get(4));
                viewHolder.txt_value4.setText("" + hashMap.get(keyList.get(4)));
            }
            if (viewHolder.layout_3.getVisibility() == View.VISIBLE) {
                viewHolder.txt_text5.setText("" + keyList.get(5));
                viewHolder.txt_value5.setText("" + hashMap.get(keyList.get(5)));
                viewHolder.txt_text6.setText("" + keyList.get(6));
                viewHolder.txt_value6.setText("" + hashMap.get(keyList.get(6)));
            }
            if (viewHolder.layout_4.getVisibility() == View.VISIBLE) {
                viewHolder.txt_text7.setText("" + keyList.get(7));
                viewHolder.txt_value7.setText("" + hashMap.get(keyList.get(7)));
                viewHolder.txt_text8.setText("" + keyList.get(8));
                viewHolder.txt_value8.setText("" + hashMap.get(keyList.get(8)));
            }
            if (viewHolder.layout_5.getVisibility() == View.VISIBLE) {
                viewHolder.txt_text9.setText("" + keyList.get(9));
                viewHolder.txt_value9.setText("" + hashMap.get(keyList.get(9)));
                viewHolder.txt_text10.setText("" + keyList.get(10));
                viewHolder.txt_value10.setText("" + hashMap.get(keyList.get(10)));
            }
            if (viewHolder.layout_6.getVisibility() == View.VISIBLE) {
                viewHolder.txt_text11.setText("" + keyList.get(11));
                viewHolder.txt_value11.setText("" + hashMap.get(keyList.get(11)));
                viewHolder.txt_text12.setText("" + keyList.get(12));
                viewHolder.txt_value12.setText("" + hashMap.get(keyList.get(12)));
            }
            if (viewHolder.layout_7.getVisibility() == View.VISIBLE) {
                viewHolder.txt_text13.setText("" + keyList.get(13));
                viewHolder.txt_value13.setText("" + hashMap.get(keyList.get(13)));
                viewHolder.txt_text14.setText("" + keyList.get(14));
                viewHolder.txt_value14.setText("" + hashMap.get(keyList.get(14)));
            }
            if (viewHolder.layout_8.getVisibility() == View.VISIBLE) {
                viewHolder.txt_text15.setText("" + keyList.get(15));
                viewHolder.txt_value15.setText("" + hashMap.get(keyList.get(15)));
                viewHolder.txt_text16.setText("" + keyList.get(16));
                viewHolder.txt_value16.setText("" + hashMap.get(keyList.get(16)));
            }
            if (viewHolder.layout_9.getVisibility() == View.VISIBLE) {
                viewHolder.txt_text17.setText("" + keyList.get(17));
                viewHolder.txt_value17.setText("" + hashMap.get(keyList.get(17)));
                viewHolder.txt_text18.setText("" + keyList.get(18));
                viewHolder.txt_value18.setText("" + hashMap.get(keyList.get(18)));
            }
            if (viewHolder.layout_10.getVisibility() == View.VISIBLE) {
                viewHolder.txt_text19.setText("" + keyList.get(19));
                viewHolder.txt_value19.setText("" + hashMap.get(keyList.get(19)));
                viewHolder.txt_text20.setText("" + keyList.get(20));
                viewHolder.txt_value20.setText("" + hashMap.get(keyList.get(20)));
            }
            if (viewHolder.layout_11.getVisibility() == View.VISIBLE) {
                // The leftover key is always the last one. With six keys, keys 1 to 4 fill rows 1
                // and 2 and key 5 goes here.
                viewHolder.txt_text21.setText("" + keyList.get(keyList.size() - 1));
                viewHolder.txt_value21.setText("" + hashMap.get(keyList.get(keyList.size() - 1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One item per map; the key list does not affect the count.
        return keyDataList.size();
    }

    /**
     * Non-static inner class, so its constructor can read the adapter's keyList.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layout_1, layout_2, layout_3, layout_4, layout_5, layout_6, layout_7, layout_8, layout_9, layout_10, layout_11;
        public AppCompatTextView txt_title, txt_text1, txt_text2, txt_text3, txt_text4, txt_text5, txt_text6, txt_text7, txt_text8,
                txt_text9, txt_text10, txt_text11, txt_text12, txt_text13, txt_text14, txt_text15, txt_text16, txt_text17, txt_text18, txt_text19, txt_text20, txt_text21;
        public AppCompatTextView txt_value1, txt_value2, txt_value3, txt_value4, txt_value5, txt_value6, txt_value7, txt_value8,
                txt_value9, txt_value10, txt_value11, txt_value12, txt_value13, txt_value14, txt_value15, txt_value16, txt_value17, txt_value18, txt_value19, txt_value20, txt_value21;

        public MyViewHolder(View itemView) {
            super(itemView);

            // One try covers every lookup and the visibility setup, so an exception from any of
            // them skips everything after it in the constructor.
            try {
                layout_1 = (LinearLayout) itemView.findViewById(R.id.layout_1);
                layout_2 = (LinearLayout) itemView.findViewById(R.id.layout_2);
                layout_3 = (LinearLayout) itemView.findViewById(R.id.layout_3);
                layout_4 = (LinearLayout) itemView.findViewById(R.id.layout_4);
                layout_5 = (LinearLayout) itemView.findViewById(R.id.layout_5);
                layout_6 = (LinearLayout) itemView.findViewById(R.id.layout_6);
                layout_7 = (LinearLayout) itemView.findViewById(R.id.layout_7);
                layout_8 = (LinearLayout) itemView.findViewById(R.id.layout_8);
                layout_9 = (LinearLayout) itemView.findViewById(R.id.layout_9);
                layout_10 = (LinearLayout) itemView.findViewById(R.id.layout_10);
                layout_11 = (LinearLayout) itemView.findViewById(R.id.layout_11);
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

                // The first key is the title; the rest are shown two per row, an odd one in the last row
                int slashtag = (keyList.size() - 1) / 2;
                // For example, 8 keys leave 7 after the title, so slashtag is 3 and reminder is 1,
                // showing rows 1 to 3 and layout_11. With an empty key list, (0-1)/2 truncates to
                // 0 but (0-1)%2 is -1, which is non-zero, so layout_11 is still shown.
                int reminder = (keyList.size() - 1) % 2;

                // Rows only ever become visible here and are never hidden. Loop values above 10
                // match no branch, so only keys 1 to 20 can get pair rows. A later key shows only
                // if it is the last one and the non-title count is odd.
                for (int i = 1; i <= slashtag; i++) {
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

                // A non-zero remainder means one key is left over after pairing, and
                // onBindViewHolder fills layout_11 with the last key.
                if (reminder != 0) {
                    layout_11.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
