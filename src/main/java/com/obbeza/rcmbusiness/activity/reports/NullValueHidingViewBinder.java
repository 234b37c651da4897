/*
 * Hides any SimpleAdapter view whose bound value is null and shows it again otherwise, so a reused
 * row view does not keep a hidden state left from an earlier null value.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.view.View;
import android.widget.SimpleAdapter;

    public final class NullValueHidingViewBinder implements SimpleAdapter.ViewBinder {
        /**
         * The binder holds no state, so one shared instance serves every adapter.
         */
        public static final NullValueHidingViewBinder INSTANCE = new NullValueHidingViewBinder();

        @Override // android.widget.SimpleAdapter.ViewBinder
        public final boolean setViewValue(View view, Object data, String textRepresentation) {
            // Returning true tells SimpleAdapter the view is already handled, so no default
            // binding runs for a null value; returning false lets it bind the value as usual.
            if (data == null) {
                view.setVisibility(View.GONE);
                return true;
            }
            view.setVisibility(View.VISIBLE);
            return false;
        }
    }
