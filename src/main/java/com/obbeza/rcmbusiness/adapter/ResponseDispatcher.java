/*
 * Handles server replies and pull-to-refresh for many screens through one object. The constructor
 * fixes a classId and a target, and each callback casts the target to the type that id expects.
 * The two callbacks read the id differently. getSuccessAPIResponse has branches for 0, 1, 3 and 5
 * to 10, and sends every other id, including 2 and 4, to the UploadMeeting_Activity1 branch.
 * onRefresh handles only 2 and sends the rest to PurchaseRegTaxReportDetails_Activity. So an
 * instance serves one role, and its id must fit both role and target. Each cast runs before its
 * try block, so a mismatch throws out of the callback.
 */
package com.obbeza.rcmbusiness.adapter;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.AccountsLedgerReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTExemptedOutPutDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.HomePurchaseSummary_Activity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseRegTaxReportDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.ReportStockByDate_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoCancelTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.ServiceComplaint_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UpdatePucDetails_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UploadMeeting_Activity1;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DiscountResult;
import com.obbeza.rcmbusiness.pojo.GSTExemptedOuPutDetailsResult;
import com.obbeza.rcmbusiness.pojo.HomeSalePurchaseSummaryResult;
import com.obbeza.rcmbusiness.pojo.LedgerAccountReportResult;
import com.obbeza.rcmbusiness.pojo.MeetTypeListResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionDetailResult;
import com.obbeza.rcmbusiness.pojo.PucReturnPrintViewReportDetailResult;
import com.obbeza.rcmbusiness.pojo.PurchaseRegTaxReportResult;
import com.obbeza.rcmbusiness.pojo.ReportStockByDateResult;
import com.obbeza.rcmbusiness.pojo.ServiceComplaintResult;
import com.obbeza.rcmbusiness.pojo.StateDistrictList;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;

/**
 * API response and refresh listener shared by several screens; classId selects which target handles the event.
 */
