/*
 * Renders purchase-return rows whose columns are not fixed. PurchaseReturnTaxReport_Activity
 * supplies keyList, the ordered column names, and keyDataList, one map per row from column name to
 * text. When a holder is created, it works out from keyList's size how many label/value pair rows
 * to make visible, and whether the single-pair row layout_11 is needed. onBindViewHolder then
 * fills only the visible rows, taking labels from keyList and values from the row's map. Both
 * static lists must be filled before the first holder is created, because a holder's visible rows
 * are fixed at construction and are not recomputed on rebind.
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
import com.obbeza.rcmbusiness.activity.reports.PurchaseReturnTaxReport_Activity;

/**
 * Holds no state; every count, label and value is read from the activity's static lists at call
 * time.
 */
public class PurchaseReturnTaxReport_Adapter extends RecyclerView.Adapter {

    public PurchaseReturnTaxReport_Adapter(Context context) {
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every card uses the same layout whatever the column count. From it the holder looks up
        // the three heading fields, the ten two-pair rows layout_1 to layout_10, and the
        // single-pair layout_11.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.purchaseform7taxreport_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast makes Java pick the more specific MyViewHolder overload below, so this call
        // delegates instead of calling itself again.
        onBindViewHolder((MyViewHolder) holder, position);
    }


