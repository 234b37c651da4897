/*
 * Routes API success responses and swipe-to-refresh events back to the screen that started them,
 * picking the branch from an integer id fixed at construction. Each branch casts the stored
 * activity to its own type. Success branches close the progress dialog and parse the JSON with
 * Gson into that screen's result type. They then refill shared lists on the activity or trigger
 * its next step. Refresh branches stop the spinner, check the network and either reload the report
 * or show the offline message. On any exception, each branch mails the error and usually shows a
 * generic snackbar.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.text.Editable;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookStatementReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.CategoryPurchaseReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.DeliveredFailReturnTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoCancelTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillRegBuyerTrans_Activity;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.pojo.DistributorStockResult;
import com.obbeza.rcmbusiness.pojo.GetDirectSellerLedgerBalanceResult;
import com.obbeza.rcmbusiness.pojo.PucDocumentResult;
import com.obbeza.rcmbusiness.pojo.PucOrderDeportListResult;
import com.obbeza.rcmbusiness.pojo.PucReturnPrintViewReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This class act as a Listener class for API responses and swipe refresh events under activities.
 */
public final class ActivityResponseListener implements SwipeRefreshLayout.OnRefreshListener, WebService.APIResponseListener {

    /**
     * param for activity instance.
     */
    final Object target;
    /**
     * Chooses the branch in both callbacks and must match the activity passed in. Each branch
     * casts target before its try block, so a mismatch throws ClassCastException out of the
     * callback instead of being caught. Any id not listed falls to the default branch: the
     * upload-document screen for responses, the delivered-fail-return screen for refreshes.
     */
    final int classId;

    /**
     * The activity is kept only as Object and cast per branch; ChangePassword_Activity, for
     * example, registers itself with id 0.
     */
    public ActivityResponseListener(BaseActivity activity, int classId) {
        this.classId = classId;
        target = activity;
    }

