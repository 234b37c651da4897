/*
 * Runs a login-time checklist of three stored profile items: a royalty code confirmed by OTP, a
 * technical code confirmed by OTP, and a total and constructed area. Each item is shown as pending
 * or done from values in AppController's user preferences. onCreate binds the views, resets the
 * detail panels with clearAll, then calls showRoyaltyView, showTechnicalView and showPucAreaView;
 * each done branch calls moveToHome, which opens HomeDashBoard_Activity only when all three items
 * are complete. Button handlers build a JSONObject with one of the create...Request builders, wrap
 * it with AppUtils.getEncryptRequest and send it through WebService.executeAPI to a callback
 * object that receives this activity and a number. Back, the toolbar home item and the optional
 * skip button all go to the dashboard and clear the task.
 */
package com.obbeza.rcmbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.utilities.ActivityCallbacks;
import com.obbeza.rcmbusiness.adapter.ActivityCallbackListener;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Screen state lives in the public view fields below plus the two OTP strings; everything else is
 * read fresh from AppController.getSpUserInfo() each time it is needed, so the preference values
 * decide which panels show.
 */
public class LoginRoyaltyTechnicalVerifier_Activity extends BaseActivity {

    /**
     * Root view for every snackbar raised through AppUtils.showAlertSnakeMessage, including those
     * in the catch blocks, so it must be bound before any handler can fail usefully.
     */
    public CoordinatorLayout coordinatorLayout;

    /**
     * For each of royalty and technical there is a pending panel and a done panel; the show...View
     * methods make exactly one of each pair visible.
     */
    public LinearLayout layout_royaltyUnVerified, layout_royaltyVerified, layout_technicalUnVerified, layout_technicalVerified;
    public AppCompatTextView txt_royaltyAchieverId, txt_royaltyAchieverName, txt_technicalAchieverId, txt_technicalAchieverName;

    /**
     * Pending and done panels for the area step, with the read-only texts filled when both areas
     * are already stored.
     */
    public LinearLayout layout_pucAreaUnVerified, layout_pucAreaVerified;
    public AppCompatTextView txt_totalArea, txt_constructedArea;
    public AppCompatButton btn_pucAreaSubmit;

    /**
     * Inputs whose text the request builders copy into the JSON payloads; the id fields are also
     * prefilled from stored codes.
     */
    public AppCompatEditText et_royaltyId, et_royaltyOTP;
    public AppCompatEditText et_technicalId, et_technicalOTP;
    public AppCompatEditText et_totalArea, et_constructedArea;

    /**
     * Sub-panels inside the pending views: the details panel shows a looked-up name, the OTP panel
     * holds the OTP input; clearAll hides all four.
     */
    public LinearLayout layout_royaltyDetails, layout_royaltyOTPDetails, layout_technicalDetails, layout_technicalOTPDetails;
    public AppCompatButton btn_royaltySubmit, btn_royaltyVerify;
    public AppCompatTextView txt_royaltyName, btn_royaltySendOTP;
    public AppCompatButton btn_technicalSubmit, btn_technicalVerify;
    public AppCompatTextView txt_technicalName, btn_technicalSendOTP;
    public AppCompatButton btn_skip;

    /**
     * Container of btn_skip; its visibility, not the button's, is what onCreate toggles from the
     * remaining-days preference.
     */
    public LinearLayout layout_skip;

