/*
 * Shows a list of report records, each a map from column key to text, as cards with a title and
 * label/value pairs. keyList supplies the keys: the key at index 0 gives the card title, and the
 * rest are laid out two per row in up to ten rows, plus one extra row when the count is odd. Each
 * view holder decides at creation which rows are visible, based on keyList's size.
 * onBindViewHolder then fills only those visible rows, taking each label from keyList and each
 * value from the record map.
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

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder casts each holder back to
 * MyViewHolder.
 */
public class BumperOfferSaleReport_Adapter extends RecyclerView.Adapter {

    /**
     * One entry per list item; each map is read by the keys held in keyList, so every map is
     * expected to use those same keys.
     */
    public ArrayList<HashMap<String,String>> keyDataList;
    /**
     * Ordered column keys shared by all items: index 0 is the title key, indices 1 to 20 fill the
     * paired rows, and the last key also fills the odd leftover row.
     */
    public ArrayList<String> keyList;

    /**
     * The context argument is not stored; both lists are kept by reference, so later changes to
     * them show up on the next bind.
     */
    public BumperOfferSaleReport_Adapter(Context context, ArrayList<String> keyList, ArrayList<HashMap<String, String>> keyDataList) {
        this.keyList = keyList;
        this.keyDataList = keyDataList;
    }

