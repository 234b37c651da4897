/*
 * Routes one web-service success reply to the screen that asked for it, and also serves as the
 * pull-to-refresh handler for the product transaction report. Each success branch casts target to
 * its screen type and closes the progress dialog. It parses the JSON with Gson, empties the
 * screen's current list, swaps in the response's list when it has rows, then tells the screen to
 * redraw. A failure inside a branch ends in an error snackbar. Most of these lists are static
 * fields of the screen classes, so this class writes state that the screens then read in
 * showListView, createExcelSheet or setAutoCompleteAdapter.
 */
package com.obbeza.rcmbusiness.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.ProductTransactionReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesFOCOrderDetailReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.Addbloc_Activity;
import com.obbeza.rcmbusiness.activity.transaction.GRNReceiveTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoViewPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.NotificationsActivity;
import com.obbeza.rcmbusiness.pojo.BlocStockResult;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.pojo.GetSalesFOCOrderDetailReportResult;
import com.obbeza.rcmbusiness.pojo.HomePageDownloadResult;
import com.obbeza.rcmbusiness.pojo.NotificationsResult;
import com.obbeza.rcmbusiness.pojo.PucReturnPrintViewReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Response and refresh listener shared by several screens, chosen by classId: 0 is the dashboard
 * product download, 2 the FOC order report, 3 bloc stock, 4 GRN receive, 5 the return report, and
 * 1 or any other value is notifications. onRefresh ignores classId and always casts target to
 * ProductTransactionReport_Activity.
 */
public final class ListDownloadResponseListener implements SwipeRefreshLayout.OnRefreshListener, WebService.APIResponseListener {
    /**
     * Picks the branch in getSuccessAPIResponse. It is fixed at construction, so one listener
     * serves one screen type for its whole life.
     */
    public final int classId;
    /**
     * Held as Object and cast in each branch. A target of the wrong type throws ClassCastException
     * before that branch's try block, so the error reaches the caller rather than the catch.
     */
    public final Object target;

