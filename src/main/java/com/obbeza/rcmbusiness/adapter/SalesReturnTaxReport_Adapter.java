/*
 * Shows one card per row of a tax report kept in two static lists of
 * SalesReturnTaxReport_Activity. keyList names the columns in display order, and each keyDataList
 * entry holds one row's values, looked up by those column names. When the view holder is built, it
 * counts the keys once and uses that count to reveal label/value rows. Binding then fills only the
 * rows that are visible. Both steps read the shared lists directly, so the lists must be filled
 * before the RecyclerView lays out, and keyList must keep the same order for every row.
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
import com.obbeza.rcmbusiness.activity.reports.SalesReturnTaxReport_Activity;

/**
 * Keeps no state of its own: the item count, labels and values all come from the activity's static
 * lists, so after those lists change the owner has to notify the adapter for the screen to follow.
 */
public class SalesReturnTaxReport_Adapter extends RecyclerView.Adapter<SalesReturnTaxReport_Adapter.MyViewHolder> {

    public SalesReturnTaxReport_Adapter(Context context) {
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself; the
        // inflated layout must contain every id that MyViewHolder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.salesform8taxreport_adapter, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Fills the card for one row, writing only the pair rows that the holder made visible, so
     * fields in hidden rows keep whatever text they had.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            // Columns 0, 1 and 2 of keyList always go to bill number, date and party, whatever
            // they are named; each value is fetched from this row's entry by column name. Joining
            // with "" turns a null value into the text "null" instead of throwing.
            holder.txt_billNo.setText("" + SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(0)));
            holder.txt_billDate.setText("" + SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(1)));
            holder.txt_partyName.setText("" + SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(2)));
            // Pair row n (layout_1 to layout_10) shows columns 2n+1 and 2n+2: the key itself is
            // the label and this row's value for that key is the figure. For example, layout_3
            // uses keys 7 and 8. Checking visibility ties binding to the count chosen in the
            // holder constructor, so a hidden row is not bound.
            if (holder.layout_1.getVisibility()==View.VISIBLE){
                holder.txt_text1.setText(""+SalesReturnTaxReport_Activity.keyList.get(3));
                holder.txt_value1.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(3)));
                holder.txt_text2.setText(""+SalesReturnTaxReport_Activity.keyList.get(4));
                holder.txt_value2.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(4)));
            }
            if (holder.layout_2.getVisibility()==View.VISIBLE){
                holder.txt_text3.setText(""+SalesReturnTaxReport_Activity.keyList.get(5));
                holder.txt_value3.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(5)));
                holder.txt_text4.setText(""+SalesReturnTaxReport_Activity.keyList.get(6));
                holder.txt_value4.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(6)));
            }
            if (holder.layout_3.getVisibility()==View.VISIBLE){
                holder.txt_text5.setText(""+SalesReturnTaxReport_Activity.keyList.get(7));
                holder.txt_value5.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(7)));
                holder.txt_text6.setText(""+SalesReturnTaxReport_Activity.keyList.get(8));
                holder.txt_value6.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(8)));
            }
            if (holder.layout_4.getVisibility()==View.VISIBLE){
                holder.txt_text7.setText(""+SalesReturnTaxReport_Activity.keyList.get(9));
                holder.txt_value7.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(9)));
                holder.txt_text8.setText(""+SalesReturnTaxReport_Activity.keyList.get(10));
                holder.txt_value8.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(10)));
            }
            if (holder.layout_5.getVisibility()==View.VISIBLE){
                holder.txt_text9.setText(""+SalesReturnTaxReport_Activity.keyList.get(11));
                holder.txt_value9.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(11)));
                holder.txt_text10.setText(""+SalesReturnTaxReport_Activity.keyList.get(12));
                holder.txt_value10.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(12)));
            }
            if (holder.layout_6.getVisibility()==View.VISIBLE){
                holder.txt_text11.setText(""+SalesReturnTaxReport_Activity.keyList.get(13));
                holder.txt_value11.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(13)));
                holder.txt_text12.setText(""+SalesReturnTaxReport_Activity.keyList.get(14));
                holder.txt_value12.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(14)));
            }
            if (holder.layout_7.getVisibility()==View.VISIBLE){
                holder.txt_text13.setText(""+SalesReturnTaxReport_Activity.keyList.get(15));
                holder.txt_value13.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(15)));
                holder.txt_text14.setText(""+SalesReturnTaxReport_Activity.keyList.get(16));
                holder.txt_value14.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(16)));
            }
            if (holder.layout_8.getVisibility()==View.VISIBLE){
                holder.txt_text15.setText(""+SalesReturnTaxReport_Activity.keyList.get(17));
                holder.txt_value15.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(17)));
                holder.txt_text16.setText(""+SalesReturnTaxReport_Activity.keyList.get(18));
                holder.txt_value16.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(18)));
            }
            if (holder.layout_9.getVisibility()==View.VISIBLE){
                holder.txt_text17.setText(""+SalesReturnTaxReport_Activity.keyList.get(19));
                holder.txt_value17.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(19)));
                holder.txt_text18.setText(""+SalesReturnTaxReport_Activity.keyList.get(20));
                holder.txt_value18.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(20)));
            }
            if (holder.layout_10.getVisibility()==View.VISIBLE){
                holder.txt_text19.setText(""+SalesReturnTaxReport_Activity.keyList.get(21));
                holder.txt_value19.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(21)));
                holder.txt_text20.setText(""+SalesReturnTaxReport_Activity.keyList.get(22));
                holder.txt_value20.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(22)));
            }
            if (holder.layout_11.getVisibility()==View.VISIBLE){
                // The lone leftover column is found as keyList.size()-1 rather than by a fixed
                // index. With 8 keys that is index 7, straight after layout_2's keys 5 and 6.
                holder.txt_text21.setText(""+SalesReturnTaxReport_Activity.keyList.get(SalesReturnTaxReport_Activity.keyList.size()-1));
                holder.txt_value21.setText(""+SalesReturnTaxReport_Activity.keyDataList.get(position).get(SalesReturnTaxReport_Activity.keyList.get(SalesReturnTaxReport_Activity.keyList.size()-1)));
            }
        } catch (Exception e) {
            // Any exception while binding is caught and printed, for example a column index past
            // the end of keyList. Views not yet set then keep the text from the row last bound to
            // this holder.
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // One card per keyDataList entry; the size is read on every call, so it follows the static
        // list as it changes.
        return SalesReturnTaxReport_Activity.keyDataList.size();
    }

    /**
     * Caches every view of the card and fixes, once, which pair rows are visible. Holders are
     * reused across rows, so that choice holds for every row the holder later shows, and it
     * reflects keyList as it was when the holder was created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * layout_1 to layout_10 each hold two label/value pairs and layout_11 holds one. Pair row
         * n owns txt_text(2n-1) and txt_text(2n) with the matching txt_value fields, and layout_11
         * owns txt_text21 and txt_value21.
         */
        public LinearLayout layout_1, layout_2, layout_3, layout_4, layout_5, layout_6, layout_7, layout_8, layout_9, layout_10, layout_11;
        /**
         * Header fields filled on every card, whatever the number of keys.
         */
        public AppCompatTextView txt_billNo, txt_billDate, txt_partyName;
        public AppCompatTextView txt_text1, txt_text2, txt_text3, txt_text4, txt_text5, txt_text6, txt_text7, txt_text8, txt_text9, txt_text10, txt_text11, txt_text12, txt_text13, txt_text14, txt_text15, txt_text16, txt_text17, txt_text18, txt_text19, txt_text20, txt_text21;
        public AppCompatTextView txt_value1, txt_value2, txt_value3, txt_value4, txt_value5, txt_value6, txt_value7, txt_value8, txt_value9, txt_value10, txt_value11, txt_value12, txt_value13, txt_value14, txt_value15, txt_value16, txt_value17, txt_value18, txt_value19, txt_value20, txt_value21;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                // findViewById returns null for an id the inflated layout lacks; a null layout
                // would throw in the visibility loop below, and the constructor's catch would then
                // skip the remaining steps.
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

                txt_partyName = itemView.findViewById(R.id.txt_partyName);
                txt_billNo = itemView.findViewById(R.id.txt_billNo);
                txt_billDate = itemView.findViewById(R.id.txt_billDate);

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
                txt_text15 = itemView.findViewById (R.id.txt_text15);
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

                // The first three keys are bill no, date and party; the rest are shown in pairs,
                // with an odd leftover key going to layout_11.
                int keySize = SalesReturnTaxReport_Activity.keyList.size() - 3;
                // Example: keyList with 8 keys leaves keySize 5, so quotient 2 reveals layout_1
                // and layout_2, and remainder 1 reveals layout_11. With exactly 3 keys both are 0
                // and only the header fields are filled.
                int remainder = keySize % 2;
                int quotient = keySize / 2;

                // Layouts are only ever made visible here, never hidden, so any layout not reached
                // keeps the visibility set in the inflated XML. The chain stops at i == 10: larger
                // quotients change nothing further, so at most 20 paired columns plus layout_11's
                // one can appear.
                for (int i = 1; i <= quotient; i++) {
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

                // An odd number of remaining keys leaves one column without a partner; layout_11
                // shows that last key on its own.
                if (remainder != 0) {
                    layout_11.setVisibility(View.VISIBLE);
                }


            } catch (Exception e) {
                // A failure here is printed and the holder is still returned, with every field
                // after the failing step left null; binding then meets those nulls inside its own
                // catch.
                e.printStackTrace();
            }
        }
    }

}
