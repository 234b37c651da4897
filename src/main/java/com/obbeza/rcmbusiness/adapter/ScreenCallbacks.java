/*
 * ScreenCallbacks receives callbacks from three listener types and sends each one to a screen or
 * adapter, chosen by the classId it was built with and reached through target. A bottom-sheet tap
 * launches a camera capture or a gallery pick for the renovation screen. A pull-to-refresh checks
 * the network and then reruns that screen's load request. A successful API reply is parsed with
 * Gson or org.json, written into static list fields or public fields of the target, and then the
 * target is asked to redraw. The classId and the runtime type of target must agree, because every
 * branch casts target to a fixed class.
 */
package com.obbeza.rcmbusiness.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookSummaryReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GroupSaleReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.ProductPriceListReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesReturnViewReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoCancelTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoViewPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillCustomBillTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDsiplayWallProductDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.NotificationsActivity;
import com.obbeza.rcmbusiness.activity.utilities.UploadMeeting_Activity;
import com.obbeza.rcmbusiness.activity.utilities.WonderWorldRenovation_Activity;
import com.obbeza.rcmbusiness.pojo.AccountsCashBookSummaryReportResult;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.pojo.DistributorResult;
import com.obbeza.rcmbusiness.pojo.OTPResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderDeliveryResult;
import com.obbeza.rcmbusiness.pojo.PucOrderDetailCancelResult;
import com.obbeza.rcmbusiness.pojo.PucOrderPrintTransactionResult;
import com.obbeza.rcmbusiness.pojo.SalesReturnViewReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One object serves three listener types. The method called depends on where the instance is
 * registered, and classId then picks the target. onBottomSheetItemClick ignores classId and always
 * casts to WonderWorldRenovation_Activity.
 */
public final class ScreenCallbacks implements WebService.APIResponseListener, SwipeRefreshLayout.OnRefreshListener, BottomSheetItemClickListener {
    /**
     * Picks the branch in onRefresh and getSuccessAPIResponse. The two switches read the same
     * value differently: for example, 2 selects GroupSaleReport_Activity in onRefresh but falls to
     * the UploadMeeting_Activity default in getSuccessAPIResponse.
     */
    public final int classId;
    /**
     * Held as Object so that one class can wrap an adapter or any of several activities; each
     * branch casts it to the type its classId expects.
     */
    public final Object target;

