/*
 * Routes callbacks from the web service, a SwipeRefreshLayout and a bottom sheet back to the
 * screen or adapter that created the listener. classId picks the branch, and owner is cast to the
 * type that branch expects. Most response branches dismiss the shared progress dialog, parse the
 * JSON string with Gson, empty the old list, store the new one in a static or instance field of
 * the owner, and then ask the owner to redraw or move on. Refresh branches stop the spinner and
 * run the owner's request again when the network is up. Bottom-sheet branches start the camera or
 * the gallery after a permission check. Because many lists live in static fields, any view reading
 * them sees the replacement at once.
 */
package com.obbeza.rcmbusiness.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.LoginRoyaltyTechnicalVerifier_Activity;
import com.obbeza.rcmbusiness.activity.master.MasterMenuAssign_Activity;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookSummaryReportDetailDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.GRNDeliveryViewReportDetail_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTCompositReports_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTReports_Activity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseReturnTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesViewReportDetail_Activity;
import com.obbeza.rcmbusiness.activity.reports.UnConfirmBalanceReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.GRNReceiveTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderOutforDelivery_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesBillTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PaymentEntryAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoEditTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.MeetingHallFaqEdit_Activity;
import com.obbeza.rcmbusiness.activity.utilities.NotificationsActivity;
import com.obbeza.rcmbusiness.activity.utilities.UpdatePucDetails_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UploadDocument_Activity;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DSDetailResult;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.pojo.DistributorResult;
import com.obbeza.rcmbusiness.pojo.FilterList;
import com.obbeza.rcmbusiness.pojo.GRNReceiveTransactionResult;
import com.obbeza.rcmbusiness.pojo.GSTCompositReportResult;
import com.obbeza.rcmbusiness.pojo.GSTPurchaseSummary;
import com.obbeza.rcmbusiness.pojo.MasterMenuResult;
import com.obbeza.rcmbusiness.pojo.NotificationsResult;
import com.obbeza.rcmbusiness.pojo.OTPResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionBillResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionResult;
import com.obbeza.rcmbusiness.pojo.OrderToHoURLResult;
import com.obbeza.rcmbusiness.pojo.PaymentEntryBankDetailsResult;
import com.obbeza.rcmbusiness.pojo.PucOrderDeportListResult;
import com.obbeza.rcmbusiness.pojo.PucReturnProductListResult;
import com.obbeza.rcmbusiness.pojo.SalesReturnBillDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.io.File;
import java.util.Objects;

// Shared callback; classId selects which screen the API response belongs to. From 12 on,
// classId - 12 picks the screen in getTargetSuccessAPIResponse and the UpdatePucDetails_Activity
// bottom sheet.
public final class ActivityCallbackListener implements WebService.APIResponseListener, SwipeRefreshLayout.OnRefreshListener, BottomSheetItemClickListener {
    /**
     * Set once at construction, so one instance always serves the same branch. A screen that needs
     * another branch has to build another listener.
     */
    private final int classId;
    /**
     * The adapter or activity each branch casts to and writes results into. It is typed as Object
     * so one listener class can serve every screen, and its real type is checked only by the cast
     * inside the branch that runs.
     */
    private final Object owner;

