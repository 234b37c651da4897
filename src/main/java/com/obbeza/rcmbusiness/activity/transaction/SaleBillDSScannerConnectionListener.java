/*
 * Receives connection events for the activity's device link and keeps the activity's mIsConnect
 * flag in step with disconnects; the flag is only ever set to false here.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.widget.LinearLayout;

import com.epson.epos2.ConnectionListener;

import java.util.Objects;

/**
 * Watches the printer connection.
 */
public final class SaleBillDSScannerConnectionListener implements ConnectionListener {
    /**
     * Activity whose mIsConnect flag is cleared, held for the listener's lifetime.
     */
    public final SaleBillDSTrans_Activity activity;

    public SaleBillDSScannerConnectionListener(SaleBillDSTrans_Activity saleBillDSTrans_Activity) {
        this.activity = saleBillDSTrans_Activity;
    }

    @Override
    public final void onConnection(Object deviceObj, int eventType) {
        SaleBillDSTrans_Activity saleBillDSTrans_Activity = this.activity;
        LinearLayout linearLayout = SaleBillDSTrans_Activity.layout_billInfo;
        // Throws NullPointerException if the listener was built with a null activity, before the
        // flag is touched.
        Objects.requireNonNull(saleBillDSTrans_Activity);
        // Only the disconnect event clears mIsConnect. Other events leave the flag unchanged.
        if (eventType == ConnectionListener.EVENT_DISCONNECT) {
            saleBillDSTrans_Activity.mIsConnect = false;
        }
    }
}
