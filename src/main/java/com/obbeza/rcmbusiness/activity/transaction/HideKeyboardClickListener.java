/*
 * Closes a dialog on a SaleBillDSTrans_Activity after hiding the keyboard. Kind 0 stops there,
 * while any other kind then starts the bill save process.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.view.View;

import com.obbeza.rcmbusiness.utills.AppUtils;

public final class HideKeyboardClickListener implements View.OnClickListener {
    public final int kind;
    public final SaleBillDSTrans_Activity activity;
    public final Dialog dialog;

    public HideKeyboardClickListener(SaleBillDSTrans_Activity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    // In this path the exception is both printed and mailed with the screen name.
                    AppUtils.sendExceptionMail(activity, e, "SaleBillDSTrans_Activity");
                }
                break;
            }
            default: {
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    dialog.dismiss();
                    // The dialog is already gone if this call throws; that failure is mailed but
                    // not printed.
                    activity.executeBillSaveProcess();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, "SaleBillDSTrans_Activity");
                }
                break;
            }
        }
    }
}
