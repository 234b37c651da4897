/*
 * Shows product cards whose fields come from two static lists in NewProduct_Activity: keyList
 * holds ordered field keys, and keyDataList holds one key-to-value map per product. Key 0 supplies
 * the image source loaded with Glide, key 1 the title, key 2 both a label and a value, and keys 3
 * to 6 fill two label/value rows. Which optional rows are visible is decided once per holder, in
 * its constructor, from the size of keyList, and binding fills only the first two rows and only
 * when they are visible. Tapping the image hands the row position to ProductImageClickListener.
 */
package com.obbeza.rcmbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.NewProduct_Activity;

public class NewProductAdapter extends RecyclerView.Adapter {
    /**
     * Passed to Glide here and read back by ProductImageClickListener to build its dialog.
     */
    public Context context;

    public NewProductAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is a single view type, so every card shares this layout and reuses holders whose
        // row visibility was set when they were created.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newproduct_adapter,parent,false);

        return new MyViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder=(MyViewHolder)holder;
        try {
            // The lookup takes two steps: keyList gives the key name at a fixed index, then that
            // key is read from this product's map; a key missing from the map gives null.
            myViewHolder.txt_partyName.setText(NewProduct_Activity.keyDataList.get(position).get(NewProduct_Activity.keyList.get(1)));
            // txt_Desc shows the key name itself as a label, while txt_des below shows that key's
            // value for this product.
            myViewHolder.txt_Desc.setText(""+NewProduct_Activity.keyList.get(2));

            myViewHolder.txt_des.setText(""+ NewProduct_Activity.keyDataList.get(position).get(NewProduct_Activity.keyList.get(2)));
            // The value under key 0 is the load source; Glide shows noimage while loading and
            // ic_nav_default if the load fails, and a new request replaces any earlier one on this
            // ImageView.
            Glide.with(context).load(NewProduct_Activity.keyDataList.get(position).get(NewProduct_Activity.keyList.get(0))).placeholder(R.drawable.noimage).error(R.drawable.ic_nav_default).into(myViewHolder.img);

            // Keys 3 and 4 are read only when layout_1 is visible, which the constructor sets once
            // keyList has at least 6 keys.
            if(myViewHolder.layout_1.getVisibility()== View.VISIBLE){
                myViewHolder.txt_text1.setText(""+NewProduct_Activity.keyList.get(3));
                myViewHolder.txt_value1.setText(""+ NewProduct_Activity.keyDataList.get(position).get(NewProduct_Activity.keyList.get(3)));
                myViewHolder.txt_text2.setText(""+NewProduct_Activity.keyList.get(4));
                myViewHolder.txt_value2.setText(""+ NewProduct_Activity.keyDataList.get(position).get(NewProduct_Activity.keyList.get(4)));
            }

            // layout_2 carries keys 5 and 6 and is made visible once keyList has 7 or more keys.
            if(myViewHolder.layout_2.getVisibility()== View.VISIBLE){
                myViewHolder.txt_text3.setText(""+NewProduct_Activity.keyList.get(5));
                myViewHolder.txt_value3.setText(""+ NewProduct_Activity.keyDataList.get(position).get(NewProduct_Activity.keyList.get(5)));
                myViewHolder.txt_text4.setText(""+NewProduct_Activity.keyList.get(6));
                myViewHolder.txt_value4.setText(""+ NewProduct_Activity.keyDataList.get(position).get(NewProduct_Activity.keyList.get(6)));
            }

            // A new listener is created on each bind and captures this position, so a tapped image
            // opens the product at the index it was bound for.
            myViewHolder.img.setOnClickListener(new ProductImageClickListener(NewProductAdapter.this,position));
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows keyDataList only; binding also reads keyList indices 0 to 2, and
        // if any is missing the catch logs the error and the card stays partly bound.
        return  NewProduct_Activity.keyDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        /**
         * Eleven optional rows: layout_1 to layout_10 are shown in order according to the key
         * count, and layout_11 only when that count is odd.
         */
        public LinearLayout layout_1,layout_2,layout_3,layout_4,layout_5,layout_6,layout_7,layout_8,layout_9,layout_10,layout_11
               ;
        public ImageView img;
        public AppCompatTextView txt_partyName, txt_Desc,
                txt_text1, txt_text2, txt_text3, txt_text4, txt_des;
        public AppCompatTextView   txt_value1, txt_value2, txt_value3, txt_value4;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Any exception in these lookups or in the visibility pass is swallowed without
            // logging, which leaves later fields null and the remaining rows at their layout
            // defaults.
            try {

                layout_1=itemView.findViewById(R.id.layout_1);
                layout_2=itemView.findViewById(R.id.layout_2);
                layout_3=itemView.findViewById(R.id.layout_3);
                layout_4=itemView.findViewById(R.id.layout_4);
                layout_5=itemView.findViewById(R.id.layout_5);
                layout_6=itemView.findViewById(R.id.layout_6);
                layout_7=itemView.findViewById(R.id.layout_7);
                layout_8=itemView.findViewById(R.id.layout_8);
                layout_9=itemView.findViewById(R.id.layout_9);
                layout_10=itemView.findViewById(R.id.layout_10);
                layout_11=itemView.findViewById(R.id.layout_11);

                img=itemView.findViewById(R.id.img_view);
                txt_Desc=itemView.findViewById(R.id.txt_description);
                txt_des=itemView.findViewById(R.id.txt_desc);
                txt_partyName = itemView.findViewById(R.id.txt_partyName);
                AppCompatTextView txt_billNo = itemView.findViewById(R.id.txt_billNo);
                AppCompatTextView txt_billDate = itemView.findViewById(R.id.txt_billDate);

                txt_text1 = itemView.findViewById(R.id.txt_text1);
                txt_text2 = itemView.findViewById(R.id.txt_text2);
                txt_text3 = itemView.findViewById(R.id.txt_text3);
                txt_text4 = itemView.findViewById(R.id.txt_text4);
                AppCompatTextView txt_text5 = itemView.findViewById(R.id.txt_text5);
                AppCompatTextView txt_text6 = itemView.findViewById(R.id.txt_text6);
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

                txt_value1 = itemView.findViewById(R.id.txt_value1);
                txt_value2 = itemView.findViewById(R.id.txt_value2);
                txt_value3 = itemView.findViewById(R.id.txt_value3);
                txt_value4 = itemView.findViewById(R.id.txt_value4);
                AppCompatTextView txt_value5 = itemView.findViewById(R.id.txt_value5);
                AppCompatTextView txt_value6 = itemView.findViewById(R.id.txt_value6);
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

                // One row is shown per key beyond the first five
                int size=NewProduct_Activity.keyList.size()-5;
                // isCount is true when the extra key count is odd. With 9 keys, size is 4, so
                // layout_1 to layout_4 are shown and layout_11 is left as laid out; with 8 keys,
                // size is 3, so layout_1 to layout_3 are shown plus layout_11. With 4 keys, size
                // is -1 and -1 % 2 is -1, so only layout_11 is made visible.
                boolean isCount=size%2!=0;
                int middle = size /2;

                // Only i from 1 to 10 maps to a layout, so more than 15 keys shows nothing beyond
                // layout_10.
                for (int i=1; i<=size; i++){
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
                if (isCount){
                    layout_11.setVisibility(View.VISIBLE);
                }

            }catch (Exception exception){
            }
        }
    }

}
