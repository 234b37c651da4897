/*
 * Listens for device-connection events from the Epson ePOS2 library and clears the activity's
 * mIsConnect flag when the device disconnects.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.widget.LinearLayout;

import com.epson.epos2.ConnectionListener;

public final class RemoveblocActivityConnectionListener implements ConnectionListener {
    /**
     * The activity whose connection flag is updated; set once in the constructor.
     */
    public final Removebloc_Activity activity;

    public final void onConnection(Object deviceObj, int eventType) {
        Removebloc_Activity activity = this.activity;
        LinearLayout layout_billInfo = Removebloc_Activity.layout_billInfo;
        // Only the disconnect event clears mIsConnect. Every other event leaves the flag unchanged.
        if (eventType == ConnectionListener.EVENT_DISCONNECT) {
            activity.mIsConnect = false;
        }
    }

    public RemoveblocActivityConnectionListener(Removebloc_Activity activity) {
        this.activity = activity;
    }
}
