/*
 * Shows the form for a meeting upload, with leader number, person count and remark, and collects
 * the device location to send with it. Location comes through a chain in which GPS off leads to
 * the settings dialog and its result (code 2), and denied permissions lead to a permission request
 * and its result (code 17). Otherwise AppUtils.getCurrentLocation is read, with the fused
 * provider's last location as the fallback. The shared fields latitude, longitude and
 * directSellerBillId are written by these callbacks, the text watcher and
 * UploadMeetingLeaderFocusListener. They are read by the two request builders, which return the
 * JSON encrypted by AppUtils.getEncryptRequest.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class UploadMeeting_Activity extends BaseActivity {
    public CoordinatorLayout coordinatorLayout;
    public AppCompatTextView txt_distriName;
    public AppCompatButton btn_uploadPhoto;
    public AppCompatImageView imageView_Profile;
    public AppCompatEditText et_personCount, et_remark, et_distriNo;
    /**
     * An empty directSellerBillId means no leader is confirmed. It is sent as Leader_Code and
     * compared with the typed number to decide whether a lookup is needed.
     */
    public String TAG = UploadMeeting_Activity.class.getSimpleName(), directSellerBillId = "";
    /**
     * Zero in either coordinate means unknown, and every location branch fetches only in that
     * case. Values arrive as doubles and are narrowed to float, which keeps about seven
     * significant digits.
     */
    public float latitude = 0.00f, longitude = 0.00f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uploadmeetingphoto_activity);
        try {
            // The window resizes when the soft keyboard opens, so the lower fields can stay
            // reachable.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent(TAG);
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            btn_uploadPhoto = findViewById(R.id.btn_uploadPhoto);
            imageView_Profile = findViewById(R.id.imageView_Profile);
            et_personCount = findViewById(R.id.et_personCount);
            et_remark = findViewById(R.id.et_remark);
            et_distriNo = findViewById(R.id.et_distriNo);
            // Sets a numeric keyboard for the distributor number, which is sent as distri_no.
            et_distriNo.setInputType(InputType.TYPE_CLASS_NUMBER);
            txt_distriName = findViewById(R.id.txt_distriName);
            // With GPS off, only the settings dialog is started here. Permissions and location are
            // handled later in onActivityResult.
            if (checkIsGpsOff()) {
                enableLocation();
            } else {
                // When AppUtils.checkAppVersion() is false, no permission or location read
                // happens, and both coordinates stay 0.
                if (AppUtils.checkAppVersion()) {
                    // The request is made only when both fine and coarse location are denied.
                    // Either grant alone lets the location read go ahead.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Request code 17 is the one matched in onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(this, Objects.requireNonNull(AppUtils.getRequiredPermission()),
                                17);
                    } else {
                        // A synchronous current location is tried first. If it is null, the fused
                        // last location fills the fields later and asynchronously.
                        if (latitude == 0.00f || latitude == 0.00 || longitude == 0.00f || longitude == 0.00) {
                            Location location = AppUtils.getCurrentLocation(this);
                            if (location != null) {
                                latitude = (float) location.getLatitude();
                                longitude = (float) location.getLongitude();
                            } else {
                                getLastFusedLocation();
                            }
                        }
                    }
                }
            }
            et_distriNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence c, int s, int l, int x) {
                }

                @Override
                public void onTextChanged(CharSequence c, int s, int l, int x) {
                }

                @Override
                public void afterTextChanged(Editable e) {
                    try {
                        // Only a completely empty field clears the name and id. A field of spaces
                        // does not.
                        if (e.toString().equals("")) {
                            txt_distriName.setText("");
                            directSellerBillId = "";
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
            // The leader lookup runs on blur, not on each keystroke.
            et_distriNo.setOnFocusChangeListener(new UploadMeetingLeaderFocusListener(this));
            btn_uploadPhoto.setOnClickListener(new FormSubmitClickListener(this, 0));
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*Get LatLong*/
    public final boolean checkIsGpsOff() {
        LocationManager locationManager;
        boolean isInEnable;
        // Returns true when the GPS provider is disabled, and also when the check throws. A failed
        // check therefore leads to enableLocation.
        try {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            isInEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
            isInEnable = false;
        }
        return !isInEnable;
    }

    public final void enableLocation() {
        try {
            // Switches Wi-Fi on if it is off, before the location settings check.
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (!wm.isWifiEnabled()) {
                wm.setWifiEnabled(true);
            }
            // The request asks for high accuracy at a 30 s interval with a 5 s fastest interval.
            // Here it is only handed to the settings check; no updates are started.
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
            List<com.google.android.gms.location.LocationRequest> requestList = new ArrayList<>();
            requestList.add(locationRequest);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().
                    addAllLocationRequests(requestList)
                    .setAlwaysShow(true);
            SettingsClient client = LocationServices.getSettingsClient(this);
            Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
            task.addOnCompleteListener(task1 -> {
                try {
                    // Returns quietly when settings already satisfy the request, and throws
                    // ApiException when they do not.
                    task1.getResult(ApiException.class);
                } catch (ApiException exception) {
                    switch (exception.getStatusCode()) {
                        // Shows the system dialog for turning location on. Its outcome comes back
                        // to onActivityResult as request code 2.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                resolvable.startResolutionForResult(UploadMeeting_Activity.this, 2);
                            } catch (IntentSender.SendIntentException e) {
                                AppUtils.sendExceptionMail(this, e, TAG);
                            }
                            break;
                        // Settings can't be changed from the app here, so nothing more is done and
                        // the coordinates stay 0.
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the last known location from the fused provider. The result arrives later in
     * onSuccess, and a failure only prints its stack trace.
     */
    public final void getLastFusedLocation() {
        try {
            if (ContextCompat.checkSelfPermission(UploadMeeting_Activity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(UploadMeeting_Activity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
            }
            FusedLocationProviderClient mFusedLocationClient = LocationServices
                    .getFusedLocationProviderClient(UploadMeeting_Activity.this);
            Task<Location> locationTask = mFusedLocationClient.getLastLocation();
            locationTask.addOnSuccessListener(this::onSuccess)
                    .addOnFailureListener(Throwable::printStackTrace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The fused provider can return null when it has no cached fix. The snackbar then reports
     * this, and the coordinates keep their earlier values.
     */
    private void onSuccess(Location location) {
        if (location != null) {
            latitude = (float) location.getLatitude();
            longitude = (float) location.getLongitude();
        } else {
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getString(R.string.txt_msg_fetch_location));
        }
    }

    /*Result in Activity Result*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not read; the GPS state is checked again instead. If the user declined,
        // checkIsGpsOff is still true, so enableLocation shows the dialog once more.
        if (requestCode == 2) {
            try {
                if (checkIsGpsOff()) {
                    enableLocation();
                } else {
                    // From here on the steps are the same as in onCreate, so the location is
                    // fetched once GPS is on.
                    if (AppUtils.checkAppVersion()) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, Objects.requireNonNull(AppUtils.getRequiredPermission()),
                                    17);
                        } else {
                            if (latitude == 0.00f || latitude == 0.00 || longitude == 0.00f || longitude == 0.00) {
                                Location location = AppUtils.getCurrentLocation(this);
                                if (location != null) {
                                    latitude = (float) location.getLatitude();
                                    longitude = (float) location.getLongitude();
                                } else {
                                    getLastFusedLocation();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                AppUtils.sendExceptionMail(this, e, TAG);
                AppUtils.showExceptionDialog(this);
            }
        }
    }

    /*Result in Permission*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Dialog dialog;
        if (requestCode == 17) {
            try {
                if (grantResults.length > 0) {
                    boolean success = false;
                    // Any single grant counts as success. For example, fine denied but coarse
                    // granted allows the location read.
                    for (int permission : grantResults) {
                        if (permission == PackageManager.PERMISSION_GRANTED) {
                            success = true;
                        }
                    }
                    // With nothing granted, a dialog is shown whose button closes it and opens the
                    // app settings through AppUtils.openSettings.
                    if (!success) {
                        dialog = AppUtils.createDialog(this, true);
                        AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
                        txt_DialogTitle.setText(getResources().getString(R.string.txt_permission));
                        dialog.findViewById(R.id.txt_submit).setOnClickListener(v -> {
                            dialog.dismiss();
                            AppUtils.openSettings(this);
                        });
                        dialog.show();
                    } else {
                        if (latitude == 0.00f || latitude == 0.00 || longitude == 0.00f || longitude == 0.00) {
                            Location location = AppUtils.getCurrentLocation(this);
                            if (location != null) {
                                latitude = (float) location.getLatitude();
                                longitude = (float) location.getLongitude();
                            } else {
                                getLastFusedLocation();
                            }
                        }
                    }
                } else {
                    // An empty result array means the permission request ended without an answer,
                    // and the generic exception dialog is shown.
                    AppUtils.showExceptionDialog(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The superclass is called for every request code, after the handling for code 17.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /*On Option Item Clicks*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        try {
            // The toolbar home button hides the keyboard and closes the screen with a fade. Every
            // item is still passed to the superclass.
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(UploadMeeting_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /*Create Request*/
    public final HashMap<String, String> createUploadMeetingRequest() {
        // Builds the upload body. User id and code come from shared preferences and default to "".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
            jsonObject.put("usercode", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            // Float concatenation gives Float.toString output, such as "0.0" when no location was
            // found.
            jsonObject.put("latitude", latitude + "");
            jsonObject.put("longitude", longitude + "");
            jsonObject.put("PersonCount", et_personCount.getText().toString() + "");
            jsonObject.put("Remark", et_remark.getText().toString() + "");
            // Empty when no leader is confirmed or the field was cleared.
            jsonObject.put("Leader_Code", directSellerBillId + "");
            // The photo is always sent as an empty string from this builder.
            jsonObject.put("photo", "");
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The object is encrypted and returned even after a failed put, so a partly filled request
        // can be returned.
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /*Encrypt JSONObject*/
    public final HashMap<String, String> createToGetDistributorRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The text is sent as typed, untrimmed. A null Editable throws here, and the request
            // is then returned without distri_no.
            jsonObject.put("distri_no", Objects.requireNonNull(et_distriNo.getText()) + "");
            jsonObject.put("Bill_By", "and");
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /*On Destroy*/
    @Override
    public void onDestroy() {
        // Closes any progress dialog still open, such as one from the leader lookup, so it is not
        // left over a destroyed screen.
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(UploadMeeting_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