    /**
     * Both values are stored without any check. A classId that does not match target's type only
     * shows up at the first callback, as a ClassCastException.
     */
    public ScreenCallbacks(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Only the camera and gallery titles are handled. Any other title does nothing and leaves the
     * sheet open.
     */
    @Override
    public final void onBottomSheetItemClick(MenuItem menuItem) {
        // The cast runs before the try, so a target of another type throws ClassCastException out
        // of this method and is not caught below.
        WonderWorldRenovation_Activity activity = (WonderWorldRenovation_Activity) this.target;
        try {
            // The tapped item is matched by its title against string resources, so the sheet items
            // must use exactly these strings.
            if (menuItem.getTitle().equals(activity.getResources().getString(R.string.txt_camera))) {
                // The flag is set before any permission or file check, so it records the last
                // choice even when only a permission request follows.
                activity.isFromCamera = Boolean.TRUE;
                // The runtime permission check runs only when AppUtils.checkAppVersion returns
                // true; otherwise the capture starts straight away.
                if (AppUtils.checkAppVersion()) {
                    // Only CAMERA is tested here, yet the whole set from getRequiredPermission is
                    // requested when it is missing.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        String[] requiredPermission = AppUtils.getRequiredPermission();
                        // A null array throws NullPointerException into the catch below, which
                        // shows the generic exception dialog and dismisses the sheet.
                        Objects.requireNonNull(requiredPermission);
                        // Request code 17 is used for this request. This method does not start the
                        // capture afterwards, so the user has to pick the item again once
                        // permission is granted.
                        ActivityCompat.requestPermissions(activity, requiredPermission, 17);
                    } else {
                        // getOutputMediaFileUri is called twice, once to check for null and once
                        // for the extra. The check passes only if both the file and its URI exist.
                        File outputMediaFile = AppUtils.getOutputMediaFile(activity, 1, activity.TAG);
                        if (outputMediaFile != null && AppUtils.getOutputMediaFileUri(activity, outputMediaFile) != null) {
                            // cameraImagePath is set only when the capture is launched, so the
                            // result handler can find the image file.
                            activity.cameraImagePath = outputMediaFile.getPath();
                            // The action string is the standard image-capture intent, and the
                            // "output" extra is the key the camera app reads for the destination
                            // URI.
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            // These flags let the camera app read and write the content URI that
                            // it is given.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                            intent.putExtra("output", AppUtils.getOutputMediaFileUri(activity, outputMediaFile));
                            // Request code 1 is the camera result; the gallery uses 0.
                            activity.startActivityForResult(intent, 1);
                            // Fade animations replace the default transition into the camera app.
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        } else {
                            // Reached when the file could not be created or no URI could be made
                            // for it; no capture is started.
                            AppUtils.alertDialog(activity,
                                    activity.getResources().getString(R.string.txt_directorycreate_exception));
                        }
                    }
                } else {
                    // Same steps as the permission-granted path above, run without any permission
                    // check.
                    File outputMediaFile = AppUtils.getOutputMediaFile(activity, 1, activity.TAG);
                    if (outputMediaFile != null && AppUtils.getOutputMediaFileUri(activity, outputMediaFile) != null) {
                        activity.cameraImagePath = outputMediaFile.getPath();
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        intent.putExtra("output", AppUtils.getOutputMediaFileUri(activity, outputMediaFile));
                        activity.startActivityForResult(intent, 1);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } else {
                        AppUtils.alertDialog(activity,
                                activity.getResources().getString(R.string.txt_directorycreate_exception));
                    }
                }
                // The sheet is dismissed on every camera path, including when only permissions
                // were requested.
                activity.sheet.dismiss();
            } else if (menuItem.getTitle().equals(activity.getResources().getString(R.string.txt_gallery))) {
                // Set to false so the result handling can tell a gallery pick from a capture.
                activity.isFromCamera = Boolean.FALSE;
                if (AppUtils.checkAppVersion()) {
                    // A permission request happens only when all three permissions are denied. For
                    // example, with CAMERA granted and both storage permissions denied, the
                    // condition is false and the picker opens directly.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                            != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity,
                            "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        // The same permission set as the camera path is requested, with the same
                        // request code.
                        String[] requiredPermission = AppUtils.getRequiredPermission();
                        Objects.requireNonNull(requiredPermission);
                        ActivityCompat.requestPermissions(activity, requiredPermission, 17);
                    } else {
                        // PICK on the external images content URI asks for a single image from the
                        // device's media store.
                        Intent intent = new Intent("android.intent.action.PICK",
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        // Request code 0 marks the gallery result, as the counterpart of code 1
                        // for the camera.
                        activity.startActivityForResult(intent, 0);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                } else {
                    // Same picker launch as above, without a permission check.
                    Intent intent = new Intent("android.intent.action.PICK",
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    activity.startActivityForResult(intent, 0);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                // This dismiss runs only for the gallery title.
                activity.sheet.dismiss();
            }
        } catch (Exception e) {
            // Any failure in either path lands here, including a null sheet field on the normal
            // paths.
            e.printStackTrace();
            AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_exception));
            // The sheet is checked for null only here; the normal paths dismiss it unchecked.
            if (activity.sheet != null) {
                activity.sheet.dismiss();
            }
        }
    }

    /**
     * Each branch stops the spinner, checks connectivity and then either reloads or shows the
     * network snackbar. Failures are sent through sendExceptionMail and are not shown to the user.
     */
    @Override
    public final void onRefresh() {
        // classId 2 is the group sale report and 7 the return print view. Any other value is
        // treated as NotificationsActivity.
        switch (this.classId) {
            case 2: {
                // The cast is outside the try, so a target of the wrong type throws out of
                // onRefresh.
                GroupSaleReport_Activity activity = (GroupSaleReport_Activity) this.target;
                try {
                    // The pull-to-refresh spinner is stopped at once; the reload does not keep it
                    // running.
                    activity.swipeView.setRefreshing(false);
                    // With no network, no request is made and only the network alert appears.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        Editable startText = activity.et_selectStartMonth.getText();
                        // A null Editable throws NullPointerException into the catch, which mails
                        // the exception.
                        Objects.requireNonNull(startText);
                        // The start and end months each need both typed text and a stored
                        // selection. The return inside skips the month-range message when both are
                        // present.
                        if (startText.toString().length() > 0 && activity.selectedStartMonth.length() > 0) {
                            Editable endText = activity.et_selectEndMonth.getText();
                            Objects.requireNonNull(endText);
                            // Both the end field's text and selectedEndMonth must be non-empty;
                            // either one alone is not enough.
                            if (endText.toString().length() > 0 && activity.selectedEndMonth.length() > 0) {
                                // The early return means that a started request never also shows
                                // the month-range snackbar.
                                activity.executeToGetGroupSaleReportRequest();
                                return;
                            }
                        }
                        // Reached when any of the four month checks fails. For example, a chosen
                        // start month with a blank end field shows this message and sends no
                        // request.
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_error_monthrange));
                    } else {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    // The exception is reported by mail with the activity's TAG; nothing is shown
                    // on screen.
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                }
                return;
            }
            case 7: {
                PucReturnDepoViewPrintTrans_Activity activity = (PucReturnDepoViewPrintTrans_Activity) this.target;
                try {
                    activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // The reload is left to the activity; this callback does not restart the
                        // spinner.
                        activity.executeToGetPucReturnPrintViewReportRequest();
                    } else {
                        // When offline, the empty state is shown before the network alert.
                        activity.showNoData();
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    // The tag is a literal class name here, where other branches use the
                    // activity's TAG.
                    AppUtils.sendExceptionMail(activity, e, "PucReturnDepoViewPrintTrans_Activity");
                }
                return;
            }
            default: {
                // Any classId other than 2 or 7 arrives here, so the target must be a
                // NotificationsActivity.
                NotificationsActivity notificationsActivity = (NotificationsActivity) this.target;
                try {
                    notificationsActivity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(notificationsActivity)) {
                        // The list reload runs only while the device reports a network.
                        notificationsActivity.executeToGetNotificationList();
                    } else {
                        AppUtils.showAlertSnakeMessage(notificationsActivity.coordinatorLayout, notificationsActivity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(notificationsActivity, e, notificationsActivity.TAG);
                }
                return;
            }
        }
    }

