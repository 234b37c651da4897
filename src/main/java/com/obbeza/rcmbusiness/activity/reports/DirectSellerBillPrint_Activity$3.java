package com.obbeza.rcmbusiness.activity.reports;

import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;

        public class DirectSellerBillPrint_Activity$3 implements Runnable {
            public final DirectSellerBillPrint_Activity this$0;
            public final Exception val$e;

            public DirectSellerBillPrint_Activity$3(DirectSellerBillPrint_Activity activity, Exception exc) {
                this.this$0 = activity;
                this.val$e = exc;
            }

            @Override
            public synchronized void run() {
                ShowPrinterMsg.showException(this.val$e, "endTransaction", this.this$0);
            }
        }
