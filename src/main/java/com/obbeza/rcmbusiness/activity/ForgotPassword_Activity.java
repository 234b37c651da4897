/*
 * First screen of the password reset. It asks for user code and user id, and sends both to the
 * forgot-password OTP service. A tap on reset validates both fields in order, then the network,
 * then calls executeToSendForgotPasswordOTPRequest. That method shows progress and sends the map
 * built by createForgotPasswordOTPRequest. The binding stays public because the follow-up dialog
 * listener reads the same fields again before it opens the OTP screen.
 */
package com.obbeza.rcmbusiness.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.databinding.ForgotpasswordActivityBinding;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Asks the user code and user id and requests an OTP to reset the password (ForgotOTPSend). The
 * reply is handled by ResponseCallback id 1, which leads to ForgotPasswordOTP_Activity.
 */
public class ForgotPassword_Activity extends BaseActivity {

    public String TAG = "ForgotPassword_Activity";
    /**
     * Public so that ForgotPasswordDialogListener can read etUserCode and etUserId from it after
     * the OTP is sent.
     */
    public ForgotpasswordActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ForgotpasswordActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            AppUtils.sendFirebaseEvent(TAG);

            // Checks stop at the first failure. For example, if both fields are blank, only user
            // code gets the error and focus, and the user id check is not reached.
            binding.btnResetPassword.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(ForgotPassword_Activity.this, v);
                    if (Objects.requireNonNull(binding.etUserCode.getText()).toString().trim().isEmpty()) {
                        binding.etUserCode.setError(getResources().getString(R.string.error_field_required));
                        binding.etUserCode.requestFocus();
                    } else if (Objects.requireNonNull(binding.etUserId.getText()).toString().trim().isEmpty()) {
                        binding.etUserId.setError(getResources().getString(R.string.error_field_required));
                        binding.etUserId.requestFocus();
                    } else if (AppUtils.isNetworkAvailable(ForgotPassword_Activity.this)) {
                        executeToSendForgotPasswordOTPRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(ForgotPassword_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ForgotPassword_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
     * Create Request to send the forgot password OTP
     * */
    public final HashMap<String, String> createForgotPasswordOTPRequest() {
        JSONObject paramObj = new JSONObject();
        try {
            // The same trimmed text that passed validation is sent. The empty-string prefix only
            // makes the value a String.
            paramObj.put("Usercode", "" + Objects.requireNonNull(binding.etUserCode.getText()).toString().trim());
            paramObj.put("Userid", "" + Objects.requireNonNull(binding.etUserId.getText()).toString().trim());
            paramObj.put("Source", "ANDROID");
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(ForgotPassword_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(paramObj);
    }

    /*
     * Execute to send the forgot password OTP
     * */
    public final void executeToSendForgotPasswordOTPRequest() {
        try {
            // Progress is shown first, so a failure while building or sending the request is
            // closed by the catch below.
            AppUtils.showProgressDialog(ForgotPassword_Activity.this);
            WebService.executeAPI(ForgotPassword_Activity.this,
                    WebService.getWebServiceMethod().executeSendForgotPasswordOTP(createForgotPasswordOTPRequest()),
                    new ResponseCallback(this, 1));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(ForgotPassword_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(ForgotPassword_Activity.this);
            // Closes any progress still showing if the screen is destroyed before the reply
            // arrives.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ForgotPassword_Activity.this, e, TAG);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                // The keyboard is hidden before finish, while the window is still there.
                AppUtils.hideKeyboardOnDestroy(ForgotPassword_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ForgotPassword_Activity.this, e, TAG);
        }
        return super.onOptionsItemSelected(item);
    }
}
