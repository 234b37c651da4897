/*
 * Dispatches pull-to-refresh gestures and successful web-service replies to one of several report
 * and transaction screens. onRefresh sends the screen's report request again when the network is
 * up. getSuccessAPIResponse parses the JSON body with Gson into that screen's result type, writes
 * the results into the screen's static or instance lists and fields, and then redraws the screen
 * or opens a dialog. Several branches clear the shared static lists in place and swap in the new
 * lists only when the reply holds items, so an empty reply leaves the old lists emptied rather
 * than stale. Each branch catches every exception, mails it and shows an error message.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.location.Location;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.reports.AccountsLedgerReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTDocumentDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesRegTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesViewReport_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UploadMeeting_Activity1;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillProductSelectionResult;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.pojo.DistributorResult;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.pojo.GSTDocumentDetailsResult;
import com.obbeza.rcmbusiness.pojo.LedgerAccountReportResult;
import com.obbeza.rcmbusiness.pojo.MeetTypeListResult;
import com.obbeza.rcmbusiness.pojo.RemoveBlocStockResult;
import com.obbeza.rcmbusiness.pojo.SalesRegTaxReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Routes callbacks for several screens: classId picks the branch and target is cast to that
 * branch's activity type, so the two must match or the cast throws ClassCastException.
 */
public final class RemoveblocActivityListener implements SwipeRefreshLayout.OnRefreshListener, WebService.APIResponseListener {
    /**
     * Selects the branch in onRefresh and getSuccessAPIResponse. In onRefresh only 1 picks the
     * ledger report, and every other value picks the sales view report.
     */
    public final int classId;
    /**
     * The screen passed to the constructor, held as Object and cast back to the branch's activity
     * type on each callback.
     */
    public final Object target;

    public RemoveblocActivityListener(BaseActivity activity, int classId) {
        this.classId = classId;
        this.target = activity;
    }

