/*
 * Lists online product stock in a RecyclerView, one row per ArticleStock, showing its sapcode,
 * product name, pucname and balance. The adapter holds no data of its own: both count and bind
 * read the static OnlineProductStock_Activity.articleStockList, so changes show only after the
 * adapter is notified. onCreateViewHolder inflates a row whose four text views MyViewHolder finds
 * once, and onBindViewHolder fills them for the bound position.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.OnlineProductStock_Activity;
import com.obbeza.rcmbusiness.pojo.OnlineProductStockReportResult;

public class Report_OnlineProduct_Stock_Adapter extends RecyclerView.Adapter {

    public Report_OnlineProduct_Stock_Adapter(Context context) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.report_onlineproduct_groupitem, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // If the lookup or a setText throws, the trace is printed and the unfilled fields keep the
        // text from the row's previous use.
        try {
            OnlineProductStockReportResult.ArticleStock articleStock = OnlineProductStock_Activity.articleStockList.get(i);

            // "" + value makes text of any type; a null sapcode shows as null.
            myViewHolder.sapcode.setText("" + articleStock.getSapcode());
            myViewHolder.proname.setText("" + articleStock.getProductName());
            myViewHolder.puc.setText("" + articleStock.getPucname());
            myViewHolder.balance.setText("" + articleStock.getBalance());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Throws if the activity has not set the list before the RecyclerView first asks for a
        // count.
        return OnlineProductStock_Activity.articleStockList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView sapcode;
        public AppCompatTextView proname;
        public AppCompatTextView puc;
        public AppCompatTextView balance;

        public MyViewHolder(View view) {
            super(view);
            try {
                // Lookups follow layout ids, not field order: balance maps to txt_balance and
                // proname to txt_productName.
                balance = (AppCompatTextView) view.findViewById(R.id.txt_balance);
                sapcode = (AppCompatTextView) view.findViewById(R.id.txt_sapcode);
                puc = (AppCompatTextView) view.findViewById(R.id.txt_puc);
                proname = (AppCompatTextView) view.findViewById(R.id.txt_productName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
