package com.obbeza.rcmbusiness.activity.reports;

import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;

public class ServiceComplaintPrintResultHandler implements Runnable {
    public final ServiceComplaintPrintReceiveListener receiveListener;
    public final int code;
    public final PrinterStatusInfo status;

    public ServiceComplaintPrintResultHandler(ServiceComplaintPrintReceiveListener receiveListener, PrinterStatusInfo printerStatusInfo, int code) {
        this.receiveListener = receiveListener;
        this.status = printerStatusInfo;
        this.code = code;
    }

    public synchronized void run() {
        try {
            // Re-enables the print button and dismisses the progress dialog first, whatever the
            // result.
            this.receiveListener.activity.updateAppCompatButtonState(true);

            /* End the transaction and disconnect on a worker thread */
            new Thread(new ServiceComplaintPrintReleaseTask(this)).start();

            //Display printer warnings depending on the status flag.
            String warningsMsg = ShowPrinterMsg.dispPrinterWarnings(this.status, this.receiveListener.activity);
            // A non-empty warning takes precedence over the reprint prompt. A successful print
            // then shows only the warning; a failure shows its result as well.
            if (!warningsMsg.equals("")) {
                AppUtils.showAlertSnakeMessage(this.receiveListener.activity.coordinatorLayout, warningsMsg);
                if (this.code != Epos2CallbackCode.CODE_SUCCESS) {
                    ShowPrinterMsg.showResult(this.code, ShowPrinterMsg.makeErrorMessage(this.status, this.receiveListener.activity), this.receiveListener.activity);
                }
            } else if (this.code == Epos2CallbackCode.CODE_SUCCESS) {
                this.receiveListener.activity.showRePrintDialog();
            } else {
                ShowPrinterMsg.showResult(this.code, ShowPrinterMsg.makeErrorMessage(this.status, this.receiveListener.activity), this.receiveListener.activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
