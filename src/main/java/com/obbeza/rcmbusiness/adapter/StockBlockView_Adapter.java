/*
 * Renders a list of records as cards, where each record is a string-keyed map and one shared,
 * ordered key list decides which entries appear. The first key picks the card's title value, and
 * the remaining keys are shown two to a row, each as a label and a value, where the label is the
 * key itself. Each view holder decides once, while it is being built, which rows to switch on from
 * the length of the key list. Binding then fills only the rows that are visible. Both lists are
 * stored by reference, so the caller owns them and the key list must be complete before the first
 * view holder is created.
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
 * The raw RecyclerView.Adapter type is used, so onBindViewHolder receives the base ViewHolder and
 * casts it. The cast holds because onCreateViewHolder only ever creates MyViewHolder.
 */
public class StockBlockView_Adapter extends RecyclerView.Adapter {
    /**
     * Ordered keys: index 0 is the title key, indexes 1 to 20 fill the ten paired rows, and the
     * last index feeds the single odd row. Every view holder constructor reads this list to size
     * its rows, so all cards share one shape.
     */
    public ArrayList<String> keyList;
    /**
     * One map per card. A key absent from a map binds as the text null, because string
     * concatenation turns a null value into that word.
     */
    public ArrayList<HashMap<String, String>> keyDataList;

    /**
     * The lists are kept as given, so later edits by the caller show up on the next bind. Row
     * visibility already decided by existing holders does not follow such edits.
     */
    public StockBlockView_Adapter(Context context, ArrayList<String> keyList, ArrayList<HashMap<String, String>> keyDataList) {
        this.keyList = keyList;
        this.keyDataList = keyDataList;
    }

