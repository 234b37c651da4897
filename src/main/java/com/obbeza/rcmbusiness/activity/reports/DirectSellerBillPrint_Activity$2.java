package com.obbeza.rcmbusiness.activity.reports;

import com.epson.epos2.printer.PrinterStatusInfo;
import com.obbeza.rcmbusiness.activity.HomeDashBoard_Activity$$ExternalSyntheticLambda5;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;

        public class DirectSellerBillPrint_Activity$2 implements Runnable {
            public final DirectSellerBillPrint_Activity this$0;
            public final PrinterStatusInfo val$status;
            public final int val$code;

            public DirectSellerBillPrint_Activity$2(DirectSellerBillPrint_Activity activity, PrinterStatusInfo printerStatusInfo, int i) {
                this.this$0 = activity;
                this.val$status = printerStatusInfo;
                this.val$code = i;
            }

            @Override
            public synchronized void run() {
                try {
                    this.this$0.updateAppCompatButtonState(true);
                    new Thread(new HomeDashBoard_Activity$$ExternalSyntheticLambda5(this, 1)).start();
                    String dispPrinterWarnings = ShowPrinterMsg.dispPrinterWarnings(this.val$status, this.this$0);

                    // An empty warning string means the printer reported nothing to warn about.
                    if (dispPrinterWarnings.equals("")) {
                        if (this.val$code == 0) {
                            this.this$0.showRePrintDialog();
                        } else {
                            ShowPrinterMsg.showResult(this.val$code, ShowPrinterMsg.makeErrorMessage(this.val$status, this.this$0), this.this$0);
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(this.this$0.coordinatorLayout, dispPrinterWarnings);
                        if (this.val$code != 0) {
                            ShowPrinterMsg.showResult(this.val$code, ShowPrinterMsg.makeErrorMessage(this.val$status, this.this$0), this.this$0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
