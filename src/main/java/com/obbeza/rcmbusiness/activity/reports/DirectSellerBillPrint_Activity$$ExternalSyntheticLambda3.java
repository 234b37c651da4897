package com.obbeza.rcmbusiness.activity.reports;

import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;

    public final class DirectSellerBillPrint_Activity$$ExternalSyntheticLambda3 implements ReceiveListener {
        public final DirectSellerBillPrint_Activity f$0;

        public DirectSellerBillPrint_Activity$$ExternalSyntheticLambda3(DirectSellerBillPrint_Activity directSellerBillPrint_Activity) {
            this.f$0 = directSellerBillPrint_Activity;
        }

        @Override // com.epson.epos2.printer.ReceiveListener
        public final void onPtrReceive(Printer printer, int i, PrinterStatusInfo printerStatusInfo, String str) {
            this.f$0.runOnUiThread(new DirectSellerBillPrint_Activity$2(this.f$0, printerStatusInfo, i));
        }
    }
