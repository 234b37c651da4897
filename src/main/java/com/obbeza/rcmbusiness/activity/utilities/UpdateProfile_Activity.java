/*
 * Lets a user review and edit their stored profile, send it to the server, and return RESULT_OK to
 * the caller once the reply has been shown. onCreate fills the form from the AppController user
 * preferences through setProfileDetails. Preference flags decide which fields, the photo area and
 * the e-way bill choice are visible or editable, and for an editable type "A" profile onCreate
 * loads the state and district lists behind the two picker dialogs. Picked codes are kept in
 * selectedStateCode and selectedDistrictCode, and a picked or captured photo ends up in
 * bitmapProfileImage; createUpdateProfileRequest reads these with the text fields once the update
 * button passes validation. Camera and gallery results arrive through onRequestPermissionsResult
 * and onActivityResult, and the camera file path is kept across recreation in the saved instance
 * state. Each network call goes through WebService.executeAPI and opens a progress dialog that its
 * callback dismisses.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.app.Dialog;
import android.content.DialogInterface;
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
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DSDetailResult;
import com.obbeza.rcmbusiness.pojo.StateDistrictList;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

public class UpdateProfile_Activity extends BaseActivity {

    /**
     * Tag used as the Firebase event name, in exception mails and when creating the camera output
     * file.
     */
    public String TAG = UpdateProfile_Activity.class.getSimpleName();

    public AppCompatButton btn_updateProfile;
    public AppCompatImageView imageView_Profile;
    public AppCompatEditText et_mobileNo, et_phoneNo, et_emailId, et_pinCode, et_panNo, et_userAddress, et_userCity, et_userDistrict, et_userState, et_distriNo;
    public CoordinatorLayout coordinatorLayout;
    public AppCompatTextView txt_distriName;
    /**
     * Path of the file the camera app writes to. It is set before the camera is launched, saved in
     * onSaveInstanceState and restored in onCreate, so onActivityResult can still find it if the
     * activity was recreated while the camera was open.
     */
    public String cameraImagePath = "";

    public LinearLayout llewaybill, imageView_layout;

    public BottomSheetMenuDialog sheet;


    /**
     * Photo chosen in this session; while it stays null, createUpdateProfileRequest sends the
     * stored profile photo string instead.
     */
    public Bitmap bitmapProfileImage = null;
    /**
     * Read only in onRequestPermissionsResult to choose between launching the camera (true) and
     * the gallery picker (false); it starts as true.
     */
    public Boolean isFromCamera = true;

    public RadioButton rb1, rb2;
    public RadioGroup radioGroup;
    /**
     * E-way bill choice sent as ewaybill_app, always either "Y" or "N" once onCreate has run.
     */
    public String ewaybill;
    /**
     * Filled by the state list request in onCreate and read by showStateDialog; the dialog's item
     * positions follow this list's order.
     */
    public ArrayList<StateDistrictList.State> stateList = new ArrayList<>();
    public ArrayList<StateDistrictList.District> districtList = new ArrayList<>();
    /**
     * Codes sent as state_code and district. setProfileDetails seeds them from preferences and a
     * dialog pick replaces them. The state code also decides which districts
     * createDistrictListRequest asks for.
     */
    public String selectedStateCode = "";
    public String selectedDistrictCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updateprofile_activity);

        // Restores the camera output path, so a camera result delivered to a recreated activity
        // still points at the captured file.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("cameraImagePath", "");
        }

        try {

            // Resizes the layout when the keyboard opens, so lower fields and the update button
            // are not covered by it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            AppUtils.setActionbarTitle(getSupportActionBar(), UpdateProfile_Activity.this);
            AppUtils.sendFirebaseEvent(TAG);

            rb1 = findViewById(R.id.rb1);
            rb2 = findViewById(R.id.rb2);

            radioGroup = findViewById(R.id.radioGroup);
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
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
            llewaybill = findViewById(R.id.llewaybill);
            et_distriNo = findViewById(R.id.et_distriNo);

            // Numeric keyboard only for the distributor number.
            et_distriNo.setInputType(InputType.TYPE_CLASS_NUMBER);

            txt_distriName = findViewById(R.id.txt_distriName);

            // The e-way bill row is shown only when the stored EInvoice_Op_Show flag is "Y".
            if (AppController.getSpUserInfo().getString("EInvoice_Op_Show", "").equalsIgnoreCase("Y")) {
                llewaybill.setVisibility(View.VISIBLE);
            } else {
                llewaybill.setVisibility(View.GONE);
            }

            // The starting button and ewaybill follow the stored EInvoice_Applicable flag even
            // when the row is hidden; anything but "Y", including a missing value, starts at "N".
            if (AppController.getSpUserInfo().getString("EInvoice_Applicable", "").equalsIgnoreCase("Y")) {
                rb1.setChecked(true);
                rb2.setChecked(false);
                ewaybill = "Y";
            } else {
                rb1.setChecked(false);
                rb2.setChecked(true);
                ewaybill = "N";
            }

            imageView_layout = findViewById(R.id.imageView_layout);

            // The photo area is shown only when User_Puc_Is_Photo_Updatable is "Y".
            if (AppController.getSpUserInfo().getString("User_Puc_Is_Photo_Updatable", "").equalsIgnoreCase("Y")) {
                imageView_layout.setVisibility(View.VISIBLE);
            } else {
                imageView_layout.setVisibility(View.GONE);
            }

            // Both helpers lock their fields first; setProfileDetails, called further down,
            // unlocks them again when the stored flags allow editing.
            disableEditText();

            disablePANEditText();

            // State and district are chosen only through their dialogs; a disabled view gets no
            // clicks, so these handlers fire only after enableEditText has enabled the fields.
            et_userState.setOnClickListener(v -> {
                showStateDialog();
            });

            // ewaybill starts from the stored flag and then follows the buttons: rb1 gives "Y"
            // and rb2 gives "N".
            radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {

                switch (checkedId) {
                    case R.id.rb1:
                        ewaybill = "Y";
                        break;
                    case R.id.rb2:
                        ewaybill = "N";
                        break;
                }

            });

            et_userDistrict.setOnClickListener(v -> {
                showDistrictDialog();
            });

            // Tapping the photo hands the click to ReportButtonClickListener with index 0.
            imageView_Profile.setOnClickListener(new ReportButtonClickListener(UpdateProfile_Activity.this, 0));

            btn_updateProfile.setOnClickListener(v -> {

                // Without a network nothing is validated or sent; the user only sees the network
                // alert.
                if (AppUtils.isNetworkAvailable(UpdateProfile_Activity.this)) {

                    // These trimmed copies are used only for validation.
                    // createUpdateProfileRequest reads the fields again and trims the validated ones.
                    String userAddress = "" + et_userAddress.getText().toString().trim();
                    String phoneNo = "" + et_phoneNo.getText().toString().trim();
                    String pinCode = "" + et_pinCode.getText().toString().trim();
                    String panNo = "" + et_panNo.getText().toString().trim();
                    String emailId = "" + et_emailId.getText().toString().trim();
                    String userCity = "" + et_userCity.getText().toString().trim();
                    String userDistrict = "" + et_userDistrict.getText().toString().trim();
                    String userState = "" + et_userState.getText().toString().trim();

                    // Checks run in this order and only the first failure is shown. Pin must be
                    // exactly 6 characters, phone at least 10, email must pass
                    // AppUtils.isValidEmail, and PAN is required with exactly 10 characters only
                    // when User_Puc_Is_PAN_Updatable is "Y". Example: address "12 Main Rd", state
                    // filled and district empty shows only the enter-district message, even if the
                    // pin code is also wrong.
                    if (userAddress.length() < 1) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_enter_address));
                    } else if (userState.length() < 1) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_enter_state));

                    } else if (userDistrict.length() < 1) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_enter_district));

                    } else if (userCity.length() < 1) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_enter_city));

                    } else if (pinCode.length() < 1) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_enter_pincode));

                    } else if (pinCode.length() != 6) {
                        // A trimmed pin of 5 or 7 characters lands here; only the length is
                        // checked, not the characters.
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_invalid_pincode));

                    } else if (phoneNo.length() < 1) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_enter_phone_No));

                    } else if (phoneNo.length() < 10) {
                        // Only a minimum of 10 is enforced, so 11 or more characters pass.
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_invalid_phone_No));

                    } else if (AppController.getSpUserInfo().getString("User_Puc_Is_PAN_Updatable", "").equalsIgnoreCase("Y") && panNo.length() < 1) {
                        // When the PAN flag is not "Y" both PAN checks are skipped, and the field
                        // is sent as it stands.
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_enter_pan_No));
                    } else if (AppController.getSpUserInfo().getString("User_Puc_Is_PAN_Updatable", "").equalsIgnoreCase("Y") && panNo.length() != 10) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_invalid_pan_No));
                    } else if (emailId.length() < 1) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_enter_emailId));
                    } else if (!AppUtils.isValidEmail(emailId)) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_invalid_emailId));
                    } else {

                        // The keyboard is hidden and the progress dialog opened before the
                        // request. The callback dismisses the dialog, and the catch below
                        // dismisses it if building or sending the request throws.
                        AppUtils.hideKeyboardOnDestroy(UpdateProfile_Activity.this);

                        AppUtils.showProgressDialog(UpdateProfile_Activity.this);

                        try {

                            // createUpdateProfileRequest runs here, after validation, so it reads
                            // the same field values that were just checked.
                            WebService.executeAPI(
                                    UpdateProfile_Activity.this,
                                    WebService.getWebServiceMethod().executeToUpdateProfile(createUpdateProfileRequest()),
                                    (result) -> {

                                        // Dismissed before parsing, so a failed parse does not
                                        // leave the progress dialog up.
                                        AppUtils.dismissProgressDialog();

                                        try {

                                                // The reply is parsed as CommonResponseResult and
                                                // only its message is used.
                                                String message = "" + new Gson().fromJson(result, CommonResponseResult.class).getMessage();

                                                AlertDialog.Builder builder = new AlertDialog.Builder(UpdateProfile_Activity.this, R.style.SingleButtonDialogTheme);

                                                builder.setMessage(message);

                                                // The result goes back to the caller only when the
                                                // user taps OK, whatever the message text says.
                                                builder.setNegativeButton(getResources().getString(R.string.txt_okay), (DialogInterface dialog, int which) -> {
                                                    setResult(RESULT_OK);
                                                    finish();
                                                    dialog.dismiss();
                                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                                });

                                                builder.show();

                                        } catch (Exception e) {
                                            // A parse failure skips the dialog, so the activity
                                            // stays open and no result is set.
                                            AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
                                            AppUtils.showExceptionDialog(UpdateProfile_Activity.this);
                                        }

                                    });

                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }
                    }
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            // Must run before the district request below: it loads selectedStateCode from
            // preferences, and createDistrictListRequest sends that code.
            setProfileDetails();

            // Same condition that setProfileDetails uses to unlock the address fields, so the
            // lists are fetched only when the state and district pickers are usable.
            if (AppController.getSpUserInfo().getString("sp_user_puc_type", "").equalsIgnoreCase("A") && AppController.getSpUserInfo().getString("User_Puc_Updatable", "").equalsIgnoreCase("Y")) {

                if (AppUtils.isNetworkAvailable(this)) {

                    try {

                        AppUtils.showProgressDialog(UpdateProfile_Activity.this);

                        // The state list request starts, and the district request follows at once
                        // without waiting for it; each callback replaces only its own list.
                        WebService.executeAPI(
                                    UpdateProfile_Activity.this,
                                    WebService.getWebServiceMethod().executeToGetStateListResult(AppUtils.getBlankJSONObjectRequest()),
                                    (result) -> {

                                        AppUtils.dismissProgressDialog();

                                        try {


                                                // If parsing throws, stateList keeps its earlier
                                                // contents, which are empty on first load, and the
                                                // state picker then has no items.
                                                StateDistrictList stateDistrictList = new Gson().fromJson(result.toString(), StateDistrictList.class);

                                                stateList.clear();
                                                stateList = stateDistrictList.getData().getStateList();

                                        } catch (Exception e) {
                                            AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
                                            AppUtils.showExceptionDialog(UpdateProfile_Activity.this);
                                        }

                                    });

                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }

                    // Loads districts for the stored state code, so the district picker works
                    // before the user picks a new state.
                    executeToGetDistrictListRequest();

                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Locks the PAN field against touch and typing; setProfileDetails unlocks it when
     * User_Puc_Is_PAN_Updatable is "Y".
     */
    public final void disablePANEditText() {

        try {
            et_panNo.setClickable(false);
            et_panNo.setEnabled(false);
            et_panNo.setFocusableInTouchMode(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Locks address, city, district and state so they can't be edited or clicked; with district
     * and state disabled, their picker dialogs can't be opened.
     */
    public final void disableEditText() {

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

    public final void enableEditText() {

        try {
            et_userAddress.setClickable(true);
            et_userAddress.setEnabled(true);
            et_userAddress.setFocusableInTouchMode(true);

            et_userCity.setClickable(true);
            et_userCity.setEnabled(true);
            et_userCity.setFocusableInTouchMode(true);

            // District and state are picked from a dialog, so they stay non-focusable
            et_userDistrict.setClickable(true);
            et_userDistrict.setEnabled(true);
            et_userDistrict.setFocusableInTouchMode(false);

            et_userState.setClickable(true);
            et_userState.setEnabled(true);
            et_userState.setFocusableInTouchMode(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the update payload from three sources: identity and mobile number from preferences,
     * contact and address text from the fields, and the state and district codes plus the e-way
     * bill flag from the activity's fields. State and district go out as codes, not as the visible
     * names. If a put throws, the error is reported and the object built so far is still encrypted
     * and returned.
     */
    public final HashMap<String, String> createUpdateProfileRequest() {

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("userid", AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
            jsonObject.put("usercode", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            // The mobile number comes from preferences, not from et_mobileNo, so edits to that
            // field are not sent.
            jsonObject.put("mobileno", AppController.getSpUserInfo().getString("User_Puc_Mobile", ""));
            jsonObject.put("phone", et_phoneNo.getText().toString().trim());
            jsonObject.put("pincode", et_pinCode.getText().toString().trim());
            jsonObject.put("pan_no", et_panNo.getText().toString().trim());
            jsonObject.put("emailid", et_emailId.getText().toString().trim());
            // The distributor number is sent untrimmed, unlike the other text fields.
            jsonObject.put("distno", et_distriNo.getText().toString());
            jsonObject.put("address", et_userAddress.getText().toString().trim());
            jsonObject.put("city", et_userCity.getText().toString().trim());
            jsonObject.put("state_code", selectedStateCode);
            jsonObject.put("district", selectedDistrictCode);
            jsonObject.put("ewaybill_app", ewaybill);

            // A new photo is sent as a Base64 string of the bitmap; otherwise the stored photo
            // string is sent back unchanged.
            if (bitmapProfileImage != null) {
                jsonObject.put("photo", "" + AppUtils.getBase64StringFromBitmap(bitmapProfileImage));
            } else {
                jsonObject.put("photo", AppController.getSpUserInfo().getString("User_Puc_ProfilePhoto", ""));
            }

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));

        }

        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Request for the distributor name lookup. requireNonNull throws when the field has no
     * Editable; the catch then reports it, and an object without distno is still encrypted and
     * returned.
     */
    public final HashMap<String, String> createToGetDistributorRequest() {

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("distno", "" + Objects.requireNonNull(et_distriNo.getText()));

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }


    /**
     * District list request keyed by the current selectedStateCode, so it must be built after that
     * code is set.
     */
    public final HashMap<String, String> createDistrictListRequest() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("state_code", "" + selectedStateCode);

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 17 is handled; any other code goes straight to the superclass.
        switch (requestCode) {

            case 17:

                try {

                    if (grantResults.length > 0) {

                        // isAllowed becomes true if any one permission was granted. Example:
                        // results {DENIED, GRANTED} go on to the camera or gallery; only results
                        // that are all denied show the settings dialog.
                        boolean isAllowed = false;

                        for (int grantResult : grantResults) {
                            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                                isAllowed = true;
                            }
                        }

                        if (!isAllowed) {

                            // The dialog's submit button opens the app settings screen, where the
                            // permission can be granted by hand.
                            final Dialog dialog = AppUtils.createDialog(UpdateProfile_Activity.this, true);

                            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
                            txt_DialogTitle.setText(getResources().getString(R.string.txt_permission));

                            dialog.findViewById(R.id.txt_submit).setOnClickListener(view -> {

                                dialog.dismiss();

                                AppUtils.openSettings(UpdateProfile_Activity.this);
                            });

                            dialog.show();

                        } else {

                            if (isFromCamera) {

                                // The output file must be created and map to a content Uri before
                                // the camera starts; otherwise the directory error is shown and
                                // nothing launches.
                                File imageFile = AppUtils.getOutputMediaFile(UpdateProfile_Activity.this, 1, TAG);

                                if (imageFile != null && AppUtils.getOutputMediaFileUri(UpdateProfile_Activity.this, imageFile) != null) {

                                    // Stored before launching, so onActivityResult case 1 knows
                                    // which file to decode. The same Uri is passed as
                                    // EXTRA_OUTPUT, and the grant flags let the camera app write
                                    // to it.
                                    cameraImagePath = imageFile.getPath();

                                    Intent intent_Camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    intent_Camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                    intent_Camera.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getOutputMediaFileUri(UpdateProfile_Activity.this, imageFile));
                                    startActivityForResult(intent_Camera, 1);
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                } else {
                                    AppUtils.alertDialog(UpdateProfile_Activity.this, getResources().getString(R.string.txt_directorycreate_exception));
                                }

                            } else {
                                // Gallery picker; its result comes back under request code 0.
                                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        }
                    } else {
                        // Empty grant results show the generic exception dialog and launch
                        // nothing.
                        AppUtils.showExceptionDialog(UpdateProfile_Activity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        // Also dismisses a progress dialog that may still be open if the activity closes
        // mid-request, and hides the keyboard.
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(UpdateProfile_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera output path across recreation; onCreate reads it back.
        outState.putString("cameraImagePath", cameraImagePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        try {

            // Cancelled or failed picks are ignored, leaving the previous photo in place.
            if (resultCode == RESULT_OK) {

                switch (requestCode) {
                    // Code 0 is the gallery pick: its Uri is turned into a file path, and a null
                    // or empty path is ignored.
                    case 0:

                        if (data == null) {
                            return;
                        }

                        // Get the uri from data
                        Uri selectedImageUri = data.getData();
                        // Get the path from the Uri
                        String Path = AppUtils.getPath(selectedImageUri, UpdateProfile_Activity.this);
                        if (Path != null && Path.length() > 0) {
                            pickImageFromGallery(Path);
                        }

                        break;

                    // Code 1 is the camera: the picture was written to cameraImagePath, so that
                    // file is decoded.
                    case 1:

                        if (cameraImagePath != null && cameraImagePath.length() > 0) {
                            pickImageFromGallery(cameraImagePath);
                        }
                }
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
            AppUtils.showExceptionDialog(UpdateProfile_Activity.this);
        }
    }

    /**
     * Loads the image at ImagePath for both gallery and camera results, applies the EXIF rotation,
     * and stores the result in bitmapProfileImage and the preview. Files above 50 KB go through
     * AppUtils.compressImage; if the compressed file still exceeds 250 KB, the image is refused
     * and the earlier photo stays. Example: a 400 KB photo that compresses to 120 KB is accepted,
     * and one that compresses to 300 KB shows the size-limit alert.
     */
    public void pickImageFromGallery(String ImagePath) {

        try {

            Matrix setMatrix = new Matrix();

            File imageFile = new File(ImagePath);

            int degree = 0;

            try {
                ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                // EXIF orientations 6, 3 and 8 are the rotated-by-90, 180 and 270 cases; normal
                // and mirrored values leave degree at 0.
                if (orientation == 6) {
                    degree = 90;
                } else if (orientation == 3) {
                    degree = 180;
                } else if (orientation == 8) {
                    degree = 270;
                }

            } catch (Exception e) {
                // An unreadable EXIF block is reported, but the image is still used without
                // rotation.
                AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
                AppUtils.showExceptionDialog(UpdateProfile_Activity.this);
            }

            setMatrix.postRotate(degree);

            // Decoded up front but used only on the uncompressed branch.
            Bitmap takenImageBitmap = BitmapFactory.decodeFile(ImagePath);

            // The size comes from the original file on disk, not from the decoded bitmap.
            long byteSize = imageFile.length();

            double kbSize = AppUtils.bytesToKb(byteSize);

            if (kbSize > 50) {

                Bitmap CompressedBitmap = AppUtils.compressImage(UpdateProfile_Activity.this, ImagePath);

                // Reads the compressed file's size through the path held in
                // AppUtils.lastCompressedImageFileName, so this must come right after
                // compressImage.
                long compressedFileByteSize = new File(AppUtils.lastCompressedImageFileName).length();

                double compressedKbSize = AppUtils.bytesToKb(compressedFileByteSize);

                if (compressedKbSize > 250) {
                    // The rejected image is dropped; bitmapProfileImage and the preview keep their
                    // previous values.
                    AppUtils.alertDialog(UpdateProfile_Activity.this, getResources().getString(R.string.txt_image_size_limit));
                } else {
                    bitmapProfileImage = CompressedBitmap;
                    imageView_Profile.setImageBitmap(CompressedBitmap);
                }

            } else {

                // compressImage turns the picture itself; the uncompressed one is turned here.
                if (takenImageBitmap != null && degree != 0) {
                    // createBitmap with the matrix returns a new rotated bitmap; for 90 or 270
                    // degrees the width and height swap.
                    takenImageBitmap = Bitmap.createBitmap(takenImageBitmap, 0, 0, takenImageBitmap.getWidth(), takenImageBitmap.getHeight(), setMatrix, true);
                }
                bitmapProfileImage = takenImageBitmap;
                imageView_Profile.setImageBitmap(takenImageBitmap);
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
            AppUtils.showExceptionDialog(UpdateProfile_Activity.this);
        }

    }

    /**
     * Home finishes without setResult, so the caller gets the default cancelled result rather than
     * RESULT_OK.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        try {
            switch (item.getItemId()) {

                case android.R.id.home:
                    AppUtils.hideKeyboardOnDestroy(UpdateProfile_Activity.this);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills every field from the AppController preferences and decides what can be edited. Address
     * fields open only for type "A" profiles with User_Puc_Updatable set to "Y", and PAN opens
     * only when User_Puc_Is_PAN_Updatable is "Y". It also seeds the selected state and district
     * codes and wires the distributor number lookup.
     */
    public final void setProfileDetails() {

        try {

            et_mobileNo.setText("" + AppController.getSpUserInfo().getString("User_Puc_Mobile", ""));
            et_phoneNo.setText("" + AppController.getSpUserInfo().getString("User_Puc_Phone", ""));
            et_emailId.setText("" + AppController.getSpUserInfo().getString("User_Puc_Email", ""));
            et_panNo.setText("" + AppController.getSpUserInfo().getString("User_Puc_PANNo", ""));
            et_pinCode.setText("" + AppController.getSpUserInfo().getString("User_Puc_PinCode", ""));
            et_distriNo.setText("" + AppController.getSpUserInfo().getString("User_Puc_DistNo", ""));
            txt_distriName.setText("" + AppController.getSpUserInfo().getString("User_Puc_DistName", ""));
            // The stored name is shown at first. It is hidden as soon as the number field changes
            // focus and shown again only after a successful lookup.
            txt_distriName.setVisibility(View.VISIBLE);
            et_userAddress.setText("" + AppController.getSpUserInfo().getString("sp_user_Puc_Address", ""));
            et_userCity.setText("" + AppController.getSpUserInfo().getString("User_Puc_City", ""));
            et_userDistrict.setText("" + AppController.getSpUserInfo().getString("User_Puc_District", ""));
            et_userState.setText("" + AppController.getSpUserInfo().getString("User_Puc_State_Name", ""));

            selectedStateCode = AppController.getSpUserInfo().getString("User_Puc_State_Code", "");
            selectedDistrictCode = AppController.getSpUserInfo().getString("User_Puc_District_Code", "");

            if (AppController.getSpUserInfo().getString("sp_user_puc_type", "").equalsIgnoreCase("A") && AppController.getSpUserInfo().getString("User_Puc_Updatable", "").equalsIgnoreCase("Y")) {
                enableEditText();
            } else {
                disableEditText();
            }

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

            // Runs on every focus change, gaining and losing alike, because the focus flag is not
            // checked; an empty number skips the lookup and leaves the name hidden.
            et_distriNo.setOnFocusChangeListener((view, b) -> {

                txt_distriName.setVisibility(View.GONE);

                String distributor_no = et_distriNo.getText().toString();

                if (!TextUtils.isEmpty(distributor_no)) {

                    if (AppUtils.isNetworkAvailable(UpdateProfile_Activity.this)) {

                        try {

                            AppUtils.showProgressDialog(UpdateProfile_Activity.this);

                            WebService.executeAPI(
                                        UpdateProfile_Activity.this,
                                        WebService.getWebServiceMethod().executeToGetDirectSellerName(createToGetDistributorRequest()),
                                        (result) -> {

                                            AppUtils.dismissProgressDialog();

                                            try {

                                                    // A found number carries its name in Data.DistName;
                                                    // a null name shows the distributor id error.
                                                    DSDetailResult.Data data = new Gson().fromJson(result, DSDetailResult.class).getData();

                                                    if (data.getDistName() != null) {

                                                        String distributor_name = data.getDistName();

                                                        txt_distriName.setText(distributor_name);

                                                        txt_distriName.setVisibility(View.VISIBLE);

                                                    } else {
                                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_dsid));
                                                    }

                                            } catch (Exception e) {
                                                AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
                                                AppUtils.showExceptionDialog(UpdateProfile_Activity.this);
                                            }

                                        });

                            } catch (Exception e) {
                                AppUtils.dismissProgressDialog();
                                AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                            }

                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                }
            });

            // An empty stored photo leaves the layout's default image in place.
            if (!AppController.getSpUserInfo().getString("User_Puc_ProfilePhoto", "").equals("")) {
                AppUtils.loadBase64Image(AppController.getSpUserInfo().getString("User_Puc_ProfilePhoto", ""), imageView_Profile);
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Fetches districts for selectedStateCode and replaces districtList with the reply, so the
     * list matches the state code sent in the last completed request.
     */
    public final void executeToGetDistrictListRequest() {

        try {

            AppUtils.showProgressDialog(UpdateProfile_Activity.this);

            WebService.executeAPI(
                    UpdateProfile_Activity.this,
                    WebService.getWebServiceMethod().executeToGetDistrictListResult(createDistrictListRequest()),
                    (result) -> {

                        AppUtils.dismissProgressDialog();

                        try {

                            // If parsing throws, districtList keeps its earlier contents.
                            StateDistrictList stateDistrictList = new Gson().fromJson(result.toString(), StateDistrictList.class);

                            districtList.clear();
                            districtList = stateDistrictList.getData().getDistrictList();

                        } catch (Exception e) {
                            AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
                            AppUtils.showExceptionDialog(UpdateProfile_Activity.this);
                        }

                    });

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds the picker from stateList's names in list order, and StateSelectListener gets the
     * same array. With no states loaded, the dialog shows only its cancel button.
     */
    public final void showStateDialog() {

        try {

            String[] stateName = new String[stateList.size()];

            for (int i = 0; i < stateList.size(); i++) {
                stateName[i] = stateList.get(i).getStateName();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(UpdateProfile_Activity.this);
            builder.setTitle(getResources().getString(R.string.txt_Select_State));
            // Back presses and outside taps do not close it; Cancel is the way out without
            // picking.
            builder.setCancelable(false);
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.setItems(stateName, new StateSelectListener(this, stateName));

            AlertDialog alert = builder.create();
            alert.show();

        } catch (Exception e) {
            AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The tapped position indexes districtList directly, so this list must not change between
     * building the names and the tap.
     */
    public final void showDistrictDialog() {

        try {

            CharSequence[] districtName = new CharSequence[districtList.size()];

            for (int i = 0; i < districtList.size(); i++) {
                districtName[i] = districtList.get(i).getDistrictName();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(UpdateProfile_Activity.this);
            builder.setTitle(getResources().getString(R.string.txt_Select_District));
            builder.setCancelable(false);
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.setItems(districtName, (dialog, item) -> {

                // Sets the code sent as district together with the visible name; only the code
                // reaches the server.
                selectedDistrictCode = "" + districtList.get(item).getDistrictCode();
                et_userDistrict.setText(districtList.get(item).getDistrictName());
            });

            AlertDialog alert = builder.create();
            alert.show();

        } catch (Exception e) {
            AppUtils.sendExceptionMail(UpdateProfile_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
