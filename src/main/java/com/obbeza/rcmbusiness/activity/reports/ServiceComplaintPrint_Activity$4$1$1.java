package com.obbeza.rcmbusiness.activity.reports;

public class ServiceComplaintPrint_Activity$4$1$1 implements Runnable {
    public final ServiceComplaintPrint_Activity$4$1 this$2;

    public ServiceComplaintPrint_Activity$4$1$1(ServiceComplaintPrint_Activity$4$1 this$2) {
        this.this$2 = this$2;
    }

    public void run() {
        try {
            if (this.this$2.this$1.this$0.mPrinter != null) {
                try {
                    this.this$2.this$1.this$0.mPrinter.endTransaction();
                } catch (final Exception e) {
                    this.this$2.this$1.this$0.runOnUiThread(new ServiceComplaintPrint_Activity$5(this.this$2.this$1.this$0, e));
                }
                // Disconnect is still attempted when endTransaction failed, and each error is
                // shown on the UI thread.
                try {
                    this.this$2.this$1.this$0.mPrinter.disconnect();
                } catch (final Exception e2) {
                    this.this$2.this$1.this$0.runOnUiThread(new ServiceComplaintPrint_Activity$6(this.this$2.this$1.this$0, e2));
                }
                // This nulls mPrinter, so later USB receipt builds return false until a new
                // Printer is assigned.
                this.this$2.this$1.this$0.finalizeObject();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
