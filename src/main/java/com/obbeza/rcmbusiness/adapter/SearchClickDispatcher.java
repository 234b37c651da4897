/*
 * Routes one view click to one of twelve branches, each acting on a report or transaction screen
 * or on a list row holder. Screen branches mostly hide the keyboard, check required fields and
 * connectivity, then call the screen's own request method or show a snackbar. Row branches mark a
 * notification as read, open the bill screen for a delivered order, or open a depot rating dialog.
 * The dispatcher holds only its two final fields; the data it reads sits in the targets and in
 * static lists on the activity classes. Exceptions inside each try are printed and dropped, so a
 * click never crashes past its cast and null check.
 */
package com.obbeza.rcmbusiness.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.ReportListCallbacks;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookSummaryReportDetailDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.OrderCommisionReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseReturnTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.UnConfirmBalanceReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.GRNDeliveryTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderOutforDelivery_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesBillTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDsiplayWallProductDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.WonderWorldRenovation_Activity;
import com.obbeza.rcmbusiness.pojo.AccountsCashBookSummaryReportResult;
import com.obbeza.rcmbusiness.pojo.GRNAgTransactionResult;
import com.obbeza.rcmbusiness.pojo.NotificationsResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderDeliveryResult;
import com.obbeza.rcmbusiness.pojo.OrderCommisionDetailReportResult;
import com.obbeza.rcmbusiness.pojo.PucOrderPrintTransactionResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One click listener serving several screens and holders. The constructor id picks the branch, and
 * target must have the type that branch casts to. The cast is outside each try, so a mismatch
 * throws out of onClick.
 */
public final class SearchClickDispatcher implements View.OnClickListener {
    /**
     * Set once in the constructor and read on every click. Values 0 to 10 each have their own
     * case.
     */
    public final int classId;
    /**
     * Held as a plain Object and given a type only by the cast in the chosen branch. The listener
     * keeps a strong reference to it for as long as the listener itself is reachable.
     */
    public final Object target;