    /**
     * In every branch the progress dialog is closed and the JSON string is parsed. The target's
     * static lists or fields are then updated and a redraw method is called. On any exception the
     * dialog is closed again and the error is reported.
     */
    @Override
    public final void getSuccessAPIResponse(String response) {
        // classIds 0, 1, 3, 4, 5, 6, 8 and 9 are handled explicitly; any other value is treated as
        // UploadMeeting_Activity.
        switch (this.classId) {
            case 0: {
                // In this branch the target is the adapter, not an activity, and its context field
                // supplies the screen used for dialogs.
                OnlineOrderDelivery_Adapter adapter = (OnlineOrderDelivery_Adapter) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    // A missing message makes getMessage return null, and the equals call then
                    // throws into the catch.
                    String message = new Gson().fromJson(response, OnlineOrderDeliveryResult.class).getMessage();
                    // Same handling as the adapter's executeToAttempt listener.
                    if (message.equals("Thanks! Attempt Updates Successfully.")) {
                        // Html.fromHtml turns markup in the message into plain text for the
                        // dialog.
                        AppUtils.alertDialog(adapter.context, Html.fromHtml(message).toString());
                    } else if (message.equals("Sorry! No Data Found. Please try again later!")) {
                        ((Activity) adapter.context).getIntent();
                        ((Activity) adapter.context).finish();
                    }
                    // The adapter is redrawn after either message, and also when the message
                    // matches neither string.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    e.printStackTrace();
                    Context context = adapter.context;
                    // The generic exception text is read from the adapter's context because there
                    // is no activity reference here.
                    AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_exception));
                }
                return;
            }
            case 1: {
                AccountsCashBookSummaryReport_Activity activity = (AccountsCashBookSummaryReport_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    // A reply without a Data block gives null here. The list is still cleared
                    // below, and the NullPointerException at the size check then goes to the
                    // catch.
                    AccountsCashBookSummaryReportResult.Data data = new Gson()
                            .fromJson(response, AccountsCashBookSummaryReportResult.class).getData();
                    // A local alias of the static field is used only for the null check and the
                    // clear.
                    ArrayList<AccountsCashBookSummaryReportResult.CashBookSummary> cashBookSummaryList = AccountsCashBookSummaryReport_Activity.cashBookSummaryList;
                    // The old static list is cleared, and replaced only when the reply has rows.
                    // An empty reply leaves the field pointing at the cleared list, so the view
                    // shows no rows.
                    if (cashBookSummaryList != null) {
                        cashBookSummaryList.clear();
                    }
                    if (data.getCashBookSummary() != null && data.getCashBookSummary().size() > 0) {
                        // The static field is set to the parsed list itself, and the cleared old
                        // list is dropped.
                        AccountsCashBookSummaryReport_Activity.cashBookSummaryList = data.getCashBookSummary();
                    }
                    // showListView reads the static list, so it must run after the assignment.
                    activity.showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    // The exception is mailed and a snackbar is shown, so both the developer
                    // report and the user message happen.
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
            case 3: {
                ProductPriceListReport_Activity activity = (ProductPriceListReport_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    // "Params" holds the column keys and "ListDT" the rows, and both must be
                    // non-empty. getJSONArray throws JSONException on a missing key, which goes to
                    // the catch.
                    JSONObject dataObject = new JSONObject(response).getJSONObject("Data");
                    // When either array is empty the else branch runs. The static lists are not
                    // cleared there, so rows from an earlier reply stay in place.
                    if (dataObject.getJSONArray("Params") != null && dataObject.getJSONArray("Params").length() > 0
                            && dataObject.getJSONArray("ListDT") != null
                            && dataObject.getJSONArray("ListDT").length() > 0) {
                        JSONArray paramsArray = dataObject.getJSONArray("Params");
                        JSONArray listArray = dataObject.getJSONArray("ListDT");
                        // Both static lists are emptied before this reply's keys and rows are
                        // added.
                        ArrayList<String> keyList = ProductPriceListReport_Activity.keyList;
                        if (keyList != null) {
                            keyList.clear();
                        }
                        ArrayList<HashMap<String, String>> keyDataList = ProductPriceListReport_Activity.keyDataList;
                        if (keyDataList != null) {
                            keyDataList.clear();
                        }
                        // Keys are kept in Params order. For example, Params
                        // [{"Key":"Code"},{"Key":"null"},{"Key":"Rate"}] gives keyList
                        // ["Code","Rate"].
                        for (int i = 0; i < paramsArray.length(); i++) {
                            JSONObject paramObject = paramsArray.getJSONObject(i);
                            // Keys whose text is "null", in any case, are not added to keyList.
                            if (!paramObject.getString("Key").equalsIgnoreCase("null")) {
                                // The add goes through the static field, so keyList must already
                                // exist; the null check above guards only the clear.
                                ProductPriceListReport_Activity.keyList.add("" + paramObject.getString("Key"));
                            }
                        }
                        // One map is built per ListDT row, in array order.
                        for (int i = 0; i < listArray.length(); i++) {
                            JSONObject rowObject = listArray.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            // For example, with keys ["Code","Rate"], the row
                            // {"Code":"A1","Rate":null} becomes {"Code":"A1","Rate":""}, because a
                            // JSON null prints as "null".
                            for (int j = 0; j < ProductPriceListReport_Activity.keyList.size(); j++) {
                                // Every row map gets every key. A JSON null or the text "null"
                                // becomes "". rowObject.get throws if a row lacks a key.
                                if (!("" + rowObject.get(ProductPriceListReport_Activity.keyList.get(j)))
                                        .equalsIgnoreCase("null")) {
                                    // String concatenation turns each value into text, so a number
                                    // such as 12.5 is stored as "12.5".
                                    map.put("" + ProductPriceListReport_Activity.keyList.get(j),
                                            "" + rowObject.get(ProductPriceListReport_Activity.keyList.get(j)));
                                } else {
                                    map.put("" + ProductPriceListReport_Activity.keyList.get(j), "");
                                }
                            }
                            // Like keyList, keyDataList must already exist, because rows are added
                            // to the static field.
                            ProductPriceListReport_Activity.keyDataList.add(map);
                        }
                        // Called only after every key and row is filled, so the view sees complete
                        // data.
                        activity.showListView();
                    } else {
                        // An empty Params or ListDT is reported with the generic exception text,
                        // not with a no-data message.
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "ProductPriceListReport_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
            case 4: {
                // The cast is outside the try, as in the other branches.
                SalesReturnViewReport_Activity activity = (SalesReturnViewReport_Activity) this.target;
                try {
                    // Here the list is cleared before the progress dialog is dismissed. It is
                    // replaced only with a non-empty reply.
                    ArrayList<SalesReturnViewReportResult.Return> salesRetrunReportList = SalesReturnViewReport_Activity.salesRetrunReportList;
                    // Because the clear comes first, a parse failure later in this branch still
                    // leaves the list empty.
                    if (salesRetrunReportList != null) {
                        salesRetrunReportList.clear();
                    }
                    AppUtils.dismissProgressDialog();
                    // A reply without a Data block gives null, and the size check then throws into
                    // the catch.
                    SalesReturnViewReportResult.Data data = new Gson()
                            .fromJson(response, SalesReturnViewReportResult.class).getData();
                    if (data.getSaleReturn() != null && data.getSaleReturn().size() > 0) {
                        // The static field is set to the parsed list, not copied into.
                        SalesReturnViewReport_Activity.salesRetrunReportList = data.getSaleReturn();
                    }
                    // An empty or missing SaleReturn array still reaches here and shows the
                    // cleared list.
                    activity.showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "SalesReturnViewReport_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
            case 5: {
                // This branch ends in a dialog that finishes the screen rather than a list redraw.
                PucOrderDepoCancelTrans_Activity activity = (PucOrderDepoCancelTrans_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    // The order list is cleared before the reply is parsed, so it ends up empty
                    // whether the cancel reply parses or fails.
                    ArrayList<PucOrderDetailCancelResult.Order> orderDetailList = PucOrderDepoCancelTrans_Activity.orderDetailList;
                    if (orderDetailList != null) {
                        orderDetailList.clear();
                    }
                    // Clears the order list, then shows the server message through
                    // AppUtils.alertDialogWithFinish.
                    AppUtils.alertDialogWithFinish(activity,
                            Html.fromHtml(new Gson().fromJson(response, CommonResponseResult.class).getMessage())
                            .toString());
                } catch (Exception e) {
                    // A reply whose message is missing reaches here, because Html.fromHtml is
                    // given a null string.
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "PucOrderDepoCancelTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
            case 6: {
                PucOrderDepoViewPrintTrans_Activity activity = (PucOrderDepoViewPrintTrans_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    // Gson leaves Data null when the reply has no Data field, which the checks
                    // below allow for.
                    PucOrderPrintTransactionResult.Data data = new Gson()
                            .fromJson(response, PucOrderPrintTransactionResult.class).getData();
                    ArrayList<PucOrderPrintTransactionResult.Order> ordersList = PucOrderDepoViewPrintTrans_Activity.ordersList;
                    if (ordersList != null) {
                        ordersList.clear();
                    }
                    // Star ratings are reset together with the orders, so the two lists never mix
                    // replies.
                    ArrayList<PucOrderPrintTransactionResult.StarRating> starRatingsList = PucOrderDepoViewPrintTrans_Activity.starRatingsList;
                    if (starRatingsList != null) {
                        starRatingsList.clear();
                    }
                    // Unlike other branches, a null data block is tolerated here and just leaves
                    // both lists empty.
                    if (data != null && data.getOrder() != null && data.getOrder().size() > 0) {
                        // The orders and ratings are set independently, so orders can be filled
                        // while ratings stay empty.
                        PucOrderDepoViewPrintTrans_Activity.ordersList = data.getOrder();
                    }
                    if (data != null && data.getStarRatingList() != null && data.getStarRatingList().size() > 0) {
                        PucOrderDepoViewPrintTrans_Activity.starRatingsList = data.getStarRatingList();
                    }
                    // The list is redrawn even when both lists are empty.
                    activity.showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "PucOrderDepoViewPrintTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
            case 8: {
                // The form is cleared in both outcomes, before it is known whether the bill was
                // saved.
                SaleBillCustomBillTrans_Activity activity = (SaleBillCustomBillTrans_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    // The whole result is kept because the message sits outside the Data block.
                    DirectSellerBillSaveResult result = new Gson().fromJson(response, DirectSellerBillSaveResult.class);
                    DirectSellerBillSaveResult.Data data = result.getData();
                    // The form is cleared before the result is checked. The success view needs
                    // both sale and sale-detail lists to be non-empty; otherwise the message is
                    // shown through alertDialogWithFinish.
                    activity.clearAll();
                    // Both lists must be present and non-empty. For example, sales with an empty
                    // detail list go to the finishing dialog.
                    if (data != null && data.getSale() != null && data.getSale().size() > 0
                            && data.getSaleDetail() != null && data.getSaleDetail().size() > 0) {
                        // The success view receives the plain-text message and both parsed lists.
                        activity.showBillGenerateSuccess(Html.fromHtml(result.getMessage()).toString(),
                                data.getSale(), data.getSaleDetail());
                    } else {
                        // Any reply without both lists shows its message and then closes the
                        // screen through alertDialogWithFinish.
                        AppUtils.alertDialogWithFinish(activity, Html.fromHtml(result.getMessage()).toString());
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "SaleBillCustomBillTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
            case 9: {
                // This branch expects a reply carrying an OTP inside its Data block.
                SaleBillDsiplayWallProductDSTrans_Activity activity = (SaleBillDsiplayWallProductDSTrans_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    // A missing Data block gives null, and the OTP read then throws into the
                    // catch.
                    OTPResult.Data data = new Gson().fromJson(response, OTPResult.class).getData();
                    // An empty OTP shows the exception snackbar. A null OTP throws into the catch.
                    if (!data.getOtp().isEmpty()) {
                        // The OTP from the reply is handed straight to the dialog.
                        activity.showOTPReqDialog(data.getOtp());
                    } else {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "SaleBillDsiplayWallProductDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
            default: {
                // Any classId other than 0, 1, 3, 4, 5, 6, 8 or 9 arrives here, so the target must
                // be an UploadMeeting_Activity.
                UploadMeeting_Activity activity = (UploadMeeting_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    // A missing Data block gives null, and reading the distributor number then
                    // throws into the catch.
                    DistributorResult.Data data = new Gson().fromJson(response, DistributorResult.class).getData();
                    // A distributor number above zero counts as found. Anything else refocuses the
                    // number field.
                    if (data.getDistno() > 0L) {
                        // The number is stored as text. For example, distno 1234 becomes "1234".
                        activity.directSellerBillId = "" + data.getDistno();
                        // A null name prints as the text "null", because it is concatenated onto
                        // an empty string.
                        activity.txt_distriName.setText("" + data.getDistName());
                        activity.txt_distriName.setVisibility(View.VISIBLE);
                        // Coordinates are held as floats on the activity; zero in either one means
                        // no location is known yet.
                        float latitude = activity.latitude;
                        // A location lookup runs only when a stored coordinate is zero; otherwise
                        // it returns early. If no current location is available, it falls back to
                        // getLastFusedLocation.
                        if (latitude != 0.0F && latitude != 0.0) {
                            float longitude = activity.longitude;
                            if (longitude != 0.0F && longitude != 0.0) {
                                // For example, latitude 12.9 with longitude 77.5 returns here and
                                // keeps the stored pair; latitude 12.9 with longitude 0 goes on to
                                // the lookup.
                                return;
                            }
                        }
                        // The found name has already been shown, so the location lookup does not
                        // delay it.
                        Location currentLocation = AppUtils.getCurrentLocation(activity);
                        if (currentLocation != null) {
                            // The doubles are narrowed to float, so digits beyond about seven
                            // significant places are lost.
                            activity.latitude = (float) currentLocation.getLatitude();
                            activity.longitude = (float) currentLocation.getLongitude();
                        } else {
                            // No coordinates are set here; getLastFusedLocation is left to fill
                            // them.
                            activity.getLastFusedLocation();
                        }
                    } else {
                        // A zero or negative number sends focus back to the number field along
                        // with the leader-number error.
                        activity.et_distriNo.requestFocus();
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_error_leaderno));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    // As elsewhere, the exception is mailed and the user sees only the generic
                    // text.
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
        }
    }
}
