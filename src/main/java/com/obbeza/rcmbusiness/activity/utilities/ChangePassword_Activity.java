package com.obbeza.rcmbusiness.activity.utilities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * This is an activity class which act as changePassword request.
 * */
public class ChangePassword_Activity extends BaseActivity {

    public String TAG = ChangePassword_Activity.class.getSimpleName();
    public CoordinatorLayout coordinatorLayout;
    public AppCompatButton btn_updatePassword;
    public AppCompatEditText et_oldPassword, et_newPassword, et_confirmPassword;

    /**
     * Creation of request parameter
     */
    public final HashMap<String, String> createChangePasswordRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put("usercode", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            request.put("userid", AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
            request.put("oldpassword", et_oldPassword.getText().toString());
            request.put("password", et_newPassword.getText().toString());

        } catch (Exception exe) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(ChangePassword_Activity.this, exe, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(request);
    }

    /**
     * Called when the activity is starting.
     *
     * @param savedInstanceState the instance may be null
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepassword_activity);

        try {

            //resize the layout when the keyboard is shown
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            //Find the Toolbar and set it as support Action bar of the activity and initialize actionbar title
            Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            //Method to Log events on Firebase
            AppUtils.sendFirebaseEvent(TAG);

            //initialize class level variables
            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            btn_updatePassword = (AppCompatButton) findViewById(R.id.btn_updatePassword);

            et_oldPassword = (AppCompatEditText) findViewById(R.id.et_oldPassword);
            et_newPassword = (AppCompatEditText) findViewById(R.id.et_newPassword);
            et_confirmPassword = (AppCompatEditText) findViewById(R.id.et_confirmPassword);

            btn_updatePassword.setOnClickListener(view -> validateFields());

        } catch (Exception ex) {
            AppUtils.sendExceptionMail(ChangePassword_Activity.this, ex, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Called when activity destroying
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            //Call Method to hide screen keyboard if visible
            AppUtils.hideKeyboardOnDestroy(ChangePassword_Activity.this);
            AppUtils.dismissProgressDialog();
            //animation while activity changes
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception ex) {
            AppUtils.sendExceptionMail(ChangePassword_Activity.this, ex, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Handles selection of an options menu item; the home button closes the activity.
     *
     * @param item the selected menu item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    //Call Method to hide screen keyboard if visible
                    AppUtils.hideKeyboardOnDestroy(ChangePassword_Activity.this);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
            }
        } catch (Exception ex) {
            AppUtils.sendExceptionMail(ChangePassword_Activity.this, ex, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * validate form fields on button click
     * if any field fails validation the change password request is not sent
     */
    public final void validateFields() {
        try {
            //check old-password field validity
            if (et_oldPassword.getText().toString().isEmpty()) {
                et_oldPassword.setError(getResources().getString(R.string.error_field_required));
                et_oldPassword.requestFocus();
            }
            //check new-password field validity
            else if (et_newPassword.getText().toString().isEmpty()) {
                et_newPassword.setError(getResources().getString(R.string.error_field_required));
                et_newPassword.requestFocus();
            }
            //check password and letter matches criteria
            else if (et_newPassword.getText().toString().length() < 6 && et_newPassword.getText().toString().length() > 11) {
                et_newPassword.setError(getResources().getString(R.string.error_field_required));
                et_newPassword.requestFocus();
            }
            //check password contains at least one digit [0-9], one lower case letter, one upper case letter, one special character (@#$%&) and length of the password from 6 to 10
            else if (!et_newPassword.getText().toString().matches("((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%&]).{6,10})")) {
                et_newPassword.setError(getResources().getString(R.string.error_correctPassword));
                et_newPassword.requestFocus();
            }
            //check confirm-password field validity
            else if (et_confirmPassword.getText().toString().isEmpty()) {
                et_confirmPassword.setError(getResources().getString(R.string.error_field_required));
                et_confirmPassword.requestFocus();
            }
            //check both password field equals or not
            else if (!et_confirmPassword.getText().toString().equals(et_newPassword.getText().toString())) {
                et_confirmPassword.setError(getResources().getString(R.string.error_et_confirmPasswordMatch));
                et_confirmPassword.requestFocus();
            } else {
                //Checking Network Connectivity
                if (!AppUtils.isNetworkAvailable(ChangePassword_Activity.this)) {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                } else {
                    try {
                        //calling the method for change password request
                        AppUtils.showProgressDialog(ChangePassword_Activity.this);
                        WebService.executeAPI(ChangePassword_Activity.this, WebService.getWebServiceMethod().executeToChangePassword(createChangePasswordRequest()), new ActivityResponseListener(ChangePassword_Activity.this, 0));
                    } catch (Exception ex) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(ChangePassword_Activity.this, ex, TAG);
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                }
            }
        } catch (Exception ex) {
            AppUtils.sendExceptionMail(ChangePassword_Activity.this, ex, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
