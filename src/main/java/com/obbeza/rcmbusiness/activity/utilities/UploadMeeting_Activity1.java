/*
 * Collects a meeting report on one screen and sends it to a web service as a single encrypted
 * request. The report holds four photos, a meeting type, a person count, a remark, a leader
 * distributor number, an event date and a latitude/longitude pair. onCreate loads the meeting
 * types, checks GPS and location permission, and wires the listeners. Each photo slot opens a
 * camera/gallery sheet; the chosen picture comes back through onActivityResult to that slot's
 * pickImageFromGallery method, which fixes its rotation, checks its size and stores it in a bitmap
 * field. The upload button reads all of these fields. Every photo pick resets the shared
 * coordinates, and the asynchronous location callbacks can fill them in later.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DistributorResult;
import com.obbeza.rcmbusiness.pojo.MeetTypeListResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Screen state lives in public fields that the listeners, the picker results and the request
 * builders read and write. None of it is saved across recreation.
 */
public class UploadMeeting_Activity1 extends BaseActivity {

    /**
     * Used as the Firebase event name and as the tag for exception mails and logs.
     */
    public String TAG = UploadMeeting_Activity1.class.getSimpleName();
    public CoordinatorLayout coordinatorLayout;

    /**
     * Slot n opens showMenuBottomSheet for that slot (no suffix for slot 1, suffix 1 to 3 for
     * slots 2 to 4). Its gallery result uses request code n and its camera result uses code n + 4.
     */
    public LinearLayout layout_capturePhoto1, layout_capturePhoto2, layout_capturePhoto3, layout_capturePhoto4;
    public AppCompatButton btn_uploadPhoto;
    /**
     * Absolute path of the file the camera app is told to write to. It is set before the capture
     * starts and read back in onActivityResult for codes 5 to 8. All four slots share this one
     * field, so only the path of the latest capture is kept.
     */
    public String cameraImagePath = "";

    public AppCompatImageView imageView_Profile1, imageView_Profile2, imageView_Profile3, imageView_Profile4;
    public AppCompatEditText et_remark;
    public AppCompatEditText et_personCount;

    /**
     * Sent as Leader_Code. Only a lookup that returns a distributor number above zero fills it.
     * Emptying the number field or any failed lookup resets it to "".
     */
    public String directSellerBillId = "";
    public AppCompatEditText et_distriNo;
    public AppCompatTextView txt_distriName;

    /**
     * A slot stays null until a picture passes the size check. createUploadMeetingRequest reads
     * the four slots in order 1 to 4.
     */
    public Bitmap bitmapProfileImage1 = null;
    public Bitmap bitmapProfileImage2 = null;
    public Bitmap bitmapProfileImage3 = null;
    public Bitmap bitmapProfileImage4 = null;

    /**
     * Static, so every instance of this activity shares it, and a later load replaces it whole.
     * showMeetListDialog indexes the chosen dialog row straight into this list.
     */
    public static ArrayList<MeetTypeListResult.Meet> depotsList = new ArrayList<>();
    public EditText selectmeeting;
    /**
     * Meet id of the chosen meeting type, sent as MeetTypeId. It stays null until a choice is
     * made, and the "" + concatenation in the request then produces the text "null".
     */
    public String selectedDepoCode;
    /**
     * A coordinate of zero means "not known yet". Every location path checks for zero before it
     * asks for a device fix.
     */
    public float latitude = 0.00f;
    public float longitude = 0.00f;

    /**
     * Refilled from the four bitmap slots each time an upload request is built.
     */
    public ArrayList<Bitmap> documentlist = new ArrayList<>();

    /**
     * Holds the most recently created photo-source sheet; each slot's method replaces it.
     */
    public BottomSheetMenuDialog sheet;
    public AppCompatEditText et_selectStartDate;
    public String selectedStartDate = "";
    /**
     * Seeded from calendar. month is zero-based, as Calendar returns it.
     */
    public int day;
    public int month;
    public int year;
    public Calendar calendar;
    /**
     * onDateSet stores the picked date only while this is true. The date field's listener sets it
     * to true before showing the picker.
     */
    public Boolean isStartDate = true;

