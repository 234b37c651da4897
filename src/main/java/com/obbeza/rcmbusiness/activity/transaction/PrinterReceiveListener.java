/*
 * Reacts to the printer's job-finished callback for a receipt sent by the activity. On the UI
 * thread it re-enables the print button and starts a background thread that ends the transaction,
 * disconnects and releases the activity's printer. It then reports the status: warnings go to a
 * snackbar, failures to an error result, and a clean success offers a reprint.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;

public class PrinterReceiveListener implements ReceiveListener {
    /**
     * Shared with the activity: its mPrinter is read and cleared here, and its views and dialogs
     * show the outcome.
     */
    private final PucOrderDepoPrintTrans_Activity activity;

    PrinterReceiveListener(PucOrderDepoPrintTrans_Activity billPrintActivity) {
        activity = billPrintActivity;
    }

    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        // The callback can arrive off the UI thread, so all view work is posted to it.
        activity.runOnUiThread(new Runnable() {
            public synchronized void run() {
                try {
                    // Restores the print button and hides the progress dialog first, so the screen
                    // is usable whatever the outcome.
                    activity.updateAppCompatButtonState(true);
                    // end the transaction and release the printer off the UI thread
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Skips cleanup when finalizeObject has already cleared the
                                // printer.
                                if (activity.mPrinter != null) {
                                    // Separate tries let disconnect still run when endTransaction
                                    // fails; each error is sent back to the UI thread to be shown.
                                    try {
                                        activity.mPrinter.endTransaction();
                                    } catch (final Exception e) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public synchronized void run() {
                                                ShowPrinterMsg.showException(e, "endTransaction", activity);
                                            }
                                        });
                                    }
                                    try {
                                        activity.mPrinter.disconnect();
                                    } catch (final Exception e) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public synchronized void run() {
                                                ShowPrinterMsg.showException(e, "disconnect", activity);
                                            }
                                        });
                                    }
                                    // Clears the buffer and listener and nulls mPrinter, so the
                                    // next print creates a new Printer; it runs even after a
                                    // failed end or disconnect.
                                    activity.finalizeObject();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Cleanup runs alongside the reporting below; neither waits for the other.
                    thread.start();
                    // An empty string means the status carried no warnings.
                    String printerWarning = ShowPrinterMsg.dispPrinterWarnings(status, activity);
                    // Any warning returns early, so the reprint dialog is skipped even on
                    // CODE_SUCCESS; a failure is still reported.
                    if (!printerWarning.equals("")) {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, printerWarning);
                        if (code != Epos2CallbackCode.CODE_SUCCESS) {
                            ShowPrinterMsg.showResult(code, ShowPrinterMsg.makeErrorMessage(status, activity), activity);
                        }
                        return;
                    }
                    if (code == Epos2CallbackCode.CODE_SUCCESS) {
                        activity.showRePrintDialog();
                        return;
                    }
                    // Reached only for a non-success code with no warnings.
                    ShowPrinterMsg.showResult(code, ShowPrinterMsg.makeErrorMessage(status, activity), activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
