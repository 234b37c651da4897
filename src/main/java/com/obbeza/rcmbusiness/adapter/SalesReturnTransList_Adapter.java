/*
 * Lists sales-return bills, one card per SalesMaster, and opens the bill's return screen when a
 * card is tapped. The list passed in is stored by reference, so edits made elsewhere appear once
 * the adapter is notified. On a tap, the chosen entry is turned into JSON with Gson and compressed
 * through AppUtils. It is then sent as the "salesMaster" extra to SaleBillReturnTrans_Activity,
 * which is started for a result with request code 101.
 */
package com.obbeza.rcmbusiness.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTrans_Activity;
import com.obbeza.rcmbusiness.pojo.SalesReturnBillDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public class SalesReturnTransList_Adapter extends RecyclerView.Adapter<SalesReturnTransList_Adapter.MyViewHolder> {

    /**
     * Has to be an Activity: the click handler casts it to Activity so it can start the next
     * screen for a result.
     */
    public Context context;
    public CopyOnWriteArrayList<SalesReturnBillDetailResult.SalesMaster> salesMastersList;

    public SalesReturnTransList_Adapter(Context context, CopyOnWriteArrayList<SalesReturnBillDetailResult.SalesMaster> list) {
        this.context = context;
        this.salesMastersList = list;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            SalesReturnBillDetailResult.SalesMaster salesMaster = salesMastersList.get(position);
            // The party shows as the code in brackets followed by the name. The two amounts below
            // go through AppUtils.getDisplayAmountFormat, while the date and bill number are shown
            // as they are.
            holder.txt_billPartyName.setText("(" + salesMaster.getPCode() + ") " + salesMaster.getPName());
            holder.txt_billDate.setText("" + salesMaster.getBillDate());
            holder.txt_billNo.setText("" + salesMaster.getBillNo());
            holder.txt_billValue.setText("" + AppUtils.getDisplayAmountFormat(salesMaster.getBillValue()));
            holder.txt_deductFromLedger.setText("" + AppUtils.getDisplayAmountFormat(salesMaster.getDeductFromLedger()));

        } catch (Exception e) {
            // A failing getter or formatter is printed, and the card keeps the text of the row
            // last bound to this holder.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.salesreturntranslist_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return salesMastersList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_billNo, txt_billDate, txt_billPartyName, txt_billValue, txt_deductFromLedger;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                txt_billPartyName = itemView.findViewById(R.id.txt_billPartyName);
                txt_billNo = itemView.findViewById(R.id.txt_billNo);
                txt_billDate = itemView.findViewById(R.id.txt_billDate);
                txt_billValue = itemView.findViewById(R.id.txt_billValue);
                txt_deductFromLedger = itemView.findViewById(R.id.txt_deductFromLedger);

                itemView.setOnClickListener(v -> {
                    // The position is read when the tap happens, not captured at bind time, so the
                    // tap maps to the entry's current place in the list. NO_POSITION means the
                    // item was removed or is waiting for layout, and the tap is then ignored.
                    int pos = getBindingAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(context, SaleBillReturnTrans_Activity.class);
                    // The entry is read from salesMastersList at click time, so any edits made to
                    // it since binding are included in what is sent.
                    intent.putExtra("salesMaster", AppUtils.compressGZIP(new Gson().toJson(salesMastersList.get(pos))));
                    ((Activity) context).startActivityForResult(intent, 101);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
