/*
 * Handles a tap in a single-choice dialog by storing the text of the tapped option in the
 * activity's checkCreditBalanceRadio. The option array is fixed when the listener is built, so the
 * clicked index must refer to that same array. An out-of-range index is caught and logged, and the
 * previous value is kept.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import java.util.Objects;

public final class SaleBillDSCreditBalanceChoiceListener implements DialogInterface.OnClickListener {
    public final SaleBillDSTrans_Activity activity;
    public final CharSequence[] options;

    public SaleBillDSCreditBalanceChoiceListener(SaleBillDSTrans_Activity saleBillDSTrans_Activity, CharSequence[] options) {
        this.activity = saleBillDSTrans_Activity;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SaleBillDSTrans_Activity saleBillDSTrans_Activity = this.activity;
        CharSequence[] options = this.options;
        LinearLayout linearLayout = SaleBillDSTrans_Activity.layout_billInfo;
        Objects.requireNonNull(saleBillDSTrans_Activity);
        try {
            saleBillDSTrans_Activity.checkCreditBalanceRadio = options[i].toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