public final class ResponseDispatcher implements WebService.APIResponseListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Fixed at construction and read by both callbacks, which give the same value different
     * meanings.
     */
    public final int classId;
    public final Object target;

    public ResponseDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Every branch first closes the progress dialog, then uses Gson to parse the reply into that
     * screen's result class. Any parse or view failure goes to the branch's catch block. The catch
     * closes the dialog again and, except in case 0, mails the exception and shows the
     * txt_exception snackbar.
     */
    @Override
    public final void getSuccessAPIResponse(String response) {
        switch (this.classId) {
            case 0:
                BillRecieve_Adapter billRecieve_Adapter = (BillRecieve_Adapter) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    // This matches the listener built inside
                    // BillRecieve_Adapter.executeToBillUpdateRequest. The adapter's public context
                    // field supplies the Context.
                    AppUtils.alertDialogWithFinish(billRecieve_Adapter.context, new Gson().fromJson(response, CommonResponseResult.class).getMessage());
                    return;
                } catch (Exception e) {
                    // A failure in case 0 only closes the progress dialog; nothing is mailed and
                    // no message is shown.
                    AppUtils.dismissProgressDialog();
                    return;
                }
            case 1:
                AccountsLedgerReport_Activity accountsLedgerReport_Activity = (AccountsLedgerReport_Activity) this.target;
                ArrayList<LedgerAccountReportResult.Ledger> ledgerList = AccountsLedgerReport_Activity.ledgerList;
                try {
                    AppUtils.dismissProgressDialog();
                    LedgerAccountReportResult.Data ledgerData = new Gson().fromJson(response, LedgerAccountReportResult.class).getData();
                    // The old static list is emptied in place and replaced only when the reply
                    // holds rows. Example: with 5 old rows, a reply with 3 makes ledgerList point
                    // at Gson's new 3-row list. A reply with an empty or missing ledger leaves the
                    // same object at 0 rows, so showListView sees an empty list. If the old
                    // reference was null and the reply is empty, it stays null. Clearing in place
                    // also empties the list for anything else holding that reference.
                    ArrayList<LedgerAccountReportResult.Ledger> oldLedgerList = AccountsLedgerReport_Activity.ledgerList;
                    if (oldLedgerList != null) {
                        oldLedgerList.clear();
                    }
                    // If getData() returned null, this line throws after the clear above, so the
                    // catch runs with the old rows already gone.
                    if (ledgerData.getLedger() != null && ledgerData.getLedger().size() > 0) {
                        AccountsLedgerReport_Activity.ledgerList = ledgerData.getLedger();
                    }
                    accountsLedgerReport_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    // This branch tags the mail with the activity's TAG field; cases 3 to 8 pass a
                    // fixed class name.
                    AppUtils.sendExceptionMail(accountsLedgerReport_Activity, e, accountsLedgerReport_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(accountsLedgerReport_Activity.coordinatorLayout, accountsLedgerReport_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 3:
                HomePurchaseSummary_Activity homePurchaseSummary_Activity = (HomePurchaseSummary_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    HomeSalePurchaseSummaryResult.Data summaryData = new Gson().fromJson(response, HomeSalePurchaseSummaryResult.class).getData();
                    // Only the first purchase entry is shown. A missing or empty purchases list
                    // gives the txt_exception snackbar instead, with nothing mailed.
                    if (summaryData.getPurchases() != null && summaryData.getPurchases().size() > 0) {
                        homePurchaseSummary_Activity.showPurchaseSummary(summaryData.getPurchases().get(0));
                        return;
                    }
                    AppUtils.showAlertSnakeMessage(homePurchaseSummary_Activity.coordinatorLayout, homePurchaseSummary_Activity.getResources().getString(R.string.txt_exception));
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(homePurchaseSummary_Activity, e, "HomePurchaseSummary_Activity");
                    AppUtils.showAlertSnakeMessage(homePurchaseSummary_Activity.coordinatorLayout, homePurchaseSummary_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 5:
                ReportStockByDate_Activity reportStockByDate_Activity = (ReportStockByDate_Activity) this.target;
                AppCompatEditText selectDate = ReportStockByDate_Activity.et_selectDate;
                try {
                    AppUtils.dismissProgressDialog();
                    ReportStockByDateResult.Data stockData = new Gson().fromJson(response, ReportStockByDateResult.class).getData();
                    // The same clear-then-replace rule as case 1, applied to
                    // ReportStockByDate_Activity.stockList; a reply with no stock rows leaves the
                    // old list cleared.
                    ArrayList<ReportStockByDateResult.PucStockByDate> oldStockList = ReportStockByDate_Activity.stockList;
                    if (oldStockList != null) {
                        oldStockList.clear();
                    }
                    if (stockData.getPucStockByDateList() != null && stockData.getPucStockByDateList().size() > 0) {
                        ReportStockByDate_Activity.stockList = stockData.getPucStockByDateList();
                    }
                    reportStockByDate_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(reportStockByDate_Activity, e, "ReportStockByDate_Activity");
                    AppUtils.showAlertSnakeMessage(reportStockByDate_Activity.coordinatorLayout, reportStockByDate_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 6:
                OnlineOrderSalesTransDetail_Activity onlineOrderSalesTransDetail_Activity = (OnlineOrderSalesTransDetail_Activity) this.target;
                ArrayList<OnlineOrderSalesTransactionDetailResult.StockDetail> stockDetailList = OnlineOrderSalesTransDetail_Activity.onlineOrderSalesTransDetailStockList;
                try {
                    AppUtils.dismissProgressDialog();
                    OnlineOrderSalesTransactionDetailResult.Data stockDetailData = new Gson().fromJson(response, OnlineOrderSalesTransactionDetailResult.class).getData();
                    // The same clear-then-replace rule as case 1, applied to the static detail
                    // stock list read by OnlineOrderSalesTransDetail_Activity.
                    ArrayList<OnlineOrderSalesTransactionDetailResult.StockDetail> oldStockDetailList = OnlineOrderSalesTransDetail_Activity.onlineOrderSalesTransDetailStockList;
                    if (oldStockDetailList != null) {
                        oldStockDetailList.clear();
                    }
                    if (stockDetailData.getStockDetail() != null && stockDetailData.getStockDetail().size() > 0) {
                        OnlineOrderSalesTransDetail_Activity.onlineOrderSalesTransDetailStockList = stockDetailData.getStockDetail();
                    }
                    onlineOrderSalesTransDetail_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(onlineOrderSalesTransDetail_Activity, e, "OnlineOrderSalesTransDetail_Activity");
                    AppUtils.showAlertSnakeMessage(onlineOrderSalesTransDetail_Activity.coordinatorLayout, onlineOrderSalesTransDetail_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 7:
                PucReturnDepoCancelTransDetail_Activity pucReturnDepoCancelTransDetail_Activity = (PucReturnDepoCancelTransDetail_Activity) this.target;
                ArrayList<PucReturnPrintViewReportDetailResult.Detail> masterDetail = PucReturnDepoCancelTransDetail_Activity.MasterDetail;
                try {
                    AppUtils.dismissProgressDialog();
                    PucReturnPrintViewReportDetailResult.Data returnData = new Gson().fromJson(response, PucReturnPrintViewReportDetailResult.class).getData();
                    // MasterDetail follows the clear-then-replace rule. ClickDispatcher case 9
                    // reads its size to decide whether to open the cancel confirmation. So after a
                    // reply with no detail rows, that click shows txt_exception instead.
                    ArrayList<PucReturnPrintViewReportDetailResult.Detail> oldMasterDetail = PucReturnDepoCancelTransDetail_Activity.MasterDetail;
                    if (oldMasterDetail != null) {
                        oldMasterDetail.clear();
                    }
                    if (returnData.getDetail() != null && returnData.getDetail().size() > 0) {
                        PucReturnDepoCancelTransDetail_Activity.MasterDetail = returnData.getDetail();
                    }
                    if (returnData.getMaster() != null && returnData.getMaster().size() > 0) {
                        returnData.getMaster().get(0);
                    }
                    if (returnData.getDepo() != null && returnData.getDepo().size() > 0) {
                        returnData.getDepo().get(0);
                    }
                    pucReturnDepoCancelTransDetail_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(pucReturnDepoCancelTransDetail_Activity, e, "PucReturnDepoCancelTransDetail_Activity");
                    AppUtils.showAlertSnakeMessage(pucReturnDepoCancelTransDetail_Activity.coordinatorLayout, pucReturnDepoCancelTransDetail_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 8:
                SaleBillDSTrans_Activity saleBillDSTrans_Activity = (SaleBillDSTrans_Activity) this.target;
                LinearLayout billInfoLayout = SaleBillDSTrans_Activity.layout_billInfo;
                try {
                    AppUtils.dismissProgressDialog();
                    DiscountResult.Data discountData = new Gson().fromJson(response, DiscountResult.class).getData();
                    // Unlike the other branches, all four discount lists are cleared and then
                    // replaced even when the reply lacks them. A reply without one of them leaves
                    // that field null rather than empty.
                    ArrayList<DiscountResult.Discount> oldDiscountList = saleBillDSTrans_Activity.discountList;
                    if (oldDiscountList != null) {
                        oldDiscountList.clear();
                    }
                    ArrayList<DiscountResult.FreeProductQtyList> oldFreeProductQtyList = saleBillDSTrans_Activity.freeProductQtyList;
                    if (oldFreeProductQtyList != null) {
                        oldFreeProductQtyList.clear();
                    }
                    ArrayList<DiscountResult.FreeProductList> oldFreeProductList = saleBillDSTrans_Activity.freeProductList;
                    if (oldFreeProductList != null) {
                        oldFreeProductList.clear();
                    }
                    // catfreeProductList is read and written through the class name, so its new
                    // value is shared across SaleBillDSTrans_Activity instances; the other three
                    // go through this instance.
                    ArrayList<DiscountResult.CatFreeProductList> oldCatFreeProductList = SaleBillDSTrans_Activity.catfreeProductList;
                    if (oldCatFreeProductList != null) {
                        oldCatFreeProductList.clear();
                    }
                    SaleBillDSTrans_Activity.catfreeProductList = discountData.getCategoryFreeProductList();
                    saleBillDSTrans_Activity.discountList = discountData.getDiscountList();
                    saleBillDSTrans_Activity.freeProductQtyList = discountData.getFreeProductQtyList();
                    if (saleBillDSTrans_Activity.freeProductList != null) {
                        saleBillDSTrans_Activity.freeProductList.clear();
                    }
                    saleBillDSTrans_Activity.freeProductList = discountData.getFreeProductList();
                    // This runs only after all four lists hold this reply's values, so it sees the
                    // new discounts and free products.
                    saleBillDSTrans_Activity.addItemInOrderedListgamma();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleBillDSTrans_Activity, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(saleBillDSTrans_Activity.coordinatorLayout, saleBillDSTrans_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 9:
                ServiceComplaint_Activity serviceComplaint_Activity = (ServiceComplaint_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    ServiceComplaintResult.Data complaintData = new Gson().fromJson(response, ServiceComplaintResult.class).getData();
                    // The detail list is cleared before the checks below. If the outer check
                    // fails, the old details stay cleared and are not replaced.
                    ArrayList<ServiceComplaintResult.ServiceBillDetailList> oldBillDetailList = serviceComplaint_Activity.serviceBillDetailList;
                    if (oldBillDetailList != null) {
                        oldBillDetailList.clear();
                    }
                    // Both the bill list and the detail list must be non-empty, and only the first
                    // bill is kept. After these assignments the inner check can fail only when
                    // that first bill element is null. Either failure shows the txt_exception
                    // snackbar without mailing anything.
                    if (complaintData.getServiceBillList() != null && complaintData.getServiceBillList().size() > 0 && complaintData.getServiceBillDetailList() != null && complaintData.getServiceBillDetailList().size() > 0) {
                        serviceComplaint_Activity.serviceBillList = complaintData.getServiceBillList().get(0);
                        serviceComplaint_Activity.serviceBillDetailList = complaintData.getServiceBillDetailList();
                        if (serviceComplaint_Activity.serviceBillList != null && serviceComplaint_Activity.serviceBillDetailList != null && serviceComplaint_Activity.serviceBillDetailList.size() > 0) {
                            // Concatenation turns the complaint date into text, so a null date
                            // appears as the word null.
                            serviceComplaint_Activity.txt_complaintDate.setText(complaintData.getComplaintDate() + "");
                            serviceComplaint_Activity.showListView();
                            return;
                        }
                        AppUtils.showAlertSnakeMessage(serviceComplaint_Activity.coordinatorLayout, serviceComplaint_Activity.getResources().getString(R.string.txt_exception));
                        return;
                    }
                    AppUtils.showAlertSnakeMessage(serviceComplaint_Activity.coordinatorLayout, serviceComplaint_Activity.getResources().getString(R.string.txt_exception));
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(serviceComplaint_Activity, e, serviceComplaint_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(serviceComplaint_Activity.coordinatorLayout, serviceComplaint_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 10:
                UpdatePucDetails_Activity updatePucDetails_Activity = (UpdatePucDetails_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    StateDistrictList.Data districtData = new Gson().fromJson(response, StateDistrictList.class).getData();
                    ArrayList<StateDistrictList.District> oldDistrictList = updatePucDetails_Activity.districtList;
                    if (oldDistrictList != null) {
                        oldDistrictList.clear();
                    }
                    if (districtData.getDistrictList() != null && districtData.getDistrictList().size() > 0) {
                        // The districts are only stored; no view is refreshed in either outcome.
                        // An empty or missing district list leaves the old list cleared.
                        updatePucDetails_Activity.districtList = districtData.getDistrictList();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(updatePucDetails_Activity, e, updatePucDetails_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(updatePucDetails_Activity.coordinatorLayout, updatePucDetails_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            default:
                // Every id without its own branch above lands here, so the target must be an
                // UploadMeeting_Activity1. Its reply is parsed as CommonResponseResult, and only
                // the message is used.
                UploadMeeting_Activity1 uploadMeeting_Activity1 = (UploadMeeting_Activity1) this.target;
                ArrayList<MeetTypeListResult.Meet> depotsList = UploadMeeting_Activity1.depotsList;
                try {
                    AppUtils.dismissProgressDialog();
                    AppUtils.alertDialogWithFinish(uploadMeeting_Activity1, new Gson().fromJson(response, CommonResponseResult.class).getMessage());
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(uploadMeeting_Activity1, e, uploadMeeting_Activity1.TAG);
                    AppUtils.showAlertSnakeMessage(uploadMeeting_Activity1.coordinatorLayout, uploadMeeting_Activity1.getResources().getString(R.string.txt_exception));
                    return;
                }
        }
    }

    /**
     * Both branches stop the swipe spinner before anything else, so it disappears even when
     * offline or when starting the request throws. Exceptions here are only mailed, with no
     * snackbar.
     */
    @Override
    public final void onRefresh() {
        switch (this.classId) {
            case 2:
                GSTExemptedOutPutDetails_Activity gSTExemptedOutPutDetails_Activity = (GSTExemptedOutPutDetails_Activity) this.target;
                ArrayList<GSTExemptedOuPutDetailsResult.GSTExemptedOutPutDetails> exemptedDetails = GSTExemptedOutPutDetails_Activity.gstExemptedOutPutDetails;
                try {
                    gSTExemptedOutPutDetails_Activity.swipeView.setRefreshing(false);
                    // Online, executeToGetGSTExemptedOuPutDetailsRequest starts the reload.
                    // Offline, only the network snackbar shows, and this branch leaves the list
                    // untouched.
                    if (AppUtils.isNetworkAvailable(gSTExemptedOutPutDetails_Activity)) {
                        gSTExemptedOutPutDetails_Activity.executeToGetGSTExemptedOuPutDetailsRequest();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(gSTExemptedOutPutDetails_Activity.coordinatorLayout, gSTExemptedOutPutDetails_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(gSTExemptedOutPutDetails_Activity, e, "GSTExemptedOutPutDetails_Activity");
                    return;
                }
            // Every id other than 2 lands here, so the target must be a
            // PurchaseRegTaxReportDetails_Activity. Unlike case 2, this branch also calls
            // showNoData() before the offline snackbar.
            default:
                PurchaseRegTaxReportDetails_Activity purchaseRegTaxReportDetails_Activity = (PurchaseRegTaxReportDetails_Activity) this.target;
                ArrayList<PurchaseRegTaxReportResult.Detail> billDetailList = PurchaseRegTaxReportDetails_Activity.billDetailList;
                try {
                    purchaseRegTaxReportDetails_Activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(purchaseRegTaxReportDetails_Activity)) {
                        purchaseRegTaxReportDetails_Activity.executeToGetPurchaseRegTaxReportDetailRequest();
                        return;
                    } else {
                        purchaseRegTaxReportDetails_Activity.showNoData();
                        AppUtils.showAlertSnakeMessage(purchaseRegTaxReportDetails_Activity.coordinatorLayout, purchaseRegTaxReportDetails_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(purchaseRegTaxReportDetails_Activity, e, "PurchaseRegTaxReportDetails_Activity");
                    return;
                }
        }
    }
}
