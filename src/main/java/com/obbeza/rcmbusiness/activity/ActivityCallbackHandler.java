/*
 * Routes three kinds of callbacks back into the activity that created this handler: API responses,
 * bottom-sheet menu picks and pull-to-refresh. For API responses, classId picks a branch that
 * casts the stored activity to its concrete type and parses the JSON with Gson or org.json. The
 * parsed result is written into static list fields on that activity class, so the screen reads its
 * data from those statics and not from this object. Each branch dismisses the progress dialog, and
 * on any exception passes it to AppUtils.sendExceptionMail and shows a generic snackbar. The
 * bottom-sheet callback assumes a Login_Activity and onRefresh assumes a
 * PurchaseForm7TaxReport_Activity, whatever classId is.
 */
package com.obbeza.rcmbusiness.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.master.EditScreenResponseListener;
import com.obbeza.rcmbusiness.activity.reports.PurchaseForm7TaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.ReportCommonInvoice_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesForm8TaxReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.GRNReceiveTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PaymentEntryAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoEditTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UploadMeeting_Activity1;
import com.obbeza.rcmbusiness.pojo.CommonInvoiceReportResult;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.MeetTypeListResult;
import com.obbeza.rcmbusiness.pojo.PucDeportListResult;
import com.obbeza.rcmbusiness.pojo.PucOrderEditedItem;
import com.obbeza.rcmbusiness.pojo.PucReturnAddedItem;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActivityCallbackHandler implements BottomSheetItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, WebService.APIResponseListener {
    // Selects which activity's API response handling this instance performs.
    public final int classId;
    /**
     * Held as Object and cast inside each callback, so the activity given to the constructor must
     * match the type that the chosen classId branch or callback expects. Every cast sits before
     * its try block, so a mismatch throws ClassCastException to the caller instead of reaching the
     * catch.
     */
    public final Object target;

    /**
     * classId picks the branch of getSuccessAPIResponse. Values 2 to 7 have their own cases; every other
     * value, including 0 and 1, falls to the default branch, which expects an
     * UploadMeeting_Activity1.
     */
    public ActivityCallbackHandler(BaseActivity baseActivity, int classId) {
        this.classId = classId;
        target = baseActivity;
    }

    @Override
    public void getSuccessAPIResponse(String response) {
        // Each case returns after handling, so exactly one branch runs per response. Case numbers
        // must stay in step with the ids that callers pass when they create this handler.
        switch (classId) {
            case 2: {
                ReportCommonInvoice_Activity activity = (ReportCommonInvoice_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    // Gson maps the whole body to CommonInvoiceReportResult and getData() returns
                    // its payload. If the body has no data object, getData() is null and the next
                    // call throws, which lands in the catch block.
                    CommonInvoiceReportResult.Data data = new Gson().fromJson(response, CommonInvoiceReportResult.class)
                            .getData();
                    // Clearing first empties the existing list object, which other code may still
                    // reference, even when the new response brings no rows.
                    ArrayList<CommonInvoiceReportResult.ArticleStock> articleStockList = ReportCommonInvoice_Activity.articleStockList;
                    if (articleStockList != null) {
                        articleStockList.clear();
                    }
                    if (data.getArticleStock() != null && data.getArticleStock().size() > 0) {
                        // When rows arrive, the static field is replaced by the parsed list rather
                        // than refilled. References to the old, now empty list therefore do not
                        // see the new rows.
                        ReportCommonInvoice_Activity.articleStockList = data.getArticleStock();
                        if (data.getArticleStock() != null && data.getArticleStock().size() > 0) {
                            for (CommonInvoiceReportResult.ArticleStock stock : data.getArticleStock()) {
                                // Each row's getCommtype() value is appended to comptypeList in
                                // row order, one entry per row, so a repeated value appears more
                                // than once.
                                ReportCommonInvoice_Activity.comptypeList.add(stock.getCommtype());
                            }
                        }
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "ReportCommonInvoice_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
            case 3: {
                SalesForm8TaxReport_Activity activity = (SalesForm8TaxReport_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    // org.json's getJSONObject and getJSONArray throw JSONException when a key is
                    // absent. A response missing Data, Form8Params or Form8 therefore goes to the
                    // catch block. The else branch is reached only when both arrays exist but one
                    // of them is empty.
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("Data");
                    if (jsonObject.getJSONArray("Form8Params") != null
                            && jsonObject.getJSONArray("Form8Params").length() > 0
                            && jsonObject.getJSONArray("Form8") != null
                            && jsonObject.getJSONArray("Form8").length() > 0) {
                        // Form8Params lists the column keys, and Form8 holds one object per report
                        // row, keyed by those names.
                        JSONArray paramsArray = jsonObject.getJSONArray("Form8Params");
                        JSONArray rowsArray = jsonObject.getJSONArray("Form8");
                        ArrayList<String> keyList = SalesForm8TaxReport_Activity.keyList;
                        if (keyList != null) {
                            keyList.clear();
                        }
                        ArrayList<HashMap<String, String>> keyDataList = SalesForm8TaxReport_Activity.keyDataList;
                        if (keyDataList != null) {
                            keyDataList.clear();
                        }
                        // After the clear, add(i, ...) appends, so keyList follows the order of
                        // Form8Params. For example, [{"Key":"Bill_no"},{"Key":"Amount"}] gives
                        // ["Bill_no","Amount"].
                        for (int i = 0; i < paramsArray.length(); i++) {
                            JSONObject paramObject = paramsArray.getJSONObject(i);
                            SalesForm8TaxReport_Activity.keyList.add(i, "" + paramObject.getString("Key"));
                        }
                        // Builds one map per row. Every key in keyList must exist in every row,
                        // because getString and getLong throw on a missing key, which aborts the
                        // whole parse.
                        for (int i = 0; i < rowsArray.length(); i++) {
                            JSONObject rowObject = rowsArray.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            for (int keyIndex = 0; keyIndex < SalesForm8TaxReport_Activity.keyList.size(); keyIndex++) {
                                // Bill number columns are read as long values, the rest as strings.
                                if (!SalesForm8TaxReport_Activity.keyList.get(keyIndex).equals("Bill_no")
                                        && !SalesForm8TaxReport_Activity.keyList.get(keyIndex).equals("Bill_No")
                                        && !SalesForm8TaxReport_Activity.keyList.get(keyIndex).equals("bill_no")
                                        && !SalesForm8TaxReport_Activity.keyList.get(keyIndex).equals("BillNo")
                                        && !SalesForm8TaxReport_Activity.keyList.get(keyIndex).equals("billno")
                                        && !SalesForm8TaxReport_Activity.keyList.get(keyIndex).equals("bill_No")) {
                                    map.put("" + SalesForm8TaxReport_Activity.keyList.get(keyIndex),
                                            "" + rowObject.getString(SalesForm8TaxReport_Activity.keyList.get(keyIndex)));
                                } else {
                                    // Example: keys ["Bill_no","Amount"] and the row
                                    // {"Bill_no":12345,"Amount":"10.50"} give the map
                                    // {"Bill_no":"12345","Amount":"10.50"}. A bill value that
                                    // cannot be read as a number makes getLong throw.
                                    map.put("" + SalesForm8TaxReport_Activity.keyList.get(keyIndex),
                                            "" + rowObject.getLong(SalesForm8TaxReport_Activity.keyList.get(keyIndex)));
                                }
                            }
                            SalesForm8TaxReport_Activity.keyDataList.add(map);
                        }
                        // Called only after both keyList and keyDataList have been rebuilt, so the
                        // headers and rows come from the same response.
                        activity.showListView();
                    } else {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "SalesForm8TaxReport_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
            case 4: {
                GRNReceiveTrans_Activity activity = (GRNReceiveTrans_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    // The response message becomes the dialog title. The submit button's click is
                    // handled by DialogDismissClickListener with id 1.
                    CommonResponseResult result = new Gson().fromJson(response, CommonResponseResult.class);
                    Dialog dialog = AppUtils.createDialog(activity, true);
                    ((AppCompatTextView) dialog.findViewById(R.id.txt_DialogTitle)).setText(result.getMessage());
                    dialog.findViewById(R.id.txt_submit)
                            .setOnClickListener(new DialogDismissClickListener(activity, dialog, 1));
                    dialog.show();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "GRNReceiveTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
            case 5: {
                PaymentEntryAddTrans_Activity activity = (PaymentEntryAddTrans_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    // Same clear-then-replace pattern as the invoice case. An empty Depot list
                    // leaves the static field pointing at the old list, now emptied, and a field
                    // that was null stays null.
                    PucDeportListResult.Data data = new Gson().fromJson(response, PucDeportListResult.class).getData();
                    ArrayList<PucDeportListResult.Depot> depotsList = PaymentEntryAddTrans_Activity.depotsList;
                    if (depotsList != null) {
                        depotsList.clear();
                    }
                    if (data.getDepot() != null && data.getDepot().size() > 0) {
                        PaymentEntryAddTrans_Activity.depotsList = data.getDepot();
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "PaymentEntryAddTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
            case 6: {
                PucOrderDepoEditTrans_Activity activity = (PucOrderDepoEditTrans_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    PucOrderEditedItem.Data data = new Gson().fromJson(response, PucOrderEditedItem.class).getData();
                    CopyOnWriteArrayList<PucOrderEditedItem.OrderedItem> orderItemList = PucOrderDepoEditTrans_Activity.orderItemList;
                    if (orderItemList != null) {
                        orderItemList.clear();
                    }
                    if (data.getOrder() != null && data.getOrder().size() > 0) {
                        PucOrderDepoEditTrans_Activity.orderItemList = data.getOrder();
                    }
                    // Every loaded item is given status "O" before the adapter is set.
                    for (PucOrderEditedItem.OrderedItem item : PucOrderDepoEditTrans_Activity.orderItemList) {
                        item.setStatusCheck("O");
                    }
                    // Only the first item's depot, delivery date and transport fill the form
                    // fields and the selected values.
                    if (PucOrderDepoEditTrans_Activity.orderItemList.size() > 0) {
                        PucOrderDepoEditTrans_Activity.layout_deliveryDate.setVisibility(View.VISIBLE);
                        activity.et_selectDepoName.setText(""
                                + PucOrderDepoEditTrans_Activity.orderItemList.get(0).getDepoName());
                        activity.selectedDepoCode = ""
                                + PucOrderDepoEditTrans_Activity.orderItemList.get(0).getDepoCode();
                        activity.et_selectDeliveryDate.setText(""
                                + PucOrderDepoEditTrans_Activity.orderItemList.get(0).getDeldate());
                        activity.selectedDeliveryDate = ""
                                + PucOrderDepoEditTrans_Activity.orderItemList.get(0).getDeldate();
                        activity.selectedTransportCode = ""
                                + PucOrderDepoEditTrans_Activity.orderItemList.get(0).getTrptCode();
                        activity.selectedTransportName = ""
                                + PucOrderDepoEditTrans_Activity.orderItemList.get(0).getTrptName();
                        activity.et_orderNo.setFocusable(false);
                        activity.et_orderNo.setClickable(false);
                        activity.et_orderNo.setEnabled(false);
                        activity.btn_submit.setFocusable(false);
                        activity.btn_submit.setClickable(false);
                        activity.btn_submit.setEnabled(false);
                        activity.setOrderedItemListAdapter();
                        // The follow-up product list request runs only with network access and
                        // with a delivery date present in both the text field and the stored
                        // field. Its response goes to EditScreenResponseListener with
                        // id 4.
                        if (!AppUtils.isNetworkAvailable(activity)) {
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                    activity.getResources().getString(R.string.txt_networkAlert));
                        } else if (activity.et_selectDeliveryDate.getText().toString().length() > 0
                                && activity.selectedDeliveryDate.length() > 0) {
                            try {
                                // Shown again for the follow-up request, because it was dismissed
                                // at the top of this branch.
                                AppUtils.showProgressDialog(activity);
                                WebService.executeAPI(activity,
                                        WebService.getWebServiceMethod()
                                                .executeToGetProductCanOrderListResult(activity.createProductCanOrderRequest()),
                                        new EditScreenResponseListener(activity, 4));
                            } catch (Exception e) {
                                // An error while starting the follow-up request is handled here,
                                // so the outer catch does not also run for it.
                                AppUtils.dismissProgressDialog();
                                AppUtils.sendExceptionMail(activity, e, "PucOrderDepoEditTrans_Activity");
                                AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                        activity.getResources().getString(R.string.txt_exception));
                            }
                        } else {
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                    activity.getResources().getString(R.string.txt_error_Delivery_Date));
                        }
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "PucOrderDepoEditTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
            case 7: {
                PucReturnDepoAddTrans_Activity activity = (PucReturnDepoAddTrans_Activity) target;
                try {
                    // Unlike the other branches, this list is cleared before the progress dialog
                    // closes and before the message is parsed. It is therefore emptied even if
                    // parsing then fails.
                    CopyOnWriteArrayList<PucReturnAddedItem> orderItemList = PucReturnDepoAddTrans_Activity.orderItemList;
                    if (orderItemList != null) {
                        orderItemList.clear();
                    }
                    AppUtils.dismissProgressDialog();
                    // Html.fromHtml parses markup in the server message, and toString() keeps only
                    // its text, so tags never reach the alert.
                    AppUtils.alertDialogWithFinish(activity,
                            Html.fromHtml(new Gson().fromJson(response, CommonResponseResult.class).getMessage())
                                    .toString());
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "PucReturnDepoAddTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
            default: {
                // Same clear-then-replace handling as case 5, applied to MeetTypeListResult. Error
                // mails here are tagged with the activity's own TAG rather than a literal class
                // name.
                UploadMeeting_Activity1 activity = (UploadMeeting_Activity1) target;
                try {
                    AppUtils.dismissProgressDialog();
                    MeetTypeListResult.Data data = new Gson().fromJson(response, MeetTypeListResult.class).getData();
                    ArrayList<MeetTypeListResult.Meet> depotsList = UploadMeeting_Activity1.depotsList;
                    if (depotsList != null) {
                        depotsList.clear();
                    }
                    if (data.getDepot() != null && data.getDepot().size() > 0) {
                        UploadMeeting_Activity1.depotsList = data.getDepot();
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
        }
    }

    @Override
    public void onBottomSheetItemClick(MenuItem menuItem) {
        // Dispatches on the menu item's title text, so the titles must equal the camera and
        // gallery strings exactly. Any other item does nothing and leaves the sheet open.
        Login_Activity activity = (Login_Activity) target;
        try {
            if (menuItem.getTitle().equals(activity.getResources().getString(R.string.txt_camera))) {
                // When checkAppVersion() is false, the camera is launched without any permission
                // check.
                if (AppUtils.checkAppVersion()) {
                    // Permissions are requested while the camera permission is missing. The photo
                    // goes to the app's own folder, which needs no storage permission.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        String[] requiredPermission = AppUtils.getRequiredPermission();
                        // Request code 17 identifies this request in the activity's permission
                        // result callback. The camera is not launched in this call.
                        ActivityCompat.requestPermissions(activity, requiredPermission, 17);
                    } else {
                        File outputMediaFile = AppUtils.getOutputMediaFile(activity, 1, "Login_Activity");
                        if (outputMediaFile != null && AppUtils.getOutputMediaFileUri(activity, outputMediaFile) != null) {
                            // The path is saved before launching so the activity can find the
                            // captured file when the result with request code 1 arrives. The
                            // camera writes to the URI passed under "output", the key that
                            // MediaStore.EXTRA_OUTPUT stands for.
                            activity.cameraImagePath = outputMediaFile.getPath();
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            // These grant flags let the receiving camera app read and write the
                            // file's URI.
                            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.putExtra("output", AppUtils.getOutputMediaFileUri(activity, outputMediaFile));
                            activity.startActivityForResult(intent, 1);
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        } else {
                            // Reached when getOutputMediaFile or getOutputMediaFileUri returns
                            // null.
                            AppUtils.alertDialog(activity,
                                    activity.getResources().getString(R.string.txt_directorycreate_exception));
                        }
                    }
                } else {
                    // Same launch as in the permitted path above, repeated for the branch that has
                    // no permission check.
                    File outputMediaFile = AppUtils.getOutputMediaFile(activity, 1, "Login_Activity");
                    if (outputMediaFile != null && AppUtils.getOutputMediaFileUri(activity, outputMediaFile) != null) {
                        activity.cameraImagePath = outputMediaFile.getPath();
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra("output", AppUtils.getOutputMediaFileUri(activity, outputMediaFile));
                        activity.startActivityForResult(intent, 1);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } else {
                        AppUtils.alertDialog(activity,
                                activity.getResources().getString(R.string.txt_directorycreate_exception));
                    }
                }
                // The sheet is dismissed in every outcome: camera launched, permission requested,
                // or alert shown.
                activity.sheet.dismiss();
            } else if (menuItem.getTitle().equals(activity.getResources().getString(R.string.txt_gallery))) {
                if (AppUtils.checkAppVersion()) {
                    // The picked file is read by its path, which needs read access to storage.
                    // From Android 13 that permission is never granted, so there the request is
                    // made only while the camera permission is missing too.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                            && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                            || ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED)) {
                        String[] requiredPermission = AppUtils.getRequiredPermission();
                        ActivityCompat.requestPermissions(activity, requiredPermission, 17);
                    } else {
                        // ACTION_PICK on the external images URI asks the user to choose one image
                        // from shared storage.
                        Intent intent = new Intent("android.intent.action.PICK",
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // Request code 0 marks a gallery pick in the activity's result handling,
                        // distinct from 1 for the camera.
                        activity.startActivityForResult(intent, 0);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                } else {
                    Intent intent = new Intent("android.intent.action.PICK",
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivityForResult(intent, 0);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                activity.sheet.dismiss();
            }
        } catch (Exception e) {
            // Failures here are only printed. No alert or mail is sent, unlike in the API
            // callbacks.
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        PurchaseForm7TaxReport_Activity activity = (PurchaseForm7TaxReport_Activity) target;
        try {
            // The spinner is stopped first, so it never stays visible, even when validation fails
            // or the request throws.
            activity.swipeView.setRefreshing(false);
            if (AppUtils.isNetworkAvailable(activity)) {
                // Both the visible text and the stored value must be non-empty for the start date
                // and the end date. If any one is empty, the date-range error is shown and no
                // request is made.
                if (activity.et_selectStartDate.getText().toString().length() > 0
                        && activity.selectedStartDate.length() > 0
                        && activity.et_selectEndDate.getText().toString().length() > 0
                        && activity.selectedEndDate.length() > 0) {
                    activity.executeToGetPurchaseForm7TaxReportRequest();
                } else {
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_error_daterange));
                }
            } else {
                AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                        activity.getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            // No snackbar is shown here; the failure is only mailed.
            AppUtils.sendExceptionMail(activity, e, "PurchaseForm7TaxReport_Activity");
        }
    }
}
