/*
 * Turns API success responses and swipe-to-refresh pulls into actions on one of several
 * activities. The integer callbackId, fixed at construction, picks the branch in each method and
 * the type that owner is cast to, so the id and the activity passed in must match.
 * getSuccessAPIResponse closes the progress dialog, parses the response with org.json or Gson,
 * stores the results in lists on the activity and then asks it to render. onRefresh stops the
 * refresh spinner, checks the network and starts the activity's report request. Each branch
 * catches exceptions, reports them through sendExceptionMail and usually shows a snackbar.
 */
package com.obbeza.rcmbusiness.activity;

import android.text.Editable;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.AccountsLedgerReportNew_Activity;
import com.obbeza.rcmbusiness.activity.reports.GstHsnSummaryReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseForm7TaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.ReportCommonInvoice_Activity;
import com.obbeza.rcmbusiness.activity.reports.TaxSummaryReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesBillTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UpdatePucDetails_Activity;
import com.obbeza.rcmbusiness.pojo.CommonInvoiceReportDetailResult;
import com.obbeza.rcmbusiness.pojo.OTPResult;
import com.obbeza.rcmbusiness.pojo.StateDistrictList;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Routes API responses and swipe-refresh events to the activity held in {@code owner},
 * choosing the handling code by {@code callbackId}.
 */
