/*
 * Routes three kinds of callback to one of several screens: a swipe-to-refresh gesture, a location
 * result and a web-service reply. The screen is picked by the integer classId, which the
 * constructor receives together with the target object. Each branch casts target to the screen or
 * view holder it expects, so the id and the target must match or the cast throws before any try
 * block runs. Most reply branches dismiss the progress dialog, parse the JSON string with Gson,
 * clear the screen's current list, swap in the reply's list when it has entries, and then ask the
 * screen to redraw. Several of these lists are static fields, so a reply changes state seen by
 * every instance of that screen class.
 */
package com.obbeza.rcmbusiness.activity;

import android.location.Location;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookSummaryReportDetailDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.CategoryPurchaseReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GRNDeliveryViewReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesAdminViewReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.ServiceComplaintViewReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.UnConfirmBalanceReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderOutforDelivery_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.MeetingHallFaqEdit_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UploadMeeting_Activity;
import com.obbeza.rcmbusiness.adapter.Notifications_Adapter;
import com.obbeza.rcmbusiness.pojo.AccountsCashBookSummaryReportResult;
import com.obbeza.rcmbusiness.pojo.CategoryPurchaseCategoryListResult;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.pojo.DistributorStockResult;
import com.obbeza.rcmbusiness.pojo.FaqHallResult;
import com.obbeza.rcmbusiness.pojo.GRNViewReportResult;
import com.obbeza.rcmbusiness.pojo.NotificationsResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderDeliveryResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionResult;
import com.obbeza.rcmbusiness.pojo.PucOrderDetailPrintTransactionResult;
import com.obbeza.rcmbusiness.pojo.SalesAdminViewReportResult;
import com.obbeza.rcmbusiness.pojo.ServiceComplaintSaveResult;
import com.obbeza.rcmbusiness.pojo.UnConfirmBalanceReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One listener class covering refresh, location and API-reply callbacks. classId chooses
 * the branch for onRefresh and getSuccessAPIResponse. onSuccess ignores it.
 */
public final class ReportListCallbacks implements WebService.APIResponseListener, SwipeRefreshLayout.OnRefreshListener, OnSuccessListener {
    /**
     * The same number can mean different screens in the two switches. For example, 0 selects
     * ReviewRatingsList_Activity in onRefresh, but in getSuccessAPIResponse it falls to the
     * Notifications_Adapter.MyViewHolder branch. An instance built with 0 for the review screen
     * must therefore only be used as a refresh listener, or the reply cast throws.
     */
    public final int classId;
    /**
     * Held as Object and cast again on every call, with no type check at construction. A
     * mismatched target shows up only as a ClassCastException when a callback fires.
     */
    public final Object target;

