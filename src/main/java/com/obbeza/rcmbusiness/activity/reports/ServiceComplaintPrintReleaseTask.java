/*
 * Releases the Epson printer after a print job, on the worker thread that
 * ServiceComplaintPrintResultHandler starts: it ends the transaction, disconnects, then clears the
 * activity's printer object, reaching the activity through the handler's listener.
 */
package com.obbeza.rcmbusiness.activity.reports;

public class ServiceComplaintPrintReleaseTask implements Runnable {
    public final ServiceComplaintPrintResultHandler resultHandler;

    public ServiceComplaintPrintReleaseTask(ServiceComplaintPrintResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void run() {
        try {
            if (this.resultHandler.receiveListener.activity.mPrinter != null) {
                try {
                    this.resultHandler.receiveListener.activity.mPrinter.endTransaction();
                } catch (final Exception e) {
                    this.resultHandler.receiveListener.activity.runOnUiThread(new ServiceComplaintPrintEndTransactionErrorTask(this.resultHandler.receiveListener.activity, e));
                }
                // Disconnect is tried even when endTransaction failed, so one error does not leave
                // the connection open, and each error is reported on the UI thread.
                try {
                    this.resultHandler.receiveListener.activity.mPrinter.disconnect();
                } catch (final Exception e) {
                    this.resultHandler.receiveListener.activity.runOnUiThread(new ServiceComplaintPrintDisconnectErrorTask(this.resultHandler.receiveListener.activity, e));
                }
                // Called only after both release steps, and it nulls mPrinter, so a later USB
                // receipt build returns false until mPrinter is set again.
                this.resultHandler.receiveListener.activity.finalizeObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
