/*
 * The view and its adapter share the adapter's fadeInGroup field. expandGroupWithAnimation sets
 * the field before expanding, so getChildView fades in that group's rows as they are bound. A
 * posted runnable then resets it to -1, so rows bound later by scrolling appear at once.
 * Collapsing works on the views alone: the visible child rows fade, and the group collapses when
 * the last fade ends. Subclasses implement getRealChildView and getRealChildrenCount, because
 * getChildView and getChildrenCount are final.
 */
package com.obbeza.rcmbusiness.utills;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * Expandable list whose groups can open and close with a short fade of their child rows. Its
 * adapter extends AnimatedExpandableListAdapter and supplies the child rows through
 * getRealChildView and getRealChildrenCount.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    private static final long ANIMATION_DURATION = 200;

    private AnimatedExpandableListAdapter adapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter leaves this null. Expanding then has no fade, but collapsing still
        // fades, since it does not use the adapter.
        this.adapter = adapter instanceof AnimatedExpandableListAdapter ? (AnimatedExpandableListAdapter) adapter : null;
    }

    /**
     * Expands the group; its child rows fade in as they are laid out.
     */
    public boolean expandGroupWithAnimation(int groupPos) {
        if (adapter != null) {
            adapter.fadeInGroup = groupPos;
        }
        boolean expanded = expandGroup(groupPos);
        // The reset is posted instead of run at once because the rows are bound in a later layout
        // pass, not inside expandGroup.
        post(() -> {
            if (adapter != null) {
                adapter.fadeInGroup = -1;
            }
        });
        return expanded;
    }

    /**
     * Fades out the group's visible child rows, then collapses the group.
     */
    public boolean collapseGroupWithAnimation(int groupPos) {
        // Child i of the ViewGroup is flat position first + i. For example, first 5 and i 2 give
        // flat position 7, which is converted to a packed position to test whether it is a child
        // row of groupPos.
        int first = getFirstVisiblePosition();
        View lastFaded = null;
        for (int i = 0; i < getChildCount(); i++) {
            long packed = getExpandableListPosition(first + i);
            if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD && getPackedPositionGroup(packed) == groupPos) {
                lastFaded = getChildAt(i);
                lastFaded.animate().alpha(0f).setDuration(ANIMATION_DURATION);
            }
        }
        // With no child rows on screen (the group is closed or its rows are scrolled away), the
        // group collapses at once and that result is returned.
        if (lastFaded == null) {
            return collapseGroup(groupPos);
        }
        final View faded = lastFaded;
        // All fades start together with the same duration, so the end of the last one marks the
        // end of all of them. Alpha is restored afterwards because recycled rows would otherwise
        // stay invisible.
        faded.animate().withEndAction(() -> {
            collapseGroup(groupPos);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setAlpha(1f);
            }
        });
        return true;
    }

    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        /**
         * A value of -1 means no group is fading in.
         */
        int fadeInGroup = -1;

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            if (groupPosition == fadeInGroup) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(ANIMATION_DURATION);
            } else {
                // Forcing alpha to 1 undoes a fade left on a recycled row by a collapse.
                view.setAlpha(1f);
            }
            return view;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
