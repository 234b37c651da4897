/*
 * Renders product rows in a RecyclerView from two static lists on DisconProduct_Activity: keyList
 * holds the ordered column names and keyDataList holds one map per row, keyed by those names.
 * Column 0 is the image source, column 1 the title, column 2 the description, and columns 3 to 7
 * fill label/value pairs. Each MyViewHolder decides once, when it is created, which detail
 * sections are visible from the number of keys. onBindViewHolder then fills only the visible
 * sections, so it does not ask for keys past the end of keyList. Both lists must be filled before
 * the list is laid out, and tapping a row's image opens the same image in a dialog.
 */
package com.obbeza.rcmbusiness.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.DisconProduct_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class DisconProductAdapter extends RecyclerView.Adapter  {

    /**
     * Used for Glide requests and for building the image dialog.
     */
    public Context context;

    public DisconProductAdapter(Context context) {
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's own layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newproduct_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reads the static list directly, so after it changes the adapter must be notified or the
        // count and the bound rows fall out of step.
        return DisconProduct_Activity.keyDataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,  @SuppressLint("RecyclerView") final int i) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        try {

            // Column 1 of this row's map becomes the title.
            viewHolder.txt_partyName.setText(DisconProduct_Activity.keyDataList.get(i).get(DisconProduct_Activity.keyList.get(1)));

            // Throws on malformed image data, which skips binding the rest of the row
            byte[] decodedString = Base64.decode(DisconProduct_Activity.keyDataList.get(i).get(DisconProduct_Activity.keyList.get(0)).getBytes(), Base64.DEFAULT);

            // Glide takes the stored column 0 string itself as the model; noimage shows while it
            // loads and ic_nav_default shows if the load fails.
            Glide.
                    with(context).
                    load(DisconProduct_Activity.keyDataList.get(i).get(DisconProduct_Activity.keyList.get(0))).
                    placeholder(R.drawable.noimage).
                    error(R.drawable.ic_nav_default).into(viewHolder.img);

            // The header label is the column name itself, while the next line shows this row's
            // value; the "" + prefix turns a null value into the text "null" rather than an empty
            // field.
            viewHolder.txt_Desc.setText(""+ DisconProduct_Activity.keyList.get(2));
            viewHolder.txt_des.setText(""+ DisconProduct_Activity.keyDataList.get(i).get(DisconProduct_Activity.keyList.get(2)));

            // Visibility here was set by the holder's constructor from keyList.size(), so this
            // check guards the key indexes. For example, with 7 keys count is 2: layout_1 and
            // layout_2 are shown and keys 3 to 6 are read, while layout_3 stays off so the absent
            // key 7 is never asked for.
            if(viewHolder.layout_1.getVisibility() == View.VISIBLE) {
                viewHolder.txt_text1.setText("" + DisconProduct_Activity.keyList.get(3));
                viewHolder.txt_value1.setText("" + DisconProduct_Activity.keyDataList.get(i).get(DisconProduct_Activity.keyList.get(3)));

                viewHolder.txt_text2.setText("" + DisconProduct_Activity.keyList.get(4));
                viewHolder.txt_value2.setText("" + DisconProduct_Activity.keyDataList.get(i).get(DisconProduct_Activity.keyList.get(4)));
            }

            // layout_2 carries columns 5 and 6.
            if(viewHolder.layout_2.getVisibility() == View.VISIBLE) {
                viewHolder.txt_text3.setText("" + DisconProduct_Activity.keyList.get(5));
                viewHolder.txt_value3.setText("" + DisconProduct_Activity.keyDataList.get(i).get(DisconProduct_Activity.keyList.get(5)));

                viewHolder.txt_text4.setText("" + DisconProduct_Activity.keyList.get(6));
                viewHolder.txt_value4.setText("" + DisconProduct_Activity.keyDataList.get(i).get(DisconProduct_Activity.keyList.get(6)));
            }

            // layout_3 carries only column 7, in the txt_text6 and txt_value6 pair.
            if(viewHolder.layout_3.getVisibility() == View.VISIBLE) {
                viewHolder.txt_text6.setText("" + DisconProduct_Activity.keyList.get(7));
                viewHolder.txt_value6.setText("" + DisconProduct_Activity.keyDataList.get(i).get(DisconProduct_Activity.keyList.get(7)));
            }

            // Hidden on every bind, even when the constructor turned it on for 4 or more extra
            // keys, so at most three detail sections appear.
            viewHolder.layout_4.setVisibility(View.GONE);

            // A new listener replaces the previous one on each bind and captures this bind's
            // position i.
            viewHolder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog returned here must contain txt_Dialogimg and txt_submit; its
                    // image view gets the same column 0 source and the same placeholder and error
                    // drawables as the row.
                    final Dialog dialog = AppUtils.createIamgeDialog(context);

                    AppCompatImageView txt_img = (AppCompatImageView) dialog.findViewById(R.id.txt_Dialogimg);
                    AppCompatTextView txt_remove = (AppCompatTextView)dialog.findViewById(R.id.txt_submit);

                    Glide.
                            with(context).
                            load(DisconProduct_Activity.keyDataList.get(i).get(DisconProduct_Activity.keyList.get(0))).
                                    placeholder(R.drawable.noimage).
                            error(R.drawable.ic_nav_default).into(txt_img);

                    // txt_submit only closes the dialog.
                    txt_remove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });
        } catch (Exception e) {
            // Any failure, such as a missing column index or bad image data, is logged and ends
            // binding for this row. The later steps do not run, so a recycled view can still show
            // the previous row's text or click listener.
            e.printStackTrace();
        }
    }

    /**
     * Section visibility is fixed when a holder is created, so holders built before keyList
     * changes keep the old layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout_1,layout_2,layout_3,layout_4,layout_5,layout_6,layout_7,layout_8,layout_9,layout_10;
        public ImageView img;
        public AppCompatTextView txt_partyName,
                txt_text1,txt_text2,txt_text3,txt_text4,txt_text6,
                txt_Desc,txt_des,
                txt_value1,txt_value2,txt_value3,txt_value4,txt_value6;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Any exception here is swallowed without logging, and the fields after the failing
            // step stay null.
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
                LinearLayout layout_11 = itemView.findViewById(R.id.layout_11);

                img =itemView.findViewById(R.id.img_view);

                txt_partyName = itemView.findViewById(R.id.txt_partyName);
                AppCompatTextView txt_billNo = (AppCompatTextView) itemView.findViewById(R.id.txt_billNo);
                AppCompatTextView txt_billDate = (AppCompatTextView) itemView.findViewById(R.id.txt_billDate);

                txt_text1 = itemView.findViewById(R.id.txt_text1);
                txt_text2 = itemView.findViewById(R.id.txt_text2);
                txt_text3 = itemView.findViewById(R.id.txt_text3);
                txt_text4 = itemView.findViewById(R.id.txt_text4);
                AppCompatTextView txt_text5 = itemView.findViewById(R.id.txt_text5);
                txt_text6 = itemView.findViewById(R.id.txt_text6);
                AppCompatTextView txt_text7 = itemView.findViewById(R.id.txt_text7);
                AppCompatTextView txt_text8 = itemView.findViewById(R.id.txt_text8);
                AppCompatTextView txt_text9 = itemView.findViewById(R.id.txt_text9);
                AppCompatTextView txt_text10 = itemView.findViewById(R.id.txt_text10);
                AppCompatTextView txt_text11 = itemView.findViewById(R.id.txt_text11);
                AppCompatTextView txt_text12 = itemView.findViewById(R.id.txt_text12);
                AppCompatTextView txt_text13 = itemView.findViewById(R.id.txt_text13);
                AppCompatTextView txt_text14 = itemView.findViewById(R.id.txt_text14);
                AppCompatTextView txt_text15 = itemView.findViewById(R.id.txt_text15);
                AppCompatTextView txt_text16 = itemView.findViewById(R.id.txt_text16);
                AppCompatTextView txt_text17 = itemView.findViewById(R.id.txt_text17);
                AppCompatTextView txt_text18 = itemView.findViewById(R.id.txt_text18);
                AppCompatTextView txt_text19 = itemView.findViewById(R.id.txt_text19);
                AppCompatTextView txt_text20 = itemView.findViewById(R.id.txt_text20);
                AppCompatTextView txt_text21 = itemView.findViewById(R.id.txt_text21);

                txt_Desc = itemView.findViewById(R.id.txt_description);
                txt_des = itemView.findViewById(R.id.txt_desc);

                txt_value1 = itemView.findViewById(R.id.txt_value1);
                txt_value2 = itemView.findViewById(R.id.txt_value2);
                txt_value3 = itemView.findViewById(R.id.txt_value3);
                txt_value4 = itemView.findViewById(R.id.txt_value4);
                AppCompatTextView txt_value5 = itemView.findViewById(R.id.txt_value5);
                txt_value6 = itemView.findViewById(R.id.txt_value6);
                AppCompatTextView txt_value7 = itemView.findViewById(R.id.txt_value7);
                AppCompatTextView txt_value8 = itemView.findViewById(R.id.txt_value8);
                AppCompatTextView txt_value9 = itemView.findViewById(R.id.txt_value9);
                AppCompatTextView txt_value10 = itemView.findViewById(R.id.txt_value10);
                AppCompatTextView txt_value11 = itemView.findViewById(R.id.txt_value11);
                AppCompatTextView txt_value12 = itemView.findViewById(R.id.txt_value12);
                AppCompatTextView txt_value13 = itemView.findViewById(R.id.txt_value13);
                AppCompatTextView txt_value14 = itemView.findViewById(R.id.txt_value14);
                AppCompatTextView txt_value15 = itemView.findViewById(R.id.txt_value15);
                AppCompatTextView txt_value16 = itemView.findViewById(R.id.txt_value16);
                AppCompatTextView txt_value17 = itemView.findViewById(R.id.txt_value17);
                AppCompatTextView txt_value18 = itemView.findViewById(R.id.txt_value18);
                AppCompatTextView txt_value19 = itemView.findViewById(R.id.txt_value19);
                AppCompatTextView txt_value20 = itemView.findViewById(R.id.txt_value20);
                AppCompatTextView txt_value21 = itemView.findViewById(R.id.txt_value21);

                // The first 5 keys count as fixed columns, and every key after them turns on one
                // more section, in order. For example, 8 keys give count 3 and show layout_1 to
                // layout_3; 5 or fewer keys give 0 or less, and the loop below does nothing.
                int count = DisconProduct_Activity.keyList.size()-5;
                int count1 = count % 2;
                int count2 = count / 2;

                // The loop only makes sections visible and never hides any; a count above 10 turns
                // on the same ten layouts as 10.
                for (int i = 1; i <= count; i++) {

                    if (i == 1) {
                        layout_1.setVisibility(View.VISIBLE);
                    }

                    else if (i == 2) {
                        layout_2.setVisibility(View.VISIBLE);
                    }

                    else if (i ==3) {
                        layout_3.setVisibility(View.VISIBLE);
                    }

                    else if (i == 4) {
                        layout_4.setVisibility(View.VISIBLE);
                    }

                    else if (i ==5) {
                        layout_5.setVisibility(View.VISIBLE);
                    }

                    else if (i == 6) {
                        layout_6.setVisibility(View.VISIBLE);
                    }

                    else if (i == 7) {
                        layout_7.setVisibility(View.VISIBLE);
                    }

                    else if (i == 8) {
                        layout_8.setVisibility(View.VISIBLE);
                    }

                    else if (i == 9) {
                        layout_9.setVisibility(View.VISIBLE);
                    }

                    else if (i == 10) {
                        layout_10.setVisibility(View.VISIBLE);
                    }
               }

            } catch (Exception e) {
            }
        }
    }
}
