/*
 * Shows the signed-in user's profile under a collapsing app bar. The values come from the
 * user-info SharedPreferences returned by AppController.getSpUserInfo(). onCreate binds every view
 * and hides the TIN and GST rows for user type "A". It then wires the app-bar scroll listener and
 * two floating buttons, and calls setProfileDetails to fill two header views and the detail
 * fields. onRestart calls setProfileDetails again, so stored values are re-read whenever the
 * screen comes back from the stopped state. The offset listener and isHideToolbarView together
 * decide which header is showing.
 */
package com.obbeza.rcmbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.utilities.UpdateProfile_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.CircularImageView;
import com.obbeza.rcmbusiness.utills.HeaderView;

/**
 * Read-only profile screen. Each lifecycle and handler body catches every exception and reports it
 * with AppUtils.sendExceptionMail, so a failure leaves the screen partly filled instead of
 * crashing it.
 */
public class MyProfile_Activity extends BaseActivity {

    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public Toolbar toolbar;
    /**
     * The toolbar header and the float header each hold a title, subtitle and picture with the
     * same view ids. Their children are looked up inside each header so the same id resolves to
     * two different widgets.
     */
    public HeaderView toolbarHeaderView;
    public AppCompatTextView toolbarHeaderViewTitle;
    public AppCompatTextView toolbarHeaderViewSubTitle;
    public CircularImageView toolbarHeaderViewProfilePic;
    /**
     * Tracks whether toolbarHeaderView is currently hidden. It starts false, so the first offset
     * callback below the fully collapsed state hides the toolbar header and flips this to true.
     */
    public boolean isHideToolbarView = false;
    public HeaderView floatHeaderView;
    public AppCompatTextView floatHeaderViewTitle;
    public AppCompatTextView floatHeaderViewSubTitle;
    public CircularImageView floatHeaderViewProfilePic;

