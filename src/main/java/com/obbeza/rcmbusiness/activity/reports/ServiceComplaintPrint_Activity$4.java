package com.obbeza.rcmbusiness.activity.reports;

import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;

/**
 * Receives the print result and moves handling to the UI thread, because that handling updates the
 * button, dialogs and snackbars.
 */
public class ServiceComplaintPrint_Activity$4 implements ReceiveListener {
    public final ServiceComplaintPrint_Activity this$0;

    public ServiceComplaintPrint_Activity$4(ServiceComplaintPrint_Activity this$0) {
        this.this$0 = this$0;
    }

    public void onPtrReceive(Printer printerObj, int code, PrinterStatusInfo status, String printJobId) {
        this.this$0.runOnUiThread(new ServiceComplaintPrint_Activity$4$1(this, status, code));
    }
}