    /**
     * Nothing is checked here. A wrong pairing of target and classId shows up only when a reply or
     * a refresh arrives.
     */
    public ListDownloadResponseListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void getSuccessAPIResponse(String response) {
        // Every branch returns on both the success path and the failure path, so no case falls
        // through into the next one.
        switch (this.classId) {
            case 0:
                HomeDashboard_Fragment homeDashboard_Fragment = (HomeDashboard_Fragment) this.target;
                // A null target passes the cast and fails here with NullPointerException, which is
                // also outside the try.
                Objects.requireNonNull(homeDashboard_Fragment);
                try {
                    AppUtils.dismissProgressDialog();
                    // If the body has no "Data" object, data is null. The list below is still
                    // cleared, then the product list check throws and the catch shows the error
                    // snackbar.
                    HomePageDownloadResult.Data data = new Gson().fromJson(response, HomePageDownloadResult.class).getData();
                    // Clears the current static list through a local reference. The field is
                    // reassigned only when products arrive, so an empty response leaves a cleared
                    // list and a header-only sheet.
                    ArrayList<HomePageDownloadResult.ProductList> proList = HomeDashboard_Fragment.proList;
                    if (proList != null) {
                        proList.clear();
                    }
                    // Example: a reply with three products makes proList that three-item list. Any
                    // other holder of the previous list object keeps seeing it emptied, not
                    // refilled.
                    if (data.getProductLists() != null && data.getProductLists().size() > 0) {
                        HomeDashboard_Fragment.proList = data.getProductLists();
                    }
                    // Runs on both the filled and the empty path, so createExcelSheet reads
                    // whatever proList holds after the swap.
                    homeDashboard_Fragment.createExcelSheet();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.showAlertSnakeMessage(homeDashboard_Fragment.coordinatorLayout, homeDashboard_Fragment.getResources().getString(R.string.txt_exception));
                    return;
                }
            // Case 1 shares the default label, so any classId outside 0 to 5 is also treated as
            // notifications.
            case 1:
            default:
                NotificationsActivity notificationsActivity = (NotificationsActivity) this.target;
                Objects.requireNonNull(notificationsActivity);
                try {
                    AppUtils.dismissProgressDialog();
                    NotificationsResult.Data notificationsData = new Gson().fromJson(response, NotificationsResult.class).getData();
                    // notificationsList is an instance field of the activity, unlike the static
                    // lists used by the other branches.
                    ArrayList<NotificationsResult.Notifications> notificationsList = notificationsActivity.notificationsList;
                    if (notificationsList != null) {
                        notificationsList.clear();
                    }
                    if (notificationsData.getNotificationsList() != null && notificationsData.getNotificationsList().size() > 0) {
                        // The response's own list replaces the field. showListView then reads the
                        // field.
                        notificationsActivity.notificationsList = notificationsData.getNotificationsList();
                    }
                    notificationsActivity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    // The activity's own TAG labels the mail, while the other branches pass a
                    // fixed class name.
                    AppUtils.sendExceptionMail(notificationsActivity, e, notificationsActivity.TAG);
                    AppUtils.showAlertSnakeMessage(notificationsActivity.coordinatorLayout, notificationsActivity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 2:
                SalesFOCOrderDetailReport_Activity salesFOCOrderDetailReport_Activity = (SalesFOCOrderDetailReport_Activity) this.target;
                Objects.requireNonNull(salesFOCOrderDetailReport_Activity);
                try {
                    // Here old rows are cleared before parsing, so a parse failure leaves an empty
                    // list. The other branches clear only after parsing succeeds.
                    ArrayList<GetSalesFOCOrderDetailReportResult.SalesFOCOrderDetail> currentFOCOrderDetailsList = SalesFOCOrderDetailReport_Activity.salesFOCOrderDetailsList;
                    if (currentFOCOrderDetailsList != null) {
                        currentFOCOrderDetailsList.clear();
                    }
                    // The dialog closes after the clear here, while the other branches close it
                    // first.
                    AppUtils.dismissProgressDialog();
                    GetSalesFOCOrderDetailReportResult.Data focData = new Gson().fromJson(response, GetSalesFOCOrderDetailReportResult.class).getData();
                    if (focData.getFocOrderDetailsList() != null && focData.getFocOrderDetailsList().size() > 0) {
                        // An empty or absent FOC list leaves the cleared list in place, and
                        // showListView still runs.
                        SalesFOCOrderDetailReport_Activity.salesFOCOrderDetailsList = focData.getFocOrderDetailsList();
                    }
                    salesFOCOrderDetailReport_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(salesFOCOrderDetailReport_Activity, e, "SalesFOCOrderDetailReport_Activity");
                    AppUtils.showAlertSnakeMessage(salesFOCOrderDetailReport_Activity.coordinatorLayout, salesFOCOrderDetailReport_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 3:
                Addbloc_Activity addbloc_Activity = (Addbloc_Activity) this.target;
                Objects.requireNonNull(addbloc_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    BlocStockResult.Data stockData = new Gson().fromJson(response, BlocStockResult.class).getData();
                    // All five lists are cleared. Each is replaced only when its section has
                    // entries, so missing or empty sections stay empty.
                    CopyOnWriteArrayList<BlocStockResult.Stock> stockList = Addbloc_Activity.stockList;
                    if (stockList != null) {
                        stockList.clear();
                    }
                    CopyOnWriteArrayList<BlocStockResult.StockedProductGroupList> stockGroupList = Addbloc_Activity.stockGroupList;
                    if (stockGroupList != null) {
                        stockGroupList.clear();
                    }
                    CopyOnWriteArrayList<BlocStockResult.DiscountedProductList> discountedProductList = Addbloc_Activity.discountedProductList;
                    if (discountedProductList != null) {
                        discountedProductList.clear();
                    }
                    // No section of this response refills orderItemList, so it stays empty after
                    // this call.
                    CopyOnWriteArrayList<DistributorStockOrderedItem> orderItemList = Addbloc_Activity.orderItemList;
                    if (orderItemList != null) {
                        orderItemList.clear();
                    }
                    // balanceItemList is an instance field, unlike the four static lists above.
                    ArrayList<BlocStockResult.BalanceProductList> balanceItemList = addbloc_Activity.balanceItemList;
                    if (balanceItemList != null) {
                        balanceItemList.clear();
                    }
                    // Example: a reply with stock rows but an empty balance list gives stockList
                    // the new rows and leaves balanceItemList cleared.
                    if (stockData.getStock() != null && stockData.getStock().size() > 0) {
                        Addbloc_Activity.stockList = stockData.getStock();
                    }
                    if (stockData.getStockedProductGroupLists() != null && stockData.getStockedProductGroupLists().size() > 0) {
                        Addbloc_Activity.stockGroupList = stockData.getStockedProductGroupLists();
                    }
                    if (stockData.getDiscountedProductList() != null && stockData.getDiscountedProductList().size() > 0) {
                        Addbloc_Activity.discountedProductList = stockData.getDiscountedProductList();
                    }
                    if (stockData.getBalanceProductList() != null && stockData.getBalanceProductList().size() > 0) {
                        addbloc_Activity.balanceItemList = stockData.getBalanceProductList();
                    }
                    // Focus moves to the product field before the autocomplete adapter is rebuilt
                    // from the new lists.
                    addbloc_Activity.acedt_productName.requestFocus();
                    // Runs only after all five lists are settled, so the adapter is built from the
                    // new data.
                    addbloc_Activity.setAutoCompleteAdapter();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(addbloc_Activity, e, "Addbloc_Activity");
                    AppUtils.showAlertSnakeMessage(addbloc_Activity.coordinatorLayout, addbloc_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 4:
                GRNReceiveTransDetail_Activity grnReceiveTransDetail_Activity = (GRNReceiveTransDetail_Activity) this.target;
                Objects.requireNonNull(grnReceiveTransDetail_Activity);
                try {
                    // Parsing happens inside the dialog call below, so malformed JSON skips the
                    // dialog and lands in the catch.
                    AppUtils.dismissProgressDialog();
                    // Only the server message is used here. No list is updated in this branch.
                    AppUtils.alertDialogWithFinish(grnReceiveTransDetail_Activity, new Gson().fromJson(response, CommonResponseResult.class).getMessage());
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(grnReceiveTransDetail_Activity, e, "GRNReceiveTransDetail_Activity");
                    AppUtils.showAlertSnakeMessage(grnReceiveTransDetail_Activity.coordinatorLayout, grnReceiveTransDetail_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 5:
                PucReturnDepoViewPrintTrans_Activity pucReturnDepoViewPrintTrans_Activity = (PucReturnDepoViewPrintTrans_Activity) this.target;
                Objects.requireNonNull(pucReturnDepoViewPrintTrans_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    // A reply without "Data" still reaches the clear below before getMaster throws
                    // on null. The list therefore ends empty and the error path runs.
                    PucReturnPrintViewReportResult.Data returnData = new Gson().fromJson(response, PucReturnPrintViewReportResult.class).getData();
                    ArrayList<PucReturnPrintViewReportResult.Master> currentReturnReportList = PucReturnDepoViewPrintTrans_Activity.returnReportList;
                    if (currentReturnReportList != null) {
                        currentReturnReportList.clear();
                    }
                    if (returnData.getMaster() != null && returnData.getMaster().size() > 0) {
                        PucReturnDepoViewPrintTrans_Activity.returnReportList = returnData.getMaster();
                    }
                    // Called whether or not rows arrived, so an empty reply shows an empty report.
                    pucReturnDepoViewPrintTrans_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(pucReturnDepoViewPrintTrans_Activity, e, "PucReturnDepoViewPrintTrans_Activity");
                    AppUtils.showAlertSnakeMessage(pucReturnDepoViewPrintTrans_Activity.coordinatorLayout, pucReturnDepoViewPrintTrans_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
        }
    }

    @Override
    public final void onRefresh() {
        // The cast happens before the try, so a listener built for another screen throws here
        // rather than being mailed.
        ProductTransactionReport_Activity productTransactionReport_Activity = (ProductTransactionReport_Activity) this.target;
        Objects.requireNonNull(productTransactionReport_Activity);
        try {
            // The refresh indicator stops at once, before any check, so it does not keep spinning
            // when the request is refused.
            productTransactionReport_Activity.swipeView.setRefreshing(false);
            if (!AppUtils.isNetworkAvailable(productTransactionReport_Activity)) {
                AppUtils.showAlertSnakeMessage(productTransactionReport_Activity.coordinatorLayout, productTransactionReport_Activity.getResources().getString(R.string.txt_networkAlert));
            } else if (productTransactionReport_Activity.et_selectStartDate.getText().toString().length() <= 0 || productTransactionReport_Activity.selectedStartDate.length() <= 0 || productTransactionReport_Activity.et_selectEndDate.getText().toString().length() <= 0 || productTransactionReport_Activity.selectedEndDate.length() <= 0) {
                // Each end of the range needs both the visible date text and the stored selected
                // date to be non-empty, and any one empty string blocks the request. A null
                // selected date throws instead, and that failure is only mailed.
                AppUtils.showAlertSnakeMessage(productTransactionReport_Activity.coordinatorLayout, productTransactionReport_Activity.getResources().getString(R.string.txt_error_daterange));
            } else {
                // Reached only with a network connection and a full date range. Building and
                // sending the request is left to the activity.
                productTransactionReport_Activity.executeToGetProductTransactionReportRequest();
            }
        } catch (Exception e) {
            // Failures here are only mailed. No message is shown to the user.
            AppUtils.sendExceptionMail(productTransactionReport_Activity, e, "ProductTransactionReport_Activity");
        }
    }
}