public final class ResponseDispatcher implements WebService.APIResponseListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the branch in both methods; the two switches map ids differently, so one id can mean
     * different activities in each method.
     */
    public final int callbackId;
    /**
     * Held as Object and downcast inside each branch; the cast sits before the try, so a wrong
     * activity type throws out of the method instead of reaching the catch.
     */
    public final Object owner;

    /**
     * The id must name a branch that expects the given activity's concrete type.
     */
    public ResponseDispatcher(BaseActivity baseActivity, int callbackId) {
        this.callbackId = callbackId;
        this.owner = baseActivity;
    }

    /**
     * Ids 0, 3, 4, 6 and 7 have their own branches; any other id, for example 1, 2 or 5, falls to
     * the default branch and treats owner as UpdatePucDetails_Activity.
     */
    public final void getSuccessAPIResponse(String response) {
        switch (this.callbackId) {
            case 0:
                // The response body is ignored here; success only closes the progress dialog and
                // the activity's faqdialog.
                Login_Activity login_Activity = (Login_Activity) this.owner;
                try {
                    AppUtils.dismissProgressDialog();
                    login_Activity.faqdialog.dismiss();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    // On failure the saved login flag is reset to false. commit writes
                    // synchronously, so the flag is stored before the snackbar appears.
                    AppUtils.sendExceptionMail(login_Activity, e, "Login_Activity");
                    AppUtils.showAlertSnakeMessage(login_Activity.coordinatorLayout, login_Activity.getResources().getString(R.string.txt_exception));
                    AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
                    return;
                }
            case 3:
                PurchaseForm7TaxReport_Activity purchaseForm7TaxReport_Activity = (PurchaseForm7TaxReport_Activity) this.owner;
                try {
                    AppUtils.dismissProgressDialog();
                    // Throws JSONException when the body is not an object or has no "Data" object,
                    // which sends control to the catch below.
                    JSONObject data = new JSONObject(response).getJSONObject("Data");
                    // Android's org.json getJSONArray throws on a missing or non-array key, and
                    // that failure goes to the catch. Both arrays must also be non-empty, or the
                    // code skips to the error snackbar below.
                    if ((data.getJSONArray("Form7Params") != null && data.getJSONArray("Form7Params").length() > 0) && (data.getJSONArray("Form7") != null && data.getJSONArray("Form7").length() > 0)) {
                        JSONArray params = data.getJSONArray("Form7Params");
                        JSONArray rows = data.getJSONArray("Form7");
                        // keyList and keyDataList are static lists that the activity reads.
                        // Clearing them first makes a repeat response replace the previous report
                        // rather than append to it.
                        ArrayList<String> keyList = PurchaseForm7TaxReport_Activity.keyList;
                        if (keyList != null) {
                            keyList.clear();
                        }
                        ArrayList<HashMap<String, String>> keyDataList = PurchaseForm7TaxReport_Activity.keyDataList;
                        if (keyDataList != null) {
                            keyDataList.clear();
                        }
                        for (int i = 0; i < params.length(); i++) {
                            JSONObject param = params.getJSONObject(i);
                            // The list was just cleared, so add(i, ...) always inserts at the
                            // current end. The keys keep the order they have in Form7Params, which
                            // becomes the column order.
                            PurchaseForm7TaxReport_Activity.keyList.add(i, "" + param.getString("Key"));
                        }
                        // Each Form7 row becomes one map keyed by every parameter Key. A key that
                        // is missing from any row makes get throw, which abandons the whole report
                        // with the lists half filled.
                        for (int j = 0; j < rows.length(); j++) {
                            JSONObject row = rows.getJSONObject(j);
                            HashMap<String, String> hashMap = new HashMap<>();
                            for (int k = 0; k < PurchaseForm7TaxReport_Activity.keyList.size(); k++) {
                                // Six spellings of the bill-number key are read with getLong. A
                                // numeric value of 4512.0 is therefore stored as "4512", and a
                                // value that cannot be parsed as a number throws into the catch.
                                if (PurchaseForm7TaxReport_Activity.keyList.get(k).equals("Bill_no") || PurchaseForm7TaxReport_Activity.keyList.get(k).equals("Bill_No") || PurchaseForm7TaxReport_Activity.keyList.get(k).equals("bill_no") || PurchaseForm7TaxReport_Activity.keyList.get(k).equals("BillNo") || PurchaseForm7TaxReport_Activity.keyList.get(k).equals("billno") || PurchaseForm7TaxReport_Activity.keyList.get(k).equals("bill_No")) {
                                    hashMap.put("" + PurchaseForm7TaxReport_Activity.keyList.get(k), "" + row.getLong(PurchaseForm7TaxReport_Activity.keyList.get(k)));
                                } else {
                                    // Every other column is kept as text; Android's org.json
                                    // getString converts numbers to their string form.
                                    hashMap.put("" + PurchaseForm7TaxReport_Activity.keyList.get(k), "" + row.getString(PurchaseForm7TaxReport_Activity.keyList.get(k)));
                                }
                            }
                            PurchaseForm7TaxReport_Activity.keyDataList.add(hashMap);
                        }
                        // Runs only after both static lists are fully rebuilt, so the view reads a
                        // complete key set and row set.
                        purchaseForm7TaxReport_Activity.showListView();
                        return;
                    }
                    AppUtils.showAlertSnakeMessage(purchaseForm7TaxReport_Activity.coordinatorLayout, purchaseForm7TaxReport_Activity.getResources().getString(R.string.txt_exception));
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(purchaseForm7TaxReport_Activity, e, "PurchaseForm7TaxReport_Activity");
                    AppUtils.showAlertSnakeMessage(purchaseForm7TaxReport_Activity.coordinatorLayout, purchaseForm7TaxReport_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 4:
                ReportCommonInvoice_Activity reportCommonInvoice_Activity = (ReportCommonInvoice_Activity) this.owner;
                try {
                    AppUtils.dismissProgressDialog();
                    // Gson maps the whole body onto CommonInvoiceReportDetailResult. A missing
                    // "Data" object leaves getData null, and the NullPointerException on the next
                    // line is handled by the catch.
                    CommonInvoiceReportDetailResult.Data data = new Gson().fromJson(response, CommonInvoiceReportDetailResult.class).getData();
                    ArrayList<CommonInvoiceReportDetailResult.ArticleStock> commonbillList = ReportCommonInvoice_Activity.commonbillList;
                    // The previous list is cleared even if the new response has no rows, so an
                    // empty reply leaves the report empty with no message shown.
                    if (commonbillList != null) {
                        commonbillList.clear();
                    }
                    if (data.getArticleStock() != null && data.getArticleStock().size() > 0) {
                        // The static field now points at the freshly parsed list instead of the
                        // cleared one.
                        ReportCommonInvoice_Activity.commonbillList = data.getArticleStock();
                        if (data.getArticleStock() != null && data.getArticleStock().size() > 0) {
                            Iterator<CommonInvoiceReportDetailResult.ArticleStock> it = data.getArticleStock().iterator();
                            while (it.hasNext()) {
                                CommonInvoiceReportDetailResult.ArticleStock next = it.next();
                                String billname = next.getBillname();
                                String billadd = next.getBilladd();
                                String billcity = next.getBillcity();
                                String billdist = next.getBilldist();
                                String billstate = next.getBillstate();
                                String billpincode = next.getBillpincode();
                                String billmobile = next.getBillmobile();
                                String billgst = next.getBillgst();
                                String billdepoplace = next.getBilldepoplace();
                                String gststate = next.getGststate();
                                String shipname = next.getShipname();
                                String shipadd = next.getShipadd();
                                String shipcity = next.getShipcity();
                                String shipdist = next.getShipdist();
                                String shipstate = next.getShipstate();
                                String shippin = next.getShippin();
                                String shipmobile = next.getShipmobile();
                                String shipgst = next.getShipgst();
                                String shipdepoplace = next.getShipdepoplace();
                                String pucname = next.getPucname();
                                String pucmobile = next.getPucmobile();
                                String city = next.getCity();
                                String state = next.getState();
                                String addresspuc = next.getAddresspuc();
                                String pucmobile2 = next.getPucmobile();
                                String fyear = next.getFyear();
                                String mon = next.getMon();
                                String amount = next.getAmount();
                                String code = next.getCode();
                                String taxamount = next.getTaxamount();
                                String cgstrate = next.getCgstrate();
                                String sgstrate = next.getSgstrate();
                                String igstrate = next.getIgstrate();
                                String sgstamount = next.getSgstamount();
                                String cgstamount = next.getCgstamount();
                                String igstamount = next.getIgstamount();
                                String totalamt = next.getTotalamt();
                                String commtype = next.getCommtype();
                                String status = next.getStatus();
                                String remark = next.getRemark();
                                String invpath = next.getInvpath();
                                String invno = next.getInvno();
                                String invdt = next.getInvdt();
                                String commdesc = next.getCommdesc();
                                String saccode = next.getSaccode();
                                // createAllotmentLetterPDF runs once per ArticleStock entry, so
                                // three entries mean three calls, in the order the server sent
                                // them.
                                reportCommonInvoice_Activity.createAllotmentLetterPDF(next);
                            }
                            // Both the non-empty and empty cases return without a snackbar, and
                            // only exceptions reach the error path.
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(reportCommonInvoice_Activity, e, "ReportCommonInvoice_Activity");
                    AppUtils.showAlertSnakeMessage(reportCommonInvoice_Activity.coordinatorLayout, reportCommonInvoice_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 6:
                OnlineOrderSalesBillTrans_Activity onlineOrderSalesBillTrans_Activity = (OnlineOrderSalesBillTrans_Activity) this.owner;
                try {
                    AppUtils.dismissProgressDialog();
                    // A null OTP makes isEmpty throw, so it is handled by the catch and also
                    // mailed. An empty OTP only shows the error snackbar, and any other value is
                    // passed to the activity's dialog.
                    OTPResult.Data otpData = new Gson().fromJson(response, OTPResult.class).getData();
                    if (otpData.getOtp().isEmpty()) {
                        AppUtils.showAlertSnakeMessage(onlineOrderSalesBillTrans_Activity.coordinatorLayout, onlineOrderSalesBillTrans_Activity.getResources().getString(R.string.txt_exception));
                        return;
                    } else {
                        onlineOrderSalesBillTrans_Activity.showOTPReqDialog(otpData.getOtp());
                        return;
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(onlineOrderSalesBillTrans_Activity, e, "OnlineOrderSalesBillTrans_Activity");
                    AppUtils.showAlertSnakeMessage(onlineOrderSalesBillTrans_Activity.coordinatorLayout, onlineOrderSalesBillTrans_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 7:
                SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity = (SaleBillDisplayWallDSTrans_Activity) this.owner;
                try {
                    AppUtils.dismissProgressDialog();
                    // Same OTP handling as the branch above, aimed at a different transaction
                    // activity.
                    OTPResult.Data otpData = new Gson().fromJson(response, OTPResult.class).getData();
                    if (otpData.getOtp().isEmpty()) {
                        AppUtils.showAlertSnakeMessage(saleBillDisplayWallDSTrans_Activity.coordinatorLayout, saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.txt_exception));
                        return;
                    } else {
                        saleBillDisplayWallDSTrans_Activity.showOTPReqDialog(otpData.getOtp());
                        return;
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleBillDisplayWallDSTrans_Activity, e, "SaleBillDisplayWallDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(saleBillDisplayWallDSTrans_Activity.coordinatorLayout, saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            default:
                // Reached by every id not listed above, so the owner must be an
                // UpdatePucDetails_Activity for these ids.
                UpdatePucDetails_Activity updatePucDetails_Activity = (UpdatePucDetails_Activity) this.owner;
                try {
                    AppUtils.dismissProgressDialog();
                    StateDistrictList.Data stateData = new Gson().fromJson(response, StateDistrictList.class).getData();
                    // stateList is an instance field here, not static. It is cleared before any
                    // check, so a response with no states leaves the activity with an empty list.
                    ArrayList<StateDistrictList.State> stateList = updatePucDetails_Activity.stateList;
                    if (stateList != null) {
                        stateList.clear();
                    }
                    if (stateData.getStateList() != null && stateData.getStateList().size() > 0) {
                        // Replaces the reference with the parsed list rather than copying the
                        // items into the old list.
                        updatePucDetails_Activity.stateList = stateData.getStateList();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    // The activity's own TAG labels the mailed exception, where the branches above
                    // pass a literal class name.
                    AppUtils.sendExceptionMail(updatePucDetails_Activity, e, updatePucDetails_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(updatePucDetails_Activity.coordinatorLayout, updatePucDetails_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
        }
    }

    /**
     * SwipeRefreshLayout calls this on a pull gesture. Ids 1 and 2 have their own branches, and
     * every other id, including 0 and 3, treats owner as TaxSummaryReport_Activity.
     */
    public final void onRefresh() {
        switch (this.callbackId) {
            case 1:
                AccountsLedgerReportNew_Activity accountsLedgerReportNew_Activity = (AccountsLedgerReportNew_Activity) this.owner;
                try {
                    // The spinner is stopped before anything else, so it stops even when the
                    // device is offline or the request throws.
                    accountsLedgerReportNew_Activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(accountsLedgerReportNew_Activity)) {
                        // The request itself reports its result through the activity's own
                        // handlers; this method only starts it.
                        accountsLedgerReportNew_Activity.executeToGetPucLedgerReportRequest();
                        return;
                    }
                    // When offline, no request is made and the current report stays on screen
                    // under the network alert.
                    AppUtils.showAlertSnakeMessage(accountsLedgerReportNew_Activity.coordinatorLayout, accountsLedgerReportNew_Activity.getResources().getString(R.string.txt_networkAlert));
                    return;
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(accountsLedgerReportNew_Activity, e, accountsLedgerReportNew_Activity.TAG);
                    return;
                }
            case 2:
                GstHsnSummaryReport_Activity gstHsnSummaryReport_Activity = (GstHsnSummaryReport_Activity) this.owner;
                try {
                    // Same refresh sequence as the ledger branch: stop the spinner, then request
                    // only when the network is up.
                    gstHsnSummaryReport_Activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(gstHsnSummaryReport_Activity)) {
                        gstHsnSummaryReport_Activity.executeToGetGstHsnSummaryReportRequest();
                        return;
                    }
                    AppUtils.showAlertSnakeMessage(gstHsnSummaryReport_Activity.coordinatorLayout, gstHsnSummaryReport_Activity.getResources().getString(R.string.txt_networkAlert));
                    return;
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(gstHsnSummaryReport_Activity, e, gstHsnSummaryReport_Activity.TAG);
                    return;
                }
            default:
                TaxSummaryReport_Activity taxSummaryReport_Activity = (TaxSummaryReport_Activity) this.owner;
                try {
                    taxSummaryReport_Activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(taxSummaryReport_Activity)) {
                        // The report is requested only when both the visible month field and the
                        // stored selection are non-empty, for both start and end.
                        Editable startMonthText = taxSummaryReport_Activity.et_selectStartMonth.getText();
                        // A null Editable makes requireNonNull throw a NullPointerException, which
                        // is handled by the catch below and only mailed.
                        Objects.requireNonNull(startMonthText);
                        if (startMonthText.toString().length() > 0 && taxSummaryReport_Activity.selectedStartMonth.length() > 0) {
                            Editable endMonthText = taxSummaryReport_Activity.et_selectEndMonth.getText();
                            Objects.requireNonNull(endMonthText);
                            // For example, a chosen start month with a blank end field fails this
                            // check and falls through to the month-range message.
                            if (endMonthText.toString().length() > 0 && taxSummaryReport_Activity.selectedEndMonth.length() > 0) {
                                taxSummaryReport_Activity.executeToGetTaxSummaryReportRequest();
                                return;
                            }
                        }
                        // Shown for any incomplete month range; the existing report is left as it
                        // is.
                        AppUtils.showAlertSnakeMessage(taxSummaryReport_Activity.coordinatorLayout, taxSummaryReport_Activity.getResources().getString(R.string.txt_error_monthrange));
                        return;
                    }
                    // Unlike the other two branches, going offline here also switches the screen
                    // to its no-data state before the alert.
                    taxSummaryReport_Activity.showNoData();
                    AppUtils.showAlertSnakeMessage(taxSummaryReport_Activity.coordinatorLayout, taxSummaryReport_Activity.getResources().getString(R.string.txt_networkAlert));
                    return;
                } catch (Exception e) {
                    // Refresh failures are only mailed; no snackbar is shown and no progress
                    // dialog is touched.
                    AppUtils.sendExceptionMail(taxSummaryReport_Activity, e, taxSummaryReport_Activity.TAG);
                    return;
                }
        }
    }
}
