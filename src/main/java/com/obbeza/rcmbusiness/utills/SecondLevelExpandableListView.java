package com.obbeza.rcmbusiness.utills;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * Expandable list shown as a child row of another expandable list: it measures itself tall
 * enough for all its rows, since the outer list gives it no room to scroll.
 */
public class SecondLevelExpandableListView extends ExpandableListView {

    public SecondLevelExpandableListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