    /**
     * Nothing is checked here. A target that does not match classId fails only when the callback
     * arrives.
     */
    public ActivityCallbackListener(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    /**
     * Each branch casts owner before its try, so a wrong owner type throws ClassCastException out
     * of this method. Failures inside the try are caught, the progress dialog is dismissed again
     * and an exception message is shown, so a failed parse does not leave the dialog up.
     */
    @Override
    public void getSuccessAPIResponse(String result) {
        if (classId >= 12) {
            getTargetSuccessAPIResponse(result);
            return;
        }
        // Below 12 only 0, 1, 4, 7, 8 and 9 have their own case. Every other value, such as 2, 3,
        // 5, 6, 10 or 11, reaches the default branch and needs a MeetingHallFaqEdit_Activity
        // owner.
        switch (classId) {
            case 0:
                // classId 0 handles the reply to DeliveredOrder_Adapter's final cancel request.
                // The parsed stock goes to OnlineOrderSalesTrans_Activity's static list, and then
                // the adapter is told that its data changed.
                DeliveredOrder_Adapter adapter = (DeliveredOrder_Adapter) owner;

                try {
                    AppUtils.dismissProgressDialog();
                    OnlineOrderSalesTransactionResult orderSalesTransactionResult = new Gson().fromJson(result, OnlineOrderSalesTransactionResult.class);
                    OnlineOrderSalesTransactionResult.Data data = orderSalesTransactionResult.getData();
                    // clear() empties the list object already held, and any adapter holding that
                    // same object sees the change at once. If the response has no stock, the
                    // emptied list stays in the field. With stock, the field is pointed at the new
                    // list instead.
                    if (OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList != null) {
                        OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.clear();
                    }
                    // A null parse result or null Data throws here or on the line above and goes
                    // to the catch, which shows the exception alert.
                    if (data.getStock() != null && data.getStock().size() > 0) {
                        OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList = data.getStock();
                    }
                    // notifyDataSetChanged makes the RecyclerView rebind every visible row from
                    // the adapter's own data source.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    e.printStackTrace();
                    // The alert needs a Context, which the adapter exposes through its public
                    // context field. An adapter has no coordinator layout to host a snackbar.
                    AppUtils.alertDialog(adapter.context, adapter.context.getResources().getString(R.string.txt_exception));
                }

                break;
            case 1:
                // classId 1 answers the verifier screen's ID lookup. A returned name is shown and
                // locks the form. A missing name sends the user back to the ID field with an
                // error.
                LoginRoyaltyTechnicalVerifier_Activity verifierActivity = (LoginRoyaltyTechnicalVerifier_Activity) owner;

                try {
                    AppUtils.dismissProgressDialog();
                    // Gson leaves fields that are missing from the JSON as null, so a null
                    // DistName is what marks an unknown ID here.
                    DSDetailResult dsDetailResult = new Gson().fromJson(result, DSDetailResult.class);
                    DSDetailResult.Data data = dsDetailResult.getData();
                    // On success the ID field and the submit button are disabled, so the name
                    // shown stays tied to the ID that was entered, and the details layout is
                    // revealed.
                    if (data.getDistName() != null) {
                        verifierActivity.txt_royaltyName.setText("" + data.getDistName());
                        verifierActivity.et_royaltyId.setEnabled(false);
                        verifierActivity.btn_royaltySubmit.setEnabled(false);
                        verifierActivity.layout_royaltyDetails.setVisibility(View.VISIBLE);
                    } else {
                        verifierActivity.et_royaltyId.requestFocus();
                        AppUtils.showAlertSnakeMessage(verifierActivity.coordinatorLayout, verifierActivity.getResources().getString(R.string.txt_error_royalty_achiver));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    // Activity branches report failures through AppUtils.sendExceptionMail, tagged
                    // with the screen name, and then show a snackbar on the activity's coordinator
                    // layout. Adapter branches instead print the trace and show an alert.
                    AppUtils.sendExceptionMail(verifierActivity, e, "LoginRoyaltyTechnicalVerifier_Activity");
                    AppUtils.showAlertSnakeMessage(verifierActivity.coordinatorLayout, verifierActivity.getResources().getString(R.string.txt_exception));
                }
                break;
            case 4:
                // classId 4 fills the GST purchase summary of GSTReports_Activity.
                GSTReports_Activity gstReports_activity = (GSTReports_Activity) owner;

                try {
                    AppUtils.dismissProgressDialog();
                    GSTPurchaseSummary purchaseSummary = new Gson().fromJson(result, GSTPurchaseSummary.class);
                    GSTPurchaseSummary.Data data = purchaseSummary.getData();

                    if (GSTReports_Activity.gstPurchaseSummaryDetails != null) {
                        GSTReports_Activity.gstPurchaseSummaryDetails.clear();
                    }
                    if (data.getSaleDetail() != null && data.getSaleDetail().size() > 0) {
                        // The list is a static field, so it outlives a single instance of the
                        // screen until the next response clears or replaces it.
                        GSTReports_Activity.gstPurchaseSummaryDetails = data.getSaleDetail();
                    }
                    // Called whether or not rows came back, so an empty response redraws the
                    // screen with the cleared list.
                    gstReports_activity.showGSTPurchaseSummaryListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(gstReports_activity, e, "GSTReports_Activity");
                    AppUtils.showAlertSnakeMessage(gstReports_activity.coordinatorLayout, gstReports_activity.getResources().getString(R.string.txt_exception));
                }
                break;
            case 7:
                // classId 7 repeats classId 0 for OnlineOrderSalesTransaction_Adapter: the same
                // parse and static-list refresh, followed by a rebind of that adapter.
                OnlineOrderSalesTransaction_Adapter salesAdapter = (OnlineOrderSalesTransaction_Adapter) owner;

                try {
                    AppUtils.dismissProgressDialog();
                    OnlineOrderSalesTransactionResult orderSalesTransactionResult = new Gson().fromJson(result, OnlineOrderSalesTransactionResult.class);
                    OnlineOrderSalesTransactionResult.Data data = orderSalesTransactionResult.getData();
                    if (OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList != null) {
                        OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.clear();
                    }
                    if (data.getStock() != null && data.getStock().size() > 0) {
                        OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList = data.getStock();
                    }
                    salesAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    e.printStackTrace();
                    AppUtils.alertDialog(salesAdapter.context, salesAdapter.context.getResources().getString(R.string.txt_exception));
                }
                break;
            case 8:
                // classId 8 answers the detail screen's cancel request, which
                // OtpConfirmClickListener sends. The shared list is refreshed and the detail
                // screen closes.
                OnlineOrderSalesTransDetail_Activity activity = (OnlineOrderSalesTransDetail_Activity) owner;

                try {
                    AppUtils.dismissProgressDialog();
                    OnlineOrderSalesTransactionResult orderSalesTransactionResult = new Gson().fromJson(result, OnlineOrderSalesTransactionResult.class);
                    OnlineOrderSalesTransactionResult.Data data = orderSalesTransactionResult.getData();
                    if (OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList != null) {
                        OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.clear();
                    }
                    if (data.getStock() != null && data.getStock().size() > 0) {
                        OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList = data.getStock();
                    }
                    // finish() runs only after a successful parse, which returns the user to the
                    // previous screen. On failure the detail screen stays open and shows a
                    // snackbar.
                    activity.finish();
                } catch (Exception ex) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, ex, "OnlineOrderSalesTransDetail_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }
                break;
            case 9:
                // classId 9 receives an OTP for the direct-seller bill screen and passes it to
                // that screen's showOTPReqDialog.
                SaleBillDSTrans_Activity dsTrans_activity = (SaleBillDSTrans_Activity) owner;
                try {
                    AppUtils.dismissProgressDialog();
                    OTPResult otpResult = new Gson().fromJson(result, OTPResult.class);
                    OTPResult.Data otpResultData = otpResult.getData();
                    // getOtp() must be non-null. A null OTP throws here and takes the catch path,
                    // which shows the same exception text that an empty OTP shows in the else
                    // branch.
                    if (!otpResultData.getOtp().isEmpty()) {
                        String otp = otpResultData.getOtp();
                        dsTrans_activity.showOTPReqDialog(otp);
                    } else {
                        AppUtils.showAlertSnakeMessage(dsTrans_activity.coordinatorLayout, dsTrans_activity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(dsTrans_activity, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(dsTrans_activity.coordinatorLayout, dsTrans_activity.getResources().getString(R.string.txt_exception));
                }
                break;
            default:
                // The default branch treats the response as a plain message for
                // MeetingHallFaqEdit_Activity.
                MeetingHallFaqEdit_Activity edit_activity = (MeetingHallFaqEdit_Activity) owner;
                try {
                    AppUtils.dismissProgressDialog();
                    CommonResponseResult commonResponseResult = new Gson().fromJson(result, CommonResponseResult.class);
                    // Html.fromHtml(...).toString() strips the markup from the server message so
                    // the alert shows plain text. For example, "<b>Saved</b>" is shown as "Saved".
                    AppUtils.alertDialogWithFinish(edit_activity, Html.fromHtml(commonResponseResult.getMessage()).toString());
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(edit_activity, e, edit_activity.TAG);
                    AppUtils.showAlertSnakeMessage(edit_activity.coordinatorLayout, edit_activity.getResources().getString(R.string.txt_exception));
                }
                break;
        }
    }

    /**
     * Below 12 the owner must be an UploadDocument_Activity. The steps match
     * onUpdatePucBottomSheetItemClick: set isFromCamera, check permissions when
     * AppUtils.checkAppVersion() is true, then start the camera with request code 1, start the
     * gallery with code 0, or request permissions with code 17, and finally close the sheet.
     */
    @Override
    public void onBottomSheetItemClick(MenuItem item) {
        if (classId >= 12) {
            onUpdatePucBottomSheetItemClick(item);
            return;
        }
        // The cast sits outside the try, so a wrong owner throws to the caller instead of being
        // printed.
        UploadDocument_Activity activity = (UploadDocument_Activity) owner;
        try {
            // Items are told apart by their localized titles. A title matching neither the camera
            // nor the gallery string does nothing and leaves the sheet open.
            if (item.getTitle().equals(activity.getResources().getString(R.string.txt_camera))) {
                // Set before any permission check, so the flag already records the chosen source
                // when the permission result comes back.
                activity.isFromCamera = true;
                if (AppUtils.checkAppVersion()) {
                    // All three permissions must be granted. A single missing one triggers a
                    // request for the whole set from AppUtils.getRequiredPermission().
                    // Objects.requireNonNull throws if that set is null, and the catch below only
                    // prints it.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, Objects.requireNonNull(AppUtils.getRequiredPermission()), 17);
                    } else {
                        // AppUtils builds the output file from the activity, the value 1 and the
                        // activity's TAG. A null file and a null URI both lead to the same
                        // directory-creation alert.
                        File file = AppUtils.getOutputMediaFile(activity, 1, activity.TAG);

                        if (file != null) {
                            Uri imageUri = AppUtils.getOutputMediaFileUri(activity, file);
                            if (imageUri != null) {
                                // The camera writes into this file rather than returning the
                                // picture, so this stored path is how the capture is found
                                // afterwards.
                                activity.cameraImagePath = file.getPath();

                                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The grant flags let the camera app write to the content URI that
                                // is passed as EXTRA_OUTPUT.
                                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getOutputMediaFileUri(activity, file));
                                activity.startActivityForResult(captureIntent, 1);
                                // Applies the fade animation to the switch into the camera app.
                                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            } else {
                                AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_directorycreate_exception));
                            }
                        } else {
                            AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_directorycreate_exception));
                        }
                    }
                } else {
                    // When the version check is false, the same file, URI and launch steps run
                    // without any runtime permission check.
                    File file = AppUtils.getOutputMediaFile(activity, 1, activity.TAG);

                    if (file != null) {
                        Uri imageUri = AppUtils.getOutputMediaFileUri(activity, file);
                        if (imageUri != null) {
                            activity.cameraImagePath = file.getPath();
                            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getOutputMediaFileUri(activity, file));
                            activity.startActivityForResult(captureIntent, 1);
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        } else {
                            AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_directorycreate_exception));
                        }
                    } else {
                        AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_directorycreate_exception));
                    }
                }
                // The sheet is dismissed after every outcome of the camera item, including a
                // permission request. An exception thrown earlier skips this line and leaves the
                // sheet open.
                activity.sheet.dismiss();
            } else if (item.getTitle().equals(activity.getResources().getString(R.string.txt_gallery))) {
                // The gallery path checks and requests the same three permissions as the camera
                // path, camera included.
                activity.isFromCamera = false;
                if (AppUtils.checkAppVersion()) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, Objects.requireNonNull(AppUtils.getRequiredPermission()), 17);
                    } else {
                        // ACTION_PICK on the external images URI lets the user choose an existing
                        // picture. The result carries its URI, and request code 0 separates it
                        // from a camera result.
                        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                        pickPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        activity.startActivityForResult(pickPhoto, 0);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                } else {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    pickPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    activity.startActivityForResult(pickPhoto, 0);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                activity.sheet.dismiss();
            }
        } catch (Exception ex) {
            // Errors are only printed. The user sees no message, and the sheet stays open if the
            // error came before the dismiss.
            ex.printStackTrace();
        }
    }

    /**
     * Called on a pull-to-refresh gesture. Each branch stops the spinner at once and then either
     * reloads through the owner's own request method or shows the network snackbar. Exceptions are
     * only mailed, and no message reaches the user.
     */
    @Override
    public void onRefresh() {
        // Only 2, 3, 5 and 6 have their own cases. Every other classId, including 12 and above,
        // reaches the default branch and needs an OnlineOrderOutforDelivery_Activity owner.
        switch (classId) {
            case 2:
                AccountsCashBookSummaryReportDetailDetails_Activity activity = (AccountsCashBookSummaryReportDetailDetails_Activity) owner;

                try {
                    // The spinner is turned off before the request starts, so it never waits for
                    // the response.
                    activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(activity))
                        activity.executeToGetSalesAdminViewDetailDetailsReportRequest();
                    else
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                }
                break;
            case 3:
                GRNDeliveryViewReportDetail_Activity deliveryViewReportDetail_activity = (GRNDeliveryViewReportDetail_Activity) owner;

                try {
                    deliveryViewReportDetail_activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(deliveryViewReportDetail_activity))
                        deliveryViewReportDetail_activity.executeToGetGRNViewReportDetailRequest();
                    else {
                        // Only this screen switches to its no-data view when offline, before
                        // showing the network snackbar.
                        deliveryViewReportDetail_activity.showNoData();
                        AppUtils.showAlertSnakeMessage(deliveryViewReportDetail_activity.coordinatorLayout, deliveryViewReportDetail_activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(deliveryViewReportDetail_activity, e, deliveryViewReportDetail_activity.TAG);
                }
                break;
            case 5:
                PurchaseReturnTaxReport_Activity purchaseReturnTaxReport_activity = (PurchaseReturnTaxReport_Activity) owner;

                try {
                    purchaseReturnTaxReport_activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(purchaseReturnTaxReport_activity)) {

                        // Both the date text fields and the stored selected dates must be
                        // non-empty, or the date-range error is shown. For example, a start date
                        // with no end date chosen shows that error. A null selected date throws
                        // here and is only mailed.
                        if (purchaseReturnTaxReport_activity.et_selectStartDate.getText().toString().length() > 0 && purchaseReturnTaxReport_activity.selectedStartDate.length() > 0
                                && purchaseReturnTaxReport_activity.et_selectEndDate.getText().toString().length() > 0 && purchaseReturnTaxReport_activity.selectedEndDate.length() > 0) {
                            purchaseReturnTaxReport_activity.executeToGetPurchaseReturnTaxReportRequest();
                        } else {
                            AppUtils.showAlertSnakeMessage(purchaseReturnTaxReport_activity.coordinatorLayout, purchaseReturnTaxReport_activity.getResources().getString(R.string.txt_error_daterange));
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(purchaseReturnTaxReport_activity.coordinatorLayout, purchaseReturnTaxReport_activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(purchaseReturnTaxReport_activity, e, "PurchaseReturnTaxReport_Activity");
                }
                break;
            case 6:
                UnConfirmBalanceReport_Activity unConfirmBalanceReport_activity = (UnConfirmBalanceReport_Activity) owner;

                try {
                    unConfirmBalanceReport_activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(unConfirmBalanceReport_activity))
                        unConfirmBalanceReport_activity.executeToGetUnConfirmBalanceReportRequest();

                    else
                        AppUtils.showAlertSnakeMessage(unConfirmBalanceReport_activity.coordinatorLayout, unConfirmBalanceReport_activity.getResources().getString(R.string.txt_networkAlert));
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(unConfirmBalanceReport_activity, e, unConfirmBalanceReport_activity.TAG);
                }
                break;
            default:
                // The default branch reloads the order list of OnlineOrderOutforDelivery_Activity.
                OnlineOrderOutforDelivery_Activity outforDelivery_activity = (OnlineOrderOutforDelivery_Activity) owner;

                try {
                    outforDelivery_activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(outforDelivery_activity))
                        outforDelivery_activity.executeToGetOnlineOrderSalesTransactionRequest();
                    else
                        AppUtils.showAlertSnakeMessage(outforDelivery_activity.coordinatorLayout, outforDelivery_activity.getResources().getString(R.string.txt_networkAlert));
                } catch (Exception ex) {
                    AppUtils.sendExceptionMail(outforDelivery_activity, ex, "OnlineOrderOutforDelivery_Activity");
                }
                break;
        }
    }

    /**
     * Bottom-sheet handler for classId 12 and above, with UpdatePucDetails_Activity as owner. It
     * runs the same steps as the UploadDocument branch of onBottomSheetItemClick.
     */
    private void onUpdatePucBottomSheetItemClick(MenuItem item) {
        // The cast sits outside the try, so a wrong target type throws a ClassCastException to the
        // caller instead of being printed.
        UpdatePucDetails_Activity activity = (UpdatePucDetails_Activity) owner;
        try {
            // Items are told apart by their localized titles. A title matching neither string does
            // nothing and leaves the sheet open.
            if (item.getTitle().equals(activity.getResources().getString(R.string.txt_camera))) {
                // The flag is set before any permission request, so the result handler knows which
                // source was picked even when no picker is launched in this call.
                activity.isFromCamera = Boolean.TRUE;
                if (AppUtils.checkAppVersion()) {
                    if ((ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) ||
                            (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) ||
                            (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                        // When permissions are requested, no camera is started in this call.
                        // Request code 17 is what the permission result handler must match.
                        ActivityCompat.requestPermissions(activity, Objects.requireNonNull(AppUtils.getRequiredPermission()), 17);
                    } else {
                        // The target file must exist before the camera starts, because the camera
                        // writes into the URI passed as EXTRA_OUTPUT rather than returning the
                        // image.
                        File outputFile = AppUtils.getOutputMediaFile(activity, 1, activity.TAG);
                        if (outputFile != null) {
                            if (AppUtils.getOutputMediaFileUri(activity, outputFile) != null) {
                                // The path is stored only once a URI exists. The result for
                                // request code 1 reads the image from this path.
                                activity.cameraImagePath = outputFile.getPath();
                                Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getOutputMediaFileUri(activity, outputFile));
                                // Request code 1 marks a camera result. The gallery path uses 0.
                                activity.startActivityForResult(cameraIntent, 1);
                                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            } else {
                                AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_directorycreate_exception));
                            }

                        } else {
                            AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_directorycreate_exception));
                        }
                    }
                } else {
                    // This path launches the camera with no runtime permission check.
                    File outputFile = AppUtils.getOutputMediaFile(activity, 1, activity.TAG);
                    if (outputFile != null) {
                        if (AppUtils.getOutputMediaFileUri(activity, outputFile) != null) {
                            activity.cameraImagePath = outputFile.getPath();
                            Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getOutputMediaFileUri(activity, outputFile));
                            activity.startActivityForResult(cameraIntent, 1);
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        } else {
                            AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_directorycreate_exception));
                        }

                    } else {
                        AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_directorycreate_exception));
                    }

                }
                // The sheet closes after every camera outcome: permission request, alert or
                // launch. An exception thrown earlier skips this, and the sheet stays open.
                activity.sheet.dismiss();
            } else if (item.getTitle().equals(activity.getResources().getString(R.string.txt_gallery))) {
                activity.isFromCamera = Boolean.FALSE;
                if (AppUtils.checkAppVersion()) {
                    if ((ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) ||
                            (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) ||
                            (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                        ActivityCompat.requestPermissions(activity, Objects.requireNonNull(AppUtils.getRequiredPermission()), 17);
                    } else {
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        // Request code 0 marks a gallery pick. The chosen image comes back as the
                        // result's data URI, not through cameraImagePath.
                        activity.startActivityForResult(galleryIntent, 0);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                } else {
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    activity.startActivityForResult(galleryIntent, 0);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                activity.sheet.dismiss();

            }
        } catch (Exception e) {
            // Failures are only printed. No message reaches the user.
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on classId - 12. For example, classId 21 gives 9, which is the distributor lookup
     * of SaleBillDSTrans_Activity, and classId 22 gives 10, which is the sale-bill return handler.
     */
    private void getTargetSuccessAPIResponse(String inputResponse) {
        // Every case casts target before its try, so a mismatched target throws out of this
        // method. Each case dismisses the progress dialog, and a null result or Data makes a
        // NullPointerException that its catch turns into the exception message.
        switch (classId - 12) {
            case 0: {
                // classId 12: the response carries a URL, which is opened in whatever app handles
                // ACTION_VIEW.
                ExpandList_Parent_Adapter adapter = (ExpandList_Parent_Adapter) owner;
                try {
                    // The dialog is dismissed before parsing, so a parse failure does not leave it
                    // showing. The catch dismisses it again.
                    AppUtils.dismissProgressDialog();
                    OrderToHoURLResult result = new Gson().fromJson(inputResponse, OrderToHoURLResult.class);
                    // Each step of the chain is null-checked, so a response without a URL only
                    // closes the dialog.
                    if (result != null && result.getData() != null && result.getData().getURL() != null) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getData().getURL()));
                        // The URL opens only if some app can handle ACTION_VIEW. Otherwise nothing
                        // happens and no message is shown.
                        if (i.resolveActivity(adapter.context.getPackageManager()) != null) {
                            adapter.context.startActivity(i);
                            ((Activity) adapter.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    e.printStackTrace();
                    AppUtils.alertDialog(adapter.context, adapter.context.getResources().getString(R.string.txt_exception));
                }

                break;
            }
            case 1: {
                // classId 13 loads the menu list and the user list for menu assignment.
                MasterMenuAssign_Activity activity = (MasterMenuAssign_Activity) owner;
                try {
                    AppUtils.dismissProgressDialog();
                    MasterMenuResult result = new Gson().fromJson(inputResponse, MasterMenuResult.class);
                    // A null parse result, as Gson returns for an empty body, throws on getData()
                    // and goes to the catch.
                    MasterMenuResult.Data data = result.getData();
                    // clear() empties the list object that was already assigned. Any adapter still
                    // holding that object sees it empty even when a new list replaces the field.
                    // This list is static, so it outlives a single activity instance.
                    if (MasterMenuAssign_Activity.allMenusList != null)
                        MasterMenuAssign_Activity.allMenusList.clear();
                    if (activity.allUsersList != null)
                        activity.allUsersList.clear();
                    // An empty or missing list from the server leaves the old, now-cleared list in
                    // place, not null.
                    if (data.getAllMenus() != null && data.getAllMenus().size() > 0) {
                        MasterMenuAssign_Activity.allMenusList = data.getAllMenus();
                    }
                    // No view is refreshed in this case. It only stores the lists.
                    if (data.getAllUsers() != null && data.getAllUsers().size() > 0) {
                        activity.allUsersList = data.getAllUsers();
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    AppUtils.showAlertSnakeMessage(activity.binding.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }

                break;
            }
            case 2: {
                // classId 14 fills the GST composite report.
                GSTCompositReports_Activity activity = (GSTCompositReports_Activity) owner;
                try {
                    AppUtils.dismissProgressDialog();
                    GSTCompositReportResult json = new Gson().fromJson(inputResponse, GSTCompositReportResult.class);
                    GSTCompositReportResult.Data data = json.getData();
                    if (GSTCompositReports_Activity.gstCompositDetails != null) {
                        GSTCompositReports_Activity.gstCompositDetails.clear();
                    }
                    // getSaleDetail() is not null-checked, so a missing list goes to the exception
                    // path. Without rows the cleared list shows the no-data view.
                    if (data.getSaleDetail().size() > 0) {
                        GSTCompositReports_Activity.gstCompositDetails = data.getSaleDetail();
                    }
                    activity.showGSTCompositRepostListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }

                break;
            }
            case 3: {
                // classId 15: sales report detail. Detail rows are kept on the instance and offer
                // rows in a static field.
                SalesViewReportDetail_Activity activity = (SalesViewReportDetail_Activity) owner;
                try {
                    AppUtils.dismissProgressDialog();
                    DirectSellerBillSaveResult transactionResult = new Gson().fromJson(inputResponse, DirectSellerBillSaveResult.class);
                    DirectSellerBillSaveResult.Data json = transactionResult.getData();
                    if (activity.salesReportDetailList != null)
                        activity.salesReportDetailList.clear();
                    if (SalesViewReportDetail_Activity.salesReportOfferList != null)
                        SalesViewReportDetail_Activity.salesReportOfferList.clear();
                    if (json.getSaleDetail() != null && json.getSaleDetail().size() > 0) {
                        activity.salesReportDetailList = json.getSaleDetail();
                    }
                    if (json.getSaleOfferList() != null && json.getSaleOfferList().size() > 0) {
                        SalesViewReportDetail_Activity.salesReportOfferList = json.getSaleOfferList();
                    }
                    // The list view is refreshed even when both lists came back empty, so the
                    // screen shows the cleared state.
                    activity.showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "SalesViewReportDetail_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }

                break;
            }
            case 4: {
                // classId 16 fills the GRN receive list.
                GRNReceiveTrans_Activity activity = (GRNReceiveTrans_Activity) owner;
                try {
                    // Here the old list is cleared before the dialog is dismissed and before
                    // parsing, so a failed parse still leaves it empty.
                    if (GRNReceiveTrans_Activity.grnViewTransactionList != null)
                        GRNReceiveTrans_Activity.grnViewTransactionList.clear();
                    AppUtils.dismissProgressDialog();
                    GRNReceiveTransactionResult result = new Gson().fromJson(inputResponse, GRNReceiveTransactionResult.class);
                    GRNReceiveTransactionResult.Data data = result.getData();
                    if (data.getGRNMasterList() != null && data.getGRNMasterList().size() > 0) {
                        GRNReceiveTrans_Activity.grnViewTransactionList = data.getGRNMasterList();
                    }
                    // Runs with or without rows, so the screen redraws after every successful
                    // parse.
                    activity.showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "GRNReceiveTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }
                break;
            }
            case 5: {
                // classId 17 fills the online-order bill screen with bill details, stock groups,
                // the master row and the OTP flag.
                OnlineOrderSalesBillTrans_Activity activity = (OnlineOrderSalesBillTrans_Activity) owner;
                try {
                    AppUtils.dismissProgressDialog();
                    OnlineOrderSalesTransactionBillResult result = new Gson().fromJson(inputResponse, OnlineOrderSalesTransactionBillResult.class);
                    OnlineOrderSalesTransactionBillResult.Data data = result.getData();
                    if (OnlineOrderSalesBillTrans_Activity.billDetailList != null)
                        OnlineOrderSalesBillTrans_Activity.billDetailList.clear();
                    if (data.getDetail() != null && data.getDetail().size() > 0) {
                        OnlineOrderSalesBillTrans_Activity.billDetailList = data.getDetail();
                    }
                    if (OnlineOrderSalesBillTrans_Activity.stockGroupList != null)
                        OnlineOrderSalesBillTrans_Activity.stockGroupList.clear();
                    if (data.getStockedProductGroupLists() != null && data.getStockedProductGroupLists().size() > 0) {
                        OnlineOrderSalesBillTrans_Activity.stockGroupList = data.getStockedProductGroupLists();
                    }
                    // Only the first master row is used. It is reset to null when absent, so the
                    // bill never keeps the previous response's master.
                    if (data.getMaster() != null && data.getMaster().size() > 0) {
                        activity.master = data.getMaster().get(0);
                    } else {
                        activity.master = null;
                    }
                    // The shipping charge resets to "0.0" on every load, whatever value it held
                    // before.
                    activity.shipCharge = "0.0";
                    // OTP_Req is copied exactly as received, null included.
                    activity.OTP_Req = data.getOTP_Req();
                    // Called after every field is set, so the redraw sees the new lists, master
                    // and charge together.
                    activity.showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "OnlineOrderSalesBillTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }
                break;
            }
            case 6: {
                // classId 18 loads the bank branch options for payment entry.
                PaymentEntryAddTrans_Activity activity = (PaymentEntryAddTrans_Activity) owner;
                try {
                    AppUtils.dismissProgressDialog();
                    PaymentEntryBankDetailsResult result = new Gson().fromJson(inputResponse, PaymentEntryBankDetailsResult.class);
                    PaymentEntryBankDetailsResult.Data data = result.getData();
                    if (PaymentEntryAddTrans_Activity.compBankAllBranchList != null)
                        PaymentEntryAddTrans_Activity.compBankAllBranchList.clear();
                    // Branches are appended to the existing static list, not assigned as a new
                    // list. A null list with branches present throws and goes to the exception
                    // path.
                    if (data.getBankAllBranches() != null && data.getBankAllBranches().size() > 0) {
                        // Each branch becomes a FilterList of name, code and SAP bank code, in
                        // that order.
                        for (PaymentEntryBankDetailsResult.Branches dt : data.getBankAllBranches()) {
                            // String concatenation turns a null name or code into the text "null".
                            // For example, a branch with no name is listed as "null".
                            PaymentEntryAddTrans_Activity.compBankAllBranchList.add(new FilterList("" + dt.getBankBranchName(), "" + dt.getBankBranchCode(), dt.getSapBankCode()));
                        }
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "PaymentEntryAddTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }
                break;
            }
            case 7: {
                // classId 19 replaces the depot list and the transport-type list. No view is
                // redrawn here.
                PucOrderDepoEditTrans_Activity activity = (PucOrderDepoEditTrans_Activity) owner;
                try {
                    AppUtils.dismissProgressDialog();
                    PucOrderDeportListResult transactionResult = new Gson().fromJson(inputResponse, PucOrderDeportListResult.class);
                    PucOrderDeportListResult.Data json = transactionResult.getData();
                    if (PucOrderDepoEditTrans_Activity.depotsList != null)
                        PucOrderDepoEditTrans_Activity.depotsList.clear();
                    if (PucOrderDepoEditTrans_Activity.transTypeList != null)
                        PucOrderDepoEditTrans_Activity.transTypeList.clear();
                    if (json.getDepot() != null && json.getDepot().size() > 0) {
                        PucOrderDepoEditTrans_Activity.depotsList = json.getDepot();
                    }
                    if (json.getTransportType() != null && json.getTransportType().size() > 0) {
                        PucOrderDepoEditTrans_Activity.transTypeList = json.getTransportType();
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "PucOrderDepoEditTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }
                break;
            }
            case 8: {
                // classId 20 loads the depots and the stock for a PUC return and feeds the product
                // autocomplete.
                PucReturnDepoAddTrans_Activity activity = (PucReturnDepoAddTrans_Activity) owner;
                try {
                    AppUtils.dismissProgressDialog();
                    // Both lists are cleared before parsing, so a failed parse leaves them empty
                    // rather than stale.
                    if (PucReturnDepoAddTrans_Activity.depotsList != null)
                        PucReturnDepoAddTrans_Activity.depotsList.clear();
                    if (PucReturnDepoAddTrans_Activity.productsList != null)
                        PucReturnDepoAddTrans_Activity.productsList.clear();
                    PucReturnProductListResult result = new Gson().fromJson(inputResponse, PucReturnProductListResult.class);
                    PucReturnProductListResult.Data data = result.getData();
                    if (data.getDepots() != null && data.getDepots().size() > 0) {
                        PucReturnDepoAddTrans_Activity.depotsList = data.getDepots();
                    }
                    if (data.getStock() != null && data.getStock().size() > 0) {
                        PucReturnDepoAddTrans_Activity.productsList = data.getStock();
                    }
                    // The inner catch only prints. If productsList was never assigned and no stock
                    // came back, the NullPointerException here shows no alert.
                    try {
                        if (PucReturnDepoAddTrans_Activity.productsList.size() > 0) {
                            // Suggestions appear once two characters are typed.
                            activity.acedt_productName.setThreshold(2);
                            // The adapter is an inner class of the activity, so it must be created
                            // through that activity instance.
                            PucReturnDepoAddTrans_Activity.AppCompatAutoCompleteTextViewAdapter autoCompleteTextViewAdapter = activity.new AppCompatAutoCompleteTextViewAdapter
                                    (activity, R.layout.autocompletetextview_adapter, R.id.text1, PucReturnDepoAddTrans_Activity.productsList);
                            activity.acedt_productName.setAdapter(autoCompleteTextViewAdapter);
                        } else {
                            // No stock leaves the autocomplete without a new adapter and tells the
                            // user.
                            AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_error_stockPuc));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "PucReturnDepoAddTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }
                break;
            }

            case 9: {
                // classId 21 handles the distributor lookup on the direct-seller bill screen.
                SaleBillDSTrans_Activity activity = (SaleBillDSTrans_Activity) owner;
                try {
                    AppUtils.dismissProgressDialog();
                    DistributorResult result = new Gson().fromJson(inputResponse, DistributorResult.class);
                    DistributorResult.Data data = result.getData();
                    // A distributor number of 0 or less means no distributor was found.
                    if (data.getDistno() > 0) {
                        // The whole Data object is kept statically, so later steps read it after
                        // this callback returns.
                        SaleBillDSTrans_Activity.distributorDetail = data;
                        // The distributor block is shown and filled from the stored static copy:
                        // number, name, bill date and mobile.
                        activity.lldist.setVisibility(View.VISIBLE);
                        activity.distno.setText(String.valueOf(SaleBillDSTrans_Activity.distributorDetail.getDistno()));
                        activity.et_distriName.setText("" + SaleBillDSTrans_Activity.distributorDetail.getDistName());
                        activity.et_billDate.setText("" + SaleBillDSTrans_Activity.distributorDetail.getDate());
                        for (int i = 0; i < SaleBillDSTrans_Activity.distributorDetail.getCouponDT().size(); i++) {
                            activity.txtcouponearned.setText("Coupon Earned: " + SaleBillDSTrans_Activity.distributorDetail.getCouponDT().get(0).getCoupon_Got());
                            activity.txtpv.setText("Required PV for Next Coupon: " + SaleBillDSTrans_Activity.distributorDetail.getCouponDT().get(0).getForNextCoupon());

                        }
                        activity.et_mobileNo.setText("" + SaleBillDSTrans_Activity.distributorDetail.getMobile());
                        // The number field and submit button are locked once a distributor is
                        // loaded, so the bill stays tied to this distributor.
                        activity.et_distriNo.setEnabled(false);
                        activity.btn_submit.setEnabled(false);
                        // getOnMobile_Pur() is not null-checked, so a missing value goes to the
                        // exception path. On "Y", the name field shows the distributor number and
                        // becomes read-only.
                        if (SaleBillDSTrans_Activity.distributorDetail.getOnMobile_Pur().equals("Y")) {
                            activity.et_distriName.setText(SaleBillDSTrans_Activity.distributorDetail.getDistno() + "");
                            activity.et_distriName.setEnabled(false);
                            activity.et_distriName.setFocusable(false);
                        }

                        // Order matters, and only one follow-up runs. An unsaved mobile number
                        // comes first, then OTP, then the FOC balance dialog, and only with none
                        // of these is stock fetched.
                        if (SaleBillDSTrans_Activity.distributorDetail.getDistriNoExist().equalsIgnoreCase("Y") && SaleBillDSTrans_Activity.distributorDetail.getMobNoExist().equalsIgnoreCase("N")) {
                            activity.showToSaveMobNoDialog();
                        } else if (SaleBillDSTrans_Activity.distributorDetail.getOTP_Req() != null && !SaleBillDSTrans_Activity.distributorDetail.getOTP_Req().equalsIgnoreCase("null") && SaleBillDSTrans_Activity.distributorDetail.getOTP_Req().equalsIgnoreCase("Y")) {
                            activity.executeToGetOTPRequiredRequest();
                        } else if (SaleBillDSTrans_Activity.getFocTotalBalance() > 0) {
                            activity.showFOCBalanceRadioButtonDialog();
                        } else {
                            activity.checkToGetDistributorStockAPI();
                        }
                    } else {
                        // Focus returns to the number field so the user can correct the ID.
                        activity.et_distriNo.requestFocus();
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_error_dsid));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }
                break;
            }
            case 10: {
                // classId 22 delegates to handleSaleBillReturnResponse.
                handleSaleBillReturnResponse(inputResponse);
                break;
            }
            // Any classId other than 12 to 22 lands here, so a new screen needs its own case added
            // above.
            default: {
                NotificationsActivity activity = (NotificationsActivity) owner;
                try {
                    AppUtils.dismissProgressDialog();
                    NotificationsResult result = new Gson().fromJson(inputResponse, NotificationsResult.class);
                    NotificationsResult.Data data = result.getData();
                    if (data.getNotificationCountList() != null && data.getNotificationCountList().size() > 0) {
                        // commit() writes the unread count before the list is shown. Only the
                        // first count entry is used.
                        AppController.getSpUserInfo().edit().putInt("User_Puc_NotificationCount", data.getNotificationCountList().get(0).getUnReaded()).commit();
                    }
                    if (activity.notificationsList != null)
                        activity.notificationsList.clear();
                    if (data.getNotificationsList() != null && data.getNotificationsList().size() > 0) {
                        activity.notificationsList = data.getNotificationsList();
                    }
                    activity.showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }
                break;
            }
        }
    }

    /**
     * This handles a classId 10 response for SaleBillReturnTrans_Activity. salesMaster is a static
     * field this method only reads, and the bill header is filled only when it is set.
     */
    private void handleSaleBillReturnResponse(String inputResponse) {
        SaleBillReturnTrans_Activity activity = (SaleBillReturnTrans_Activity) owner;
        try {
            // Both lists are cleared before parsing, so a failed parse leaves them empty, not
            // stale.
            if (SaleBillReturnTrans_Activity.salesDetailsList != null)
                SaleBillReturnTrans_Activity.salesDetailsList.clear();
            if (activity.remarkList != null)
                activity.remarkList.clear();
            AppUtils.dismissProgressDialog();
            SalesReturnBillDetailResult result = new Gson().fromJson(inputResponse, SalesReturnBillDetailResult.class);
            SalesReturnBillDetailResult.Data data = result.getData();
            // A list is replaced only by non-empty data. salesDetailsList is static, while
            // remarkList belongs to this instance.
            if (data.getSalesDetail() != null && data.getSalesDetail().size() > 0) {
                SaleBillReturnTrans_Activity.salesDetailsList = data.getSalesDetail();
            }
            if (data.getAllRemark() != null && data.getAllRemark().size() > 0) {
                activity.remarkList = data.getAllRemark();
            }
            if (SaleBillReturnTrans_Activity.salesMaster != null) {
                // The party is shown as its code in brackets followed by its name. For example,
                // PCode "A12" and PName "Store" give "(A12) Store".
                activity.txt_billPartyName.setText("(" + SaleBillReturnTrans_Activity.salesMaster.getPCode() + ") " + SaleBillReturnTrans_Activity.salesMaster.getPName());
                activity.txt_billNo.setText("" + SaleBillReturnTrans_Activity.salesMaster.getBillNo());
                activity.txt_billDate.setText("" + SaleBillReturnTrans_Activity.salesMaster.getBillDate());
                // Both amounts pass through AppUtils.getDisplayAmountFormat before display.
                activity.txt_billValue.setText("" + AppUtils.getDisplayAmountFormat(SaleBillReturnTrans_Activity.salesMaster.getBillValue()));
                activity.txt_deductFromLedger.setText("" + AppUtils.getDisplayAmountFormat(SaleBillReturnTrans_Activity.salesMaster.getDeductFromLedger()));

                // layout_billInfo and layout_cb_all are static fields of the activity class, so
                // these visibility calls act on whichever views were last stored there.
                SaleBillReturnTrans_Activity.layout_billInfo.setVisibility(View.VISIBLE);
            }
            // The panel is hidden when the bill has a discount above 0. It is shown otherwise,
            // including when salesMaster is null.
            if (SaleBillReturnTrans_Activity.salesMaster != null && SaleBillReturnTrans_Activity.salesMaster.getDiscount() > 0 && SaleBillReturnTrans_Activity.salesMaster.getDiscount() > 0) {
                SaleBillReturnTrans_Activity.layout_cb_all.setVisibility(View.GONE);
            } else {
                SaleBillReturnTrans_Activity.layout_cb_all.setVisibility(View.VISIBLE);
            }
            // Items are offered for return only when both master and details exist. A bill already
            // fully returned shows an error instead.
            if (SaleBillReturnTrans_Activity.salesMaster != null && SaleBillReturnTrans_Activity.salesDetailsList != null && SaleBillReturnTrans_Activity.salesDetailsList.size() > 0) {
                if (activity.isAlreadyCompleteReturned()) {
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_error_Return1));
                } else {
                    activity.addItemInOrderedList();
                }
            }

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(activity, e, activity.TAG);
            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
        }
    }
}
