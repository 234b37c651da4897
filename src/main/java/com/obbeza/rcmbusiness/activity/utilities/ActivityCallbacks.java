/*
 * Routes three kinds of callbacks (bottom-sheet item clicks, swipe-to-refresh and successful web
 * service responses) to one of several screens, chosen by an integer classId fixed at
 * construction. Each callback switches on classId, casts the stored activity to the matching
 * screen type and works directly on that screen's fields and methods. Item clicks start a camera
 * capture or a gallery pick, refreshes re-run the screen's report request when the network is up,
 * and success responses save verifier data or fill the commission lists. The caller must pair each
 * classId with the matching activity, because every cast happens before its try block and a
 * mismatch throws ClassCastException out of the callback.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.LoginRoyaltyTechnicalVerifier_Activity;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookSummaryReportDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.DeliveredOrderDetail_Activity;
import com.obbeza.rcmbusiness.activity.reports.OrderCommisionReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesAdminViewReport_Activity;
import com.obbeza.rcmbusiness.pojo.OrderCommisionDetailReportResult;
import com.obbeza.rcmbusiness.pojo.OrderCommisionReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.io.File;
import java.util.Objects;

/**
 * One instance serves as listener for all three interfaces, so the same classId must make sense to
 * whichever callback the screen registers it for; an id a callback does not list falls to that
 * callback's default screen.
 */
