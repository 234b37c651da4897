package com.obbeza.rcmbusiness.adapter;

import android.Manifest;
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
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookSummaryReportDetailDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.GRNDeliveryViewReportDetail_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTReports_Activity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseReturnTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.UnConfirmBalanceReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderOutforDelivery_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.MeetingHallFaqEdit_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UploadDocument_Activity;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DSDetailResult;
import com.obbeza.rcmbusiness.pojo.GSTPurchaseSummary;
import com.obbeza.rcmbusiness.pojo.OTPResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.io.File;
import java.util.Objects;

public final class ActivityCallbackListener implements WebService.APIResponseListener, SwipeRefreshLayout.OnRefreshListener, BottomSheetItemClickListener {
    private final int classId;
    private final Object owner;

    public ActivityCallbackListener(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public void getSuccessAPIResponse(String result) {
        switch (classId) {
            case 0:
                DeliveredOrder_Adapter adapter = (DeliveredOrder_Adapter) owner;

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
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    e.printStackTrace();
                    AppUtils.alertDialog(adapter.context, adapter.context.getResources().getString(R.string.txt_exception));
                }

                break;
            case 1:
                LoginRoyaltyTechnicalVerifier_Activity verifierActivity = (LoginRoyaltyTechnicalVerifier_Activity) owner;

                try {
                    AppUtils.dismissProgressDialog();
                    DSDetailResult dsDetailResult = new Gson().fromJson(result, DSDetailResult.class);
                    DSDetailResult.Data data = dsDetailResult.getData();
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
                    AppUtils.sendExceptionMail(verifierActivity, e, "LoginRoyaltyTechnicalVerifier_Activity");
                    AppUtils.showAlertSnakeMessage(verifierActivity.coordinatorLayout, verifierActivity.getResources().getString(R.string.txt_exception));
                }
                break;
            case 4:
                GSTReports_Activity gstReports_activity = (GSTReports_Activity) owner;

                try {
                    AppUtils.dismissProgressDialog();
                    GSTPurchaseSummary purchaseSummary = new Gson().fromJson(result, GSTPurchaseSummary.class);
                    GSTPurchaseSummary.Data data = purchaseSummary.getData();

                    if (GSTReports_Activity.gstPurchaseSummaryDetails != null) {
                        GSTReports_Activity.gstPurchaseSummaryDetails.clear();
                    }
                    if (data.getSaleDetail() != null && data.getSaleDetail().size() > 0) {
                        GSTReports_Activity.gstPurchaseSummaryDetails = data.getSaleDetail();
                    }
                    gstReports_activity.showGSTPurchaseSummaryListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(gstReports_activity, e, "GSTReports_Activity");
                    AppUtils.showAlertSnakeMessage(gstReports_activity.coordinatorLayout, gstReports_activity.getResources().getString(R.string.txt_exception));
                }
                break;
            case 8:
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
                    activity.finish();
                } catch (Exception ex) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, ex, "OnlineOrderSalesTransDetail_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }
                break;
            case 9:
                SaleBillDSTrans_Activity dsTrans_activity = (SaleBillDSTrans_Activity) owner;
                try {
                    AppUtils.dismissProgressDialog();
                    OTPResult otpResult = new Gson().fromJson(result, OTPResult.class);
                    OTPResult.Data otpResultData = otpResult.getData();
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
                MeetingHallFaqEdit_Activity edit_activity = (MeetingHallFaqEdit_Activity) owner;
                try {
                    AppUtils.dismissProgressDialog();
                    CommonResponseResult commonResponseResult = new Gson().fromJson(result, CommonResponseResult.class);
                    AppUtils.alertDialogWithFinish(edit_activity, Html.fromHtml(commonResponseResult.getMessage()).toString());
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(edit_activity, e, edit_activity.TAG);
                    AppUtils.showAlertSnakeMessage(edit_activity.coordinatorLayout, edit_activity.getResources().getString(R.string.txt_exception));
                    AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
                }
                break;
        }
    }

    @Override
    public void onBottomSheetItemClick(MenuItem item) {
        UploadDocument_Activity activity = (UploadDocument_Activity) owner;
        try {
            if (item.getTitle().equals(activity.getResources().getString(R.string.txt_camera))) {
                activity.isFromCamera = true;
                if (AppUtils.checkAppVersion()) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, Objects.requireNonNull(AppUtils.getRequiredPermission()), 17);
                    } else {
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
                } else {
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
                activity.sheet.dismiss();
            } else if (item.getTitle().equals(activity.getResources().getString(R.string.txt_gallery))) {
                activity.isFromCamera = false;
                if (AppUtils.checkAppVersion()) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, Objects.requireNonNull(AppUtils.getRequiredPermission()), 17);
                    } else {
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
            ex.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        switch (classId) {
            case 2:
                AccountsCashBookSummaryReportDetailDetails_Activity activity = (AccountsCashBookSummaryReportDetailDetails_Activity) owner;

                try {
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
}
