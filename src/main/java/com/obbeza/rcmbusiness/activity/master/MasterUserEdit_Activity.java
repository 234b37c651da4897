package com.obbeza.rcmbusiness.activity.master;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.ClickDispatcher;
import com.obbeza.rcmbusiness.adapter.MasterUserListings_Adapter;
import com.obbeza.rcmbusiness.databinding.MasterusereditActivityBinding;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.MasterUsersListResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Edits the mobile number and the status (A active, I inactive, C closed) of the user at the
 * extra "position" of the users list, through UserEdit.
 */
public class MasterUserEdit_Activity extends BaseActivity {

    public String TAG = "MasterUserEdit_Activity";
    public MasterusereditActivityBinding binding;
    /**
     * List entry being edited, read in onCreate. Its user id goes into the request unchanged,
     * because the id is only displayed and cannot be edited.
     */
    public MasterUsersListResult.UserList user;
    /**
     * Status code to send, not its display text. It starts as the entry's current code and changes
     * only when an item is picked in showStatusDialog.
     */
    public String selectedStatus = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MasterusereditActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            AppUtils.sendFirebaseEvent(TAG);

            // A missing "position" extra falls back to 0, the first entry. An index outside the
            // list throws here and lands in the catch below, which leaves every field empty.
            user = MasterUserListings_Adapter.userList.get(getIntent().getIntExtra("position", 0));
            selectedStatus = user.getActive();
            // The "" + prefix turns a null value into the text "null" instead of throwing.
            binding.txtUserId.setText("" + user.getUserId());
            binding.txtUserName.setText("" + user.getUserName());
            binding.txtUserMob.setText("" + user.getMobileNo());
            binding.txtUserActiveStatus.setText(getStatusName(user.getActive()));
            binding.etUserMobile.setText("" + user.getMobileNo());
            binding.etUserStatus.setText(getStatusName(user.getActive()));

            // The field is not focusable, so a tap fires the click listener and opens the status
            // dialog instead of the keyboard. The status can be changed only through that dialog.
            binding.etUserStatus.setFocusable(false);
            binding.etUserStatus.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(MasterUserEdit_Activity.this, v);
                    showStatusDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            binding.txtSaveUpdate.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(MasterUserEdit_Activity.this, v);
                    if (!AppUtils.isValidPhoneNumber(Objects.requireNonNull(binding.etUserMobile.getText()).toString())) {
                        binding.etUserMobile.setError(getResources().getString(R.string.error_mobile_note_valid));
                        binding.etUserMobile.requestFocus();
                    } else if (selectedStatus.isEmpty()) {
                        binding.etUserStatus.setError(getResources().getString(R.string.error_field_required));
                        binding.etUserStatus.requestFocus();
                    } else if (AppUtils.isNetworkAvailable(MasterUserEdit_Activity.this)) {
                        executeToEditMasterUserRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(MasterUserEdit_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            binding.btnCancel.setOnClickListener(new ClickDispatcher(this, 2));
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterUserEdit_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
     * Status code to the text the users list shows for it
     * */
    public final String getStatusName(String status) {
        if (status.equals("A")) {
            return getResources().getString(R.string.txt_Active);
        } else if (status.equals("I")) {
            return getResources().getString(R.string.txt_InActive);
        } else if (status.equals("C")) {
            return getResources().getString(R.string.txt_Close);
        }
        return "" + status;
    }

    /*
     * Pick the new status of the user
     * */
    public final void showStatusDialog() {
        try {
            // Codes and names are parallel arrays, so the index the dialog reports picks both the
            // code to send and the text to show.
            final String[] statusCodes = {"A", "I", "C"};
            String[] statusNames = new String[statusCodes.length];
            // Stays -1, meaning no item is preselected, when selectedStatus is none of the three
            // codes. With selectedStatus "I", the loop sets it to 1.
            int checked = -1;
            for (int i = 0; i < statusCodes.length; i++) {
                statusNames[i] = getStatusName(statusCodes[i]);
                if (statusCodes[i].equals(selectedStatus)) {
                    checked = i;
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(MasterUserEdit_Activity.this);
            builder.setTitle(getResources().getString(R.string.txt_select_one));
            builder.setSingleChoiceItems(statusNames, checked, (dialog, which) -> {
                try {
                    selectedStatus = statusCodes[which];
                    // Clears any "required" error left by an earlier save that had an empty
                    // status.
                    binding.etUserStatus.setError(null);
                    binding.etUserStatus.setText(statusNames[which]);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            builder.create().show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterUserEdit_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
     * Create Request to Edit the Master User
     * */
    public final HashMap<String, String> createEditMasterUserRequest() {
        JSONObject paramObj = new JSONObject();
        try {
            paramObj.put("usercode", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            // userid comes from the list entry, not from a field. mobileno is trimmed, and status
            // is the code, for example "C" rather than its display text.
            paramObj.put("userid", user.getUserId());
            paramObj.put("mobileno", Objects.requireNonNull(binding.etUserMobile.getText()).toString().trim());
            paramObj.put("status", selectedStatus);
        } catch (Exception e) {
            // If a put fails, the progress dialog opened by executeToEditMasterUserRequest is
            // dismissed, and the partly filled object still goes to getEncryptRequest.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(MasterUserEdit_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(paramObj);
    }

    /*
     * Execute to Edit the Master User
     * */
    public final void executeToEditMasterUserRequest() {
        try {
            // The dialog is shown before the body is built, so a failure inside
            // createEditMasterUserRequest can dismiss it. The response callback dismisses it on
            // both outcomes.
            AppUtils.showProgressDialog(MasterUserEdit_Activity.this);
            WebService.executeAPI(MasterUserEdit_Activity.this,
                    WebService.getWebServiceMethod().executeToEditMasterUser(createEditMasterUserRequest()),
                    response -> {
                try {
                    AppUtils.dismissProgressDialog();
                    CommonResponseResult result = new Gson().fromJson(response, CommonResponseResult.class);
                    // The server message is stripped of HTML and shown in a dialog from
                    // alertDialogWithFinish. This happens whether the server accepted or refused
                    // the change.
                    AppUtils.alertDialogWithFinish(MasterUserEdit_Activity.this, Html.fromHtml(result.getMessage()).toString());
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(MasterUserEdit_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(MasterUserEdit_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(MasterUserEdit_Activity.this);
            // Dismisses any progress dialog still open, so it does not outlive the activity when
            // the activity closes during a request.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterUserEdit_Activity.this, e, TAG);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the toolbar's home arrow is handled here, and it closes the screen. Every item
            // still goes on to the superclass.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(MasterUserEdit_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterUserEdit_Activity.this, e, TAG);
        }
        return super.onOptionsItemSelected(item);
    }
}