public final class ActivityCallbacks implements WebService.APIResponseListener, SwipeRefreshLayout.OnRefreshListener,
        BottomSheetItemClickListener {
    /**
     * Held as Object and cast anew in each callback; the constructor only accepts a BaseActivity,
     * so every cast starts from an activity.
     */
    private final Object target;
    /**
     * Selects the screen type: 0 (or any other value) for item clicks, 2 and 3 (or the default)
     * for refreshes, 1 (or the default) for API success.
     */
    private final int classId;

    public ActivityCallbacks(BaseActivity activity, int classId) {
        this.target = activity;
        this.classId = classId;
    }

    /**
     * The clicked item is matched by its title text, not by its id, so the titles set on the sheet
     * must equal the txt_camera and txt_gallery strings exactly.
     */
    @Override public void onBottomSheetItemClick(MenuItem item) {
        // Case 0 is the profile screen; any other classId is treated as the meeting hall FAQ
        // editor.
        switch (classId){
            case 0:
                // The cast sits outside the try, so a wrong target type is not caught by the alert
                // handler below.
                final UpdateProfile_Activity activity = (UpdateProfile_Activity) target;
                try {
                    // A title matching neither string skips both branches, and the sheet stays
                    // open because neither dismiss call runs.
                    if (item.getTitle().equals(activity.getResources().getString(R.string.txt_camera))) {
                        // Set before any permission or intent work, so the profile screen records
                        // the chosen source even when the flow stops at the permission request.
                        activity.isFromCamera = true;
                        // When checkAppVersion() returns false, the permission check is skipped
                        // and the capture path below runs directly.
                        if (AppUtils.checkAppVersion()) {
                            // The permissions are requested when camera is denied. Otherwise the
                            // code goes straight to the capture path.
                            if (ContextCompat.checkSelfPermission(activity,
                                    CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                // Request code 17 is what the activity receives in its permission
                                // result callback; no capture starts here, and the sheet is still
                                // dismissed below.
                                ActivityCompat.requestPermissions(
                                        activity, Objects.requireNonNull(AppUtils.getRequiredPermission()),
                                        17);
                            } else {
                                // The returned File is the target image, not a folder despite the
                                // variable name; a null result or a null content Uri both lead to
                                // the directory-creation alert instead of a capture.
                                File imgDir = AppUtils.getOutputMediaFile(activity, 1, activity.TAG);
                                if (imgDir != null && AppUtils.getOutputMediaFileUri(activity, imgDir) != null) {
                                    // The path is stored before the camera starts so the activity
                                    // can read the full-size image from that file once the capture
                                    // returns.
                                    activity.cameraImagePath = imgDir.getPath();
                                    Intent cameraIntent =
                                            new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                                    cameraIntent
                                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                    // The Uri is built a second time for the extra; the camera app
                                    // writes the photo to it rather than returning the image in
                                    // the result intent.
                                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                            AppUtils.getOutputMediaFileUri(activity, imgDir));
                                    // Request code 1 marks a camera result, as opposed to code 0
                                    // for the gallery pick, when the result comes back to the
                                    // activity.
                                    activity.startActivityForResult(cameraIntent, 1);
                                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                } else
                                    AppUtils.alertDialog(activity,
                                            activity.getResources().getString(R.string.txt_directorycreate_exception));

                            }
                        } else {
                            // Same capture steps as the permitted branch above, without any
                            // permission check.
                            File imgDir = AppUtils.getOutputMediaFile(activity, 1, activity.TAG);
                            if (imgDir != null && AppUtils.getOutputMediaFileUri(activity, imgDir) != null) {
                                activity.cameraImagePath = imgDir.getPath();
                                Intent cameraIntent =
                                        new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                                cameraIntent
                                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        AppUtils.getOutputMediaFileUri(activity, imgDir));
                                activity.startActivityForResult(cameraIntent, 1);
                                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                            } else
                                AppUtils.alertDialog(activity,
                                        activity.getResources().getString(R.string.txt_directorycreate_exception));



                        }
                        // Runs after every camera branch, including the permission request and the
                        // directory alert, so the sheet closes in each case.
                        activity.sheet.dismiss();
                    } else if (item.getTitle().equals(activity.getResources().getString(R.string.txt_gallery))) {
                        // The flag is cleared so a later result is handled as a gallery pick
                        // rather than a camera file.
                        activity.isFromCamera = false;
                        if (AppUtils.checkAppVersion()) {
                            // Permissions are requested only when camera, write and read are all
                            // not granted; if any one of the three is granted, the picker opens at
                            // once.
                            if (ContextCompat.checkSelfPermission(activity,
                                    CAMERA) != PackageManager.PERMISSION_GRANTED
                                    && ContextCompat.checkSelfPermission(activity,
                                    WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                    && ContextCompat.checkSelfPermission(activity,
                                    READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(
                                        activity, Objects.requireNonNull(AppUtils.getRequiredPermission()),
                                        17);
                            } else {
                                // ACTION_PICK on the external images collection opens a picker
                                // whose chosen image comes back as a content Uri in the result
                                // data.
                                Intent intent = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                // The flags are the same ones used for the camera intent.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                // Request code 0 identifies the gallery result, distinct from the
                                // camera's 1.
                                activity.startActivityForResult(
                                        intent, 0);
                                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                            }
                        } else {
                            // Skips the permission check and opens the picker directly when
                            // checkAppVersion() is false.
                            Intent intent =
                                    new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                            activity.startActivityForResult(intent, 0);
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                        // Closes the sheet for every gallery branch, including the one that only
                        // requests permissions.
                        activity.sheet.dismiss();

                    }
                } catch (Exception e) {
                    // Failures here are printed, the sheet is dismissed and an alert is shown.
                    e.printStackTrace();
                    activity.sheet.dismiss();
                    AppUtils.alertDialog(activity,
                            activity.getResources().getString(R.string.txt_exception));

                }
                break;
            default:
                // Reached for every classId other than 0; the steps mirror the profile flow with
                // one difference: no isFromCamera flag is set here, because this screen has no
                // such field in use.
                final MeetingHallFaqEdit_Activity faqEditActivity = (MeetingHallFaqEdit_Activity) target;
                try {
                    // Title matching and the version check work as in the profile branch, against
                    // the same string resources.
                    if (item.getTitle().equals(faqEditActivity.getResources().getString(R.string.txt_camera))) {
                        if (AppUtils.checkAppVersion()) {
                            if (ContextCompat.checkSelfPermission(faqEditActivity,
                                    CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(
                                        faqEditActivity, Objects.requireNonNull(AppUtils.getRequiredPermission()),
                                        17);
                            } else {
                                // A null file or Uri shows the directory-creation alert; otherwise
                                // the path is kept on the FAQ screen before the camera starts.
                                File imgDir = AppUtils.getOutputMediaFile(faqEditActivity, 1, faqEditActivity.TAG);
                                if (imgDir != null && AppUtils.getOutputMediaFileUri(faqEditActivity, imgDir) != null) {
                                    faqEditActivity.cameraImagePath = imgDir.getPath();
                                    Intent cameraIntent =
                                            new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                                    cameraIntent
                                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                            AppUtils.getOutputMediaFileUri(faqEditActivity, imgDir));
                                    // Camera results arrive with request code 1 on this screen as
                                    // well.
                                    faqEditActivity.startActivityForResult(cameraIntent, 1);
                                    faqEditActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                } else
                                    AppUtils.alertDialog(faqEditActivity,
                                            faqEditActivity.getResources().getString(R.string.txt_directorycreate_exception));

                            }
                        } else {
                            File imgDir = AppUtils.getOutputMediaFile(faqEditActivity, 1, faqEditActivity.TAG);
                            if (imgDir != null && AppUtils.getOutputMediaFileUri(faqEditActivity, imgDir) != null) {
                                faqEditActivity.cameraImagePath = imgDir.getPath();
                                Intent cameraIntent =
                                        new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                                cameraIntent
                                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        AppUtils.getOutputMediaFileUri(faqEditActivity, imgDir));
                                faqEditActivity.startActivityForResult(cameraIntent, 1);
                                faqEditActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                            } else
                                AppUtils.alertDialog(faqEditActivity,
                                        faqEditActivity.getResources().getString(R.string.txt_directorycreate_exception));



                        }
                        // Dismissed after every camera branch here, as in the profile flow.
                        faqEditActivity.sheet.dismiss();
                    } else if (item.getTitle().equals(faqEditActivity.getResources().getString(R.string.txt_gallery))) {
                        if (AppUtils.checkAppVersion()) {
                            // As above, the request is made only when all three permissions are
                            // missing.
                            if (ContextCompat.checkSelfPermission(faqEditActivity,
                                    CAMERA) != PackageManager.PERMISSION_GRANTED
                                    && ContextCompat.checkSelfPermission(faqEditActivity,
                                    WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                    && ContextCompat.checkSelfPermission(faqEditActivity,
                                    READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(
                                        faqEditActivity, Objects.requireNonNull(AppUtils.getRequiredPermission()),
                                        17);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                // Gallery results arrive with request code 0.
                                faqEditActivity.startActivityForResult(
                                        intent, 0);
                                faqEditActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                            }
                        } else {
                            Intent intent =
                                    new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                            faqEditActivity.startActivityForResult(intent, 0);
                            faqEditActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                        faqEditActivity.sheet.dismiss();

                    }
                } catch (Exception e) {
                    // A null title, a null permission array from requireNonNull or any intent
                    // failure ends here: the sheet closes and the generic exception alert is
                    // shown.
                    e.printStackTrace();
                    faqEditActivity.sheet.dismiss();
                    AppUtils.alertDialog(faqEditActivity,
                            faqEditActivity.getResources().getString(R.string.txt_exception));

                }

                break;
        }
    }

    /**
     * Each case stops the spinner first and then, when online, starts that screen's network
     * request; errors are mailed via sendExceptionMail and no alert is shown to the user.
     */
    @Override public void onRefresh() {
        // 2 is the cash book summary details screen, 3 the delivered order detail screen, and any
        // other value the sales admin report.
        switch (classId){
            case 2:
                final AccountsCashBookSummaryReportDetails_Activity cashBookActivity = (AccountsCashBookSummaryReportDetails_Activity) target;
                try {
                    // The spinner is turned off before the request is sent, so the screen shows no
                    // refresh indicator while the request is pending.
                    cashBookActivity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(cashBookActivity)) {
                            // The cash book screen reloads by calling its
                            // executeToGetSalesAdminViewReportDetailsRequest method.
                            cashBookActivity.executeToGetSalesAdminViewReportDetailsRequest();
                    } else {
                        // Offline, no request is made and a network alert is shown in the screen's
                        // coordinator layout.
                        AppUtils.showAlertSnakeMessage(cashBookActivity.coordinatorLayout,
                                cashBookActivity.getResources().getString(R.string.txt_networkAlert));

                    }

                } catch (Exception e) {
                    AppUtils.sendExceptionMail(cashBookActivity, e, cashBookActivity.TAG);
                }
                break;
            case 3:
                // Same steps as the cash book case, reloading the online order sales transactions.
                final DeliveredOrderDetail_Activity deliveredOrderActivity = (DeliveredOrderDetail_Activity) target;
                try {
                    deliveredOrderActivity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(deliveredOrderActivity)) {
                        deliveredOrderActivity.executeToGetOnlineOrderSalesTransactionRequest();
                    } else {
                        // This screen passes null instead of a layout to the alert helper.
                        AppUtils.showAlertSnakeMessage(null,
                                deliveredOrderActivity.getResources().getString(R.string.txt_networkAlert));

                    }

                } catch (Exception e) {
                    AppUtils.sendExceptionMail(deliveredOrderActivity, e, deliveredOrderActivity.TAG);
                }
                break;
            default:
                // Reached for classId 0, 1 and any value other than 2 or 3.
                final SalesAdminViewReport_Activity activity = (SalesAdminViewReport_Activity) target;
                try {
                    activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // Both the visible date fields and the stored selected dates must be
                        // non-empty; for example a picked start date with an empty end field shows
                        // the date-range error instead of a request. A null selected date throws
                        // and is mailed below.
                        if (activity.et_selectStartDate.getText().toString().length() > 0
                                && activity.selectedStartDate.length() > 0
                                && activity.et_selectEndDate.getText().toString().length() > 0
                                && activity.selectedEndDate.length() > 0) {
                            activity.executeToGetSalesAdminViewReportRequest();
                        } else
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                    activity.getResources().getString(R.string.txt_error_daterange));
                    } else {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_networkAlert));

                    }

                } catch (Exception e) {
                    // The report tag is passed as a literal string rather than the activity's TAG
                    // field.
                    AppUtils.sendExceptionMail(activity, e, "SalesAdminViewReport_Activity");
                }
                break;
        }
    }

    /**
     * The response body is parsed only for the commission report; the verifier case relies on the
     * call having succeeded and reads its values from the screen.
     */
    @Override public void getSuccessAPIResponse(String response) {
        switch (classId){
            // 1 is the royalty technical verifier login; any other value is the order commission
            // report.
            case 1:
                final LoginRoyaltyTechnicalVerifier_Activity activity = (LoginRoyaltyTechnicalVerifier_Activity) target;
                try {
                    // The progress dialog is closed first so it never stays up, whatever the
                    // parsing outcome.
                    AppUtils.dismissProgressDialog();
                    // The code comes from the edit field, where requireNonNull throws if getText()
                    // is null, and the name from the label; the empty-string prefix turns both
                    // into plain strings. commit() writes synchronously, so the "Y" flag is stored
                    // before showRoyaltyView runs.
                    AppController.getSpUserInfo().edit()
                            .putString("User_Puc_RoyaltyCode", "" + Objects.requireNonNull(activity.et_royaltyId.getText()))
                            .putString("User_Puc_RoyaltyName", "" + activity.txt_royaltyName.getText().toString())
                            .putString("User_Puc_IsRoyaltyMobileVarify", "Y").commit();
                    activity.showRoyaltyView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    // A failure is mailed and shown as a generic exception alert in the screen's
                    // layout.
                    AppUtils.sendExceptionMail(activity, e, "LoginRoyaltyTechnicalVerifier_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }
                break;

            default:
                // The same JSON body feeds both a summary and a detail model, so one response
                // fills both lists.
                final OrderCommisionReport_Activity commisionReportActivity = (OrderCommisionReport_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    // A null getData() here or below throws, and the catch shows the exception
                    // alert.
                    OrderCommisionReportResult socommSummaryServiceVO = new Gson().fromJson(response, OrderCommisionReportResult.class);
                    OrderCommisionReportResult.Data commSummaryDataResult = socommSummaryServiceVO.getData();

                    OrderCommisionDetailReportResult socommDetailServiceVO = new Gson().fromJson(response, OrderCommisionDetailReportResult.class);
                    OrderCommisionDetailReportResult.Data commDetailDataResult = socommDetailServiceVO.getData();


                    // clear() empties the list object already held, so anything else holding that
                    // list also sees it empty; null lists are left alone.
                    if (commisionReportActivity.commisionList != null)
                        commisionReportActivity.commisionList.clear();

                    // Replaced only when the response has rows; an empty or missing list leaves
                    // the cleared list and the total label as they were.
                    if (commSummaryDataResult.getCommision() != null && commSummaryDataResult.getCommision().size() > 0) {
                        commisionReportActivity.commisionList = commSummaryDataResult.getCommision();

                        commisionReportActivity.txttotal.setVisibility(View.VISIBLE);
                        // The label reads "Total Amount:" followed by the sum from getTotalAmount;
                        // for example rows worth 100 and 50 would show "Total Amount:150" if that
                        // helper simply adds them.
                        commisionReportActivity.txttotal.setText("Total Amount:" + OrderCommisionReport_Activity.getTotalAmount(commisionReportActivity.commisionList));
                    }

                    // The detail list is a static field of the report activity, so it is shared by
                    // every instance of that screen and clearing it affects all of them.
                    if (OrderCommisionReport_Activity.commisiondetailList != null)
                        OrderCommisionReport_Activity.commisiondetailList.clear();

                    // As with the summary, an empty detail result leaves the old static list
                    // cleared rather than replaced.
                    if (commDetailDataResult.getCommision() != null && commDetailDataResult.getCommision().size() > 0) {
                        OrderCommisionReport_Activity.commisiondetailList = commDetailDataResult.getCommision();
                    }

                    // Both views are refreshed every time, even when neither list was replaced.
                    commisionReportActivity.showListView();
                    commisionReportActivity.showListViewDetail();
                } catch (Exception e) {
                    // Dismissal is repeated in case the failure happened before or during the
                    // first call.
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(commisionReportActivity, e, commisionReportActivity.TAG);
                    AppUtils.showAlertSnakeMessage(commisionReportActivity.coordinatorLayout, commisionReportActivity.getResources().getString(R.string.txt_exception));
                }
                break;
        }
    }
}
