/*
 * Shows a report whose columns are not fixed. Each entry of keyDataList is one card, a map from
 * column name to value, and keyList gives the column names in display order. The value of key 0
 * becomes the card title, and the other keys fill label/value text pairs two per row, across up to
 * ten rows plus one row for a leftover key. Row visibility is decided once, in each holder's
 * constructor, from keyList.size(). Binding then reads keys by fixed index only for rows that are
 * visible. All holders share one keyList, so every card gets the same set of rows.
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

public class AccountsCashBookStatementReport_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Column names in display order. Index 0 is the title column and the rest map to the
     * label/value pairs in order. Its size decides which rows a holder shows.
     */
    public ArrayList<String> keyList;
    /**
     * One map per card, keyed by the names in keyList. A key missing from a map binds as the text
     * "null", because each value is concatenated onto "".
     */
    public ArrayList<HashMap<String, String>> keyDataList;

    /**
     * The context argument is not stored. Both lists are kept by reference, so later changes show
     * up at the next bind, but row visibility in holders that already exist is not recomputed.
     */
    public AccountsCashBookStatementReport_Adapter(Context context, ArrayList<String> keyList, ArrayList<HashMap<String, String>> keyDataList) {
        this.keyList = keyList;
        this.keyDataList = keyDataList;
    }

    @Override
    public int getItemCount() {
        // One card per data map; the length of keyList has no effect on the count.
        return keyDataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final MyViewHolder mHolder = (MyViewHolder) holder;
        try {
            // Rows read keyList by fixed index: row n shows keys 2n-1 and 2n. With six keys, the
            // title uses key 0, row 1 uses keys 1 and 2, and row 2 uses keys 3 and 4.
            HashMap<String, String> myData = keyDataList.get(position);
            mHolder.txt_title.setText("" + myData.get(keyList.get(0)));

            // The visibility set in the holder constructor is what keeps these indexed reads in
            // range. For example, layout_2 becomes visible only when div is at least 2, which
            // needs at least five keys, so keys 3 and 4 exist.
            if (mHolder.layout_1.getVisibility() == View.VISIBLE) {
                mHolder.txt_text1.setText("" + keyList.get(1));
                mHolder.txt_value1.setText("" + myData.get(keyList.get(1)));
                mHolder.txt_text2.setText("" + keyList.get(2));
                mHolder.txt_value2.setText("" + myData.get(keyList.get(2)));
            }
            if (mHolder.layout_2.getVisibility() == View.VISIBLE) {
                mHolder.txt_text3.setText("" + keyList.get(3));
                mHolder.txt_value3.setText("" + myData.get(keyList.get(3)));
                mHolder.txt_text4.setText("" + keyList.get(4));
                mHolder.txt_value4.setText("" + myData.get(keyList.get(4)));
            }
            if (mHolder.layout_3.getVisibility() == View.VISIBLE) {
                mHolder.txt_text5.setText("" + keyList.get(5));
                mHolder.txt_value5.setText("" + myData.get(keyList.get(5)));
                mHolder.txt_text6.setText("" + keyList.get(6));
                mHolder.txt_value6.setText("" + myData.get(keyList.get(6)));
            }
            if (mHolder.layout_4.getVisibility() == View.VISIBLE) {
                mHolder.txt_text7.setText("" + keyList.get(7));
                mHolder.txt_value7.setText("" + myData.get(keyList.get(7)));
                mHolder.txt_text8.setText("" + keyList.get(8));
                mHolder.txt_value8.setText("" + myData.get(keyList.get(8)));
            }
            if (mHolder.layout_5.getVisibility() == View.VISIBLE) {
                mHolder.txt_text9.setText("" + keyList.get(9));
                mHolder.txt_value9.setText("" + myData.get(keyList.get(9)));
                mHolder.txt_text10.setText("" + keyList.get(10));
                mHolder.txt_value10.setText("" + myData.get(keyList.get(10)));
            }
            if (mHolder.layout_6.getVisibility() == View.VISIBLE) {
                mHolder.txt_text11.setText("" + keyList.get(11));
                mHolder.txt_value11.setText("" + myData.get(keyList.get(11)));
                mHolder.txt_text12.setText("" + keyList.get(12));
                mHolder.txt_value12.setText("" + myData.get(keyList.get(12)));
            }
            if (mHolder.layout_7.getVisibility() == View.VISIBLE) {
                mHolder.txt_text13.setText("" + keyList.get(13));
                mHolder.txt_value13.setText("" + myData.get(keyList.get(13)));
                mHolder.txt_text14.setText("" + keyList.get(14));
                mHolder.txt_value14.setText("" + myData.get(keyList.get(14)));
            }
            if (mHolder.layout_8.getVisibility() == View.VISIBLE) {
                mHolder.txt_text15.setText("" + keyList.get(15));
                mHolder.txt_value15.setText("" + myData.get(keyList.get(15)));
                mHolder.txt_text16.setText("" + keyList.get(16));
                mHolder.txt_value16.setText("" + myData.get(keyList.get(16)));
            }
            if (mHolder.layout_9.getVisibility() == View.VISIBLE) {
                mHolder.txt_text17.setText("" + keyList.get(17));
                mHolder.txt_value17.setText("" + myData.get(keyList.get(17)));
                mHolder.txt_text18.setText("" + keyList.get(18));
                mHolder.txt_value18.setText("" + myData.get(keyList.get(18)));
            }
            if (mHolder.layout_10.getVisibility() == View.VISIBLE) {
                mHolder.txt_text19.setText("" + keyList.get(19));
                mHolder.txt_value19.setText("" + myData.get(keyList.get(19)));
                mHolder.txt_text20.setText("" + keyList.get(20));
                mHolder.txt_value20.setText("" + myData.get(keyList.get(20)));
            }
            if (mHolder.layout_11.getVisibility() == View.VISIBLE) {
                // The leftover key is always the last one. With six keys, five follow the title;
                // rows 1 and 2 take keys 1 to 4 and key 5 lands here.
                mHolder.txt_text21.setText("" + keyList.get(keyList.size() - 1));
                mHolder.txt_value21.setText("" + myData.get(keyList.get(keyList.size() - 1)));
            }

        } catch (Exception e) {
            // Any failure, such as an empty keyList making get(0) throw, stops binding at that
            // point. The rest of the recycled view keeps whatever text it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the view its layout params
        // without adding it; RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamicreport_adapter, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Holds the title, 21 label/value text pairs and 11 row containers of the dynamic report
     * layout. Its constructor also decides which rows this holder shows.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_title, txt_text1, txt_value1, txt_text2, txt_value2, txt_text3, txt_value3, txt_text4, txt_value4, txt_text5, txt_value5,
                txt_text6, txt_value6, txt_text7, txt_value7, txt_text8, txt_value8, txt_text9, txt_value9, txt_text10, txt_value10,
                txt_text11, txt_value11, txt_text12, txt_value12, txt_text13, txt_value13, txt_text14, txt_value14, txt_text15, txt_value15,
                txt_text16, txt_value16, txt_text17, txt_value17, txt_text18, txt_value18, txt_text19, txt_value19, txt_text20, txt_value20,
                txt_text21, txt_value21;

        public LinearLayout layout_1, layout_2, layout_3, layout_4, layout_5, layout_6, layout_7, layout_8, layout_9, layout_10, layout_11;


        public MyViewHolder(View mView) {
            super(mView);
            try {

                layout_1 = mView.findViewById(R.id.layout_1);
                layout_2 = mView.findViewById(R.id.layout_2);
                layout_3 = mView.findViewById(R.id.layout_3);
                layout_4 = mView.findViewById(R.id.layout_4);
                layout_5 = mView.findViewById(R.id.layout_5);
                layout_6 = mView.findViewById(R.id.layout_6);
                layout_7 = mView.findViewById(R.id.layout_7);
                layout_8 = mView.findViewById(R.id.layout_8);
                layout_9 = mView.findViewById(R.id.layout_9);
                layout_10 = mView.findViewById(R.id.layout_10);
                layout_11 = mView.findViewById(R.id.layout_11);

                txt_title = mView.findViewById(R.id.txt_title);
                txt_text1 = mView.findViewById(R.id.txt_text1);
                txt_text2 = mView.findViewById(R.id.txt_text2);
                txt_text3 = mView.findViewById(R.id.txt_text3);
                txt_text4 = mView.findViewById(R.id.txt_text4);
                txt_text5 = mView.findViewById(R.id.txt_text5);
                txt_text6 = mView.findViewById(R.id.txt_text6);
                txt_text7 = mView.findViewById(R.id.txt_text7);
                txt_text8 = mView.findViewById(R.id.txt_text8);
                txt_text9 = mView.findViewById(R.id.txt_text9);
                txt_text10 = mView.findViewById(R.id.txt_text10);
                txt_text11 = mView.findViewById(R.id.txt_text11);
                txt_text12 = mView.findViewById(R.id.txt_text12);
                txt_text13 = mView.findViewById(R.id.txt_text13);
                txt_text14 = mView.findViewById(R.id.txt_text14);
                txt_text15 = mView.findViewById(R.id.txt_text15);
                txt_text16 = mView.findViewById(R.id.txt_text16);
                txt_text17 = mView.findViewById(R.id.txt_text17);
                txt_text18 = mView.findViewById(R.id.txt_text18);
                txt_text19 = mView.findViewById(R.id.txt_text19);
                txt_text20 = mView.findViewById(R.id.txt_text20);
                txt_text21 = mView.findViewById(R.id.txt_text21);

                txt_value1 = mView.findViewById(R.id.txt_value1);
                txt_value2 = mView.findViewById(R.id.txt_value2);
                txt_value3 = mView.findViewById(R.id.txt_value3);
                txt_value4 = mView.findViewById(R.id.txt_value4);
                txt_value5 = mView.findViewById(R.id.txt_value5);
                txt_value6 = mView.findViewById(R.id.txt_value6);
                txt_value7 = mView.findViewById(R.id.txt_value7);
                txt_value8 = mView.findViewById(R.id.txt_value8);
                txt_value9 = mView.findViewById(R.id.txt_value9);
                txt_value10 = mView.findViewById(R.id.txt_value10);
                txt_value11 = mView.findViewById(R.id.txt_value11);
                txt_value12 = mView.findViewById(R.id.txt_value12);
                txt_value13 = mView.findViewById(R.id.txt_value13);
                txt_value14 = mView.findViewById(R.id.txt_value14);
                txt_value15 = mView.findViewById(R.id.txt_value15);
                txt_value16 = mView.findViewById(R.id.txt_value16);
                txt_value17 = mView.findViewById(R.id.txt_value17);
                txt_value18 = mView.findViewById(R.id.txt_value18);
                txt_value19 = mView.findViewById(R.id.txt_value19);
                txt_value20 = mView.findViewById(R.id.txt_value20);
                txt_value21 = mView.findViewById(R.id.txt_value21);

                // First key is the title; remaining keys fill rows of two, an odd one goes to the last row
                int reminer = (keyList.size() - 1) % 2;
                // div counts the full pairs after the title, and reminer is 1 when one key is left
                // over. With seven keys, six remain, so div is 3, reminer is 0, and layouts 1 to 3
                // are shown.
                int div = (keyList.size() - 1) / 2;

                // Rows are only ever switched on here, never hidden. Pairs past the tenth have no
                // layout, so with more than 21 keys those after index 20 are not shown. The
                // exception is layout_11, which shows the last key when the count after the title
                // is odd.
                for (int i = 1; i <= div; i++) {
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

                // With an empty keyList, 0 - 1 is -1 and Java's -1 % 2 is -1, so reminer is
                // non-zero and layout_11 is made visible, while div is 0.
                if (reminer != 0) {
                    layout_11.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // If a lookup fails, the rows that remain keep the visibility set by the layout.
                e.printStackTrace();
            }
        }
    }
}
