/*
 * Collects a new user's id, name and mobile number, checks them when submit is tapped, and sends
 * them with the logged-in PUC code from shared preferences to the add-user web service. onCreate
 * wires the submit and cancel buttons. Submit calls executeToAddMasterUserRequest, which shows a
 * progress dialog, builds the body through createAddMasterUserRequest and parses the reply as a
 * CommonResponseResult. The server's message, with HTML stripped, is shown through
 * AppUtils.alertDialogWithFinish. An exception at any of these steps is mailed through
 * AppUtils.sendExceptionMail and reported with a snackbar on coordinatorLayout.
 */
package com.obbeza.rcmbusiness.activity.master;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.databinding.MasteruseraddActivityBinding;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Adds a user (id, name, mobile number) under the logged-in PUC through UserAdd.
 */
public class MasterUserAdd_Activity extends BaseActivity {

    /**
     * Log tag, which is also the event name sent to Firebase and the label on mailed exceptions.
     */
    public String TAG = "MasterUserAdd_Activity";
    /**
     * View binding inflated in onCreate. Every handler and the request builder read the form
     * fields through it, so it must be set before any click or request runs.
     */
    public MasteruseraddActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MasteruseraddActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The binding is inflated before this try, so the catch below can still reach
        // binding.coordinatorLayout for its snackbar.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            AppUtils.sendFirebaseEvent(TAG);

            binding.txtSubmit.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(MasterUserAdd_Activity.this, v);
                    // The checks run in the order id, name, mobile, and only the first failing
                    // field gets an error and focus. For example, an empty id together with an
                    // empty name flags only the id. Blank means empty after trim, so a field
                    // holding only spaces fails.
                    if (Objects.requireNonNull(binding.etUserId.getText()).toString().trim().isEmpty()) {
                        binding.etUserId.setError(getResources().getString(R.string.error_field_required));
                        binding.etUserId.requestFocus();
                    } else if (Objects.requireNonNull(binding.etUserName.getText()).toString().trim().isEmpty()) {
                        binding.etUserName.setError(getResources().getString(R.string.error_field_required));
                        binding.etUserName.requestFocus();
                    } else if (!AppUtils.isValidPhoneNumber(Objects.requireNonNull(binding.etUserMob.getText()).toString())) {
                        binding.etUserMob.setError(getResources().getString(R.string.error_mobile_note_valid));
                        binding.etUserMob.requestFocus();
                    } else if (AppUtils.isNetworkAvailable(MasterUserAdd_Activity.this)) {
                        executeToAddMasterUserRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(MasterUserAdd_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            binding.btnCancel.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(MasterUserAdd_Activity.this, v);
                    // Cancel hides the keyboard first, then closes the screen with a fade instead
                    // of the default transition.
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterUserAdd_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
     * Create Request to Add the Master User
     * */
    public final HashMap<String, String> createAddMasterUserRequest() {
        // The body has the keys usercode, userid, username and mobileno. The PUC code falls back
        // to an empty string when the preference is absent. Field values are trimmed, so " U1 " is
        // sent as "U1".
        JSONObject paramObj = new JSONObject();
        try {
            paramObj.put("usercode", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            paramObj.put("userid", Objects.requireNonNull(binding.etUserId.getText()).toString().trim());
            paramObj.put("username", Objects.requireNonNull(binding.etUserName.getText()).toString().trim());
            paramObj.put("mobileno", Objects.requireNonNull(binding.etUserMob.getText()).toString().trim());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(MasterUserAdd_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(paramObj);
    }

    /*
     * Execute to Add the Master User
     * */
    public final void executeToAddMasterUserRequest() {
        try {
            // The dialog is shown before the body is built, so the catch in
            // createAddMasterUserRequest has a dialog to dismiss. The response callback dismisses
            // it on both outcomes.
            AppUtils.showProgressDialog(MasterUserAdd_Activity.this);
            WebService.executeAPI(MasterUserAdd_Activity.this,
                    WebService.getWebServiceMethod().executeToAddMasterUser(createAddMasterUserRequest()),
                    response -> {
                try {
                    AppUtils.dismissProgressDialog();
                    CommonResponseResult result = new Gson().fromJson(response, CommonResponseResult.class);
                    // Html.fromHtml turns the server message into plain text before it is shown.
                    AppUtils.alertDialogWithFinish(MasterUserAdd_Activity.this, Html.fromHtml(result.getMessage()).toString());
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(MasterUserAdd_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(MasterUserAdd_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Hides the keyboard and dismisses any progress dialog still open, so neither outlives
            // the activity when it closes during a request.
            AppUtils.hideKeyboardOnDestroy(MasterUserAdd_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterUserAdd_Activity.this, e, TAG);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the toolbar's home arrow is handled here, and it closes the screen the way
            // Cancel does. Every item still goes on to the superclass.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(MasterUserAdd_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterUserAdd_Activity.this, e, TAG);
        }
        return super.onOptionsItemSelected(item);
    }
}
