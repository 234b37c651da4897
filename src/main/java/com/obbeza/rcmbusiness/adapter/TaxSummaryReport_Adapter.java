/*
 * Shows a tax summary as a RecyclerView list, with one row per TaxSummary from the list passed in
 * and a single footer after them. getItemViewType marks the position just past the list as type 2,
 * the footer, and every earlier position as type 1. onCreateViewHolder inflates a different layout
 * for each type, and onBindViewHolder picks the binding from the holder's class. The footer reads
 * its totals and note from static fields of TaxSummaryReport_Activity, so those fields must be set
 * before the footer is bound.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.TaxSummaryReport_Activity;
import com.obbeza.rcmbusiness.pojo.TaxSummaryReportResult;

import java.util.ArrayList;

public class TaxSummaryReport_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<TaxSummaryReportResult.TaxSummary> taxSummaryList;

    public TaxSummaryReport_Adapter(Context context, ArrayList<TaxSummaryReportResult.TaxSummary> taxSummaryList)
    {
        this.context = context;
        this.taxSummaryList = taxSummaryList;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty list still yields one item, the footer at
        // position 0.
        return taxSummaryList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer follows the last list item
        boolean isfooter = position == taxSummaryList.size();

        // Type 2 builds a FooterViewHolder and type 1 a ListItemViewHolder, and onCreateViewHolder
        // depends on these exact values.
        return (isfooter) ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides the binding, which matches the view type because each type
        // always creates its own holder class.
        if (holder instanceof FooterViewHolder)
        {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

            footerViewHolder.txt_opening.setText("" + TaxSummaryReport_Activity.opening);
            footerViewHolder.txt_vatPaid.setText("" + TaxSummaryReport_Activity.vatPaid);
            footerViewHolder.txt_vatCollect.setText("" + TaxSummaryReport_Activity.vatCollect);
            footerViewHolder.txt_netVatPayable.setText("" + TaxSummaryReport_Activity.netVatPayable);
            // The note text is appended to the txt_note string resource, read through the context
            // given to the constructor.
            footerViewHolder.txt_note.setText(context.getResources().getString(R.string.txt_note) + TaxSummaryReport_Activity.note);
        }
        else if(holder instanceof ListItemViewHolder)
        {
            ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;

            // Here position is below taxSummaryList.size(), because the one position equal to the
            // size is the footer.
            TaxSummaryReportResult.TaxSummary taxSummary = taxSummaryList.get(position);

            listItemViewHolder.txt_1.setText("" + taxSummary.getTaxType());
            listItemViewHolder.txt_2.setText("" + taxSummary.getInvType());
            listItemViewHolder.txt_3.setText("" + taxSummary.getTaxRate());
            listItemViewHolder.txt_4.setText("" + taxSummary.getNetAmt());
            listItemViewHolder.txt_5.setText("" + taxSummary.getTax());
            listItemViewHolder.txt_6.setText("" + taxSummary.getOther());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == 2)
        {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.taxsummaryreport_footer,parent,false));
        }
        else if(viewType == 1)
        {
            return new ListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.taxsummaryreport_adapter,parent,false));
        }
        // getItemViewType returns only 1 or 2, so this line is not reached through it.
        return null;
    }

    /**
     * Six text views that show one TaxSummary's tax type, invoice type, rate, net amount, tax and
     * other fields, in that order.
     */
    public class ListItemViewHolder extends RecyclerView.ViewHolder
    {
        public AppCompatTextView txt_1,txt_2,txt_3,txt_4,txt_5,txt_6;

        public ListItemViewHolder(View view) {
            super(view);
            try
            {
                txt_1 = view.findViewById(R.id.txt_1);
                txt_2 = view.findViewById(R.id.txt_2);
                txt_3 = view.findViewById(R.id.txt_3);
                txt_4 = view.findViewById(R.id.txt_4);
                txt_5 = view.findViewById(R.id.txt_5);
                txt_6 = view.findViewById(R.id.txt_6);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Text views for the footer's opening, VAT paid, VAT collected and net VAT payable values and
     * the note.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder
    {
        public AppCompatTextView txt_opening,txt_vatPaid,txt_vatCollect,txt_netVatPayable,txt_note;

        public FooterViewHolder(View view) {
            super(view);
            try
            {
                txt_opening = view.findViewById(R.id.txt_opening);
                txt_vatPaid = view.findViewById(R.id.txt_vatPaid);
                txt_vatCollect = view.findViewById(R.id.txt_vatCollect);
                txt_netVatPayable = view.findViewById(R.id.txt_netVatPayable);
                txt_note = view.findViewById(R.id.txt_note);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
