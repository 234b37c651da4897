/*
 * Binds a RecyclerView list whose rows come from the static keyList and keyDataList of
 * SummaryReports_Activity, with one row per map in keyDataList. Each row's title is the map's
 * value for keyList[0], and the remaining keys are shown as label and value pairs, two per
 * LinearLayout. The view holder decides which of the pair layouts are visible from the size of
 * keyList when it is created, and onBindViewHolder fills only the layouts that are visible. Both
 * members therefore read the same shared keyList, which must already hold its final keys before
 * the RecyclerView starts creating holders.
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
import com.obbeza.rcmbusiness.activity.reports.SummaryReports_Activity;

public class SummaryListReport_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public SummaryListReport_Adapter(Context context)
    {

    }

    @Override
    public int getItemCount() {
        // The row count comes only from keyDataList, so an empty keyDataList shows no rows
        // whatever keyList holds.
        return SummaryReports_Activity.keyDataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This casts to MyViewHolder and hands off to the typed overload below; the cast holds
        // because onCreateViewHolder only ever returns MyViewHolder.
        onBindViewHolder((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the inflated row itself; the
        // inflated views are what the MyViewHolder constructor looks up and shows or hides.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.dynamicreport_adapter, parent, false));
    }

    /**
     * Fills one row from keyDataList.get(position), reading each field from that map with the key
     * at the same index in keyList. A layout's visibility, set when the holder was built, is the
     * only thing that decides whether its keys are read.
     */
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {

            // The "" + prefix turns a missing map entry into the text "null" rather than throwing,
            // so a key absent from this row's map still shows.
            holder.txt_title.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(0)));

            // Each visible layout_n shows keys 2n-1 and 2n. For layout_1 that is keyList[1] and
            // keyList[2], with the key itself as the label and the row map's value beside it.
            if(holder.layout_1.getVisibility() == View.VISIBLE) {
                holder.txt_text1.setText("" + SummaryReports_Activity.keyList.get(1));
                holder.txt_value1.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(1)));

                holder.txt_text2.setText("" + SummaryReports_Activity.keyList.get(2));
                holder.txt_value2.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(2)));
            }

            // This is keys 3 and 4; the layouts that follow continue the same steps of two.
            if(holder.layout_2.getVisibility() == View.VISIBLE) {
                holder.txt_text3.setText("" + SummaryReports_Activity.keyList.get(3));
                holder.txt_value3.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(3)));

                holder.txt_text4.setText("" + SummaryReports_Activity.keyList.get(4));
                holder.txt_value4.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(4)));
            }

            if(holder.layout_3.getVisibility() == View.VISIBLE) {
                holder.txt_text5.setText("" + SummaryReports_Activity.keyList.get(5));
                holder.txt_value5.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(5)));

                holder.txt_text6.setText("" + SummaryReports_Activity.keyList.get(6));
                holder.txt_value6.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(6)));
            }

            if(holder.layout_4.getVisibility() == View.VISIBLE) {
                holder.txt_text7.setText("" + SummaryReports_Activity.keyList.get(7));
                holder.txt_value7.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(7)));

                holder.txt_text8.setText("" + SummaryReports_Activity.keyList.get(8));
                holder.txt_value8.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(8)));
            }

            if(holder.layout_5.getVisibility() == View.VISIBLE) {
                holder.txt_text9.setText("" + SummaryReports_Activity.keyList.get(9));
                holder.txt_value9.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(9)));

                holder.txt_text10.setText("" + SummaryReports_Activity.keyList.get(10));
                holder.txt_value10.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(10)));
            }

            // This is keys 11 and 12, which are read only when keyList has at least 13 entries.
            if(holder.layout_6.getVisibility() == View.VISIBLE) {
                holder.txt_text11.setText("" + SummaryReports_Activity.keyList.get(11));
                holder.txt_value11.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(11)));

                holder.txt_text12.setText("" + SummaryReports_Activity.keyList.get(12));
                holder.txt_value12.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(12)));
            }

            if(holder.layout_7.getVisibility() == View.VISIBLE) {
                holder.txt_text13.setText("" + SummaryReports_Activity.keyList.get(13));
                holder.txt_value13.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(13)));

                holder.txt_text14.setText("" + SummaryReports_Activity.keyList.get(14));
                holder.txt_value14.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(14)));
            }

            if(holder.layout_8.getVisibility() == View.VISIBLE) {
                holder.txt_text15.setText("" + SummaryReports_Activity.keyList.get(15));
                holder.txt_value15.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(15)));

                holder.txt_text16.setText("" + SummaryReports_Activity.keyList.get(16));
                holder.txt_value16.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(16)));
            }

            if(holder.layout_9.getVisibility() == View.VISIBLE) {
                holder.txt_text17.setText("" + SummaryReports_Activity.keyList.get(17));
                holder.txt_value17.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(17)));

                holder.txt_text18.setText("" + SummaryReports_Activity.keyList.get(18));
                holder.txt_value18.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(18)));
            }

            // This is the last pair layout, holding keys 19 and 20, so keyList needs at least 21
            // entries for it to be visible.
            if(holder.layout_10.getVisibility() == View.VISIBLE) {
                holder.txt_text19.setText("" + SummaryReports_Activity.keyList.get(19));
                holder.txt_value19.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(19)));

                holder.txt_text20.setText("" + SummaryReports_Activity.keyList.get(20));
                holder.txt_value20.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(20)));
            }

            // layout_11 holds the single key left over when the number of keys after the title is
            // odd.
            if(holder.layout_11.getVisibility() == View.VISIBLE)
            {
                // The index size()-1 is the leftover key. With a keyList of 6 entries, layout_1
                // and layout_2 use keys 1 to 4, and this line uses key 5.
                holder.txt_text21.setText("" + SummaryReports_Activity.keyList.get(SummaryReports_Activity.keyList.size()-1));
                holder.txt_value21.setText("" + SummaryReports_Activity.keyDataList.get(position).get(SummaryReports_Activity.keyList.get(SummaryReports_Activity.keyList.size()-1)));
            }
        }
        catch (Exception e)
        {
            // Any exception, such as a keyList shorter than the visible layouts need, stops
            // binding here. Fields not yet set then keep whatever a recycled holder showed before.
            e.printStackTrace();
        }
    }


    /**
     * Holds the title, 21 label views and 21 value views, plus the 11 LinearLayouts that group
     * them. Their visibility is fixed once, from keyList, when the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public LinearLayout layout_1,layout_2,layout_3,layout_4,layout_5,layout_6,layout_7,layout_8,layout_9,layout_10,layout_11;
        public AppCompatTextView txt_title,txt_text1,txt_text2,txt_text3,txt_text4,txt_text5,txt_text6,txt_text7,txt_text8,txt_text9,txt_text10,txt_text11,txt_text12,txt_text13,txt_text14,txt_text15,txt_text16,txt_text17,txt_text18,txt_text19,txt_text20,txt_text21;
        public AppCompatTextView txt_value1,txt_value2,txt_value3,txt_value4,txt_value5,txt_value6,txt_value7,txt_value8,txt_value9,txt_value10,txt_value11,txt_value12,txt_value13,txt_value14,txt_value15,txt_value16,txt_value17,txt_value18,txt_value19,txt_value20,txt_value21;

        /**
         * Looks up every view once, then turns on as many pair layouts as keyList needs. It only
         * sets views to VISIBLE and never hides any, so layouts it does not touch keep the
         * visibility given in dynamicreport_adapter.
         */
        public MyViewHolder(View view) {
            super(view);
            try
            {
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

                // The first key is the title; the rest fill rows of two, an odd one left over goes to layout_11
                int call1 = (SummaryReports_Activity.keyList.size()-1)%2;
                // For example, a keyList of 6 entries gives 5 keys after the title, so call2 = 2
                // and call1 = 1: layout_1, layout_2 and layout_11 become visible.
                int call2 = (SummaryReports_Activity.keyList.size()-1)/2;

                // Loop index i turns on layout_i. Values of i above 10 match no branch, so this
                // loop shows at most layout_1 to layout_10.
                for(int i=1 ; i<=call2 ; i++)
                {
                    if(i==1) {
                        layout_1.setVisibility(View.VISIBLE);
                    }
                    else if(i==2) {
                        layout_2.setVisibility(View.VISIBLE);
                    }else if(i==3) {
                        layout_3.setVisibility(View.VISIBLE);
                    }
                    else if(i==4) {
                        layout_4.setVisibility(View.VISIBLE);
                    }
                    else if(i==5) {
                        layout_5.setVisibility(View.VISIBLE);
                    }
                    else if(i==6) {
                        layout_6.setVisibility(View.VISIBLE);
                    }
                    else if(i==7) {
                        layout_7.setVisibility(View.VISIBLE);
                    }
                    else if(i==8) {
                        layout_8.setVisibility(View.VISIBLE);
                    }
                    else if(i==9) {
                        layout_9.setVisibility(View.VISIBLE);
                    }
                    else if(i==10) {
                        layout_10.setVisibility(View.VISIBLE);
                    }

                }

                // A nonzero remainder means one key has no partner, and layout_11 gets the key at
                // the end of keyList.
                if(call1!=0)
                {
                    layout_11.setVisibility(View.VISIBLE);
                }
            }
            catch (Exception e)
            {
                // An exception during lookup or visibility setup is only printed, and the holder
                // is kept with whatever views were assigned before it.
                e.printStackTrace();
            }
        }
    }
}