    @Override
    public int getItemCount() {
        // One card per map; the length of the key list plays no part in the count.
        return keyDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Fills one card, where row n holds keys 2n-1 and 2n; for example, row 3 shows keys 5 and
        // 6. Visibility was set from the same key count, so every visible row's keys exist as long
        // as the key list has not shrunk since the holder was made.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Any exception, such as an index past the end of a key list that shrank, is printed and
        // stops binding at that point. The remaining rows keep whatever text they held from an
        // earlier bind.
        try {
            HashMap<String, String> map = keyDataList.get(position);
            // Only the title's value is shown, not its key.
            myViewHolder.txt_title.setText("" + map.get(keyList.get(0)));

            // Labels come straight from the key names, and values are looked up by the same key in
            // this card's map.
            if (myViewHolder.layout_1.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text1.setText("" + keyList.get(1));
                myViewHolder.txt_value1.setText("" + map.get(keyList.get(1)));
                myViewHolder.txt_text2.setText("" + keyList.get(2));
                myViewHolder.txt_value2.setText("" + map.get(keyList.get(2)));
            }
            if (myViewHolder.layout_2.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text3.setText("" + keyList.get(3));
                myViewHolder.txt_value3.setText("" + map.get(keyList.get(3)));
                myViewHolder.txt_text4.setText("" + keyList.get(4));
                myViewHolder.txt_value4.setText("" + map.get(keyList.get(4)));
            }if (myViewHolder.layout_3.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text5.setText("" + keyList.get(5));
                myViewHolder.txt_value5.setText("" + map.get(keyList.get(5)));
                myViewHolder.txt_text6.setText("" + keyList.get(6));
                myViewHolder.txt_value6.setText("" + map.get(keyList.get(6)));
            }
            if (myViewHolder.layout_4.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text7.setText("" + keyList.get(7));
                myViewHolder.txt_value7.setText("" + map.get(keyList.get(7)));
                myViewHolder.txt_text8.setText("" + keyList.get(8));
                myViewHolder.txt_value8.setText("" + map.get(keyList.get(8)));
            }if (myViewHolder.layout_5.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text9.setText("" + keyList.get(9));
                myViewHolder.txt_value9.setText("" + map.get(keyList.get(9)));
                myViewHolder.txt_text10.setText("" + keyList.get(10));
                myViewHolder.txt_value10.setText("" + map.get(keyList.get(10)));
            }
            if (myViewHolder.layout_6.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text11.setText("" + keyList.get(11));
                myViewHolder.txt_value11.setText("" + map.get(keyList.get(11)));
                myViewHolder.txt_text12.setText("" + keyList.get(12));
                myViewHolder.txt_value12.setText("" + map.get(keyList.get(12)));
            }
            if (myViewHolder.layout_7.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text13.setText("" + keyList.get(13));
                myViewHolder.txt_value13.setText("" + map.get(keyList.get(13)));
                myViewHolder.txt_text14.setText("" + keyList.get(14));
                myViewHolder.txt_value14.setText("" + map.get(keyList.get(14)));
            }if (myViewHolder.layout_8.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text15.setText("" + keyList.get(15));
                myViewHolder.txt_value15.setText("" + map.get(keyList.get(15)));
                myViewHolder.txt_text16.setText("" + keyList.get(16));
                myViewHolder.txt_value16.setText("" + map.get(keyList.get(16)));
            }
            if (myViewHolder.layout_9.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text17.setText("" + keyList.get(17));
                myViewHolder.txt_value17.setText("" + map.get(keyList.get(17)));
                myViewHolder.txt_text18.setText("" + keyList.get(18));
                myViewHolder.txt_value18.setText("" + map.get(keyList.get(18)));
            }if (myViewHolder.layout_10.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text19.setText("" + keyList.get(19));
                myViewHolder.txt_value19.setText("" + map.get(keyList.get(19)));
                myViewHolder.txt_text20.setText("" + keyList.get(20));
                myViewHolder.txt_value20.setText("" + map.get(keyList.get(20)));
            }

            // The odd row shows the last key whatever the list length. With six keys this is index
            // 5, the one key left over after pairs 1-2 and 3-4.
            if (myViewHolder.layout_11.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text21.setText("" + keyList.get(keyList.size() - 1));
                myViewHolder.txt_value21.setText("" + map.get(keyList.get(keyList.size() - 1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // Inflates a fresh card without attaching it to the parent, as RecyclerView expects. The
        // MyViewHolder constructor then immediately sets which rows show, based on the current key
        // list.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stockblockview_adapter, viewGroup, false));
    }

    /**
     * An inner, non-static class, so it can read the outer keyList while it is built. It holds
     * each row container and each label and value view of the card, looked up once so that binding
     * does not search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Ten paired rows plus layout_11, the row that holds a single key.
         */
        public LinearLayout layout_1, layout_2, layout_3, layout_4, layout_5, layout_6, layout_7, layout_8, layout_9, layout_10, layout_11;
        public AppCompatTextView txt_title, txt_text1, txt_text2, txt_text3, txt_text4, txt_text5, txt_text6, txt_text7, txt_text8, txt_text9, txt_text10, txt_text11, txt_text12, txt_text13, txt_text14, txt_text15, txt_text16, txt_text17, txt_text18, txt_text19, txt_text20, txt_text21;
        public AppCompatTextView txt_value1, txt_value2, txt_value3, txt_value4, txt_value5, txt_value6, txt_value7, txt_value8, txt_value9, txt_value10, txt_value11, txt_value12, txt_value13, txt_value14, txt_value15, txt_value16, txt_value17, txt_value18, txt_value19, txt_value20, txt_value21;

        /**
         * Row visibility is computed here once per holder, not on each bind. Holders are reused
         * across positions, which works only because all cards share one key list.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // If a lookup or the key count throws, for instance when the key list is null, the
            // error is printed. The holder is kept with whatever fields were set before the
            // failure.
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

                // one row per pair of keys after the title key; an odd leftover key goes to layout_11
                int keyCount = keyList.size() - 1;
                // Worked example: six keys give keyCount 5, so divResult is 2 and modResult is 1,
                // which switches on layout_1, layout_2 and layout_11.
                int modResult = keyCount % 2;
                int divResult = keyCount / 2;
                // The loop counts pairs, and an i beyond 10 matches no branch. Keys past index 20
                // therefore get no paired row; only the last of them can show, through layout_11,
                // and only when the count is odd.
                for (int i = 1; i <= divResult; i++) {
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
                // Visibility is only ever switched on here, never off. onBindViewHolder reads
                // these states to choose which rows to fill.
                if (modResult != 0) {
                    layout_11.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {e.printStackTrace();}
        }
    }
}
