/*
 * Adapts a single ExpandList to an animated expandable list as exactly one group. The group header
 * shows the entry's own name, and its children are the entries of its nested list, each shown by
 * name. The header's right-hand marker shows "-" when expanded, "+" when collapsed and nothing
 * when there are no children. comesFrom decides whether the header icon is shown or the title is
 * indented instead. A null expandList or a null nested list yields a header with an empty title or
 * no marker, and no children.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.pojo.ExpandList;
import com.obbeza.rcmbusiness.utills.AnimatedExpandableListView;

public class ExpandList_Child_Adapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    public Context context;
    public LayoutInflater inflater;

    public ExpandList expandList;
    /**
     * Compared with "Drawer" on every group view, so a null value throws there and the exception
     * is caught after the title is already set.
     */
    public String comesFrom="";

    public ExpandList_Child_Adapter(Context context, ExpandList expandList,String comesForm) {
        this.context = context;
        this.expandList = expandList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.comesFrom = comesForm;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // groupPosition is ignored because there is only ever one group.
        return getChild(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

        try {
            ExpandList expandList1 = getChild(childPosition);
            if (convertView == null) {
                // Inflated with a null parent, so the root's own layout params from the XML are
                // not applied.
                convertView = inflater.inflate(R.layout.expand_row_second, null);
            }
            AppCompatTextView textView = (AppCompatTextView) convertView
                    .findViewById(R.id.title);
            // A null child shows as a blank row instead of failing.
            textView.setText(expandList1 != null ? expandList1.getName() : "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // A null expandList or null nested list counts as no children.
        return expandList != null && expandList.getExpandList() != null
                ? expandList.getExpandList().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return expandList != null ? expandList : null;
    }

    @Override
    public int getGroupCount() {
        // Always one group, built from the whole expandList.
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        try {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.expand_row_third, null);
            }

            TextView title = (AppCompatTextView) convertView
                    .findViewById(R.id.title);
            TextView icon_right = (AppCompatTextView) convertView.findViewById(R.id.icon_right);

            ImageView icon = (AppCompatImageView) convertView.findViewById(R.id.icon);

            title.setText(expandList != null ? expandList.getName() : "");

            icon_right.setTextColor(context.getResources().getColor(R.color.colorPrimary));

            if (comesFrom.equals("Drawer")) {
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);

                // Replaces the title's layout params with a left margin of 50; setMargins takes
                // pixels, so the indent's physical size changes with screen density.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(50, 0, 0, 0);
                title.setLayoutParams(layoutParams);
            }
            // For example, a missing or empty nested list gives a blank marker, and 3 children in
            // an expanded group give "-".
            if (expandList == null || expandList.getExpandList() == null
                    || expandList.getExpandList().size() == 0) {
                icon_right.setText("");
            } else if (isExpanded) {
                icon_right.setText("-");
            } else {
                icon_right.setText("+");
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Returns null when there is no nested list or it is empty. A position past the end of a
     * non-empty list throws IndexOutOfBoundsException, which getRealChildView catches.
     */
    public ExpandList getChild(int childPosition) {
        return expandList != null && expandList.getExpandList() != null
                && expandList
                .getExpandList().size() > 0 ? expandList
                .getExpandList().get(childPosition) : null;
    }
}