    /*My Profile Details*/
    public AppCompatTextView txt_applicantName;
    public AppCompatTextView txt_applicantNo;
    public AppCompatTextView txt_fatherName;
    public AppCompatTextView txt_mobileNo;
    public AppCompatTextView txt_phoneNo;
    public AppCompatTextView txt_email;
    public AppCompatTextView txt_address;
    public AppCompatTextView txt_city;
    public AppCompatTextView txt_district;
    public AppCompatTextView txt_state;
    public AppCompatTextView txt_postCode;
    public AppCompatTextView txt_panNo;
    public AppCompatTextView txt_bankName;
    public AppCompatTextView txt_bankAccountNo;
    public AppCompatTextView txt_tinNo;
    public AppCompatTextView txt_gstNo;
    public AppCompatTextView txt_distName;
    public AppCompatTextView txt_distNo;
    public AppCompatTextView txt_royaltyAchiever;
    public AppCompatTextView txt_technicalAchiever;
    public AppCompatTextView txt_totalArea;
    public AppCompatTextView txt_constructedArea;
    public LinearLayout layout_tinNo;
    public LinearLayout layout_gstNo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myprofile_activity);
        try {
            // Screen Name
            AppUtils.sendFirebaseEvent("MyProfile_Activity");
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            appBarLayout = findViewById(R.id.app_bar_layout);
            collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
            toolbar = findViewById(R.id.toolbar);
            toolbarHeaderView = findViewById(R.id.toolbar_header_view);
            floatHeaderView = findViewById(R.id.float_header_view);
            // Scoped lookups: calling findViewById on the activity would find only the first
            // header's child for these shared ids.
            toolbarHeaderViewTitle = toolbarHeaderView.findViewById(R.id.header_view_title);
            toolbarHeaderViewSubTitle = toolbarHeaderView.findViewById(R.id.header_view_sub_title);
            toolbarHeaderViewProfilePic = toolbarHeaderView.findViewById(R.id.AppCompatImageView_Profile);
            floatHeaderViewTitle = floatHeaderView.findViewById(R.id.header_view_title);
            floatHeaderViewSubTitle = floatHeaderView.findViewById(R.id.header_view_sub_title);
            floatHeaderViewProfilePic = floatHeaderView.findViewById(R.id.AppCompatImageView_Profile);

            // A one-space title keeps the collapsing layout from drawing a text title, leaving the
            // name to the header views. setProfileDetails repeats this.
            collapsingToolbarLayout.setTitle(" ");
            setSupportActionBar(toolbar);
            // setSupportActionBar must run first, or getSupportActionBar would have no toolbar to
            // return. The up arrow enabled here is handled as android.R.id.home in
            // onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            /*MyProfile Details*/
            txt_applicantName = findViewById(R.id.txt_applicantName);
            txt_applicantNo = findViewById(R.id.txt_applicantNo);
            txt_fatherName = findViewById(R.id.txt_fatherName);
            txt_mobileNo = findViewById(R.id.txt_mobileNo);
            txt_phoneNo = findViewById(R.id.txt_phoneNo);
            txt_email = findViewById(R.id.txt_email);
            txt_address = findViewById(R.id.txt_address);
            txt_city = findViewById(R.id.txt_city);
            txt_district = findViewById(R.id.txt_district);
            txt_state = findViewById(R.id.txt_state);
            txt_postCode = findViewById(R.id.txt_postCode);
            txt_panNo = findViewById(R.id.txt_panNo);
            txt_bankName = findViewById(R.id.txt_bankName);
            txt_bankAccountNo = findViewById(R.id.txt_bankAcntNo);
            txt_tinNo = findViewById(R.id.txt_tinNo);
            txt_gstNo = findViewById(R.id.txt_gstNo);
            txt_distName = findViewById(R.id.txt_distName);
            txt_distNo = findViewById(R.id.txt_distNo);
            txt_royaltyAchiever = findViewById(R.id.txt_royaltyAchiver);
            txt_technicalAchiever = findViewById(R.id.txt_technicalAchiver);
            txt_totalArea = findViewById(R.id.txt_totalArea);
            txt_constructedArea = findViewById(R.id.txt_constructedArea);
            layout_tinNo = findViewById(R.id.layout_tinNo);
            layout_gstNo = findViewById(R.id.layout_gstNo);

            // A missing key yields "", which is not "A", so the TIN and GST rows stay visible.
            // Only an exact "A" hides them.
            if (AppController.getSpUserInfo().getString("sp_user_puc_type", "").equals("A")) {
                layout_tinNo.setVisibility(View.GONE);
                layout_gstNo.setVisibility(View.GONE);
            } else {
                layout_tinNo.setVisibility(View.VISIBLE);
                layout_gstNo.setVisibility(View.VISIBLE);
            }

            // The callback sets visibility only on a transition, toggling the flag each time, so
            // repeated offsets in the same state do nothing.
            appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
                try {
                    int maxScroll = appBarLayout.getTotalScrollRange();
                    // The offset is zero when expanded and negative while collapsing. For example,
                    // with a range of 300, an offset of -300 gives 1.0 (fully collapsed) and -150
                    // gives 0.5. If the range is 0, the result is 0/0 = NaN, which fails both
                    // tests, so nothing changes.
                    float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
                    // Fully collapsed and the toolbar header hidden: show it, so the name stays
                    // visible in the pinned toolbar.
                    if (percentage == 1f && isHideToolbarView) {
                        toolbarHeaderView.setVisibility(View.VISIBLE);
                        isHideToolbarView = !isHideToolbarView;
                    } else if (percentage < 1f && !isHideToolbarView) {
                        // Any partly expanded state hides the toolbar header, since the float
                        // header is then on screen.
                        toolbarHeaderView.setVisibility(View.GONE);
                        isHideToolbarView = !isHideToolbarView;
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(MyProfile_Activity.this, e, "MyProfile_Activity");
                }

            });

            // Update Profile
            ((FloatingActionButton) findViewById(R.id.fab_updateProfile)).setOnClickListener(view -> {
                AppUtils.hideKeyboardOnClick(MyProfile_Activity.this, view);
                // Opens the update screen with a fade. When the user comes back, this activity is
                // restarted, and onRestart reloads the fields.
                startActivity(new Intent(MyProfile_Activity.this, UpdateProfile_Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            });

            // Change Password
            ((FloatingActionButton) findViewById(R.id.fab_changePassword)).setOnClickListener(new ActivityClickListener(this, 15));

            // Load My Profile Details from SharedPreferences
            setProfileDetails();

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "MyProfile_Activity");
        }
    }

    // Load My Profile Details from SharedPreference
    public final void setProfileDetails() {
        try {
            /*My Profile Details*/
            collapsingToolbarLayout.setTitle(" ");
            toolbarHeaderViewTitle.setText(AppController.getSpUserInfo().getString("sp_user_Puc_Name", ""));
            toolbarHeaderViewSubTitle.setText(AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            floatHeaderViewTitle.setText(AppController.getSpUserInfo().getString("sp_user_Puc_Name", ""));
            floatHeaderViewSubTitle.setText(AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            txt_applicantName.setText(AppController.getSpUserInfo().getString("sp_user_Puc_Appl_Name", ""));
            txt_applicantNo.setText(AppController.getSpUserInfo().getString("sp_user_Puc_Appl_No", ""));
            txt_fatherName.setText(AppController.getSpUserInfo().getString("sp_user_Puc_FName", ""));
            txt_mobileNo.setText(AppController.getSpUserInfo().getString("User_Puc_Mobile", ""));
            txt_phoneNo.setText(AppController.getSpUserInfo().getString("User_Puc_Phone", ""));
            txt_email.setText(AppController.getSpUserInfo().getString("User_Puc_Email", ""));
            // Joins three trimmed address lines with single spaces. For example, "12 Main St", ""
            // and "" give "12 Main St" followed by two trailing spaces, since empty parts still
            // add their separator.
            txt_address.setText(AppController.getSpUserInfo().getString("sp_user_Puc_Address", "").trim() + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "").trim() + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "").trim());
            txt_city.setText(AppController.getSpUserInfo().getString("User_Puc_City", ""));
            txt_district.setText(AppController.getSpUserInfo().getString("User_Puc_District", ""));
            txt_state.setText(AppController.getSpUserInfo().getString("User_Puc_State_Name", ""));
            txt_postCode.setText(AppController.getSpUserInfo().getString("User_Puc_PinCode", ""));
            txt_panNo.setText(AppController.getSpUserInfo().getString("User_Puc_PANNo", ""));
            txt_bankName.setText(AppController.getSpUserInfo().getString("User_Puc_BankName", ""));
            txt_bankAccountNo.setText(AppController.getSpUserInfo().getString("User_Puc_BankNo", ""));
            txt_tinNo.setText(AppController.getSpUserInfo().getString("User_Puc_TINNo", ""));
            txt_gstNo.setText(AppController.getSpUserInfo().getString("User_Puc_GSTNo", ""));
            txt_distNo.setText(AppController.getSpUserInfo().getString("User_Puc_DistNo", ""));
            txt_distName.setText(AppController.getSpUserInfo().getString("User_Puc_DistName", ""));
            // Formats as name followed by the code in parentheses. For example, "X" and "7" give
            // "X (7)", and two missing keys give " ()".
            txt_royaltyAchiever.setText(AppController.getSpUserInfo().getString("User_Puc_RoyaltyName", "") + " (" + AppController.getSpUserInfo().getString("User_Puc_RoyaltyCode", "") + ")");
            txt_technicalAchiever.setText(AppController.getSpUserInfo().getString("User_Puc_TechnicalName", "") + " (" + AppController.getSpUserInfo().getString("User_Puc_TechnicalCode", "") + ")");
            txt_totalArea.setText(AppController.getSpUserInfo().getString("User_Puc_TotalArea", ""));
            txt_constructedArea.setText(AppController.getSpUserInfo().getString("User_Puc_ConstructedArea", ""));
            // Set Profile Picture Toolbar Header View
            if (!AppController.getSpUserInfo().getString("User_Puc_ProfilePhoto", "").equals(""))
                AppUtils.loadProfileImage(AppController.getSpUserInfo().getString("User_Puc_ProfilePhoto", ""), toolbarHeaderViewProfilePic);
            // Set Profile Picture Float Header View
            if (!AppController.getSpUserInfo().getString("User_Puc_ProfilePhoto", "").equals(""))
                AppUtils.loadProfileImage(AppController.getSpUserInfo().getString("User_Puc_ProfilePhoto", ""), floatHeaderViewProfilePic);

        } catch (Exception e) {
            // Besides the report, the user sees an alert snackbar on coordinatorLayout. That needs
            // coordinatorLayout to have been bound in onCreate.
            AppUtils.sendExceptionMail(this, e, "MyProfile_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        try {
            //Restart Load My Profile Details from SharedPreference
            setProfileDetails();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "MyProfile_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*Dispose all loads*/
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(MyProfile_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "MyProfile_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    // Back Button Working
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(MyProfile_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "MyProfile_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }
}
