/*
 * Routes web-service success responses and pull-to-refresh events to one of several screens,
 * chosen by an integer id fixed at construction. getSuccessAPIResponse casts target to the screen
 * the id selects and parses the JSON body with Gson into that screen's result type. It then stores
 * the parsed lists into the screen's fields, several of them static, and calls the screen's
 * display method. onRefresh stops the screen's refresh spinner and sends its report request again.
 * The id must match the target's real class, because every cast runs before its try block, so a
 * mismatch throws ClassCastException out of the listener.
 */
package com.obbeza.rcmbusiness.activity;

import android.text.Html;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.AccountsLedgerDetailReportNew_Activity;
import com.obbeza.rcmbusiness.activity.reports.DeliveredOrderReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTCompositReports_Activity;
import com.obbeza.rcmbusiness.activity.reports.ProductTransactionReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesFOCOrderDetailReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SummaryReports_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderReturnTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTransList_Activity;
import com.obbeza.rcmbusiness.activity.utilities.WonderWorldRenovation_Activity;
import com.obbeza.rcmbusiness.adapter.SalesReturnTransList_Adapter;
import com.obbeza.rcmbusiness.fragments.HomeDashboard_Fragment;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DeliveredOrderListResult;
import com.obbeza.rcmbusiness.pojo.DiscountResult;
import com.obbeza.rcmbusiness.pojo.GetDirectSellerOTPResult;
import com.obbeza.rcmbusiness.pojo.HomePageDashBoardResult;
import com.obbeza.rcmbusiness.pojo.LoginResult;
import com.obbeza.rcmbusiness.pojo.OnlineReturnViewResult;
import com.obbeza.rcmbusiness.pojo.ProductTransactionReportResult;
import com.obbeza.rcmbusiness.pojo.SalesReturnBillDetailResult;
import com.obbeza.rcmbusiness.pojo.StateDistrictList;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One instance can serve as both listener kinds, and callbackId decides which branch runs. Success
 * handling covers ids 0, 1, 3, 5 and 8 to 12, with the dashboard as its default. Refresh handling
 * covers ids 2, 4 and 6, with the summary report as its default.
 */
public final class ActivityCallbackDispatcher implements WebService.APIResponseListener, SwipeRefreshLayout.OnRefreshListener {
    // Selects which screen's callback this instance handles; target is that screen.
    public final int callbackId;
    /**
     * Typed as Object so one class can serve unrelated activity and fragment types; each branch
     * casts it back to the type its id stands for.
     */
    public final Object target;

