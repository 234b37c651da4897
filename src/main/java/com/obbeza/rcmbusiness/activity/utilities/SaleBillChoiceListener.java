/*
 * Stores the text of the entry picked in a list dialog into the sale-bill activity's
 * checkCreditBalanceRadio field. The activity and item array are kept from construction, each
 * click indexes that array by position, and every classId value takes the same branch.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.content.DialogInterface;

import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;

import java.util.Objects;

public final class SaleBillChoiceListener implements DialogInterface.OnClickListener {
    public final int classId;

    public final Object target;

    public final Object items;

    public SaleBillChoiceListener(BaseActivity activity, Object[] items, int classId) {
        this.classId = classId;
        target = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int item) {
        switch (classId) {
            default:
                // The target must be a SaleBillDisplayWallDSTrans_Activity and the items a
                // CharSequence array such as String[], or these casts throw outside the try.
                SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity =  (SaleBillDisplayWallDSTrans_Activity)target;
                CharSequence[] charSequences = (CharSequence[]) items;
                Objects.requireNonNull(saleBillDisplayWallDSTrans_Activity);
                try {
                    saleBillDisplayWallDSTrans_Activity.checkCreditBalanceRadio = charSequences[item].toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
