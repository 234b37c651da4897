package com.obbeza.rcmbusiness.activity.transaction;

import android.widget.LinearLayout;

import com.epson.epos2.ConnectionListener;

import java.util.Objects;

/* compiled from: lambda */
public final class AddblocActivityConnectionListener implements ConnectionListener {
    public final Addbloc_Activity activity;

    public AddblocActivityConnectionListener(Addbloc_Activity addbloc_Activity) {
        this.activity = addbloc_Activity;
    }

    @Override // com.epson.epos2.ConnectionListener
    public final void onConnection(Object deviceObj, int eventType) {
        Addbloc_Activity activity = this.activity;
        LinearLayout layout_billInfo = Addbloc_Activity.layout_billInfo;
        Objects.requireNonNull(activity);
        // Only EVENT_DISCONNECT clears mIsConnect. Every other code leaves it as it was, and
        // this listener never sets it to true.
        if (eventType == ConnectionListener.EVENT_DISCONNECT) {
            activity.mIsConnect = false;
        }
    }
}
