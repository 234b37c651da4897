package com.obbeza.rcmbusiness.activity.transaction;

import android.widget.LinearLayout;

import com.epson.epos2.ConnectionListener;

import java.util.Objects;

/* compiled from: lambda */
public final /* synthetic */ class Addbloc_Activity$$ExternalSyntheticLambda6 implements ConnectionListener {
    public final /* synthetic */ Addbloc_Activity f$0;

    public /* synthetic */ Addbloc_Activity$$ExternalSyntheticLambda6(Addbloc_Activity addbloc_Activity) {
        this.f$0 = addbloc_Activity;
    }

    @Override // com.epson.epos2.ConnectionListener
    public final void onConnection(Object obj, int i) {
        Addbloc_Activity activity = this.f$0;
        LinearLayout layout_billInfo = Addbloc_Activity.layout_billInfo;
        Objects.requireNonNull(activity);
        // Only event code 2 clears mIsConnect. Every other code leaves it as it was, and this
        // listener never sets it to true.
        if (i == 2) {
            activity.mIsConnect = false;
        }
    }
}
