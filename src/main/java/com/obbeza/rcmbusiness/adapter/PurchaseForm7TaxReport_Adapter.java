/*
 * Fills a RecyclerView of purchase tax report rows whose columns come from two static lists on
 * PurchaseForm7TaxReport_Activity: keyList holds the column keys in order, and keyDataList holds
 * one keyed record per row. MyViewHolder decides, when it is created, which label/value rows to
 * show from the size of keyList. onBindViewHolder then fills only the rows that are visible, so
 * both must keep the same mapping of layout_n to keys 2n+1 and 2n+2. The first three keys always
 * feed bill number, date and party name. The last key goes to layout_11 when the count left after
 * those three is odd. Both lists are read directly on every call, so the activity has to fill them
 * before the adapter is attached.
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
import com.obbeza.rcmbusiness.activity.reports.PurchaseForm7TaxReport_Activity;

/**
 * Uses the raw RecyclerView.Adapter type, so the framework's onBindViewHolder receives a plain
 * ViewHolder and has to cast it.
 */
public class PurchaseForm7TaxReport_Adapter extends RecyclerView.Adapter {

    /**
     * The context argument is not stored; row views are inflated from the parent's context in
     * onCreateViewHolder instead.
     */
    public PurchaseForm7TaxReport_Adapter(Context context) {
    }

    @Override
    public int getItemCount() {
        // One item per record in keyDataList, read afresh each time RecyclerView asks; an empty
        // list shows no rows.
        return PurchaseForm7TaxReport_Activity.keyDataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder; all binding
        // work is passed to the typed overload below.
        onBindViewHolder((MyViewHolder) viewHolder, i);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Passing attachToRoot as false lets RecyclerView add the row itself while the parent
        // still supplies layout params for the inflated root.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.purchaseform7taxreport_adapter, viewGroup, false));

    }