    //response from API to Caller
    @Override
    public void getSuccessAPIResponse(String response) {
        // Response ids are 0 (change password), 4 through 7 (transaction screens) and anything
        // else (document upload).
        switch (classId) {
            case 0: {
                /**
                 * Start-{@link ChangePassword_Activity}
                 */
                ChangePassword_Activity changePassword_activity = (ChangePassword_Activity) target;
                try {
                    // The dialog is closed before parsing, and the catch closes it again, so it is
                    // closed on both paths.
                    AppUtils.dismissProgressDialog();
                    // Only the message field of the common result is read, and it is shown in the
                    // login-failed dialog whatever the message says.
                    AppUtils.alertDialogWithLoginFailed(changePassword_activity, new Gson().fromJson(response, CommonResponseResult.class).getMessage());
                } catch (Exception ex) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(changePassword_activity, ex, changePassword_activity.TAG);
                    AppUtils.showAlertSnakeMessage(changePassword_activity.coordinatorLayout, changePassword_activity.getResources().getString(R.string.txt_exception));
                }
                /**
                 * End-{@link ChangePassword_Activity}
                 */
                break;
            }
            /**
             * Start-{@link PucOrderDepoAddTrans_Activity}
             */
            case 4: {
                PucOrderDepoAddTrans_Activity pucOrderDepoAddTrans_activity = (PucOrderDepoAddTrans_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    // If the response has no data object, the later getDepot call throws and the
                    // catch shows the generic exception snackbar.
                    PucOrderDeportListResult.Data data = new Gson().fromJson(response, PucOrderDeportListResult.class).getData();
                    ArrayList<PucOrderDeportListResult.Depot> depotsList = PucOrderDepoAddTrans_Activity.depotsList;
                    if (depotsList != null) {
                        // The old static list is emptied in place, so if the server sends no
                        // depots the field still points at this now-empty list rather than at
                        // stale entries.
                        depotsList.clear();
                    }
                    ArrayList<PucOrderDeportListResult.TransportType> transTypeList = PucOrderDepoAddTrans_Activity.transTypeList;
                    if (transTypeList != null) {
                        transTypeList.clear();
                    }
                    // The static field is replaced only when the server list is non-empty; an
                    // empty or missing list leaves the cleared one in place.
                    if (data.getDepot() != null && data.getDepot().size() > 0) {
                        PucOrderDepoAddTrans_Activity.depotsList = data.getDepot();
                    }
                    if (data.getTransportType() != null && data.getTransportType().size() > 0) {
                        PucOrderDepoAddTrans_Activity.transTypeList = data.getTransportType();
                    }
                } catch (Exception ex) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(pucOrderDepoAddTrans_activity, ex, "PucOrderDepoAddTrans_Activity");
                    AppUtils.showAlertSnakeMessage(pucOrderDepoAddTrans_activity.coordinatorLayout, pucOrderDepoAddTrans_activity.getResources().getString(R.string.txt_exception));
                }
                /**
                 * End-{@link PucOrderDepoAddTrans_Activity}
                 */
                break;
            }
            /**
             * Start-{@link PucReturnDepoCancelTrans_Activity}
             */
            case 5: {
                PucReturnDepoCancelTrans_Activity pucReturnDepoCancelTrans_activity = (PucReturnDepoCancelTrans_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    PucReturnPrintViewReportResult.Data data = new Gson().fromJson(response, PucReturnPrintViewReportResult.class).getData();
                    // Same clear-then-replace pattern as the depot lists, applied to the return
                    // report rows.
                    ArrayList<PucReturnPrintViewReportResult.Master> returnReportList = PucReturnDepoCancelTrans_Activity.returnReportList;
                    if (returnReportList != null) {
                        returnReportList.clear();
                    }
                    if (data.getMaster() != null && data.getMaster().size() > 0) {
                        PucReturnDepoCancelTrans_Activity.returnReportList = data.getMaster();
                    }
                    // The list view is refreshed in every case, so an empty response shows an
                    // empty list.
                    pucReturnDepoCancelTrans_activity.showListView();
                } catch (Exception ex) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(pucReturnDepoCancelTrans_activity, ex, "PucReturnDepoCancelTrans_Activity");
                    AppUtils.showAlertSnakeMessage(pucReturnDepoCancelTrans_activity.coordinatorLayout, pucReturnDepoCancelTrans_activity.getResources().getString(R.string.txt_exception));
                }
                /**
                 * End-{@link PucReturnDepoCancelTrans_Activity}
                 */
                break;
            }
            /**
             * Start-{@link SaleBillDSTrans_Activity}
             */
            case 6: {
                SaleBillDSTrans_Activity saleBillDSTrans_activity = (SaleBillDSTrans_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    GetDirectSellerLedgerBalanceResult.Data data = new Gson().fromJson(response, GetDirectSellerLedgerBalanceResult.class).getData();
                    // The server balance is written into the shared static distributor detail,
                    // which must already be non-null at this point.
                    SaleBillDSTrans_Activity.distributorDetail.setLedgerBal(data.getLedgerBal());
                    //a positive ledger balance needs OTP confirmation before saving the bill
                    if (SaleBillDSTrans_Activity.distributorDetail.getLedgerBal() > 0.0) {
                        // A balance of 250.0, for example, opens the OTP dialog with the
                        // server-supplied OTP and "YES". A balance of 0.0 or below skips the
                        // dialog and saves the bill straight away with "No".
                        saleBillDSTrans_activity.showOTPInputDialog(data.getOtp(), "YES");
                    } else {
                        saleBillDSTrans_activity.executeToSellerTransactionBillSaveRequest("No");
                    }
                } catch (Exception ex) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleBillDSTrans_activity, ex, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(saleBillDSTrans_activity.coordinatorLayout, saleBillDSTrans_activity.getResources().getString(R.string.txt_exception));
                }
                /**
                 * End-{@link SaleBillDSTrans_Activity}
                 */
                break;
            }
            /**
             * Start-{@link SaleBillRegBuyerTrans_Activity}
             */
            case 7: {
                SaleBillRegBuyerTrans_Activity saleBillRegBuyerTrans_activity = (SaleBillRegBuyerTrans_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    DistributorStockResult.Data data = new Gson().fromJson(response, DistributorStockResult.class).getData();
                    // Loading new stock also clears the ordered items below, so any items already
                    // added to the bill are discarded.
                    CopyOnWriteArrayList<DistributorStockResult.Stock> stockList = SaleBillRegBuyerTrans_Activity.stockList;
                    if (stockList != null) {
                        stockList.clear();
                    }
                    CopyOnWriteArrayList<DistributorStockOrderedItem> orderItemList = SaleBillRegBuyerTrans_Activity.orderItemList;
                    if (orderItemList != null) {
                        orderItemList.clear();
                    }
                    // As in the other branches, the stock list is swapped only when the server
                    // returns at least one item.
                    if (data.getStock() != null && data.getStock().size() > 0) {
                        SaleBillRegBuyerTrans_Activity.stockList = data.getStock();
                    }
                    // Errors while building the suggestions are only printed; the progress dialog
                    // is already closed and no snackbar appears.
                    try {
                        if (SaleBillRegBuyerTrans_Activity.stockList.size() > 0) {
                            // Product suggestions start appearing after two characters are typed.
                            saleBillRegBuyerTrans_activity.acedt_productName.setThreshold(2);
                            // The adapter is an inner class, so it is created through the activity
                            // instance and fed the static stock list.
                            SaleBillRegBuyerTrans_Activity.AppCompatAutoCompleteTextViewAdapter adapter = saleBillRegBuyerTrans_activity.new AppCompatAutoCompleteTextViewAdapter(saleBillRegBuyerTrans_activity, R.layout.autocompletetextview_adapter, R.id.text1, SaleBillRegBuyerTrans_Activity.stockList);
                            saleBillRegBuyerTrans_activity.acedt_productName.setAdapter(adapter);
                        } else {
                            // With no stock at all, an alert replaces the autocomplete setup.
                            AppUtils.alertDialog(saleBillRegBuyerTrans_activity, saleBillRegBuyerTrans_activity.getResources().getString(R.string.txt_error_stockPuc));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception ex) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleBillRegBuyerTrans_activity, ex, "SaleBillRegBuyerTrans_Activity");
                    AppUtils.showAlertSnakeMessage(saleBillRegBuyerTrans_activity.coordinatorLayout, saleBillRegBuyerTrans_activity.getResources().getString(R.string.txt_exception));
                }
                /**
                 * End-{@link SaleBillRegBuyerTrans_Activity}
                 */
                break;
            }
            /**
             * Start-{@link UploadDocument_Activity}
             */
            default: {
                // Handles every id not matched above, so any new screen must add its own case or
                // it will be cast to this type.
                UploadDocument_Activity uploadDocument_activity = (UploadDocument_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    PucDocumentResult.Data data = new Gson().fromJson(response, PucDocumentResult.class).getData();
                    // Unlike the other branches, this list is an instance field of the activity,
                    // not a static one.
                    ArrayList<PucDocumentResult.Document> documentsList = uploadDocument_activity.documentsList;
                    if (documentsList != null) {
                        documentsList.clear();
                    }
                    if (data.getDocument() != null && data.getDocument().size() > 0) {
                        uploadDocument_activity.documentsList = data.getDocument();
                    }
                    // The list is shown even when empty, so the screen reflects a response with no
                    // documents.
                    uploadDocument_activity.showListView();
                } catch (Exception ex) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(uploadDocument_activity, ex, uploadDocument_activity.TAG);
                    AppUtils.showAlertSnakeMessage(uploadDocument_activity.coordinatorLayout, uploadDocument_activity.getResources().getString(R.string.txt_exception));
                }
                /**
                 * End-{@link UploadDocument_Activity}
                 */
                break;
            }
        }
    }

    //method call when swipe layout refreshed by user
    @Override
    public void onRefresh() {
        // Refresh ids are 1 (cash book report), 2 (category purchase report) and anything else
        // (delivered-fail returns).
        switch (classId) {
            case 1: {
                /**
                 * Start-{@link AccountsCashBookStatementReport_Activity}
                 */
                AccountsCashBookStatementReport_Activity accountsCashBookStatementReport_activity = (AccountsCashBookStatementReport_Activity) target;
                try {
                    // The swipe spinner is stopped at once; the reload request itself is left to
                    // the activity's execute method.
                    accountsCashBookStatementReport_activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(accountsCashBookStatementReport_activity)) {
                        accountsCashBookStatementReport_activity.executeToGetAccountsCashStatementReportRequest();
                    } else {
                        // When offline, the report is switched to its no-data view before the
                        // network alert is shown.
                        accountsCashBookStatementReport_activity.showNoData();
                        AppUtils.showAlertSnakeMessage(accountsCashBookStatementReport_activity.coordinatorLayout, accountsCashBookStatementReport_activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception ex) {
                    // Refresh failures are only mailed; no snackbar is shown here.
                    AppUtils.sendExceptionMail(accountsCashBookStatementReport_activity, ex, accountsCashBookStatementReport_activity.TAG);
                }
                /**
                 * End-{@link AccountsCashBookStatementReport_Activity}
                 */
                break;
            }
            case 2: {
                /**
                 * Start-{@link CategoryPurchaseReport_Activity}
                 */
                CategoryPurchaseReport_Activity categoryPurchaseReport_activity = (CategoryPurchaseReport_Activity) target;
                try {
                    categoryPurchaseReport_activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(categoryPurchaseReport_activity)) {
                        Editable text = categoryPurchaseReport_activity.et_selectCategory.getText();
                        // A null Editable throws here, and the catch below mails that exception.
                        Objects.requireNonNull(text);
                        // Both the typed text and the chosen category must be non-empty. Text
                        // "Soaps" with an empty selectedCategory, for example, shows the category
                        // error instead of loading.
                        if (text.toString().length() > 0 && categoryPurchaseReport_activity.selectedCategory.length() > 0) {
                            categoryPurchaseReport_activity.executeToGetCategoryPurchaseReportRequest();
                        } else {
                            AppUtils.showAlertSnakeMessage(categoryPurchaseReport_activity.coordinatorLayout, categoryPurchaseReport_activity.getResources().getString(R.string.txt_error_category));
                        }
                    } else {
                        categoryPurchaseReport_activity.showNoData();
                        AppUtils.showAlertSnakeMessage(categoryPurchaseReport_activity.coordinatorLayout, categoryPurchaseReport_activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception ex) {
                    AppUtils.sendExceptionMail(categoryPurchaseReport_activity, ex, categoryPurchaseReport_activity.TAG);
                }
                /**
                 * End-{@link CategoryPurchaseReport_Activity}
                 */
                break;
            }
            // Any refresh id other than 1 or 2 is treated as the delivered-fail return screen.
            default: {
                /**
                 * Start-{@link DeliveredFailReturnTrans_Activity}
                 */
                DeliveredFailReturnTrans_Activity deliveredFailReturnTrans_Activity = (DeliveredFailReturnTrans_Activity) target;
                try {
                    deliveredFailReturnTrans_Activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(deliveredFailReturnTrans_Activity)) {
                        deliveredFailReturnTrans_Activity.executeToGetOnlineReturnViewRequest();
                    } else {
                        // This branch does not call showNoData when offline, so the rows already
                        // on screen stay visible.
                        AppUtils.showAlertSnakeMessage(deliveredFailReturnTrans_Activity.coordinatorLayout, deliveredFailReturnTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception ex) {
                    // As in the other refresh branches, exceptions are mailed without any message
                    // to the user.
                    AppUtils.sendExceptionMail(deliveredFailReturnTrans_Activity, ex, "DeliveredFailReturnTrans_Activity");
                }
                /**
                 * End-{@link DeliveredFailReturnTrans_Activity}
                 */
                break;
            }
        }
    }

}
