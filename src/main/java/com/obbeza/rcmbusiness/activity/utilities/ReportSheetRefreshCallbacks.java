/*
 * Serves as one shared listener for several activities, handling their API success responses,
 * pull-to-refresh gestures and bottom sheet menu clicks. The constructor stores the hosting
 * activity as a plain Object together with a class id, and each callback switches on that id and
 * casts the target to the activity type it expects. The id and the activity passed in must
 * therefore match, or the cast throws. Response handling dismisses the progress dialog, parses the
 * JSON, refills list fields on the activity (several of them static), then calls the activity's
 * own method to redraw. Refresh handling stops the spinner, checks the network and any required
 * inputs, then asks the activity to issue its request.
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
import com.obbeza.rcmbusiness.activity.reports.GSTPurchaseReports_Activity;
import com.obbeza.rcmbusiness.activity.reports.OnlineOrderDetail_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesReturnTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.TopBottomProductSellReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoCancelTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.StockBlockView_Activity;
import com.obbeza.rcmbusiness.pojo.GSTPurchaseSummary;
import com.obbeza.rcmbusiness.pojo.PucOrderProductListResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportSheetRefreshCallbacks implements WebService.APIResponseListener, SwipeRefreshLayout.OnRefreshListener, BottomSheetItemClickListener {
    // Selects which screen's callback logic this listener runs.
    public final int classId;
    /**
     * Typed as Object so one field can hold any of the screens; every callback casts it back
     * before use, and the cast and null check sit outside each try block, so a mismatch propagates
     * to the caller instead of reaching the exception mail handler.
     */
    public final Object target;

    public ReportSheetRefreshCallbacks(BaseActivity activity, int classId) {
        this.classId = classId;
        this.target = activity;
    }

    @Override // com.obbeza.rcmbusiness.webservice.WebService.APIResponseListener
    public void getSuccessAPIResponse(String save_response) {
        GSTPurchaseReports_Activity gstPurchaseActivity;
        StockBlockView_Activity stockBlockActivity;
        PucOrderDepoAddTrans_Activity orderAddActivity;
        switch (this.classId) {
            case 1:
                gstPurchaseActivity = (GSTPurchaseReports_Activity) this.target;
                Objects.requireNonNull(gstPurchaseActivity);
                try {
                    // Dismissed first so the dialog closes whether parsing below succeeds or
                    // fails.
                    AppUtils.dismissProgressDialog();
                    // If the parsed response has no data object, the next access to it throws and
                    // the catch below reports it and shows the exception snackbar.
                    GSTPurchaseSummary.Data data = new Gson().fromJson(save_response, GSTPurchaseSummary.class).getData();
                    // The static list is emptied in place before the new data is considered, so
                    // the view never shows rows from an earlier response.
                    ArrayList<GSTPurchaseSummary.SaleDetail> saleDetails = GSTPurchaseReports_Activity.gstPurchaseSummaryDetails;
                    if (saleDetails != null) {
                        saleDetails.clear();
                    }
                    // The static field is replaced only when the response holds at least one
                    // detail; for an empty detail array it stays cleared and the list view renders
                    // empty.
                    if (!(data.getSaleDetail() == null || data.getSaleDetail().size() <= 0 || data.getSaleDetail() == null)) {
                        GSTPurchaseReports_Activity.gstPurchaseSummaryDetails = data.getSaleDetail();
                    }
                    gstPurchaseActivity.showGSTPurchaseSummaryListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(gstPurchaseActivity, e, "GSTPurchaseReports_Activity");
                    AppUtils.showAlertSnakeMessage(gstPurchaseActivity.coordinatorLayout, gstPurchaseActivity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 5:
                orderAddActivity = (PucOrderDepoAddTrans_Activity) this.target;
                Objects.requireNonNull(orderAddActivity);
                try {
                    AppUtils.dismissProgressDialog();
                    PucOrderProductListResult orderProductListResult = new Gson().fromJson(save_response, PucOrderProductListResult.class);
                    PucOrderProductListResult.Data productData = orderProductListResult.getData();
                    // Three lists are reset here: the static product list, the activity's copy of
                    // the full list used by the product dialog, and the category list rebuilt
                    // further down.
                    CopyOnWriteArrayList<PucOrderProductListResult.Stock> productsList = PucOrderDepoAddTrans_Activity.productsList;
                    if (productsList != null) {
                        productsList.clear();
                    }
                    ArrayList<PucOrderProductListResult.Stock> productsDialogOriginalList = orderAddActivity.productsDialogOriginalList;
                    if (productsDialogOriginalList != null) {
                        productsDialogOriginalList.clear();
                    }
                    // With at least one stock item, the static list takes the new stock and the
                    // dialog's original list receives the same items appended, so both start from
                    // the same contents.
                    if (!(productData.getStock() == null || productData.getStock().size() <= 0 || productData.getStock() == null)) {
                        PucOrderDepoAddTrans_Activity.productsList = productData.getStock();
                        orderAddActivity.productsDialogOriginalList.addAll(productData.getStock());
                    }
                    ArrayList<PucOrderProductListResult.Stock> productsCategoryList = orderAddActivity.productsCategoryList;
                    if (productsCategoryList != null) {
                        productsCategoryList.clear();
                    }
                    // Builds the category list by keeping the first product seen for each distinct
                    // subgroup code, in response order; for products with subgroup codes 3, 7, 3,
                    // 9 it ends up with three entries, for 3, 7 and 9. Each product is checked
                    // against every category already kept.
                    if (!(PucOrderDepoAddTrans_Activity.productsList == null || PucOrderDepoAddTrans_Activity.productsList.size() <= 0 || PucOrderDepoAddTrans_Activity.productsList == null)) {
                        Iterator<PucOrderProductListResult.Stock> it = PucOrderDepoAddTrans_Activity.productsList.iterator();
                        while (it.hasNext()) {
                            PucOrderProductListResult.Stock product = it.next();
                            boolean isExistInCategotyList = false;
                            Iterator<PucOrderProductListResult.Stock> it2 = orderAddActivity.productsCategoryList.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                } else if (it2.next().getSubGrpCode() == product.getSubGrpCode()) {
                                    isExistInCategotyList = true;
                                    break;
                                }
                            }
                            if (!isExistInCategotyList) {
                                orderAddActivity.productsCategoryList.add(product);
                            }
                        }
                    }
                    // This inner try only prints failures, so a problem setting up the
                    // autocomplete still lets the product info layout become visible below; a
                    // product list left null after an empty response also ends here.
                    try {
                        if (PucOrderDepoAddTrans_Activity.productsList.size() > 0) {
                            // The autocomplete starts suggesting only after two characters have
                            // been typed.
                            orderAddActivity.acedt_productName.setThreshold(2);
                            // The adapter is an inner class of the activity, so it is created
                            // through the activity instance and filters the static product list.
                            orderAddActivity.acedt_productName.setAdapter(orderAddActivity.new AppCompatAutoCompleteTextViewAdapter(orderAddActivity, R.layout.autocompletetextview_adapter, R.id.text1, PucOrderDepoAddTrans_Activity.productsList));
                        } else {
                            // An empty product list gets an alert instead of an adapter, leaving
                            // any earlier adapter in place.
                            AppUtils.alertDialog(orderAddActivity, orderAddActivity.getResources().getString(R.string.txt_error_stockPuc));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The static product info layout is shown even when no products arrived or the
                    // adapter setup failed.
                    PucOrderDepoAddTrans_Activity.layout_productInfo.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(orderAddActivity, e, "PucOrderDepoAddTrans_Activity");
                    AppUtils.showAlertSnakeMessage(orderAddActivity.coordinatorLayout, orderAddActivity.getResources().getString(R.string.txt_exception));
                    return;
                }
            default:
                // Reached for any classId other than 1 and 5.
                stockBlockActivity = (StockBlockView_Activity) this.target;
                Objects.requireNonNull(stockBlockActivity);
                try {
                    AppUtils.dismissProgressDialog();
                    // A missing "Data" object throws a JSONException, which goes to the catch
                    // below.
                    JSONObject jb_data = new JSONObject(save_response).getJSONObject("Data");
                    // An empty Params or ListDT array shows the exception snackbar and returns
                    // before the lists are cleared, so the previously shown rows remain.
                    if (jb_data.getJSONArray("Params") == null || jb_data.getJSONArray("Params").length() <= 0 || jb_data.getJSONArray("ListDT") == null || jb_data.getJSONArray("ListDT").length() <= 0) {
                        AppUtils.showAlertSnakeMessage(stockBlockActivity.coordinatorLayout, stockBlockActivity.getResources().getString(R.string.txt_exception));
                        return;
                    }
                    JSONArray ja_params = jb_data.getJSONArray("Params");
                    JSONArray ja_data = jb_data.getJSONArray("ListDT");
                    ArrayList<String> keyList = stockBlockActivity.keyList;
                    if (keyList != null) {
                        keyList.clear();
                    }
                    ArrayList<HashMap<String, String>> keyDataList = stockBlockActivity.keyDataList;
                    if (keyDataList != null) {
                        keyDataList.clear();
                    }
                    // Params supplies the column keys in order; an entry whose Key is the text
                    // "null", in any letter case, is left out.
                    for (int i = 0; i < ja_params.length(); i++) {
                        JSONObject jb_complex = ja_params.getJSONObject(i);
                        if (!jb_complex.getString("Key").equalsIgnoreCase("null")) {
                            stockBlockActivity.keyList.add("" + jb_complex.getString("Key"));
                        }
                    }
                    // Each ListDT row becomes a map holding every collected key, with JSON null
                    // values stored as empty strings; for keys Code and Qty, the row
                    // {"Code":"A1","Qty":null} gives {Code=A1, Qty=""}. A row missing one of the
                    // keys makes get throw, and the whole response goes to the catch.
                    for (int i = 0; i < ja_data.length(); i++) {
                        JSONObject jb_row = ja_data.getJSONObject(i);
                        HashMap<String, String> hashMap = new HashMap<>();
                        for (int n = 0; n < stockBlockActivity.keyList.size(); n++) {
                            if (!(jb_row.get(stockBlockActivity.keyList.get(n)) + "").equalsIgnoreCase("null")) {
                                hashMap.put("" + stockBlockActivity.keyList.get(n), "" + jb_row.get(stockBlockActivity.keyList.get(n)));
                            } else {
                                hashMap.put("" + stockBlockActivity.keyList.get(n), "");
                            }
                        }
                        stockBlockActivity.keyDataList.add(hashMap);
                    }
                    // The activity redraws from the key list and row maps filled above.
                    stockBlockActivity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(stockBlockActivity, e, stockBlockActivity.TAG);
                    AppUtils.showAlertSnakeMessage(stockBlockActivity.coordinatorLayout, stockBlockActivity.getResources().getString(R.string.txt_exception));
                    return;
                }
        }
    }

    @Override // com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener
    public void onBottomSheetItemClick(MenuItem menuItem) {
        UploadMeeting_Activity1 activity = (UploadMeeting_Activity1) this.target;
        Objects.requireNonNull(activity);
        try {
            if (menuItem.getTitle().equals(activity.getResources().getString(R.string.txt_camera))) {
                // When checkAppVersion returns true, runtime permissions are checked before
                // launching; otherwise the same camera steps run without any check.
                if (AppUtils.checkAppVersion()) {
                    // Any one of the three grants is enough to proceed. Otherwise all required
                    // permissions are requested with code 17, and the activity's permission
                    // callback receives the result.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        // Requests an output file for the photo; a null file, or a null URI for
                        // it, shows a directory creation error instead of opening the camera.
                        File mediaFile = AppUtils.getOutputMediaFile(activity, 1, activity.TAG);
                        if (mediaFile == null || AppUtils.getOutputMediaFileUri(activity, mediaFile) == null) {
                            AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_directorycreate_exception));
                        } else {
                            // The path is kept on the activity before launching, because the
                            // camera writes its image into this file and the result comes back to
                            // the activity, not to this listener.
                            activity.cameraImagePath = mediaFile.getPath();
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            // The read, write and persistable URI grants let the receiving app use
                            // the URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                            // "output" is the MediaStore extra key the capture app writes the full
                            // image to; the URI is fetched again here rather than reused from the
                            // check above.
                            intent.putExtra("output", AppUtils.getOutputMediaFileUri(activity, mediaFile));
                            // The camera uses request code 8, the gallery uses 4, and the
                            // permission request uses 17, letting the activity's result callbacks
                            // tell them apart.
                            activity.startActivityForResult(intent, 8);
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    } else {
                        // Permissions come from AppUtils as one array; no camera launch happens in
                        // this path, and the user must choose the item again once permission is
                        // granted.
                        String[] permissions = AppUtils.getRequiredPermission();
                        Objects.requireNonNull(permissions);
                        ActivityCompat.requestPermissions(activity, permissions, 17);
                    }
                } else {
                    // Same file, URI and launch steps as the permission path, for the case where
                    // checkAppVersion returns false.
                    File mediaFile = AppUtils.getOutputMediaFile(activity, 1, activity.TAG);
                    if (mediaFile == null || AppUtils.getOutputMediaFileUri(activity, mediaFile) == null) {
                        AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_directorycreate_exception));
                    } else {
                        activity.cameraImagePath = mediaFile.getPath();
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        intent.putExtra("output", AppUtils.getOutputMediaFileUri(activity, mediaFile));
                        activity.startActivityForResult(intent, 8);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }
                // Dismissed after every camera outcome, including the error alert and the
                // permission request.
                activity.sheet.dismiss();
            } else if (menuItem.getTitle().equals(activity.getResources().getString(R.string.txt_gallery))) {
                if (AppUtils.checkAppVersion()) {
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        // Opens a picker over images on shared external storage; the chosen
                        // image's URI comes back to the activity with request code 4.
                        Intent galleryIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        activity.startActivityForResult(galleryIntent, 4);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } else {
                        String[] permissions = AppUtils.getRequiredPermission();
                        Objects.requireNonNull(permissions);
                        ActivityCompat.requestPermissions(activity, permissions, 17);
                    }
                } else {
                    Intent galleryIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    activity.startActivityForResult(galleryIntent, 4);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                activity.sheet.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        OnlineOrderDetail_Activity orderDetailActivity;
        SalesReturnTaxReport_Activity salesReturnActivity;
        TopBottomProductSellReport_Activity topBottomActivity;
        PucReturnDepoCancelTrans_Activity returnCancelActivity;
        switch (this.classId) {
            case 2:
                orderDetailActivity = (OnlineOrderDetail_Activity) this.target;
                Objects.requireNonNull(orderDetailActivity);
                try {
                    // The swipe spinner is stopped at once, before the network check, so it never
                    // stays spinning even when no request is made.
                    orderDetailActivity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(orderDetailActivity)) {
                        orderDetailActivity.executeToGetOnlineOrderSalesTransactionRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(null, orderDetailActivity.getResources().getString(R.string.txt_networkAlert));
                    }
                    return;
                } catch (Exception e) {
                    // Failures in refresh handling are only mailed; the user sees no message.
                    AppUtils.sendExceptionMail(orderDetailActivity, e, orderDetailActivity.TAG);
                    return;
                }
            case 3:
                salesReturnActivity = (SalesReturnTaxReport_Activity) this.target;
                Objects.requireNonNull(salesReturnActivity);
                try {
                    salesReturnActivity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(salesReturnActivity)) {
                        // A request is made only when both date text fields and both stored
                        // selected dates are non-empty; otherwise a date range error is shown and
                        // nothing is fetched.
                        if (salesReturnActivity.et_selectStartDate.getText().toString().length() <= 0 || salesReturnActivity.selectedStartDate.length() <= 0 || salesReturnActivity.et_selectEndDate.getText().toString().length() <= 0 || salesReturnActivity.selectedEndDate.length() <= 0) {
                            AppUtils.showAlertSnakeMessage(salesReturnActivity.coordinatorLayout, salesReturnActivity.getResources().getString(R.string.txt_error_daterange));
                        } else {
                            salesReturnActivity.executeToGetSalesReturnTaxReportRequest();
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(salesReturnActivity.coordinatorLayout, salesReturnActivity.getResources().getString(R.string.txt_networkAlert));
                    }
                    return;
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(salesReturnActivity, e, "SalesReturnTaxReport_Activity");
                    return;
                }
            case 4:
                topBottomActivity = (TopBottomProductSellReport_Activity) this.target;
                Objects.requireNonNull(topBottomActivity);
                try {
                    topBottomActivity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(topBottomActivity)) {
                        // Uses the same four-part date check as the sales return branch before
                        // requesting the report.
                        if (topBottomActivity.et_selectStartDate.getText().toString().length() <= 0 || topBottomActivity.selectedStartDate.length() <= 0 || topBottomActivity.et_selectEndDate.getText().toString().length() <= 0 || topBottomActivity.selectedEndDate.length() <= 0) {
                            AppUtils.showAlertSnakeMessage(topBottomActivity.coordinatorLayout, topBottomActivity.getResources().getString(R.string.txt_error_daterange));
                        } else {
                            topBottomActivity.executeToGetTopBottomProductSaleReportRequest();
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(topBottomActivity.coordinatorLayout, topBottomActivity.getResources().getString(R.string.txt_networkAlert));
                    }
                    return;
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(topBottomActivity, e, topBottomActivity.TAG);
                    return;
                }
            default:
                // Reached for any classId other than 2, 3 and 4.
                returnCancelActivity = (PucReturnDepoCancelTrans_Activity) this.target;
                Objects.requireNonNull(returnCancelActivity);
                try {
                    returnCancelActivity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(returnCancelActivity)) {
                        returnCancelActivity.executeToGetPucReturnPrintViewReportRequest();
                    } else {
                        // When offline this screen switches to its no-data state before showing
                        // the network alert, unlike the other branches, which leave their current
                        // content as it is.
                        returnCancelActivity.showNoData();
                        AppUtils.showAlertSnakeMessage(returnCancelActivity.coordinatorLayout, returnCancelActivity.getResources().getString(R.string.txt_networkAlert));
                    }
                    return;
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(returnCancelActivity, e, "PucReturnDepoCancelTrans_Activity");
                    return;
                }
        }
    }
}
