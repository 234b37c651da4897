/*
 * Runnable that passes an exception raised while disconnecting the printer to
 * ShowPrinterMsg.showException, tagged with the step name "disconnect". The activity is passed
 * along as the context, and the exception is fixed at construction.
 */
package com.obbeza.rcmbusiness.activity.reports;

import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;

        public class DirectSellerBillPrintDisconnectErrorTask implements Runnable {
            public final DirectSellerBillPrint_Activity activity;
            public final Exception error;

            public DirectSellerBillPrintDisconnectErrorTask(DirectSellerBillPrint_Activity activity, Exception exc) {
                this.activity = activity;
                this.error = exc;
            }

            @Override
            public synchronized void run() {
                ShowPrinterMsg.showException(this.error, "disconnect", this.activity);
            }
        }
