/*
 * Handles a tap in the financial-year list shown during login. It saves the chosen year to
 * preferences and on the login screen, then either opens the language dialog or goes straight to
 * the login menu request.
 */
package com.obbeza.rcmbusiness.activity;

import android.content.DialogInterface;

import com.obbeza.rcmbusiness.AppController;

public final class FyearDialogClickListener implements DialogInterface.OnClickListener {
    public final Login_Activity activity;
    public final String[] fyearList;
    public final String languageAllow;

    public FyearDialogClickListener(Login_Activity login_Activity, String[] fyearList, String languageAllow) {
        this.activity = login_Activity;
        this.fyearList = fyearList;
        this.languageAllow = languageAllow;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Login_Activity login_Activity = this.activity;
        String[] fyearList = this.fyearList;
        String languageAllow = this.languageAllow;
        try {
            dialogInterface.dismiss();
            // commit() writes synchronously, so the saved year is in place before either next step
            // starts.
            AppController.getSpFyear().edit().putString("sp_fyear", fyearList[which]).commit();
            login_Activity.fyear = fyearList[which];
            // A null flag, or any value other than "Y" in any case, skips the language step; for
            // example "y" opens the language dialog, while "N" goes straight to the menu request.
            if (languageAllow == null || !languageAllow.equalsIgnoreCase("Y")) {
                login_Activity.executeToGetUserLoginMenuRequest(fyearList[which]);
                return;
            }
            login_Activity.showLangaugeDialog(fyearList[which]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
