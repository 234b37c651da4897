/*
 * Runs on the UI thread after a print job reports back and decides what the user sees, based on
 * the callback code and the printer status. It re-enables the print button, starts
 * DeferredActionRunnable with id 1 on a new thread, then builds warning text from the status
 * through ShowPrinterMsg.
 */
package com.obbeza.rcmbusiness.activity.reports;

import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.obbeza.rcmbusiness.activity.DeferredActionRunnable;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;

        public class DirectSellerBillPrintResultHandler implements Runnable {
            public final DirectSellerBillPrint_Activity activity;
            public final PrinterStatusInfo status;
            public final int code;

            public DirectSellerBillPrintResultHandler(DirectSellerBillPrint_Activity activity, PrinterStatusInfo printerStatusInfo, int code) {
                this.activity = activity;
                this.status = printerStatusInfo;
                this.code = code;
            }

            @Override
            public synchronized void run() {
                try {
                    // The button is re-enabled before any message is shown, so it is usable
                    // whatever the outcome.
                    this.activity.updateAppCompatButtonState(true);
                    new Thread(new DeferredActionRunnable(this, 1)).start();
                    String dispPrinterWarnings = ShowPrinterMsg.dispPrinterWarnings(this.status, this.activity);

                    // An empty warning string means the printer reported nothing to warn about.
                    if (dispPrinterWarnings.equals("")) {
                        // With no warnings, a successful print offers a reprint, and a failed one
                        // shows the error text built from the status.
                        if (this.code == Epos2CallbackCode.CODE_SUCCESS) {
                            this.activity.showRePrintDialog();
                        } else {
                            ShowPrinterMsg.showResult(this.code, ShowPrinterMsg.makeErrorMessage(this.status, this.activity), this.activity);
                        }
                    } else {
                        // Warnings go to a snackbar. On success nothing else appears, so a
                        // successful print that carries a warning shows no reprint dialog.
                        AppUtils.showAlertSnakeMessage(this.activity.coordinatorLayout, dispPrinterWarnings);
                        if (this.code != Epos2CallbackCode.CODE_SUCCESS) {
                            ShowPrinterMsg.showResult(this.code, ShowPrinterMsg.makeErrorMessage(this.status, this.activity), this.activity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
