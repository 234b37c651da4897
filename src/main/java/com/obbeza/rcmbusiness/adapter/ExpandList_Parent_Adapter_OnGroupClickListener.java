/*
 * Treats a click on a second-level row as a leaf click. It walks adapter.expandList by the
 * constructor's groupPosition and childPosition, with null, empty and range checks at each level.
 * It calls adapter.moveToGroup with the reached entry's menu id only when that entry has a nested
 * list that is present and empty. clickedGroupPosition is not used.
 */
package com.obbeza.rcmbusiness.adapter;

import android.view.View;
import android.widget.ExpandableListView;

import com.obbeza.rcmbusiness.pojo.ExpandList;

import java.util.ArrayList;

public final class ExpandList_Parent_Adapter_OnGroupClickListener implements
        ExpandableListView.OnGroupClickListener {

    private final ExpandList_Parent_Adapter adapter;
    private final int groupPosition;
    private final int childPosition;

    public ExpandList_Parent_Adapter_OnGroupClickListener(ExpandList_Parent_Adapter adapter,
                                                          int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final boolean onGroupClick(final ExpandableListView parent, final View v,
                                      int clickedGroupPosition, final long id) {
        ArrayList<ExpandList> expandListDouble;
        ExpandList expandListSingle;

        ArrayList<ExpandList> expandListArrayList = adapter.expandList;
        if (expandListArrayList != null && expandListArrayList.size() > 0
                && expandListArrayList.size() > groupPosition) {
            expandListDouble = expandListArrayList.get(groupPosition)
                    .getExpandList();

            if (expandListDouble != null && expandListDouble.size() > 0
                    && expandListDouble.size() > childPosition) {
                expandListSingle = expandListDouble.get(childPosition);

                // For example, a nested list with 2 entries, or a null nested list, does nothing
                // here, while an empty nested list navigates.
                if (expandListSingle != null
                        && expandListSingle.getExpandList() != null
                        && expandListSingle.getExpandList().size() == 0) {
                    adapter.moveToGroup(expandListSingle.getMenuId());
                }
            }
        }
        // Returning false lets the list expand or collapse the group as usual.
        return false;
    }
}
