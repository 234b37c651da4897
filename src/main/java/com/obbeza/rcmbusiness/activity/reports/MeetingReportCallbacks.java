/*
 * Receives three kinds of callback for several different screens: a web-service success response,
 * a bottom-sheet pick and a swipe-to-refresh gesture. For each one, classId routes the callback to
 * the screen held in target. Response branches parse the JSON string with Gson or org.json, clear
 * and replace the screen's static result lists, and then tell the screen to redraw. The
 * distributor lookup branch instead fills form fields and chooses the next step of the sale. The
 * bottom-sheet handler always treats target as an upload screen and launches the camera or the
 * gallery.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.master.MasterUsersList_Activity;
import com.obbeza.rcmbusiness.activity.transaction.DeliveredFailReturnTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoCancelTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UploadMeeting_Activity1;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DeliveredFailViewResult;
import com.obbeza.rcmbusiness.pojo.DistributorResult;
import com.obbeza.rcmbusiness.pojo.MeetingModel;
import com.obbeza.rcmbusiness.pojo.PucReturnPrintViewReportDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance can be registered as refresh, API and bottom-sheet listener at once, but a method
 * only works when its branch for classId casts to the real type of target. For example, a
 * MeetingReport_Activity with classId 0 would fail in onRefresh, whose default branch expects
 * PurchaseRegTaxReport_Activity.
 */
public final class MeetingReportCallbacks implements SwipeRefreshLayout.OnRefreshListener, WebService.APIResponseListener, BottomSheetItemClickListener {
    /**
     * Selects the branch: 0, 3, 4 and 5 are response cases, 1 is a refresh case, and any other
     * value falls to each method's default branch. onBottomSheetItemClick does not read it.
     */
    public final int classId;
    /**
     * Held as Object and cast per branch. The constructor only accepts a BaseActivity, so adapter
     * view holders cannot be passed here.
     */
    public final Object target;

