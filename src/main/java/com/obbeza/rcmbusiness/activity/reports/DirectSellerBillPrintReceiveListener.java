/*
 * Epson printer receive callback for the bill print screen. It forwards the callback code and
 * printer status to DirectSellerBillPrintResultHandler through runOnUiThread, so the handler's
 * view work runs on the UI thread.
 */
package com.obbeza.rcmbusiness.activity.reports;

import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;

    public final class DirectSellerBillPrintReceiveListener implements ReceiveListener {
        public final DirectSellerBillPrint_Activity activity;

        public DirectSellerBillPrintReceiveListener(DirectSellerBillPrint_Activity directSellerBillPrint_Activity) {
            this.activity = directSellerBillPrint_Activity;
        }

        @Override // com.epson.epos2.printer.ReceiveListener
        public final void onPtrReceive(Printer printer, int code, PrinterStatusInfo printerStatusInfo, String str) {
            // The printer and string arguments are not used; only the code and status reach the
            // handler.
            this.activity.runOnUiThread(new DirectSellerBillPrintResultHandler(this.activity, printerStatusInfo, code));
        }
    }
