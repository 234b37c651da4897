package com.obbeza.rcmbusiness.activity.transaction;

import android.widget.LinearLayout;

import com.epson.epos2.ConnectionListener;

public final /* synthetic */ class RemoveblocActivityConnectionListener implements ConnectionListener {
    public final /* synthetic */ Removebloc_Activity f$0;

    public final void onConnection(Object obj, int i) {
        Removebloc_Activity activity = this.f$0;
        LinearLayout layout_billInfo = Removebloc_Activity.layout_billInfo;
        // Only connection code 2 clears mIsConnect. Every other code leaves the flag unchanged.
        if (i == 2) {
            activity.mIsConnect = false;
        }
    }

    public /* synthetic */ RemoveblocActivityConnectionListener(Removebloc_Activity activity) {
        this.f$0 = activity;
    }
}
