/*
 * Handles the confirming button of a dialog on one of four screens. onClick casts the stored
 * activity by classId, then hides the keyboard for the clicked view and dismisses the dialog. It
 * then runs that screen's next step: resetting the form, switching off Bluetooth and closing the
 * print screen, nothing, or starting the bill save. Each branch wraps these steps in one try and
 * mails any exception tagged with the screen name, so a failure at one step skips every later
 * step.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.pojo.PucReturnPrintViewReportDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;

/**
 * Same classId dispatch: 0 to 2 name specific screens, and any other value is treated as
 * SaleBillDisplayWallDSTrans_Activity.
 */
public final class DialogOkClickListener implements View.OnClickListener {
    public final int classId;
    public final Object activity;
    public final Dialog dialog;

    /**
     * No type check happens here; a classId that does not fit the activity fails only when the
     * button is clicked.
     */
    public DialogOkClickListener(BaseActivity activity, Dialog dialog, int classId) {
        this.classId = classId;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        // For example, classId 7 falls to the default branch, so the activity must be a
        // SaleBillDisplayWallDSTrans_Activity. A Removebloc_Activity passed with 7 throws
        // ClassCastException at the cast, outside the try.
        switch (this.classId) {
            case 0:
                Removebloc_Activity removebloc_Activity = (Removebloc_Activity) this.activity;
                dialog = this.dialog;
                LinearLayout linearLayout = Removebloc_Activity.layout_billInfo;
                // getClass works as a null check: a null activity throws NullPointerException
                // before the try, so it is not mailed.
                removebloc_Activity.getClass();
                try {
                    AppUtils.hideKeyboardOnClick(removebloc_Activity, view);
                    dialog.dismiss();
                    // clearAll runs only if keyboard hiding and dismissal succeeded; an earlier
                    // exception skips the reset.
                    removebloc_Activity.clearAll();
                    return;
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(removebloc_Activity, e, "Removebloc_Activity");
                    return;
                }
            case 1:
                PucOrderDepoPrintTrans_Activity pucOrderDepoPrintTrans_Activity = (PucOrderDepoPrintTrans_Activity) this.activity;
                dialog = this.dialog;
                // The same null check applies here, again outside the try.
                pucOrderDepoPrintTrans_Activity.getClass();
                try {
                    AppUtils.hideKeyboardOnClick(pucOrderDepoPrintTrans_Activity, view);
                    dialog.dismiss();
                    // Bluetooth is turned off before finish(). overridePendingTransition must come
                    // after finish() to set the closing animation.
                    pucOrderDepoPrintTrans_Activity.disableBluetooth();
                    pucOrderDepoPrintTrans_Activity.finish();
                    pucOrderDepoPrintTrans_Activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                } catch (Exception e) {
                    // If disableBluetooth throws, finish and the transition are skipped, so the
                    // print screen stays open and the exception is only mailed.
                    AppUtils.sendExceptionMail(pucOrderDepoPrintTrans_Activity, e, "PucOrderDepoPrintTrans_Activity");
                    return;
                }
            case 2:
                PucReturnDepoCancelTransDetail_Activity pucReturnDepoCancelTransDetail_Activity = (PucReturnDepoCancelTransDetail_Activity) this.activity;
                dialog = this.dialog;
                ArrayList<PucReturnPrintViewReportDetailResult.Detail> masterDetail = PucReturnDepoCancelTransDetail_Activity.MasterDetail;
                pucReturnDepoCancelTransDetail_Activity.getClass();
                try {
                    AppUtils.hideKeyboardOnClick(pucReturnDepoCancelTransDetail_Activity, view);
                    // This branch only closes the dialog and leaves the screen as it is.
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(pucReturnDepoCancelTransDetail_Activity, e, "PucReturnDepoCancelTransDetail_Activity");
                    return;
                }
            default:
                SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity = (SaleBillDisplayWallDSTrans_Activity) this.activity;
                dialog = this.dialog;
                LinearLayout linearLayout2 = SaleBillDisplayWallDSTrans_Activity.layout_billInfo;
                saleBillDisplayWallDSTrans_Activity.getClass();
                try {
                    AppUtils.hideKeyboardOnClick(saleBillDisplayWallDSTrans_Activity, view);
                    dialog.dismiss();
                    // The save begins after the dialog is dismissed. Its exceptions are mailed the
                    // same way as a failed dismissal.
                    saleBillDisplayWallDSTrans_Activity.executeBillSaveProcess();
                    return;
                } catch (Exception e) {
                    // If executeBillSaveProcess throws before returning, the exception is mailed
                    // here, and this catch adds no on-screen message of its own.
                    AppUtils.sendExceptionMail(saleBillDisplayWallDSTrans_Activity, e, "SaleBillDisplayWallDSTrans_Activity");
                    return;
                }
        }
    }
}
