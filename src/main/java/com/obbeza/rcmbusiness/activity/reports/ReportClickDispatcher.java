/*
 * Routes a tap to a handler chosen by the classId given at construction: ids 0 to 9 each have a
 * handler, and any other id goes to a default one. The target supplies the screen or list holder
 * that the handler acts on. Most handlers hide the keyboard and check network availability and
 * required fields. They then either start a request on the target or show a snackbar or alert, and
 * any exception inside a handler's try is only logged. The print handler sends the bill to the
 * first ticked printer over Bluetooth or USB, the meeting handler refreshes the location before
 * uploading, and the default handler opens the sales register details screen.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.app.Activity;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.location.Location;
import android.view.View;

import com.epson.epos2.printer.Printer;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.Removebloc_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UploadMeeting_Activity1;
import com.obbeza.rcmbusiness.adapter.OnlineOrderDelivery_Adapter;
import com.obbeza.rcmbusiness.adapter.ResponseDispatcher;
import com.obbeza.rcmbusiness.adapter.SalesRegTaxReport_Adapter;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One click listener used by many screens. classId picks the handler and target must be of the
 * type that case casts to.
 */
public final class ReportClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch of the switch in onClick. Values 0 to 9 select a screen handler, and
     * every other value, negatives included, falls to the sales register row handler.
     */
    public final int classId;
    /**
     * The screen or view holder that the chosen branch acts on. It is stored untyped so one class
     * can serve every screen, and its runtime type must match classId.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a wrong or null target only shows up on the first click.
     */
    public ReportClickDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The cast in each case runs before its try, so a target of the wrong type throws
        // ClassCastException out of onClick.
        int id = this.classId;
        // Both fields are final, so each instance always runs the same branch on the same target.
        Object owner = this.target;
        switch (id) {
            // Summary report end-date field: marks the pick as an end date and opens date dialog
            // 999.
            case 0:
                SummaryReports_Activity summaryReports_Activity = (SummaryReports_Activity) owner;
                // A null target throws NullPointerException out of onClick here, before the try
                // that would log it. Every branch repeats this check.
                Objects.requireNonNull(summaryReports_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(summaryReports_Activity, view);
                    // The flag is written before the dialog opens, so the dialog started by this
                    // tap sees isStartDate false.
                    summaryReports_Activity.isStartDate = false;
                    summaryReports_Activity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Ledger detail refresh. Offline, the list is swapped for the no-data view before the
            // alert.
            case 1:
                AccountsLedgerDetailReport_Activity accountsLedgerDetailReport_Activity = (AccountsLedgerDetailReport_Activity) owner;
                Objects.requireNonNull(accountsLedgerDetailReport_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(accountsLedgerDetailReport_Activity, view);
                    // Online, the detail request is sent with whatever filters the screen already
                    // holds; this handler checks none of them.
                    if (AppUtils.isNetworkAvailable(accountsLedgerDetailReport_Activity)) {
                        accountsLedgerDetailReport_Activity.executeToGetPucLedgerDetailReportRequest();
                        return;
                    } else {
                        accountsLedgerDetailReport_Activity.showNoData();
                        AppUtils.showAlertSnakeMessage(accountsLedgerDetailReport_Activity.coordinatorLayout, accountsLedgerDetailReport_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Print button. Both the sale list and the detail list must be non-empty, or the
            // generic exception alert at 519 is shown.
            case 2:
                DirectSellerBillPrint_Activity directSellerBillPrint_Activity = (DirectSellerBillPrint_Activity) owner;
                Objects.requireNonNull(directSellerBillPrint_Activity);
                try {
                    // saleList and saleDetailList are static on DirectSellerBillPrint_Activity and
                    // are read through the class, so they hold whatever was last stored there by
                    // any instance.
                    ArrayList<DirectSellerBillSaveResult.Sale> currentSaleList = DirectSellerBillPrint_Activity.saleList;
                    if (currentSaleList != null && currentSaleList.size() > 0) {
                        ArrayList<DirectSellerBillSaveResult.SaleDetail> saleDetailList = DirectSellerBillPrint_Activity.saleDetailList;
                        if (saleDetailList != null && saleDetailList.size() > 0) {
                            if (directSellerBillPrint_Activity.mPrinterList.size() > 0) {
                                // The progress dialog starts before the printer checks. Every
                                // early exit below dismisses it, except a USB print that starts.
                                AppUtils.showProgressDialog(directSellerBillPrint_Activity);
                                // -1 means no printer is ticked. The loop overwrites it with the
                                // index of the first ticked printer.
                                int checkedIndex = -1;
                                int index = 0;
                                // Takes the first printer whose "checked" entry is true. That
                                // entry must hold a Boolean, or unboxing throws.
                                while (true) {
                                    if (index >= directSellerBillPrint_Activity.mPrinterList.size()) {
                                        break;
                                    } else if ((Boolean) directSellerBillPrint_Activity.mPrinterList.get(index).get("checked")) {
                                        checkedIndex = index;
                                        break;
                                    } else {
                                        index++;
                                    }
                                }
                                // No printer ticked: the progress dialog is dismissed and the user
                                // is asked to pick one.
                                if (checkedIndex == -1) {
                                    AppUtils.dismissProgressDialog();
                                    AppUtils.alertDialog(directSellerBillPrint_Activity, directSellerBillPrint_Activity.getResources().getString(R.string.txt_select_printer));
                                    return;
                                } else if (directSellerBillPrint_Activity.printFrom.equals(directSellerBillPrint_Activity.getResources().getString(R.string.txt_Bluetooth))) {
                                    BluetoothSocket bluetoothSocket = directSellerBillPrint_Activity.mBluetoothSocket;
                                    // A missing, closed or stream-less socket is not printed to.
                                    // Discovery restarts instead.
                                    if (bluetoothSocket == null || !bluetoothSocket.isConnected() || directSellerBillPrint_Activity.mBluetoothSocket.getOutputStream() == null) {
                                        // The dialog is dismissed first, then any running
                                        // discovery is cancelled and a new one is started through
                                        // bluetoothDiscovery. The bill is not printed on this tap.
                                        AppUtils.dismissProgressDialog();
                                        if (directSellerBillPrint_Activity.mBluetoothAdapter != null) {
                                            directSellerBillPrint_Activity.mBluetoothAdapter.cancelDiscovery();
                                        }
                                        directSellerBillPrint_Activity.bluetoothDiscovery();
                                        return;
                                    }
                                    // With a usable socket the work passes to
                                    // validatePrintBlueToothPrinterData, and the progress dialog
                                    // is not dismissed on this path.
                                    directSellerBillPrint_Activity.validatePrintBlueToothPrinterData();
                                    return;
                                } else if (directSellerBillPrint_Activity.printFrom.equals(directSellerBillPrint_Activity.getResources().getString(R.string.txt_USB))) {
                                    // The print button is disabled for the USB attempt. Here it is
                                    // re-enabled only when printFailed is set.
                                    directSellerBillPrint_Activity.updateAppCompatButtonState(false);
                                    // Set when printing could not be started
                                    boolean printFailed = false;
                                    // printFailed collects every way the USB attempt can stop
                                    // early: printer creation failing, the GST check failing,
                                    // printData returning false, or any exception thrown in
                                    // between.
                                    try {
                                        boolean printerReady = true;
                                        try {
                                            // Creation failure is reported through ShowPrinterMsg
                                            // and ends the attempt without printing.
                                            directSellerBillPrint_Activity.mPrinter = new Printer(0, 0, directSellerBillPrint_Activity);
                                        } catch (Exception printerError) {
                                            // The failure is shown with the label "Printer".
                                            // printerReady false then skips the listener setup and
                                            // printing.
                                            ShowPrinterMsg.showException(printerError, "Printer", directSellerBillPrint_Activity);
                                            printerReady = false;
                                        }
                                        if (!printerReady) {
                                            printFailed = true;
                                        } else {
                                            // The receive listener is attached before any data is
                                            // sent to the printer.
                                            directSellerBillPrint_Activity.mPrinter.setReceiveEventListener(new DirectSellerBillPrintReceiveListener(directSellerBillPrint_Activity));
                                            // A bill that fails the GST check releases the printer
                                            // object and is not printed.
                                            if (!directSellerBillPrint_Activity.validateIsGSTBill()) {
                                                directSellerBillPrint_Activity.finalizeObject();
                                                printFailed = true;
                                            } else if (!directSellerBillPrint_Activity.printData()) {
                                                directSellerBillPrint_Activity.finalizeObject();
                                                printFailed = true;
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        printFailed = true;
                                        // Only unexpected exceptions reach this alert. Creation
                                        // failures are reported by ShowPrinterMsg instead, so the
                                        // user sees one message for each failure.
                                        AppUtils.alertDialog(directSellerBillPrint_Activity, directSellerBillPrint_Activity.getResources().getString(R.string.txt_exception));
                                    }
                                    if (printFailed) {
                                        directSellerBillPrint_Activity.updateAppCompatButtonState(true);
                                    }
                                    // After a successful printData the button stays disabled and
                                    // the progress dialog stays open here.
                                    return;
                                } else {
                                    // printFrom names neither transport: the dialog is dismissed
                                    // and the printer-not-found alert is shown.
                                    AppUtils.dismissProgressDialog();
                                    AppUtils.alertDialog(directSellerBillPrint_Activity, directSellerBillPrint_Activity.getResources().getString(R.string.txt_printer_notfound));
                                    return;
                                }
                            } else {
                                // An empty printer list ends with the printer-not-found alert.
                                AppUtils.dismissProgressDialog();
                                AppUtils.alertDialog(directSellerBillPrint_Activity, directSellerBillPrint_Activity.getResources().getString(R.string.txt_printer_notfound));
                                return;
                            }
                        }
                    }
                    // Reached only when saleList or saleDetailList is null or empty. No progress
                    // dialog was opened on this path, so none is dismissed.
                    AppUtils.alertDialog(directSellerBillPrint_Activity, directSellerBillPrint_Activity.getResources().getString(R.string.txt_exception));
                    return;
                } catch (Exception e) {
                    // Covers failures both before and after the progress dialog opens. It only
                    // logs, so no alert appears.
                    e.printStackTrace();
                    return;
                }
            // Product transaction report start-date field: marks a start pick and opens dialog
            // 999.
            case 3:
                ProductTransactionReport_Activity productTransactionReport_Activity = (ProductTransactionReport_Activity) owner;
                Objects.requireNonNull(productTransactionReport_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(productTransactionReport_Activity, view);
                    productTransactionReport_Activity.isStartDate = true;
                    // Uses the same dialog id 999 as case 0; only the isStartDate value written
                    // first differs.
                    productTransactionReport_Activity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Start-month picker for the common invoice report. It opens only when the month array
            // is non-empty.
            case 4:
                ReportCommonInvoice_Activity reportCommonInvoice_Activity = (ReportCommonInvoice_Activity) owner;
                Objects.requireNonNull(reportCommonInvoice_Activity);
                try {
                    // isStartMonth is set before the length check, so it stays true even when an
                    // empty array leads to the snackbar instead of the dialog.
                    reportCommonInvoice_Activity.isStartMonth = true;
                    if (reportCommonInvoice_Activity.month.length != 0) {
                        reportCommonInvoice_Activity.showMonthDialog();
                        return;
                    } else {
                        // An empty month array shows the generic exception message. Unlike the
                        // other date handlers, this one does not hide the keyboard first.
                        AppUtils.showAlertSnakeMessage(reportCommonInvoice_Activity.coordinatorLayout, reportCommonInvoice_Activity.getResources().getString(R.string.txt_exception));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Sales form 8 refresh. Needs network, then all four date values: both field texts and
            // both stored strings.
            case 5:
                SalesForm8TaxReport_Activity salesForm8TaxReport_Activity = (SalesForm8TaxReport_Activity) owner;
                Objects.requireNonNull(salesForm8TaxReport_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(salesForm8TaxReport_Activity, view);
                    if (AppUtils.isNetworkAvailable(salesForm8TaxReport_Activity)) {
                        // Each of the four values must be non-empty. A filled start field with an
                        // empty selectedStartDate still shows the date-range error, because the
                        // text and the stored value are checked separately.
                        if (!(salesForm8TaxReport_Activity.et_selectStartDate.getText().toString().length() > 0) || !(salesForm8TaxReport_Activity.selectedStartDate.length() > 0) || !(salesForm8TaxReport_Activity.et_selectEndDate.getText().toString().length() > 0) || !(salesForm8TaxReport_Activity.selectedEndDate.length() > 0)) {
                            AppUtils.showAlertSnakeMessage(salesForm8TaxReport_Activity.coordinatorLayout, salesForm8TaxReport_Activity.getResources().getString(R.string.txt_error_daterange));
                            return;
                        } else {
                            salesForm8TaxReport_Activity.executeToGetSalesForm8TaxReportRequest();
                            return;
                        }
                    } else {
                        // Offline the dates are not checked at all: the list is replaced by the
                        // no-data view and the network snackbar shows.
                        salesForm8TaxReport_Activity.showNoData();
                        AppUtils.showAlertSnakeMessage(salesForm8TaxReport_Activity.coordinatorLayout, salesForm8TaxReport_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Remove-bloc reload. Existing form data is cleared only when the network is
            // available, just before the stock request.
            case 6:
                Removebloc_Activity removebloc_Activity = (Removebloc_Activity) owner;
                Objects.requireNonNull(removebloc_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(removebloc_Activity, view);
                    // Offline, the form keeps its current data and only the network snackbar is
                    // shown.
                    if (!AppUtils.isNetworkAvailable(removebloc_Activity)) {
                        AppUtils.showAlertSnakeMessage(removebloc_Activity.coordinatorLayout, removebloc_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    } else {
                        removebloc_Activity.clearAll();
                        removebloc_Activity.checkToGetDistributorStockAPI();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Customer lookup on the direct seller sale bill screen, by distributor number or by
            // mobile number depending on which card is visible.
            case 7:
                SaleBillDSTrans_Activity saleBillDSTrans_Activity = (SaleBillDSTrans_Activity) owner;
                Objects.requireNonNull(saleBillDSTrans_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(saleBillDSTrans_Activity, view);
                    // Items are cleared and checkBal reset before any validation, so even a
                    // rejected tap drops the current order items.
                    SaleBillDSTrans_Activity.orderItemList.clear();
                    SaleBillDSTrans_Activity.checkBal = "Y";
                    // A visible distributor card means lookup by distributor number, otherwise by
                    // mobile number.
                    if (saleBillDSTrans_Activity.card_distno.getVisibility() == View.VISIBLE) {
                        // The trim applies only to this check.
                        if (saleBillDSTrans_Activity.et_distriNo.getText().toString().trim().isEmpty()) {
                            saleBillDSTrans_Activity.et_distriNo.setError(saleBillDSTrans_Activity.getResources().getString(R.string.error_field_required));
                            saleBillDSTrans_Activity.et_distriNo.requestFocus();
                        } else if (!AppUtils.isNetworkAvailable(saleBillDSTrans_Activity)) {
                            AppUtils.showAlertSnakeMessage(saleBillDSTrans_Activity.coordinatorLayout, saleBillDSTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                        } else {
                            saleBillDSTrans_Activity.clearAll();
                            // The number is stored untrimmed even though the emptiness check trims
                            // it.
                            saleBillDSTrans_Activity.diststr = saleBillDSTrans_Activity.et_distriNo.getText().toString();
                            saleBillDSTrans_Activity.executeToGetDistributorRequest();
                        }
                    } else if (saleBillDSTrans_Activity.et_mobile.getText().toString().trim().isEmpty()) {
                        saleBillDSTrans_Activity.et_mobile.setError(saleBillDSTrans_Activity.getResources().getString(R.string.error_field_required));
                        saleBillDSTrans_Activity.et_mobile.requestFocus();
                    } else if (!AppUtils.isNetworkAvailable(saleBillDSTrans_Activity)) {
                        AppUtils.showAlertSnakeMessage(saleBillDSTrans_Activity.coordinatorLayout, saleBillDSTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                    } else {
                        // The mobile path leaves diststr unchanged.
                        saleBillDSTrans_Activity.clearAll();
                        saleBillDSTrans_Activity.executeToGetDsDetailfromMobile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every path through case 7, including a logged exception, ends at this single
                // return.
                return;
            // Meeting photo upload submit: refreshes coordinates when needed, validates the leader
            // and meeting fields in a fixed order, then uploads behind a progress dialog.
            case 8:
                UploadMeeting_Activity1 uploadMeeting_Activity1 = (UploadMeeting_Activity1) owner;
                Objects.requireNonNull(uploadMeeting_Activity1);
                try {
                    AppUtils.hideKeyboardOnClick(uploadMeeting_Activity1, view);
                    float latitude = uploadMeeting_Activity1.latitude;
                    float longitude;
                    // Coordinates are refetched when either one is zero. If no current fix exists,
                    // a fused last location is requested and validation goes on.
                    if (latitude == 0.0f || ((double) latitude) == 0.0d || (longitude = uploadMeeting_Activity1.longitude) == 0.0f || ((double) longitude) == 0.0d) {
                        Location currentLocation = AppUtils.getCurrentLocation(uploadMeeting_Activity1);
                        if (currentLocation != null) {
                            uploadMeeting_Activity1.latitude = (float) currentLocation.getLatitude();
                            uploadMeeting_Activity1.longitude = (float) currentLocation.getLongitude();
                        } else {
                            uploadMeeting_Activity1.getLastFusedLocation();
                        }
                    }
                    // This check does not trim, so a number made only of spaces passes it and goes
                    // on to the bill id check.
                    if (uploadMeeting_Activity1.et_distriNo.getText().toString().isEmpty()) {
                        uploadMeeting_Activity1.et_distriNo.setError(uploadMeeting_Activity1.getResources().getString(R.string.error_field_required));
                        uploadMeeting_Activity1.et_distriNo.requestFocus();
                        return;
                    } else if (!uploadMeeting_Activity1.directSellerBillId.trim().isEmpty() && !uploadMeeting_Activity1.directSellerBillId.equals("0") && !uploadMeeting_Activity1.directSellerBillId.equals("0.0")) {
                        // The distributor name must be filled before the count and remark checks
                        // run.
                        if (uploadMeeting_Activity1.txt_distriName.getText().toString().trim().isEmpty()) {
                            uploadMeeting_Activity1.et_distriNo.setError(uploadMeeting_Activity1.getResources().getString(R.string.error_field_required));
                            uploadMeeting_Activity1.et_distriNo.requestFocus();
                            return;
                        } else if (uploadMeeting_Activity1.et_personCount.getText().toString().isEmpty()) {
                            uploadMeeting_Activity1.et_personCount.setError(uploadMeeting_Activity1.getResources().getString(R.string.error_field_required));
                            uploadMeeting_Activity1.et_personCount.requestFocus();
                            return;
                        } else if (Integer.parseInt(uploadMeeting_Activity1.et_personCount.getText().toString()) == 0) {
                            uploadMeeting_Activity1.et_personCount.setError(uploadMeeting_Activity1.getResources().getString(R.string.txt_personCount));
                            uploadMeeting_Activity1.et_personCount.requestFocus();
                            return;
                        } else if (uploadMeeting_Activity1.et_remark.getText().toString().isEmpty()) {
                            uploadMeeting_Activity1.et_remark.setError(uploadMeeting_Activity1.getResources().getString(R.string.error_field_required));
                            uploadMeeting_Activity1.et_remark.requestFocus();
                            return;
                        } else if (!AppUtils.isNetworkAvailable(uploadMeeting_Activity1)) {
                            AppUtils.showAlertSnakeMessage(uploadMeeting_Activity1.coordinatorLayout, uploadMeeting_Activity1.getResources().getString(R.string.txt_networkAlert));
                            return;
                        } else {
                            try {
                                // The progress dialog is shown before the upload. The inner catch
                                // dismisses it if building or sending the request throws.
                                AppUtils.showProgressDialog(uploadMeeting_Activity1);
                                // createUploadMeetingRequest runs inside the inner try, so a
                                // failure while building the request is handled like a failure
                                // while sending it. The reply goes to a ResponseDispatcher holding
                                // this activity and id 11.
                                WebService.executeAPI(uploadMeeting_Activity1, WebService.getWebServiceMethod().executeToUploadMeetingPhotoEvent(uploadMeeting_Activity1.createUploadMeetingRequest()), new ResponseDispatcher(uploadMeeting_Activity1, 11));
                                return;
                            } catch (Exception e) {
                                AppUtils.dismissProgressDialog();
                                // The exception is also passed to AppUtils.sendExceptionMail with
                                // the activity's TAG before the generic snackbar is shown.
                                AppUtils.sendExceptionMail(uploadMeeting_Activity1, e, uploadMeeting_Activity1.TAG);
                                AppUtils.showAlertSnakeMessage(uploadMeeting_Activity1.coordinatorLayout, uploadMeeting_Activity1.getResources().getString(R.string.txt_exception));
                                return;
                            }
                        }
                    } else {
                        // Reached when the bill id is blank, "0" or "0.0".
                        uploadMeeting_Activity1.et_distriNo.setError(uploadMeeting_Activity1.getResources().getString(R.string.txt_error_leaderno));
                        uploadMeeting_Activity1.et_distriNo.requestFocus();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Cancel button of an online-order delivery row, cancelling at the holder's adapter
            // position.
            case 9:
                OnlineOrderDelivery_Adapter.MyViewHolder myViewHolder = (OnlineOrderDelivery_Adapter.MyViewHolder) owner;
                Objects.requireNonNull(myViewHolder);
                try {
                    // The position is read at click time, so it matches the row the holder shows
                    // when it is tapped.
                    myViewHolder.adapter.showCancelDialog(myViewHolder.getAdapterPosition());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Any other id opens sales register details for the row. Only the row index travels in
            // the intent.
            default:
                SalesRegTaxReport_Adapter.MyViewHolder salesRegHolder = (SalesRegTaxReport_Adapter.MyViewHolder) owner;
                Objects.requireNonNull(salesRegHolder);
                try {
                    // Rows whose bill has no detail lines show a no-data alert instead of opening.
                    if (SalesRegTaxReport_Activity.billList.get(salesRegHolder.getPosition()).getDetail().size() > 0) {
                        Intent intent = new Intent(salesRegHolder.adapter.context, SalesRegTaxReportDetails_Activity.class);
                        intent.putExtra("position", salesRegHolder.getPosition());
                        salesRegHolder.adapter.context.startActivity(intent);
                        ((Activity) salesRegHolder.adapter.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    }
                    AppUtils.alertDialog(salesRegHolder.adapter.context, salesRegHolder.adapter.context.getResources().getString(R.string.txt_no_data_found));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
