/*
 * Handles the OK click after the OTP request. It reads the user code and id from the forgot
 * screen's fields, passes them as extras, and finishes that screen.
 */
package com.obbeza.rcmbusiness.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.pojo.ForgotResponseResult;

import java.util.Objects;

/**
 * OK on the forgot-password result dialog: opens the OTP screen with the user code and user id,
 * and closes the forgot-password screen.
 */
public final class ForgotPasswordDialogListener implements View.OnClickListener {
    public final ForgotPassword_Activity activity;
    public final Dialog dialog;
    public final ForgotResponseResult result;

    public ForgotPasswordDialogListener(ForgotPassword_Activity activity, Dialog dialog, ForgotResponseResult result) {
        this.activity = activity;
        this.dialog = dialog;
        this.result = result;
    }

    @Override
    public final void onClick(View view) {
        ForgotPassword_Activity activity = this.activity;
        try {
            // The dialog is dismissed before its activity finishes, so it is not left attached to
            // a closing window.
            dialog.dismiss();
            Intent intent = new Intent(activity, ForgotPasswordOTP_Activity.class);
            // The fields are read at click time, so any edit made after the request was sent is
            // what gets forwarded. The extra keys must match those read in
            // ForgotPasswordOTP_Activity.
            intent.putExtra("Usercode", "" + Objects.requireNonNull(activity.binding.etUserCode.getText()).toString().trim());
            intent.putExtra("Userid", "" + Objects.requireNonNull(activity.binding.etUserId.getText()).toString().trim());
            activity.startActivity(intent);
            // Finishing after startActivity removes the forgot screen from the back stack, so Back
            // from the OTP screen skips it.
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
