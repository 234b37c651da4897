/*
 * Shows a tax report as a list where each row is one map from the report activity's static
 * keyDataList, and the activity's static keyList gives both the column labels and the map keys.
 * The first three keys fill fixed fields, and every later key becomes a label/value pair. When
 * each MyViewHolder is created, its constructor works out from keyList.size() which pair rows
 * (layout_1 to layout_10) and which single-column row (layout_11) to make visible.
 * onBindViewHolder then fills only the rows it finds visible. Both static lists must be filled
 * before the RecyclerView asks for holders or a count.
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
import com.obbeza.rcmbusiness.activity.reports.SalesForm8TaxReport_Activity;

/**
 * Keeps no state of its own; every count and value is read from the report activity's static lists
 * each time it is needed.
 */
public class SalesForm8TaxReport_Adapter extends RecyclerView.Adapter {

    /**
     * The context argument is not stored or used.
     */
    public SalesForm8TaxReport_Adapter(Context mContext) {
    }

    @Override
    public int getItemCount() {
        // One list row per entry in keyDataList, so the activity must refresh the adapter after it
        // replaces or changes that list.
        return SalesForm8TaxReport_Activity.keyDataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts the holder and forwards it to the MyViewHolder overload below; the cast holds
        // because onCreateViewHolder only ever returns MyViewHolder.
        onBindViewHolder((SalesForm8TaxReport_Adapter.MyViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself; the
        // parent is passed only so the layout params are resolved.
        View itemView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.salesform8taxreport_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Fills one row: each text is "" + map.get(key), so a key missing from this row's map shows
     * the text "null" rather than throwing.
     */
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        try {
            // Keys 0, 1 and 2 always go to the bill number, bill date and party name fields, so
            // keyList needs at least three entries or get(2) throws and the row is left unfilled.
            holder.txt_billNo.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(0)));
            holder.txt_billDate.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(1)));
            holder.txt_partyName.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(2)));

            // Each visible pair row n shows keys 2n+1 and 2n+2, with the key itself as the label
            // and the row map's value beside it. For example, layout_1 uses keys 3 and 4, and
            // layout_10 uses keys 21 and 22. Checking visibility first keeps hidden rows from
            // indexing keys that keyList does not have.
            if (holder.layout_1.getVisibility() == View.VISIBLE) {
                holder.txt_text1.setText("" + SalesForm8TaxReport_Activity.keyList.get(3));
                holder.txt_value1.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(3)));
                holder.txt_text2.setText("" + SalesForm8TaxReport_Activity.keyList.get(4));
                holder.txt_value2.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(4)));
            }
            if (holder.layout_2.getVisibility() == View.VISIBLE) {
                holder.txt_text3.setText("" + SalesForm8TaxReport_Activity.keyList.get(5));
                holder.txt_value3.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(5)));
                holder.txt_text4.setText("" + SalesForm8TaxReport_Activity.keyList.get(6));
                holder.txt_value4.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(6)));
            }
            if (holder.layout_3.getVisibility() == View.VISIBLE) {
                holder.txt_text5.setText("" + SalesForm8TaxReport_Activity.keyList.get(7));
                holder.txt_value5.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(7)));
                holder.txt_text6.setText("" + SalesForm8TaxReport_Activity.keyList.get(8));
                holder.txt_value6.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(8)));
            }
            if (holder.layout_4.getVisibility() == View.VISIBLE) {
                holder.txt_text7.setText("" + SalesForm8TaxReport_Activity.keyList.get(9));
                holder.txt_value7.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(9)));
                holder.txt_text8.setText("" + SalesForm8TaxReport_Activity.keyList.get(10));
                holder.txt_value8.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(10)));
            }
            if (holder.layout_5.getVisibility() == View.VISIBLE) {
                holder.txt_text9.setText("" + SalesForm8TaxReport_Activity.keyList.get(11));
                holder.txt_value9.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(11)));
                holder.txt_text10.setText("" + SalesForm8TaxReport_Activity.keyList.get(12));
                holder.txt_value10.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(12)));
            }
            if (holder.layout_6.getVisibility() == View.VISIBLE) {
                holder.txt_text11.setText("" + SalesForm8TaxReport_Activity.keyList.get(13));
                holder.txt_value11.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(13)));
                holder.txt_text12.setText("" + SalesForm8TaxReport_Activity.keyList.get(14));
                holder.txt_value12.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(14)));
            }
            if (holder.layout_7.getVisibility() == View.VISIBLE) {
                holder.txt_text13.setText("" + SalesForm8TaxReport_Activity.keyList.get(15));
                holder.txt_value13.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(15)));
                holder.txt_text14.setText("" + SalesForm8TaxReport_Activity.keyList.get(16));
                holder.txt_value14.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(16)));
            }
            if (holder.layout_8.getVisibility() == View.VISIBLE) {
                holder.txt_text15.setText("" + SalesForm8TaxReport_Activity.keyList.get(17));
                holder.txt_value15.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(17)));
                holder.txt_text16.setText("" + SalesForm8TaxReport_Activity.keyList.get(18));
                holder.txt_value16.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(18)));
            }
            if (holder.layout_9.getVisibility() == View.VISIBLE) {
                holder.txt_text17.setText("" + SalesForm8TaxReport_Activity.keyList.get(19));
                holder.txt_value17.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(19)));
                holder.txt_text18.setText("" + SalesForm8TaxReport_Activity.keyList.get(20));
                holder.txt_value18.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(20)));
            }
            if (holder.layout_10.getVisibility() == View.VISIBLE) {
                holder.txt_text19.setText("" + SalesForm8TaxReport_Activity.keyList.get(21));
                holder.txt_value19.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(21)));
                holder.txt_text20.setText("" + SalesForm8TaxReport_Activity.keyList.get(22));
                holder.txt_value20.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(22)));
            }
            // The odd leftover column is always the last key
            if (holder.layout_11.getVisibility() == View.VISIBLE) {
                // With keyList.size() = 8 there are five extra keys: layout_1 shows keys 3 and 4,
                // layout_2 shows keys 5 and 6, and this row shows key 7, which is size() - 1.
                holder.txt_text21.setText("" + SalesForm8TaxReport_Activity.keyList.get(SalesForm8TaxReport_Activity.keyList.size() - 1));
                holder.txt_value21.setText("" + SalesForm8TaxReport_Activity.keyDataList.get(position).get(SalesForm8TaxReport_Activity.keyList.get(SalesForm8TaxReport_Activity.keyList.size() - 1)));
            }
        }catch (Exception e){
            // An exception stops filling at the failing view, and the rest of the row keeps
            // whatever text the recycled holder showed before.
            e.printStackTrace();
        }
    }

    /**
     * Holds the views of one row and decides, once per holder, which optional rows are visible.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fixed fields for keys 0, 1 and 2.
         */
        public AppCompatTextView txt_billNo;
        public AppCompatTextView txt_billDate;
        public AppCompatTextView txt_partyName;

        /**
         * Container for the first key pair; layout_2 to layout_10 follow the same pattern, two
         * keys each.
         */
        public LinearLayout layout_1;
        public AppCompatTextView txt_text1;
        public AppCompatTextView txt_value1;
        public AppCompatTextView txt_text2;
        public AppCompatTextView txt_value2;

        public LinearLayout layout_2;
        public AppCompatTextView txt_text3;
        public AppCompatTextView txt_value3;
        public AppCompatTextView txt_text4;
        public AppCompatTextView txt_value4;

        public LinearLayout layout_3;
        public AppCompatTextView txt_text5;
        public AppCompatTextView txt_value5;
        public AppCompatTextView txt_text6;
        public AppCompatTextView txt_value6;

        public LinearLayout layout_4;
        public AppCompatTextView txt_text7;
        public AppCompatTextView txt_value7;
        public AppCompatTextView txt_text8;
        public AppCompatTextView txt_value8;

        public LinearLayout layout_5;
        public AppCompatTextView txt_text9;
        public AppCompatTextView txt_value9;
        public AppCompatTextView txt_text10;
        public AppCompatTextView txt_value10;

        public LinearLayout layout_6;
        public AppCompatTextView txt_text11;
        public AppCompatTextView txt_value11;
        public AppCompatTextView txt_text12;
        public AppCompatTextView txt_value12;

        public LinearLayout layout_7;
        public AppCompatTextView txt_text13;
        public AppCompatTextView txt_value13;
        public AppCompatTextView txt_text14;
        public AppCompatTextView txt_value14;

        public LinearLayout layout_8;
        public AppCompatTextView txt_text15;
        public AppCompatTextView txt_value15;
        public AppCompatTextView txt_text16;
        public AppCompatTextView txt_value16;

        public LinearLayout layout_9;
        public AppCompatTextView txt_text17;
        public AppCompatTextView txt_value17;
        public AppCompatTextView txt_text18;
        public AppCompatTextView txt_value18;

        public LinearLayout layout_10;
        public AppCompatTextView txt_text19;
        public AppCompatTextView txt_value19;
        public AppCompatTextView txt_text20;
        public AppCompatTextView txt_value20;

        /**
         * Single-column container, used only when the count of extra keys is odd.
         */
        public LinearLayout layout_11;
        public AppCompatTextView txt_text21;
        public AppCompatTextView txt_value21;

        /**
         * Visibility is decided here and not in onBindViewHolder, so every holder assumes keyList
         * keeps the same size for as long as the adapter shows it.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            try {
                // Each lookup depends on salesform8taxreport_adapter defining the id; a missing id
                // leaves the field null, and binding that field throws inside the bind try block.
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

                txt_partyName = (AppCompatTextView)itemView.findViewById(R.id.txt_partyName);
                txt_billNo = (AppCompatTextView)itemView.findViewById(R.id.txt_billNo);
                txt_billDate = (AppCompatTextView)itemView.findViewById(R.id.txt_billDate);

                txt_text1 = (AppCompatTextView)itemView.findViewById(R.id.txt_text1);
                txt_text2 = (AppCompatTextView)itemView.findViewById(R.id.txt_text2);
                txt_text3 = (AppCompatTextView)itemView.findViewById(R.id.txt_text3);
                txt_text4 = (AppCompatTextView)itemView.findViewById(R.id.txt_text4);
                txt_text5 = (AppCompatTextView)itemView.findViewById(R.id.txt_text5);
                txt_text6 = (AppCompatTextView)itemView.findViewById(R.id.txt_text6);
                txt_text7 = (AppCompatTextView)itemView.findViewById(R.id.txt_text7);
                txt_text8 = (AppCompatTextView)itemView.findViewById(R.id.txt_text8);
                txt_text9 = (AppCompatTextView)itemView.findViewById(R.id.txt_text9);
                txt_text10 = (AppCompatTextView)itemView.findViewById(R.id.txt_text10);
                txt_text11 = (AppCompatTextView)itemView.findViewById(R.id.txt_text11);
                txt_text12 = (AppCompatTextView)itemView.findViewById(R.id.txt_text12);
                txt_text13 = (AppCompatTextView)itemView.findViewById(R.id.txt_text13);
                txt_text14 = (AppCompatTextView)itemView.findViewById(R.id.txt_text14);
                txt_text15 = (AppCompatTextView)itemView.findViewById(R.id.txt_text15);
                txt_text16 = (AppCompatTextView)itemView.findViewById(R.id.txt_text16);
                txt_text17 = (AppCompatTextView)itemView.findViewById(R.id.txt_text17);
                txt_text18 = (AppCompatTextView)itemView.findViewById(R.id.txt_text18);
                txt_text19 = (AppCompatTextView)itemView.findViewById(R.id.txt_text19);
                txt_text20 = (AppCompatTextView)itemView.findViewById(R.id.txt_text20);
                txt_text21 = (AppCompatTextView)itemView.findViewById(R.id.txt_text21);

                txt_value1 = (AppCompatTextView)itemView.findViewById(R.id.txt_value1);
                txt_value2 = (AppCompatTextView)itemView.findViewById(R.id.txt_value2);
                txt_value3 = (AppCompatTextView)itemView.findViewById(R.id.txt_value3);
                txt_value4 = (AppCompatTextView)itemView.findViewById(R.id.txt_value4);
                txt_value5 = (AppCompatTextView)itemView.findViewById(R.id.txt_value5);
                txt_value6 = (AppCompatTextView)itemView.findViewById(R.id.txt_value6);
                txt_value7 = (AppCompatTextView)itemView.findViewById(R.id.txt_value7);
                txt_value8 = (AppCompatTextView)itemView.findViewById(R.id.txt_value8);
                txt_value9 = (AppCompatTextView)itemView.findViewById(R.id.txt_value9);
                txt_value10 = (AppCompatTextView)itemView.findViewById(R.id.txt_value10);
                txt_value11 = (AppCompatTextView)itemView.findViewById(R.id.txt_value11);
                txt_value12 = (AppCompatTextView)itemView.findViewById(R.id.txt_value12);
                txt_value13 = (AppCompatTextView)itemView.findViewById(R.id.txt_value13);
                txt_value14 = (AppCompatTextView)itemView.findViewById(R.id.txt_value14);
                txt_value15 = (AppCompatTextView)itemView.findViewById(R.id.txt_value15);
                txt_value16 = (AppCompatTextView)itemView.findViewById(R.id.txt_value16);
                txt_value17 = (AppCompatTextView)itemView.findViewById(R.id.txt_value17);
                txt_value18 = (AppCompatTextView)itemView.findViewById(R.id.txt_value18);
                txt_value19 = (AppCompatTextView)itemView.findViewById(R.id.txt_value19);
                txt_value20 = (AppCompatTextView)itemView.findViewById(R.id.txt_value20);
                txt_value21 = (AppCompatTextView)itemView.findViewById(R.id.txt_value21);

                // Beyond the first three keys, one row shows a pair of columns and an odd one goes to the last row
                int balanceView = (SalesForm8TaxReport_Activity.keyList.size() - 3) % 2;
                // Worked example: size 8 gives (8-3)/2 = 2 pair rows and (8-3)%2 = 1 single row;
                // size 9 gives 3 pair rows and 0 single rows.
                int viewCount = (SalesForm8TaxReport_Activity.keyList.size() - 3) / 2;

                // Only makes layouts visible and never hides any. Values of i above 10 match no
                // branch, so at most ten pair rows (keys 3 to 22) can show.
                for(int i =1; i <= viewCount; i++) {

                    if (i == 1) {
                        layout_1.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if (i == 2) {
                        layout_2.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if (i == 3) {
                        layout_3.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if (i == 4) {
                        layout_4.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if (i == 5) {
                        layout_5.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if (i == 6) {
                        layout_6.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if (i == 7) {
                        layout_7.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if (i == 8) {
                        layout_8.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if (i == 9) {
                        layout_9.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if (i == 10) {
                        layout_10.setVisibility(View.VISIBLE);
                        continue;
                    }

                }

                // For size 8, the remainder of 1 shows layout_11, which binding fills with the
                // last key.
                if(balanceView != 0){
                    layout_11.setVisibility(View.VISIBLE);
                }

            }catch (Exception e){
                // A failure here leaves the fields assigned so far set and the rest null.
                e.printStackTrace();
            }
        }
    }
}