    /**
     * Called on pull-to-refresh. Each branch stops the refresh indicator first, so it stops
     * whether a request is sent, the network check fails or an exception is thrown.
     */
    public final void onRefresh() {
        switch (this.classId) {
            case 1: {
                AccountsLedgerReport_Activity activity = (AccountsLedgerReport_Activity) this.target;
                ArrayList<LedgerAccountReportResult.Ledger> ledgerList = AccountsLedgerReport_Activity.ledgerList;
                try {
                    activity.swipeView.setRefreshing(false);
                    // With a network the report request is sent again; without one, a snackbar
                    // shows the network alert and nothing is sent.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        activity.executeToGetPucLedgerReportRequest();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    // Failures are mailed with the activity's TAG, while the sales view branch
                    // passes its class name as a literal instead.
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    return;
                }
            }
            default: {
                SalesViewReport_Activity activity = (SalesViewReport_Activity) this.target;
                ArrayList<DirectSellerBillSaveResult.Sale> salesReportList = SalesViewReport_Activity.salesReportList;
                try {
                    activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(activity)) {
                        activity.executeToGetSalesViewReportRequest();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, "SalesViewReport_Activity");
                    return;
                }
            }
        }
    }

    /**
     * Handles a successful web-service reply. Every branch dismisses the progress dialog first, in
     * both the try and the catch, so it closes whether or not parsing works. A parse error or any
     * other exception is mailed, and a generic exception snackbar is shown.
     */
    public final void getSuccessAPIResponse(String response) {
        switch (this.classId) {
            case 0: {
                Removebloc_Activity activity = (Removebloc_Activity) this.target;
                LinearLayout layout_billInfo = Removebloc_Activity.layout_billInfo;
                try {
                    AppUtils.dismissProgressDialog();
                    // Gson maps the JSON body onto RemoveBlocStockResult, and malformed JSON
                    // throws and lands in the catch below.
                    RemoveBlocStockResult result = new Gson().fromJson(response, RemoveBlocStockResult.class);
                    RemoveBlocStockResult.Data data = result.getData();
                    CopyOnWriteArrayList<RemoveBlocStockResult.Stock> stockList = Removebloc_Activity.stockList;
                    // Lists are cleared in place before any swap, so code still holding the old
                    // list objects sees them empty. A null list is skipped rather than created.
                    if (stockList != null) {
                        stockList.clear();
                    }
                    CopyOnWriteArrayList<RemoveBlocStockResult.StockedProductGroupList> stockGroupList = Removebloc_Activity.stockGroupList;
                    if (stockGroupList != null) {
                        stockGroupList.clear();
                    }
                    CopyOnWriteArrayList<RemoveBlocStockResult.DiscountedProductList> discountedProductList = Removebloc_Activity.discountedProductList;
                    if (discountedProductList != null) {
                        discountedProductList.clear();
                    }
                    CopyOnWriteArrayList<DistributorStockOrderedItem> orderItemList = Removebloc_Activity.orderItemList;
                    if (orderItemList != null) {
                        orderItemList.clear();
                    }
                    ArrayList<RemoveBlocStockResult.BalanceProductList> balanceItemList = activity.balanceItemList;
                    if (balanceItemList != null) {
                        balanceItemList.clear();
                    }
                    // Each list is replaced only when the reply holds at least one item. For
                    // example, an empty stock array keeps the cleared old list, while three stock
                    // rows make stockList point at the new three-item list.
                    if (data.getStock() != null && data.getStock().size() > 0) {
                        Removebloc_Activity.stockList = data.getStock();
                    }
                    if (data.getStockedProductGroupLists() != null && data.getStockedProductGroupLists().size() > 0) {
                        Removebloc_Activity.stockGroupList = data.getStockedProductGroupLists();
                    }
                    if (data.getDiscountedProductList() != null && data.getDiscountedProductList().size() > 0) {
                        Removebloc_Activity.discountedProductList = data.getDiscountedProductList();
                    }
                    if (data.getBalanceProductList() != null && data.getBalanceProductList().size() > 0) {
                        activity.balanceItemList = data.getBalanceProductList();
                    }
                    // The adapter is rebuilt after the swaps so it reads the new lists, and focus
                    // returns to the product name field for the next entry.
                    activity.acedt_productName.requestFocus();
                    activity.setAutoCompleteAdapter();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "Removebloc_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            }
            // Java matches the exact labels first, so classId 1, 4 and any value other than 0, 2,
            // 3, 5, 6 or 7 reach this distributor lookup. Placing default before case 2 does not
            // change which branch runs.
            case 1:
            case 4:
            default: {
                UploadMeeting_Activity1 activity = (UploadMeeting_Activity1) this.target;
                ArrayList<MeetTypeListResult.Meet> depotsList = UploadMeeting_Activity1.depotsList;
                try {
                    AppUtils.dismissProgressDialog();
                    DistributorResult.Data data = new Gson().fromJson(response, DistributorResult.class).getData();
                    // A distributor number above zero counts as found: the number is stored as a
                    // string in directSellerBillId and the name is shown. Zero or less focuses the
                    // number field and shows the leader-number error.
                    if (data.getDistno() > 0) {
                        activity.directSellerBillId = "" + data.getDistno();
                        activity.txt_distriName.setText("" + data.getDistName());
                        activity.txt_distriName.setVisibility(View.VISIBLE);
                        // If either coordinate is still zero, the device location is read, and
                        // when that returns null getLastFusedLocation is called instead. With both
                        // coordinates already non-zero, nothing more happens.
                        if (activity.latitude == 0.0f || activity.latitude == 0.0d || activity.longitude == 0.0f || activity.longitude == 0.0d) {
                            Location currentLocation = AppUtils.getCurrentLocation(activity);
                            if (currentLocation != null) {
                                // Coordinates are narrowed to float when stored, and returning
                                // here skips the fused-location fallback.
                                activity.latitude = (float) currentLocation.getLatitude();
                                activity.longitude = (float) currentLocation.getLongitude();
                                return;
                            }
                            activity.getLastFusedLocation();
                            return;
                        }
                        return;
                    }
                    activity.et_distriNo.requestFocus();
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_error_leaderno));
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            }
            case 2: {
                GSTDocumentDetails_Activity activity = (GSTDocumentDetails_Activity) this.target;
                ArrayList<GSTDocumentDetailsResult.GSTDocumentDetails> gstDocumentDetails = GSTDocumentDetails_Activity.gstDocumentDetails;
                try {
                    AppUtils.dismissProgressDialog();
                    GSTDocumentDetailsResult.Data data = new Gson().fromJson(response, GSTDocumentDetailsResult.class).getData();
                    // Unlike the stock branch, the screen is redrawn only when new details arrive.
                    // An empty reply leaves the cleared list in place and skips
                    // showGSTDocumentDetailsListView.
                    ArrayList<GSTDocumentDetailsResult.GSTDocumentDetails> currentDetails = GSTDocumentDetails_Activity.gstDocumentDetails;
                    if (currentDetails != null) {
                        currentDetails.clear();
                    }
                    if (data.getGstDocumentDetails().size() > 0) {
                        GSTDocumentDetails_Activity.gstDocumentDetails = data.getGstDocumentDetails();
                        activity.showGSTDocumentDetailsListView();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            }
            case 3: {
                SalesRegTaxReport_Activity activity = (SalesRegTaxReport_Activity) this.target;
                ArrayList<SalesRegTaxReportResult.Bill> billList = SalesRegTaxReport_Activity.billList;
                try {
                    AppUtils.dismissProgressDialog();
                    SalesRegTaxReportResult.Data data = new Gson().fromJson(response, SalesRegTaxReportResult.class).getData();
                    ArrayList<SalesRegTaxReportResult.Bill> currentBills = SalesRegTaxReport_Activity.billList;
                    if (currentBills != null) {
                        currentBills.clear();
                    }
                    if (data.getBill() != null && data.getBill().size() > 0) {
                        SalesRegTaxReport_Activity.billList = data.getBill();
                    }
                    // showListView runs even when no bills came back, so the screen is redrawn
                    // with the cleared list.
                    activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "SalesRegTaxReport_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            }
            case 5: {
                PucOrderDepoEditTrans_Activity activity = (PucOrderDepoEditTrans_Activity) this.target;
                LinearLayout layout_deliveryDate = PucOrderDepoEditTrans_Activity.layout_deliveryDate;
                try {
                    AppUtils.dismissProgressDialog();
                    // The reply's message may hold HTML, and Html.fromHtml turns it into plain
                    // text for the dialog.
                    AppUtils.alertDialogWithFinish(activity, Html.fromHtml(new Gson().fromJson(response, CommonResponseResult.class).getMessage()).toString());
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "PucOrderDepoEditTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            }
            case 6: {
                SaleBillDisplayWallDSTrans_Activity activity = (SaleBillDisplayWallDSTrans_Activity) this.target;
                LinearLayout layout_billInfo = SaleBillDisplayWallDSTrans_Activity.layout_billInfo;
                try {
                    AppUtils.dismissProgressDialog();
                    DirectSellerBillProductSelectionResult result = new Gson().fromJson(response, DirectSellerBillProductSelectionResult.class);
                    DirectSellerBillProductSelectionResult.Data data = result.getData();
                    // Three outcomes are checked in order. A non-empty free product list opens the
                    // selection dialog with the whole result. Otherwise a title together with an
                    // offer-stock flag of N, in any letter case, asks the user to confirm saving
                    // without offer stock. Otherwise the bill is saved at once.
                    if (data != null && data.getFreeProductSelectionList() != null && data.getFreeProductSelectionList().size() > 0) {
                        activity.showFreeProductSelectionDialog(result);
                        return;
                    } else if (data.getTitle() != null && data.getIsOfferStockAvailable() != null && data.getIsOfferStockAvailable().equalsIgnoreCase("N")) {
                        activity.showOfferStockNotAvailableBillSaveConfirmDialog(result.getData().getTitle());
                        return;
                    } else {
                        activity.executeBillSaveProcess();
                        return;
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "SaleBillDisplayWallDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            }
            case 7: {
                SaleBillReturnTrans_Activity activity = (SaleBillReturnTrans_Activity) this.target;
                AppCompatTextView txt_totalItem = SaleBillReturnTrans_Activity.txt_totalItem;
                try {
                    AppUtils.dismissProgressDialog();
                    // The dialog shows the reply's message, converted from HTML to plain text, as
                    // its title, and its submit button gets a DialogSubmitActionClickListener with
                    // selector 5.
                    Dialog dialog = AppUtils.createDialog(activity, true);
                    ((AppCompatTextView) dialog.findViewById(R.id.txt_DialogTitle)).setText(Html.fromHtml(new Gson().fromJson(response, CommonResponseResult.class).getMessage()).toString());
                    dialog.findViewById(R.id.txt_submit).setOnClickListener(new DialogSubmitActionClickListener(activity, dialog, 5));
                    dialog.show();
                    // The form is cleared right after the dialog appears, while the dialog is
                    // still waiting for submit.
                    activity.clearAll();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            }
        }
    }
}
