/*
 * Shows the HSN-wise GST summary as a scrolling table with one row per entry of the static list
 * GSTReports_Activity.hsnSummaryDetails, followed by a single totals footer. The adapter keeps no
 * copy of its own and reads that shared list on every count, view-type and bind call, so the
 * activity must fill the list before the RecyclerView lays out or is notified of a change.
 * getItemCount adds one slot past the list, and getItemViewType marks that slot as type 2.
 * onCreateViewHolder then inflates the footer layout for type 2 and the row layout for type 1.
 * When the footer is bound, FooterViewHolder.getTotalValue sums the list for each money column.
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
import com.obbeza.rcmbusiness.pojo.HSNSummary;
import com.obbeza.rcmbusiness.utills.AppUtils;

/**
 * Uses the generic RecyclerView.ViewHolder type so that one adapter can serve two holder classes,
 * which onBindViewHolder tells apart with instanceof.
 */
public class GSTHSNSummaryReport_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept only so the footer can read the localized "total" label from resources.
     */
    public Context context;

    public GSTHSNSummaryReport_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so the count is never zero. For example, 3 HSN rows give 4
        // items: positions 0 to 2 are data and position 3 is the totals row. An empty list still
        // gives 1 item, a footer whose sums are all 0.0.
        return GSTReports_Activity.hsnSummaryDetails.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits exactly one past the last data index. With 3 rows, only position 3 is
        // the footer, and positions 0 to 2 read hsnSummaryDetails.get(position) directly.
        boolean isFooter = (position == GSTReports_Activity.hsnSummaryDetails.size()) ? true : false;

        if (isFooter) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * In the footer, txt_1 gets the total label and txt_2 to txt_4 are blanked, because rate,
     * quantity and UQC have no total. txt_5 to txt_10 then take the six summed columns in the same
     * order as the row fields. The empty-string prefix on every value turns it into a String, so a
     * numeric value is never passed to setText as a resource id.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Branches on the holder's class instead of on position. This works because
        // onCreateViewHolder pairs each view type with exactly one holder class.
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).txt_1.setText(context.getResources().getString(R.string.txt_total));
            ((FooterViewHolder) holder).txt_2.setText("");
            ((FooterViewHolder) holder).txt_3.setText("");
            ((FooterViewHolder) holder).txt_4.setText("");
            ((FooterViewHolder) holder).txt_5.setText("" + AppUtils.getDisplayAmountFormat
                    ((((FooterViewHolder) holder).getTotalValue("total_Value"))));
            ((FooterViewHolder) holder).txt_6.setText("" + AppUtils.getDisplayAmountFormat
                    ((((FooterViewHolder) holder).getTotalValue("taxable_amount"))));
            ((FooterViewHolder) holder).txt_7.setText("" + AppUtils.getDisplayAmountFormat
                    ((((FooterViewHolder) holder).getTotalValue("CGST_Amount"))));
            ((FooterViewHolder) holder).txt_8.setText("" + AppUtils.getDisplayAmountFormat
                    ((((FooterViewHolder) holder).getTotalValue("SGST_Amount"))));
            ((FooterViewHolder) holder).txt_9.setText("" +
                    AppUtils.getDisplayAmountFormat((((FooterViewHolder) holder).getTotalValue("IGST_Amount"))));
            ((FooterViewHolder) holder).txt_10.setText("" + AppUtils.getDisplayAmountFormat
                    ((((FooterViewHolder) holder).getTotalValue("Cess"))));

        } else if (holder instanceof ListItemViewHolder) {
            ((ListItemViewHolder) holder).txt_1.setText("" + GSTReports_Activity.hsnSummaryDetails.get(position).getHsnCode());
            ((ListItemViewHolder) holder).txt_2.setText("" + AppUtils.getDisplayAmountFormat
                    (GSTReports_Activity.hsnSummaryDetails.get(position).getGSTRate()));
            ((ListItemViewHolder) holder).txt_3.setText("" + GSTReports_Activity.hsnSummaryDetails.get(position).getQuantity());
            ((ListItemViewHolder) holder).txt_4.setText("" + GSTReports_Activity.hsnSummaryDetails.get(position).getUQC());
            ((ListItemViewHolder) holder).txt_5.setText("" + AppUtils.getDisplayAmountFormat
                    (GSTReports_Activity.hsnSummaryDetails.get(position).getTotalValue()));
            ((ListItemViewHolder) holder).txt_6.setText("" + AppUtils.getDisplayAmountFormat
                    (GSTReports_Activity.hsnSummaryDetails.get(position).getTaxableAmount()));
            ((ListItemViewHolder) holder).txt_7.setText("" + AppUtils.getDisplayAmountFormat
                    (GSTReports_Activity.hsnSummaryDetails.get(position).getCGSTAmount()));
            ((ListItemViewHolder) holder).txt_8.setText("" + AppUtils.getDisplayAmountFormat
                    (GSTReports_Activity.hsnSummaryDetails.get(position).getSGSTAmount()));
            ((ListItemViewHolder) holder).txt_9.setText("" + AppUtils.getDisplayAmountFormat
                    (GSTReports_Activity.hsnSummaryDetails.get(position).getIGSTAmount()));
            ((ListItemViewHolder) holder).txt_10.setText("" + AppUtils.getDisplayAmountFormat
                    (GSTReports_Activity.hsnSummaryDetails.get(position).getCess()));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both layouts are read through the same ids txt_1 to txt_10, so footer cells line up
        // under the data columns only if the two layouts place those ids in the same order.
        if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gsthsnsummaryreport_footer, parent, false);
            return new FooterViewHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gsthsnsummaryreport_adapter, parent, false);
            return new ListItemViewHolder(v);
        }
        // getItemViewType only ever returns 1 or 2, so this branch is not reached by the types
        // this adapter produces.
        return null;
    }


    /**
     * Holds the ten cells of the totals row and computes the sums shown in them.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_1, txt_2, txt_3, txt_4, txt_5, txt_6, txt_7, txt_8, txt_9, txt_10;

        public FooterViewHolder(View itemView) {
            super(itemView);
            // If a found view is not an AppCompatTextView, the cast throws and is only printed.
            // The field that failed and the fields after it stay null.
            try {
                txt_1 = (AppCompatTextView) itemView.findViewById(R.id.txt_1);
                txt_2 = (AppCompatTextView) itemView.findViewById(R.id.txt_2);
                txt_3 = (AppCompatTextView) itemView.findViewById(R.id.txt_3);
                txt_4 = (AppCompatTextView) itemView.findViewById(R.id.txt_4);
                txt_5 = (AppCompatTextView) itemView.findViewById(R.id.txt_5);
                txt_6 = (AppCompatTextView) itemView.findViewById(R.id.txt_6);
                txt_7 = (AppCompatTextView) itemView.findViewById(R.id.txt_7);
                txt_8 = (AppCompatTextView) itemView.findViewById(R.id.txt_8);
                txt_9 = (AppCompatTextView) itemView.findViewById(R.id.txt_9);
                txt_10 = (AppCompatTextView) itemView.findViewById(R.id.txt_10);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Sums the column named by key over all HSN rows
        public double getTotalValue(String key) {
            // Every call adds up all six columns, even though only one is returned. Binding the
            // footer calls this six times, so the list is walked six times per bind. If a getter
            // throws partway through, the loop stops and the sums gathered so far are returned.
            double totalValue = 0.0, taxableAmout = 0.0, CGSTAmount = 0.0, SGSTAmount = 0.0, IGSTAmount = 0.0, Cess = 0.0;
            try {
                for (HSNSummary.SaleDetail finalData : GSTReports_Activity.hsnSummaryDetails) {
                    totalValue += finalData.getTotalValue();
                    taxableAmout += finalData.getTaxableAmount();
                    CGSTAmount += finalData.getCGSTAmount();
                    SGSTAmount += finalData.getSGSTAmount();
                    IGSTAmount += finalData.getIGSTAmount();
                    Cess += finalData.getCess();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Keys are compared case-sensitively, so they must match the literal strings passed
            // from onBindViewHolder exactly. For example, rows with taxable amounts 100.0 and 50.5
            // return 150.5 for "taxable_amount". An unrecognised key such as "cess" returns 0.0.
            if (key.equals("total_Value")) {
                return totalValue;
            } else if (key.equals("taxable_amount")) {
                return taxableAmout;
            } else if (key.equals("CGST_Amount")) {
                return CGSTAmount;
            } else if (key.equals("SGST_Amount")) {
                return SGSTAmount;
            } else if (key.equals("IGST_Amount")) {
                return IGSTAmount;
            } else if (key.equals("Cess")) {
                return Cess;
            } else {
                return 0.0;
            }
        }


    }

    /**
     * Holds the ten cells of one HSN row. onBindViewHolder fills these cells from the list entry
     * at the holder's position.
     */
    public class ListItemViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_1, txt_2, txt_3, txt_4, txt_5, txt_6, txt_7, txt_8, txt_9, txt_10;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            try {
                txt_1 = (AppCompatTextView) itemView.findViewById(R.id.txt_1);
                txt_2 = (AppCompatTextView) itemView.findViewById(R.id.txt_2);
                txt_3 = (AppCompatTextView) itemView.findViewById(R.id.txt_3);
                txt_4 = (AppCompatTextView) itemView.findViewById(R.id.txt_4);
                txt_5 = (AppCompatTextView) itemView.findViewById(R.id.txt_5);
                txt_6 = (AppCompatTextView) itemView.findViewById(R.id.txt_6);
                txt_7 = (AppCompatTextView) itemView.findViewById(R.id.txt_7);
                txt_8 = (AppCompatTextView) itemView.findViewById(R.id.txt_8);
                txt_9 = (AppCompatTextView) itemView.findViewById(R.id.txt_9);
                txt_10 = (AppCompatTextView) itemView.findViewById(R.id.txt_10);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
