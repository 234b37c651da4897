/*
 * Runs the confirm action of alert dialogs for several screens from one listener class. A
 * constructor stores the dialog, the target context or activity and an integer key. onClick
 * switches on that key, casts the target to the activity type that key expects and runs that
 * screen's steps. Key 0 clears the login session and opens the login screen. Keys 1, 4 and every
 * other value dismiss the dialog and ask for the permissions AppUtils returns. Keys 2 and 3 hide
 * the keyboard and dismiss, and key 3 also turns Bluetooth off and finishes the screen.
 */
package com.obbeza.rcmbusiness.utills;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.Login_Activity;
import com.obbeza.rcmbusiness.activity.reports.ServiceComplaintViewReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.MeetingHallFaqEdit_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UploadMeeting_Activity;

import java.util.Objects;

public final class AppUtilsDialogClickListener implements View.OnClickListener {
    // selects which screen's dialog action runs on click
    public final int classId;
    /**
     * Typed as Object so one field can hold either a plain Context or an activity. Each case casts
     * it to its own activity type, so the key passed to the constructor must match the activity
     * given, or the cast throws a ClassCastException before any try block is entered.
     */
    public final Object target;
    public final Dialog dialog;

    // logout action
    public AppUtilsDialogClickListener(Dialog dialog, Context mContext) {
        this.classId = 0;
        this.dialog = dialog;
        this.target = mContext;
    }

    // screen-specific action chosen by classId
    public AppUtilsDialogClickListener(BaseActivity baseActivity, Dialog dialog, int classId) {
        this.classId = classId;
        this.target = baseActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (classId) {
            case 0 -> {
                // The two-argument constructor accepts any Context, but this branch later casts it
                // to Activity, so the context passed in must be an Activity.
                Context mContext = (Context) this.target;
                try {
                    // The dialog is dismissed first so it is no longer showing when its activity
                    // is finished at the end of this branch.
                    dialog.dismiss();
                    AppUtils.clearLoginSession(mContext);
                    Intent intent = new Intent(mContext, Login_Activity.class);
                    // NEW_TASK combined with CLEAR_TASK empties the current task, so Back from the
                    // login screen cannot return to a screen from the ended session.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    ((Activity) mContext).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 1 -> {
                ServiceComplaintViewReport_Activity baseActivity = (ServiceComplaintViewReport_Activity) this.target;
                try {
                    dialog.dismiss();
                    // 17 is the request code handed back to the activity's
                    // onRequestPermissionsResult with the user's answer, so the activity must
                    // check for that value.
                    ActivityCompat.requestPermissions(baseActivity, AppUtils.getRequiredPermission(), 17);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 2 -> {
                PucOrderDepoViewPrintTransDetail_Activity baseActivity = (PucOrderDepoViewPrintTransDetail_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(baseActivity, v);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reports under the screen's own TAG field, whereas case 3 passes a literal
                    // class name.
                    AppUtils.sendExceptionMail(baseActivity, e, baseActivity.TAG);
                }
            }
            case 3 -> {
                PucReturnDepoPrintTrans_Activity baseActivity = (PucReturnDepoPrintTrans_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(baseActivity, v);
                    dialog.dismiss();
                    // Order is dismiss, then the screen's disableBluetooth, then finish; the fade
                    // transition is set right after finish so it applies to closing this screen.
                    baseActivity.disableBluetooth();
                    baseActivity.finish();
                    baseActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(baseActivity, e, "PucReturnDepoPrintTrans_Activity");
                }
            }
            case 4 -> {
                MeetingHallFaqEdit_Activity baseActivity = (MeetingHallFaqEdit_Activity) this.target;
                try {
                    dialog.dismiss();
                    // Unlike case 1, the permission array goes through requireNonNull, so a null
                    // from AppUtils throws here and is caught below instead of being passed to
                    // requestPermissions.
                    ActivityCompat.requestPermissions(baseActivity, Objects.requireNonNull(AppUtils.getRequiredPermission()), 17);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Any key outside 0 to 4 lands here, and the target is cast to UploadMeeting_Activity.
            default -> {
                UploadMeeting_Activity baseActivity = (UploadMeeting_Activity) this.target;
                try {
                    dialog.dismiss();
                    ActivityCompat.requestPermissions(baseActivity, Objects.requireNonNull(AppUtils.getRequiredPermission()), 17);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
