/*
 * Renders a two-level expandable stock report. Each group row is an ArticleStock with its price
 * and quantity figures, and each child row is one Order under that article. Every count and lookup
 * reads ReportArticleStock_Activity.articleStockList directly, so that static list must be filled
 * before the list view asks for rows, and it decides what every row shows. Group and child rows
 * follow the holder pattern: a new row is inflated and its text views are cached in the view tag,
 * while a recycled row gets its holder back from the tag. Children are served through the base
 * adapter's getRealChildView and getRealChildrenCount.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.ReportArticleStock_Activity;
import com.obbeza.rcmbusiness.pojo.ArticleStockReportResult;
import com.obbeza.rcmbusiness.utills.AnimatedExpandableListView;

public class Report_ArticleStock_Adapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    /**
     * Obtained once from the context's layout inflater service and used for both the group and the
     * child layouts.
     */
    public LayoutInflater inflater;

    /**
     * Kept so getGroupView can read the product-name label from resources.
     */
    public Context context;

    public Report_ArticleStock_Adapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int arg0, int arg1) {
        // Returns the Order at index arg1 in the orders of group arg0; an index out of range
        // throws from the list.
        return ReportArticleStock_Activity.articleStockList.get(arg0).getOrders().get(arg1);
    }

    @Override
    public long getChildId(int arg0, int arg1) {
        // The id is the child's index inside its group, so children of different groups can share
        // the same id.
        return arg1;
    }

    @Override
    public View getRealChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {


        // Reads the same Order that getChild returns for these two positions.
        final ArticleStockReportResult.Order data = (ArticleStockReportResult.Order) ReportArticleStock_Activity.articleStockList.get(groupPosition).getOrders().get(childPosition);

        final ChildHolder childHolder;
        // No row to recycle: inflate the child layout, look up its five text views once and store
        // the holder in the tag for later reuse.
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = inflater.inflate(R.layout.report_articlestock_childitem, parent, false);

            childHolder.txt_orderNo = (AppCompatTextView) convertView.findViewById(R.id.txt_orderNo);
            childHolder.txt_orderDate = (AppCompatTextView) convertView.findViewById(R.id.txt_orderDate);
            childHolder.txt_status = (AppCompatTextView) convertView.findViewById(R.id.txt_status);
            childHolder.txt_directSellerId = (AppCompatTextView) convertView.findViewById(R.id.txt_directSellerId);
            childHolder.txt_shippingName = (AppCompatTextView) convertView.findViewById(R.id.txt_shippingName);


            convertView.setTag(childHolder);
        } else {
            // A recycled row must carry the ChildHolder set above in its tag, otherwise this cast
            // fails.
            childHolder = (ChildHolder) convertView.getTag();
        }

        // Appending to an empty StringBuilder turns any value into text; a null order number shows
        // as the word null.
        childHolder.txt_orderNo.setText(new StringBuilder("").append(data.getOrderNo()).toString());
        childHolder.txt_orderDate.setText(new StringBuilder("").append(data.getOrderDate()).toString());
        childHolder.txt_status.setText(new StringBuilder("").append(data.getStatus()).toString());
        childHolder.txt_directSellerId.setText(new StringBuilder("").append(data.getDirectSellerCode()).toString());
        childHolder.txt_shippingName.setText(new StringBuilder("").append(data.getShippingName()).toString());

        return convertView;

    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // The child count is the size of the group's order list, so an article with no orders
        // expands to nothing.
        return ReportArticleStock_Activity.articleStockList.get(groupPosition).getOrders().size();
    }

    @Override
    public Object getGroup(int arg0) {
        return ReportArticleStock_Activity.articleStockList.get(arg0);
    }

    @Override
    public int getGroupCount() {
        return ReportArticleStock_Activity.articleStockList.size();
    }

    @Override
    public long getGroupId(int arg0) {
        // The group id is simply the group's position.
        return arg0;
    }

    @Override
    public boolean hasStableIds() {

        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {

        final ArticleStockReportResult.ArticleStock data = ReportArticleStock_Activity.articleStockList.get(groupPosition);

        final GroupHolder holder;
        // Same pattern as the child rows: inflate and cache eight text views on first use, or
        // reuse the holder from the tag.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = inflater.inflate(R.layout.report_articlestock_groupitem, parent, false);
            AppCompatImageView iv = (AppCompatImageView) convertView.findViewById(R.id.ivGroupIndicator);

            holder.txt_productName = (AppCompatTextView) convertView.findViewById(R.id.txt_productName);
            holder.txt_articleCode = (AppCompatTextView) convertView.findViewById(R.id.txt_articleCode);
            holder.txt_salePrice = (AppCompatTextView) convertView.findViewById(R.id.txt_salePrice);
            holder.txt_openingBalance = (AppCompatTextView) convertView.findViewById(R.id.txt_openingBalance);
            holder.txt_balance = (AppCompatTextView) convertView.findViewById(R.id.txt_balance);
            holder.txt_productIn = (AppCompatTextView) convertView.findViewById(R.id.txt_productIn);
            holder.txt_productOut = (AppCompatTextView) convertView.findViewById(R.id.txt_productOut);
            holder.txt_orderPending = (AppCompatTextView) convertView.findViewById(R.id.txt_orderPending);


            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        // Only the product name gets a label, and no separator is added between them; with a label
        // "Product: " and a name Soap, the text reads "Product: Soap".
        holder.txt_productName.setText(context.getResources().getString(R.string.txt_Product_Name) + data.getProductName());
        // The remaining figures are shown as raw values with no number formatting.
        holder.txt_articleCode.setText(new StringBuilder("").append(data.getArticleCode()).toString());
        holder.txt_salePrice.setText(new StringBuilder("").append(data.getSalePrice()).toString());
        holder.txt_openingBalance.setText(new StringBuilder("").append(data.getOpeningBalance()).toString());
        holder.txt_balance.setText(new StringBuilder("").append(data.getBalance()).toString());
        holder.txt_productIn.setText(new StringBuilder("").append(data.getProductIn()).toString());
        holder.txt_productOut.setText(new StringBuilder("").append(data.getProductOut()).toString());
        holder.txt_orderPending.setText(new StringBuilder("").append(data.getOrderPending()).toString());


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        // Child rows report as selectable, so the list view can deliver clicks on orders.
        return true;
    }

    /**
     * Caches the five text views of an order row so recycled rows skip findViewById.
     */
    public static class ChildHolder {
        public AppCompatTextView txt_orderNo;
        public AppCompatTextView txt_orderDate;
        public AppCompatTextView txt_status;
        public AppCompatTextView txt_directSellerId;
        public AppCompatTextView txt_shippingName;

    }

    /**
     * Caches the eight text views of an article row; getGroupView fills them.
     */
    public static class GroupHolder {
        public AppCompatTextView txt_articleCode;
        public AppCompatTextView txt_productName;
        public AppCompatTextView txt_salePrice;
        public AppCompatTextView txt_openingBalance;
        public AppCompatTextView txt_balance;
        public AppCompatTextView txt_productIn;
        public AppCompatTextView txt_productOut;
        public AppCompatTextView txt_orderPending;

    }


}