    /**
     * Binds position i. Every text is built with "" +, so a key with no value in the record shows
     * the text null instead of throwing, and non-string values appear through their toString.
     */
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        // Any exception, such as an index past the end of keyList, is only printed. The remaining
        // fields of this row then keep whatever text a previously bound item left in them.
        try {

            // Keys 0, 1 and 2 are fixed columns; these header fields show only the record's
            // values, not the key names.
            myViewHolder.txt_billNo.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(0)));
            myViewHolder.txt_billDate.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(1)));
            myViewHolder.txt_partyName.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(2)));

            // Each visible row shows two columns, using the key itself as the label and row i's
            // value under that key as the value. layout_n uses keys 2n+1 and 2n+2, so layout_1
            // takes keys 3 and 4 and layout_10 takes keys 21 and 22.
            if (myViewHolder.layout_1.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text1.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(3));
                myViewHolder.txt_value1.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(3)));
                myViewHolder.txt_text2.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(4));
                myViewHolder.txt_value2.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(4)));
            }

            // The visibility test relies on MyViewHolder's constructor: a row it left hidden is
            // skipped here, so its keys are never read from keyList.
            if (myViewHolder.layout_2.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text3.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(5));
                myViewHolder.txt_value3.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(5)));
                myViewHolder.txt_text4.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(6));
                myViewHolder.txt_value4.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(6)));
            }

            if (myViewHolder.layout_3.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text5.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(7));
                myViewHolder.txt_value5.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(7)));
                myViewHolder.txt_text6.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(8));
                myViewHolder.txt_value6.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(8)));
            }

            if (myViewHolder.layout_4.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text7.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(9));
                myViewHolder.txt_value7.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(9)));
                myViewHolder.txt_text8.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(10));
                myViewHolder.txt_value8.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(10)));
            }

            if (myViewHolder.layout_5.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text9.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(11));
                myViewHolder.txt_value9.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(11)));
                myViewHolder.txt_text10.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(12));
                myViewHolder.txt_value10.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(12)));
            }

            if (myViewHolder.layout_6.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text11.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(13));
                myViewHolder.txt_value11.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(13)));
                myViewHolder.txt_text12.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(14));
                myViewHolder.txt_value12.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(14)));
            }

            if (myViewHolder.layout_7.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text13.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(15));
                myViewHolder.txt_value13.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(15)));
                myViewHolder.txt_text14.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(16));
                myViewHolder.txt_value14.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(16)));
            }

            if (myViewHolder.layout_8.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text15.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(17));
                myViewHolder.txt_value15.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(17)));
                myViewHolder.txt_text16.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(18));
                myViewHolder.txt_value16.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(18)));
            }

            if (myViewHolder.layout_9.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text17.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(19));
                myViewHolder.txt_value17.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(19)));
                myViewHolder.txt_text18.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(20));
                myViewHolder.txt_value18.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(20)));
            }

            if (myViewHolder.layout_10.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text19.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(21));
                myViewHolder.txt_value19.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(21)));
                myViewHolder.txt_text20.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(22));
                myViewHolder.txt_value20.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(22)));
            }

            // layout_11 shows the last key rather than a fixed index. With 8 keys, 5 remain after
            // the first three, so layout_1 gets keys 3 and 4, layout_2 gets keys 5 and 6, and
            // layout_11 gets key 7.
            if (myViewHolder.layout_11.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text21.setText("" + PurchaseForm7TaxReport_Activity.keyList.get(PurchaseForm7TaxReport_Activity.keyList.size() - 1));
                myViewHolder.txt_value21.setText("" + PurchaseForm7TaxReport_Activity.keyDataList.get(i).get(PurchaseForm7TaxReport_Activity.keyList.get(PurchaseForm7TaxReport_Activity.keyList.size() - 1)));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Holds 3 header fields, 21 label/value pairs and 11 row containers from the inflated layout.
     * It sets each row's visibility once, at creation, rather than on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * txt_textN is the label and txt_valueN the value for the Nth non-header column. Pairs
         * 2n-1 and 2n sit in layout_n, and pair 21 sits in layout_11.
         */
        public AppCompatTextView txt_billNo, txt_billDate, txt_partyName, txt_text1, txt_value1, txt_text2, txt_value2, txt_text3, txt_value3, txt_text4, txt_value4, txt_text5, txt_value5, txt_text6, txt_value6, txt_text7, txt_value7
                , txt_text8, txt_value8, txt_text9, txt_value9, txt_text10, txt_value10, txt_text11, txt_value11, txt_text12, txt_value12, txt_text13, txt_value13, txt_text14, txt_value14, txt_text15, txt_value15, txt_text16, txt_value16
                , txt_text17, txt_value17, txt_text18, txt_value18, txt_text19, txt_value19, txt_text20, txt_value20, txt_text21, txt_value21;

        public LinearLayout layout_1, layout_2, layout_3, layout_4, layout_5, layout_6, layout_7, layout_8, layout_9, layout_10, layout_11;

        public MyViewHolder(View view) {
            super(view);

            // A failure here is only printed, and the holder is still handed to RecyclerView;
            // fields not reached stay null.
            try {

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

                txt_partyName = view.findViewById(R.id.txt_partyName);
                txt_billNo = view.findViewById(R.id.txt_billNo);
                txt_billDate = view.findViewById(R.id.txt_billDate);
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

                // The first three keys are bill no, bill date and party name; the rest are shown
                // two per row, with an odd leftover key shown in layout_11.
                int size = PurchaseForm7TaxReport_Activity.keyList.size() - 3;
                // total is 1 when one key is left over after pairing, and total1 counts the full
                // pairs. Java's % keeps the dividend's sign, so with fewer than three keys size is
                // negative. An odd negative size such as -1 gives a remainder of -1, which is
                // still non-zero.
                int total = size % 2;
                int total1 = size / 2;

                // Rows are only ever switched on here, using keyList's size when the holder is
                // created, so a holder made before keyList changes keeps its old rows. The chain
                // stops at 10 pairs. With 26 keys, 23 remain and total1 is 11: layout_1 to
                // layout_10 show keys 3 to 22, i = 11 matches no branch, layout_11 shows key 25,
                // and keys 23 and 24 are not displayed.
                for (int i = 1; i <= total1; i++) {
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

                // An odd leftover turns on layout_11, which the bind method fills from the last
                // key in keyList.
                if (total != 0) {
                    layout_11.setVisibility(View.VISIBLE);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
