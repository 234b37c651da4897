package com.obbeza.rcmbusiness.activity.utilities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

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
import com.obbeza.rcmbusiness.pojo.DeliveredOrderDetailResult;
import com.obbeza.rcmbusiness.pojo.GSTPurchaseSummary;
import com.obbeza.rcmbusiness.pojo.MeetTypeListResult;
import com.obbeza.rcmbusiness.pojo.PucOrderProductListResult;
import com.obbeza.rcmbusiness.pojo.PucReturnPrintViewReportResult;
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

/**
 * One listener instance serves several screens. classId picks the branch, and target must be the
 * activity type that branch casts to, or the cast throws ClassCastException before any try block.
 */
public final class UploadMeeting_Activity1Listener implements WebService.APIResponseListener, SwipeRefreshLayout.OnRefreshListener, BottomSheetItemClickListener {
    // Selects which screen's callback logic this listener runs.
    public final int classId;
    public final Object target;

    public UploadMeeting_Activity1Listener(BaseActivity activity, int classId) {
        this.classId = classId;
        this.target = activity;
    }

    @Override // com.obbeza.rcmbusiness.webservice.WebService.APIResponseListener
    public void getSuccessAPIResponse(String save_response) {
        GSTPurchaseReports_Activity activity;
        StockBlockView_Activity activity2;
        PucOrderDepoAddTrans_Activity activity3;
        // classId 1 means GSTPurchaseReports_Activity and 5 means PucOrderDepoAddTrans_Activity.
        // Any other id is treated as StockBlockView_Activity.
        switch (this.classId) {
            case 1:
                activity = (GSTPurchaseReports_Activity) this.target;
                ArrayList<GSTPurchaseSummary.SaleDetail> arrayList = GSTPurchaseReports_Activity.gstPurchaseSummaryDetails;
                Objects.requireNonNull(activity);
                try {
                    // The dialog is dismissed first, and again in the catch, so it closes whether
                    // parsing succeeds or fails.
                    AppUtils.dismissProgressDialog();
                    // A response without a Data object throws on the next access and is reported
                    // through the catch.
                    GSTPurchaseSummary.Data data = new Gson().fromJson(save_response, GSTPurchaseSummary.class).getData();
                    ArrayList<GSTPurchaseSummary.SaleDetail> arrayList2 = GSTPurchaseReports_Activity.gstPurchaseSummaryDetails;
                    // The shared static list is cleared before new data arrives, so a response
                    // without details shows an empty list rather than stale rows.
                    if (arrayList2 != null) {
                        arrayList2.clear();
                    }
                    if (!(data.getSaleDetail() == null || data.getSaleDetail().size() <= 0 || data.getSaleDetail() == null)) {
                        GSTPurchaseReports_Activity.gstPurchaseSummaryDetails = data.getSaleDetail();
                    }
                    activity.showGSTPurchaseSummaryListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "GSTPurchaseReports_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 5:
                activity3 = (PucOrderDepoAddTrans_Activity) this.target;
                LinearLayout linearLayout = PucOrderDepoAddTrans_Activity.layout_productInfo;
                Objects.requireNonNull(activity3);
                try {
                    AppUtils.dismissProgressDialog();
                    PucOrderProductListResult orderProductListResult = new Gson().fromJson(save_response, PucOrderProductListResult.class);
                    PucOrderProductListResult.Data data2 = orderProductListResult.getData();
                    CopyOnWriteArrayList<PucOrderProductListResult.Stock> copyOnWriteArrayList = PucOrderDepoAddTrans_Activity.productsList;
                    if (copyOnWriteArrayList != null) {
                        copyOnWriteArrayList.clear();
                    }
                    ArrayList<PucOrderProductListResult.Stock> arrayList3 = activity3.productsDialogOriginalList;
                    if (arrayList3 != null) {
                        arrayList3.clear();
                    }
                    // productsList takes the response list itself, while the dialog list gets its
                    // own copy of the elements. Filtering one list therefore leaves the other
                    // unchanged. An empty or absent stock list leaves both lists cleared.
                    if (!(data2.getStock() == null || data2.getStock().size() <= 0 || data2.getStock() == null)) {
                        PucOrderDepoAddTrans_Activity.productsList = data2.getStock();
                        activity3.productsDialogOriginalList.addAll(data2.getStock());
                    }
                    ArrayList<PucOrderProductListResult.Stock> arrayList4 = activity3.productsCategoryList;
                    if (arrayList4 != null) {
                        arrayList4.clear();
                    }
                    // Builds the category list from the first product seen for each sub-group
                    // code, in response order. Codes 4, 4, 7 give two entries, for 4 and 7. The
                    // inner scan makes this quadratic in the product count.
                    if (!(PucOrderDepoAddTrans_Activity.productsList == null || PucOrderDepoAddTrans_Activity.productsList.size() <= 0 || PucOrderDepoAddTrans_Activity.productsList == null)) {
                        Iterator<PucOrderProductListResult.Stock> it = PucOrderDepoAddTrans_Activity.productsList.iterator();
                        while (it.hasNext()) {
                            PucOrderProductListResult.Stock next = it.next();
                            boolean isExistInCategotyList = false;
                            Iterator<PucOrderProductListResult.Stock> it2 = activity3.productsCategoryList.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                } else if (it2.next().getSubGrpCode() == next.getSubGrpCode()) {
                                    isExistInCategotyList = true;
                                    break;
                                }
                            }
                            if (!isExistInCategotyList) {
                                activity3.productsCategoryList.add(next);
                            }
                        }
                    }
                    // Kept in its own try so an adapter failure is only logged, and the product
                    // info layout below is still shown.
                    try {
                        if (PucOrderDepoAddTrans_Activity.productsList.size() > 0) {
                            // Suggestions start after two typed characters.
                            activity3.acedt_productName.setThreshold(2);
                            activity3.acedt_productName.setAdapter(activity3.new AppCompatAutoCompleteTextViewAdapter(activity3, R.layout.autocompletetextview_adapter, R.id.text1, PucOrderDepoAddTrans_Activity.productsList));
                        } else {
                            AppUtils.alertDialog(activity3, activity3.getResources().getString(R.string.txt_error_stockPuc));
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // The product info layout is shown whether or not any stock came back.
                    PucOrderDepoAddTrans_Activity.layout_productInfo.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception e3) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity3, e3, "PucOrderDepoAddTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity3.coordinatorLayout, activity3.getResources().getString(R.string.txt_exception));
                    return;
                }
            default:
                activity2 = (StockBlockView_Activity) this.target;
                Objects.requireNonNull(activity2);
                try {
                    AppUtils.dismissProgressDialog();
                    JSONObject jb_data = new JSONObject(save_response).getJSONObject("Data");
                    // org.json's getJSONArray throws when a key is missing or is not an array, so
                    // a missing Params or ListDT goes to the catch. An empty array shows the
                    // generic error and leaves the previous keyList and keyDataList rows as they
                    // were.
                    if (jb_data.getJSONArray("Params") == null || jb_data.getJSONArray("Params").length() <= 0 || jb_data.getJSONArray("ListDT") == null || jb_data.getJSONArray("ListDT").length() <= 0) {
                        AppUtils.showAlertSnakeMessage(activity2.coordinatorLayout, activity2.getResources().getString(R.string.txt_exception));
                        return;
                    }
                    JSONArray ja_params = jb_data.getJSONArray("Params");
                    JSONArray ja_data = jb_data.getJSONArray("ListDT");
                    ArrayList<String> arrayList5 = activity2.keyList;
                    if (arrayList5 != null) {
                        arrayList5.clear();
                    }
                    ArrayList<HashMap<String, String>> arrayList6 = activity2.keyDataList;
                    if (arrayList6 != null) {
                        arrayList6.clear();
                    }
                    // Params order sets the column order in keyList. Keys whose text is "null", in
                    // any case, are skipped.
                    for (int i2 = 0; i2 < ja_params.length(); i2++) {
                        JSONObject jb_complex = ja_params.getJSONObject(i2);
                        if (!jb_complex.getString("Key").equalsIgnoreCase("null")) {
                            activity2.keyList.add("" + jb_complex.getString("Key"));
                        }
                    }
                    // Each ListDT row becomes one map with an entry for every key in keyList. A
                    // JSON null or the text "null" becomes "", and other values are stringified.
                    // For example, {"Qty":5,"Name":null} with keys Qty and Name gives
                    // {"Qty":"5","Name":""}. A key absent from a row throws, and the whole
                    // response then fails through the catch.
                    for (int i3 = 0; i3 < ja_data.length(); i3++) {
                        JSONObject jb_image2 = ja_data.getJSONObject(i3);
                        HashMap<String, String> hashMap = new HashMap<>();
                        for (int n = 0; n < activity2.keyList.size(); n++) {
                            if (!(jb_image2.get(activity2.keyList.get(n)) + "").equalsIgnoreCase("null")) {
                                hashMap.put("" + activity2.keyList.get(n), "" + jb_image2.get(activity2.keyList.get(n)));
                            } else {
                                hashMap.put("" + activity2.keyList.get(n), "");
                            }
                        }
                        activity2.keyDataList.add(hashMap);
                    }
                    activity2.showListView();
                    return;
                } catch (Exception e4) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity2, e4, activity2.TAG);
                    AppUtils.showAlertSnakeMessage(activity2.coordinatorLayout, activity2.getResources().getString(R.string.txt_exception));
                    return;
                }
        }
    }

    @Override // com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener
    public void onBottomSheetItemClick(MenuItem menuItem) {
        // This handler ignores classId and always expects the target to be
        // UploadMeeting_Activity1.
        UploadMeeting_Activity1 activity = (UploadMeeting_Activity1) this.target;
        ArrayList<MeetTypeListResult.Meet> arrayList = UploadMeeting_Activity1.depotsList;
        Objects.requireNonNull(activity);
        try {
            // Menu items are matched by their displayed title against the string resources, so a
            // renamed resource must stay identical to the sheet's item titles.
            if (menuItem.getTitle().equals(activity.getResources().getString(R.string.txt_camera))) {
                if (AppUtils.checkAppVersion()) {
                    // 0 is PackageManager.PERMISSION_GRANTED. Any one of the three grants is
                    // enough to proceed. Otherwise all required permissions are requested with
                    // code 17, and the activity's permission callback receives the result.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0 || ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                        File mediaFile = AppUtils.getOutputMediaFile(activity, 1, activity.TAG);
                        // If the file or its URI cannot be created, only an error dialog is shown
                        // and the camera is not launched.
                        if (mediaFile == null || AppUtils.getOutputMediaFileUri(activity, mediaFile) == null) {
                            AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_directorycreate_exception));
                        } else {
                            // The path is stored before launching. The camera writes to the
                            // "output" URI and returns no image data of its own, so this path is
                            // the only link to the photo when request code 8 returns.
                            activity.cameraImagePath = mediaFile.getPath();
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            // 67 is 1 | 2 | 64: read, write and persistable URI grant flags, so
                            // the receiving app may use the URI.
                            intent.addFlags(67);
                            intent.putExtra("output", AppUtils.getOutputMediaFileUri(activity, mediaFile));
                            // Request code 8 marks a camera result and 4 a gallery pick; the
                            // activity's result handler tells them apart by these codes.
                            activity.startActivityForResult(intent, 8);
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    } else {
                        String[] permissions = AppUtils.getRequiredPermission();
                        // A null permission array throws here, and the outer catch only prints it,
                        // so nothing is requested.
                        Objects.requireNonNull(permissions);
                        ActivityCompat.requestPermissions(activity, permissions, 17);
                    }
                } else {
                    File mediaFile2 = AppUtils.getOutputMediaFile(activity, 1, activity.TAG);
                    if (mediaFile2 == null || AppUtils.getOutputMediaFileUri(activity, mediaFile2) == null) {
                        AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_directorycreate_exception));
                    } else {
                        activity.cameraImagePath = mediaFile2.getPath();
                        Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
                        intent2.addFlags(67);
                        intent2.putExtra("output", AppUtils.getOutputMediaFileUri(activity, mediaFile2));
                        activity.startActivityForResult(intent2, 8);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }
                // The sheet is dismissed on every camera path, including the permission request
                // and the directory error.
                activity.sheet.dismiss();
            } else if (menuItem.getTitle().equals(activity.getResources().getString(R.string.txt_gallery))) {
                if (AppUtils.checkAppVersion()) {
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0 || ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                        // A pick intent returns the chosen image's URI in its result, so no output
                        // file is prepared.
                        Intent galleryIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        galleryIntent.addFlags(67);
                        activity.startActivityForResult(galleryIntent, 4);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } else {
                        String[] permissions2 = AppUtils.getRequiredPermission();
                        Objects.requireNonNull(permissions2);
                        ActivityCompat.requestPermissions(activity, permissions2, 17);
                    }
                } else {
                    Intent galleryIntent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    galleryIntent2.addFlags(67);
                    activity.startActivityForResult(galleryIntent2, 4);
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
        OnlineOrderDetail_Activity activity;
        SalesReturnTaxReport_Activity activity2;
        TopBottomProductSellReport_Activity activity3;
        PucReturnDepoCancelTrans_Activity activity4;
        // classId 2, 3 and 4 map to the screens below, and any other id is treated as
        // PucReturnDepoCancelTrans_Activity.
        switch (this.classId) {
            case 2:
                activity = (OnlineOrderDetail_Activity) this.target;
                ArrayList<DeliveredOrderDetailResult.OrderList> arrayList = OnlineOrderDetail_Activity.categoryList;
                Objects.requireNonNull(activity);
                try {
                    // The spinner is stopped before the network check, so it never stays on when
                    // offline or when dates are missing.
                    activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(activity)) {
                        activity.executeToGetOnlineOrderSalesTransactionRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(null, activity.getResources().getString(R.string.txt_networkAlert));
                    }
                    return;
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    return;
                }
            case 3:
                activity2 = (SalesReturnTaxReport_Activity) this.target;
                ArrayList<String> arrayList2 = SalesReturnTaxReport_Activity.keyList;
                Objects.requireNonNull(activity2);
                try {
                    activity2.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(activity2)) {
                        // Both the visible date text and the stored date value must be non-empty
                        // at each end; otherwise no request is sent.
                        if (activity2.et_selectStartDate.getText().toString().length() <= 0 || activity2.selectedStartDate.length() <= 0 || activity2.et_selectEndDate.getText().toString().length() <= 0 || activity2.selectedEndDate.length() <= 0) {
                            AppUtils.showAlertSnakeMessage(activity2.coordinatorLayout, activity2.getResources().getString(R.string.txt_error_daterange));
                        } else {
                            activity2.executeToGetSalesReturnTaxReportRequest();
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(activity2.coordinatorLayout, activity2.getResources().getString(R.string.txt_networkAlert));
                    }
                    return;
                } catch (Exception e2) {
                    AppUtils.sendExceptionMail(activity2, e2, "SalesReturnTaxReport_Activity");
                    return;
                }
            case 4:
                activity3 = (TopBottomProductSellReport_Activity) this.target;
                String[] strArr = TopBottomProductSellReport_Activity.rows_arr;
                Objects.requireNonNull(activity3);
                try {
                    activity3.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(activity3)) {
                        if (activity3.et_selectStartDate.getText().toString().length() <= 0 || activity3.selectedStartDate.length() <= 0 || activity3.et_selectEndDate.getText().toString().length() <= 0 || activity3.selectedEndDate.length() <= 0) {
                            AppUtils.showAlertSnakeMessage(activity3.coordinatorLayout, activity3.getResources().getString(R.string.txt_error_daterange));
                        } else {
                            activity3.executeToGetTopBottomProductSaleReportRequest();
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(activity3.coordinatorLayout, activity3.getResources().getString(R.string.txt_networkAlert));
                    }
                    return;
                } catch (Exception e3) {
                    AppUtils.sendExceptionMail(activity3, e3, activity3.TAG);
                    return;
                }
            default:
                activity4 = (PucReturnDepoCancelTrans_Activity) this.target;
                ArrayList<PucReturnPrintViewReportResult.Master> arrayList3 = PucReturnDepoCancelTrans_Activity.returnReportList;
                Objects.requireNonNull(activity4);
                try {
                    activity4.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(activity4)) {
                        activity4.executeToGetPucReturnPrintViewReportRequest();
                    } else {
                        // Offline, only this screen also switches to its empty state; the other
                        // screens keep their current rows.
                        activity4.showNoData();
                        AppUtils.showAlertSnakeMessage(activity4.coordinatorLayout, activity4.getResources().getString(R.string.txt_networkAlert));
                    }
                    return;
                } catch (Exception e4) {
                    // Refresh failures are only mailed, and the user sees no message.
                    AppUtils.sendExceptionMail(activity4, e4, "PucReturnDepoCancelTrans_Activity");
                    return;
                }
        }
    }
}
