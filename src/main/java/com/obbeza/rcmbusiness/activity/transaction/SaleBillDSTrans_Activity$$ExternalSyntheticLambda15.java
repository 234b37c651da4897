package com.obbeza.rcmbusiness.activity.transaction;

import android.widget.LinearLayout;

import com.epson.epos2.ConnectionListener;

import java.util.Objects;

/**
 * Watches the printer connection.
 */
public final class SaleBillDSTrans_Activity$$ExternalSyntheticLambda15 implements ConnectionListener {
    public final SaleBillDSTrans_Activity f$0;

    public SaleBillDSTrans_Activity$$ExternalSyntheticLambda15(SaleBillDSTrans_Activity saleBillDSTrans_Activity) {
        this.f$0 = saleBillDSTrans_Activity;
    }

    @Override
    public final void onConnection(Object obj, int i) {
        SaleBillDSTrans_Activity saleBillDSTrans_Activity = this.f$0;
        LinearLayout linearLayout = SaleBillDSTrans_Activity.layout_billInfo;
        Objects.requireNonNull(saleBillDSTrans_Activity);
        // Only event code 2 clears mIsConnect. Other codes leave the flag unchanged.
        if (i == 2) {
            saleBillDSTrans_Activity.mIsConnect = false;
        }
    }
}
