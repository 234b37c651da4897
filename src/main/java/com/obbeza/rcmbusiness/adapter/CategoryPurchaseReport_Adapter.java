/*
 * Renders a report as a RecyclerView in which each map in keyDataList becomes one card, with
 * keyList giving the column keys in display order. Key 0 supplies the card's title value, and the
 * remaining keys fill up to ten two-slot rows plus one single-slot row; each slot shows a key as
 * its label and that card's value for the key. The number of visible rows depends only on keyList
 * size, so every card has the same shape. That shape is set when a holder is built and set again
 * before each bind, and the bind step reads those visibilities back to decide which slots to fill.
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

public class CategoryPurchaseReport_Adapter extends RecyclerView.Adapter {

    /**
     * Column keys in display order. Index 0 is the title key, indices 1 to 20 go to
     * txt_text1..txt_text20 in fixed pairs, and only the last key can also land in txt_text21.
     */
    public ArrayList<String> keyList;
    /**
     * One map per card, keyed by the entries of keyList. A key missing from a map is shown as the
     * text "null", because each value is concatenated onto an empty string.
     */
    public ArrayList<HashMap<String,String>> keyDataList;

    /**
     * Stores both list references as given, so later changes the caller makes to them are read on
     * the next bind.
     */
    public CategoryPurchaseReport_Adapter(Context context, ArrayList<String> keyList, ArrayList<HashMap<String,String>> keyDataList) {
        this.keyList=keyList;
        this.keyDataList=keyDataList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Slot n belongs to key n: txt_textN shows the key name and txt_valueN the card's value
         * for it. Slots 1 to 20 sit two at a time in layout_1..layout_10, and slot 21 sits in
         * layout_11.
         */
        public AppCompatTextView txt_title,txt_text1,txt_text2,txt_text3,txt_text4,txt_text5,txt_text6,txt_text7,txt_text8,txt_text9,txt_text10,txt_text11,txt_text12,txt_text13,txt_text14,txt_text15,txt_text16,txt_text17,txt_text18,txt_text19,txt_text20,txt_text21,txt_value1,txt_value2,txt_value3,txt_value4,txt_value5,txt_value6,txt_value7,txt_value8,txt_value9,txt_value10,txt_value11,txt_value12,txt_value13,txt_value14,txt_value15,txt_value16,txt_value17,txt_value18,txt_value19,txt_value20,txt_value21;
        /**
         * layout_k holds keys 2k-1 and 2k for k from 1 to 10. layout_11 holds only the last key
         * and is used when the number of non-title keys is odd.
         */
        public LinearLayout layout_1,layout_2,layout_3,layout_4,layout_5,layout_6,layout_7,layout_8,layout_9,layout_10,layout_11;

        /**
         * Which rows are visible is decided here from keyList alone, and again on every bind.
         * onBindViewHolder fills only the rows made visible here, so both must use the same key
         * positions.
         */
        public MyViewHolder(View view) {
            super(view);

            // If a lookup returns null, the first call on it throws NullPointerException, which
            // the catch swallows. Every row after that point in this block keeps the visibility it
            // had when inflated.
            try{
                layout_1 = view.findViewById(R.id.layout_1);
                layout_2 = view.findViewById(R.id.layout_2);
                layout_3 = view.findViewById(R.id.layout_3);
                layout_4 = view.findViewById(R.id.layout_4);
                layout_5 = view.findViewById(R.id.layout_5);
                layout_6 = view.findViewById(R.id.layout_6);
                layout_7 = view.findViewById(R.id.layout_7);
                layout_8 = view.findViewById(R.id.layout_8);
                layout_9 = view.findViewById(R.id.layout_9);
                layout_10 = view.findViewById(R.id.layout_10);
                layout_11 = view.findViewById(R.id.layout_11);

                txt_title = view.findViewById(R.id.txt_title);
                txt_text1 = view.findViewById(R.id.txt_text1);
                txt_text2 = view.findViewById(R.id.txt_text2);
                txt_text3 = view.findViewById(R.id.txt_text3);
                txt_text4 = view.findViewById(R.id.txt_text4);
                txt_text5 = view.findViewById(R.id.txt_text5);
                txt_text6 = view.findViewById(R.id.txt_text6);
                txt_text7 = view.findViewById(R.id.txt_text7);
                txt_text8 = view.findViewById(R.id.txt_text8);
                txt_text9 = view.findViewById(R.id.txt_text9);
                txt_text10 = view.findViewById(R.id.txt_text10);
                txt_text11 = view.findViewById(R.id.txt_text11);
                txt_text12 = view.findViewById(R.id.txt_text12);
                txt_text13 = view.findViewById(R.id.txt_text13);
                txt_text14 = view.findViewById(R.id.txt_text14);
                txt_text15 = view.findViewById(R.id.txt_text15);
                txt_text16 = view.findViewById(R.id.txt_text16);
                txt_text17 = view.findViewById(R.id.txt_text17);
                txt_text18 = view.findViewById(R.id.txt_text18);
                txt_text19 = view.findViewById(R.id.txt_text19);
                txt_text20 = view.findViewById(R.id.txt_text20);
                txt_text21 = view.findViewById(R.id.txt_text21);
                txt_value1 = view.findViewById(R.id.txt_value1);
                txt_value2 = view.findViewById(R.id.txt_value2);
                txt_value3 = view.findViewById(R.id.txt_value3);
                txt_value4 = view.findViewById(R.id.txt_value4);
                txt_value5 = view.findViewById(R.id.txt_value5);
                txt_value6 = view.findViewById(R.id.txt_value6);
                txt_value7 = view.findViewById(R.id.txt_value7);
                txt_value8 = view.findViewById(R.id.txt_value8);
                txt_value9 = view.findViewById(R.id.txt_value9);
                txt_value10 = view.findViewById(R.id.txt_value10);
                txt_value11 = view.findViewById(R.id.txt_value11);
                txt_value12 = view.findViewById(R.id.txt_value12);
                txt_value13 = view.findViewById(R.id.txt_value13);
                txt_value14 = view.findViewById(R.id.txt_value14);
                txt_value15 = view.findViewById(R.id.txt_value15);
                txt_value16 = view.findViewById(R.id.txt_value16);
                txt_value17 = view.findViewById(R.id.txt_value17);
                txt_value18 = view.findViewById(R.id.txt_value18);
                txt_value19 = view.findViewById(R.id.txt_value19);
                txt_value20 = view.findViewById(R.id.txt_value20);
                txt_value21 = view.findViewById(R.id.txt_value21);

                // The first key is the title; the rest are shown two per row, an odd leftover in the last row
                int remainder=(keyList.size()-1)%2;
                // Worked example: with 6 keys, 5 remain after the title. Quotient 2 shows layout_1
                // (keys 1, 2) and layout_2 (keys 3, 4), and remainder 1 shows layout_11 for key 5.
                // An empty keyList gives -1 % 2 == -1 in Java, which counts as nonzero.
                int quotient=(keyList.size()-1)/2;

                // This loop only sets rows to VISIBLE; rows it skips keep whatever visibility the
                // inflated layout gave them. Only rows 1 to 10 exist, so a quotient above 10 turns
                // on no more rows. With 23 keys (quotient 11), keys 21 and 22 get no slot.
                for (int i=1; i<=quotient; i++) {
                    if (i == 1) {
                        layout_1.setVisibility(View.VISIBLE);
                    }else if (i == 2) {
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

                // layout_11 shows the last key, not key 2*quotient+1, so with 24 keys it shows key
                // 23 and keys 21 and 22 are not displayed.
                if (remainder!=0) {
                    layout_11.setVisibility(View.VISIBLE);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // One card per data map; the length of keyList does not affect the count.
        return keyDataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try{
            // The row is read first, so an out-of-range position throws before any view changes,
            // and the holder keeps its previous contents.
            HashMap<String,String> map=keyDataList.get(position);
            // This must run before the checks below, which read visibility back as the record of
            // which key slots exist. Unlike the constructor, it sets GONE as well as VISIBLE, so a
            // recycled holder cannot carry extra visible rows.
            applyRowVisibility(myViewHolder);

            // With an empty keyList this get(0) throws after applyRowVisibility has run. The card
            // is then left with layout_11 visible and all texts unchanged.
            myViewHolder.txt_title.setText(""+map.get(keyList.get(0)));

            // Row k reads keys 2k-1 and 2k. applyRowVisibility shows row k only when quotient >=
            // k, which means keyList has at least 2k+1 entries, so these indices are always in
            // range.
            if (myViewHolder.layout_1.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text1.setText(""+keyList.get(1));
                myViewHolder.txt_value1.setText(""+map.get(keyList.get(1)));
                myViewHolder.txt_text2.setText(""+keyList.get(2));
                myViewHolder.txt_value2.setText(""+map.get(keyList.get(2)));
            }

            if (myViewHolder.layout_2.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text3.setText(""+keyList.get(3));
                myViewHolder.txt_value3.setText(""+map.get(keyList.get(3)));
                myViewHolder.txt_text4.setText(""+keyList.get(4));
                myViewHolder.txt_value4.setText(""+map.get(keyList.get(4)));
            }

            if (myViewHolder.layout_3.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text5.setText(""+keyList.get(5));
                myViewHolder.txt_value5.setText(""+map.get(keyList.get(5)));
                myViewHolder.txt_text6.setText(""+keyList.get(6));
                myViewHolder.txt_value6.setText(""+map.get(keyList.get(6)));
            }

            if (myViewHolder.layout_4.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text7.setText(""+keyList.get(7));
                myViewHolder.txt_value7.setText(""+map.get(keyList.get(7)));
                myViewHolder.txt_text8.setText(""+keyList.get(8));
                myViewHolder.txt_value8.setText(""+map.get(keyList.get(8)));
            }

            if (myViewHolder.layout_5.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text9.setText(""+keyList.get(9));
                myViewHolder.txt_value9.setText(""+map.get(keyList.get(9)));
                myViewHolder.txt_text10.setText(""+keyList.get(10));
                myViewHolder.txt_value10.setText(""+map.get(keyList.get(10)));
            }

            if (myViewHolder.layout_6.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text11.setText(""+keyList.get(11));
                myViewHolder.txt_value11.setText(""+map.get(keyList.get(11)));
                myViewHolder.txt_text12.setText(""+keyList.get(12));
                myViewHolder.txt_value12.setText(""+map.get(keyList.get(12)));
            }

            if (myViewHolder.layout_7.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text13.setText(""+keyList.get(13));
                myViewHolder.txt_value13.setText(""+map.get(keyList.get(13)));
                myViewHolder.txt_text14.setText(""+keyList.get(14));
                myViewHolder.txt_value14.setText(""+map.get(keyList.get(14)));
            }

            if (myViewHolder.layout_8.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text15.setText(""+keyList.get(15));
                myViewHolder.txt_value15.setText(""+map.get(keyList.get(15)));
                myViewHolder.txt_text16.setText(""+keyList.get(16));
                myViewHolder.txt_value16.setText(""+map.get(keyList.get(16)));
            }

            if (myViewHolder.layout_9.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text17.setText(""+keyList.get(17));
                myViewHolder.txt_value17.setText(""+map.get(keyList.get(17)));
                myViewHolder.txt_text18.setText(""+keyList.get(18));
                myViewHolder.txt_value18.setText(""+map.get(keyList.get(18)));
            }

            if (myViewHolder.layout_10.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text19.setText(""+keyList.get(19));
                myViewHolder.txt_value19.setText(""+map.get(keyList.get(19)));
                myViewHolder.txt_text20.setText(""+keyList.get(20));
                myViewHolder.txt_value20.setText(""+map.get(keyList.get(20)));
            }

            // This uses the last key rather than key 21. With 8 keys (quotient 3, remainder 1) it
            // shows key 7, the key right after row 3.
            if (myViewHolder.layout_11.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text21.setText(""+keyList.get(keyList.size()-1));
                myViewHolder.txt_value21.setText(""+map.get(keyList.get(keyList.size()-1)));
            }
        }catch (Exception e) {
            // A failure stops binding at that point. Slots already set keep their new text, and
            // the rest keep what the holder showed before.
            e.printStackTrace();
        }
    }

    /**
     * Recomputes the constructor's quotient and remainder but assigns every row explicitly.
     * rows[i] is layout_(i+1) and is shown when i < quotient, which matches the constructor's
     * 1-based loop.
     */
    private void applyRowVisibility(MyViewHolder h) {
        int quotient=(keyList.size()-1)/2;
        LinearLayout[] rows={h.layout_1,h.layout_2,h.layout_3,h.layout_4,h.layout_5,h.layout_6,h.layout_7,h.layout_8,h.layout_9,h.layout_10};
        for (int i=0; i<rows.length; i++) {
            rows[i].setVisibility(i<quotient ? View.VISIBLE : View.GONE);
        }
        h.layout_11.setVisibility((keyList.size()-1)%2!=0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // still passed so the layout params resolve against it.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamicreport_adapter,parent,false);
        return new MyViewHolder(view);
    }
}
