/*
 * Shows a report as a list where each row is one HashMap from
 * DirectSellerSalesReport_Activity.keyDataList, and DirectSellerSalesReport_Activity.keyList gives
 * the keys to read from it. Key 0 fills the title, and the remaining keys fill label/value pairs
 * laid out two per row. MyViewHolder decides once, from the size of keyList when the holder is
 * built, which of its eleven LinearLayout rows to make visible. onBindViewHolder then fills only
 * the rows that are visible. Both classes read the activity's static lists directly, so those
 * lists must be filled before the RecyclerView creates or binds any items.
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
import com.obbeza.rcmbusiness.activity.reports.DirectSellerSalesReport_Activity;

import java.util.HashMap;

/**
 * Holds no data of its own: the item count and every displayed string come from the two static
 * lists on the activity, so changing those lists changes what this adapter reports.
 */
public class DirectSellerSalesReport_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The context argument is not stored or used, because inflation takes its context from the
     * parent ViewGroup.
     */
    public DirectSellerSalesReport_Adapter(Context context) {

    }

    @Override
    public int getItemCount() {
        // One list item per map in keyDataList, so an empty list shows no rows.
        return DirectSellerSalesReport_Activity.keyDataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView attaches the item view itself; the row
        // visibility for this layout is set in the MyViewHolder constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamicreport_adapter, parent, false);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {

            // Raw HashMap, so values are cast to String below; a value of another type throws
            // ClassCastException, which the catch below absorbs, leaving the rest of this item
            // unfilled.
            HashMap map = DirectSellerSalesReport_Activity.keyDataList.get(position);

            // The leading "" turns a missing key's null into the text "null" rather than throwing.
            myViewHolder.txt_title.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(0)));

            // Each visible row shows keys at indexes 2n-1 and 2n as labels, with the map's values
            // for them; for example layout_3 shows keys 5 and 6. Visibility, set by the holder
            // constructor, is the guard that keeps these indexes inside keyList.
            if (myViewHolder.layout_1.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text1.setText("" + DirectSellerSalesReport_Activity.keyList.get(1));
                myViewHolder.txt_value1.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(1)));
                myViewHolder.txt_text2.setText("" + DirectSellerSalesReport_Activity.keyList.get(2));
                myViewHolder.txt_value2.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(2)));
            }
            if (myViewHolder.layout_2.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text3.setText("" + DirectSellerSalesReport_Activity.keyList.get(3));
                myViewHolder.txt_value3.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(3)));
                myViewHolder.txt_text4.setText("" + DirectSellerSalesReport_Activity.keyList.get(4));
                myViewHolder.txt_value4.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(4)));
            }
            if (myViewHolder.layout_3.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text5.setText("" + DirectSellerSalesReport_Activity.keyList.get(5));
                myViewHolder.txt_value5.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(5)));
                myViewHolder.txt_text6.setText("" + DirectSellerSalesReport_Activity.keyList.get(6));
                myViewHolder.txt_value6.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(6)));
            }
            if (myViewHolder.layout_4.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text7.setText("" + DirectSellerSalesReport_Activity.keyList.get(7));
                myViewHolder.txt_value7.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(7)));
                myViewHolder.txt_text8.setText("" + DirectSellerSalesReport_Activity.keyList.get(8));
                myViewHolder.txt_value8.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(8)));
            }
            if (myViewHolder.layout_5.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text9.setText("" + DirectSellerSalesReport_Activity.keyList.get(9));
                myViewHolder.txt_value9.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(9)));
                myViewHolder.txt_text10.setText("" + DirectSellerSalesReport_Activity.keyList.get(10));
                myViewHolder.txt_value10.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(10)));
            }
            if (myViewHolder.layout_6.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text11.setText("" + DirectSellerSalesReport_Activity.keyList.get(11));
                myViewHolder.txt_value11.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(11)));
                myViewHolder.txt_text12.setText("" + DirectSellerSalesReport_Activity.keyList.get(12));
                myViewHolder.txt_value12.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(12)));
            }
            if (myViewHolder.layout_7.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text13.setText("" + DirectSellerSalesReport_Activity.keyList.get(13));
                myViewHolder.txt_value13.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(13)));
                myViewHolder.txt_text14.setText("" + DirectSellerSalesReport_Activity.keyList.get(14));
                myViewHolder.txt_value14.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(14)));
            }
            if (myViewHolder.layout_8.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text15.setText("" + DirectSellerSalesReport_Activity.keyList.get(15));
                myViewHolder.txt_value15.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(15)));
                myViewHolder.txt_text16.setText("" + DirectSellerSalesReport_Activity.keyList.get(16));
                myViewHolder.txt_value16.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(16)));
            }
            if (myViewHolder.layout_9.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text17.setText("" + DirectSellerSalesReport_Activity.keyList.get(17));
                myViewHolder.txt_value17.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(17)));
                myViewHolder.txt_text18.setText("" + DirectSellerSalesReport_Activity.keyList.get(18));
                myViewHolder.txt_value18.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(18)));
            }
            if (myViewHolder.layout_10.getVisibility() == View.VISIBLE) {
                myViewHolder.txt_text19.setText("" + DirectSellerSalesReport_Activity.keyList.get(19));
                myViewHolder.txt_value19.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(19)));
                myViewHolder.txt_text20.setText("" + DirectSellerSalesReport_Activity.keyList.get(20));
                myViewHolder.txt_value20.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(20)));
            }
            if (myViewHolder.layout_11.getVisibility() == View.VISIBLE) {
                // The leftover row reads the last key rather than a fixed index. With keyList of
                // size 6 the pairs are keys 1–2 and 3–4, and this row shows key 5.
                myViewHolder.txt_text21.setText("" + DirectSellerSalesReport_Activity.keyList.get(DirectSellerSalesReport_Activity.keyList.size() - 1));
                myViewHolder.txt_value21.setText("" + (String) map.get(DirectSellerSalesReport_Activity.keyList.get(DirectSellerSalesReport_Activity.keyList.size() - 1)));
            }

        } catch (Exception e) {
            // Any failure, such as an index past the end of keyList when it shrank after the
            // holder was built, only stops filling this item; the fields already set keep their
            // text.
            e.printStackTrace();
        }
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shows the value of key 0 for the row's map.
         */
        public AppCompatTextView txt_title;
        /**
         * Label views; txt_textN shows the name of key N, and pairs (2n-1, 2n) sit inside
         * layout_n.
         */
        public AppCompatTextView txt_text1, txt_text2, txt_text3, txt_text4, txt_text5, txt_text6, txt_text7, txt_text8, txt_text9, txt_text10, txt_text11, txt_text12;
        public AppCompatTextView txt_text13, txt_text14, txt_text15, txt_text16, txt_text17, txt_text18, txt_text19, txt_text20, txt_text21;

        /**
         * Value views matching the label views by number, each showing the map's value for that
         * key.
         */
        public AppCompatTextView txt_value1, txt_value2, txt_value3, txt_value4, txt_value5, txt_value6, txt_value7, txt_value8, txt_value9, txt_value10, txt_value11, txt_value12;
        public AppCompatTextView txt_value13, txt_value14, txt_value15, txt_value16, txt_value17, txt_value18, txt_value19, txt_value20, txt_value21;

        /**
         * Rows that each hold two label/value pairs for layout_1 to layout_10; layout_11 holds the
         * single leftover key when the count of non-title keys is odd.
         */
        public LinearLayout layout_1, layout_2, layout_3, layout_4, layout_5, layout_6, layout_7, layout_8, layout_9, layout_10, layout_11;


        public MyViewHolder(View itemView) {
            super(itemView);
            // All lookups and visibility changes are inside one try, so a failure stops the
            // remaining steps and leaves later views unset.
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

                // Key 0 is the title; the remaining keys are shown two per row,
                // with an odd leftover key shown in the last row.
                int incrementKey = DirectSellerSalesReport_Activity.keyList.size()- 1;
                // Odd count of non-title keys means one key is left over for layout_11.
                int result = incrementKey % 2;
                // Number of full pairs. Java integer division truncates toward zero, so an empty
                // keyList gives incrementKey -1, result2 0 and result -1, which still makes
                // layout_11 visible.
                int result2 = incrementKey / 2;
                // Rows are only ever made visible here, never hidden; the number of rows depends
                // on keyList's size at the moment this holder is built, and RecyclerView reuses
                // holders without rebuilding them. Example: keyList of size 5 gives incrementKey
                // 4, result2 2, result 0, so layout_1 and layout_2 are shown and layout_11 is not.
                for (int i = 1; i <= result2; i++) {
                    // Values of i above 10 match no branch, so at most ten pair rows are made
                    // visible; with keyList of size 23 only keys 1 to 20 get a row.
                    if (i == 1)
                        layout_1.setVisibility(View.VISIBLE);
                    else if (i == 2)
                        layout_2.setVisibility(View.VISIBLE);
                    else if (i == 3)
                        layout_3.setVisibility(View.VISIBLE);
                    else if (i == 4)
                        layout_4.setVisibility(View.VISIBLE);
                    else if (i == 5)
                        layout_5.setVisibility(View.VISIBLE);
                    else if (i == 6)
                        layout_6.setVisibility(View.VISIBLE);
                    else if (i == 7)
                        layout_7.setVisibility(View.VISIBLE);
                    else if (i == 8)
                        layout_8.setVisibility(View.VISIBLE);
                    else if (i == 9)
                        layout_9.setVisibility(View.VISIBLE);
                    else if (i == 10)
                        layout_10.setVisibility(View.VISIBLE);
                }

                // Example: keyList of size 22 gives incrementKey 21, result2 10 and result 1, so
                // layout_1 to layout_10 show keys 1 to 20 and layout_11 shows key 21.
                if (result != 0) {
                    layout_11.setVisibility(View.VISIBLE);
                }


            } catch (Exception e) {
                // A failed lookup is only logged, and the holder is still returned with whatever
                // views were assigned before the failure.
                e.printStackTrace();
            }
        }
    }
}