    /**
     * Setup runs in this order: date fields, views, meeting type load, GPS and permission
     * handling, then listeners. Everything after the date fields runs in one try, so an exception
     * stops the later listener wiring and shows a snack message instead.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uploadmeetingphoto_activity1);

        // onCreateDialog re-reads this same Calendar instance, so "today" for the date picker is
        // the moment the activity was created.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), UploadMeeting_Activity1.this);

            AppUtils.sendFirebaseEvent(TAG);
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            layout_capturePhoto1 = findViewById(R.id.layout_capturePhoto1);
            layout_capturePhoto2 = findViewById(R.id.layout_capturePhoto2);
            layout_capturePhoto3 = findViewById(R.id.layout_capturePhoto3);
            layout_capturePhoto4 = findViewById(R.id.layout_capturePhoto4);
            btn_uploadPhoto = findViewById(R.id.btn_uploadPhoto);

            imageView_Profile1 = findViewById(R.id.imageView_Profile1);
            imageView_Profile2 = findViewById(R.id.imageView_Profile2);
            imageView_Profile3 = findViewById(R.id.imageView_Profile3);
            imageView_Profile4 = findViewById(R.id.imageView_Profile4);

            selectmeeting = findViewById(R.id.et_selectCategory);
            et_personCount = findViewById(R.id.et_personCount);
            et_remark = findViewById(R.id.et_remark);
            et_distriNo = findViewById(R.id.et_distriNo);
            // Restricts the distributor number field to a numeric keyboard.
            et_distriNo.setInputType(InputType.TYPE_CLASS_NUMBER);

            txt_distriName = findViewById(R.id.txt_distriName);
            et_selectStartDate = findViewById(R.id.et_selectStartDate);

            // Without a network, depotsList is not reloaded. On a first launch the meeting dialog
            // then opens with no rows; later instances see the list left by an earlier load.
            if (AppUtils.isNetworkAvailable(UploadMeeting_Activity1.this)) {
                try {
                    AppUtils.showProgressDialog(UploadMeeting_Activity1.this);

                    // The meet-list call sends no parameters, only the encrypted wrapper
                    // AppUtils.getEncryptRequest builds around an empty object.
                    JSONObject jsonObject = new JSONObject();
                    HashMap<String, String> hashMap = AppUtils.getEncryptRequest(jsonObject);

                    Call<CommonResponseResult> getMeet = WebService.getWebServiceMethod().executeToGetMeetListResult(hashMap);
                    WebService.executeAPI(UploadMeeting_Activity1.this, getMeet, new WebService.APIResponseListener() {
                        // Runs only on the success path of WebService.executeAPI. The spinner is
                        // dismissed first so it closes whatever the parsing does.
                        @Override
                        public void getSuccessAPIResponse(String mainResponse) {

                            AppUtils.dismissProgressDialog();

                            try {
                                MeetTypeListResult meetTypeListResult = new Gson().fromJson(mainResponse, MeetTypeListResult.class);
                                // Java assertions are not enforced at runtime on Android. A null
                                // result therefore reaches getStatus() and is handled by the catch
                                // as a generic exception. Status "True" is the success value in
                                // every handler here.
                                assert meetTypeListResult != null;
                                if (meetTypeListResult.getStatus().equalsIgnoreCase("True")) {
                                    // Replaces the shared list with the server's entries. A
                                    // failure status leaves the earlier list in place.
                                    depotsList = meetTypeListResult.getData().getDepot();
                                } else {
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, meetTypeListResult.getMessage());
                                }
                            } catch (Exception e) {
                                AppUtils.dismissProgressDialog();
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));

                            }
                        }
                    });

                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }

            // Starts false, so if the LocationManager lookup throws, GPS counts as off and
            // enableLocation runs.
            boolean gps_enabled = false;
            try {
                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // There are three outcomes. With GPS off, enableLocation checks the location settings
            // and repeats the permission and location steps in its callback. With GPS on and
            // AppUtils.checkAppVersion() true, the permission check runs. Otherwise nothing is
            // fetched here.
            if (!gps_enabled) {
                enableLocation();
            } else if (AppUtils.checkAppVersion()) {

                // Permission is requested only when both fine and coarse location are denied;
                // either one alone lets the code go on. Code 17 is the one
                // onRequestPermissionsResult handles.
                if (ContextCompat.checkSelfPermission(UploadMeeting_Activity1.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(UploadMeeting_Activity1.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(UploadMeeting_Activity1.this, Objects.requireNonNull(AppUtils.getRequiredPermission()), 17);

                } else {
                    // For a float, the paired tests compare the same value. Either coordinate
                    // being zero triggers a fetch.
                    if (latitude == 0 || latitude == 0.0f || longitude == 0 || longitude == 0.0f) {
                        // AppUtils.getCurrentLocation is tried first and its answer is used at
                        // once. When it gives null, getLastFusedLocation fills the fields later
                        // through its callback.
                        Location gpsLocation = AppUtils.getCurrentLocation(UploadMeeting_Activity1.this);
                        if (gpsLocation != null) {
                            latitude = (float) gpsLocation.getLatitude();
                            longitude = (float) gpsLocation.getLongitude();
                        } else {
                            getLastFusedLocation();
                        }
                    }
                }
            }


            // The keyboard is hidden first so it does not cover the sheet.
            layout_capturePhoto1.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(UploadMeeting_Activity1.this, v);
                    showMenuBottomSheet();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            layout_capturePhoto2.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(UploadMeeting_Activity1.this, v);
                    showMenuBottomSheet1();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            layout_capturePhoto3.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(UploadMeeting_Activity1.this, v);
                    showMenuBottomSheet2();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            layout_capturePhoto4.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(UploadMeeting_Activity1.this, v);
                    showMenuBottomSheet3();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });


            // showDialog(999) goes through onCreateDialog. The platform's managed dialogs build a
            // dialog for an id once and reuse it, so the min and max dates are computed only on
            // the first tap.
            et_selectStartDate.setOnClickListener(v -> {
                isStartDate = true;
                showDialog(999);
            });

            // Picking a meeting type sets both the visible text and selectedDepoCode.
            selectmeeting.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(UploadMeeting_Activity1.this, v);
                    showMeetListDialog();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(UploadMeeting_Activity1.this, e, TAG);
                    AppUtils.showExceptionDialog(UploadMeeting_Activity1.this);
                }
            });

            // Only afterTextChanged does anything. Clearing the field clears the name and leader
            // code so an old code is not sent. An edit that leaves text keeps the previous code
            // until the next lookup.
            et_distriNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (s.toString().equals("")) {
                            txt_distriName.setText("");
                            directSellerBillId = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The lookup runs when the field loses focus while holding text. Its answer goes to
            // executeToGetDistributorResult through the method reference.
            et_distriNo.setOnFocusChangeListener((v, hasFocus) -> {
                if (!et_distriNo.getText().toString().equals("")) {
                    if (!hasFocus) {
                        try {
                            if (et_distriNo.getText().toString().length() > 0) {
                                // The keyboard is hidden before the network call starts.
                                AppUtils.hideKeyboardOnDestroy(UploadMeeting_Activity1.this);

                                if (AppUtils.isNetworkAvailable(UploadMeeting_Activity1.this)) {
                                    try {
                                        AppUtils.showProgressDialog(UploadMeeting_Activity1.this);

                                        // createToGetDistributorRequest reads the field's text at
                                        // this moment, so the number sent is the one shown when
                                        // focus left.
                                        Call<CommonResponseResult> getdetails = WebService.getWebServiceMethod().executeToGetDsNameResult(createToGetDistributorRequest());
                                        WebService.executeAPI(UploadMeeting_Activity1.this, getdetails, UploadMeeting_Activity1.this::executeToGetDistributorResult);
                                    } catch (Exception e) {
                                        AppUtils.dismissProgressDialog();

                                        txt_distriName.setText("");
                                        // Any failure to start the lookup clears the name and
                                        // code, so an unverified number is never kept as
                                        // Leader_Code.
                                        directSellerBillId = "";
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                    }
                                } else {
                                    txt_distriName.setText("");
                                    directSellerBillId = "";
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                                }
                            }
                        } catch (Exception e) {
                            txt_distriName.setText("");
                            directSellerBillId = "";
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }
                    }
                }
            });

            // The whole request is built inside the try. If building fails,
            // createUploadMeetingRequest reports the error and throws, and the catch below then
            // dismisses the spinner and shows the generic message again.
            btn_uploadPhoto.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(UploadMeeting_Activity1.this)) {
                    try {
                        AppUtils.showProgressDialog(UploadMeeting_Activity1.this);
                        Call<CommonResponseResult> getdata = WebService.getWebServiceMethod().executeToUploadMeetingPhotoEvent(createUploadMeetingRequest());
                        WebService.executeAPI(UploadMeeting_Activity1.this, getdata, new WebService.APIResponseListener() {
                            @Override
                            public void getSuccessAPIResponse(String mainResponse) {
                                AppUtils.dismissProgressDialog();
                                try {
                                    CommonResponseResult data = new Gson().fromJson(mainResponse, CommonResponseResult.class);
                                    assert data != null;
                                    // On success the server message goes to
                                    // AppUtils.alertDialogWithFinish. On any other status the
                                    // screen stays with every input intact, so the user can press
                                    // upload again.
                                    if (data.getStatus().equalsIgnoreCase("True")) {
                                        AppUtils.alertDialogWithFinish(UploadMeeting_Activity1.this, data.getMessage());
                                    } else {
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, data.getMessage());
                                    }
                                } catch (Exception e) {
                                    AppUtils.dismissProgressDialog();
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                }
                            }
                        });
                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

        } catch (Exception e) {
            // This catches only failures during setup; listener bodies run later and have their
            // own handlers.
            AppUtils.sendExceptionMail(UploadMeeting_Activity1.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds the upload body. Every value is turned into a string with "" +; for example, latitude
     * 12.5f becomes "12.5". The JSON is encrypted whole with AppUtils.encrypt under the key
     * "request", unlike the distributor request, which uses AppUtils.getEncryptRequest.
     */
    public final HashMap<String, String> createUploadMeetingRequest() {

        JSONObject jsonObject = new JSONObject();
        JSONArray jsondocuments = new JSONArray();
        try {
            // User id and code come from the saved user preferences, with "" when they are
            // missing.
            jsonObject.put("userid", AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
            jsonObject.put("usercode", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            jsonObject.put("latitude", "" + latitude);
            jsonObject.put("longitude", "" + longitude);
            // Objects.requireNonNull throws if the field has no Editable. The catch below then
            // reports the error and stops the request.
            jsonObject.put("PersonCount", "" + Objects.requireNonNull(et_personCount.getText()).toString());
            jsonObject.put("Remark", "" + Objects.requireNonNull(et_remark.getText()).toString());
            jsonObject.put("Leader_Code", "" + directSellerBillId);
            jsonObject.put("EventDate", "" + selectedStartDate);
            jsonObject.put("MeetTypeId", "" + selectedDepoCode);

            // Cleared first so that repeated uploads do not keep appending slots.
            documentlist.clear();
            documentlist.add(bitmapProfileImage1);
            documentlist.add(bitmapProfileImage2);
            documentlist.add(bitmapProfileImage3);
            documentlist.add(bitmapProfileImage4);

            // The list always holds four entries in slot order, so the array always has four
            // objects, one per slot, whether or not a picture was chosen.
            for (int i = 0; i < documentlist.size(); i++) {

                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("imageBase64", "" + AppUtils.getBase64StringFromBitmap(documentlist.get(i)));
                jsondocuments.put(jsonObject1);
            }
            // "" + turns the array into its JSON text, so JsonUploadDocument is sent as a string
            // holding the array rather than as a nested array.
            jsonObject.put("JsonUploadDocument", "" + jsondocuments);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(UploadMeeting_Activity1.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            // Rethrowing stops the click handler from sending a partial request; the message has
            // already been shown here.
            throw new IllegalStateException(e);
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("request", AppUtils.encrypt(jsonObject.toString()));
        return hashMap;
    }

    /**
     * Sends the typed number as distri_no together with the fixed Bill_By value "and". If putting
     * a value fails, the error is reported but an encrypted map of whatever was added is still
     * returned.
     */
    public final HashMap<String, String> createToGetDistributorRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("distri_no", "" + Objects.requireNonNull(et_distriNo.getText()).toString());
            jsonObject.put("Bill_By", "and");
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(UploadMeeting_Activity1.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        HashMap<String, String> hashMap = AppUtils.getEncryptRequest(jsonObject);
        return hashMap;
    }

    /**
     * Handles the GetDsName answer for the typed distributor number. A number above zero fills
     * the name and the leader code, sent as Leader_Code; anything else clears both.
     */
    public final void executeToGetDistributorResult(String response) {
        // The spinner is dismissed before parsing so it closes even when parsing throws.
        AppUtils.dismissProgressDialog();
        try {
            // Reaches the inner Data object in one chain; a null response or a missing data part
            // throws and lands in the catch.
            DistributorResult.Data data = new Gson().fromJson(response, DistributorResult.class).getData();
            if (data.getDistno() > 0) {
                txt_distriName.setText(data.getDistName());
                // Stored as the number's decimal text; a distno of 12345 becomes "12345".
                directSellerBillId = "" + data.getDistno();
            } else {
                txt_distriName.setText("");
                directSellerBillId = "";
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_leaderno));
            }
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            txt_distriName.setText("");
            directSellerBillId = "";
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Gallery results use codes 1 to 4 and give the picture as a URI, which AppUtils.getPath turns
     * into a file path. Camera results use codes 5 to 8, ignore data and read cameraImagePath,
     * because the camera wrote to the file given as EXTRA_OUTPUT. The slot is the code for a
     * gallery result and the code minus 4 for a camera result. A result that is not OK changes
     * nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Gallery pick for slot 1. An empty or null path is skipped without a message.
            if (requestCode == 1) {
                if (data != null) {
                    try {
                        Uri uri = data.getData();
                        String filePath = AppUtils.getPath(uri, UploadMeeting_Activity1.this);
                        if (filePath != null && filePath.length() > 0) {
                            pickImageFromGallery1(filePath);
                        }
                    } catch (Exception e) {
                        AppUtils.sendExceptionMail(this, e, TAG);
                        AppUtils.showExceptionDialog(this);
                    }
                }
            } else if (requestCode == 5) {
                // Camera capture for slot 1; the path saved before launch is used.
                try {
                    if (cameraImagePath != null && cameraImagePath.length() > 0) {
                        pickImageFromGallery1(cameraImagePath);
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, TAG);
                    AppUtils.showExceptionDialog(this);
                }
            } else if (requestCode == 2) {
                try {
                    if (data != null) {
                        Uri uri = data.getData();
                        String filePath = AppUtils.getPath(uri, UploadMeeting_Activity1.this);
                        if (filePath != null && filePath.length() > 0) {
                            pickImageFromGallery2(filePath);
                        }
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, TAG);
                    AppUtils.showExceptionDialog(this);
                }
            } else if (requestCode == 6) {
                try {
                    if (cameraImagePath != null && cameraImagePath.length() > 0) {
                        pickImageFromGallery2(cameraImagePath);
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, TAG);
                    AppUtils.showExceptionDialog(this);
                }
            } else if (requestCode == 3) {
                try {
                    if (data != null) {
                        Uri uri = data.getData();
                        String filePath = AppUtils.getPath(uri, UploadMeeting_Activity1.this);
                        if (filePath != null && filePath.length() > 0) {
                            pickImageFromGallery3(filePath);
                        }
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, TAG);
                    AppUtils.showExceptionDialog(this);
                }
            } else if (requestCode == 7) {
                try {
                    if (cameraImagePath != null && cameraImagePath.length() > 0) {
                        pickImageFromGallery3(cameraImagePath);
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, TAG);
                    AppUtils.showExceptionDialog(this);
                }
            } else if (requestCode == 4) {
                try {
                    if (data != null) {
                        Uri uri = data.getData();
                        String filePath = AppUtils.getPath(uri, UploadMeeting_Activity1.this);
                        if (filePath != null && filePath.length() > 0) {
                            pickImageFromGallery4(filePath);
                        }
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, TAG);
                    AppUtils.showExceptionDialog(this);
                }
            } else if (requestCode == 8) {
                try {
                    if (cameraImagePath != null && cameraImagePath.length() > 0) {
                        pickImageFromGallery4(cameraImagePath);
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, TAG);
                    AppUtils.showExceptionDialog(this);
                }
            }
        }
    }

    /**
     * Loads a picture from filePath into slot 1. It resets the coordinates, reads the EXIF
     * orientation and GPS tags, decodes and turns the picture, and then decides by file size. A
     * file of 50 KB or less keeps the decoded bitmap. A larger file is compressed by
     * AppUtils.compressImage and accepted only if the compressed file is 250 KB or less. For
     * example, a file compressed down to 180 KB is stored, but one compressed down to 300 KB shows
     * the size alert and leaves the slot as it was. Finally, if the picture had no coordinates, a
     * device fix is requested.
     */
    public void pickImageFromGallery1(String filePath) {
        try {
            // The reset means the coordinates sent always come from the most recent picture or a
            // fresh fix, never from an earlier slot.
            latitude = 0.00f;
            longitude = 0.00f;

            float[] latlong = new float[2];
            Bitmap bmp_camera;

            Matrix matrix = new Matrix();
            File imgFile = new File(filePath);

            int rotate = 0;
            try {
                // If reading EXIF fails, the error is reported but the method goes on with rotate
                // 0 and zero coordinates.
                ExifInterface exifInterface = new ExifInterface(imgFile.getAbsolutePath());
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // getLatLong returns false when the file has no GPS tags; the array is then left
                // unread.
                boolean res = exifInterface.getLatLong(latlong);
                if (res) {
                    latitude = latlong[0];
                    longitude = latlong[1];
                }

                // A 270-degree orientation becomes -90, which is the same turn. Flip and transpose
                // orientations fall into default and are not turned.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = -90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    default:
                        rotate = 0;
                        break;
                }
            } catch (Exception e) {
                AppUtils.sendExceptionMail(UploadMeeting_Activity1.this, e, TAG);
                AppUtils.showExceptionDialog(UploadMeeting_Activity1.this);
            }

            // The matrix is always built but is applied only when rotate is not zero.
            matrix.postRotate(rotate);

            // decodeFile returns null for a file it cannot decode; the check below then skips the
            // rotation.
            bmp_camera = BitmapFactory.decodeFile(filePath);
            // compressImage turns its own result, so only the image used as decoded is turned here.
            if (bmp_camera != null && rotate != 0) {
                bmp_camera = Bitmap.createBitmap(bmp_camera, 0, 0, bmp_camera.getWidth(), bmp_camera.getHeight(), matrix, true);
            }
            // The size decision uses the original file's length on disk, not the decoded bitmap.
            long imageSize = imgFile.length();
            float imageKb = AppUtils.bytesToKb(imageSize);

            if (imageKb > 50) {
                Bitmap bmp_compress = AppUtils.compressImage(UploadMeeting_Activity1.this, filePath);
                // The compressed size is read from the file named by the static
                // AppUtils.lastCompressedImageFileName, which relies on compressImage having set
                // it during this call.
                File imgCompressFile = new File(AppUtils.lastCompressedImageFileName);
                long compressImageSize = imgCompressFile.length();

                imageKb = AppUtils.bytesToKb(compressImageSize);

                // When the picture is rejected, the previous bitmap and preview stay in the slot.
                if (imageKb > 250) {
                    AppUtils.alertDialog(UploadMeeting_Activity1.this, getResources().getString(R.string.txt_image_size_limit));
                } else {
                    bitmapProfileImage1 = bmp_compress;
                    imageView_Profile1.setImageBitmap(bmp_compress);
                }
            } else {
                Log.e(TAG, "comes In not compress...");
                bitmapProfileImage1 = bmp_camera;
                imageView_Profile1.setImageBitmap(bmp_camera);
            }

            // Runs after the picture has been handled, so a picture without EXIF coordinates takes
            // the device position, synchronously if getCurrentLocation answers and otherwise later
            // through getLastFusedLocation.
            if (latitude == 0 || latitude == 0.0f || longitude == 0 || longitude == 0.0f) {
                Location gpsLocation = AppUtils.getCurrentLocation(UploadMeeting_Activity1.this);
                if (gpsLocation != null) {
                    latitude = (float) gpsLocation.getLatitude();
                    longitude = (float) gpsLocation.getLongitude();
                } else {
                    getLastFusedLocation();
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(UploadMeeting_Activity1.this, e, TAG);
            AppUtils.showExceptionDialog(UploadMeeting_Activity1.this);
        }
    }

    /**
     * Same steps, thresholds and location handling as pickImageFromGallery1, but it fills slot 2:
     * bitmapProfileImage2 and imageView_Profile2.
     */
    public void pickImageFromGallery2(String filePath) {


        try {
            // Clears the coordinates a previous picture may have set, as in slot 1.
            latitude = 0.00f;
            longitude = 0.00f;

            float[] latlong = new float[2];
            Bitmap bmp_camera;

            Matrix matrix = new Matrix();
            File imgFile = new File(filePath);

            int rotate = 0;
            try {
                ExifInterface exifInterface = new ExifInterface(imgFile.getAbsolutePath());
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                boolean res = exifInterface.getLatLong(latlong);
                if (res) {
                    latitude = latlong[0];
                    longitude = latlong[1];
                }

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = -90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    default:
                        rotate = 0;
                        break;
                }
            } catch (Exception e) {
                AppUtils.sendExceptionMail(UploadMeeting_Activity1.this, e, TAG);
                AppUtils.showExceptionDialog(UploadMeeting_Activity1.this);
            }

            matrix.postRotate(rotate);

            bmp_camera = BitmapFactory.decodeFile(filePath);
            // compressImage turns its own result, so only the image used as decoded is turned here.
            if (bmp_camera != null && rotate != 0) {
                bmp_camera = Bitmap.createBitmap(bmp_camera, 0, 0, bmp_camera.getWidth(), bmp_camera.getHeight(), matrix, true);
            }
            long imageSize = imgFile.length();
            float imageKb = AppUtils.bytesToKb(imageSize);

            if (imageKb > 50) {
                Bitmap bmp_compress = AppUtils.compressImage(UploadMeeting_Activity1.this, filePath);
                File imgCompressFile = new File(AppUtils.lastCompressedImageFileName);
                long compressImageSize = imgCompressFile.length();

                imageKb = AppUtils.bytesToKb(compressImageSize);

                // A compressed file still over 250 KB is rejected, and slot 2 keeps its previous
                // picture.
                if (imageKb > 250) {
                    AppUtils.alertDialog(UploadMeeting_Activity1.this, getResources().getString(R.string.txt_image_size_limit));
                } else {
                    bitmapProfileImage2 = bmp_compress;
                    imageView_Profile2.setImageBitmap(bmp_compress);
                }
            } else {
                Log.e(TAG, "comes In not compress...");
                bitmapProfileImage2 = bmp_camera;
                imageView_Profile2.setImageBitmap(bmp_camera);
            }

            if (latitude == 0 || latitude == 0.0f || longitude == 0 || longitude == 0.0f) {
                Location gpsLocation = AppUtils.getCurrentLocation(UploadMeeting_Activity1.this);
                if (gpsLocation != null) {
                    latitude = (float) gpsLocation.getLatitude();
                    longitude = (float) gpsLocation.getLongitude();
                } else {
                    getLastFusedLocation();
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(UploadMeeting_Activity1.this, e, TAG);
            AppUtils.showExceptionDialog(UploadMeeting_Activity1.this);
        }

    }

    /**
     * Same steps, thresholds and location handling as pickImageFromGallery1, but it fills slot 3:
     * bitmapProfileImage3 and imageView_Profile3.
     */
    public void pickImageFromGallery3(String filePath) {
        try {
            latitude = 0.00f;
            longitude = 0.00f;

            float[] latlong = new float[2];
            Bitmap bmp_camera;

            Matrix matrix = new Matrix();
            File imgFile = new File(filePath);

            int rotate = 0;
            try {
                ExifInterface exifInterface = new ExifInterface(imgFile.getAbsolutePath());
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                boolean res = exifInterface.getLatLong(latlong);
                if (res) {
                    latitude = latlong[0];
                    longitude = latlong[1];
                }

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = -90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    default:
                        rotate = 0;
                        break;
                }
            } catch (Exception e) {
                AppUtils.sendExceptionMail(UploadMeeting_Activity1.this, e, TAG);
                AppUtils.showExceptionDialog(UploadMeeting_Activity1.this);
            }

            matrix.postRotate(rotate);

            bmp_camera = BitmapFactory.decodeFile(filePath);
            // compressImage turns its own result, so only the image used as decoded is turned here.
            if (bmp_camera != null && rotate != 0) {
                bmp_camera = Bitmap.createBitmap(bmp_camera, 0, 0, bmp_camera.getWidth(), bmp_camera.getHeight(), matrix, true);
            }
            long imageSize = imgFile.length();
            float imageKb = AppUtils.bytesToKb(imageSize);

            if (imageKb > 50) {
                Bitmap bmp_compress = AppUtils.compressImage(UploadMeeting_Activity1.this, filePath);
                File imgCompressFile = new File(AppUtils.lastCompressedImageFileName);
                long compressImageSize = imgCompressFile.length();

                imageKb = AppUtils.bytesToKb(compressImageSize);

                // A compressed file still over 250 KB is rejected, and slot 3 keeps its previous
                // picture.
                if (imageKb > 250) {
                    AppUtils.alertDialog(UploadMeeting_Activity1.this, getResources().getString(R.string.txt_image_size_limit));
                } else {
                    bitmapProfileImage3 = bmp_compress;
                    imageView_Profile3.setImageBitmap(bmp_compress);
                }
            } else {
                Log.e(TAG, "comes In not compress...");
                bitmapProfileImage3 = bmp_camera;
                imageView_Profile3.setImageBitmap(bmp_camera);
            }

            if (latitude == 0 || latitude == 0.0f || longitude == 0 || longitude == 0.0f) {
                Location gpsLocation = AppUtils.getCurrentLocation(UploadMeeting_Activity1.this);
                if (gpsLocation != null) {
                    latitude = (float) gpsLocation.getLatitude();
                    longitude = (float) gpsLocation.getLongitude();
                } else {
                    getLastFusedLocation();
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(UploadMeeting_Activity1.this, e, TAG);
            AppUtils.showExceptionDialog(UploadMeeting_Activity1.this);
        }

    }

    /**
     * Same steps, thresholds and location handling as pickImageFromGallery1, but it fills slot 4:
     * bitmapProfileImage4 and imageView_Profile4.
     */
    public void pickImageFromGallery4(String filePath) {
        try {
            latitude = 0.00f;
            longitude = 0.00f;

            float[] latlong = new float[2];
            Bitmap bmp_camera;

            Matrix matrix = new Matrix();
            File imgFile = new File(filePath);

            int rotate = 0;
            try {
                ExifInterface exifInterface = new ExifInterface(imgFile.getAbsolutePath());
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                boolean res = exifInterface.getLatLong(latlong);
                if (res) {
                    latitude = latlong[0];
                    longitude = latlong[1];
                }

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = -90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    default:
                        rotate = 0;
                        break;
                }
            } catch (Exception e) {
                AppUtils.sendExceptionMail(UploadMeeting_Activity1.this, e, TAG);
                AppUtils.showExceptionDialog(UploadMeeting_Activity1.this);
            }

            matrix.postRotate(rotate);

            bmp_camera = BitmapFactory.decodeFile(filePath);
            // compressImage turns its own result, so only the image used as decoded is turned here.
            if (bmp_camera != null && rotate != 0) {
                bmp_camera = Bitmap.createBitmap(bmp_camera, 0, 0, bmp_camera.getWidth(), bmp_camera.getHeight(), matrix, true);
            }
            long imageSize = imgFile.length();
            float imageKb = AppUtils.bytesToKb(imageSize);

            if (imageKb > 50) {
                Bitmap bmp_compress = AppUtils.compressImage(UploadMeeting_Activity1.this, filePath);
                File imgCompressFile = new File(AppUtils.lastCompressedImageFileName);
                long compressImageSize = imgCompressFile.length();

                imageKb = AppUtils.bytesToKb(compressImageSize);

                // A compressed file still over 250 KB is rejected, and slot 4 keeps its previous
                // picture.
                if (imageKb > 250) {
                    AppUtils.alertDialog(UploadMeeting_Activity1.this, getResources().getString(R.string.txt_image_size_limit));
                } else {
                    bitmapProfileImage4 = bmp_compress;
                    imageView_Profile4.setImageBitmap(bmp_compress);
                }
            } else {
                Log.e(TAG, "comes In not compress...");
                bitmapProfileImage4 = bmp_camera;
                imageView_Profile4.setImageBitmap(bmp_camera);
            }

            if (latitude == 0 || latitude == 0.0f || longitude == 0 || longitude == 0.0f) {
                Location gpsLocation = AppUtils.getCurrentLocation(UploadMeeting_Activity1.this);
                if (gpsLocation != null) {
                    latitude = (float) gpsLocation.getLatitude();
                    longitude = (float) gpsLocation.getLongitude();
                } else {
                    getLastFusedLocation();
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(UploadMeeting_Activity1.this, e, TAG);
            AppUtils.showExceptionDialog(UploadMeeting_Activity1.this);
        }

    }

    /**
     * Handles only code 17, the location request made from onCreate and enableLocation. A single
     * granted entry counts as acceptance. With none granted, a dialog offers the app's settings
     * page. An empty result array shows the exception dialog. super is called for every code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 17:
                try {
                    if (grantResults.length > 0) {
                        boolean permission_accepted = false;
                        // The loop only looks for any grant, so granting coarse location alone is
                        // enough to go on.
                        for (int permit : grantResults) {
                            if (permit == PackageManager.PERMISSION_GRANTED) {
                                permission_accepted = true;
                            }
                        }

                        if (!permission_accepted) {
                            final Dialog dialog = AppUtils.createDialog(UploadMeeting_Activity1.this, true);

                            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
                            txt_DialogTitle.setText(getResources().getString(R.string.txt_permission));

                            dialog.findViewById(R.id.txt_submit).setOnClickListener(v -> {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                    // The settings page opens only when AppUtils.checkAppVersion()
                                    // is true; otherwise submit just closes the dialog.
                                    if (AppUtils.checkAppVersion()) {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // A "package" URI with this app's package name opens this
                                        // app's own details page.
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                }
                            });

                            dialog.show();
                        } else {
                            // Once permission is granted, the same zero check and two-step fetch
                            // as in onCreate fill the coordinates.
                            if (latitude == 0 || latitude == 0.0f || longitude == 0 || longitude == 0.0f) {
                                Location gpsLocation = AppUtils.getCurrentLocation(UploadMeeting_Activity1.this);
                                if (gpsLocation != null) {
                                    latitude = (float) gpsLocation.getLatitude();
                                    longitude = (float) gpsLocation.getLongitude();
                                } else {
                                    getLastFusedLocation();
                                }
                            }
                        }
                    } else {
                        // An empty grantResults array shows the generic exception dialog.
                        AppUtils.showExceptionDialog(UploadMeeting_Activity1.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Home closes the screen with a fade. super's result is returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();

            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(UploadMeeting_Activity1.this);
                UploadMeeting_Activity1.this.finish();
                UploadMeeting_Activity1.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(UploadMeeting_Activity1.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the keyboard and dismisses the progress dialog, so a spinner from an unfinished call
     * does not remain after this screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(UploadMeeting_Activity1.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(UploadMeeting_Activity1.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Opens the camera/gallery sheet for slot 1, with camera code 5 and gallery code 1. The other
     * three sheet methods differ only in these codes.
     */
    private void showMenuBottomSheet() {
        try {
            BottomSheetBuilder builder = new BottomSheetBuilder(UploadMeeting_Activity1.this);
            builder.setMode(1);
            builder.setMenu(R.menu.bottom_sheet_list);
            builder.expandOnStart(true);
            builder.setItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.camera:
                        try {
                            Intent pictureActionIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            pictureActionIntent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_BACK);
                            // If AppUtils.getImageFile returns null, no camera is launched and
                            // cameraImagePath keeps its old value.
                            File imgFile = AppUtils.getImageFile(UploadMeeting_Activity1.this);

                            if (imgFile != null) {
                                // The path is saved before launch because the camera result does
                                // not carry it back.
                                cameraImagePath = imgFile.getAbsolutePath();
                                // When AppUtils.checkAppVersion() is true, a FileProvider content
                                // URI is passed, and its authority (package name plus ".provider")
                                // must match a provider declared for the app. Otherwise a plain
                                // file URI is used.
                                if (AppUtils.checkAppVersion()) {
                                    Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imgFile);
                                    pictureActionIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                } else {
                                    Uri picUri = Uri.fromFile(imgFile);
                                    pictureActionIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                                }
                                startActivityForResult(pictureActionIntent, 5);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.gallery:
                        try {
                            Intent i = new Intent();
                            i.setType("image/*");
                            i.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(i, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            });
            sheet = builder.createDialog();
            sheet.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sheet for slot 2: camera code 6, gallery code 2.
     */
    private void showMenuBottomSheet1() {
        try {
            BottomSheetBuilder builder = new BottomSheetBuilder(UploadMeeting_Activity1.this);
            builder.setMode(1);
            builder.setMenu(R.menu.bottom_sheet_list);
            builder.expandOnStart(true);
            builder.setItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.camera:
                        try {
                            Intent pictureActionIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            pictureActionIntent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_BACK);
                            File imgFile = AppUtils.getImageFile(UploadMeeting_Activity1.this);

                            if (imgFile != null) {
                                cameraImagePath = imgFile.getAbsolutePath();
                                if (AppUtils.checkAppVersion()) {
                                    Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imgFile);
                                    pictureActionIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                } else {
                                    Uri picUri = Uri.fromFile(imgFile);
                                    pictureActionIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                                }
                                startActivityForResult(pictureActionIntent, 6);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.gallery:
                        try {
                            Intent i = new Intent();
                            i.setType("image/*");
                            i.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(i, 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            });
            sheet = builder.createDialog();
            sheet.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sheet for slot 3: camera code 7, gallery code 3.
     */
    private void showMenuBottomSheet2() {
        try {
            BottomSheetBuilder builder = new BottomSheetBuilder(UploadMeeting_Activity1.this);
            builder.setMode(1);
            builder.setMenu(R.menu.bottom_sheet_list);
            builder.expandOnStart(true);
            builder.setItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.camera:
                        try {
                            Intent pictureActionIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            pictureActionIntent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_BACK);
                            File imgFile = AppUtils.getImageFile(UploadMeeting_Activity1.this);

                            if (imgFile != null) {
                                cameraImagePath = imgFile.getAbsolutePath();
                                if (AppUtils.checkAppVersion()) {
                                    Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imgFile);
                                    pictureActionIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                } else {
                                    Uri picUri = Uri.fromFile(imgFile);
                                    pictureActionIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                                }
                                startActivityForResult(pictureActionIntent, 7);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.gallery:
                        try {
                            Intent i = new Intent();
                            i.setType("image/*");
                            i.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(i, 3);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            });
            sheet = builder.createDialog();
            sheet.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sheet for slot 4: camera code 8, gallery code 4.
     */
    private void showMenuBottomSheet3() {
        try {
            BottomSheetBuilder builder = new BottomSheetBuilder(UploadMeeting_Activity1.this);
            builder.setMode(1);
            builder.setMenu(R.menu.bottom_sheet_list);
            builder.expandOnStart(true);
            builder.setItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.camera:
                        try {
                            Intent pictureActionIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            pictureActionIntent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_BACK);
                            File imgFile = AppUtils.getImageFile(UploadMeeting_Activity1.this);

                            if (imgFile != null) {
                                cameraImagePath = imgFile.getAbsolutePath();
                                if (AppUtils.checkAppVersion()) {
                                    Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imgFile);
                                    pictureActionIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                } else {
                                    Uri picUri = Uri.fromFile(imgFile);
                                    pictureActionIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                                }
                                startActivityForResult(pictureActionIntent, 8);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.gallery:
                        try {
                            Intent i = new Intent();
                            i.setType("image/*");
                            i.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(i, 4);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            });
            sheet = builder.createDialog();
            sheet.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the event-date picker for id 999 only and limits it to the user's financial year. The
     * earliest date is User_Puc_FyearSDate. The latest is today when User_Puc_FyearStatus is "C"
     * (any case), and User_Puc_FyearEDate otherwise. Both stored dates are read as dd/MM/yyyy. Any
     * other id returns null.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        try {
            if (id == 999) {

                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                // If anything after the constructor throws, the picker is returned without bounds;
                // if the constructor itself throws, null is returned.
                DatePickerDialog datePicker = null;
                try {
                    datePicker = new DatePickerDialog(this, myDateListener, year, month, day);

                    // Turns the zero-based month into a padded month number; index 2 becomes "3"
                    // and then "03". The day is not padded, so day 5 gives "5-03-" plus the year,
                    // which dd-MM-yyyy still parses.
                    String mon = "" + (month + 1);
                    if (mon.length() < 2) {
                        mon = "0" + mon;
                    }

                    // Latest selectable date: today for the current financial year, otherwise the year's end date
                    String CurrentDate;
                    if (AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C")) {
                        CurrentDate = "" + day + "-" + mon + "" + "-" + year;
                    } else {
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
                        SimpleDateFormat sdfsource = new SimpleDateFormat("dd/MM/yyyy");
                        Date date1 = sdfsource.parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", ""));
                        assert date1 != null;
                        // Turns the dd/MM/yyyy end date into the dd-MM-yyyy form that sdf2 parses
                        // below.
                        CurrentDate = sdf1.format(date1);
                    }

                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    SimpleDateFormat sdfsource = new SimpleDateFormat("dd/MM/yyyy");
                    Date date = sdfsource.parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", ""));
                    assert date != null;
                    // The start date is also turned into dd-MM-yyyy and parsed back, giving the
                    // start of that day in the device's default time zone.
                    String startDate = sdf1.format(date);
                    // Both limits are in milliseconds since the epoch, as DatePicker expects.
                    datePicker.getDatePicker().setMinDate(sdf2.parse(startDate).getTime());
                    datePicker.getDatePicker().setMaxDate(sdf2.parse(CurrentDate).getTime());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return datePicker;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores the picked date only while isStartDate is true. The value sent is d/M/yyyy without
     * padding: day 5 with month index 2 gives "5/3/" plus the year. The field shows
     * AppUtils.getFormatDate applied to the same numbers joined with dashes.
     */
    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                try {
                    if (isStartDate) {
                        selectedStartDate = "" + selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear;
                        et_selectStartDate.setText(AppUtils.getFormatDate(selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {

            }
        }
    };

    /**
     * Turns on Wi-Fi if it is off, then asks the Google Play services settings client whether the
     * device settings meet a high-accuracy location request. setAlwaysShow(true) asks that the
     * location dialog be shown even when location is only partly off. When the check succeeds, it
     * repeats onCreate's permission request or location fetch.
     */
    public final void enableLocation() {
        try {
            WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (!wifi.isWifiEnabled()) {
                wifi.setWifiEnabled(true);
            }

            LocationRequest locationRequest = null;

            locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // The 30-second and 5-second intervals only describe the request for the settings
            // check; no location updates are requested here.
            long UPDATE_INTERVAL = 30 * 1000;
            locationRequest.setInterval(UPDATE_INTERVAL);
            locationRequest.setFastestInterval(5000);

            ArrayList<LocationRequest> requestList = new ArrayList<>();
            requestList.add(locationRequest);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addAllLocationRequests(requestList)
                    .setAlwaysShow(true);
            LocationServices.getSettingsClient(this)
                    .checkLocationSettings(builder.build())
                    .addOnCompleteListener(task -> {
                        try {
                            // Task.getResult throws when the check failed, so the catch prints it
                            // and no permission or location step runs.
                            task.getResult();
                            if (AppUtils.checkAppVersion()) {
                                if (ContextCompat.checkSelfPermission(UploadMeeting_Activity1.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                        ContextCompat.checkSelfPermission(UploadMeeting_Activity1.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                                    ActivityCompat.requestPermissions(UploadMeeting_Activity1.this, Objects.requireNonNull(AppUtils.getRequiredPermission()), 17);
                                } else {
                                    if (latitude == 0 || latitude == 0.0f || longitude == 0 || longitude == 0.0f) {
                                        Location gpsLocation = AppUtils.getCurrentLocation(UploadMeeting_Activity1.this);
                                        if (gpsLocation != null) {
                                            latitude = (float) gpsLocation.getLatitude();
                                            longitude = (float) gpsLocation.getLongitude();
                                        } else {
                                            getLastFusedLocation();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the fused location provider for its last known position. The answer arrives later on
     * the success listener, so an upload sent before then still carries zeros. A failure or null
     * location leaves the fields unchanged.
     */
    public final void getLastFusedLocation() {
        try {
            if (ContextCompat.checkSelfPermission(UploadMeeting_Activity1.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(UploadMeeting_Activity1.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            }

            FusedLocationProviderClient mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(UploadMeeting_Activity1.this);
            mFusedLocationProviderClient.getLastLocation().addOnSuccessListener(location -> {
                try {
                    if (location != null) {
                        // A fix is taken unless both coordinates are zero; for example, latitude 0
                        // with longitude 45 is accepted.
                        if (location.getLatitude() != 0 || location.getLongitude() != 0) {
                            latitude = (float) location.getLatitude();
                            longitude = (float) location.getLongitude();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }).addOnFailureListener(e -> e.printStackTrace());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the meeting names in depotsList order. The tapped row index maps back into the same
     * list to get the name and meet id, so the list must not change between showing the dialog and
     * the tap. An empty list gives a dialog with only the title.
     */
    public final void showMeetListDialog() {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final String[] animals = new String[depotsList.size()];

            for (int i = 0; i < depotsList.size(); i++) {
                animals[i] = depotsList.get(i).getMeetName();
            }

            builder.setTitle(getResources().getString(R.string.txt_select_Depo_Name));
            builder.setItems(animals, (dialog, which) -> {
                String selectedType = depotsList.get(which).getMeetName();
                selectmeeting.setText(selectedType);
                // The meet id is stored as text and sent as MeetTypeId in the upload request.
                selectedDepoCode = "" + depotsList.get(which).getMeetId();

            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        } catch (Exception e) {
            AppUtils.sendExceptionMail(UploadMeeting_Activity1.this, e, TAG);
            AppUtils.showExceptionDialog(UploadMeeting_Activity1.this);
        }
    }
}
