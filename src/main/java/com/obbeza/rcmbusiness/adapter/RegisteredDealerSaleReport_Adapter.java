/*
 * Fills a read-only RecyclerView with one card per registered dealer sale, taken directly from the
 * static registeredDealerSaleList on RegisteredDealerSaleReport_Activity. The adapter keeps no
 * data of its own, so item count and binding both index that list, and it must be filled before
 * the adapter is notified. Each card shows party, bill number and date, and bill and taxable
 * values through the display amount format. The tax, reverse charge, invoice type, GST number and
 * state fields appear as plain text.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.RegisteredDealerSaleReport_Activity;
import com.obbeza.rcmbusiness.pojo.RegisteredDealerSaleReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class RegisteredDealerSaleReport_Adapter extends RecyclerView.Adapter {

    /**
     * The context argument is not stored; inflation uses the parent view's context instead.
     */
    public RegisteredDealerSaleReport_Adapter(Context context) {
    }

    @Override
    public int getItemCount() {
        // The count follows the shared activity list, so rows added or removed there appear only
        // after a notify call.
        return RegisteredDealerSaleReport_Activity.registeredDealerSaleList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            // Fetches the row once and binds every field from that single object.
            RegisteredDealerSaleReportResult.RegisteredDealerSale registeredDealerSale = RegisteredDealerSaleReport_Activity.registeredDealerSaleList.get(position);

            myViewHolder.txt_partyName.setText("" + registeredDealerSale.getPName());
            myViewHolder.txt_billNo.setText("" + registeredDealerSale.getBill_no());
            myViewHolder.txt_billDate.setText("" + registeredDealerSale.getBill_Date());
            // Only the two money values are formatted; the three tax fields are shown exactly as
            // their default string conversion gives them.
            myViewHolder.txt_billValue.setText("" +AppUtils.getDisplayAmountFormat(registeredDealerSale.getBill_value()));
            myViewHolder.txt_taxableValue.setText("" + AppUtils.getDisplayAmountFormat(registeredDealerSale.getTaxable_Value()));
            // Concatenating with an empty string turns a null object from any getter into the text
            // null instead of throwing.
            myViewHolder.txt_cgst.setText("" + registeredDealerSale.getCGST());
            myViewHolder.txt_sgst.setText("" + registeredDealerSale.getSGST());
            myViewHolder.txt_igst.setText("" + registeredDealerSale.getIGST());
            myViewHolder.txt_reverseCharge.setText("" + registeredDealerSale.getReverseCharge());
            myViewHolder.txt_invoiceType.setText("" + registeredDealerSale.getInvoice_Type());
            myViewHolder.txt_gstno.setText("" + registeredDealerSale.getGst_No());
            myViewHolder.txt_state.setText("" + registeredDealerSale.getState());

        } catch (Exception e) {
            // A failing getter leaves the later fields holding a recycled card's old text.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.registereddealersalereport_adapter, parent, false));
    }

    /**
     * Holds the twelve text views looked up once when the card is inflated, so binding does no
     * view searches.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView
                txt_partyName, txt_billNo,txt_billDate, txt_billValue, txt_taxableValue,
                txt_cgst,txt_sgst, txt_igst, txt_reverseCharge, txt_invoiceType, txt_gstno, txt_state;

        public MyViewHolder(View view) {
            super(view);
            try {

                txt_partyName = view.findViewById(R.id.txt_partyName);
                txt_billNo = view.findViewById(R.id.txt_billNo);
                txt_billDate = view.findViewById(R.id.txt_billDate);
                txt_billValue = view.findViewById(R.id.txt_billValue);
                txt_taxableValue = view.findViewById(R.id.txt_taxableValue);
                txt_cgst = view.findViewById(R.id.txt_cgst);
                txt_sgst = view.findViewById(R.id.txt_sgst);
                txt_igst = view.findViewById(R.id.txt_igst);
                txt_reverseCharge = view.findViewById(R.id.txt_reverseCharge);
                txt_invoiceType = view.findViewById(R.id.txt_invoiceType);
                txt_gstno = view.findViewById(R.id.txt_gstno);
                txt_state = view.findViewById(R.id.txt_state);

            } catch (Exception e) {
                // findViewById returns null for a missing id rather than throwing, so a layout
                // mismatch surfaces as a caught exception at bind time, not here.
                e.printStackTrace();
            }
        }
    }
}
