/*
 * Shows the GST purchase summary as a list with one row per entry in the static list
 * GSTReports_Activity.gstPurchaseSummaryDetails, and no header or footer. The adapter reads that
 * shared list directly for both the item count and each bind, so the activity must populate it
 * before the list is drawn or refreshed. Every row uses the single layout
 * gstpursummaryreport_adapter. onBindViewHolder copies supplier, GST number, invoice details, the
 * three tax rates and the money columns into a MyViewHolder.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.GSTReports_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

/**
 * Declared with the raw RecyclerView.Adapter type, so the binder receives a plain ViewHolder and
 * must cast it itself.
 */
public class GSTPurchaseSummaryReport_Adapter extends RecyclerView.Adapter {

    /**
     * The context argument is accepted but not stored or used.
     */
    public GSTPurchaseSummaryReport_Adapter(Context context) {

    }

    @Override
    public int getItemCount() {
        // Count equals list size with no extra slot. An empty list shows no rows.
        return GSTReports_Activity.gstPurchaseSummaryDetails.size() ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast always holds, because onCreateViewHolder creates only MyViewHolder whatever the
        // view type.
        final MyViewHolder myHolder = (MyViewHolder) holder;
        // Any exception while reading an entry is printed and swallowed. The setText calls after
        // the failing one are skipped for that row.
        try {
            myHolder.txt_supplier.setText("" + GSTReports_Activity.gstPurchaseSummaryDetails.get(position).getSupplier());
            myHolder.txt_gstNo.setText("" + GSTReports_Activity.gstPurchaseSummaryDetails.get(position).getGSTNo());
            myHolder.txt_invoiceNo.setText("" + GSTReports_Activity.gstPurchaseSummaryDetails.get(position).getInvoiceNo());
            myHolder.txt_invoiceDate.setText("" + GSTReports_Activity.gstPurchaseSummaryDetails.get(position).getInvoiceDate());
            // Bill value, taxable amount, the three tax amounts and cess go through
            // AppUtils.getDisplayAmountFormat. The CGST, SGST and IGST rates are shown as their
            // plain string form.
            myHolder.txt_billValue.setText("" + AppUtils.getDisplayAmountFormat(GSTReports_Activity.gstPurchaseSummaryDetails.get(position).getBillValue()));
            myHolder.txt_taxAmount.setText("" + AppUtils.getDisplayAmountFormat(GSTReports_Activity.gstPurchaseSummaryDetails.get(position).getTaxableAmount()));
            myHolder.txt_cgstRate.setText("" + GSTReports_Activity.gstPurchaseSummaryDetails.get(position).getCGST());
            myHolder.txt_cgstAmount.setText("" + AppUtils.getDisplayAmountFormat(GSTReports_Activity.gstPurchaseSummaryDetails.get(position).getCGSTAmount()));
            myHolder.txt_sgstRate.setText("" + GSTReports_Activity.gstPurchaseSummaryDetails.get(position).getSGST());
            myHolder.txt_sgstAmount.setText("" + AppUtils.getDisplayAmountFormat(GSTReports_Activity.gstPurchaseSummaryDetails.get(position).getSGSTAmount()));
            myHolder.txt_igstRate.setText("" + GSTReports_Activity.gstPurchaseSummaryDetails.get(position).getIGST());
            myHolder.txt_igstAmount.setText("" + AppUtils.getDisplayAmountFormat(GSTReports_Activity.gstPurchaseSummaryDetails.get(position).getIGSTAmount()));
            myHolder.txt_cess.setText("" + AppUtils.getDisplayAmountFormat(GSTReports_Activity.gstPurchaseSummaryDetails.get(position).getCess()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one layout for every row, so viewType is ignored.
        View mainView = null;
        mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gstpursummaryreport_adapter, parent, false);
        return new MyViewHolder(mainView);
    }


    /**
     * Caches the thirteen cells of one purchase row so binding does not repeat view lookups. A
     * failed cast in the lookups is printed, and the fields from that point on stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_supplier, txt_gstNo, txt_invoiceNo, txt_invoiceDate, txt_billValue, txt_taxAmount, txt_cgstRate, txt_cgstAmount, txt_sgstRate,
                txt_sgstAmount, txt_igstRate, txt_igstAmount, txt_cess;

        public MyViewHolder(View itemView) {
            super(itemView);
            try {
                txt_supplier = (AppCompatTextView) itemView.findViewById(R.id.txt_supplier);
                txt_gstNo = (AppCompatTextView) itemView.findViewById(R.id.txt_gstNo);
                txt_invoiceNo = (AppCompatTextView) itemView.findViewById(R.id.txt_invoiceNo);
                txt_invoiceDate = (AppCompatTextView) itemView.findViewById(R.id.txt_invoiceDate);
                txt_billValue = (AppCompatTextView) itemView.findViewById(R.id.txt_billValue);
                txt_taxAmount = (AppCompatTextView) itemView.findViewById(R.id.txt_taxAmount);
                txt_cgstRate = (AppCompatTextView) itemView.findViewById(R.id.txt_cgstRate);
                txt_cgstAmount = (AppCompatTextView) itemView.findViewById(R.id.txt_cgstAmount);
                txt_sgstRate = (AppCompatTextView) itemView.findViewById(R.id.txt_sgstRate);
                txt_sgstAmount = (AppCompatTextView) itemView.findViewById(R.id.txt_sgstAmount);
                txt_igstRate = (AppCompatTextView) itemView.findViewById(R.id.txt_igstRate);
                txt_igstAmount = (AppCompatTextView) itemView.findViewById(R.id.txt_igstAmount);
                txt_cess = (AppCompatTextView) itemView.findViewById(R.id.txt_cess);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
