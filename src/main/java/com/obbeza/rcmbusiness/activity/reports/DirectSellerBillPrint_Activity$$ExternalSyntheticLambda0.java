package com.obbeza.rcmbusiness.activity.reports;

import android.content.DialogInterface;

import com.epson.epos2.discovery.Discovery;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;

    /**
     * Click handler for the USB option. It sets printFrom to the USB string and empties
     * mPrinterList before discovery starts, so printers from an earlier search are not offered
     * again.
     */
    public final class DirectSellerBillPrint_Activity$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
        public final DirectSellerBillPrint_Activity f$0;

        public DirectSellerBillPrint_Activity$$ExternalSyntheticLambda0(DirectSellerBillPrint_Activity directSellerBillPrint_Activity) {
            this.f$0 = directSellerBillPrint_Activity;
        }

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialogInterface, int i) {
            try {
                dialogInterface.cancel();
                this.f$0.printFrom = this.f$0.getResources().getString(R.string.txt_USB);
                this.f$0.mPrinterList.clear();
                this.f$0.showPrinterList();
                try {
                    // A discovery failure gets its own catch so the user is shown the "start"
                    // error. The outer catch only prints the trace.
                    Discovery.start(this.f$0, this.f$0.mFilterOption, this.f$0.mDiscoveryListener);
                } catch (Exception e) {
                    ShowPrinterMsg.showException(e, "start", this.f$0);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
