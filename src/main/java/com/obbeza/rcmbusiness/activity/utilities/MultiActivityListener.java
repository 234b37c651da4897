/*
 * Routes callbacks from three library interfaces to several different activities, holding only the
 * activity and a selector number. Picking an item in the photo bottom sheet starts a camera
 * capture or a gallery pick on the upload screen. A web service success response is parsed with
 * Gson and handled either as a registered-buyer lookup for the sale bill screen or as a purchase
 * tax report detail list, depending on the selector. A swipe-to-refresh gesture reloads the stock
 * block view or shows its empty state when offline. Each callback casts the stored activity to the
 * one type it serves, so an instance must only be registered on the interface that matches its
 * activity.
 */
package com.obbeza.rcmbusiness.activity.utilities;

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
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseRegTaxReportDetails_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillRegBuyerTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.StockBlockView_Activity;
import com.obbeza.rcmbusiness.pojo.DistributorResult;
import com.obbeza.rcmbusiness.pojo.PurchaseRegTaxReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.io.File;

/**
 * Shared callback for several activities; the API response handler picks its target by classId.
 */
public final class MultiActivityListener implements WebService.APIResponseListener, SwipeRefreshLayout.OnRefreshListener,
        BottomSheetItemClickListener {
    /**
     * Selects the response handling: 1 means the tax report detail screen, and every other value,
     * 0 included, means the sale bill buyer lookup.
     */
    public final int classId;
    /**
     * Kept as Object and cast in each callback; the cast runs outside the try blocks, so a
     * mismatched activity throws ClassCastException to the caller.
     */
    public final Object target;

    public MultiActivityListener(BaseActivity activity, int classId) {
        this.classId = classId;
        this.target = activity;
    }

    @Override
    public void onBottomSheetItemClick(MenuItem item) {
        // Expects the upload screen; its cameraImagePath, TAG and sheet fields are read and
        // written directly below.
        UploadMeeting_Activity1 activity = (UploadMeeting_Activity1) target;
        try {
            // Items are told apart by comparing the item title with the string resources, so a
            // title that matches neither does nothing and leaves the sheet open.
            if (item.getTitle().equals(activity.getResources().getString(R.string.txt_camera))) {
                if (AppUtils.checkAppVersion()) {
                    // Only the camera permission is checked here; if it is missing, the full
                    // permission set from AppUtils is requested with request code 17 and no
                    // capture starts.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, AppUtils.getRequiredPermission(), 17);
                    } else {
                        File outputMediaFile = AppUtils.getOutputMediaFile(activity, 1, activity.TAG);
                        // Both the file and its content URI must exist; a null from either means
                        // the storage directory could not be prepared, which shows the directory
                        // error instead.
                        if (outputMediaFile != null && AppUtils.getOutputMediaFileUri(activity, outputMediaFile) != null) {
                            // Stored before launching because, with an output URI supplied, the
                            // camera writes the image to that file and does not report the path
                            // back in its result.
                            activity.cameraImagePath = outputMediaFile.getPath();
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            // The URI flags allow the camera app to write into the app's content
                            // URI; "output" is the key the standard capture action reads for the
                            // target location.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                            intent.putExtra("output", AppUtils.getOutputMediaFileUri(activity, outputMediaFile));
                            // Request code 5 marks the result as a camera capture when it returns
                            // to the activity.
                            activity.startActivityForResult(intent, 5);
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        } else {
                            AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_directorycreate_exception));
                        }
                    }
                } else {
                    // Same capture steps as above, taken without any permission check when the
                    // version check returns false.
                    File outputMediaFile = AppUtils.getOutputMediaFile(activity, 1, activity.TAG);
                    if (outputMediaFile != null && AppUtils.getOutputMediaFileUri(activity, outputMediaFile) != null) {
                        activity.cameraImagePath = outputMediaFile.getPath();
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        intent.putExtra("output", AppUtils.getOutputMediaFileUri(activity, outputMediaFile));
                        activity.startActivityForResult(intent, 5);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } else {
                        AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_directorycreate_exception));
                    }
                }
                // Dismissed on every camera path, including after a permission request or error
                // alert, so the user reopens the sheet to try again.
                activity.sheet.dismiss();
            } else if (item.getTitle().equals(activity.getResources().getString(R.string.txt_gallery))) {
                if (AppUtils.checkAppVersion()) {
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, AppUtils.getRequiredPermission(), 17);
                    } else {
                        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        // Request code 1 marks the result as a gallery pick when it returns to the
                        // activity.
                        activity.startActivityForResult(intent, 1);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                } else {
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    activity.startActivityForResult(intent, 1);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                activity.sheet.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in either branch ends in a generic alert on the upload screen.
            AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void getSuccessAPIResponse(String response) {
        switch (classId){
            // The default label comes first in the switch, so this block must end with the return
            // below to avoid running the tax report case as well.
            default:
                final SaleBillRegBuyerTrans_Activity activity = (SaleBillRegBuyerTrans_Activity) target;
                try {
                    // The progress dialog is closed before parsing so it disappears even when the
                    // response cannot be read.
                    AppUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    // A response without a data object makes distributor null and the next call
                    // throws, which the outer catch reports.
                    DistributorResult distributorResult = gson.fromJson(response, DistributorResult.class);
                    DistributorResult.Data distributor = distributorResult.getData();
                    // A distributor number of 0 is treated as no match: nothing is shown, the form
                    // stays editable and no message appears.
                    if (distributor.getDistno() != 0) {
                        // These layouts are static on the activity class, so they are reached
                        // through the class rather than the instance.
                        SaleBillRegBuyerTrans_Activity.layout_billInfo.setVisibility(View.VISIBLE);
                        SaleBillRegBuyerTrans_Activity.layout_productInfo.setVisibility(View.VISIBLE);

                        activity.registeredBuyerDistNo = distributor.getDistno() + "";
                        activity.registeredBuyerMobileNo = activity.et_regBuyerMobNo.getText().toString().trim();
                        activity.BillDate = distributor.getDate();
                        activity.PANNO = distributor.getPanno();
                        // If getGstNo() gives null, concatenation yields the text "null", which
                        // fails the pattern check below and is cleared to empty.
                        activity.registeredBuyerGSTNo = distributor.getGstNo() + "";
                        activity.GstType = distributor.getGstType() + "";

                        // Keeps the number only if it matches: a two-digit code 01 to 37, then
                        // five letters, four digits, one letter, a letter or non-zero digit, Z or
                        // z, and a letter or digit; "27ABCDE1234F1Z5" passes, while
                        // "38ABCDE1234F1Z5" is cleared.
                        if (!activity.registeredBuyerGSTNo.isEmpty() && !activity.registeredBuyerGSTNo.matches("^([0][1-9]|[1-2][0-9]|[3][0-7])([a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}[1-9a-zA-Z]{1}[zZ]{1}[0-9a-zA-Z]{1})+$")) {
                            activity.registeredBuyerGSTNo = "";
                        }
                        // Only an exact uppercase "Y" shows the field; null, the text "null",
                        // lowercase "y" and any other value hide it.
                        if (distributor.getGSTYes() != null &&
                                !distributor.getGSTYes().equalsIgnoreCase("null") &&
                                distributor.getGSTYes().equals("Y")) {
                            activity.et_GstNo.setText(activity.registeredBuyerGSTNo + "");
                            activity.et_GstNo.setVisibility(View.VISIBLE);
                        } else {
                            activity.et_GstNo.setVisibility(View.GONE);
                        }
                        activity.et_distriName.setText(distributor.getDistName() + "");
                        activity.et_billDate.setText(activity.BillDate + "");
                        // Locking the mobile number and submit button keeps the found buyer fixed
                        // on this form once the bill and product sections are shown.
                        activity.et_regBuyerMobNo.setEnabled(false);
                        activity.btn_submit.setEnabled(false);
                        try{
                            // The stock is requested and shown by the screen's own stock request.
                            activity.executeToGetDistributorStockRequest();
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(activity, e, "SaleBillRegBuyerTrans_Activity");
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                        }
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "SaleBillRegBuyerTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }
                // Without this return, execution would fall through into case 1 and cast the same
                // activity to the tax report screen.
                return;
            case 1:
                PurchaseRegTaxReportDetails_Activity taxDetailsActivity = (PurchaseRegTaxReportDetails_Activity) this.target;
                try {
                    // The static list is emptied first so entries from an earlier response never
                    // remain shown with a new one.
                    if (PurchaseRegTaxReportDetails_Activity.billDetailList != null) {
                        PurchaseRegTaxReportDetails_Activity.billDetailList.clear();
                    }
                    AppUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    PurchaseRegTaxReportResult result = gson.fromJson(response, PurchaseRegTaxReportResult.class);
                    PurchaseRegTaxReportResult.Data data = result.getData();
                        // An empty or missing detail list keeps the cleared list, or null if it
                        // was never set, and the view is still refreshed below.
                        if (data.getDetail() != null && data.getDetail().size() > 0) {
                            PurchaseRegTaxReportDetails_Activity.billDetailList = data.getDetail();
                        }
                    // Called for both empty and filled results, so the screen always redraws after
                    // a response.
                    taxDetailsActivity.showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(taxDetailsActivity, e, "PurchaseRegTaxReportDetails_Activity");
                    AppUtils.showAlertSnakeMessage(taxDetailsActivity.coordinatorLayout, taxDetailsActivity.getResources().getString(R.string.txt_exception));
                }
        }
    }

    @Override
    public void onRefresh() {
        // Expects the stock block screen; its swipeView, coordinatorLayout and TAG are used
        // directly.
        StockBlockView_Activity activity = (StockBlockView_Activity)target;

        try {
            // The spinner is stopped immediately, before any reload, so the gesture indicator
            // never waits on the network.
            activity.swipeView.setRefreshing(false);
            if(AppUtils.isNetworkAvailable(activity)) {
                activity.executeToGetStockBlockView();
            }else{
                // Offline, the screen shows its empty state and a network alert instead of making
                // a request.
                activity.showNoData();
                AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            // Failures are only mailed through AppUtils; no message is shown to the user here.
            AppUtils.sendExceptionMail(activity, e, activity.TAG);
        }
    }
}
