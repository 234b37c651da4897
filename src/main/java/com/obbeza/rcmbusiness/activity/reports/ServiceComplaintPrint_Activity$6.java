package com.obbeza.rcmbusiness.activity.reports;

import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;

public class ServiceComplaintPrint_Activity$6 implements Runnable {
    public final Exception val$e;
    public final ServiceComplaintPrint_Activity this$0;

    public ServiceComplaintPrint_Activity$6(ServiceComplaintPrint_Activity this$0, Exception exception) {
        this.this$0 = this$0;
        this.val$e = exception;
    }

    /**
     * Reports a disconnect failure from the teardown thread, posted here through runOnUiThread.
     */
    public synchronized void run() {
        ShowPrinterMsg.showException(this.val$e, "disconnect", this.this$0);
    }
}
