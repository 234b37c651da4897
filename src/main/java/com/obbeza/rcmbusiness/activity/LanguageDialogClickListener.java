/*
 * Handles a tap in the language list during login. It maps the chosen label to a locale code and
 * applies it through LanguageManager, then continues the login with the financial year carried
 * over from the year dialog.
 */
package com.obbeza.rcmbusiness.activity;

import android.content.DialogInterface;

import com.obbeza.rcmbusiness.utills.LanguageManager;

public final class LanguageDialogClickListener implements DialogInterface.OnClickListener {
    public final Login_Activity activity;
    public final String[] languages;
    public final String fyear;

    public LanguageDialogClickListener(Login_Activity login_Activity, String[] languages, String fyear) {
        this.activity = login_Activity;
        this.languages = languages;
        this.fyear = fyear;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Login_Activity login_Activity = this.activity;
        String[] languages = this.languages;
        String fyear = this.fyear;
        try {
            dialogInterface.dismiss();
            // Labels are matched case-insensitively against exact strings that include the native
            // script, so "hindi-हिंदी" maps to hi. A label that matches none of the four leaves
            // the locale unchanged, and login still goes on.
            if (languages[which].equalsIgnoreCase("English")) {
                LanguageManager.setNewLocale(login_Activity, "en");
            } else if (languages[which].equalsIgnoreCase("Hindi-हिंदी")) {
                LanguageManager.setNewLocale(login_Activity, "hi");
            } else if (languages[which].equalsIgnoreCase("Malyalam-മലയാളം")) {
                LanguageManager.setNewLocale(login_Activity, "ml");
            } else if (languages[which].equalsIgnoreCase("Bengali-বাঙ্গালী")) {
                LanguageManager.setNewLocale(login_Activity, "bn");
            }
            // Runs after any locale change on every non-throwing path, passing the year chosen in
            // the earlier dialog.
            login_Activity.executeToGetUserLoginMenuRequest(fyear);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
