/*
 * Handles a button tap for one of nine screens, with classId choosing the screen and the action.
 * Depending on the screen, the tap opens a notification image zoom, validates input before
 * starting a verification or bill-detail request, opens a category or date dialog, reloads a GRN
 * report, prints a PUC return receipt over Bluetooth or USB, looks up a registered buyer, or dials
 * a mobile number. Most branches hide the keyboard, check required fields and then the network,
 * and only then call the activity's own request method; an early return leaves just a field error,
 * snackbar or alert. Request replies go to ReportListCallbacks or ResponseCallbacks with fixed
 * ids. The print branch relies on state held by the activity: the printer list, printFrom, the
 * Bluetooth socket and the printer object.
 */
package com.obbeza.rcmbusiness.adapter;

import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.epson.epos2.printer.Printer;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.LoginRoyaltyTechnicalVerifier_Activity;
import com.obbeza.rcmbusiness.activity.ResponseCallbacks;
import com.obbeza.rcmbusiness.activity.ReportListCallbacks;
import com.obbeza.rcmbusiness.activity.reports.CategoryPurchaseReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GRNDeliveryViewReportDetail_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTPurchaseReports_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnPrintReceiveListener;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoViewPrintTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillCustomBillTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTransDeep_Activity;
import com.obbeza.rcmbusiness.pojo.GRNViewReportResult;
import com.obbeza.rcmbusiness.pojo.GSTPurchaseSummary;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One click listener serving several screens. The id passed to the constructor picks the branch,
 * and target must have the type that branch casts to. The cast sits outside each try, so a
 * mismatched object throws out of onClick.
 */
public final class RequestClickDispatcher implements View.OnClickListener {
    /**
     * Read on every click. Ids 0 to 7 are named branches, and anything else runs the
     * SaleBillReturnTransDeep_Activity branch.
     */
    public final int classId;
    /**
     * Not checked when the listener is built. Each branch calls requireNonNull after its cast and
     * outside its try, so a null target throws out of onClick at the first tap.
     */
    public final Object target;

