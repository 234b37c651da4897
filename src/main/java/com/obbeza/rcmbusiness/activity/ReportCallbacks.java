/*
 * Routes two callbacks, a swipe-to-refresh and a web-service success response, to one of several
 * report and transaction screens chosen by the integer id passed to the constructor. Each branch
 * casts target to the type its id expects, and the cast sits outside the try block, so a
 * mismatched id and target throw ClassCastException out of the callback. The two switches map ids
 * differently: onRefresh handles ids 2 and 4 and sends every other id to
 * ServiceComplaintReport_Activity. getSuccessAPIResponse handles 1, 3 and 6 to 10 and sends the
 * rest, including 2 and 4, to PucOrderPrintTransaction_Adapter. Response branches either parse a
 * generic Params/ListDT table into the activity's keyList and keyDataList, or map the body with
 * Gson and store the resulting list in a field before refreshing the view.
 */
package com.obbeza.rcmbusiness.activity;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookStatementReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.OrderCommisionReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseReturnTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesReturnViewReportDetail_Activity;
import com.obbeza.rcmbusiness.activity.reports.ServiceComplaintReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.TopBottomProductSellReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.DeliveredFailReturnTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderDetailActivity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UpdateProfile_Activity;
import com.obbeza.rcmbusiness.adapter.PucOrderPrintTransaction_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DeliveredFailViewResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionResult;
import com.obbeza.rcmbusiness.pojo.PucOrderDetailPrintTransactionResult;
import com.obbeza.rcmbusiness.pojo.StateDistrictList;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportCallbacks implements SwipeRefreshLayout.OnRefreshListener,
        WebService.APIResponseListener{

    /**
     * Selects the branch in both switches and never changes after construction.
     */
    private final int id;
    /**
     * Untyped, so one class can serve activities and an adapter; its runtime type must match what
     * the id's branch casts it to.
     */
    private final Object target;

    public ReportCallbacks(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        switch (id) {
            case 2: {
                OrderCommisionReport_Activity activity = (OrderCommisionReport_Activity) target;
                try {
                    // The spinner is stopped before any check, so it does not stay visible when a
                    // branch returns early or throws.
                    activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // A reload needs both the month field's text and selectedStartMonth to be
                        // non-empty; otherwise the month-range error is shown and no request is
                        // sent.
                        if (activity.et_selectStartMonth.getText().toString().length() > 0
                                && activity.selectedStartMonth.length() > 0) {
                            activity.executeToGetOnlineOrderReportRequest();
                        } else {
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                    activity.getResources().getString(R.string.txt_error_monthrange));

                        }
                    } else {
                        // Unlike the id 4 branch, an offline refresh here also switches the screen
                        // to its empty state.
                        activity.showNoData();
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                }
            break;
            }
            case 4: {
                SalesReturnViewReportDetail_Activity activity = (SalesReturnViewReportDetail_Activity) target;
                try {
                    activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(activity)) {
                        activity.executeToGetSalesReturnViewReportDetailRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                }
                break;
            }
            default: {
                // Every id other than 2 and 4 lands here, and this branch only stops the spinner
                // without reloading.
                ServiceComplaintReport_Activity activity = (ServiceComplaintReport_Activity) target;
                try {
                    activity.swipeView.setRefreshing(false);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, "ServiceComplaintReport_Activity");
                }
                break;
            }
        }
    }

    @Override
    public void getSuccessAPIResponse(String response) {
        switch (id) {
            case 1: {
                AccountsCashBookStatementReport_Activity activity = (AccountsCashBookStatementReport_Activity) target;
                try {
                    // The progress dialog is dismissed before parsing, so it closes whether the
                    // branch succeeds or fails.
                    AppUtils.dismissProgressDialog();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.getJSONObject("Data");
                    // A missing Params or ListDT array makes getJSONArray throw, which reaches the
                    // catch. Arrays that are present but empty reach the else branch, which shows
                    // the generic exception message rather than an empty state.
                    if (data.getJSONArray("Params") != null && data.getJSONArray("Params").length() > 0
                            && data.getJSONArray("ListDT") != null && data.getJSONArray("ListDT").length() > 0) {
                        JSONArray params = data.getJSONArray("Params");
                        JSONArray rows = data.getJSONArray("ListDT");
                        // Both lists are cleared before refilling, so the activity's lists hold
                        // only this response's rows.
                        if (activity.keyList != null) {
                            activity.keyList.clear();
                        }
                        if (activity.keyDataList != null) {
                            activity.keyDataList.clear();
                        }
                        for (int i = 0; i < params.length(); i++) {
                            JSONObject param = params.getJSONObject(i);
                            // Keys that are JSON null or the text null are dropped, so there can
                            // be fewer columns than Params entries. Plain add keeps the list dense
                            // when entries are dropped.
                            if (!param.getString("Key").equalsIgnoreCase("null")) {
                                activity.keyList.add("" + param.getString("Key"));
                            }
                        }
                        for (int j = 0; j < rows.length(); j++) {
                            JSONObject row = rows.getJSONObject(j);
                            HashMap<String, String> hashMap = new HashMap<>();
                            for (int k = 0; k < activity.keyList.size(); k++) {
                                // row.get throws for a missing key. A JSON null (whose string form
                                // is null) or the text null is stored as an empty string, and any
                                // other value as its string form, so 12.5 becomes "12.5".
                                if (!(row.get(activity.keyList.get(k)) + "").equalsIgnoreCase("null")) {
                                    hashMap.put("" + activity.keyList.get(k), row.get(activity.keyList.get(k)) + "");
                                } else {
                                    hashMap.put("" + activity.keyList.get(k), "");
                                }
                            }
                            activity.keyDataList.add(hashMap);
                        }
                        activity.showListView();
                    } else {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
            break;
            }
            case 3: {
                PurchaseReturnTaxReport_Activity activity = (PurchaseReturnTaxReport_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.getJSONObject("Data");
                    // Same table check as id 1, but here Keys are not filtered and bill number
                    // columns are read with getLong.
                    if (data.getJSONArray("Params") != null && data.getJSONArray("Params").length() > 0
                            && data.getJSONArray("ListDT") != null && data.getJSONArray("ListDT").length() > 0) {
                        JSONArray params = data.getJSONArray("Params");
                        JSONArray rows = data.getJSONArray("ListDT");
                        if (activity.keyList != null) {
                            activity.keyList.clear();
                        }
                        if (activity.keyDataList != null) {
                            activity.keyDataList.clear();
                        }
                        for (int i = 0; i < params.length(); i++) {
                            JSONObject param = params.getJSONObject(i);
                            // keyList was just cleared, so add(i, ...) appends in Params order;
                            // unlike id 1, a Key of null is kept.
                            activity.keyList.add(i, "" + param.getString("Key"));
                        }
                        for (int j = 0; j < rows.length(); j++) {
                            JSONObject row = rows.getJSONObject(j);
                            HashMap<String, String> hashMap = new HashMap<>();
                            for (int k = 0; k < activity.keyList.size(); k++) {
                                if (activity.keyList.get(k).equals("Bill_no") || activity.keyList.get(k).equals("Bill_No")
                                        || activity.keyList.get(k).equals("bill_no") || activity.keyList.get(k).equals("BillNo")
                                        || activity.keyList.get(k).equals("billno") || activity.keyList.get(k).equals("bill_No")) {
                                    // getLong turns the bill number into a whole number before it
                                    // is stored as text, so 2031.0 becomes "2031".
                                    hashMap.put("" + activity.keyList.get(k), "" + row.getLong(activity.keyList.get(k)));
                                } else {
                                    hashMap.put("" + activity.keyList.get(k), "" + row.getString(activity.keyList.get(k)));
                                }
                            }
                            activity.keyDataList.add(hashMap);
                        }
                        activity.showListView();
                    } else {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "PurchaseReturnTaxReport_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
            break;
            }
            case 6: {
                TopBottomProductSellReport_Activity activity = (TopBottomProductSellReport_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.getJSONObject("Data");
                    // has() is checked first, so a response lacking either array reaches the else
                    // branch and its message instead of the catch.
                    if (data.has("Params") && data.getJSONArray("Params").length() > 0
                            && data.has("ListDT") && data.getJSONArray("ListDT").length() > 0) {
                        JSONArray params = data.getJSONArray("Params");
                        JSONArray rows = data.getJSONArray("ListDT");
                        if (activity.keyList != null) {
                            activity.keyList.clear();
                        }
                        if (activity.keyDataList != null) {
                            activity.keyDataList.clear();
                        }
                        for (int i = 0; i < params.length(); i++) {
                            JSONObject param = params.getJSONObject(i);
                            if (!param.getString("Key").equalsIgnoreCase("null")) {
                                activity.keyList.add("" + param.getString("Key"));
                            }
                        }
                        for (int j = 0; j < rows.length(); j++) {
                            JSONObject row = rows.getJSONObject(j);
                            HashMap<String, String> hashMap = new HashMap<>();
                            for (int k = 0; k < activity.keyList.size(); k++) {
                                if (!(row.get(activity.keyList.get(k)) + "").equalsIgnoreCase("null")) {
                                    hashMap.put("" + activity.keyList.get(k), row.get(activity.keyList.get(k)) + "");
                                } else {
                                    hashMap.put("" + activity.keyList.get(k), "");
                                }
                            }
                            activity.keyDataList.add(hashMap);
                        }
                        activity.showListView();
                    } else {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                break;
            }
            case 7: {
                DeliveredFailReturnTrans_Activity activity = (DeliveredFailReturnTrans_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    // Gson maps the whole body onto DeliveredFailViewResult; if getData returns
                    // null, the next call throws and the catch below reports it.
                    DeliveredFailViewResult defaultResponseResult = gson.fromJson(response, DeliveredFailViewResult.class);

                    DeliveredFailViewResult.Data data = defaultResponseResult.getData();

                    // The shared static list is cleared first, so an empty or missing return list
                    // leaves it empty, while a non-empty one replaces the reference with the
                    // parsed list.
                    if (DeliveredFailReturnTrans_Activity.onlineReturnViewList != null) {
                        DeliveredFailReturnTrans_Activity.onlineReturnViewList.clear();
                    }

                    if (data.getOnlineReturnList() != null && data.getOnlineReturnList().size() > 0) {
                        DeliveredFailReturnTrans_Activity.onlineReturnViewList = data.getOnlineReturnList();
                    }
                    // showListView runs in both cases, so the screen is redrawn even when the list
                    // was only cleared.
                    activity.showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "DeliveredFailReturnTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                break;
            }
            case 8: {
                OnlineOrderDetailActivity activity = (OnlineOrderDetailActivity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    OnlineOrderSalesTransactionResult defaultResponseResult = gson.fromJson(response,
                            OnlineOrderSalesTransactionResult.class);

                    OnlineOrderSalesTransactionResult.Data data = defaultResponseResult.getData();
                    // The parsed stock list is written to OnlineOrderSalesTrans_Activity's static
                    // field, not to this detail activity.
                    if (OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList != null) {
                        OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.clear();
                    }
                    if (data.getStock() != null && data.getStock().size() > 0) {
                        OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList = data.getStock();
                    }
                    // The detail screen closes after storing the list, whether or not the response
                    // contained stock; nothing from the response is displayed here.
                    activity.finish();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "OnlineOrderDetailActivity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                break;
            }
            case 9: {
                PucOrderDepoViewPrintTransDetail_Activity activity = (PucOrderDepoViewPrintTransDetail_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    PucOrderDetailPrintTransactionResult defaultResponseResult = gson.fromJson(response, PucOrderDetailPrintTransactionResult.class);

                    PucOrderDetailPrintTransactionResult.Data data = defaultResponseResult.getData();
                    // Same clear-then-replace rule as id 7, applied to the static orderDetailList
                    // before showListView redraws.
                    if (PucOrderDepoViewPrintTransDetail_Activity.orderDetailList != null) {
                        PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.clear();
                    }
                    if (data.getOrder() != null && data.getOrder().size() > 0) {
                        PucOrderDepoViewPrintTransDetail_Activity.orderDetailList = data.getOrder();
                    }
                    activity.showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                break;
            }
            case 10: {
                UpdateProfile_Activity activity = (UpdateProfile_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    StateDistrictList defaultResponseResult = gson.fromJson(response,
                            StateDistrictList.class);

                    StateDistrictList.Data data = defaultResponseResult.getData();
                    // Only the field is updated; this branch calls no view method after storing
                    // the districts.
                    if (activity.districtList != null) {
                        activity.districtList.clear();
                    }
                    if (data.getDistrictList() != null && data.getDistrictList().size() > 0) {
                        activity.districtList = data.getDistrictList();
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                break;
            }
            default: {
                // Every id without its own case, including 2 and 4, is treated as an adapter
                // target that shows the response message in a dialog.
                PucOrderPrintTransaction_Adapter adapter = (PucOrderPrintTransaction_Adapter) target;
                try {
                    AppUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    CommonResponseResult datum = gson.fromJson(response,
                            CommonResponseResult.class);
                    Dialog magazineDialog = AppUtils
                            .createDialog(adapter.context, true);
                    AppCompatTextView txt_DialogTitle = (AppCompatTextView) magazineDialog
                            .findViewById(R.id.txt_DialogTitle);
                    View txt_yes = magazineDialog.findViewById(R.id.txt_submit);
                    // Html.fromHtml(...).toString() strips markup from the server message, leaving
                    // plain text for the title.
                    txt_DialogTitle.setText(Html.fromHtml(datum.getMessage())
                            .toString());
                    // The submit view only closes the dialog; no further action follows.
                    txt_yes.setOnClickListener(vv -> {
                        magazineDialog.dismiss();
                    });
                    magazineDialog.show();
                } catch (Exception e) {
                    // The adapter has no coordinator layout, so failures show as a toast instead
                    // of a snackbar, and no exception mail is sent.
                    AppUtils.dismissProgressDialog();
                    e.printStackTrace();
                    Toast.makeText(adapter.context,
                            adapter.context.getResources().getString(R.string.txt_exception),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
