/*
 * Dispatches web-service success responses, keyed by the constructor's integer id, to login,
 * report, transaction and profile screens. Each branch casts the BaseActivity target to the type
 * its id expects before its try block, so a mismatched pair throws ClassCastException out of the
 * callback. Ids 1 to 3 and 5 to 9 have their own branches, and any other id, such as 4, is handled
 * as UpdateProfile_Activity's state list. onRefresh ignores the id, always treats the target as
 * ReportStockInvoiceByDate_Activity and only stops its spinner. Each branch dismisses the progress
 * dialog, parses the body with org.json or Gson and stores the results in activity or static
 * fields, and most then update the view.
 */
package com.obbeza.rcmbusiness.activity;

import android.text.Html;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.CategoryPurchaseReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GRNDeliveryViewReportDetail_Activity;
import com.obbeza.rcmbusiness.activity.reports.ReportStockInvoiceByDate_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesReturnViewReportDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTransDeep_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UpdateProfile_Activity;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.pojo.GRNViewReportResult;
import com.obbeza.rcmbusiness.pojo.OTPResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionResult;
import com.obbeza.rcmbusiness.pojo.SalesReturnBillDetailResult;
import com.obbeza.rcmbusiness.pojo.SalesReturnViewReportDetailResult;
import com.obbeza.rcmbusiness.pojo.StateDistrictList;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseCallbacks implements
        WebService.APIResponseListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Selects the response branch; onRefresh does not read it.
     */
    private final int id;
    private final Object target;

    /**
     * Typed as BaseActivity, so unlike ReportCallbacks it cannot wrap an adapter.
     */
    public ResponseCallbacks(BaseActivity target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        // The cast happens outside the try, so a target of another type throws ClassCastException
        // when a refresh fires.
        ReportStockInvoiceByDate_Activity activity = (ReportStockInvoiceByDate_Activity) target;
        try {
            // Only the spinner is stopped; no reload is started from here.
            activity.swipeView.setRefreshing(false);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(activity, e, "ReportStockInvoiceByDate_Activity");
        }
    }

    @Override
    public void getSuccessAPIResponse(String response) {
        switch (id) {
            case 1: {
                LoginRoyaltyTechnicalVerifier_Activity activity = (LoginRoyaltyTechnicalVerifier_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    OTPResult defaultResponseResult = gson.fromJson(response, OTPResult.class);
                    OTPResult.Data data = defaultResponseResult.getData();

                    // A non-null OTP is kept on the activity, and the royalty id field and submit
                    // button are disabled so the id cannot change while the OTP details are shown.
                    // A null OTP refocuses the id field and shows an error.
                    if (data.getOtp() != null) {
                        activity.royaltyOTP = data.getOtp();
                        activity.layout_royaltyOTPDetails.setVisibility(View.VISIBLE);
                        activity.et_royaltyId.setEnabled(false);
                        activity.btn_royaltySubmit.setEnabled(false);
                    } else {
                        activity.et_royaltyId.requestFocus();
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_error_royalty_achiver));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "LoginRoyaltyTechnicalVerifier_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                break;
            }
            case 2: {
                CategoryPurchaseReport_Activity activity = (CategoryPurchaseReport_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.getJSONObject("Data");
                    // Same table parsing as the generic report branches, but rows come from
                    // CategoryPurList instead of ListDT. getJSONArray throws when either array is
                    // absent, so that case reaches the catch.
                    if (data.getJSONArray("Params") != null && data.getJSONArray("Params").length() > 0
                            && data.getJSONArray("CategoryPurList") != null && data.getJSONArray("CategoryPurList").length() > 0) {
                        JSONArray params = data.getJSONArray("Params");
                        JSONArray rows = data.getJSONArray("CategoryPurList");
                        if (activity.keyList != null) {
                            activity.keyList.clear();
                        }
                        if (activity.keyDataList != null) {
                            activity.keyDataList.clear();
                        }
                        for (int i = 0; i < params.length(); i++) {
                            JSONObject param = params.getJSONObject(i);
                            // Keys that are JSON null or the text null are skipped, and plain add
                            // keeps keyList dense.
                            if (!param.getString("Key").equalsIgnoreCase("null")) {
                                activity.keyList.add("" + param.getString("Key"));
                            }
                        }
                        for (int j = 0; j < rows.length(); j++) {
                            JSONObject row = rows.getJSONObject(j);
                            HashMap<String, String> hashMap = new HashMap<>();
                            for (int k = 0; k < activity.keyList.size(); k++) {
                                // JSON nulls and the text null become empty strings; other values
                                // keep their string form, so 250 becomes "250".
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
                GRNDeliveryViewReportDetail_Activity activity = (GRNDeliveryViewReportDetail_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    GRNViewReportResult defaultResponseResult = gson.fromJson(response, GRNViewReportResult.class);

                    GRNViewReportResult.Data data = defaultResponseResult.getData();
                    // The static list is cleared first, so a response without GRN rows leaves it
                    // empty, while a non-empty list replaces the reference.
                    if (GRNDeliveryViewReportDetail_Activity.grnViewReportDetailList != null) {
                        GRNDeliveryViewReportDetail_Activity.grnViewReportDetailList.clear();
                    }
                    if (data.getGRNViewDetailList() != null && data.getGRNViewDetailList().size() > 0) {
                        GRNDeliveryViewReportDetail_Activity.grnViewReportDetailList = data.getGRNViewDetailList();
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
            case 5: {
                SalesReturnViewReportDetail_Activity activity = (SalesReturnViewReportDetail_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    SalesReturnViewReportDetailResult defaultResponseResult = gson.fromJson(response,
                            SalesReturnViewReportDetailResult.class);

                    SalesReturnViewReportDetailResult.Data data = defaultResponseResult.getData();
                    // salesReturnReportDetailList is an instance field, unlike the static lists in
                    // the nearby branches, but the same clear-then-replace rule applies.
                    if (activity.salesReturnReportDetailList != null) {
                        activity.salesReturnReportDetailList.clear();
                    }

                    if (data.getReturnDetail() != null && data.getReturnDetail().size() > 0) {
                        activity.salesReturnReportDetailList = data.getReturnDetail();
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
            case 6: {
                OnlineOrderSalesTrans_Activity activity = (OnlineOrderSalesTrans_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    OnlineOrderSalesTransactionResult defaultResponseResult = gson.fromJson(response,
                            OnlineOrderSalesTransactionResult.class);

                    OnlineOrderSalesTransactionResult.Data data = defaultResponseResult.getData();
                    if (OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList != null) {
                        OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.clear();
                    }
                    if (data.getStock() != null && data.getStock().size() > 0) {
                        OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList = data.getStock();
                    }
                    activity.showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "OnlineOrderSalesTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                break;
            }
            case 7: {
                PucOrderDepoAddTrans_Activity activity = (PucOrderDepoAddTrans_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    // The order item list is cleared before the response is parsed, so the entered
                    // items are dropped whether or not parsing succeeds.
                    if (PucOrderDepoAddTrans_Activity.orderItemList != null) {
                        PucOrderDepoAddTrans_Activity.orderItemList.clear();
                    }
                    Gson gson = new Gson();
                    CommonResponseResult defaultResponseResult = gson.fromJson(response, CommonResponseResult.class);

                    // The server message, stripped of HTML, is passed to
                    // AppUtils.alertDialogWithFinish together with the activity.
                    AppUtils.alertDialogWithFinish(activity, Html.fromHtml(defaultResponseResult
                            .getMessage()).toString());
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "PucOrderDepoAddTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                break;
            }
            case 8: {
                SaleBillDSTrans_Activity activity = (SaleBillDSTrans_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    DirectSellerBillSaveResult defaultResponseResult = gson.fromJson(response, DirectSellerBillSaveResult.class);

                    DirectSellerBillSaveResult.Data data = defaultResponseResult.getData();
                    // The form is cleared before the result is checked, so it is reset on both
                    // outcomes.
                    activity.clearAll();
                    // A bill counts as generated only when Data exists and both the sale and
                    // sale-detail lists are non-empty; the offer list is passed on as returned.
                    if (data != null && data.getSale() != null && data.getSale().size() > 0 && data.getSaleDetail() != null
                            && data.getSaleDetail().size() > 0) {
                        activity.showBillGenerateSuccess(Html.fromHtml(defaultResponseResult
                                .getMessage()).toString(), data.getSale(), data.getSaleDetail(), data.getSaleOfferList());
                    } else {
                        // Any other outcome shows the message through alertDialogWithFinish
                        // instead of the bill summary.
                        AppUtils.alertDialogWithFinish(activity, Html.fromHtml(defaultResponseResult
                                .getMessage()).toString());
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                break;
            }
            case 9: {
                SaleBillReturnTransDeep_Activity activity = (SaleBillReturnTransDeep_Activity) target;
                try {
                    // All three static lists are cleared before parsing, so a response missing any
                    // of them leaves that list empty rather than holding rows from an earlier
                    // bill.
                    if (SaleBillReturnTransDeep_Activity.salesMastersList != null) {
                        SaleBillReturnTransDeep_Activity.salesMastersList.clear();
                    }
                    if (SaleBillReturnTransDeep_Activity.salesDetailsList != null) {
                        SaleBillReturnTransDeep_Activity.salesDetailsList.clear();
                    }
                    if (SaleBillReturnTransDeep_Activity.allProductsList != null) {
                        SaleBillReturnTransDeep_Activity.allProductsList.clear();
                    }
                    AppUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    SalesReturnBillDetailResult datum = gson.fromJson(response, SalesReturnBillDetailResult.class);

                    SalesReturnBillDetailResult.Data data = datum.getData();

                    if (data.getSalesMaster() != null && data.getSalesMaster().size() > 0) {
                        SaleBillReturnTransDeep_Activity.salesMastersList = data.getSalesMaster();
                    }

                    if (data.getSalesDetail() != null && data.getSalesDetail().size() > 0) {
                        SaleBillReturnTransDeep_Activity.salesDetailsList = data.getSalesDetail();
                    }
                    if (data.getAllProducts() != null && data.getAllProducts().size() > 0) {
                        SaleBillReturnTransDeep_Activity.allProductsList = data.getAllProducts();
                    }

                    // The bill number field and submit button are locked once a response is
                    // parsed, whatever the lists contain.
                    activity.et_billNo.setEnabled(false);
                    activity.btn_submit.setEnabled(false);

                    // The party and bill fields come from the first sales master row only.
                    if (SaleBillReturnTransDeep_Activity.salesMastersList.size() > 0) {
                        activity.txt_billPartyName.setText("" + SaleBillReturnTransDeep_Activity.salesMastersList.get(0).getPName());
                        activity.txt_partyType.setText("" + SaleBillReturnTransDeep_Activity.salesMastersList.get(0).getPtype());
                        activity.txt_partyCode.setText("" + SaleBillReturnTransDeep_Activity.salesMastersList.get(0).getPCode());
                        activity.txt_billDate.setText("" + SaleBillReturnTransDeep_Activity.salesMastersList.get(0).getBillDate());
                        activity.et_billValue.setText("" + SaleBillReturnTransDeep_Activity.salesMastersList.get(0).getBillValue());
                        // layout_billInfo is a static field of the activity class, reached without
                        // the instance.
                        SaleBillReturnTransDeep_Activity.layout_billInfo.setVisibility(View.VISIBLE);
                    }

                    // When the first master row has a discount above zero, the discount item is
                    // added; otherwise, if products were returned, the product autocomplete is set
                    // up. A discount of 12.5 takes the first path, 0 with 30 products takes the
                    // second, and 0 with no products does neither.
                    if (SaleBillReturnTransDeep_Activity.salesMastersList != null
                            && SaleBillReturnTransDeep_Activity.salesMastersList.size() > 0
                            && SaleBillReturnTransDeep_Activity.salesMastersList.get(0).getDiscount() > 0f
                            && SaleBillReturnTransDeep_Activity.salesMastersList.get(0).getDiscount() > 0f) {
                        activity.addDiscountItemInOrderedList();
                    } else if (SaleBillReturnTransDeep_Activity.allProductsList.size() > 0) {
                        activity.setAutoCompleteAdapter();
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "SaleBillReturnTransDeep_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                break;
            }
            default: {

                // Every id without its own case, including 4, stores the state list on
                // UpdateProfile_Activity.
                UpdateProfile_Activity activity = (UpdateProfile_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    StateDistrictList defaultResponseResult = gson.fromJson(response,
                            StateDistrictList.class);

                    StateDistrictList.Data data = defaultResponseResult.getData();
                    // Only stateList is updated, with no view call, matching the district branch
                    // of ReportCallbacks.
                    if (activity.stateList != null) {
                        activity.stateList.clear();
                    }
                    if (data.getStateList() != null && data.getStateList().size() > 0) {
                        activity.stateList = data.getStateList();
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                break;
            }
        }
    }
}
