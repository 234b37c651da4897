/*
 * Second screen of the password reset. It takes the user code and id forwarded in the intent, asks
 * for the OTP, and posts all three to the reset service. A submit tap checks the OTP field and the
 * network first. Then executeToForgotResetPasswordRequest shows progress and sends the map built
 * by createForgotResetPasswordRequest. The progress dialog is closed by a catch on failure and
 * again in onDestroy.
 */
package com.obbeza.rcmbusiness.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.databinding.ForgotpasswordotpActivityBinding;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Second step of the forgotten password: ForgotResetPassword is asked with the OTP typed, for the
 * user of the extras "Usercode" and "Userid", and the server checks the OTP. The reply is handled
 * by ActivityCallbackDispatcher id 1.
 */
public class ForgotPasswordOTP_Activity extends BaseActivity {

    public String TAG = "ForgotPasswordOTP_Activity";
    public ForgotpasswordotpActivityBinding binding;
    /**
     * Start empty and stay empty when the intent has no extras. They are sent as they are, with no
     * check of their own.
     */
    public String userCode = "", userId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ForgotpasswordotpActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            AppUtils.sendFirebaseEvent(TAG);

            if (getIntent() != null && getIntent().getExtras() != null) {
                userCode = "" + getIntent().getExtras().getString("Usercode", "");
                userId = "" + getIntent().getExtras().getString("Userid", "");
            }

            // Only a non-blank OTP and a live network are checked here. The OTP's length and
            // format are left to the server's reply.
            binding.btnSubmit.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(ForgotPasswordOTP_Activity.this, v);
                    String enteredOTP = Objects.requireNonNull(binding.etOtp.getText()).toString().trim();
                    // A blank OTP marks the field and focuses it, and nothing is sent.
                    if (enteredOTP.isEmpty()) {
                        binding.etOtp.setError(getResources().getString(R.string.error_field_required));
                        binding.etOtp.requestFocus();
                    } else if (AppUtils.isNetworkAvailable(ForgotPasswordOTP_Activity.this)) {
                        executeToForgotResetPasswordRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(ForgotPasswordOTP_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ForgotPasswordOTP_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
     * Create Request to reset the password
     * */
    public final HashMap<String, String> createForgotResetPasswordRequest() {
        // The parameters are put into a JSONObject, and AppUtils.getEncryptRequest turns it into
        // the map that the web service method takes.
        JSONObject paramObj = new JSONObject();
        try {
            paramObj.put("Usercode", userCode);
            paramObj.put("Userid", userId);
            // The OTP is read again from the field and trimmed. It is not passed in from the value
            // checked at click time.
            paramObj.put("OTP", Objects.requireNonNull(binding.etOtp.getText()).toString().trim());
            paramObj.put("Source", "ANDROID");
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(ForgotPasswordOTP_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(paramObj);
    }

    /*
     * Execute to reset the password
     * */
    public final void executeToForgotResetPasswordRequest() {
        try {
            // Progress is shown before the request is built, so a throw from
            // createForgotResetPasswordRequest also reaches the catch that dismisses it.
            AppUtils.showProgressDialog(ForgotPasswordOTP_Activity.this);
            WebService.executeAPI(ForgotPasswordOTP_Activity.this,
                    WebService.getWebServiceMethod().executeForgotResetPassword(createForgotResetPasswordRequest()),
                    new ActivityCallbackDispatcher(this, 1));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(ForgotPasswordOTP_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(ForgotPasswordOTP_Activity.this);
            // Closing progress here keeps the dialog from outliving the screen when it is
            // destroyed with a request still pending.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ForgotPasswordOTP_Activity.this, e, TAG);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                // The keyboard is hidden before finish, while the window is still there.
                AppUtils.hideKeyboardOnDestroy(ForgotPasswordOTP_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ForgotPasswordOTP_Activity.this, e, TAG);
        }
        return super.onOptionsItemSelected(item);
    }
}
