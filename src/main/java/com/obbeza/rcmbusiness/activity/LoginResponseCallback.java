/*
 * Retrofit callback for requests whose reply carries an encrypted response string. On a
 * successful, non-blank reply it decrypts the string, checks that it is JSON, and parses it with
 * Gson into CommonResponseResult. The parsed flags are checked in a fixed order: app stop, app
 * version, the stored login preference, login, status, and finally data. The first check that
 * decides the case picks the dialog. Only when no login is stored and status is "True" with data
 * does the listener receive the decrypted string, on the UI thread.
 */
package com.obbeza.rcmbusiness.activity;

import android.app.Activity;
import android.content.Context;
import android.text.Html;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginResponseCallback implements Callback<CommonResponseResult> {
    private final Login_Activity loginActivity;
    private final Context context;
    private final WebService.APIResponseListener apiResponseListener;

    public LoginResponseCallback(Login_Activity loginActivity, Context context, WebService.APIResponseListener apiResponseListener) {
        this.loginActivity = loginActivity;
        this.context = context;
        this.apiResponseListener = apiResponseListener;
    }

    /**
     * Flags are compared case-insensitively with "True" or "False". Each flag string read here
     * must be non-null for equalsIgnoreCase to be called on it.
     */
    private void executeOnSuccess(String response) {
        CommonResponseResult responseResult = new Gson().fromJson(response, CommonResponseResult.class);
        if (responseResult.getAppStop().equalsIgnoreCase("False")) {
            if (responseResult.getAppVersion().equalsIgnoreCase("True")) {
                // The sp_isLogin preference counts as false when it is absent. When it is true,
                // even a full success only shows the message through alertDialoghere, and the
                // listener is not called.
                if (AppController.getSpIsLogin().getBoolean("sp_isLogin", false)) {
                    if (responseResult.getLogin().equalsIgnoreCase("True")) {
                        if (responseResult.getStatus().equalsIgnoreCase("True")) {
                            if (responseResult.getData() != null) {
                                // The server message is HTML, so it is turned into plain text
                                // before being passed to the activity's dialog.
                                loginActivity.alertDialoghere(context, Html.fromHtml(responseResult.getMessage()).toString());
                            } else {
                                AppUtils.showExceptionDialog(context);
                            }
                        } else {
                            loginActivity.alertDialoghere(context, Html.fromHtml(responseResult.getMessage()).toString());
                        }
                    } else {
                        // A login flag other than "True" shows the login-failed dialog with the
                        // server message.
                        AppUtils.alertDialogWithLoginFailed(context, responseResult.getMessage());
                    }
                } else {
                    if (responseResult.getStatus().equalsIgnoreCase("True")) {
                        if (responseResult.getData() != null) {
                            ((Activity) context).runOnUiThread(() -> apiResponseListener.getSuccessAPIResponse(response));
                        } else {
                            AppUtils.showExceptionDialog(context);
                        }
                    } else {
                        loginActivity.alertDialoghere(context, Html.fromHtml(responseResult.getMessage()).toString());
                    }
                }
            } else {
                // Any AppVersion value other than "True" leads to the app-update dialog.
                AppUtils.alertDialogWithLoginAppUpdate(context);
            }
        } else {
            // Any AppStop value other than "False" shows the app-stop dialog with the server
            // message and skips every other check.
            AppUtils.alertDialogWithAppStop(context, responseResult.getMessage());
        }
    }

    @Override
    public void onResponse(Call<CommonResponseResult> call, Response<CommonResponseResult> response) {
        // The progress dialog is closed first in both callbacks, so it does not stay up after any
        // reply.
        AppUtils.dismissProgressDialog();
        if (response.isSuccessful() && response.body() != null && response.body().getResponse() != null && !response.body().getResponse().trim().isEmpty()) {
            // Decryption runs before the JSON check, so only the decrypted text must be valid
            // JSON.
            String strResponse = AppUtils.decrypt(response.body().getResponse());
            if (AppUtils.isJSONValid(strResponse)) {
                executeOnSuccess(strResponse);
            } else {
                AppUtils.showExceptionDialog(context);
            }
        } else {
            AppUtils.showExceptionDialog(context);
        }
    }

    @Override
    public void onFailure(Call<CommonResponseResult> call, Throwable t) {
        // Network or conversion failures end in the generic exception dialog, and the listener is
        // not called.
        AppUtils.dismissProgressDialog();
        AppUtils.showExceptionDialog(context);
    }
}