    /**
     * Expected OTP codes for the two verify buttons; an entered OTP is compared to them ignoring
     * case. Both start empty, and an empty entry is rejected before this comparison, so while a
     * field is still empty any non-empty entry counts as invalid.
     */
    public String royaltyOTP = "", technicalOTP = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginroyalitytechnicalverifier_activity);
        try {
            // Resizing the window for the soft keyboard keeps the lower input fields and submit
            // buttons reachable while typing.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent("LoginRoyaltyTechnicalVerifier_Activity");
            // Assigning View id
            coordinatorLayout = findViewById(R.id.coordinatorLayout);

            // The layout ids use the spelling Achiver while the fields use Achiever; the R.id
            // names must stay as in the layout file.
            layout_royaltyUnVerified = findViewById(R.id.layout_royaltyUnVerified);
            layout_royaltyVerified = findViewById(R.id.layout_royaltyVerified);
            txt_royaltyAchieverId = findViewById(R.id.txt_royaltyAchiverId);
            txt_royaltyAchieverName = findViewById(R.id.txt_royaltyAchiverName);

            layout_technicalUnVerified = findViewById(R.id.layout_technicalUnVerified);
            layout_technicalVerified = findViewById(R.id.layout_technicalVerified);
            txt_technicalAchieverId = findViewById(R.id.txt_technicalAchiverId);
            txt_technicalAchieverName = findViewById(R.id.txt_technicalAchiverName);

            layout_pucAreaUnVerified = findViewById(R.id.layout_pucAreaUnVerified);
            layout_pucAreaVerified = findViewById(R.id.layout_pucAreaVerified);
            txt_totalArea = findViewById(R.id.txt_totalArea);
            txt_constructedArea = findViewById(R.id.txt_constructedArea);
            btn_pucAreaSubmit = findViewById(R.id.btn_pucAreaSubmit);

            // Assigning View id
            et_royaltyId = findViewById(R.id.et_royaltyId);
            et_royaltyOTP = findViewById(R.id.et_royaltyOTP);
            layout_royaltyDetails = findViewById(R.id.layout_royaltyDetails);
            layout_royaltyOTPDetails = findViewById(R.id.layout_royaltyOTPDetails);
            btn_royaltySubmit = findViewById(R.id.btn_royaltySubmit);
            btn_royaltyVerify = findViewById(R.id.btn_royaltyVerify);
            txt_royaltyName = findViewById(R.id.txt_royaltyName);
            btn_royaltySendOTP = findViewById(R.id.btn_royaltySendOTP);

            // Assigning View id
            et_technicalId = findViewById(R.id.et_technicalId);
            et_technicalOTP = findViewById(R.id.et_technicalOTP);
            layout_technicalDetails = findViewById(R.id.layout_technicalDetails);
            layout_technicalOTPDetails = findViewById(R.id.layout_technicalOTPDetails);
            btn_technicalSubmit = findViewById(R.id.btn_technicalSubmit);
            btn_technicalVerify = findViewById(R.id.btn_technicalVerify);
            txt_technicalName = findViewById(R.id.txt_technicalName);
            btn_technicalSendOTP = findViewById(R.id.btn_technicalSendOTP);

            // Assigning View id
            et_totalArea = findViewById(R.id.et_totalArea);
            et_constructedArea = findViewById(R.id.et_constructedArea);
            btn_skip = findViewById(R.id.btn_skip);
            // The skip container has the layout id btnlayout_skip, not layout_skip.
            layout_skip = findViewById(R.id.btnlayout_skip);

            // Panels are hidden and names cleared first so that showRoyaltyView and
            // showTechnicalView, run just after, are the only things that can reopen a details
            // panel from stored codes; running clearAll after them would wipe those restored
            // values.
            clearAll();

            // The preference is stored as text and parsed here, defaulting to "0". For "3" the
            // skip option shows; for "0" or "-2" it is hidden. A non-numeric value throws, the
            // outer catch reports it, and the view setup and listeners further down are not
            // reached.
            if (Integer.parseInt(AppController.getSpUserInfo().getString("User_Puc_DaysRemain", "0")) <= 0) {
                layout_skip.setVisibility(View.GONE);
            } else {
                layout_skip.setVisibility(View.VISIBLE);
            }

            // These three calls decide every panel from preferences; each one that finds its item
            // done calls moveToHome, which only navigates once all three items are done.
            showRoyaltyView();
            showTechnicalView();
            showPucAreaView();

            // Skip leaves for the dashboard without changing any stored verification state, so the
            // checks in this screen apply again next time it is opened.
            btn_skip.setOnClickListener(view -> {
                try {
                    Intent intent = new Intent(LoginRoyaltyTechnicalVerifier_Activity.this, HomeDashBoard_Activity.class);
                    // NEW_TASK together with CLEAR_TASK starts the dashboard in a fresh task,
                    // dropping this activity and anything beneath it from the back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // Royalty submit looks up the entered royalty id; the reply goes to an
            // ActivityCallbackListener tagged 1, not handled in this class.
            btn_royaltySubmit.setOnClickListener(view -> {
                try {
                    AppUtils.hideKeyboardOnDestroy(LoginRoyaltyTechnicalVerifier_Activity.this);
                    // Every network handler checks connectivity before showing the progress
                    // dialog, so no dialog is left open when the request is never sent.
                    if (AppUtils.isNetworkAvailable(LoginRoyaltyTechnicalVerifier_Activity.this)) {
                        AppUtils.showProgressDialog(LoginRoyaltyTechnicalVerifier_Activity.this);
                        WebService.executeAPI(LoginRoyaltyTechnicalVerifier_Activity.this, WebService.getWebServiceMethod().executeToGetDirectSellerName(createToGetRoyaltyDistributorRequest()), new ActivityCallbackListener(LoginRoyaltyTechnicalVerifier_Activity.this, 1));
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_no_connection));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // Asks the server to send an OTP for the royalty id currently in et_royaltyId; the
            // reply goes to a ResponseCallbacks object tagged 1.
            btn_royaltySendOTP.setOnClickListener(view -> {
                try {
                    AppUtils.hideKeyboardOnDestroy(LoginRoyaltyTechnicalVerifier_Activity.this);
                    if (AppUtils.isNetworkAvailable(LoginRoyaltyTechnicalVerifier_Activity.this)) {
                        AppUtils.showProgressDialog(LoginRoyaltyTechnicalVerifier_Activity.this);
                        WebService.executeAPI(LoginRoyaltyTechnicalVerifier_Activity.this, WebService.getWebServiceMethod().executeToSendDistributorOTP(createToSendRoyaltyDistributorOTPRequest()), new ResponseCallbacks(LoginRoyaltyTechnicalVerifier_Activity.this, 1));
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_no_connection));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // Royalty verify runs three checks in order: empty input, mismatch with royaltyOTP,
            // then connectivity. For example, an entry of "ab12" matches a stored "AB12" and the
            // verify request is sent; "ab13" shows the invalid-OTP message and nothing is sent.
            btn_royaltyVerify.setOnClickListener(view -> {
                try {
                    AppUtils.hideKeyboardOnDestroy(LoginRoyaltyTechnicalVerifier_Activity.this);
                    if (et_royaltyOTP.getText().toString().isEmpty()) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_plsEnterOTP));
                    } else if (!et_royaltyOTP.getText().toString().equalsIgnoreCase(royaltyOTP)) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_plsEnterValidOTP));
                    } else {
                        // The OTP match happens locally; the request only reports the royalty code
                        // as verified, with Roy_Varify set to "Y".
                        if (AppUtils.isNetworkAvailable(LoginRoyaltyTechnicalVerifier_Activity.this)) {
                            AppUtils.showProgressDialog(LoginRoyaltyTechnicalVerifier_Activity.this);
                            WebService.executeAPI(LoginRoyaltyTechnicalVerifier_Activity.this, WebService.getWebServiceMethod().executeToVerifyRoyaltyDistributorRequest(createToVerifyRoyaltyDistributorRequest()), new ActivityCallbacks(LoginRoyaltyTechnicalVerifier_Activity.this, 1));
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_no_connection));
                        }
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // Same lookup call as the royalty submit, but built from the technical id and answered
            // to a DetailResponseCallbacks object tagged 1.
            btn_technicalSubmit.setOnClickListener(view -> {
                try {
                    AppUtils.hideKeyboardOnDestroy(LoginRoyaltyTechnicalVerifier_Activity.this);
                    if (AppUtils.isNetworkAvailable(LoginRoyaltyTechnicalVerifier_Activity.this)) {
                        AppUtils.showProgressDialog(LoginRoyaltyTechnicalVerifier_Activity.this);
                        WebService.executeAPI(LoginRoyaltyTechnicalVerifier_Activity.this, WebService.getWebServiceMethod().executeToGetDirectSellerName(createToGetTechnicalDistributorRequest()), new DetailResponseCallbacks(LoginRoyaltyTechnicalVerifier_Activity.this, 1));
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_no_connection));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // The technical OTP request reuses the royalty endpoint with the technical id; its
            // callback object is tagged 2, unlike the royalty OTP handler's 1.
            btn_technicalSendOTP.setOnClickListener(view -> {
                try {
                    AppUtils.hideKeyboardOnDestroy(LoginRoyaltyTechnicalVerifier_Activity.this);
                    if (AppUtils.isNetworkAvailable(LoginRoyaltyTechnicalVerifier_Activity.this)) {
                        AppUtils.showProgressDialog(LoginRoyaltyTechnicalVerifier_Activity.this);
                        WebService.executeAPI(LoginRoyaltyTechnicalVerifier_Activity.this, WebService.getWebServiceMethod().executeToSendDistributorOTP(createToSendTechnicalDistributorOTPRequest()), new RefreshResponseCallbacks(LoginRoyaltyTechnicalVerifier_Activity.this, 2));
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_no_connection));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // Mirrors the royalty verify handler, checking et_technicalOTP against technicalOTP
            // ignoring case before any request is sent.
            btn_technicalVerify.setOnClickListener(view -> {
                try {
                    AppUtils.hideKeyboardOnDestroy(LoginRoyaltyTechnicalVerifier_Activity.this);
                    if (et_technicalOTP.getText().toString().isEmpty()) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_plsEnterOTP));
                    } else if (!et_technicalOTP.getText().toString().equalsIgnoreCase(technicalOTP)) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_plsEnterValidOTP));
                    } else {
                        if (AppUtils.isNetworkAvailable(LoginRoyaltyTechnicalVerifier_Activity.this)) {
                            AppUtils.showProgressDialog(LoginRoyaltyTechnicalVerifier_Activity.this);
                            // Sends the technical code as verified, with Tech_Varify set to "Y";
                            // the reply goes to a LookupResponseCallbacks object.
                            WebService.executeAPI(LoginRoyaltyTechnicalVerifier_Activity.this, WebService.getWebServiceMethod().executeToVerifyTechnicalDistributorRequest(createToVerifyTechnicalDistributorRequest()), new LookupResponseCallbacks(LoginRoyaltyTechnicalVerifier_Activity.this, 1));
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_no_connection));
                        }
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // Area submit sends both typed areas as they are; this handler does no check for empty
            // or numeric input.
            btn_pucAreaSubmit.setOnClickListener(view -> {
                try {
                    AppUtils.hideKeyboardOnDestroy(LoginRoyaltyTechnicalVerifier_Activity.this);
                    if (AppUtils.isNetworkAvailable(LoginRoyaltyTechnicalVerifier_Activity.this)) {
                        AppUtils.showProgressDialog(LoginRoyaltyTechnicalVerifier_Activity.this);
                        WebService.executeAPI(LoginRoyaltyTechnicalVerifier_Activity.this, WebService.getWebServiceMethod().executeToVerifyPucAreaDistributorRequest(createToVerifyPucAreaDistributorRequest()), new ReportListCallbacks(LoginRoyaltyTechnicalVerifier_Activity.this, 1));
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_no_connection));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

        } catch (Exception e) {
            // A failure anywhere in setup is mailed and shown once, and the remaining setup after
            // the failing line is skipped.
            AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Resets only the details and OTP sub-panels and the two looked-up names; the id inputs, OTP
     * inputs and done panels are left as they are.
     */
    public final void clearAll() {
        try {
            layout_royaltyDetails.setVisibility(View.GONE);
            txt_royaltyName.setText("");
            layout_royaltyOTPDetails.setVisibility(View.GONE);
            layout_technicalDetails.setVisibility(View.GONE);
            txt_technicalName.setText("");
            layout_technicalOTPDetails.setVisibility(View.GONE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The area step counts as done only when both stored areas are non-empty and not the literal
     * text "null", compared ignoring case.
     */
    public final void showPucAreaView() {
        try {
            // Example: TotalArea "120" and ConstructedArea "null" take the pending branch, which
            // prefills the inputs with "120" and "null"; "120" and "80" take the done branch.
            if (AppController.getSpUserInfo().getString("User_Puc_TotalArea", "").isEmpty() || AppController.getSpUserInfo().getString("User_Puc_TotalArea", "").equalsIgnoreCase("null")
            || AppController.getSpUserInfo().getString("User_Puc_ConstructedArea", "").isEmpty() || AppController.getSpUserInfo().getString("User_Puc_ConstructedArea", "").equalsIgnoreCase("null")) {
                layout_pucAreaUnVerified.setVisibility(View.VISIBLE);
                layout_pucAreaVerified.setVisibility(View.GONE);
                et_totalArea.setText(AppController.getSpUserInfo().getString("User_Puc_TotalArea", ""));
                et_constructedArea.setText(AppController.getSpUserInfo().getString("User_Puc_ConstructedArea", ""));
            } else {
                layout_pucAreaUnVerified.setVisibility(View.GONE);
                layout_pucAreaVerified.setVisibility(View.VISIBLE);
                txt_totalArea.setText(AppController.getSpUserInfo().getString("User_Puc_TotalArea", ""));
                txt_constructedArea.setText(AppController.getSpUserInfo().getString("User_Puc_ConstructedArea", ""));
                // Reaching this branch does not by itself navigate; moveToHome repeats the checks
                // for all three items.
                moveToHome();
            }
        } catch (Exception e) {
            // The progress dialog is dismissed here because this method may run while a request's
            // dialog is still showing.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Only the exact flag "N" (any case) means pending; an empty or missing flag falls into the
     * done branch and shows whatever code and name are stored.
     */
    public final void showRoyaltyView() {
        try {
            if (AppController.getSpUserInfo().getString("User_Puc_IsRoyaltyMobileVarify", "").equalsIgnoreCase("N")) {
                layout_royaltyUnVerified.setVisibility(View.VISIBLE);
                layout_royaltyVerified.setVisibility(View.GONE);
                // With a stored royalty code, the id input and name are restored and the details
                // panel opened, so the user can go on to the OTP step without looking the code up
                // again.
                if (!AppController.getSpUserInfo().getString("User_Puc_RoyaltyCode", "").isEmpty()) {
                    et_royaltyId.setText(AppController.getSpUserInfo().getString("User_Puc_RoyaltyCode", ""));
                    txt_royaltyName.setText(AppController.getSpUserInfo().getString("User_Puc_RoyaltyName", ""));
                    layout_royaltyDetails.setVisibility(View.VISIBLE);
                }
            } else {
                layout_royaltyUnVerified.setVisibility(View.GONE);
                layout_royaltyVerified.setVisibility(View.VISIBLE);
                txt_royaltyAchieverId.setText(AppController.getSpUserInfo().getString("User_Puc_RoyaltyCode", ""));
                txt_royaltyAchieverName.setText(AppController.getSpUserInfo().getString("User_Puc_RoyaltyName", ""));
                // The done panel is filled before moveToHome is asked whether all steps are
                // complete.
                moveToHome();
            }
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Same rules as showRoyaltyView, applied to the technical flag, code and name.
     */
    public final void showTechnicalView() {
        try {
            // As with royalty, only "N" (any case) selects the pending panels; any other value,
            // including an empty one, is treated as done.
            if (AppController.getSpUserInfo().getString("User_Puc_IsTechnicalMobileVarify", "").equalsIgnoreCase("N")) {
                layout_technicalUnVerified.setVisibility(View.VISIBLE);
                layout_technicalVerified.setVisibility(View.GONE);
                if (!AppController.getSpUserInfo().getString("User_Puc_TechnicalCode", "").isEmpty()) {
                    et_technicalId.setText(AppController.getSpUserInfo().getString("User_Puc_TechnicalCode", ""));
                    txt_technicalName.setText(AppController.getSpUserInfo().getString("User_Puc_TechnicalName", ""));
                    layout_technicalDetails.setVisibility(View.VISIBLE);
                }
            } else {
                layout_technicalUnVerified.setVisibility(View.GONE);
                layout_technicalVerified.setVisibility(View.VISIBLE);
                txt_technicalAchieverId.setText(AppController.getSpUserInfo().getString("User_Puc_TechnicalCode", ""));
                txt_technicalAchieverName.setText(AppController.getSpUserInfo().getString("User_Puc_TechnicalName", ""));
                // Filled done panels stay on screen if moveToHome finds another item still
                // pending.
                moveToHome();
            }
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Navigation depends only on stored preferences, not on the current screen state, so the done
     * branch of each show...View method can call this freely.
     */
    public final void moveToHome() {
        try {
            // All of these must hold: both verify flags equal "Y" (any case) and both areas are
            // non-empty and not "null". Note the contrast with the show methods: there only "N"
            // means pending, but here only "Y" counts, so an empty flag shows as done yet blocks
            // navigation.
            if (AppController.getSpUserInfo().getString("User_Puc_IsRoyaltyMobileVarify", "").equalsIgnoreCase("Y") && AppController.getSpUserInfo().getString("User_Puc_IsTechnicalMobileVarify", "").equalsIgnoreCase("Y")
            && !AppController.getSpUserInfo().getString("User_Puc_TotalArea", "").isEmpty() && !AppController.getSpUserInfo().getString("User_Puc_TotalArea", "").equalsIgnoreCase("null")
                    && !AppController.getSpUserInfo().getString("User_Puc_ConstructedArea", "").isEmpty() && !AppController.getSpUserInfo().getString("User_Puc_ConstructedArea", "").equalsIgnoreCase("null")) {
                Intent intent = new Intent(LoginRoyaltyTechnicalVerifier_Activity.this, HomeDashBoard_Activity.class);
                // The same flags as the skip button, so the dashboard becomes the only activity in
                // its task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // finish() removes this screen and the transition then fades between the two
                // activities.
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds the royalty lookup payload, putting the id text under the key distno.
     */
    public final HashMap<String, String> createToGetRoyaltyDistributorRequest() {
        JSONObject data = new JSONObject();
        try {
            Editable text = et_royaltyId.getText();
            // A null Editable throws here; the catch dismisses the dialog and reports it, and the
            // JSON is still wrapped and returned without the distno key.
            Objects.requireNonNull(text);
            // Concatenating with "" turns the Editable into a plain String copy of its current
            // text, for example "" plus 12345 typed gives "12345".
            data.put("distno", "" + text);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // Every builder returns the wrapped form from AppUtils.getEncryptRequest, never the raw
        // JSONObject.
        return AppUtils.getEncryptRequest(data);
    }

    /**
     * The OTP request uses the key distri_no, not the distno used by the lookup request.
     */
    public final HashMap<String, String> createToSendRoyaltyDistributorOTPRequest() {
        JSONObject data = new JSONObject();
        try {
            Editable text = et_royaltyId.getText();
            Objects.requireNonNull(text);
            data.put("distri_no", "" + text);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(data);
    }

    /**
     * The verify payload joins the logged-in user's stored code and id with the royalty id
     * currently typed, so editing the id after the OTP step changes which code is reported.
     */
    public final HashMap<String, String> createToVerifyRoyaltyDistributorRequest() {
        JSONObject data = new JSONObject();
        try {
            data.put("Puc_Code", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            Editable text = et_royaltyId.getText();
            Objects.requireNonNull(text);
            data.put("Royalty_Code", "" + text);
            data.put("Roy_Varify", "Y");
            // username comes from sp_user_Puc_Id, while Puc_Code comes from sp_user_Puc_Code; both
            // default to empty strings if absent.
            data.put("username", AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(data);
    }

    /**
     * Technical counterpart of the royalty lookup payload, reading et_technicalId under the same
     * distno key.
     */
    public final HashMap<String, String> createToGetTechnicalDistributorRequest() {
        JSONObject data = new JSONObject();
        try {
            Editable text = et_technicalId.getText();
            Objects.requireNonNull(text);
            data.put("distno", "" + text);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(data);
    }

    /**
     * Technical counterpart of the royalty OTP payload, with the id under distri_no.
     */
    public final HashMap<String, String> createToSendTechnicalDistributorOTPRequest() {
        JSONObject data = new JSONObject();
        try {
            Editable text = et_technicalId.getText();
            Objects.requireNonNull(text);
            data.put("distri_no", "" + text);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(data);
    }

    /**
     * Keys here are Tech_Code and Tech_Varify, the royalty request's Royalty_Code and Roy_Varify
     * renamed for the technical step.
     */
    public final HashMap<String, String> createToVerifyTechnicalDistributorRequest() {
        JSONObject data = new JSONObject();
        try {
            data.put("Puc_Code", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            Editable text = et_technicalId.getText();
            Objects.requireNonNull(text);
            data.put("Tech_Code", "" + text);
            data.put("Tech_Varify", "Y");
            data.put("username", AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(data);
    }

    /**
     * The area payload uses a lowercase puc_code key, unlike the Puc_Code key in the two verify
     * payloads.
     */
    public final HashMap<String, String> createToVerifyPucAreaDistributorRequest() {
        JSONObject data = new JSONObject();
        try {
            data.put("puc_code", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            Editable text = et_totalArea.getText();
            Objects.requireNonNull(text);
            // Both areas are sent as the raw typed text, so "120.5" or an empty string reach the
            // server unchanged.
            data.put("Total_Area", "" + text);
            Editable constructedText = et_constructedArea.getText();
            Objects.requireNonNull(constructedText);
            data.put("Const_Area", "" + constructedText);
            // If either Editable is null the catch runs and the later keys, including username,
            // are missing from the wrapped payload.
            data.put("username", AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(data);
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first; the keyboard and progress dialog are then cleared so
        // neither outlives the activity.
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(LoginRoyaltyTechnicalVerifier_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Back is sent to the dashboard rather than to whatever screen came before, since the intent
     * clears the whole task.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(LoginRoyaltyTechnicalVerifier_Activity.this, HomeDashBoard_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            // Returning true consumes the back key so the default back handling does not also run.
            return true;
        }
        // Any other key is left to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only the toolbar home item is handled; any other item goes straight to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                try {
                    AppUtils.hideKeyboardOnDestroy(LoginRoyaltyTechnicalVerifier_Activity.this);
                    Intent intent = new Intent(LoginRoyaltyTechnicalVerifier_Activity.this, HomeDashBoard_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(LoginRoyaltyTechnicalVerifier_Activity.this, e, "LoginRoyaltyTechnicalVerifier_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The superclass result is returned even after the home item has already navigated away.
        return super.onOptionsItemSelected(item);
    }
}