    public MeetingReportCallbacks(BaseActivity target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Each branch dismisses the progress dialog first, both on success and in its catch, so the
     * dialog shown before the request closes however parsing ends. Exceptions while parsing or
     * updating views are mailed with the screen's name and shown as the generic exception message.
     */
    @Override
    public void getSuccessAPIResponse(String successResult) {
        switch (this.classId) {
            case 0:
                // The cast sits outside the try, so a target of the wrong type throws
                // ClassCastException to the caller instead of showing the error message.
                final MeetingReport_Activity activity = (MeetingReport_Activity) target;
                // The current list reference is read before the field may be replaced, so the
                // clear below empties the list the static field holds right now.
                final ArrayList<MeetingModel.MeetingList> cashBookSummaryList = MeetingReport_Activity.cashBookSummaryList;
                try {
                    AppUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    MeetingModel result = gson.fromJson(successResult, MeetingModel.class);
                    // A response without Data yields null here, and the next check then throws
                    // NullPointerException, which ends in the catch.
                    MeetingModel.Data data = result.getData();
                    if (cashBookSummaryList != null) {
                        cashBookSummaryList.clear();
                    }
                    // The field is only replaced by a non-empty list. If the server sends an empty
                    // or missing list, the old list stays but was just cleared, so showListView
                    // sees size 0 and shows the no-data layout. With 3 meetings, the field now
                    // points to the new 3-entry list.
                    if (data.getCashBookSummary() != null && data.getCashBookSummary().size() > 0) {
                        MeetingReport_Activity.cashBookSummaryList = data.getCashBookSummary();
                    }
                    activity.showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "MeetingReport_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }
                break;

            case 3:
                final SalesReturnTaxReport_Activity salesReturnTaxReport = (SalesReturnTaxReport_Activity) target;
                final ArrayList<String> keyList = SalesReturnTaxReport_Activity.keyList;
                try {
                    AppUtils.dismissProgressDialog();
                    // getJSONObject and getJSONArray throw JSONException when Data, Params or
                    // ListDT is missing or has another type, so such a response reaches the catch.
                    // Empty arrays reach the else branches, which show the generic message.
                    JSONObject jsonObj = (new JSONObject(successResult)).getJSONObject("Data");
                    if (jsonObj.getJSONArray("Params") != null && jsonObj.getJSONArray("Params").length() > 0) {
                        if (jsonObj.getJSONArray("ListDT") != null && jsonObj.getJSONArray("ListDT").length() > 0) {
                            JSONArray keyArray = jsonObj.getJSONArray("Params");
                            JSONArray dataArray = jsonObj.getJSONArray("ListDT");
                            if (keyList != null) {
                                keyList.clear();
                            }
                            if (SalesReturnTaxReport_Activity.keyDataList != null) {
                                SalesReturnTaxReport_Activity.keyDataList.clear();
                            }
                            // Params supplies the column names in order. The list was cleared just
                            // above, so add(i, ...) appends, and keyList ends with one name per
                            // Params entry, for example [Bill_no, Party, Amount].
                            for (int i = 0; i < keyArray.length(); i++) {
                                JSONObject keyEntry = keyArray.getJSONObject(i);
                                String keyName = keyEntry.getString("Key");
                                keyList.add(i, "" + keyName);
                            }
                            // Each ListDT row becomes a map from column name to text. Every row
                            // must hold each column named in Params, because getString and getLong
                            // throw when a key is missing.
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject row = dataArray.getJSONObject(i);
                                HashMap<String, String> map = new HashMap<>();
                                for (int keyIndex = 0; keyIndex < SalesReturnTaxReport_Activity.keyList.size(); keyIndex++) {
                                    // A bill number under any of these six exact spellings is read
                                    // with getLong, so a numeric value such as 1045.0 is stored as
                                    // 1045, not 1045.0. Any other spelling, such as BILL_NO, is
                                    // read as a string. A value that cannot be read as a number
                                    // throws and aborts the whole response.
                                    if (SalesReturnTaxReport_Activity.keyList.get(keyIndex).equals("Bill_no") || SalesReturnTaxReport_Activity.keyList.get(keyIndex).equals("Bill_No") || SalesReturnTaxReport_Activity.keyList.get(keyIndex).equals("bill_no") || SalesReturnTaxReport_Activity.keyList.get(keyIndex).equals("BillNo") || SalesReturnTaxReport_Activity.keyList.get(keyIndex).equals("billno") || SalesReturnTaxReport_Activity.keyList.get(keyIndex).equals("bill_No")) {
                                        map.put("" + SalesReturnTaxReport_Activity.keyList.get(keyIndex), "" + row.getLong(SalesReturnTaxReport_Activity.keyList.get(keyIndex)));
                                    } else {
                                        map.put("" + SalesReturnTaxReport_Activity.keyList.get(keyIndex), "" + row.getString(SalesReturnTaxReport_Activity.keyList.get(keyIndex)));
                                    }
                                }
                                SalesReturnTaxReport_Activity.keyDataList.add(map);
                            }
                            // Called only after both the column list and every row map are filled,
                            // so the screen sees a complete table.
                            salesReturnTaxReport.showListView();
                        } else {
                            AppUtils.showAlertSnakeMessage(salesReturnTaxReport.coordinatorLayout, salesReturnTaxReport.getResources().getString(R.string.txt_exception));
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(salesReturnTaxReport.coordinatorLayout, salesReturnTaxReport.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(salesReturnTaxReport, e, "SalesReturnTaxReport_Activity");
                    AppUtils.showAlertSnakeMessage(salesReturnTaxReport.coordinatorLayout, salesReturnTaxReport.getResources().getString(R.string.txt_exception));
                }
                break;

            case 4:
                final DeliveredFailReturnTransDetail_Activity deliveredFailDetail = (DeliveredFailReturnTransDetail_Activity) target;
                final ArrayList<DeliveredFailViewResult.OnlineReturnDetailView> onlineReturnDetailList = DeliveredFailReturnTransDetail_Activity.onlineReturnDetailList;
                final ArrayList<DeliveredFailViewResult.SalesMaster> salesMastersList = DeliveredFailReturnTransDetail_Activity.salesMastersList;
                final ArrayList<DeliveredFailViewResult.SalesDetail> salesDetailsList = DeliveredFailReturnTransDetail_Activity.salesDetailsList;
                try {
                    AppUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    DeliveredFailViewResult result = gson.fromJson(successResult, DeliveredFailViewResult.class);
                    DeliveredFailViewResult.Data data = result.getData();

                    // The three lists follow the same rule as the meeting list. Each old list is
                    // cleared, and its static field is replaced only when the response has
                    // entries, so an empty section leaves an empty list behind.
                    if (onlineReturnDetailList != null) {
                        onlineReturnDetailList.clear();
                    }
                    if (data.getOnlineReturnDetailView() != null && data.getOnlineReturnDetailView().size() > 0) {
                        DeliveredFailReturnTransDetail_Activity.onlineReturnDetailList = data.getOnlineReturnDetailView();
                    }
                    //Now take MasterInfo details

                    if (salesMastersList != null) {
                        salesMastersList.clear();
                    }
                    if (data.getSalesMaster() != null && data.getSalesMaster().size() > 0) {
                        DeliveredFailReturnTransDetail_Activity.salesMastersList = data.getSalesMaster();
                    }


                    //Now take Salesdetails details

                    if (salesDetailsList != null) {
                        salesDetailsList.clear();
                    }
                    if (data.getSalesDetail() != null && data.getSalesDetail().size() > 0) {
                        DeliveredFailReturnTransDetail_Activity.salesDetailsList = data.getSalesDetail();
                    }
                    deliveredFailDetail.showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(deliveredFailDetail, e, "DeliveredFailReturnTransDetail_Activity");
                    AppUtils.showAlertSnakeMessage(deliveredFailDetail.coordinatorLayout, deliveredFailDetail.getResources().getString(R.string.txt_exception));
                }
                break;
            case 5:
                final PucReturnDepoCancelTransDetail_Activity returnCancelDetail = (PucReturnDepoCancelTransDetail_Activity) target;
                // Only the detail list is cleared. The response is read as a generic result, and
                // its message is the only field used.
                final ArrayList<PucReturnPrintViewReportDetailResult.Detail> masterDetailList = PucReturnDepoCancelTransDetail_Activity.MasterDetail;
                try {
                    AppUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    CommonResponseResult result = gson.fromJson(successResult, CommonResponseResult.class);

                    if (masterDetailList != null) {
                        masterDetailList.clear();
                    }

                    // The message may contain HTML. Html.fromHtml followed by toString keeps only
                    // the text, so <b>Cancelled</b> is shown as Cancelled.
                    AppUtils.alertDialogWithFinish(returnCancelDetail, Html.fromHtml(result.getMessage()).toString());
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(returnCancelDetail, e, "PucReturnDepoCancelTransDetail_Activity");
                    AppUtils.showAlertSnakeMessage(returnCancelDetail.coordinatorLayout, returnCancelDetail.getResources().getString(R.string.txt_exception));
                }
                break;

            default:
                // Any classId other than 0, 3, 4 and 5 treats the response as a distributor lookup
                // for the sale bill screen.
                final SaleBillDSTrans_Activity saleBillActivity = (SaleBillDSTrans_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    DistributorResult result = gson.fromJson(successResult, DistributorResult.class);
                    DistributorResult.Data data = result.getData();
                    // A distributor number above zero marks a found distributor. Zero or less is
                    // treated as an unknown ID and handled in the else branch.
                    if (data.getDistno() > 0) {
                        // The result is stored in the static field first, and the later steps of
                        // this branch all read it back from there.
                        SaleBillDSTrans_Activity.distributorDetail = data;
                        saleBillActivity.et_distriName.setText(SaleBillDSTrans_Activity.distributorDetail.getDistName() + "");
                        saleBillActivity.et_billDate.setText(SaleBillDSTrans_Activity.distributorDetail.getDate() + "");
                        saleBillActivity.distno.setText(String.valueOf(SaleBillDSTrans_Activity.distributorDetail.getDistno()));
                        // The loop body always reads element 0. The two coupon texts therefore
                        // show the first entry, and they are left unchanged when the list is
                        // empty. A null list throws and ends in the catch.
                        for (int i = 0; i < SaleBillDSTrans_Activity.distributorDetail.getCouponDT().size(); i++) {
                            saleBillActivity.txtcouponearned.setText("Coupon Earned: " + SaleBillDSTrans_Activity.distributorDetail.getCouponDT().get(0).getCoupon_Got());
                            saleBillActivity.txtpv.setText("Required PV for Next Coupon: " + SaleBillDSTrans_Activity.distributorDetail.getCouponDT().get(0).getForNextCoupon());
                        }
                        saleBillActivity.et_mobileNo.setText(SaleBillDSTrans_Activity.distributorDetail.getMobile() + "");
                        // Once a distributor is loaded, the number field and the submit button are
                        // disabled and the distributor section is shown.
                        saleBillActivity.et_distriNo.setEnabled(false);
                        saleBillActivity.btn_submit.setEnabled(false);
                        saleBillActivity.lldist.setVisibility(View.VISIBLE);
                        saleBillActivity.distno.setText(String.valueOf(SaleBillDSTrans_Activity.distributorDetail.getDistno()));

                        // When OnMobile_Pur is exactly "Y" (case-sensitive), the name field shows
                        // the distributor number instead and is locked. A null value throws
                        // NullPointerException here.
                        if (SaleBillDSTrans_Activity.distributorDetail.getOnMobile_Pur().equals("Y")) {
                            saleBillActivity.et_distriName.setText(SaleBillDSTrans_Activity.distributorDetail.getDistno() + "");
                            saleBillActivity.et_distriName.setEnabled(false);
                            saleBillActivity.et_distriName.setFocusable(false);
                        }

                        // Only one next step runs, checked in this order. A known distributor
                        // without a stored mobile number gets the save-number dialog; otherwise an
                        // OTP flag of "Y" starts the OTP request; otherwise a positive FOC balance
                        // opens the balance dialog; otherwise the stock request runs. For example,
                        // DistriNoExist Y with MobNoExist N skips both the OTP and the stock
                        // steps.
                        if (SaleBillDSTrans_Activity.distributorDetail.getDistriNoExist().equalsIgnoreCase("Y") && SaleBillDSTrans_Activity.distributorDetail.getMobNoExist().equalsIgnoreCase("N")) {
                            saleBillActivity.showToSaveMobNoDialog();
                        } else {
                            // The OTP flag counts only when it is "Y" in any letter case. Null and
                            // the text "null" fall through to the balance check.
                            if (SaleBillDSTrans_Activity.distributorDetail.getOTP_Req() != null && !SaleBillDSTrans_Activity.distributorDetail.getOTP_Req().equalsIgnoreCase("null") && SaleBillDSTrans_Activity.distributorDetail.getOTP_Req().equalsIgnoreCase("Y")) {
                                //show OTP validation UI
                                saleBillActivity.executeToGetOTPRequiredRequest();
                            } else {
                                if (SaleBillDSTrans_Activity.getFocTotalBalance() > 0) {
                                    saleBillActivity.showFOCBalanceRadioButtonDialog();
                                } else {
                                    saleBillActivity.checkToGetDistributorStockAPI();
                                }
                            }
                        }
                    } else {
                        // Focus returns to the number field so the ID can be corrected.
                        saleBillActivity.et_distriNo.requestFocus();
                        AppUtils.showAlertSnakeMessage(saleBillActivity.coordinatorLayout, saleBillActivity.getResources().getString(R.string.txt_error_dsid));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleBillActivity, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(saleBillActivity.coordinatorLayout, saleBillActivity.getResources().getString(R.string.txt_exception));
                }
                break;

        }

    }

    /**
     * Always casts target to UploadMeeting_Activity1, whatever classId is. The item title is
     * compared with the camera and gallery strings, and a title matching neither does nothing and
     * leaves the sheet open.
     */
    @Override
    public void onBottomSheetItemClick(MenuItem item) {
        final UploadMeeting_Activity1 activity = (UploadMeeting_Activity1) target;
        try {
            if (item.getTitle().equals(activity.getResources().getString(R.string.txt_camera))) {
                // When AppUtils.checkAppVersion() is true, runtime permissions are checked first.
                // Otherwise the else branch starts the camera without any permission check.
                if (AppUtils.checkAppVersion()) {
                    // Permissions are requested, with request code 17, whenever the camera
                    // permission is denied. Otherwise the camera path goes ahead.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, AppUtils.getRequiredPermission(), 17);
                    } else {
                        // The camera writes the photo to the file passed as EXTRA_OUTPUT, so the
                        // file and its URI must exist before the intent is built. A null file or
                        // URI shows the directory error, and the camera is not started.
                        File file = AppUtils.getOutputMediaFile(activity, 1, activity.TAG);
                        if (file != null) {
                            if (AppUtils.getOutputMediaFileUri(activity, file) != null) {
                                // The path is stored on the activity before launching, because
                                // with EXTRA_OUTPUT set the capture result for request code 7 may
                                // not carry the image itself.
                                activity.cameraImagePath = file.getPath();
                                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The flags give the receiving camera app read and write access to
                                // the output URI.
                                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getOutputMediaFileUri(activity, file));
                                activity.startActivityForResult(cameraIntent, 7);
                                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            } else {
                                AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_directorycreate_exception));
                            }
                        } else {
                            AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_directorycreate_exception));
                        }
                    }
                } else {
                    // Same steps as the permission-checked branch, without any permission check.
                    File file = AppUtils.getOutputMediaFile(activity, 1, activity.TAG);
                    if (file != null) {
                        if (AppUtils.getOutputMediaFileUri(activity, file) != null) {
                            activity.cameraImagePath = file.getPath();
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getOutputMediaFileUri(activity, file));
                            activity.startActivityForResult(cameraIntent, 7);
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        } else {
                            AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_directorycreate_exception));
                        }

                    } else {
                        AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_directorycreate_exception));
                    }
                }
                // The sheet is dismissed after the camera branch in every case, including when
                // permissions were requested instead.
                activity.sheet.dismiss();
            } else if (item.getTitle().equals(activity.getResources().getString(R.string.txt_gallery))) {
                if (AppUtils.checkAppVersion()) {
                    // Permissions are requested only when all three are denied. If any one is
                    // granted, for example only READ_EXTERNAL_STORAGE, the gallery opens.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, AppUtils.getRequiredPermission(), 17);
                    } else {
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        // Gallery picks come back with request code 3, camera captures with 7.
                        activity.startActivityForResult(galleryIntent, 3);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                } else {
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    activity.startActivityForResult(galleryIntent, 3);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                activity.sheet.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.sendExceptionMail(activity, e, activity.TAG);
            AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * classId 1 refreshes the users list, and every other value refreshes the purchase register
     * tax report. Exceptions here are only mailed, with no message shown.
     */
    @Override
    public void onRefresh() {
        switch (classId) {
            case 1: {
                final MasterUsersList_Activity activity = (MasterUsersList_Activity) target;
                {
                    try {
                        // The swipe spinner is turned off at once, before the network check, so it
                        // never stays spinning while the request runs.
                        activity.swipeView.setRefreshing(false);
                        if (AppUtils.isNetworkAvailable(activity)) {
                            activity.executeToGetMasterUsersListRequest();
                        } else {
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
                        }
                    } catch (Exception e) {
                        AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    }
                }
                break;
            }
            default: {
                PurchaseRegTaxReport_Activity activity = (PurchaseRegTaxReport_Activity) target;
                {
                    try {
                        activity.swipeView.setRefreshing(false);
                        if (AppUtils.isNetworkAvailable(activity)) {
                            // A refresh needs both dates. The visible text of each date field and
                            // the stored selected value must both be non-empty, so a field with
                            // text but no stored date still gives the date-range error.
                            if (activity.et_selectStartDate.getText().toString().length() > 0 && activity.selectedStartDate.length() > 0 && activity.et_selectEndDate.getText().toString().length() > 0 && activity.selectedEndDate.length() > 0) {
                                activity.executeToGetPurchaseRegTaxReportRequest();
                            } else {
                                AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_error_daterange));
                            }
                        } else {
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
                        }
                    } catch (Exception e) {
                        AppUtils.sendExceptionMail(activity, e, "PurchaseRegTaxReport_Activity");
                    }
                }
                break;
            }
        }
    }

}
