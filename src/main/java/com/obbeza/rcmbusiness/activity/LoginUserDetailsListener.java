/*
 * Handles the reply to a follow-up request made during login. When the reply carries a non-empty
 * email, that email is copied into the first profile of the login data captured earlier, and that
 * data is saved with the original result through saveLoginPucUserDetails. Otherwise an alert is
 * shown. An exception also clears the stored login flag.
 */
package com.obbeza.rcmbusiness.activity;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.pojo.PucDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

public final class LoginUserDetailsListener implements WebService.APIResponseListener {
  public final Login_Activity activity;
  /**
   * Login data and full result captured before this request. data is changed in place and then
   * saved.
   */
  public final PucDetailResult.Data data;
  public final PucDetailResult result;

  public LoginUserDetailsListener(Login_Activity login_Activity, PucDetailResult.Data data, PucDetailResult pucDetailResult) {
    this.activity = login_Activity;
    this.data = data;
    this.result = pucDetailResult;
  }

  @Override
  public final void getSuccessAPIResponse(String response) {
    Login_Activity login_Activity = this.activity;
    PucDetailResult.Data data = this.data;
    PucDetailResult pucDetailResult = this.result;
    try {
      AppUtils.dismissProgressDialog();
      PucDetailResult emailDetailResult = new Gson().fromJson(response, PucDetailResult.class);
      if (emailDetailResult.getData() != null && emailDetailResult.getData().getEmailId() != null && !emailDetailResult.getData().getEmailId().isEmpty()) {
        // Assumes the profile list has at least one entry. If it is empty, get(0) throws and the
        // catch path runs.
        data.getProfile().get(0).setEmailid(emailDetailResult.getData().getEmailId());
        login_Activity.saveLoginPucUserDetails(pucDetailResult, data);
      } else {
        AppUtils.alertDialog(login_Activity, login_Activity.getResources().getString(R.string.txt_error_login6));
      }
    } catch (Exception e) {
      AppUtils.dismissProgressDialog();
      AppUtils.sendExceptionMail(login_Activity, e, "Login_Activity");
      AppUtils.showAlertSnakeMessage(login_Activity.coordinatorLayout, login_Activity.getResources().getString(R.string.txt_exception));
      // Only the exception path resets sp_isLogin. commit() writes the change synchronously.
      AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
    }
  }
}
