/*
 * Forwards each Epson print-completion callback to the owning activity's UI thread as a
 * ServiceComplaintPrintResultHandler carrying the result code and printer status.
 */
package com.obbeza.rcmbusiness.activity.reports;

import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;

public class ServiceComplaintPrintReceiveListener implements ReceiveListener {
    public final ServiceComplaintPrint_Activity activity;

    public ServiceComplaintPrintReceiveListener(ServiceComplaintPrint_Activity activity) {
        this.activity = activity;
    }

    public void onPtrReceive(Printer printerObj, int code, PrinterStatusInfo status, String printJobId) {
        // The print job ID is dropped, because the handler uses only the code and status.
        this.activity.runOnUiThread(new ServiceComplaintPrintResultHandler(this, status, code));
    }
}