    /**
     * Receives the raw JSON body of a successful request. Each branch dismisses the shared
     * progress dialog before touching views. Parsing and UI errors are caught inside the branch,
     * which dismisses the dialog again and shows the generic exception snackbar, so the user is
     * not left behind a spinner.
     */
    @Override
    public final void getSuccessAPIResponse(String response) {
        // Java allows default to come before later case labels. It still catches only ids that
        // match no label, so 2, 4, 6, 7, any id above 12 and any negative id all reach the
        // dashboard branch.
        switch (this.callbackId) {
            case 0:
                Login_Activity login_Activity = (Login_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    LoginResult loginResult = new Gson().fromJson(response, LoginResult.class);
                    // A null result, missing data, a missing year list or an empty year list all
                    // count as failure; only a non-empty list reaches the dialog. For example, a
                    // response whose year array is [] shows the exception snackbar.
                    if (loginResult == null || loginResult.getData() == null || loginResult.getData().getFyear() == null || loginResult.getData().getFyear().size() <= 0) {
                        AppUtils.showAlertSnakeMessage(login_Activity.coordinatorLayout, login_Activity.getResources().getString(R.string.txt_exception));
                        return;
                    } else {
                        // The language flag is passed on unchanged; compare
                        // FyearDialogClickListener, which treats only "Y" in any case as allowing
                        // a language choice.
                        login_Activity.showFYearDialog(loginResult.getData().getFyear(), loginResult.getData().getLanguageAllow());
                        return;
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(login_Activity, e, "Login_Activity");
                    AppUtils.showAlertSnakeMessage(login_Activity.coordinatorLayout, login_Activity.getResources().getString(R.string.txt_exception));
                    // A failure while handling the login response also clears the stored logged-in
                    // flag. commit() writes synchronously, so the flag is false before this method
                    // returns.
                    AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
                    return;
                }
            case 1:
                ForgotPasswordOTP_Activity forgotPasswordOTP_Activity = (ForgotPasswordOTP_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    // Html.fromHtml strips any HTML markup from the server message before it is
                    // shown as plain text. A null result or null message throws here and falls
                    // into the catch.
                    AppUtils.alertDialogWithFinish(forgotPasswordOTP_Activity, Html.fromHtml(new Gson().fromJson(response, CommonResponseResult.class).getMessage()).toString());
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(forgotPasswordOTP_Activity, e, "ForgotPasswordOTP_Activity");
                    AppUtils.showAlertSnakeMessage(forgotPasswordOTP_Activity.binding.coordinatorLayout, forgotPasswordOTP_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            default:
                HomeDashboard_Fragment homeDashboard_Fragment = (HomeDashboard_Fragment) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    // A null data object makes the getters below throw NullPointerException, which
                    // the catch turns into the exception snackbar.
                    HomePageDashBoardResult.Data dashboardData = new Gson().fromJson(response, HomePageDashBoardResult.class).getData();
                    ArrayList<HomePageDashBoardResult.BannerImage> bannerImagesList = HomeDashboard_Fragment.bannerImagesList;
                    // The static lists are emptied in place before any replacement, so any other
                    // holder of the same list object sees it empty as well.
                    if (bannerImagesList != null) {
                        bannerImagesList.clear();
                    }
                    ArrayList<HomePageDashBoardResult.HomeCategory> categoryList = HomeDashboard_Fragment.categoryList;
                    if (categoryList != null) {
                        categoryList.clear();
                    }
                    ArrayList<HomePageDashBoardResult.TextBannerList> textBannerList = HomeDashboard_Fragment.textBannerList;
                    if (textBannerList != null) {
                        textBannerList.clear();
                    }
                    // A list is replaced only when the response has at least one item; otherwise
                    // the static field keeps the old list, which is now empty. For example, 4
                    // banners before and none in the response leaves bannerImagesList empty rather
                    // than null.
                    if (dashboardData.getBannerImages() != null && dashboardData.getBannerImages().size() > 0) {
                        HomeDashboard_Fragment.bannerImagesList = dashboardData.getBannerImages();
                    }
                    if (dashboardData.getHomeCategories() != null && dashboardData.getHomeCategories().size() > 0) {
                        HomeDashboard_Fragment.categoryList = dashboardData.getHomeCategories();
                    }
                    if (dashboardData.getHomeTextBannerList() != null && dashboardData.getHomeTextBannerList().size() > 0) {
                        HomeDashboard_Fragment.textBannerList = dashboardData.getHomeTextBannerList();
                    }
                    // Called only after all three lists are updated, so the slider is built from
                    // the new data.
                    homeDashboard_Fragment.setImageSlider();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    // Unlike the other success branches, this one sends no exception mail and only
                    // shows the snackbar.
                    AppUtils.showAlertSnakeMessage(homeDashboard_Fragment.coordinatorLayout, homeDashboard_Fragment.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 3:
                DeliveredOrderReport_Activity deliveredOrderReport_Activity = (DeliveredOrderReport_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    DeliveredOrderListResult.Data orderData = new Gson().fromJson(response, DeliveredOrderListResult.class).getData();
                    // Same pattern as the dashboard: the old list is cleared, then replaced only
                    // by a non-empty response list.
                    ArrayList<DeliveredOrderListResult.OrderList> orderList = DeliveredOrderReport_Activity.categoryList;
                    if (orderList != null) {
                        orderList.clear();
                    }
                    if (orderData.getCategoryList() != null && orderData.getCategoryList().size() > 0) {
                        DeliveredOrderReport_Activity.categoryList = orderData.getCategoryList();
                    }
                    deliveredOrderReport_Activity.txt_total.setVisibility(View.VISIBLE);
                    // The total is computed from the static list after the update. If the response
                    // had no orders, it is the total of the cleared list.
                    deliveredOrderReport_Activity.txt_total.setText("Total Amount" + DeliveredOrderReport_Activity.getTotalAmount(DeliveredOrderReport_Activity.categoryList));
                    deliveredOrderReport_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    // Reports under the activity's own TAG instead of a literal class name.
                    AppUtils.sendExceptionMail(deliveredOrderReport_Activity, e, deliveredOrderReport_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(deliveredOrderReport_Activity.coordinatorLayout, deliveredOrderReport_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 5:
                ProductTransactionReport_Activity productTransactionReport_Activity = (ProductTransactionReport_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    ProductTransactionReportResult.Data transactionData = new Gson().fromJson(response, ProductTransactionReportResult.class).getData();
                    ArrayList<ProductTransactionReportResult.Transaction> transList = ProductTransactionReport_Activity.transList;
                    if (transList != null) {
                        transList.clear();
                    }
                    // showListView must follow this assignment so it reads the updated static
                    // list; an empty response leaves the list cleared and the view shows nothing.
                    if (transactionData.getTransaction() != null && transactionData.getTransaction().size() > 0) {
                        ProductTransactionReport_Activity.transList = transactionData.getTransaction();
                    }
                    productTransactionReport_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(productTransactionReport_Activity, e, "ProductTransactionReport_Activity");
                    AppUtils.showAlertSnakeMessage(productTransactionReport_Activity.coordinatorLayout, productTransactionReport_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 8:
                OnlineOrderReturnTrans_Activity onlineOrderReturnTrans_Activity = (OnlineOrderReturnTrans_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    OnlineReturnViewResult.Data returnData = new Gson().fromJson(response, OnlineReturnViewResult.class).getData();
                    ArrayList<OnlineReturnViewResult.OnlineReturnView> returnViewList = OnlineOrderReturnTrans_Activity.onlineReturnViewList;
                    if (returnViewList != null) {
                        returnViewList.clear();
                    }
                    // Same clear-then-replace-if-non-empty rule, so an empty return list shows an
                    // empty view rather than stale rows.
                    if (returnData.getOnlineReturnList() != null && returnData.getOnlineReturnList().size() > 0) {
                        OnlineOrderReturnTrans_Activity.onlineReturnViewList = returnData.getOnlineReturnList();
                    }
                    onlineOrderReturnTrans_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(onlineOrderReturnTrans_Activity, e, "OnlineOrderReturnTrans_Activity");
                    AppUtils.showAlertSnakeMessage(onlineOrderReturnTrans_Activity.coordinatorLayout, onlineOrderReturnTrans_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 9:
                SaleBillDSTrans_Activity saleBillDSTrans_Activity = (SaleBillDSTrans_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    // A missing data object throws inside the try and shows the snackbar;
                    // otherwise the OTP from the server is passed straight to the input dialog.
                    saleBillDSTrans_Activity.showOTPInputDialog1(new Gson().fromJson(response, GetDirectSellerOTPResult.class).getData().getOtp());
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleBillDSTrans_Activity, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(saleBillDSTrans_Activity.coordinatorLayout, saleBillDSTrans_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 10:
                SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity = (SaleBillDisplayWallDSTrans_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    DiscountResult.Data discountData = new Gson().fromJson(response, DiscountResult.class).getData();
                    ArrayList<DiscountResult.Discount> discountList = saleBillDisplayWallDSTrans_Activity.discountList;
                    if (discountList != null) {
                        discountList.clear();
                    }
                    ArrayList<DiscountResult.FreeProductQtyList> freeProductQtyList = saleBillDisplayWallDSTrans_Activity.freeProductQtyList;
                    if (freeProductQtyList != null) {
                        freeProductQtyList.clear();
                    }
                    ArrayList<DiscountResult.FreeProductList> freeProductList = saleBillDisplayWallDSTrans_Activity.freeProductList;
                    if (freeProductList != null) {
                        freeProductList.clear();
                    }
                    // Unlike the lists above, these three fields are assigned with no non-empty
                    // check. A response lacking one of them sets that field to whatever Gson
                    // produced, null included.
                    saleBillDisplayWallDSTrans_Activity.discountList = discountData.getDiscountList();
                    saleBillDisplayWallDSTrans_Activity.freeProductQtyList = discountData.getFreeProductQtyList();
                    saleBillDisplayWallDSTrans_Activity.freeProductList = discountData.getFreeProductList();
                    // These three passes over the order items run only after all three lists are
                    // assigned, because they read those fields. The product and quantity inputs
                    // are then cleared, and focus goes back to the product name before the
                    // adapters are rebuilt.
                    saleBillDisplayWallDSTrans_Activity.setFreeItemQtyOnOrderItemList();
                    saleBillDisplayWallDSTrans_Activity.setDiscountRateOnOrderItemList();
                    saleBillDisplayWallDSTrans_Activity.setFreeItemOnOrderItemList();
                    saleBillDisplayWallDSTrans_Activity.acedt_productName.setText("");
                    saleBillDisplayWallDSTrans_Activity.acedt_productName.requestFocus();
                    saleBillDisplayWallDSTrans_Activity.et_quantity.setText("");
                    saleBillDisplayWallDSTrans_Activity.setAdapterViews();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleBillDisplayWallDSTrans_Activity, e, "SaleBillDisplayWallDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(saleBillDisplayWallDSTrans_Activity.coordinatorLayout, saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 11:
                SaleBillReturnTransList_Activity saleBillReturnTransList_Activity = (SaleBillReturnTransList_Activity) this.target;
                try {
                    // Here the list is cleared before the dialog is dismissed and before parsing,
                    // so a parse failure still leaves it empty.
                    CopyOnWriteArrayList<SalesReturnBillDetailResult.SalesMaster> salesMastersList = saleBillReturnTransList_Activity.salesMastersList;
                    if (salesMastersList != null) {
                        salesMastersList.clear();
                    }
                    AppUtils.dismissProgressDialog();
                    SalesReturnBillDetailResult.Data salesReturnData = new Gson().fromJson(response, SalesReturnBillDetailResult.class).getData();
                    if (salesReturnData.getSalesMaster() != null && salesReturnData.getSalesMaster().size() > 0) {
                        saleBillReturnTransList_Activity.salesMastersList = salesReturnData.getSalesMaster();
                    }
                    // Only a non-empty list builds the adapter and locks the bill-number field and
                    // the submit button; with an empty result nothing is shown and both stay
                    // enabled. If salesMastersList was null and the response had no rows, size()
                    // throws and the catch handles it.
                    if (saleBillReturnTransList_Activity.salesMastersList.size() > 0) {
                        SalesReturnTransList_Adapter salesReturnTransList_Adapter = new SalesReturnTransList_Adapter(saleBillReturnTransList_Activity, saleBillReturnTransList_Activity.salesMastersList);
                        saleBillReturnTransList_Activity.adapter = salesReturnTransList_Adapter;
                        saleBillReturnTransList_Activity.listView.setAdapter(salesReturnTransList_Adapter);
                        saleBillReturnTransList_Activity.adapter.notifyDataSetChanged();
                        saleBillReturnTransList_Activity.et_billNo.setEnabled(false);
                        saleBillReturnTransList_Activity.btn_submit.setEnabled(false);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleBillReturnTransList_Activity, e, saleBillReturnTransList_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(saleBillReturnTransList_Activity.coordinatorLayout, saleBillReturnTransList_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 12:
                WonderWorldRenovation_Activity wonderWorldRenovation_Activity = (WonderWorldRenovation_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    // Only the state list is stored here; nothing on screen is refreshed in this
                    // branch.
                    StateDistrictList.Data stateData = new Gson().fromJson(response, StateDistrictList.class).getData();
                    if (wonderWorldRenovation_Activity.stateList != null) {
                        wonderWorldRenovation_Activity.stateList.clear();
                    }
                    if (stateData.getStateList() != null && stateData.getStateList().size() > 0) {
                        wonderWorldRenovation_Activity.stateList = stateData.getStateList();
                    }
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(wonderWorldRenovation_Activity, e, wonderWorldRenovation_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(wonderWorldRenovation_Activity.coordinatorLayout, wonderWorldRenovation_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
        }
    }

    /**
     * Each branch stops the swipe spinner first, then sends the screen's request again. Only ids 2
     * and 4 check connectivity first and show a network snackbar when offline. Exceptions are
     * mailed but show no message to the user.
     */
    @Override
    public final void onRefresh() {
        // default catches every id except 2, 4 and 6 and sends it to the summary report.
        switch (this.callbackId) {
            case 2:
                final AccountsLedgerDetailReportNew_Activity accountsLedgerDetailReportNew_Activity = (AccountsLedgerDetailReportNew_Activity) this.target;
                try {
                    accountsLedgerDetailReportNew_Activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(accountsLedgerDetailReportNew_Activity)) {
                        accountsLedgerDetailReportNew_Activity.executeToGetPucLedgerDetailReportRequest();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(accountsLedgerDetailReportNew_Activity.coordinatorLayout, accountsLedgerDetailReportNew_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(accountsLedgerDetailReportNew_Activity, e, accountsLedgerDetailReportNew_Activity.TAG);
                    return;
                }
            default:
                final SummaryReports_Activity summaryReports_Activity = (SummaryReports_Activity) this.target;
                try {
                    summaryReports_Activity.swipeView.setRefreshing(false);
                    // Sent with no connectivity check, unlike ids 2 and 4.
                    summaryReports_Activity.executeToGetSummaryReportRequest();
                    return;
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(summaryReports_Activity, e, summaryReports_Activity.TAG);
                    return;
                }
            case 4:
                final GSTCompositReports_Activity gSTCompositReports_Activity = (GSTCompositReports_Activity) this.target;
                try {
                    gSTCompositReports_Activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(gSTCompositReports_Activity)) {
                        gSTCompositReports_Activity.executeToGetGSTCompositReportRequest();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(gSTCompositReports_Activity.coordinatorLayout, gSTCompositReports_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(gSTCompositReports_Activity, e, gSTCompositReports_Activity.TAG);
                    return;
                }
            case 6:
                final SalesFOCOrderDetailReport_Activity salesFOCOrderDetailReport_Activity = (SalesFOCOrderDetailReport_Activity) this.target;
                try {
                    salesFOCOrderDetailReport_Activity.swipeView.setRefreshing(false);
                    // Also sent with no connectivity check.
                    salesFOCOrderDetailReport_Activity.executeAPI();
                    return;
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(salesFOCOrderDetailReport_Activity, e, "SalesFOCOrderDetailReport_Activity");
                    return;
                }
        }
    }

    /**
     * The arguments come target first, then id, the reverse of the field declaration order.
     */
    public ActivityCallbackDispatcher(Object target, int callbackId) {
        this.callbackId = callbackId;
        this.target = target;
    }
}
