/*
 * Shows GST summary totals in an animated expandable list, with one group per entry of the static
 * GSTReports_Activity.gstSummaryDetails list and one child per sale detail in that entry's
 * getSaleDetail() list. The adapter keeps no copy of the data, so every count, lookup and bind
 * reads the shared list at the moment of the call, and that list must be filled before the list
 * view asks for counts. Group rows show the entry's nature and totals that the private sum helpers
 * recompute on each bind. Child rows show one detail's taxable value, rates and amounts, and both
 * row kinds reuse recycled views through holders stored as view tags.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.GSTReports_Activity;
import com.obbeza.rcmbusiness.pojo.GSTSummary;
import com.obbeza.rcmbusiness.utills.AnimatedExpandableListView;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.List;

public class GSTSummaryReports_Adapter extends
        AnimatedExpandableListView.AnimatedExpandableListAdapter {

    /**
     * Built once from the given context and used for every inflation in both view methods.
     */
    public LayoutInflater inflater;

    public GSTSummaryReports_Adapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the same element that getRealChildView binds for this group and child position.
        return GSTReports_Activity.gstSummaryDetails.get(groupPosition).getSaleDetail().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so the same child id recurs in every group.
        return childPosition;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        GSTSummary.SaleDetail goodsReceives = GSTReports_Activity.gstSummaryDetails.get(groupPosition)
                .getSaleDetail().get(childPosition);

        // A null convertView means no recycled row is available, so the child layout is inflated
        // once and its eight text views are cached in a holder. Later binds then skip the
        // findViewById lookups.
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = inflater.inflate(R.layout.gstreport_childitem, parent, false);
            holder.txt_taxAmount = convertView.findViewById(R.id.txt_taxAmount);
            holder.txt_cgstRate = convertView.findViewById(R.id.txt_cgstRate);
            holder.txt_cgstAmount = convertView.findViewById(R.id.txt_cgstAmount);
            holder.txt_sgstRate = convertView.findViewById(R.id.txt_sgstRate);
            holder.txt_sgstAmount = convertView.findViewById(R.id.txt_sgstAmount);
            holder.txt_igstRate = convertView.findViewById(R.id.txt_igstRate);
            holder.txt_igstAmount = convertView.findViewById(R.id.txt_igstAmount);
            holder.txt_cess = convertView.findViewById(R.id.txt_cess);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // Every field is rewritten on each bind, so a recycled row keeps none of its previous
        // detail's values. Amounts go through AppUtils.getDisplayAmountFormat, but the CGST, SGST
        // and IGST rates are shown by plain string concatenation, unformatted.
        holder.txt_taxAmount.setText("" + AppUtils.getDisplayAmountFormat(goodsReceives.getTaxableValue()));
        holder.txt_cgstRate.setText("" + (goodsReceives.getCGST()));
        holder.txt_cgstAmount.setText("" + AppUtils.getDisplayAmountFormat(goodsReceives.getCGSTAmount()));
        holder.txt_sgstRate.setText("" + (goodsReceives.getSGST()));
        holder.txt_sgstAmount.setText("" + AppUtils.getDisplayAmountFormat(goodsReceives.getSGSTAmount()));
        holder.txt_igstRate.setText("" + goodsReceives.getIGST());
        holder.txt_igstAmount.setText("" + AppUtils.getDisplayAmountFormat(goodsReceives.getIGSTAmount()));
        holder.txt_cess.setText("" + AppUtils.getDisplayAmountFormat(goodsReceives.getCess()));

        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Must agree with getChild: child positions run from 0 to this size minus one.
        return GSTReports_Activity.gstSummaryDetails.get(groupPosition).getSaleDetail().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return GSTReports_Activity.gstSummaryDetails.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return GSTReports_Activity.gstSummaryDetails.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupHolder holder;
        View rowView = convertView;
        GSTSummary.SaleDetailNature saleDetailNature = GSTReports_Activity.gstSummaryDetails.get(groupPosition);

        // Views are looked up and tagged only for a freshly inflated group row. The indicator
        // setup in this branch is repeated after the if-else, so recycled rows get the same icon
        // and selection state.
        if (rowView == null) {
            holder = new GroupHolder();
            rowView = inflater.inflate(R.layout.gstreport_groupitem, parent, false);
            holder.title = rowView.findViewById(R.id.textTitle);
            holder.ivGroupIndicator = rowView.findViewById(R.id.ivGroupIndicator);
            holder.txt_totalTax = rowView.findViewById(R.id.txt_totalTax);
            holder.txt_cgstTotal = rowView.findViewById(R.id.txt_cgstTotal);
            holder.txt_sgstTotal = rowView.findViewById(R.id.txt_sgstTotal);
            holder.txt_igstTotal = rowView.findViewById(R.id.txt_igstTotal);
            holder.txt_cessTotal = rowView.findViewById(R.id.txt_cessTotal);
            if (isExpanded) {
                holder.ivGroupIndicator.setImageResource(R.drawable.ic_dropdown);
            } else {
                holder.ivGroupIndicator.setImageResource(R.drawable.ic_dropup);
            }
            holder.ivGroupIndicator.setSelected(isExpanded);
            rowView.setTag(holder);
        } else {
            holder = (GroupHolder) rowView.getTag();
        }

        // Totals are recomputed from the group's sale details on every bind rather than cached.
        // For example, details with CGST amounts 9.0 and 4.5 show a CGST total of 13.5.
        holder.title.setText(saleDetailNature.getNature());
        holder.txt_totalTax.setText(AppUtils.getDisplayAmountFormat(getTotalTax(saleDetailNature.getSaleDetail())));
        holder.txt_cgstTotal.setText(AppUtils.getDisplayAmountFormat(getCgstSum(saleDetailNature.getSaleDetail())));
        holder.txt_sgstTotal.setText(AppUtils.getDisplayAmountFormat(getSgstSum(saleDetailNature.getSaleDetail())));
        holder.txt_igstTotal.setText(AppUtils.getDisplayAmountFormat(getIgstSum(saleDetailNature.getSaleDetail())));
        holder.txt_cessTotal.setText(AppUtils.getDisplayAmountFormat(getCessSum(saleDetailNature.getSaleDetail())));

        // Runs for new and recycled rows alike: expanded shows ic_dropdown, collapsed shows
        // ic_dropup, and the selected state mirrors isExpanded.
        holder.ivGroupIndicator.setSelected(isExpanded);
        if (isExpanded) {
            holder.ivGroupIndicator.setImageResource(R.drawable.ic_dropdown);
        } else {
            holder.ivGroupIndicator.setImageResource(R.drawable.ic_dropup);
        }
        return rowView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    /**
     * Caches a group row's views; a recycled row gets it back by casting getTag.
     */
    public static class GroupHolder {
        public AppCompatTextView title, txt_totalTax, txt_cgstTotal, txt_sgstTotal, txt_igstTotal, txt_cessTotal;
        public AppCompatImageView ivGroupIndicator;
    }

    public static class ChildHolder {
        public AppCompatTextView txt_taxAmount, txt_cgstRate, txt_cgstAmount, txt_sgstRate, txt_sgstAmount,
                txt_igstRate, txt_igstAmount, txt_cess;
    }

    /**
     * Adds up the taxable values of a group's details, and an empty list gives 0. Any exception in
     * the loop is printed and the sum reached so far is returned, so a null list yields 0. For
     * example, taxable values 100.0 and 250.5 give 350.5.
     */
    private double getTotalTax(List<GSTSummary.SaleDetail> list) {
        double tax = 0;
        try {
            for (GSTSummary.SaleDetail goodsReceives : list) {
                tax += goodsReceives.getTaxableValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tax;
    }

    /**
     * Same loop-and-catch shape as getTotalTax, here summing CGST amounts; the SGST, IGST and cess
     * helpers repeat it with their own getters.
     */
    private double getCgstSum(List<GSTSummary.SaleDetail> list) {
        double cgst = 0;
        try {
            for (GSTSummary.SaleDetail goodsReceives : list) {
                cgst += goodsReceives.getCGSTAmount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cgst;
    }

    private double getSgstSum(List<GSTSummary.SaleDetail> list) {
        double sgst = 0;
        try {
            for (GSTSummary.SaleDetail goodsReceives : list) {
                sgst += goodsReceives.getSGSTAmount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sgst;
    }

    private double getIgstSum(List<GSTSummary.SaleDetail> list) {
        double igst = 0;
        try {
            for (GSTSummary.SaleDetail goodsReceives : list) {
                igst += goodsReceives.getIGSTAmount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return igst;
    }

    /**
     * Sums cess amounts for the group row's last total, giving 0 for an empty list.
     */
    private double getCessSum(List<GSTSummary.SaleDetail> list) {
        double cess = 0;
        try {
            for (GSTSummary.SaleDetail goodsReceives : list) {
                cess += goodsReceives.getCess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cess;
    }
}
