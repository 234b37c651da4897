/*
 * Handles clicks for four cases chosen by classId. Value 0 opens the app's store page from the
 * dashboard rating dialog; 1 and 2 dismiss an AlertDialog on the
 * SaleBillDisplayWallDSTrans_Activity and SaleBillDsiplayWallProductDSTrans_Activity screens; any
 * other value requests the permissions carried in argument. The argument field holds a different
 * type per branch (Dialog, AlertDialog or String[]), and each cast sits outside its try, so a
 * mismatched argument throws out of onClick.
 */
package com.obbeza.rcmbusiness.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.app.ActivityCompat;

import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDsiplayWallProductDSTrans_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

/* Shared click listener; classId selects which screen's handler runs. */
public final class RateAppClickListener implements View.OnClickListener {
    public final int classId;
    public final Object owner;
    public final Object argument;

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                HomeDashBoard_Activity activity = (HomeDashBoard_Activity) this.owner;
                Dialog dialog = (Dialog) this.argument;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    try {
                        // Dismissing first closes the dialog on both paths; if no app handles the
                        // market: link, startActivity throws and the catch falls back to the web
                        // store link.
                        dialog.dismiss();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (Exception e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, "HomeDashBoard_Activity");
                }
                return;
            }
            case 1: {
                SaleBillDisplayWallDSTrans_Activity activity = (SaleBillDisplayWallDSTrans_Activity) this.owner;
                AppCompatDialog dialog = (AlertDialog) this.argument;
                try {
                    // Here the dialog is dismissed before the keyboard is hidden, and failures are
                    // only printed, not mailed.
                    dialog.dismiss();
                    AppUtils.hideKeyboardOnClick(activity, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                SaleBillDsiplayWallProductDSTrans_Activity activity = (SaleBillDsiplayWallProductDSTrans_Activity) this.owner;
                AppCompatDialog dialog = (AlertDialog) this.argument;
                try {
                    dialog.dismiss();
                    AppUtils.hideKeyboardOnClick(activity, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                Activity activity = (Activity) this.owner;
                String[] permissions = (String[]) this.argument;
                try {
                    // Request code 2 is the value the owning activity's onRequestPermissionsResult
                    // will receive for this request.
                    ActivityCompat.requestPermissions(activity, permissions, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Stores the owner as an Activity; the branch chosen by classId casts it to a narrower screen
     * type.
     */
    public RateAppClickListener(Activity activity, Object argument, int classId) {
        this.classId = classId;
        this.owner = activity;
        this.argument = argument;
    }
}
