/*
 * Shows the sales admin report as a RecyclerView list of bills. Rows come from the static
 * SalesAdminViewReport_Activity.salesAdminViewList, read on every count and bind. Each row shows
 * the bill number, date, party name, tax type and bill value, with the value passed through
 * AppUtils.getDisplayAmountFormat. onCreateViewHolder inflates a row and MyViewHolder caches its
 * five text views.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.SalesAdminViewReport_Activity;
import com.obbeza.rcmbusiness.pojo.SalesAdminViewReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class SalesAdminViewReport_Adapter extends RecyclerView.Adapter {

    public SalesAdminViewReport_Adapter(Context context) {
    }

    @Override
    public int getItemCount() {
        // Counts the activity's static list directly, so the list must be non-null before the
        // adapter is attached, and changes show only after a notify.
        return SalesAdminViewReport_Activity.salesAdminViewList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        /*INSTANTIATE HOLDER VIEW*/
        final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;

        // A failure in fetching the row or setting text is printed and swallowed; fields set
        // before it keep their new values, and the rest keep those of the recycled row.
        try {
            SalesAdminViewReportResult.SalesAdminView data = SalesAdminViewReport_Activity.salesAdminViewList.get(i);

            /*UPDATE VIEW*/
            myViewHolder.txt_billNo.setText("" + data.getBillNo());
            // Concatenating with "" turns a null into the text null and a number into its plain
            // string, e.g. 7 becomes "7".
            myViewHolder.txt_billDate.setText("" + data.getBillDate());
            myViewHolder.txt_partyName.setText("" + data.getPartyName());
            myViewHolder.txt_taxType.setText("" + data.getTaxType());
            myViewHolder.txt_billValue.setText("" + AppUtils.getDisplayAmountFormat(data.getBillValue()));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.salesadminviewreport_adapter, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    /*INITIALIZE VIEW*/
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once in the constructor; if a cast there throws, the fields after it stay null
         * and binding them fails inside the caught block.
         */
        public AppCompatTextView txt_partyName, txt_billNo, txt_billDate, txt_taxType, txt_billValue;

        public MyViewHolder(View view) {
            super(view);
            try {
                txt_partyName = (AppCompatTextView) view.findViewById(R.id.txt_partyName);
                txt_billNo = (AppCompatTextView) view.findViewById(R.id.txt_billNo);
                txt_billDate = (AppCompatTextView) view.findViewById(R.id.txt_billDate);
                txt_taxType = (AppCompatTextView) view.findViewById(R.id.txt_taxType);
                txt_billValue = (AppCompatTextView) view.findViewById(R.id.txt_billValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