    /**
     * Works through keyList in a fixed order. Indexes 0 to 2 go to the heading fields, then pair
     * row k shows keys 2k+1 and 2k+2. For example, layout_1 shows indexes 3 and 4, and layout_10
     * shows indexes 21 and 22; the last key goes to layout_11.
     */
    public void onBindViewHolder(MyViewHolder mHolder, int position) {

        try {


            // The row's map is looked up by the column names at keyList indexes 0, 1 and 2. A name
            // missing from the map gives null, which prints as the word null.
            String billNo = PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(0));
            String billDate = PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(1));
            String partyName = PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(2));

            // The three heading fields are set on every bind, whatever the column count.
            mHolder.txt_billNo.setText(""+billNo);
            mHolder.txt_billDate.setText(""+billDate);
            mHolder.txt_partyName.setText(""+partyName);

            // Only visible rows are filled. Visibility is decided in the constructor from
            // keyList's size, so a row left hidden there never has its keyList indexes read.
            if(mHolder.layout_1.getVisibility() == View.VISIBLE){
                mHolder.txt_text1.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(3));
                mHolder.txt_value1.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(3)));

                mHolder.txt_text2.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(4));
                mHolder.txt_value2.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(4)));
            }

            if(mHolder.layout_2.getVisibility() == View.VISIBLE){
                mHolder.txt_text3.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(5));
                mHolder.txt_value3.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(5)));

                mHolder.txt_text4.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(6));
                mHolder.txt_value4.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(6)));
            }

            if(mHolder.layout_3.getVisibility() == View.VISIBLE){
                mHolder.txt_text5.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(7));
                mHolder.txt_value5.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(7)));

                mHolder.txt_text6.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(8));
                mHolder.txt_value6.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(8)));
            }

            if(mHolder.layout_4.getVisibility() == View.VISIBLE){
                mHolder.txt_text7.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(9));
                mHolder.txt_value7.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(9)));

                mHolder.txt_text8.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(10));
                mHolder.txt_value8.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(10)));
            }

            if(mHolder.layout_5.getVisibility() == View.VISIBLE){
                mHolder.txt_text9.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(11));
                mHolder.txt_value9.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(11)));

                mHolder.txt_text10.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(12));
                mHolder.txt_value10.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(12)));
            }

            if(mHolder.layout_6.getVisibility() == View.VISIBLE){
                mHolder.txt_text11.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(13));
                mHolder.txt_value11.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(13)));

                mHolder.txt_text12.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(14));
                mHolder.txt_value12.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(14)));
            }

            if(mHolder.layout_7.getVisibility() == View.VISIBLE){
                mHolder.txt_text13.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(15));
                mHolder.txt_value13.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(15)));

                mHolder.txt_text14.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(16));
                mHolder.txt_value14.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(16)));
            }

            if(mHolder.layout_8.getVisibility() == View.VISIBLE){
                mHolder.txt_text15.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(17));
                mHolder.txt_value15.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(17)));

                mHolder.txt_text16.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(18));
                mHolder.txt_value16.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(18)));
            }

            if(mHolder.layout_9.getVisibility() == View.VISIBLE){
                mHolder.txt_text17.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(19));
                mHolder.txt_value17.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(19)));

                mHolder.txt_text18.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(20));
                mHolder.txt_value18.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(20)));
            }

            // layout_10 is the last pair row and reaches keyList index 22; columns past that have
            // no pair row of their own.
            if(mHolder.layout_10.getVisibility() == View.VISIBLE){
                mHolder.txt_text19.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(21));
                mHolder.txt_value19.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(21)));

                mHolder.txt_text20.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(22));
                mHolder.txt_value20.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position).get(PurchaseReturnTaxReport_Activity.keyList.get(22)));
            }

            // layout_11 holds the odd leftover column, so it takes the last key rather than a
            // fixed index. Example: a keyList of size 8 leaves five columns after the heading
            // ones. layout_1 shows indexes 3 and 4, layout_2 shows 5 and 6, and layout_11 shows
            // index 7.
            if(mHolder.layout_11.getVisibility() == View.VISIBLE){
                mHolder.txt_text21.setText(""+PurchaseReturnTaxReport_Activity.keyList.get(PurchaseReturnTaxReport_Activity.keyList.size()-1));
                mHolder.txt_value21.setText(""+PurchaseReturnTaxReport_Activity.keyDataList.get(position)
                        .get(PurchaseReturnTaxReport_Activity.keyList.get(PurchaseReturnTaxReport_Activity.keyList.size()-1)));
            }

        }catch (Exception e){
            // An exception, such as an index past keyList's end, stops filling at that point.
            // Fields not yet reached keep the text they had from the holder's last bind.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The row count comes from keyDataList alone; keyList only decides the columns.
        return PurchaseReturnTaxReport_Activity.keyDataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{

        /**
         * layout_1 to layout_10 each hold two label/value pairs (txt_textN with txt_valueN, so
         * layout_1 has pairs 1 and 2, and layout_10 has pairs 19 and 20). layout_11 holds pair 21.
         */
        public LinearLayout layout_1,layout_2,layout_3,layout_4,layout_5,layout_6,layout_7,layout_8,layout_9,layout_10,layout_11;
        public AppCompatTextView txt_partyName,txt_billNo,txt_billDate,
                txt_text1,txt_text2,txt_text3,txt_text4,txt_text5,txt_text6,txt_text7,txt_text8,txt_text9,txt_text10,
                txt_text11,txt_text12,txt_text13,txt_text14,txt_text15,txt_text16,txt_text17,txt_text18,txt_text19,txt_text20,
                txt_text21,
                txt_value1,txt_value2,txt_value3,txt_value4,txt_value5,txt_value6,txt_value7,txt_value8,txt_value9,txt_value10,
                txt_value11,txt_value12,txt_value13,txt_value14,txt_value15,txt_value16,txt_value17,txt_value18,txt_value19,txt_value20,
                txt_value21;

        public MyViewHolder(View itemView) {
            super(itemView);

            try{

                // All views are looked up once here, so binding only has to set text.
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
                txt_text3= itemView.findViewById(R.id.txt_text3);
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
                txt_value3= itemView.findViewById(R.id.txt_value3);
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


                // The first three keys are bill no, date and party; the rest are shown two per row
                int n = PurchaseReturnTaxReport_Activity.keyList.size()-3;

                // x is the number of full pairs left after the heading fields, and i is nonzero
                // when one column is left over. Example: a keyList of size 10 gives n = 7, so x =
                // 3 and i = 1, which shows layout_1 to layout_3 plus layout_11. With fewer than
                // three keys, n is negative; Java's truncating division then gives x = 0 but a
                // nonzero remainder, so layout_11 is still shown.
                int i = n % 2 ;
                int x = n / 2;

                // y counts the pair rows to reveal. Only values 1 to 10 have a branch, so when x
                // exceeds 10 the extra passes change nothing, and at most layout_1 to layout_10
                // appear.
                for(int y =1; y<=x;y++){
                    if(y==1){
                        layout_1.setVisibility(View.VISIBLE);
                    }else if(y==2){
                        layout_2.setVisibility(View.VISIBLE);
                    }
                    else if(y==3){
                        layout_3.setVisibility(View.VISIBLE);
                    }
                    else if(y==4){
                        layout_4.setVisibility(View.VISIBLE);
                    }
                    else if(y==5){
                        layout_5.setVisibility(View.VISIBLE);
                    }
                    else if(y==6){
                        layout_6.setVisibility(View.VISIBLE);
                    }
                    else if(y==7){
                        layout_7.setVisibility(View.VISIBLE);
                    }
                    else if(y==8){
                        layout_8.setVisibility(View.VISIBLE);
                    }
                    else if(y==9){
                        layout_9.setVisibility(View.VISIBLE);
                    }
                    else if(y==10){
                        layout_10.setVisibility(View.VISIBLE);
                    }
                }

                // Visibility is only ever switched on in this constructor, never off. Any row not
                // reached keeps the state it had in the inflated layout.
                if(i!=0){
                    layout_11.setVisibility(View.VISIBLE);
                }



            }catch (Exception e){
                // A failed lookup is printed and construction still finishes, with any view fields
                // not yet assigned left null.
                e.printStackTrace();
            }
        }
    }

}
