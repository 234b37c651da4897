/*
 * Lets a logged-in PUC user review and change the profile stored in AppController.getSpUserInfo()
 * and send it back through an encrypted update request. onCreate binds the views, starts
 * OnClearFromRecentService, wires the listeners, fills the fields via setProfileDetails and, for
 * user type "A", loads the state list; picking a state loads its districts and then opens the
 * district picker, and the chosen codes feed the request. A new photo arrives through the
 * permission result, the camera or gallery activity and pickImageFromGallery, which leaves it in
 * bitmapProfileImage. Every web call shows a progress dialog, closes it in the callback and treats
 * Status "False" as failure.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.HomeDashBoard_Activity;
import com.obbeza.rcmbusiness.adapter.ActivityCallbackListener;
import com.obbeza.rcmbusiness.pojo.DSDetailResult;
import com.obbeza.rcmbusiness.pojo.PucDetailResult;
import com.obbeza.rcmbusiness.pojo.StateDistrictList;
import com.obbeza.rcmbusiness.service.OnClearFromRecentService;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.SaveLoginDetails;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class UpdatePucDetails_Activity extends BaseActivity {

    /**
     * Screen name sent with the Firebase event in onCreate, tag passed with every exception mail,
     * and an argument to AppUtils.getOutputMediaFile when a camera file is prepared.
     */
    public String TAG = UpdatePucDetails_Activity.class.getSimpleName();

    //AppCompatEditText
    public AppCompatEditText et_mobileNo, et_phoneNo, et_emailId, et_panNo, et_pinCode,
            et_userAddress, et_userCity, et_userDistrict, et_userState, et_distriNo;

    //AppCompatTextView
    public AppCompatTextView txt_distriName;

    public AppCompatImageView imageView_Profile;

    //LinearLayout
    public LinearLayout imageView_layout;

    //AppCompatButton
    public AppCompatButton btn_updateProfile;

    //CoordinatorLayout
    public CoordinatorLayout coordinatorLayout;

    /**
     * Kept so the same intent that started OnClearFromRecentService in onCreate can stop it on
     * back, on the toolbar home button and in onDestroy; the null checks cover an onCreate that
     * failed before assigning it.
     */
    public Intent serviceIntent;

    /**
     * Path of the file the camera app is told to write into; set just before the camera launches
     * and read back when request code 1 returns, because the picture is loaded from this file
     * rather than from the result intent.
     */
    public String cameraImagePath = "";

    /**
     * Stays null until a picked or captured picture passes pickImageFromGallery; while null the
     * update request resends the stored photo string, and the photo check on submit falls back to
     * whether a stored photo exists.
     */
    public Bitmap bitmapProfileImage = null;
    /**
     * Read only when permission is granted: true (the default) opens the camera, false the gallery
     * picker.
     */
    public Boolean isFromCamera = true;

    /**
     * Filled from the state-list response; the state dialog lists names in this list's order, so a
     * clicked position indexes straight back into it for the code.
     */
    public ArrayList<StateDistrictList.State> stateList = new ArrayList<>();
    /**
     * Emptied each time a state is picked and refilled from that state's district response; the
     * district dialog indexes it the same way by clicked position.
     */
    public ArrayList<StateDistrictList.District> districtList = new ArrayList<>();

    /**
     * Both start empty, so a user who never picks from the dialogs sends empty state_code and
     * district; selecting a new state resets selectedDistrictCode to empty.
     */
    public String selectedStateCode = "", selectedDistrictCode = "";
    /**
     * Held so a bottom sheet still showing is dismissed before a new one is built on the next
     * photo tap, leaving at most one open.
     */
    public BottomSheetMenuDialog sheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or each lookup returns null.
        setContentView(R.layout.updateprofile_activity);
        try {

            //Resize the layout when the keyboard is shown
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // Called after setSupportActionBar, since getSupportActionBar returns the toolbar only
            // once it has been set.
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            //Set current activity screen name
            AppUtils.sendFirebaseEvent(TAG);

            //Initialization
            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            btn_updateProfile = findViewById(R.id.btn_updateProfile);

            imageView_Profile = findViewById(R.id.imageView_Profile);

            et_mobileNo = findViewById(R.id.et_mobileNo);
            et_phoneNo = findViewById(R.id.et_phoneNo);
            et_emailId = findViewById(R.id.et_emailId);
            et_panNo = findViewById(R.id.et_panNo);
            et_pinCode = findViewById(R.id.et_pinCode);
            et_userAddress = findViewById(R.id.et_userAddress);
            et_userCity = findViewById(R.id.et_userCity);
            et_userDistrict = findViewById(R.id.et_userDistrict);
            et_userState = findViewById(R.id.et_userState);
            et_distriNo = findViewById(R.id.et_distriNo);
            // Forces the numeric keyboard for the distributor number, whose lookup runs when the
            // field loses focus.
            et_distriNo.setInputType(InputType.TYPE_CLASS_NUMBER);
            txt_distriName = findViewById(R.id.txt_distriName);

            imageView_layout = findViewById(R.id.imageView_layout);

            // Only the value "Y", in any letter case, shows the photo area; a missing key reads as
            // the empty default and hides it.
            if (AppController.getSpUserInfo().getString("User_Puc_Is_Photo_Updatable", "").equalsIgnoreCase("Y")) {
                imageView_layout.setVisibility(View.VISIBLE);
            } else {
                imageView_layout.setVisibility(View.GONE);
            }

            // Everything starts locked; setProfileDetails, called after the listeners are wired,
            // unlocks the address group for user type "A" and the PAN field when its flag is "Y",
            // so its choice is the one that holds.
            disableEditText();
            disablePANEditText();

            // Started here and stopped on back, toolbar home and onDestroy, so it runs only while
            // this screen is alive.
            serviceIntent = new Intent(getBaseContext(), OnClearFromRecentService.class);
            startService(serviceIntent);


            // Select State Dialog
            et_userState.setOnClickListener(v -> showStateDialog());

            // Select District Dialog
            et_userDistrict.setOnClickListener(v -> showDistrictDialog());

            // A photo tap opens a bottom sheet built from R.menu.bottom_sheet_list, whose item
            // clicks go to an ActivityCallbackListener created with this activity and id 12.
            imageView_Profile.setOnClickListener(v -> {
                // Dismissing first avoids stacking a second sheet over one that is still open.
                if (sheet != null && sheet.isShowing()) {
                    sheet.dismiss();
                }
                sheet = new BottomSheetBuilder(UpdatePucDetails_Activity.this)
                        .setMode(1)
                        .setMenu(R.menu.bottom_sheet_list)
                        .expandOnStart(true)
                        .setItemClickListener(new ActivityCallbackListener(UpdatePucDetails_Activity.this, 12))
                        .createDialog();
                sheet.show();
            });


            // Checks run top to bottom and stop at the first failure, which alone gets an error
            // and focus; state and district are required only while enabled (user type "A"), while
            // city, pin, address, e-mail, PAN, phone and distributor number are checked even when
            // locked.
            btn_updateProfile.setOnClickListener(v -> {

                if (et_userState.isEnabled() && et_userState.getText().toString().trim().isEmpty()) {
                    et_userState.setError(getResources().getString(R.string.error_field_required));
                    et_userState.requestFocus();
                } else if (et_userDistrict.isEnabled() && et_userDistrict.getText().toString().trim().isEmpty()) {
                    et_userDistrict.setError(getResources().getString(R.string.error_field_required));
                    et_userDistrict.requestFocus();
                } else if (et_userCity.getText().toString().trim().isEmpty()) {
                    et_userCity.setError(getResources().getString(R.string.error_field_required));
                    et_userCity.requestFocus();
                } else if (et_pinCode.getText().toString().trim().isEmpty()) {
                    et_pinCode.setError(getResources().getString(R.string.error_field_required));
                    et_pinCode.requestFocus();
                } else if (et_pinCode.getText().toString().trim().length() < 6) {
                    et_pinCode.setError(getResources().getString(R.string.error_pin_code));
                    et_pinCode.requestFocus();
                } else if (et_userAddress.getText().toString().trim().isEmpty()) {
                    et_userAddress.setError(getResources().getString(R.string.error_field_required));
                    et_userAddress.requestFocus();
                } else if (et_emailId.getText().toString().trim().isEmpty()) {
                    et_emailId.setError(getResources().getString(R.string.error_field_required));
                    et_emailId.requestFocus();
                } else if (!et_emailId.getText().toString().trim().matches(AppUtils.regEx)) {
                    et_emailId.setError(getResources().getString(R.string.error_invalid_email));
                    et_emailId.requestFocus();
                } else if (et_panNo.getText().toString().trim().isEmpty()) {
                    et_panNo.setError(getResources().getString(R.string.error_field_required));
                    et_panNo.requestFocus();
                } else if (et_panNo.getText().toString().trim().length() < 8) {
                    et_panNo.setError(getResources().getString(R.string.error_invalid_id_number));
                    et_panNo.requestFocus();
                } else if (et_phoneNo.getText().toString().trim().isEmpty()) {
                    et_phoneNo.setError(getResources().getString(R.string.error_field_required));
                    et_phoneNo.requestFocus();
                } else if (et_distriNo.getText().toString().trim().isEmpty()) {
                    et_distriNo.setError(getResources().getString(R.string.error_field_required));
                    et_distriNo.requestFocus();
                } else if (AppController.getSpUserInfo().getString("User_Puc_Is_Photo_Updatable", "").equalsIgnoreCase("Y") &&
                        AppController.getSpUserInfo().getString("User_Puc_ProfilePhoto", "").trim().isEmpty() &&
                        bitmapProfileImage == null) {
                    // A photo is demanded only when photos are updatable, none is stored and none
                    // has been picked; any stored photo string satisfies it.
                    AppUtils.showAlertSnakeMessage(coordinatorLayout,
                            getResources().getString(R.string.error_image_changed));
                } else {
                    // Without a connection nothing is sent and the form stays as typed.
                    if (AppUtils.isNetworkAvailable(this)) {
                        try {
                            AppUtils.showProgressDialog(this);
                            // createUpdateProfileRequest runs here, before the call starts, so the
                            // request holds the field values at the moment of the tap.
                            WebService.executeAPI(this,
                                    WebService.getWebServiceMethod().executeToUpdateProfile(createUpdateProfileRequest()),
                                    response -> {
                                        // The progress dialog is closed first so it goes away
                                        // whatever the response holds.
                                        AppUtils.dismissProgressDialog();
                                        try {
                                            if (response != null) {
                                                PucDetailResult resultObj = AppUtils.JSONObjectResponse(response, PucDetailResult.class);
                                                if (resultObj != null) {
                                                    // Status "False" is a failure. Login "False" ends
                                                    // the session, and any other failure shows the
                                                    // server message.
                                                    if (resultObj.getStatus().equalsIgnoreCase("False")) {
                                                        if (resultObj.getLogin().equalsIgnoreCase("False")) {
                                                            AppUtils.sessionMgntLogout(this);
                                                        } else {
                                                            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                                                    resultObj.getMessage());
                                                        }
                                                    } else {
                                                        // Only a status other than "False" reaches here; the
                                                        // keyboard is hidden against the tapped button's
                                                        // view before saveUserProfile stores the data and
                                                        // shows the server message.
                                                        AppUtils.hideKeyboardOnClick(this, v);
                                                        saveUserProfile(resultObj);
                                                    }
                                                } else {
                                                    // A response that AppUtils.JSONObjectResponse cannot
                                                    // turn into a PucDetailResult comes back null and
                                                    // gets the generic error.
                                                    AppUtils.showErrorAlertMessage(coordinatorLayout);
                                                }
                                            } else {
                                                AppUtils.showErrorAlertMessage(coordinatorLayout);
                                            }
                                        } catch (Exception e) {
                                            AppUtils.dismissProgressDialog();
                                            AppUtils.sendExceptionMail(this, e, TAG);
                                            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                                    getResources().getString(R.string.txt_exception));
                                        }
                                    }
                            );
                        } catch (Exception e) {
                            // Reached if building the request or starting the call throws; the
                            // progress dialog shown just before is closed here, since the callback
                            // may never run.
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(this, e, TAG);
                            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                    getResources().getString(R.string.txt_exception));
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                getResources().getString(R.string.txt_networkAlert));
                    }
                }
            });

            // Runs after the listeners are set up, filling every field from the stored profile and
            // deciding which fields are editable.
            setProfileDetails();

            //Get list of states for PUC Admin user
            if (AppController.getSpUserInfo().getString("sp_user_puc_type", "").equalsIgnoreCase("A")) {

                //Fetch the State List
                if (AppUtils.isNetworkAvailable(this)) {
                    try {
                        AppUtils.showProgressDialog(this);
                        // AppUtils.getBlankJSONObjectRequest supplies the body, as this call takes
                        // no values from the form.
                        WebService.executeAPI(this,
                                WebService.getWebServiceMethod().executeToGetStateListResult(AppUtils.getBlankJSONObjectRequest()),
                                response -> {
                                    AppUtils.dismissProgressDialog();
                                    try {
                                        // An empty string response counts as a failure just like
                                        // null.
                                        if (response != null && !response.equals("")) {
                                            StateDistrictList resultObj = AppUtils.JSONObjectResponse(response, StateDistrictList.class);
                                            if (resultObj != null) {
                                                if (resultObj.getStatus().equalsIgnoreCase("False")) {
                                                    if (resultObj.getLogin().equalsIgnoreCase("False")) {
                                                        AppUtils.sessionMgntLogout(this);
                                                    } else {
                                                        AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                                                resultObj.getMessage());
                                                    }
                                                } else {

                                                    // An empty state list leaves any previously loaded
                                                    // states in place; a non-empty one replaces them
                                                    // entirely.
                                                    if (resultObj.getData().getStateList().size() > 0) {
                                                        stateList.clear();
                                                        stateList.addAll(resultObj.getData().getStateList());
                                                    }
                                                }
                                            } else {
                                                AppUtils.showErrorAlertMessage(coordinatorLayout);
                                            }
                                        } else {
                                            AppUtils.showErrorAlertMessage(coordinatorLayout);
                                        }
                                    } catch (Exception e) {
                                        AppUtils.dismissProgressDialog();
                                        AppUtils.sendExceptionMail(this, e, TAG);
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                                getResources().getString(R.string.txt_exception));
                                    }
                                }
                        );
                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(this, e, TAG);
                        AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                getResources().getString(R.string.txt_exception));
                    }
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout,
                            getResources().getString(R.string.txt_networkAlert));
                }
            }

        } catch (Exception e) {
            // Any failure during setup is mailed with the tag and reported in a snackbar on the
            // coordinator layout.
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }

    // Disable Address, City, District and State Edit text
    public final void disableEditText() {
        // Turning off clickable, enabled and focusable-in-touch-mode together stops both typing
        // and the click listeners that open the state and district dialogs.
        try {
            et_userAddress.setClickable(false);
            et_userAddress.setEnabled(false);
            et_userAddress.setFocusableInTouchMode(false);
            et_userCity.setClickable(false);
            et_userCity.setEnabled(false);
            et_userCity.setFocusableInTouchMode(false);
            et_userDistrict.setClickable(false);
            et_userDistrict.setEnabled(false);
            et_userDistrict.setFocusableInTouchMode(false);
            et_userState.setClickable(false);
            et_userState.setEnabled(false);
            et_userState.setFocusableInTouchMode(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Disable PAN Edit text
    public final void disablePANEditText() {
        // Same three switches as disableEditText, applied only to the PAN field.
        try {
            et_panNo.setClickable(false);
            et_panNo.setEnabled(false);
            et_panNo.setFocusableInTouchMode(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Enable Address, City, District and State Edit text
    public final void enableEditText() {
        // Address and city become fully typeable again; district and state are treated differently
        // below.
        try {
            et_userAddress.setClickable(true);
            et_userAddress.setEnabled(true);
            et_userAddress.setFocusableInTouchMode(true);
            et_userCity.setClickable(true);
            et_userCity.setEnabled(true);
            et_userCity.setFocusableInTouchMode(true);
            et_userDistrict.setClickable(true);
            et_userDistrict.setEnabled(true);
            // District and state stay not focusable in touch mode, so a tap is delivered as a
            // click that opens the picker dialog instead of placing a cursor and raising the
            // keyboard.
            et_userDistrict.setFocusableInTouchMode(false);
            et_userState.setClickable(true);
            et_userState.setEnabled(true);
            et_userState.setFocusableInTouchMode(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker returns another result code and leaves the current photo
        // untouched.
        if (resultCode == RESULT_OK) {
            // Request code 0 is the gallery pick and 1 the camera capture, matching the codes used
            // when each was launched in onRequestPermissionsResult.
            if (requestCode == 0) {
                try {
                    // A gallery result with no intent has no Uri to read, so it is ignored.
                    if (data == null) {
                        return;
                    }
                    Uri selectedImage = data.getData();
                    String mCurrentPhotoPath = AppUtils.getPath(selectedImage, this);
                    // If AppUtils.getPath yields null or an empty path, the photo is left as it
                    // was.
                    if (mCurrentPhotoPath != null && mCurrentPhotoPath.length() > 0) {
                        pickImageFromGallery(mCurrentPhotoPath);
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, TAG);
                    AppUtils.showExceptionDialog(this);
                }
            } else if (requestCode == 1) {
                try {
                    // The camera writes into the file named by cameraImagePath, so that path, not
                    // the result intent, is the source of the image.
                    if (cameraImagePath != null && cameraImagePath.length() > 0) {
                        pickImageFromGallery(cameraImagePath);
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, TAG);
                    AppUtils.showExceptionDialog(this);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {

            // Cleanup runs after super.onDestroy; stopping the service here covers exits other
            // than back and toolbar home.
            AppUtils.hideKeyboardOnDestroy(this);
            if (serviceIntent != null) {
                stopService(serviceIntent);
            }
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: it calls AppUtils.clearLoginSession, stops the service and
        // finishes with a fade, returning true so the default back handling does not also run;
        // every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.clearLoginSession(this);
            if (serviceIntent != null) {
                stopService(serviceIntent);
            }
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The toolbar home arrow takes the same exit as back and also hides the keyboard
            // first; the return value still comes from the superclass.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                AppUtils.clearLoginSession(this);
                if (serviceIntent != null) {
                    stopService(serviceIntent);
                }
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 17 is handled; results for other codes pass straight to the superclass
        // call at the end.
        if (requestCode == 17) {
            try {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    // Permission counts as granted if any single result is granted, so results
                    // {DENIED, GRANTED} still go on to the camera or gallery.
                    boolean permission = false;
                    for (int grantResult : grantResults) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            permission = true;
                        }
                    }
                    if (!permission) {
                        // When every result is denied, a dialog with the permission text is shown,
                        // and its submit button closes it and opens the app settings.
                        final Dialog dialog = AppUtils.createDialog(UpdatePucDetails_Activity.this, true);
                        AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
                        txt_DialogTitle.setText(getResources().getString(R.string.txt_permission));
                        dialog.findViewById(R.id.txt_submit).setOnClickListener(v -> {
                            dialog.dismiss();
                            AppUtils.openSettings(UpdatePucDetails_Activity.this);
                        });
                        dialog.show();
                    } else {
                        if (isFromCamera) {
                            File mediaStorageDir = AppUtils.getOutputMediaFile(UpdatePucDetails_Activity.this, 1, TAG);
                            // Both the output file and its Uri must be obtainable before
                            // launching; otherwise a directory-creation alert is shown and the
                            // camera does not open.
                            if (mediaStorageDir != null && AppUtils.getOutputMediaFileUri(UpdatePucDetails_Activity.this, mediaStorageDir) != null) {
                                // Saved so onActivityResult can load the captured picture from
                                // this file once request code 1 returns.
                                cameraImagePath = mediaStorageDir.getPath();
                                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The URI grant flags let the camera app write to the content Uri
                                // passed as EXTRA_OUTPUT.
                                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                // With EXTRA_OUTPUT set, the camera stores the full picture at
                                // that Uri rather than returning it in the result intent.
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getOutputMediaFileUri(UpdatePucDetails_Activity.this, mediaStorageDir));
                                startActivityForResult(cameraIntent, 1);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            } else {
                                AppUtils.alertDialog(UpdatePucDetails_Activity.this, getResources().getString(R.string.txt_directorycreate_exception));
                            }
                        } else {
                            // ACTION_PICK on external image media lets the user choose an existing
                            // picture, returned as a Uri under request code 0.
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickPhoto, 0);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    }
                } else {
                    // An empty results array means the request was interrupted, and only a generic
                    // error dialog is shown.
                    AppUtils.showExceptionDialog(UpdatePucDetails_Activity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // Method to save and Extract user profile data
    public final void saveUserProfile(PucDetailResult resultObj) {
        try {
            // The returned profile is stored before the dialog appears, so the saved values change
            // even if the user never taps the dialog button.
            SaveLoginDetails.save(this, resultObj.getData());
            final Dialog dialog = AppUtils.createDialog(UpdatePucDetails_Activity.this, true);
            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(resultObj.getMessage());
            dialog.findViewById(R.id.txt_submit).setOnClickListener(v -> {
                dialog.dismiss();
                // getCallingActivity is non-null only when this screen was started for a result;
                // then RESULT_OK goes back to the caller, otherwise the dashboard opens as a fresh
                // task so back cannot return here.
                if (getCallingActivity() != null) {
                    Intent i = new Intent();
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    Intent intent = new Intent(UpdatePucDetails_Activity.this, HomeDashBoard_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            });
            dialog.show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }

    // Method to set saved profile details in the edit text
    @SuppressLint("ClickableViewAccessibility")
    public final void setProfileDetails() {
        try {
            //SetData
            et_mobileNo.setText("" + AppController.getSpUserInfo().getString("User_Puc_Mobile", ""));
            et_phoneNo.setText("" + AppController.getSpUserInfo().getString("User_Puc_Phone", ""));
            et_emailId.setText("" + AppController.getSpUserInfo().getString("User_Puc_Email", ""));
            et_panNo.setText("" + AppController.getSpUserInfo().getString("User_Puc_PANNo", ""));
            et_pinCode.setText("" + AppController.getSpUserInfo().getString("User_Puc_PinCode", ""));
            et_distriNo.setText("" + AppController.getSpUserInfo().getString("User_Puc_DistNo", ""));
            txt_distriName.setText("" + AppController.getSpUserInfo().getString("User_Puc_DistName", ""));
            // The stored distributor name is shown beside the number at first; the focus listener
            // below hides or replaces it after an edit.
            txt_distriName.setVisibility(View.VISIBLE);
            et_userAddress.setText("" + AppController.getSpUserInfo().getString("sp_user_Puc_Address", ""));
            et_userCity.setText("" + AppController.getSpUserInfo().getString("User_Puc_City", ""));
            // Only user type "A" may change address, city, state and district; anyone else gets
            // them locked again.
            if (AppController.getSpUserInfo().getString("sp_user_puc_type", "").equalsIgnoreCase("A")) {
                enableEditText();
            } else {
                disableEditText();
            }
            // PAN becomes editable only when its flag is "Y"; the three switches are those of
            // disablePANEditText set the other way.
            if (AppController.getSpUserInfo().getString("User_Puc_Is_PAN_Updatable", "").equalsIgnoreCase("Y")) {
                try {
                    et_panNo.setClickable(true);
                    et_panNo.setEnabled(true);
                    et_panNo.setFocusableInTouchMode(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                disablePANEditText();
            }


            et_distriNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The lookup runs when focus leaves the distributor number field, not on each
                    // keystroke.
                    if (!hasFocus) {
                        try {
                            // The old name is cleared before any lookup, so a failed or refused
                            // lookup leaves no stale name beside a new number.
                            if (!et_distriNo.getText().toString().isEmpty()) {
                                txt_distriName.setText("");
                                txt_distriName.setVisibility(View.GONE);
                                // The outer check is untrimmed, so input of only spaces such as "
                                // " reaches this branch and is flagged as required instead of
                                // being sent.
                                if (et_distriNo.getText().toString().trim().isEmpty()) {
                                    et_distriNo.setError(getResources().getString(R.string.error_field_required));
                                    et_distriNo.requestFocus();
                                } else if (!AppUtils.isNetworkAvailable(UpdatePucDetails_Activity.this)) {
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                            getResources().getString(R.string.txt_networkAlert));
                                } else {
                                    // The keyboard is hidden before the lookup starts;
                                    // createToGetDistributorRequest reads the number as it stands
                                    // now.
                                    AppUtils.hideKeyboardOnClick(UpdatePucDetails_Activity.this, v);
                                    try {
                                        AppUtils.showProgressDialog(UpdatePucDetails_Activity.this);
                                        WebService.executeAPI(UpdatePucDetails_Activity.this,
                                                WebService.getWebServiceMethod().executeToGetDirectSellerName(createToGetDistributorRequest()),
                                                response -> {
                                                    AppUtils.dismissProgressDialog();
                                                    try {
                                                        if (response != null && !response.equals("")) {
                                                            DSDetailResult resultObj = AppUtils.JSONObjectResponse(response, DSDetailResult.class);
                                                            if (resultObj != null) {
                                                                if (resultObj.getStatus().equalsIgnoreCase("False")) {
                                                                    if (resultObj.getLogin().equalsIgnoreCase("False")) {
                                                                        AppUtils.sessionMgntLogout(UpdatePucDetails_Activity.this);
                                                                    } else {
                                                                        AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                                                                resultObj.getMessage());
                                                                    }
                                                                } else {
                                                                    // The name is shown only on a successful lookup; any
                                                                    // failure keeps it hidden.
                                                                    txt_distriName.setText(resultObj.getData().getDistName());
                                                                    txt_distriName.setVisibility(View.VISIBLE);
                                                                }
                                                            } else {
                                                                AppUtils.showErrorAlertMessage(coordinatorLayout);
                                                            }
                                                        } else {
                                                            AppUtils.showErrorAlertMessage(coordinatorLayout);
                                                        }
                                                    } catch (Exception e) {
                                                        AppUtils.dismissProgressDialog();
                                                        AppUtils.sendExceptionMail(UpdatePucDetails_Activity.this, e, TAG);
                                                        AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                                                getResources().getString(R.string.txt_exception));
                                                    }
                                                });
                                    } catch (Exception e) {
                                        AppUtils.dismissProgressDialog();
                                        AppUtils.sendExceptionMail(UpdatePucDetails_Activity.this, e, TAG);
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                                getResources().getString(R.string.txt_exception));
                                    }
                                }
                            } else {
                                // Clearing the number hides the name without a server call.
                                txt_distriName.setText("");
                                txt_distriName.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // A stored photo, kept as a base64 string, is drawn into the profile image; with none
            // the view is left as it is.
            if (!AppController.getSpUserInfo().getString("User_Puc_ProfilePhoto", "").equals("")) {
                String profileImg = AppController.getSpUserInfo().getString("User_Puc_ProfilePhoto", "");
                AppUtils.loadBase64Image(profileImg, imageView_Profile);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }

    //Method to create update profile api request
    public final HashMap<String, String> createUpdateProfileRequest() {
        // These keys and values are what the update call receives once AppUtils.getEncryptRequest
        // has wrapped the JSON into the string map the web service takes.
        JSONObject jsonLogin = new JSONObject();
        try {
            jsonLogin.put("userid", AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
            jsonLogin.put("usercode", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            // The mobile number comes from the stored profile, not from et_mobileNo, so an edit in
            // that field is not sent.
            jsonLogin.put("mobileno", "" + AppController.getSpUserInfo().getString("User_Puc_Mobile", ""));
            jsonLogin.put("phone", "" + et_phoneNo.getText().toString());
            jsonLogin.put("pincode", "" + et_pinCode.getText().toString());
            jsonLogin.put("pan_no", "" + et_panNo.getText().toString());
            jsonLogin.put("emailid", et_emailId.getText().toString());
            // E-mail and distributor number go in untrimmed, although the checks on submit looked
            // at trimmed text.
            jsonLogin.put("distno", et_distriNo.getText().toString());
            jsonLogin.put("address", "" + et_userAddress.getText().toString());
            jsonLogin.put("city", "" + et_userCity.getText().toString());
            // Both codes are empty unless a state or district was picked in this screen's dialogs.
            jsonLogin.put("state_code", "" + selectedStateCode);
            jsonLogin.put("district", "" + selectedDistrictCode);
            // A newly chosen picture is sent as base64; otherwise the stored photo string is
            // resent unchanged, and it may be empty.
            if (bitmapProfileImage != null) {
                String bmp = AppUtils.getBase64StringFromBitmap(bitmapProfileImage);
                jsonLogin.put("photo", "" + bmp);
            } else {
                jsonLogin.put("photo", AppController.getSpUserInfo().getString("User_Puc_ProfilePhoto", ""));
            }
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonLogin);
    }

    //Method to create district list api request
    public final HashMap<String, String> createDistrictListRequest() {

        JSONObject jsonDetails = new JSONObject();
        try {
            // Reads selectedStateCode, which showStateDialog sets before calling this, so the
            // district request names the state just picked.
            jsonDetails.put("state_code", "" + selectedStateCode);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonDetails);
    }

    //Method to create Distributor Detail api request
    public final HashMap<String, String> createToGetDistributorRequest() {

        JSONObject jsonDetails = new JSONObject();
        try {
            // Sends the distributor number text as typed, including any surrounding spaces.
            jsonDetails.put("distno", "" + et_distriNo.getText());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonDetails);
    }


    // Load the selected or captured image into the profile view
    public void pickImageFromGallery(String mCurrentPhotoPath) {
        try {
            Bitmap bitmap_Temp;
            // Holds the rotation applied to an uncompressed picture; it stays the identity when
            // the angle is 0.
            Matrix matrix = new Matrix();
            int angle = 0;
            File imgFile = new File(mCurrentPhotoPath);
            try {
                ExifInterface ei = new ExifInterface(imgFile.getAbsolutePath());
                // EXIF orientations 90, 180 and 270 map to those angles; any other value, mirrored
                // ones included, or a missing tag leaves the angle at 0.
                int imgOrientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                if (imgOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    angle = 90;
                } else if (imgOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    angle = 180;
                } else if (imgOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    angle = 270;
                }
            } catch (Exception ex) {
                // If EXIF cannot be read the error is reported, but the picture is still loaded
                // without rotation.
                AppUtils.sendExceptionMail(this, ex, TAG);
                AppUtils.showExceptionDialog(this);
            }
            matrix.postRotate(angle);
            // The full file is decoded here even though this bitmap is used only on the
            // uncompressed path.
            bitmap_Temp = BitmapFactory.decodeFile(mCurrentPhotoPath);
            // Compress images above 50 KB and reject them if still above 250 KB
            if (AppUtils.bytesToKb(imgFile.length()) > 50) {
                Bitmap mBitmap = AppUtils.compressImage(this, mCurrentPhotoPath);
                // AppUtils.lastCompressedImageFileName is read right after compressImage, so it
                // names the file just written for this picture.
                File compressFile = new File(AppUtils.lastCompressedImageFileName);
                if (AppUtils.bytesToKb(compressFile.length()) > 250) {
                    AppUtils.alertDialog(UpdatePucDetails_Activity.this, getResources().getString(R.string.txt_image_size_limit));
                } else {
                    bitmapProfileImage = mBitmap;
                    imageView_Profile.setImageBitmap(bitmapProfileImage);
                }
            } else {
                // compressImage turns the picture itself; the uncompressed one is turned here.
                if (bitmap_Temp != null && angle != 0) {
                    // createBitmap with the matrix makes a rotated copy, and filter true smooths
                    // it.
                    bitmap_Temp = Bitmap.createBitmap(bitmap_Temp, 0, 0, bitmap_Temp.getWidth(), bitmap_Temp.getHeight(), matrix, true);
                }
                // If decoding failed, bitmap_Temp is null and bitmapProfileImage is cleared, so
                // the submit check then relies on a stored photo.
                bitmapProfileImage = bitmap_Temp;
                imageView_Profile.setImageBitmap(bitmapProfileImage);
            }
        } catch (Exception ex) {
            AppUtils.sendExceptionMail(this, ex, TAG);
            AppUtils.showExceptionDialog(this);
        }
    }

    // Method to show alert Dialog to select the District
    public final void showDistrictDialog() {
        try {
            // Names are copied in list order so the clicked position indexes both this array and
            // districtList; an empty list gives a dialog with only the title and Cancel.
            final String[] districtName = new String[districtList.size()];
            for (int i = 0; i < districtList.size(); i++) {
                districtName[i] = districtList.get(i).getDistrictName();
            }

            AlertDialog.Builder builder1 = new AlertDialog.Builder(UpdatePucDetails_Activity.this);
            builder1.setTitle(getResources().getString(R.string.txt_Select_District));
            // Back does not dismiss this dialog; choosing an item or Cancel closes it.
            builder1.setCancelable(false);
            builder1.setNegativeButton(android.R.string.cancel, null);
            builder1.setItems(districtName, (dialog, which) -> {
                try {
                    et_userDistrict.setText(districtName[which]);
                    et_userDistrict.setError(null);
                    // The district code is kept as a string for the update request, while the text
                    // field shows the name.
                    selectedDistrictCode = "" + districtList.get(which).getDistrictCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            builder1.create().show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }

    // Method to show alert Dialog to select the state
    public final void showStateDialog() {
        try {
            // Built the same way as the district names, so the clicked position indexes stateList
            // too.
            final String[] stateName = new String[stateList.size()];
            for (int i = 0; i < stateList.size(); i++) {
                stateName[i] = stateList.get(i).getStateName();
            }

            AlertDialog.Builder builder1 = new AlertDialog.Builder(UpdatePucDetails_Activity.this);
            builder1.setTitle(getResources().getString(R.string.txt_Select_State));
            builder1.setCancelable(false);
            builder1.setNegativeButton(android.R.string.cancel, null);
            builder1.setItems(stateName, (dialog, which) -> {
                try {
                    et_userState.setText(stateName[which]);
                    et_userState.setError(null);
                    // The new state's code is set before createDistrictListRequest reads it for
                    // the fetch.
                    selectedStateCode = "" + stateList.get(which).getStateCode();
                    // Clear The District Name
                    et_userDistrict.setText("");
                    // The old district text, code and list are dropped before the fetch, so a
                    // district chosen under the previous state cannot be submitted with the new
                    // one.
                    selectedDistrictCode = "";
                    districtList.clear();
                    //Fetch the District List
                    if (AppUtils.isNetworkAvailable(this)) {
                        try {
                            AppUtils.showProgressDialog(this);
                            WebService.executeAPI(this,
                                    WebService.getWebServiceMethod().executeToGetDistrictListResult(createDistrictListRequest()),
                                    response -> {
                                        AppUtils.dismissProgressDialog();
                                        try {
                                            if (response != null && !response.equals("")) {
                                                StateDistrictList resultObj = AppUtils.JSONObjectResponse(response, StateDistrictList.class);
                                                if (resultObj != null) {
                                                    if (resultObj.getStatus().equalsIgnoreCase("False")) {
                                                        if (resultObj.getLogin().equalsIgnoreCase("False")) {
                                                            AppUtils.sessionMgntLogout(UpdatePucDetails_Activity.this);
                                                        } else {
                                                            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                                                    resultObj.getMessage());
                                                        }
                                                    } else {
                                                        // A non-empty district list replaces the old one and
                                                        // opens the district dialog at once; an empty one
                                                        // leaves the list cleared and no dialog opens.
                                                        if (resultObj.getData().getDistrictList().size() > 0) {
                                                            districtList.clear();
                                                            districtList.addAll(resultObj.getData().getDistrictList());
                                                            showDistrictDialog();
                                                        }
                                                    }
                                                } else {
                                                    AppUtils.showErrorAlertMessage(coordinatorLayout);
                                                }
                                            } else {
                                                AppUtils.showErrorAlertMessage(coordinatorLayout);
                                            }
                                        } catch (Exception e) {
                                            AppUtils.dismissProgressDialog();
                                            AppUtils.sendExceptionMail(UpdatePucDetails_Activity.this, e, TAG);
                                            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                                    getResources().getString(R.string.txt_exception));
                                        }
                                    }
                            );
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(UpdatePucDetails_Activity.this, e, TAG);
                            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                    getResources().getString(R.string.txt_exception));
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    // Any failure while applying the choice or starting the fetch is only printed;
                    // the item click has already closed the dialog.
                    e.printStackTrace();
                }
            });
            builder1.create().show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }
}
