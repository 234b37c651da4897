/*
 * Closes a dialog for one of three screens chosen by classId: 0 for the dashboard, 1 for
 * Addbloc_Activity, and any other value for SaleBillReturnTrans_Activity. Each branch hides the
 * soft keyboard, then dismisses the dialog, and mails any failure.
 */
package com.obbeza.rcmbusiness.activity;

import android.app.Dialog;
import android.view.View;

import com.obbeza.rcmbusiness.activity.transaction.Addbloc_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTrans_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

/* Shared dialog-dismiss listener; classId selects which screen's handler runs. */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final int classId;
    public final Object owner;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                // The cast runs before the try, so an owner whose type does not match classId
                // throws ClassCastException out of onClick instead of being mailed.
                HomeDashBoard_Activity activity = (HomeDashBoard_Activity) this.owner;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    this.dialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, "HomeDashBoard_Activity");
                }
                return;
            }
            case 1: {
                Addbloc_Activity activity = (Addbloc_Activity) this.owner;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    this.dialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, "Addbloc_Activity");
                }
                return;
            }
            default: {
                SaleBillReturnTrans_Activity activity = (SaleBillReturnTrans_Activity) this.owner;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    this.dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike the other branches, this one also prints the stack trace and tags the
                    // report with the screen's own TAG field rather than a fixed string.
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                }
                return;
            }
        }
    }

    public DialogCloseClickListener(BaseActivity baseActivity, Dialog dialog, int classId) {
        this.classId = classId;
        this.owner = baseActivity;
        this.dialog = dialog;
    }
}