    /**
     * The target comes first and the id second. Nothing is checked here, so a wrong pairing only
     * shows up when the view is clicked.
     */
    public SearchClickDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Every branch ends in its own return, so no case falls through into the next one.
     */
    public final void onClick(View view) {
        // Every id from 11 upward, and any unknown id, runs the default branch.
        switch (this.classId) {
            case 0:
                Notifications_Adapter.MyViewHolder notificationsHolder = (Notifications_Adapter.MyViewHolder) this.target;
                // This check sits outside the try, so a null target ends the click with a
                // NullPointerException instead of a printed trace.
                Objects.requireNonNull(notificationsHolder);
                try {
                    // The adapter is taken from the holder, so the list and context used below
                    // belong to the adapter that bound this row.
                    Notifications_Adapter notificationsAdapter = notificationsHolder.getNotificationsAdapter();
                    // If this list is null, the request is skipped but the row still expands or
                    // collapses.
                    ArrayList<NotificationsResult.Notifications> notificationsList = notificationsAdapter.notificationsList;
                    // Same rule as the adapter's row tap: the read request is sent only for an
                    // unread item in a non-empty list. The row toggles either way.
                    if (notificationsList != null && notificationsList.size() > 0 && !notificationsAdapter.notificationsList.get(notificationsHolder.getPosition()).getIsReaded()) {
                        try {
                            // The holder builds the request body, and the response goes to
                            // ReportListCallbacks created with this holder and id 14.
                            WebService.executeAPI(notificationsAdapter.context, WebService.getWebServiceMethod().executeToDoUnreadToReadNotification(notificationsHolder.createUnreadToReadNotificationRequest()), new ReportListCallbacks(notificationsHolder, 14));
                        } catch (Exception e) {
                            // A send that fails synchronously lands here. The progress dialog is
                            // dismissed in case one was shown, and the inner catch lets the toggle
                            // below still run.
                            AppUtils.dismissProgressDialog();
                            e.printStackTrace();
                        }
                    }
                    // This runs after the request is queued, not after it finishes, so the row
                    // toggles before the server replies.
                    notificationsHolder.showHideExpandLayout();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                AccountsCashBookSummaryReportDetailDetails_Activity accountsCashBookSummaryReportDetailDetails_Activity = (AccountsCashBookSummaryReportDetailDetails_Activity) this.target;
                ArrayList<AccountsCashBookSummaryReportResult.CashBookSummaryDetailDetails> cashBookSummaryDetailDetailsList = AccountsCashBookSummaryReportDetailDetails_Activity.cashBookSummaryDetailDetailsList;
                // The null check comes after the static list is read, and outside the try, so a
                // null target throws out of onClick.
                Objects.requireNonNull(accountsCashBookSummaryReportDetailDetails_Activity);
                try {
                    // The keyboard is hidden first, whichever outcome follows.
                    AppUtils.hideKeyboardOnClick(accountsCashBookSummaryReportDetailDetails_Activity, view);
                    // When offline, the screen shows its no-data state along with the network
                    // alert.
                    if (AppUtils.isNetworkAvailable(accountsCashBookSummaryReportDetailDetails_Activity)) {
                        accountsCashBookSummaryReportDetailDetails_Activity.executeToGetSalesAdminViewDetailDetailsReportRequest();
                        return;
                    } else {
                        accountsCashBookSummaryReportDetailDetails_Activity.showNoData();
                        AppUtils.showAlertSnakeMessage(accountsCashBookSummaryReportDetailDetails_Activity.coordinatorLayout, accountsCashBookSummaryReportDetailDetails_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                OrderCommisionReport_Activity orderCommisionReport_Activity = (OrderCommisionReport_Activity) this.target;
                ArrayList<OrderCommisionDetailReportResult.HyperLclCommDetailList> commisiondetailList = OrderCommisionReport_Activity.commisiondetailList;
                Objects.requireNonNull(orderCommisionReport_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(orderCommisionReport_Activity, view);
                    // Connectivity is checked before the month fields, so an offline tap shows the
                    // network alert even when no month is chosen.
                    if (AppUtils.isNetworkAvailable(orderCommisionReport_Activity)) {
                        // Both the visible month text and selectedStartMonth must be non-empty;
                        // otherwise the month range error is shown.
                        if (orderCommisionReport_Activity.et_selectStartMonth.getText().toString().length() > 0 && orderCommisionReport_Activity.selectedStartMonth.length() > 0) {
                            // The activity builds and sends the request from its own month fields.
                            orderCommisionReport_Activity.executeToGetOnlineOrderReportRequest();
                            return;
                        } else {
                            AppUtils.showAlertSnakeMessage(orderCommisionReport_Activity.coordinatorLayout, orderCommisionReport_Activity.getResources().getString(R.string.txt_error_monthrange));
                            return;
                        }
                    } else {
                        orderCommisionReport_Activity.showNoData();
                        AppUtils.showAlertSnakeMessage(orderCommisionReport_Activity.coordinatorLayout, orderCommisionReport_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                PurchaseReturnTaxReport_Activity purchaseReturnTaxReport_Activity = (PurchaseReturnTaxReport_Activity) this.target;
                ArrayList<String> purchaseReturnKeyList = PurchaseReturnTaxReport_Activity.keyList;
                Objects.requireNonNull(purchaseReturnTaxReport_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(purchaseReturnTaxReport_Activity, view);
                    // Offline is checked first here as well. Only with a network present are the
                    // four date values validated.
                    if (AppUtils.isNetworkAvailable(purchaseReturnTaxReport_Activity)) {
                        // All four values must be non-empty: start text, selected start, end text
                        // and selected end. For example, an empty selectedEndDate alone leads to
                        // the date range error.
                        if (!(purchaseReturnTaxReport_Activity.et_selectStartDate.getText().toString().length() <= 0 || purchaseReturnTaxReport_Activity.selectedStartDate.length() <= 0 || purchaseReturnTaxReport_Activity.et_selectEndDate.getText().toString().length() <= 0 || purchaseReturnTaxReport_Activity.selectedEndDate.length() <= 0)) {
                            // All four date values were non-empty, so the activity sends the
                            // request with its own date fields.
                            purchaseReturnTaxReport_Activity.executeToGetPurchaseReturnTaxReportRequest();
                            return;
                        } else {
                            AppUtils.showAlertSnakeMessage(purchaseReturnTaxReport_Activity.coordinatorLayout, purchaseReturnTaxReport_Activity.getResources().getString(R.string.txt_error_daterange));
                            return;
                        }
                    } else {
                        purchaseReturnTaxReport_Activity.showNoData();
                        AppUtils.showAlertSnakeMessage(purchaseReturnTaxReport_Activity.coordinatorLayout, purchaseReturnTaxReport_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                UnConfirmBalanceReport_Activity unConfirmBalanceReport_Activity = (UnConfirmBalanceReport_Activity) this.target;
                Objects.requireNonNull(unConfirmBalanceReport_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(unConfirmBalanceReport_Activity, view);
                    // This screen has no input to validate, so connectivity is the only gate.
                    if (AppUtils.isNetworkAvailable(unConfirmBalanceReport_Activity)) {
                        unConfirmBalanceReport_Activity.executeToGetUnConfirmBalanceReportRequest();
                        return;
                    } else {
                        unConfirmBalanceReport_Activity.showNoData();
                        AppUtils.showAlertSnakeMessage(unConfirmBalanceReport_Activity.coordinatorLayout, unConfirmBalanceReport_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                GRNDeliveryTrans_Activity gRNDeliveryTrans_Activity = (GRNDeliveryTrans_Activity) this.target;
                ArrayList<GRNAgTransactionResult.GRNView> grnAgDeliveryList = GRNDeliveryTrans_Activity.grnAgDeliveryList;
                Objects.requireNonNull(gRNDeliveryTrans_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(gRNDeliveryTrans_Activity, view);
                    // The delivery number is required, then the network is checked. A loaded
                    // delivery list is also required before the confirm dialog opens.
                    if (gRNDeliveryTrans_Activity.et_deliveryNo.getText().toString().trim().isEmpty()) {
                        gRNDeliveryTrans_Activity.et_deliveryNo.setError(gRNDeliveryTrans_Activity.getResources().getString(R.string.error_field_required));
                        // Focus moves to the field so the error text is visible to the user.
                        gRNDeliveryTrans_Activity.et_deliveryNo.requestFocus();
                        return;
                    } else if (!AppUtils.isNetworkAvailable(gRNDeliveryTrans_Activity)) {
                        AppUtils.showAlertSnakeMessage(gRNDeliveryTrans_Activity.coordinatorLayout, gRNDeliveryTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    } else if (GRNDeliveryTrans_Activity.grnAgDeliveryList.size() == 0) {
                        AppUtils.showAlertSnakeMessage(gRNDeliveryTrans_Activity.coordinatorLayout, gRNDeliveryTrans_Activity.getResources().getString(R.string.txt_exception));
                        return;
                    } else {
                        // Every earlier check passed: a delivery number is entered, the device is
                        // online and the list is non-empty.
                        gRNDeliveryTrans_Activity.showConfirmDialog();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                OnlineOrderOutforDelivery_Activity onlineOrderOutforDelivery_Activity = (OnlineOrderOutforDelivery_Activity) this.target;
                ArrayList<OnlineOrderDeliveryResult.Stock> onlineOrderSalesTransactionStockList = OnlineOrderOutforDelivery_Activity.onlineOrderSalesTransactionStockList;
                Objects.requireNonNull(onlineOrderOutforDelivery_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(onlineOrderOutforDelivery_Activity, view);
                    // Unlike the report branches, the offline path here shows only the alert and
                    // does not call showNoData.
                    if (AppUtils.isNetworkAvailable(onlineOrderOutforDelivery_Activity)) {
                        onlineOrderOutforDelivery_Activity.executeToGetOnlineOrderSalesTransactionRequest();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(onlineOrderOutforDelivery_Activity.coordinatorLayout, onlineOrderOutforDelivery_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity = (SaleBillDisplayWallDSTrans_Activity) this.target;
                LinearLayout displayWallBillInfoLayout = SaleBillDisplayWallDSTrans_Activity.layout_billInfo;
                Objects.requireNonNull(saleBillDisplayWallDSTrans_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(saleBillDisplayWallDSTrans_Activity, view);
                    // The distributor number is required before the network check. The form is
                    // cleared before the lookup is sent.
                    if (saleBillDisplayWallDSTrans_Activity.et_distriNo.getText().toString().trim().isEmpty()) {
                        saleBillDisplayWallDSTrans_Activity.et_distriNo.setError(saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.error_field_required));
                        saleBillDisplayWallDSTrans_Activity.et_distriNo.requestFocus();
                        return;
                    } else if (!AppUtils.isNetworkAvailable(saleBillDisplayWallDSTrans_Activity)) {
                        AppUtils.showAlertSnakeMessage(saleBillDisplayWallDSTrans_Activity.coordinatorLayout, saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    } else {
                        // clearAll runs first, so the form is reset before the distributor lookup
                        // starts.
                        saleBillDisplayWallDSTrans_Activity.clearAll();
                        saleBillDisplayWallDSTrans_Activity.executeToGetDistributorRequest();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                SaleBillDsiplayWallProductDSTrans_Activity saleBillDsiplayWallProductDSTrans_Activity = (SaleBillDsiplayWallProductDSTrans_Activity) this.target;
                LinearLayout displayWallProductBillInfoLayout = SaleBillDsiplayWallProductDSTrans_Activity.layout_billInfo;
                Objects.requireNonNull(saleBillDsiplayWallProductDSTrans_Activity);
                // This branch neither hides the keyboard nor checks connectivity. It only places
                // the call.
                try {
                    // Dials only when the field is not blank. The untrimmed text is passed to
                    // callNumber.
                    if (!saleBillDsiplayWallProductDSTrans_Activity.et_mobileNo.getText().toString().trim().isEmpty()) {
                        // For example, " 98 " passes the trimmed check and is then passed on with
                        // its spaces.
                        AppUtils.callNumber(saleBillDsiplayWallProductDSTrans_Activity, saleBillDsiplayWallProductDSTrans_Activity.et_mobileNo.getText().toString());
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 9:
                WonderWorldRenovation_Activity wonderWorldRenovation_Activity = (WonderWorldRenovation_Activity) this.target;
                Objects.requireNonNull(wonderWorldRenovation_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(wonderWorldRenovation_Activity, view);
                    // IMAGE_TYPE is set before the picker opens.
                    wonderWorldRenovation_Activity.IMAGE_TYPE = "image_pan";
                    // The picker opens without any network check, and any exception it throws is
                    // printed.
                    wonderWorldRenovation_Activity.showSelectImageDialog();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 10:
                DeliveredOrder_Adapter.MyViewHolder deliveredOrderHolder = (DeliveredOrder_Adapter.MyViewHolder) this.target;
                Objects.requireNonNull(deliveredOrderHolder);
                try {
                    // Passes the holder's position as the "position" extra. The transition cast
                    // below requires the adapter's context to be an Activity.
                    Intent intent = new Intent(deliveredOrderHolder.adapter.context, OnlineOrderSalesBillTrans_Activity.class);
                    // The value stored is the holder's position at click time, under the key
                    // "position".
                    intent.putExtra("position", deliveredOrderHolder.getPosition());
                    // The adapter's context starts the bill screen, so no separate activity
                    // reference is needed here.
                    deliveredOrderHolder.adapter.context.startActivity(intent);
                    ((Activity) deliveredOrderHolder.adapter.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // The row's order data comes from static lists on
                // PucOrderDepoViewPrintTrans_Activity, indexed by the holder's adapter position,
                // not from the holder's adapter.
                PucOrderPrintTransaction_Adapter.MyViewHolder pucOrderHolder = (PucOrderPrintTransaction_Adapter.MyViewHolder) this.target;
                Objects.requireNonNull(pucOrderHolder);
                try {
                    // The rating dialog opens only when IsRateShow equals "True" (case ignored)
                    // and star ratings exist. A holder without an adapter position gives -1, and
                    // get(-1) throws into the catch.
                    if (PucOrderDepoViewPrintTrans_Activity.ordersList.get(pucOrderHolder.getAdapterPosition()).getIsRateShow().equalsIgnoreCase("True") && PucOrderDepoViewPrintTrans_Activity.starRatingsList != null && PucOrderDepoViewPrintTrans_Activity.starRatingsList.size() > 0) {
                        // Every star rating is reset to 0 before the dialog opens, so earlier
                        // selections do not carry over.
                        for (int index = 0; index < PucOrderDepoViewPrintTrans_Activity.starRatingsList.size(); index++) {
                            // Each list element is read, set to 0 and stored back at the same
                            // index.
                            PucOrderPrintTransactionResult.StarRating starRating = PucOrderDepoViewPrintTrans_Activity.starRatingsList.get(index);
                            starRating.setRating(0.0f);
                            PucOrderDepoViewPrintTrans_Activity.starRatingsList.set(index, starRating);
                        }
                        // Order number, depot code and depot name are all read from the same
                        // ordersList row. The adapter then builds and shows the dialog.
                        pucOrderHolder.adapter.showRatingToDepoDialog(PucOrderDepoViewPrintTrans_Activity.ordersList.get(pucOrderHolder.getAdapterPosition()).getOrderNo(), PucOrderDepoViewPrintTrans_Activity.ordersList.get(pucOrderHolder.getAdapterPosition()).getDepoCode(), PucOrderDepoViewPrintTrans_Activity.ordersList.get(pucOrderHolder.getAdapterPosition()).getDepoName());
                        return;
                    }
                    // A row that cannot be rated, or an empty ratings list, ends the click with no
                    // visible effect. For example, IsRateShow "TRUE" passes, while "yes" does not.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
