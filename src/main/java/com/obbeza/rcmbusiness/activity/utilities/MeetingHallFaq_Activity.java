/*
 * Binds a form screen and obtains the device position into the shared latitude and longitude
 * fields, where zero means not yet known. enableLocation checks the location settings. A
 * resolvable failure opens the system prompt under request code 2, which onActivityResult handles
 * by checking the GPS provider again. When location permission is missing, the code requests it
 * under code 17, and onRequestPermissionsResult handles the answer. Every successful path reads a
 * position from AppUtils.getCurrentLocation first and falls back to getLastFusedLocation, which
 * fills the fields later, when its task succeeds.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;

/**
 * Screen for the meeting hall form; it is hosted in BaseActivity and reports errors through
 * AppUtils.
 */
public class MeetingHallFaq_Activity extends BaseActivity {

    /**
     * Sent as the Firebase event name and passed as the tag for each exception mail.
     */
    public String TAG = "MeetingHallFaq_Activity";
    public CoordinatorLayout coordinatorLayout;
    public AppCompatImageView imageView_Profile;
    /**
     * Floats keep about seven significant digits, so a longitude near 77 is stored in steps of
     * 2^-17, about 7.6e-6 degrees or under a metre. Zero in either field makes the next location
     * step read again.
     */
    public float latitude = 0.0f, longitude = 0.0f;