    /**
     * Stores both values without validation. The target comes first, then the id.
     */
    public ReportListCallbacks(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Both branches take the same steps: stop the spinner, check the network, then either start
     * the screen's list request or show the no-network snackbar.
     */
    public final void onRefresh() {
        // 0 is the review list. Every other value is treated as OnlineOrderSalesTrans_Activity.
        switch (this.classId) {
            case 0:
                ReviewRatingsList_Activity reviewRatingsList_Activity = (ReviewRatingsList_Activity) this.target;
                int initFlag = ReviewRatingsList_Activity.initFlag;
                // The cast above and this null check sit outside the try. A wrong or null target
                // therefore throws to whoever fired the refresh, and it is not reported through
                // sendExceptionMail.
                Objects.requireNonNull(reviewRatingsList_Activity);
                try {
                    // The spinner stops at once. The request shows its own progress dialog.
                    reviewRatingsList_Activity.swipeView.setRefreshing(false);
                    // With no network nothing is requested, and the list keeps whatever it held
                    // before the gesture.
                    if (AppUtils.isNetworkAvailable(reviewRatingsList_Activity)) {
                        reviewRatingsList_Activity.executeToGetRateReviewListRequest();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(reviewRatingsList_Activity.coordinatorLayout, reviewRatingsList_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    // Errors from the request call are mailed with the activity's TAG. No snackbar
                    // is shown on this path.
                    AppUtils.sendExceptionMail(reviewRatingsList_Activity, e, reviewRatingsList_Activity.TAG);
                    return;
                }
            default:
                // Reached for every classId other than 0, including ids meant only for
                // getSuccessAPIResponse. Such an instance used as a refresh listener fails this
                // cast.
                OnlineOrderSalesTrans_Activity onlineOrderSalesTrans_Activity = (OnlineOrderSalesTrans_Activity) this.target;
                ArrayList<OnlineOrderSalesTransactionResult.Stock> onlineOrderStockList = OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList;
                Objects.requireNonNull(onlineOrderSalesTrans_Activity);
                try {
                    onlineOrderSalesTrans_Activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(onlineOrderSalesTrans_Activity)) {
                        onlineOrderSalesTrans_Activity.executeToGetOnlineOrderSalesTransactionRequest();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(onlineOrderSalesTrans_Activity.coordinatorLayout, onlineOrderSalesTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(onlineOrderSalesTrans_Activity, e, "OnlineOrderSalesTrans_Activity");
                    return;
                }
        }
    }

    /**
     * The target is always cast to UploadMeeting_Activity, whatever classId holds.
     */
    public void onSuccess(Object result) {
        // result is typed Object because the listener is used raw. A value that is not a Location
        // throws ClassCastException on the next line, and nothing here catches it.
        UploadMeeting_Activity uploadMeeting_Activity = (UploadMeeting_Activity) this.target;
        Location location = (Location) result;
        Objects.requireNonNull(uploadMeeting_Activity);
        // A null location leaves the earlier latitude and longitude unchanged. The doubles are
        // stored as float.
        if (location != null) {
            // A float keeps about seven significant digits, so a latitude of 12.97159901 is kept
            // as roughly 12.971599.
            uploadMeeting_Activity.latitude = (float) location.getLatitude();
            uploadMeeting_Activity.longitude = (float) location.getLongitude();
        }
    }

    /**
     * Receives the raw reply string from WebService. Every branch dismisses the progress dialog on
     * both its success path and its catch path, so the caller's dialog closes whatever the
     * outcome. In the branches that parse, a null string makes Gson's fromJson return null, so the
     * following getData call throws and the branch's catch runs.
     */
    public void getSuccessAPIResponse(String response) {
        // Loop counter used only by the FAQ answer loop in case 12.
        int index = 0;
        // Values 1 to 8 and 10 to 12 have their own branches. Every other value, including 0 and
        // 9, goes to the default branch and is treated as a Notifications_Adapter.MyViewHolder.
        switch (this.classId) {
            case 1:
                // This branch never reads the response string. Any reply that reaches it saves the
                // typed areas and switches the view.
                LoginRoyaltyTechnicalVerifier_Activity loginRoyaltyTechnicalVerifier_Activity = (LoginRoyaltyTechnicalVerifier_Activity) this.target;
                Objects.requireNonNull(loginRoyaltyTechnicalVerifier_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    // A null field text throws from requireNonNull and goes to the catch, before
                    // anything is saved. Appending "" turns each Editable into a String. commit()
                    // writes synchronously, so the stored areas are there before showPucAreaView
                    // runs.
                    AppController.getSpUserInfo().edit().putString("User_Puc_TotalArea", Objects.requireNonNull(loginRoyaltyTechnicalVerifier_Activity.et_totalArea.getText()) + "").putString("User_Puc_ConstructedArea", Objects.requireNonNull(loginRoyaltyTechnicalVerifier_Activity.et_constructedArea.getText()) + "").commit();
                    loginRoyaltyTechnicalVerifier_Activity.showPucAreaView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    // The catch dismisses the dialog again, mails the error and shows the
                    // exception snackbar. Most branches below repeat these three steps.
                    AppUtils.sendExceptionMail(loginRoyaltyTechnicalVerifier_Activity, e, "LoginRoyaltyTechnicalVerifier_Activity");
                    AppUtils.showAlertSnakeMessage(loginRoyaltyTechnicalVerifier_Activity.coordinatorLayout, loginRoyaltyTechnicalVerifier_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 2:
                AccountsCashBookSummaryReportDetailDetails_Activity accountsCashBookSummaryReportDetailDetails_Activity = (AccountsCashBookSummaryReportDetailDetails_Activity) this.target;
                ArrayList<AccountsCashBookSummaryReportResult.CashBookSummaryDetailDetails> cashBookDetailsList = AccountsCashBookSummaryReportDetailDetails_Activity.cashBookSummaryDetailDetailsList;
                Objects.requireNonNull(accountsCashBookSummaryReportDetailDetails_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    // If the reply has no data object, cashBookData is null. The clear below still
                    // runs, and the null check after it then throws into the catch. The screen is
                    // left with an empty list, and showListView is not called.
                    AccountsCashBookSummaryReportResult.Data cashBookData = new Gson().fromJson(response, AccountsCashBookSummaryReportResult.class).getData();
                    ArrayList<AccountsCashBookSummaryReportResult.CashBookSummaryDetailDetails> currentCashBookList = AccountsCashBookSummaryReportDetailDetails_Activity.cashBookSummaryDetailDetailsList;
                    // Clear first. The static list is replaced below only when the reply has
                    // entries, so an empty or null reply leaves an empty list.
                    if (currentCashBookList != null) {
                        currentCashBookList.clear();
                    }
                    if (!(cashBookData.getCashBookSummaryDetailDetails() == null || cashBookData.getCashBookSummaryDetailDetails().size() <= 0)) {
                        // Because the field is static, this reply's list is what any instance of
                        // the screen reads next.
                        AccountsCashBookSummaryReportDetailDetails_Activity.cashBookSummaryDetailDetailsList = cashBookData.getCashBookSummaryDetailDetails();
                    }
                    accountsCashBookSummaryReportDetailDetails_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(accountsCashBookSummaryReportDetailDetails_Activity, e, accountsCashBookSummaryReportDetailDetails_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(accountsCashBookSummaryReportDetailDetails_Activity.coordinatorLayout, accountsCashBookSummaryReportDetailDetails_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 3:
                CategoryPurchaseReport_Activity categoryPurchaseReport_Activity = (CategoryPurchaseReport_Activity) this.target;
                Objects.requireNonNull(categoryPurchaseReport_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    // A reply with a null data object throws at the getCategoryList check, after
                    // the instance list has already been cleared.
                    CategoryPurchaseCategoryListResult.Data categoryData = new Gson().fromJson(response, CategoryPurchaseCategoryListResult.class).getData();
                    ArrayList<CategoryPurchaseCategoryListResult.CategoryList> categoryList = categoryPurchaseReport_Activity.categoryList;
                    if (categoryList != null) {
                        categoryList.clear();
                    }
                    // Only the category list is updated here. No view is refreshed in this branch.
                    if (categoryData.getCategoryList() != null && categoryData.getCategoryList().size() > 0) {
                        categoryPurchaseReport_Activity.categoryList = categoryData.getCategoryList();
                        return;
                    }
                    // An empty reply ends here with categoryList cleared, so any later reader of
                    // it sees no entries until another reply arrives.
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(categoryPurchaseReport_Activity, e, categoryPurchaseReport_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(categoryPurchaseReport_Activity.coordinatorLayout, categoryPurchaseReport_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 4:
                GRNDeliveryViewReport_Activity gRNDeliveryViewReport_Activity = (GRNDeliveryViewReport_Activity) this.target;
                ArrayList<GRNViewReportResult.GRNView> grnReportList = GRNDeliveryViewReport_Activity.grnViewReportList;
                Objects.requireNonNull(gRNDeliveryViewReport_Activity);
                try {
                    // Here the list is cleared before the dialog is dismissed and the reply
                    // parsed. A parse failure therefore still leaves the list empty.
                    ArrayList<GRNViewReportResult.GRNView> currentGrnReportList = GRNDeliveryViewReport_Activity.grnViewReportList;
                    if (currentGrnReportList != null) {
                        currentGrnReportList.clear();
                    }
                    AppUtils.dismissProgressDialog();
                    GRNViewReportResult.Data grnData = new Gson().fromJson(response, GRNViewReportResult.class).getData();
                    // A null data object throws here, after both the clear and the dismiss have
                    // run.
                    if (!(grnData.getGRNViewList() == null || grnData.getGRNViewList().size() <= 0)) {
                        GRNDeliveryViewReport_Activity.grnViewReportList = grnData.getGRNViewList();
                    }
                    gRNDeliveryViewReport_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(gRNDeliveryViewReport_Activity, e, gRNDeliveryViewReport_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(gRNDeliveryViewReport_Activity.coordinatorLayout, gRNDeliveryViewReport_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 5:
                // Follows the same steps as the cash book branch: dismiss, parse, clear the static
                // list, replace it when the reply has entries, redraw.
                SalesAdminViewReport_Activity salesAdminViewReport_Activity = (SalesAdminViewReport_Activity) this.target;
                ArrayList<SalesAdminViewReportResult.SalesAdminView> salesAdminList = SalesAdminViewReport_Activity.salesAdminViewList;
                Objects.requireNonNull(salesAdminViewReport_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    SalesAdminViewReportResult.Data salesAdminData = new Gson().fromJson(response, SalesAdminViewReportResult.class).getData();
                    ArrayList<SalesAdminViewReportResult.SalesAdminView> currentSalesAdminList = SalesAdminViewReport_Activity.salesAdminViewList;
                    if (currentSalesAdminList != null) {
                        currentSalesAdminList.clear();
                    }
                    // An empty reply keeps the cleared static list, which showListView then finds
                    // empty.
                    if (salesAdminData.getSalesAdminViewList() != null && salesAdminData.getSalesAdminViewList().size() > 0) {
                        SalesAdminViewReport_Activity.salesAdminViewList = salesAdminData.getSalesAdminViewList();
                    }
                    salesAdminViewReport_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(salesAdminViewReport_Activity, e, "SalesAdminViewReport_Activity");
                    AppUtils.showAlertSnakeMessage(salesAdminViewReport_Activity.coordinatorLayout, salesAdminViewReport_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 6:
                ServiceComplaintViewReport_Activity serviceComplaintViewReport_Activity = (ServiceComplaintViewReport_Activity) this.target;
                Objects.requireNonNull(serviceComplaintViewReport_Activity);
                try {
                    // Cleared before parsing, same as the GRN branch.
                    ArrayList<ServiceComplaintSaveResult.ServiceWorkOrder> serviceWorkOrderList = serviceComplaintViewReport_Activity.serviceWorkOrderList;
                    if (serviceWorkOrderList != null) {
                        serviceWorkOrderList.clear();
                    }
                    AppUtils.dismissProgressDialog();
                    ServiceComplaintSaveResult.Data complaintData = new Gson().fromJson(response, ServiceComplaintSaveResult.class).getData();
                    if (!(complaintData.getServiceWorkOrder() == null || complaintData.getServiceWorkOrder().size() <= 0)) {
                        // Unlike the GRN list, serviceWorkOrderList is an instance field, so only
                        // this activity object's field changes.
                        serviceComplaintViewReport_Activity.serviceWorkOrderList = complaintData.getServiceWorkOrder();
                    }
                    serviceComplaintViewReport_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(serviceComplaintViewReport_Activity, e, serviceComplaintViewReport_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(serviceComplaintViewReport_Activity.coordinatorLayout, serviceComplaintViewReport_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 7:
                UnConfirmBalanceReport_Activity unConfirmBalanceReport_Activity = (UnConfirmBalanceReport_Activity) this.target;
                Objects.requireNonNull(unConfirmBalanceReport_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    // A reply without a data object throws at the check below, after the list has
                    // been cleared, and reaches the catch.
                    UnConfirmBalanceReportResult.Data balanceData = new Gson().fromJson(response, UnConfirmBalanceReportResult.class).getData();
                    ArrayList<UnConfirmBalanceReportResult.UnconfirmBalance> unConfirmBalanceList = unConfirmBalanceReport_Activity.unConfirmBalanceList;
                    if (unConfirmBalanceList != null) {
                        unConfirmBalanceList.clear();
                    }
                    // Replaced only when the reply has entries. Otherwise the cleared instance
                    // list remains.
                    if (balanceData.getUnconfirmBalance() != null && balanceData.getUnconfirmBalance().size() > 0) {
                        unConfirmBalanceReport_Activity.unConfirmBalanceList = balanceData.getUnconfirmBalance();
                    }
                    unConfirmBalanceReport_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(unConfirmBalanceReport_Activity, e, unConfirmBalanceReport_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(unConfirmBalanceReport_Activity.coordinatorLayout, unConfirmBalanceReport_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 8:
                OnlineOrderOutforDelivery_Activity onlineOrderOutforDelivery_Activity = (OnlineOrderOutforDelivery_Activity) this.target;
                ArrayList<OnlineOrderDeliveryResult.Stock> deliveryStockList = OnlineOrderOutforDelivery_Activity.onlineOrderSalesTransactionStockList;
                Objects.requireNonNull(onlineOrderOutforDelivery_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    // Same flow as the sales admin branch, applied to the static stock list of the
                    // out-for-delivery screen.
                    OnlineOrderDeliveryResult.Data deliveryData = new Gson().fromJson(response, OnlineOrderDeliveryResult.class).getData();
                    ArrayList<OnlineOrderDeliveryResult.Stock> currentDeliveryStockList = OnlineOrderOutforDelivery_Activity.onlineOrderSalesTransactionStockList;
                    if (currentDeliveryStockList != null) {
                        currentDeliveryStockList.clear();
                    }
                    // Both this branch and case 6 of the click listener use
                    // onlineOrderSalesTransactionStockList, but here it belongs to
                    // OnlineOrderOutforDelivery_Activity.
                    if (deliveryData.getStock() != null && deliveryData.getStock().size() > 0) {
                        OnlineOrderOutforDelivery_Activity.onlineOrderSalesTransactionStockList = deliveryData.getStock();
                    }
                    onlineOrderOutforDelivery_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(onlineOrderOutforDelivery_Activity, e, "OnlineOrderOutforDelivery_Activity");
                    AppUtils.showAlertSnakeMessage(onlineOrderOutforDelivery_Activity.coordinatorLayout, onlineOrderOutforDelivery_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 10:
                PucOrderDepoViewPrintTransDetail_Activity pucOrderDepoViewPrintTransDetail_Activity = (PucOrderDepoViewPrintTransDetail_Activity) this.target;
                ArrayList<PucOrderDetailPrintTransactionResult.Order> printOrderDetailList = PucOrderDepoViewPrintTransDetail_Activity.orderDetailList;
                Objects.requireNonNull(pucOrderDepoViewPrintTransDetail_Activity);
                try {
                    // This branch only reports the server message in a dialog. It does not read or
                    // change orderDetailList.
                    AppUtils.dismissProgressDialog();
                    // Html.fromHtml removes markup from the server message before it is shown as
                    // plain text in the dialog.
                    AppUtils.alertDialogWithFinish(pucOrderDepoViewPrintTransDetail_Activity, Html.fromHtml(new Gson().fromJson(response, CommonResponseResult.class).getMessage()).toString());
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    // Failure here only dismisses the dialog and mails the error. Unlike the
                    // report branches, no exception snackbar is shown.
                    AppUtils.sendExceptionMail(pucOrderDepoViewPrintTransDetail_Activity, e, pucOrderDepoViewPrintTransDetail_Activity.TAG);
                    return;
                }
            case 11:
                SaleBillDSTrans_Activity saleBillDSTrans_Activity = (SaleBillDSTrans_Activity) this.target;
                LinearLayout dsBillInfo = SaleBillDSTrans_Activity.layout_billInfo;
                Objects.requireNonNull(saleBillDSTrans_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    // A null data object throws at the first replacement check below. By then all
                    // five lists have been cleared, so the bill starts empty after such a failure.
                    DistributorStockResult.Data stockData = new Gson().fromJson(response, DistributorStockResult.class).getData();
                    // The first four lists are static CopyOnWriteArrayLists, and balanceItemList
                    // belongs to the instance. All five are cleared, then each is replaced only if
                    // the reply has entries for it.
                    CopyOnWriteArrayList<DistributorStockResult.Stock> stockList = SaleBillDSTrans_Activity.stockList;
                    if (stockList != null) {
                        stockList.clear();
                    }
                    CopyOnWriteArrayList<DistributorStockResult.StockedProductGroupList> stockGroupList = SaleBillDSTrans_Activity.stockGroupList;
                    if (stockGroupList != null) {
                        stockGroupList.clear();
                    }
                    CopyOnWriteArrayList<DistributorStockResult.DiscountedProductList> discountedProductList = SaleBillDSTrans_Activity.discountedProductList;
                    if (discountedProductList != null) {
                        discountedProductList.clear();
                    }
                    CopyOnWriteArrayList<DistributorStockOrderedItem> orderItemList = SaleBillDSTrans_Activity.orderItemList;
                    if (orderItemList != null) {
                        // orderItemList is cleared, but nothing from the reply is put into it, so
                        // each stock load empties whatever ordered items it held.
                        orderItemList.clear();
                    }
                    ArrayList<DistributorStockResult.BalanceProductList> balanceItemList = saleBillDSTrans_Activity.balanceItemList;
                    if (balanceItemList != null) {
                        balanceItemList.clear();
                    }
                    // Each replacement is independent. For example, a reply with stock but no
                    // discounted products leaves stockList filled and discountedProductList
                    // cleared.
                    if (stockData.getStock() != null && stockData.getStock().size() > 0) {
                        SaleBillDSTrans_Activity.stockList = stockData.getStock();
                    }
                    if (stockData.getStockedProductGroupLists() != null && stockData.getStockedProductGroupLists().size() > 0) {
                        SaleBillDSTrans_Activity.stockGroupList = stockData.getStockedProductGroupLists();
                    }
                    if (stockData.getDiscountedProductList() != null && stockData.getDiscountedProductList().size() > 0) {
                        SaleBillDSTrans_Activity.discountedProductList = stockData.getDiscountedProductList();
                    }
                    if (stockData.getBalanceProductList() != null && stockData.getBalanceProductList().size() > 0) {
                        // balanceItemList lives on the activity object and the other four on the
                        // class, so a second instance shares the four static lists but not this
                        // one.
                        saleBillDSTrans_Activity.balanceItemList = stockData.getBalanceProductList();
                    }
                    // Focus moves from the distributor number to the product name once stock has
                    // loaded. The autocomplete adapter is then rebuilt from the new lists.
                    saleBillDSTrans_Activity.et_distriNo.clearFocus();
                    saleBillDSTrans_Activity.acedt_productName.requestFocus();
                    // Runs after every replacement, so the adapter is built from the new static
                    // references.
                    saleBillDSTrans_Activity.setAutoCompleteAdapter();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleBillDSTrans_Activity, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(saleBillDSTrans_Activity.coordinatorLayout, saleBillDSTrans_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 12:
                MeetingHallFaqEdit_Activity meetingHallFaqEdit_Activity = (MeetingHallFaqEdit_Activity) this.target;
                ArrayList<FaqHallResult.FaqAnserList> faqAnswerList = MeetingHallFaqEdit_Activity.anserLists;
                Objects.requireNonNull(meetingHallFaqEdit_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    // Like the category branch, this one calls no redraw method. The form fields
                    // are set directly in the loop below.
                    FaqHallResult.Data faqData = new Gson().fromJson(response, FaqHallResult.class).getData();
                    ArrayList<FaqHallResult.FaqAnserList> currentFaqAnswerList = MeetingHallFaqEdit_Activity.anserLists;
                    if (currentFaqAnswerList != null) {
                        currentFaqAnswerList.clear();
                    }
                    if (faqData.getFaqAnserList() != null && faqData.getFaqAnserList().size() > 0) {
                        MeetingHallFaqEdit_Activity.anserLists = faqData.getFaqAnserList();
                        // Each answer is mapped by question number 1 to 7, compared ignoring case.
                        // Unknown numbers are skipped. A null question number throws and goes to
                        // the catch.
                        while (index < MeetingHallFaqEdit_Activity.anserLists.size()) {
                            // Answers are matched by question number, so their order in the list
                            // does not matter. If two entries share a number, the later one is
                            // applied last.
                            if (MeetingHallFaqEdit_Activity.anserLists.get(index).getQno().equalsIgnoreCase("1")) {
                                // Answer 1 is only kept in usercodestr. No view is set from it
                                // here.
                                meetingHallFaqEdit_Activity.usercodestr = MeetingHallFaqEdit_Activity.anserLists.get(index).getAnswer();
                            } else if (MeetingHallFaqEdit_Activity.anserLists.get(index).getQno().equalsIgnoreCase("2")) {
                                meetingHallFaqEdit_Activity.area.setText(MeetingHallFaqEdit_Activity.anserLists.get(index).getAnswer());
                            } else if (MeetingHallFaqEdit_Activity.anserLists.get(index).getQno().equalsIgnoreCase("3")) {
                                // "Y" in any case checks the first button. Any other answer checks
                                // the second and hides ll.
                                if (MeetingHallFaqEdit_Activity.anserLists.get(index).getAnswer().equalsIgnoreCase("Y")) {
                                    meetingHallFaqEdit_Activity.rb1.setChecked(true);
                                } else {
                                    // ll is only ever hidden in this loop. A "Y" answer does not
                                    // make it visible again, so it keeps whatever visibility it
                                    // had before.
                                    meetingHallFaqEdit_Activity.ll.setVisibility(View.GONE);
                                    meetingHallFaqEdit_Activity.rb2.setChecked(true);
                                }
                            } else if (MeetingHallFaqEdit_Activity.anserLists.get(index).getQno().equalsIgnoreCase("4")) {
                                meetingHallFaqEdit_Activity.seatavail.setText(MeetingHallFaqEdit_Activity.anserLists.get(index).getAnswer());
                            } else if (MeetingHallFaqEdit_Activity.anserLists.get(index).getQno().equalsIgnoreCase("5")) {
                                // A null answer to question 3, 5 or 6 throws at equalsIgnoreCase.
                                // Answers already applied stay in place, and the remaining entries
                                // are skipped.
                                if (MeetingHallFaqEdit_Activity.anserLists.get(index).getAnswer().equalsIgnoreCase("Y")) {
                                    meetingHallFaqEdit_Activity.rb3.setChecked(true);
                                } else {
                                    meetingHallFaqEdit_Activity.rb4.setChecked(true);
                                }
                            } else if (MeetingHallFaqEdit_Activity.anserLists.get(index).getQno().equalsIgnoreCase("6")) {
                                if (MeetingHallFaqEdit_Activity.anserLists.get(index).getAnswer().equalsIgnoreCase("Y")) {
                                    meetingHallFaqEdit_Activity.rb5.setChecked(true);
                                } else {
                                    meetingHallFaqEdit_Activity.rb6.setChecked(true);
                                }
                            } else if (MeetingHallFaqEdit_Activity.anserLists.get(index).getQno().equalsIgnoreCase("7")) {
                                // Answer 7 is loaded as an image source. Glide shows noimage while
                                // it loads and ic_nav_default if loading fails.
                                Glide.with(meetingHallFaqEdit_Activity.getApplicationContext()).load(MeetingHallFaqEdit_Activity.anserLists.get(index).getAnswer()).placeholder(R.drawable.noimage).error(R.drawable.ic_nav_default).into(meetingHallFaqEdit_Activity.imageView_Profile);
                            }
                            index++;
                        }
                        // The loop has applied every entry that did not throw, so the form now
                        // reflects the reply.
                        return;
                    }
                    // An empty answer list returns with the static list cleared and the form left
                    // as it was.
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(meetingHallFaqEdit_Activity, e, meetingHallFaqEdit_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(meetingHallFaqEdit_Activity.coordinatorLayout, meetingHallFaqEdit_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            default:
                // The target is a view holder rather than an activity. The list and the redraw are
                // reached through its adapter field.
                Notifications_Adapter.MyViewHolder myViewHolder = (Notifications_Adapter.MyViewHolder) this.target;
                Objects.requireNonNull(myViewHolder);
                try {
                    AppUtils.dismissProgressDialog();
                    NotificationsResult.Data notificationsData = new Gson().fromJson(response, NotificationsResult.class).getData();
                    // Only this branch checks the data object for null. The unread count is taken
                    // from the first count entry only.
                    if (!(notificationsData == null || notificationsData.getNotificationCountList() == null || notificationsData.getNotificationCountList().size() <= 0)) {
                        // If the count list holds entries with unread counts 3 and 5, only 3 is
                        // stored. With no count entry, the saved count keeps its previous value.
                        AppController.getSpUserInfo().edit().putInt("User_Puc_NotificationCount", notificationsData.getNotificationCountList().get(0).getUnReaded()).commit();
                    }
                    ArrayList<NotificationsResult.Notifications> notificationsList = myViewHolder.adapter.notificationsList;
                    if (notificationsList != null) {
                        // The adapter's list is cleared even when the data object is null. A reply
                        // without data therefore still reaches notifyDataSetChanged and shows an
                        // empty list.
                        notificationsList.clear();
                    }
                    if (notificationsData != null && notificationsData.getNotificationsList() != null && notificationsData.getNotificationsList().size() > 0) {
                        // The adapter's list is reassigned in place, so notifyChanged rebinds from
                        // the new list without a new adapter.
                        myViewHolder.adapter.notificationsList = notificationsData.getNotificationsList();
                    }
                    myViewHolder.adapter.notifyDataSetChanged();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    // Failures here are only printed. No mail is sent and no snackbar is shown,
                    // unlike the activity branches.
                    e.printStackTrace();
                    return;
                }
        }
    }
}
