/*
 * Handles the printer's completion callback for a goods-return print run. On the UI thread it
 * re-enables the print button, then starts a background thread that ends the transaction,
 * disconnects and releases the activity's printer. It then shows the status warnings, an error
 * result or the reprint prompt. Both threads use the activity's shared mPrinter field. Once
 * finalizeObject sets it to null, the activity's next print or reprint goes through the dispatcher
 * path that creates a new printer.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;

public class PucReturnPrintReceiveListener implements ReceiveListener {
    /**
     * The activity whose printer, button and layout this listener drives; the worker thread clears
     * its mPrinter.
     */
    public final PucReturnDepoPrintTrans_Activity activity;

    public PucReturnPrintReceiveListener(final PucReturnDepoPrintTrans_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPtrReceive(final Printer printer, final int code, final PrinterStatusInfo printerStatusInfo, final String printJobId) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                try {
                    // Passing true dismisses the progress dialog and enables the button whatever
                    // the result code.
                    activity.updateAppCompatButtonState(true);
                    final Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Close the print job away from the UI thread
                            if (activity.mPrinter != null) {
                                // If endTransaction fails, the error is reported but disconnect
                                // still runs; each message is posted back to the UI thread because
                                // this block runs on the worker thread.
                                try {
                                    activity.mPrinter.endTransaction();
                                }
                                catch (final Exception ex) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public synchronized void run() {
                                            ShowPrinterMsg.showException(ex, "endTransaction", activity);
                                        }
                                    });
                                }
                                try {
                                    activity.mPrinter.disconnect();
                                }
                                catch (final Exception ex) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public synchronized void run() {
                                            ShowPrinterMsg.showException(ex, "disconnect", activity);
                                        }
                                    });
                                }
                                // Clears the command buffer, detaches the receive listener and
                                // sets mPrinter to null, so a later print starts from a fresh
                                // printer.
                                activity.finalizeObject();
                            }
                        }
                    });
                    thread.start();
                    // Warnings are read from the status passed to the callback, not from the
                    // printer, which the worker may already be disconnecting.
                    final String dispPrinterWarnings = ShowPrinterMsg.dispPrinterWarnings(printerStatusInfo, activity);
                    // A non-empty warning suppresses the reprint prompt, even on CODE_SUCCESS; a
                    // failure is still reported.
                    if (!dispPrinterWarnings.equals("")) {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, dispPrinterWarnings);
                        if (code != Epos2CallbackCode.CODE_SUCCESS) {
                            ShowPrinterMsg.showResult(code, ShowPrinterMsg.makeErrorMessage(printerStatusInfo, activity), activity);
                        }
                    }
                    else if (code == Epos2CallbackCode.CODE_SUCCESS) {
                        activity.showRePrintDialog();
                    }
                    else {
                        ShowPrinterMsg.showResult(code, ShowPrinterMsg.makeErrorMessage(printerStatusInfo, activity), activity);
                    }
                }
                catch (final Exception ex) {
                    // Failures while showing results are only logged.
                    ex.printStackTrace();
                }
            }
        });
    }
}