    /**
     * This is First time call when activity is creating
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meetinghallfaq_activity);
        // Any failure while building the screen is mailed and shown as a snackbar, so the activity
        // stays open.
        try {
            // Resize mode shrinks the layout when the keyboard opens, so the lower fields stay
            // reachable.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), MeetingHallFaq_Activity.this);
            AppUtils.sendFirebaseEvent(TAG);
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            AppCompatButton btn_uploadPhoto = findViewById(R.id.btn_uploadPhoto);
            imageView_Profile = findViewById(R.id.imageView_Profile);
            AppCompatEditText et_personCount = findViewById(R.id.et_personCount);
            AppCompatEditText et_remark = findViewById(R.id.et_remark);
            AppCompatEditText et_districtNo = findViewById(R.id.et_distriNo);
            // Set in code, so the district number field takes digits only, whatever the layout
            // says.
            et_districtNo.setInputType(InputType.TYPE_CLASS_NUMBER);
            AppCompatTextView txt_distriName = findViewById(R.id.txt_distriName);
        } catch (Exception ex) {
            AppUtils.sendExceptionMail(MeetingHallFaq_Activity.this, ex, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * This method is calling when activity is destroying
     */
    @Override
    public void onDestroy() {
        // Hides the keyboard and dismisses the progress dialog that AppUtils shares, so neither
        // outlives the screen.
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(MeetingHallFaq_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception ex) {
            AppUtils.sendExceptionMail(MeetingHallFaq_Activity.this, ex, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Set Actionbar Home button press
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the toolbar home item is handled here; other items go straight to the
            // superclass call below.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(MeetingHallFaq_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception ex) {
            AppUtils.sendExceptionMail(MeetingHallFaq_Activity.this, ex, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * this method is called when enables location gps
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        boolean isGPS_SettingEnable;
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 matches the startResolutionForResult call in enableLocation.
        if (requestCode == 2) {
            try {
                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // The provider state is read again rather than taken from resultCode, so whether
                // GPS is really on decides the path. If the lookup throws, GPS counts as off.
                isGPS_SettingEnable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
                isGPS_SettingEnable = false;
            }
            try {
                if (!isGPS_SettingEnable) {
                    // If GPS is still off, for example because the prompt was declined, the
                    // settings check and its prompt run again.
                    enableLocation();
                } else {
                    // When AppUtils.checkAppVersion returns false, nothing more happens for this
                    // result.
                    if (AppUtils.checkAppVersion()) {
                        // Either fine or coarse permission is enough to try a read.
                        if (ContextCompat.checkSelfPermission(MeetingHallFaq_Activity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(MeetingHallFaq_Activity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            // The read runs when either coordinate is still zero; comparing with
                            // 0f and with 0.0 is the same test. Latitude 12.9 with longitude 0
                            // still triggers a read.
                            if (latitude == 0f || latitude == 0.0 || longitude == 0 || longitude == 0.0) {
                                // A synchronous attempt comes first. A null result falls back to
                                // the asynchronous fused lookup, so the fields may still be zero
                                // when this method returns.
                                Location location = AppUtils.getCurrentLocation(MeetingHallFaq_Activity.this);
                                if (location != null) {
                                    latitude = (float) location.getLatitude();
                                    longitude = (float) location.getLongitude();
                                } else {
                                    getLastFusedLocation();
                                }
                            }
                        } else {
                            // The answer comes back in onRequestPermissionsResult under code 17.
                            ActivityCompat.requestPermissions(MeetingHallFaq_Activity.this, AppUtils.getRequiredPermission(), 17);
                        }
                    }
                }

            } catch (Exception ex) {
                AppUtils.sendExceptionMail(MeetingHallFaq_Activity.this, ex, TAG);
                AppUtils.showExceptionDialog(MeetingHallFaq_Activity.this);
            }
        }
    }

    /**
     * this method is calling when user allow or deny permission
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean isPermissionGranted = false;
        if (requestCode == 17) {
            try {
                // An empty results array, as when the request is interrupted, shows the exception
                // dialog instead of deciding.
                if (grantResults.length > 0) {
                    // One granted entry is enough: fine denied with coarse granted still counts as
                    // granted.
                    for (int granted : grantResults) {
                        if (granted == PackageManager.PERMISSION_GRANTED) {
                            isPermissionGranted = true;
                        }
                    }
                    if (isPermissionGranted) {
                        // Same read as after the settings prompt, under the same rule that either
                        // coordinate at zero triggers it.
                        if (latitude == 0f || latitude == 0.0 || longitude == 0 || longitude == 0.0) {
                            Location location = AppUtils.getCurrentLocation(MeetingHallFaq_Activity.this);
                            if (location != null) {
                                latitude = (float) location.getLatitude();
                                longitude = (float) location.getLongitude();
                            } else {
                                getLastFusedLocation();
                            }
                        }

                    } else {
                        // On denial, the dialog's submit button dismisses it and opens the app
                        // settings, where the user can grant the permission by hand.
                        final Dialog dialog = AppUtils.createDialog(MeetingHallFaq_Activity.this, true);
                        AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
                        txt_DialogTitle.setText(getResources().getString(R.string.txt_permission));
                        View txt_submit = dialog.findViewById(R.id.txt_submit);
                        txt_submit.setOnClickListener(view -> {
                            dialog.dismiss();
                            AppUtils.openSettings(MeetingHallFaq_Activity.this);
                        });
                        dialog.show();
                    }
                } else {
                    AppUtils.showExceptionDialog(MeetingHallFaq_Activity.this);
                }
            } catch (Exception ex) {
                // Failures here are only printed; no mail or dialog is shown.
                ex.printStackTrace();
            }
        }
        // The superclass runs for every request code, after this handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * This method is calling for enabling gps strategies
     */
    public final void enableLocation() {
        try {
            // Tries to switch Wi-Fi on when it is off, to help network positioning; the settings
            // check below runs whatever this returns.
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            if (!wm.isWifiEnabled()) {
                wm.setWifiEnabled(true);
            }
            // A high-accuracy request with a 30 s interval and a 5 s fastest interval. It only
            // tells the settings check what is needed; no updates are subscribed here.
            LocationRequest mLocationRequest = LocationRequest.create();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            mLocationRequest.setInterval(30 * 1000);
            mLocationRequest.setFastestInterval(5 * 1000);
            ArrayList<LocationRequest> requests = new ArrayList<>();
            requests.add(mLocationRequest);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addAllLocationRequests(requests);
            // Asks for the enable prompt to be shown every time the check cannot be met.
            builder.setAlwaysShow(true);
            Task<LocationSettingsResponse> result =
                    LocationServices.getSettingsClient(MeetingHallFaq_Activity.this).checkLocationSettings(builder.build());
            // Runs on success and failure of the settings check alike; a resolvable failure shows
            // the settings prompt, otherwise the location read is attempted.
            result.addOnCompleteListener(response -> {
                try {
                    // After startResolutionForResult the method returns, so no read is tried until
                    // onActivityResult sees code 2. A non-resolvable failure falls through to the
                    // read below.
                    if (!response.isSuccessful() && response.getException() instanceof ResolvableApiException) {
                        ((ResolvableApiException) response.getException()).startResolutionForResult(MeetingHallFaq_Activity.this, 2);
                        return;
                    }
                    // Same version gate, permission check and zero test as in onActivityResult, so
                    // success here and a confirmed prompt both end in the same read.
                    if (AppUtils.checkAppVersion()) {
                        if (ContextCompat.checkSelfPermission(MeetingHallFaq_Activity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(MeetingHallFaq_Activity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            if (latitude == 0f || latitude == 0.0 || longitude == 0 || longitude == 0.0) {
                                Location location = AppUtils.getCurrentLocation(MeetingHallFaq_Activity.this);
                                if (location != null) {
                                    latitude = (float) location.getLatitude();
                                    longitude = (float) location.getLongitude();
                                } else {
                                    getLastFusedLocation();
                                }
                            }
                        } else {
                            ActivityCompat.requestPermissions(MeetingHallFaq_Activity.this, AppUtils.getRequiredPermission(), 17);
                        }
                    }
                } catch (Exception ex) {
                    AppUtils.sendExceptionMail(MeetingHallFaq_Activity.this, ex, TAG);
                    AppUtils.showExceptionDialog(MeetingHallFaq_Activity.this);
                }
            });
        } catch (Exception ex) {
            // Only failures while setting up the check land here, and they are only printed.
            // Errors inside the listener are mailed instead.
            ex.printStackTrace();
        }
    }

    /**
     * Fills latitude and longitude from the fused provider's last known location. The listener
     * runs later on success; a null location leaves the fields unchanged, and a failure is only
     * logged.
     */
    public final void getLastFusedLocation() {
        try {
            if (ContextCompat.checkSelfPermission(MeetingHallFaq_Activity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The lookup below runs whatever this check returns; a missing permission ends in the catch or the failure listener
                ContextCompat.checkSelfPermission(MeetingHallFaq_Activity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // A new client is created on each call; nothing keeps it between calls.
            com.google.android.gms.location.FusedLocationProviderClient locationProviderClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this);
            locationProviderClient.getLastLocation().addOnSuccessListener(location -> {
                if (location != null) {
                    latitude = (float) location.getLatitude();
                    longitude = (float) location.getLongitude();
                }
            }).addOnFailureListener(e -> Log.i("Last Fused Location", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
