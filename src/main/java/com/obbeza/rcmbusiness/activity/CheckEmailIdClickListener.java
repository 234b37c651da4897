/*
 * Closes a login-screen dialog when its button is clicked, then passes the PUC detail result and
 * data entry captured at construction to Login_Activity.checkEmailIdUpdate. The dialog is
 * dismissed before that call, so it is already closed whatever the check does. Any exception from
 * either step is printed and swallowed, so the click never ends with a thrown error.
 */
package com.obbeza.rcmbusiness.activity;

import android.app.Dialog;
import android.view.View;

import com.obbeza.rcmbusiness.pojo.PucDetailResult;

public final class CheckEmailIdClickListener implements View.OnClickListener {
    public final Login_Activity activity;
    public final Dialog dialog;
    public final PucDetailResult result;
    public final PucDetailResult.Data data;

    public CheckEmailIdClickListener(Login_Activity activity, Dialog dialog, PucDetailResult result, PucDetailResult.Data data) {
        this.activity = activity;
        this.dialog = dialog;
        this.result = result;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        Login_Activity activity = this.activity;
        Dialog dialog = this.dialog;
        PucDetailResult result = this.result;
        PucDetailResult.Data data = this.data;
        try {
            dialog.dismiss();
            activity.checkEmailIdUpdate(result, data);
            return;
        }
        catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
