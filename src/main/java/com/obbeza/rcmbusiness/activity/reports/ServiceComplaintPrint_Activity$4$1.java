package com.obbeza.rcmbusiness.activity.reports;

import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;

public class ServiceComplaintPrint_Activity$4$1 implements Runnable {
    public final ServiceComplaintPrint_Activity$4 this$1;
    public final int val$code;
    public final PrinterStatusInfo val$status;

    public ServiceComplaintPrint_Activity$4$1(ServiceComplaintPrint_Activity$4 this$1, PrinterStatusInfo printerStatusInfo, int i) {
        this.this$1 = this$1;
        this.val$status = printerStatusInfo;
        this.val$code = i;
    }

    public synchronized void run() {
        try {
            // Re-enables the print button and dismisses the progress dialog first, whatever the
            // result.
            this.this$1.this$0.updateAppCompatButtonState(true);

            /* End the transaction and disconnect on a worker thread */
            new Thread(new ServiceComplaintPrint_Activity$4$1$1(this)).start();

            //Display printer warnings depending on the status flag.
            String warningsMsg = ShowPrinterMsg.dispPrinterWarnings(this.val$status, this.this$1.this$0);
            // A non-empty warning takes precedence over the reprint prompt. A successful print
            // then shows only the warning; a failure shows its result as well.
            if (!warningsMsg.equals("")) {
                AppUtils.showAlertSnakeMessage(this.this$1.this$0.coordinatorLayout, warningsMsg);
                if (this.val$code != Epos2CallbackCode.CODE_SUCCESS) {
                    ShowPrinterMsg.showResult(this.val$code, ShowPrinterMsg.makeErrorMessage(this.val$status, this.this$1.this$0), this.this$1.this$0);
                }
            } else if (this.val$code == Epos2CallbackCode.CODE_SUCCESS) {
                this.this$1.this$0.showRePrintDialog();
            } else {
                ShowPrinterMsg.showResult(this.val$code, ShowPrinterMsg.makeErrorMessage(this.val$status, this.this$1.this$0), this.this$1.this$0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
