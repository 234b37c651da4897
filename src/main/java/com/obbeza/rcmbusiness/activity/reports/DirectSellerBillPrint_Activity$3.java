package com.obbeza.rcmbusiness.activity.reports;

import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;

        public class DirectSellerBillPrint_Activity$3 implements Runnable {
            public final DirectSellerBillPrint_Activity activity;
            public final Exception error;

            public DirectSellerBillPrint_Activity$3(DirectSellerBillPrint_Activity activity, Exception exc) {
                this.activity = activity;
                this.error = exc;
            }

            @Override
            public synchronized void run() {
                ShowPrinterMsg.showException(this.error, "endTransaction", this.activity);
            }
        }
