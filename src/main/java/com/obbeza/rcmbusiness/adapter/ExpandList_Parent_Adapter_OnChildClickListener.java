/*
 * Resolves a click on a third-level row to a menu id by walking adapter.expandList. groupPosition
 * picks the top entry, childPosition picks one of its children, and clickedChildPosition picks one
 * of that child's own entries. Each level is checked for null, emptiness and range, and any failed
 * check ends the click with nothing done. Otherwise the reached entry's menu id goes to
 * adapter.moveToGroupChild.
 */
package com.obbeza.rcmbusiness.adapter;

import android.view.View;
import android.widget.ExpandableListView;

import com.obbeza.rcmbusiness.pojo.ExpandList;

import java.util.ArrayList;

/**
 * Handles a click on a third-level entry. The group and child given to the constructor pick the
 * second-level entry. clickedChildPosition indexes that entry's own list, and clickedGroupPosition is
 * ignored.
 */
public final class ExpandList_Parent_Adapter_OnChildClickListener implements
        ExpandableListView.OnChildClickListener {

    /**
     * Fixed when the listener is created, so one instance serves one second-level row.
     */
    private final ExpandList_Parent_Adapter adapter;
    private final int groupPosition;
    private final int childPosition;

    public ExpandList_Parent_Adapter_OnChildClickListener(ExpandList_Parent_Adapter adapter, int groupPosition,int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v,
                                      int clickedGroupPosition, int clickedChildPosition, long id) {
        ArrayList<ExpandList> expandListDouble;

        ArrayList<ExpandList> expandListArrayList = adapter.expandList;
        if (expandListArrayList != null && expandListArrayList.size() > 0
                && expandListArrayList.size() > groupPosition) {
            expandListDouble = expandListArrayList.get(groupPosition)
                    .getExpandList();

            if (expandListDouble != null && expandListDouble.size() > 0
                    && expandListDouble.size() > childPosition) {
                ArrayList<ExpandList> expandListSingle = expandListDouble
                        .get(childPosition).getExpandList();

                if (expandListSingle != null && expandListSingle.size() > 0
                        && expandListSingle.size() > clickedChildPosition) {

                    adapter.moveToGroupChild(expandListSingle
                            .get(clickedChildPosition).getMenuId());
                }
            }
        }
        // Returning false leaves the click unconsumed, so the list's default child-click handling
        // still runs.
        return false;
    }
}
