package com.obbeza.rcmbusiness.activity.reports;

import android.view.View;
import android.widget.SimpleAdapter;

    public final class DirectSellerBillPrint_Activity$$ExternalSyntheticLambda2 implements SimpleAdapter.ViewBinder {
        /**
         * The binder holds no state, so one shared instance serves every adapter.
         */
        public static final DirectSellerBillPrint_Activity$$ExternalSyntheticLambda2 INSTANCE = new DirectSellerBillPrint_Activity$$ExternalSyntheticLambda2();

        @Override // android.widget.SimpleAdapter.ViewBinder
        public final boolean setViewValue(View view, Object data, String textRepresentation) {
            if (data == null) {
                view.setVisibility(View.GONE);
                return true;
            }
            view.setVisibility(View.VISIBLE);
            return false;
        }
    }