    public RequestClickDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Every path in every case ends in a return, including each catch, so no case falls through
     * into the next one.
     */
    public final void onClick(View view) {
        // Every id not listed below, including unknown ones, falls into the default branch.
        switch (this.classId) {
            case 0:
                Notifications_Adapter.MyViewHolder myViewHolder = (Notifications_Adapter.MyViewHolder) this.target;
                Objects.requireNonNull(myViewHolder);
                try {
                    // The row index is taken from the holder at the moment of the tap, and
                    // getPosition is called again for each list access below.
                    Notifications_Adapter notificationsAdapter = myViewHolder.getNotificationsAdapter();
                    // Same rule as the adapter's own image tap: no dialog opens for a null, empty
                    // or "null" image.
                    if (notificationsAdapter.notificationsList.get(myViewHolder.getPosition()).getImage() != null && !notificationsAdapter.notificationsList.get(myViewHolder.getPosition()).getImage().isEmpty() && !notificationsAdapter.notificationsList.get(myViewHolder.getPosition()).getImage().equalsIgnoreCase("null")) {
                        AppUtils.hideKeyboardOnClick(notificationsAdapter.context, view);
                        FragmentManager supportFragmentManager = ((FragmentActivity) notificationsAdapter.context).getSupportFragmentManager();
                        // The transaction is stored on the adapter and the dialog in a static
                        // field of Notifications_Adapter. A later tap therefore replaces both
                        // references with new ones.
                        notificationsAdapter.ft = supportFragmentManager.beginTransaction();
                        Notifications_Adapter.frag = new Notifications_Adapter.ImageZoomDialog(notificationsAdapter.notificationsList.get(myViewHolder.getPosition()).getImage());
                        // DialogFragment.show commits the stored transaction with the tag
                        // "dialog", so the image dialog is added without a separate commit call.
                        Notifications_Adapter.frag.show(notificationsAdapter.ft, "dialog");
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                LoginRoyaltyTechnicalVerifier_Activity loginRoyaltyTechnicalVerifier_Activity = (LoginRoyaltyTechnicalVerifier_Activity) this.target;
                Objects.requireNonNull(loginRoyaltyTechnicalVerifier_Activity);
                try {
                    // Fields are checked in order: total area, then constructed area, then the
                    // network. The first failure sets an error or shows a snackbar and stops. A
                    // null Editable makes requireNonNull throw into the outer catch.
                    Editable totalArea = loginRoyaltyTechnicalVerifier_Activity.et_totalArea.getText();
                    Objects.requireNonNull(totalArea);
                    if (totalArea.toString().trim().isEmpty()) {
                        loginRoyaltyTechnicalVerifier_Activity.et_totalArea.setError(loginRoyaltyTechnicalVerifier_Activity.getResources().getString(R.string.error_field_required));
                        loginRoyaltyTechnicalVerifier_Activity.et_totalArea.requestFocus();
                        return;
                    }
                    Editable constructedArea = loginRoyaltyTechnicalVerifier_Activity.et_constructedArea.getText();
                    Objects.requireNonNull(constructedArea);
                    if (constructedArea.toString().trim().isEmpty()) {
                        loginRoyaltyTechnicalVerifier_Activity.et_constructedArea.setError(loginRoyaltyTechnicalVerifier_Activity.getResources().getString(R.string.error_field_required));
                        loginRoyaltyTechnicalVerifier_Activity.et_constructedArea.requestFocus();
                        return;
                    } else if (!AppUtils.isNetworkAvailable(loginRoyaltyTechnicalVerifier_Activity)) {
                        AppUtils.showAlertSnakeMessage(loginRoyaltyTechnicalVerifier_Activity.coordinatorLayout, loginRoyaltyTechnicalVerifier_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    } else {
                        // The keyboard is hidden only after both fields and the network pass. When
                        // a field error is shown, the keyboard is left as it was.
                        AppUtils.hideKeyboardOnClick(loginRoyaltyTechnicalVerifier_Activity, view);
                        try {
                            // The verification reply is handled by ReportListCallbacks with id 1,
                            // built on the same activity. The catch below covers only building and
                            // starting the request.
                            AppUtils.showProgressDialog(loginRoyaltyTechnicalVerifier_Activity);
                            // The progress dialog is shown before the call. Only a thrown
                            // exception dismisses it here.
                            WebService.executeAPI(loginRoyaltyTechnicalVerifier_Activity, WebService.getWebServiceMethod().executeToVerifyPucAreaDistributorRequest(loginRoyaltyTechnicalVerifier_Activity.createToVerifyPucAreaDistributorRequest()), new ReportListCallbacks(loginRoyaltyTechnicalVerifier_Activity, 1));
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(loginRoyaltyTechnicalVerifier_Activity, e, "LoginRoyaltyTechnicalVerifier_Activity");
                            AppUtils.showAlertSnakeMessage(loginRoyaltyTechnicalVerifier_Activity.coordinatorLayout, loginRoyaltyTechnicalVerifier_Activity.getResources().getString(R.string.txt_exception));
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                CategoryPurchaseReport_Activity categoryPurchaseReport_Activity = (CategoryPurchaseReport_Activity) this.target;
                Objects.requireNonNull(categoryPurchaseReport_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(categoryPurchaseReport_Activity, view);
                    // Opens the category dialog only when categories are already loaded; an empty
                    // list shows the generic exception message.
                    if (categoryPurchaseReport_Activity.categoryList.size() > 0) {
                        // The dialog uses the categoryList already held by the activity; this
                        // branch never fetches categories itself.
                        categoryPurchaseReport_Activity.showCategoryDialog();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(categoryPurchaseReport_Activity.coordinatorLayout, categoryPurchaseReport_Activity.getResources().getString(R.string.txt_exception));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                GRNDeliveryViewReportDetail_Activity gRNDeliveryViewReportDetail_Activity = (GRNDeliveryViewReportDetail_Activity) this.target;
                ArrayList<GRNViewReportResult.GRNViewDetail> grnViewReportDetailList = GRNDeliveryViewReportDetail_Activity.grnViewReportDetailList;
                Objects.requireNonNull(gRNDeliveryViewReportDetail_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(gRNDeliveryViewReportDetail_Activity, view);
                    // When offline, the screen shows its no-data state along with the network
                    // alert.
                    if (AppUtils.isNetworkAvailable(gRNDeliveryViewReportDetail_Activity)) {
                        // With a connection, the activity's own request method reloads the detail
                        // list. This branch does not look at the list first.
                        gRNDeliveryViewReportDetail_Activity.executeToGetGRNViewReportDetailRequest();
                        return;
                    } else {
                        gRNDeliveryViewReportDetail_Activity.showNoData();
                        AppUtils.showAlertSnakeMessage(gRNDeliveryViewReportDetail_Activity.coordinatorLayout, gRNDeliveryViewReportDetail_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                GSTPurchaseReports_Activity gSTPurchaseReports_Activity = (GSTPurchaseReports_Activity) this.target;
                ArrayList<GSTPurchaseSummary.SaleDetail> gstPurchaseSummaryDetails = GSTPurchaseReports_Activity.gstPurchaseSummaryDetails;
                Objects.requireNonNull(gSTPurchaseReports_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(gSTPurchaseReports_Activity, view);
                    // isStartDate is cleared before the date dialog opens.
                    gSTPurchaseReports_Activity.isStartDate = Boolean.FALSE;
                    // Activity.showDialog passes id 999 to the activity's onCreateDialog the first
                    // time and reuses that dialog on later calls, so the flag set above is already
                    // in place when the dialog appears.
                    gSTPurchaseReports_Activity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                PucReturnDepoPrintTrans_Activity pucReturnDepoPrintTrans_Activity = (PucReturnDepoPrintTrans_Activity) this.target;
                Objects.requireNonNull(pucReturnDepoPrintTrans_Activity);
                try {
                    // Printing needs master detail rows and at least one printer. Each early exit
                    // below dismisses the progress dialog shown at the start.
                    if (PucReturnDepoViewPrintTransDetail_Activity.MasterDetail.size() > 0) {
                        if (pucReturnDepoPrintTrans_Activity.mPrinterList.size() > 0) {
                            // The progress dialog is shown only after both list checks pass. From
                            // here on, every exit except the Bluetooth print call and a handled
                            // USB run dismisses it.
                            AppUtils.showProgressDialog(pucReturnDepoPrintTrans_Activity);
                            // Finds the first printer row whose "checked" entry is TRUE. For
                            // example, with rows unchecked, checked, checked, checkedIndex ends as
                            // 1. A row without a "checked" key unboxes null and throws into the
                            // outer catch.
                            int checkedIndex = -1;
                            int index = 0;
                            while (true) {
                                if (index >= pucReturnDepoPrintTrans_Activity.mPrinterList.size()) {
                                    break;
                                } else if (((Boolean) pucReturnDepoPrintTrans_Activity.mPrinterList.get(index).get("checked")).booleanValue()) {
                                    checkedIndex = index;
                                    break;
                                } else {
                                    index++;
                                }
                            }
                            // Only whether some row is checked is used here; the index found is
                            // not read any further in this branch.
                            if (checkedIndex == -1) {
                                AppUtils.dismissProgressDialog();
                                AppUtils.alertDialog(pucReturnDepoPrintTrans_Activity, pucReturnDepoPrintTrans_Activity.getResources().getString(R.string.txt_select_printer));
                                return;
                            } else if (pucReturnDepoPrintTrans_Activity.printFrom.equals(pucReturnDepoPrintTrans_Activity.getResources().getString(R.string.txt_Bluetooth))) {
                                // Without a connected socket and an output stream, it restarts
                                // discovery and does not print.
                                if (pucReturnDepoPrintTrans_Activity.mBluetoothSocket == null || !pucReturnDepoPrintTrans_Activity.mBluetoothSocket.isConnected() || pucReturnDepoPrintTrans_Activity.mBluetoothSocket.getOutputStream() == null) {
                                    AppUtils.dismissProgressDialog();
                                    if (pucReturnDepoPrintTrans_Activity.mBluetoothAdapter != null) {
                                        pucReturnDepoPrintTrans_Activity.mBluetoothAdapter.cancelDiscovery();
                                    }
                                    pucReturnDepoPrintTrans_Activity.bluetoothDiscovery();
                                    return;
                                }
                                // With a live socket the Bluetooth receipt method runs. The
                                // progress dialog shown above is still up when this branch
                                // returns.
                                pucReturnDepoPrintTrans_Activity.createPucOrderPrintReceiptDataBlueTooth();
                                return;
                            } else if (pucReturnDepoPrintTrans_Activity.printFrom.equals(pucReturnDepoPrintTrans_Activity.getResources().getString(R.string.txt_USB))) {
                                // The button stays disabled for the whole USB run and is
                                // re-enabled only on the not-handled path below.
                                pucReturnDepoPrintTrans_Activity.updateAppCompatButtonState(false);
                                // Stays true only when the print run succeeded
                                boolean handled = true;
                                try {
                                    Printer printer = null;
                                    try {
                                        // If creation throws, ShowPrinterMsg shows the error and
                                        // printer stays null, and the check below turns that into
                                        // the not-handled path.
                                        printer = new Printer(0, 0, pucReturnDepoPrintTrans_Activity);
                                        pucReturnDepoPrintTrans_Activity.mPrinter = printer;
                                    } catch (Exception e) {
                                        ShowPrinterMsg.showException(e, "Printer", pucReturnDepoPrintTrans_Activity);
                                    }
                                    if (printer == null) {
                                        handled = false;
                                    } else {
                                        // The receive listener is attached to the new printer
                                        // before any receipt data is built or sent.
                                        printer.setReceiveEventListener(new PucReturnPrintReceiveListener(pucReturnDepoPrintTrans_Activity));
                                        // Building and sending run in that order, and a false from
                                        // either step calls finalizeObject before the run is
                                        // marked not handled. Sending is never tried when building
                                        // fails.
                                        if (!pucReturnDepoPrintTrans_Activity.createPucOrderPrintReceiptData()) {
                                            pucReturnDepoPrintTrans_Activity.finalizeObject();
                                            handled = false;
                                        } else if (!pucReturnDepoPrintTrans_Activity.printData()) {
                                            pucReturnDepoPrintTrans_Activity.finalizeObject();
                                            handled = false;
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception in the USB run, including from the listener or
                                    // finalizeObject, counts as not handled and also shows the
                                    // generic exception alert.
                                    e.printStackTrace();
                                    handled = false;
                                    AppUtils.alertDialog(pucReturnDepoPrintTrans_Activity, pucReturnDepoPrintTrans_Activity.getResources().getString(R.string.txt_exception));
                                }
                                // Reached when the printer could not be created or when building
                                // or sending the data returned false or threw. The button is
                                // re-enabled and the receipt data is built again.
                                if (!handled) {
                                    pucReturnDepoPrintTrans_Activity.updateAppCompatButtonState(true);
                                    pucReturnDepoPrintTrans_Activity.createPucOrderPrintReceiptData();
                                    return;
                                }
                                // On the handled path the button stays disabled and the progress
                                // dialog is not dismissed by this branch.
                                return;
                            } else {
                                // A printFrom that matches neither transport is reported as
                                // printer not found.
                                AppUtils.dismissProgressDialog();
                                AppUtils.alertDialog(pucReturnDepoPrintTrans_Activity, pucReturnDepoPrintTrans_Activity.getResources().getString(R.string.txt_printer_notfound));
                                return;
                            }
                        } else {
                            AppUtils.dismissProgressDialog();
                            // Reached when mPrinterList is empty, with the same message used when
                            // printFrom matches neither transport.
                            AppUtils.alertDialog(pucReturnDepoPrintTrans_Activity, pucReturnDepoPrintTrans_Activity.getResources().getString(R.string.txt_printer_notfound));
                            return;
                        }
                    } else {
                        AppUtils.dismissProgressDialog();
                        // Reached when MasterDetail is empty. This case shows the generic
                        // exception text rather than a printer message.
                        AppUtils.alertDialog(pucReturnDepoPrintTrans_Activity, pucReturnDepoPrintTrans_Activity.getResources().getString(R.string.txt_exception));
                        return;
                    }
                } catch (Exception e) {
                    // Any exception in the print branch lands here, such as the unboxing in the
                    // search loop or an IOException from the socket's getOutputStream. The
                    // progress dialog is dismissed and the exception is mailed, with no message
                    // shown on screen.
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(pucReturnDepoPrintTrans_Activity, e, "PucReturnDepoPrintTrans_Activity");
                    return;
                }
            case 6:
                SaleBillCustomBillTrans_Activity saleBillCustomBillTrans_Activity = (SaleBillCustomBillTrans_Activity) this.target;
                LinearLayout customBillInfoLayout = SaleBillCustomBillTrans_Activity.layout_billInfo;
                Objects.requireNonNull(saleBillCustomBillTrans_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(saleBillCustomBillTrans_Activity, view);
                    // The mobile number is required, and the network check runs only after it
                    // passes.
                    if (saleBillCustomBillTrans_Activity.et_regBuyerMobNo.getText().toString().trim().isEmpty()) {
                        // The check trims the text, so a number made only of spaces counts as
                        // empty and gets the required-field error.
                        saleBillCustomBillTrans_Activity.et_regBuyerMobNo.setError(saleBillCustomBillTrans_Activity.getResources().getString(R.string.error_field_required));
                        saleBillCustomBillTrans_Activity.et_regBuyerMobNo.requestFocus();
                        return;
                    } else if (!AppUtils.isNetworkAvailable(saleBillCustomBillTrans_Activity)) {
                        AppUtils.showAlertSnakeMessage(saleBillCustomBillTrans_Activity.coordinatorLayout, saleBillCustomBillTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    } else {
                        // The form is cleared before the buyer lookup is sent.
                        saleBillCustomBillTrans_Activity.clearAll();
                        // The network check has already passed by this point, so the lookup starts
                        // straight after clearAll returns.
                        saleBillCustomBillTrans_Activity.executeToGetRegisteredBuyerDetailRequest();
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
                    // Dials only when the field is not blank. The untrimmed text is passed to
                    // callNumber.
                    if (!saleBillDisplayWallDSTrans_Activity.et_mobileNo.getText().toString().trim().isEmpty()) {
                        // Nothing happens for a blank field. Unlike the other branches, this one
                        // does not hide the keyboard.
                        AppUtils.callNumber(saleBillDisplayWallDSTrans_Activity, saleBillDisplayWallDSTrans_Activity.et_mobileNo.getText().toString());
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Handles id 8 and every other unlisted id, so a wrong classId with any other target
            // fails at this cast.
            default:
                SaleBillReturnTransDeep_Activity saleBillReturnTransDeep_Activity = (SaleBillReturnTransDeep_Activity) this.target;
                AppCompatTextView txt_totalItem = SaleBillReturnTransDeep_Activity.txt_totalItem;
                Objects.requireNonNull(saleBillReturnTransDeep_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(saleBillReturnTransDeep_Activity, view);
                    // The bill number is required before the network check.
                    if (saleBillReturnTransDeep_Activity.et_billNo.getText().toString().trim().isEmpty()) {
                        // Whitespace-only input is treated as empty, and focus moves to the
                        // bill-number field so it can be corrected.
                        saleBillReturnTransDeep_Activity.et_billNo.setError(saleBillReturnTransDeep_Activity.getResources().getString(R.string.error_field_required));
                        saleBillReturnTransDeep_Activity.et_billNo.requestFocus();
                        return;
                    } else if (!AppUtils.isNetworkAvailable(saleBillReturnTransDeep_Activity)) {
                        AppUtils.showAlertSnakeMessage(saleBillReturnTransDeep_Activity.coordinatorLayout, saleBillReturnTransDeep_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    } else {
                        // The bill detail reply is handled by ResponseCallbacks with id 9 on the
                        // same activity. The inner catch covers only building and starting the
                        // request.
                        try {
                            // The progress dialog is dismissed here only when starting the call
                            // throws.
                            AppUtils.showProgressDialog(saleBillReturnTransDeep_Activity);
                            WebService.executeAPI(saleBillReturnTransDeep_Activity, WebService.getWebServiceMethod().executeToGetSalesReturnDeepBillDetailResult(saleBillReturnTransDeep_Activity.createSalesReturnBillDetailRequest()), new ResponseCallbacks(saleBillReturnTransDeep_Activity, 9));
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(saleBillReturnTransDeep_Activity, e, "SaleBillReturnTransDeep_Activity");
                            AppUtils.showAlertSnakeMessage(saleBillReturnTransDeep_Activity.coordinatorLayout, saleBillReturnTransDeep_Activity.getResources().getString(R.string.txt_exception));
                        }
                        return;
                    }
                } catch (Exception e) {
                    // Failures in the field checks, such as a null Editable from getText, are only
                    // logged, and no message is shown to the user.
                    e.printStackTrace();
                    return;
                }
        }
    }
}