    @Override
    public int getItemCount() {
        // One card per record map, independent of how many keys there are.
        return keyDataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates MyViewHolder instances.
        MyViewHolder mainHolder = (MyViewHolder) holder;

        try {

            HashMap<String,String> contentHashMap = keyDataList.get(position);

            // Concatenating with "" turns a key missing from the map into the text "null" rather
            // than throwing.
            mainHolder.txt_title.setText(""+contentHashMap.get(keyList.get(0)));

            // Row visibility was fixed by the holder constructor from keyList's size, so a row is
            // filled only when keyList has the keys for it. For example, six keys make rows 1 and
            // 2 visible, and they show keys 1 and 2, then keys 3 and 4.
            if (mainHolder.layout_1.getVisibility() == View.VISIBLE){
                mainHolder.txt_text1.setText(""+keyList.get(1));
                mainHolder.txt_value1.setText(""+contentHashMap.get(keyList.get(1)));
                mainHolder.txt_text2.setText(""+keyList.get(2));
                mainHolder.txt_value2.setText(""+contentHashMap.get(keyList.get(2)));
            }

            if (mainHolder.layout_2.getVisibility() == View.VISIBLE){
                mainHolder.txt_text3.setText(""+keyList.get(3));
                mainHolder.txt_value3.setText(""+contentHashMap.get(keyList.get(3)));
                mainHolder.txt_text4.setText(""+keyList.get(4));
                mainHolder.txt_value4.setText(""+contentHashMap.get(keyList.get(4)));
            }

            if (mainHolder.layout_3.getVisibility() == View.VISIBLE){
                mainHolder.txt_text5.setText(""+keyList.get(5));
                mainHolder.txt_value5.setText(""+contentHashMap.get(keyList.get(5)));
                mainHolder.txt_text6.setText(""+keyList.get(6));
                mainHolder.txt_value6.setText(""+contentHashMap.get(keyList.get(6)));
            }

            if (mainHolder.layout_4.getVisibility() == View.VISIBLE){
                mainHolder.txt_text7.setText(""+keyList.get(7));
                mainHolder.txt_value7.setText(""+contentHashMap.get(keyList.get(7)));
                mainHolder.txt_text8.setText(""+keyList.get(8));
                mainHolder.txt_value8.setText(""+contentHashMap.get(keyList.get(8)));
            }

            if (mainHolder.layout_5.getVisibility() == View.VISIBLE){
                mainHolder.txt_text9.setText(""+keyList.get(9));
                mainHolder.txt_value9.setText(""+contentHashMap.get(keyList.get(9)));
                mainHolder.txt_text10.setText(""+keyList.get(10));
                mainHolder.txt_value10.setText(""+contentHashMap.get(keyList.get(10)));
            }

            if (mainHolder.layout_6.getVisibility() == View.VISIBLE){
                mainHolder.txt_text11.setText(""+keyList.get(11));
                mainHolder.txt_value11.setText(""+contentHashMap.get(keyList.get(11)));
                mainHolder.txt_text12.setText(""+keyList.get(12));
                mainHolder.txt_value12.setText(""+contentHashMap.get(keyList.get(12)));
            }

            if (mainHolder.layout_7.getVisibility() == View.VISIBLE){
                mainHolder.txt_text13.setText(""+keyList.get(13));
                mainHolder.txt_value13.setText(""+contentHashMap.get(keyList.get(13)));
                mainHolder.txt_text14.setText(""+keyList.get(14));
                mainHolder.txt_value14.setText(""+contentHashMap.get(keyList.get(14)));
            }

            if (mainHolder.layout_8.getVisibility() == View.VISIBLE){
                mainHolder.txt_text15.setText(""+keyList.get(15));
                mainHolder.txt_value15.setText(""+contentHashMap.get(keyList.get(15)));
                mainHolder.txt_text16.setText(""+keyList.get(16));
                mainHolder.txt_value16.setText(""+contentHashMap.get(keyList.get(16)));
            }

            if (mainHolder.layout_9.getVisibility() == View.VISIBLE){
                mainHolder.txt_text17.setText(""+keyList.get(17));
                mainHolder.txt_value17.setText(""+contentHashMap.get(keyList.get(17)));
                mainHolder.txt_text18.setText(""+keyList.get(18));
                mainHolder.txt_value18.setText(""+contentHashMap.get(keyList.get(18)));
            }

            if (mainHolder.layout_10.getVisibility() == View.VISIBLE){
                mainHolder.txt_text19.setText(""+keyList.get(19));
                mainHolder.txt_value19.setText(""+contentHashMap.get(keyList.get(19)));
                mainHolder.txt_text20.setText(""+keyList.get(20));
                mainHolder.txt_value20.setText(""+contentHashMap.get(keyList.get(20)));
            }

            // The leftover row always shows the last key in keyList. With six keys that is index
            // 5, the one key left over after rows 1 and 2.
            if (mainHolder.layout_11.getVisibility() == View.VISIBLE){
                mainHolder.txt_text21.setText(""+keyList.get(keyList.size()-1));
                mainHolder.txt_value21.setText(""+contentHashMap.get(keyList.get(keyList.size()-1)));
            }
        } catch (Exception e) {
            // An out-of-range key index, such as from an empty keyList, lands here. Views set
            // before the failure keep their new text, and the rest keep whatever an earlier bind
            // left in them.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same layout; it is inflated without attaching, because the
        // RecyclerView attaches it itself.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamicreport_adapter, parent, false);
        BumperOfferSaleReport_Adapter.MyViewHolder rcv = new BumperOfferSaleReport_Adapter.MyViewHolder(itemLayoutView);
        return rcv;
    }

    /**
     * Non-static so the constructor can read the outer adapter's keyList when deciding which rows
     * to show.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Eleven row containers: layout_1 to layout_10 each hold two label/value pairs, and
         * layout_11 holds the single leftover pair.
         */
        public LinearLayout layout_1,layout_2,layout_3,layout_4,layout_5,layout_6,layout_7,layout_8,layout_9,layout_10,layout_11;

        public AppCompatTextView txt_text1, txt_text2, txt_text3, txt_text4, txt_text5, txt_text6, txt_text7, txt_text8, txt_text9, txt_text10, txt_text11, txt_text12, txt_text13, txt_text14, txt_text15, txt_text16, txt_text17, txt_text18, txt_text19, txt_text20, txt_text21,txt_title;
        public AppCompatTextView txt_value1, txt_value2, txt_value3, txt_value4, txt_value5, txt_value6, txt_value7, txt_value8, txt_value9, txt_value10, txt_value11, txt_value12, txt_value13, txt_value14, txt_value15, txt_value16, txt_value17, txt_value18, txt_value19, txt_value20, txt_value21;

        /**
         * Row visibility is set only here, once per holder. A recycled holder keeps it, which
         * works because keyList is the same for every item.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            try {

                // The view lookups must finish before the visibility loop below, which uses these
                // references.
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
                // one row per pair of keys after the title key; an odd leftover key goes in the last row
                int total = keyList.size()-1;
                // Java's remainder keeps the sign of the dividend. With an empty keyList, total is
                // -1 and rem is -1, so the leftover row is still shown; binding then fails on
                // keyList.get(0) and the exception is caught.
                int rem = total%2;
                // Number of full pairs. For seven keys, total is 6, so three rows are shown and no
                // leftover row.
                int devision = total/2;
                // Only i from 1 to 10 has a branch. If there are more than ten pairs, the extra
                // iterations change nothing, so keys past index 20, other than the last, never
                // appear.
                for (int i=1;i<=devision;i++){

                    if (i==1){
                        layout_1.setVisibility(View.VISIBLE);
                    }else if (i==2){
                        layout_2.setVisibility(View.VISIBLE);
                    }else if (i==3){
                        layout_3.setVisibility(View.VISIBLE);
                    }else if (i==4){
                        layout_4.setVisibility(View.VISIBLE);
                    }else if (i==5){
                        layout_5.setVisibility(View.VISIBLE);
                    }else if (i==6){
                        layout_6.setVisibility(View.VISIBLE);
                    }else if (i==7){
                        layout_7.setVisibility(View.VISIBLE);
                    }else if (i==8){
                        layout_8.setVisibility(View.VISIBLE);
                    }else if (i==9){
                        layout_9.setVisibility(View.VISIBLE);
                    }else if (i==10){
                        layout_10.setVisibility(View.VISIBLE);
                    }

                }
                // Shown only for an odd key count after the title. onBindViewHolder fills this row
                // with the final key, so that key must be the one not covered by the paired rows.
                if (rem!=0){
                    layout_11.setVisibility(View.VISIBLE);

                }

            }catch (Exception exp){ exp.printStackTrace(); }
        }
    }
}
