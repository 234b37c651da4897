/*
 * Carries a disconnect exception from the printer teardown thread to the UI thread. There, run
 * passes it to ShowPrinterMsg.showException with the "disconnect" label, and the activity supplies
 * the context for the message.
 */
package com.obbeza.rcmbusiness.activity.reports;

import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;

public class ServiceComplaintPrintDisconnectErrorTask implements Runnable {
    public final Exception error;
    public final ServiceComplaintPrint_Activity activity;

    public ServiceComplaintPrintDisconnectErrorTask(ServiceComplaintPrint_Activity activity, Exception exception) {
        this.activity = activity;
        this.error = exception;
    }

    /**
     * Reports a disconnect failure from the teardown thread, posted here through runOnUiThread.
     */
    public synchronized void run() {
        ShowPrinterMsg.showException(this.error, "disconnect", this.activity);
    }
}
