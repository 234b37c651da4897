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

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Login_Activity login_Activity = this.activity;
        String[] fyearList = this.fyearList;
        String languageAllow = this.languageAllow;
        try {
            dialogInterface.dismiss();
            AppController.getSpFyear().edit().putString("sp_fyear", fyearList[i]).commit();
            login_Activity.fyear = fyearList[i];
            if (languageAllow == null || !languageAllow.equalsIgnoreCase("Y")) {
                login_Activity.executeToGetUserLoginMenuRequest(fyearList[i]);
                return;
            }
            login_Activity.showLangaugeDialog(fyearList[i]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
