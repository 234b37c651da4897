/*
 * Dismisses a dialog and hides the soft keyboard for the screen or adapter that opened it. The
 * owner serves only as the context for hiding the keyboard and, in case 0, for the exception mail.
 * In every case an exception inside the try is printed.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.obbeza.rcmbusiness.adapter.OnlineOrderSalesTransaction_Adapter;
import com.obbeza.rcmbusiness.utills.AppUtils;

/**
 * Shared click listener that closes a dialog; classId selects the owner type expected in target.
 */
public final class KeyboardDialogCloseClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;
    public final Object dialog;

    /**
     * target is an Object rather than an activity so that the default case can pass an
     * OnlineOrderSalesTransaction_Adapter. Cases 1, 2 and default also need dialog to be an
     * AlertDialog.
     */
    public KeyboardDialogCloseClickListener(Object target, Dialog dialog, int classId) {
        this.classId = classId;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                Removebloc_Activity activity = (Removebloc_Activity) this.target;
                Dialog dialog = (Dialog) this.dialog;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // This case hides the keyboard before dismissing and also mails any exception;
                    // the other cases dismiss first.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(activity, e, "Removebloc_Activity");
                }
                return;
            }
            case 1: {
                SaleBillDSTrans_Activity activity = (SaleBillDSTrans_Activity) this.target;
                // dialog must be an AlertDialog here; the cast runs before the try, so another Dialog
                // type throws out of onClick.
                AppCompatDialog dialog = (AlertDialog) this.dialog;
                try {
                    dialog.dismiss();
                    AppUtils.hideKeyboardOnClick(activity, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                SaleBillReturnTrans_Activity activity = (SaleBillReturnTrans_Activity) this.target;
                // Same AlertDialog requirement as case 1, and target must be a
                // SaleBillReturnTrans_Activity.
                AppCompatDialog dialog = (AlertDialog) this.dialog;
                try {
                    dialog.dismiss();
                    AppUtils.hideKeyboardOnClick(activity, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // Any classId other than 0, 1 or 2 lands here. The keyboard is hidden through the
                // adapter's context field rather than through an activity.
                OnlineOrderSalesTransaction_Adapter adapter = (OnlineOrderSalesTransaction_Adapter) this.target;
                AppCompatDialog dialog = (AlertDialog) this.dialog;
                try {
                    dialog.dismiss();
                    AppUtils.hideKeyboardOnClick(adapter.context, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
