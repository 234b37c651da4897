/*
 * Handles the USB choice in a printer-source dialog by closing the dialog, marking the activity's
 * print source as USB, emptying and redisplaying its printer list, and then starting Epson printer
 * discovery with the activity's own filter option and discovery listener.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.content.DialogInterface;

import com.epson.epos2.discovery.Discovery;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;

    public final class DirectSellerBillPrintUsbChoiceListener implements DialogInterface.OnClickListener {
        public final DirectSellerBillPrint_Activity activity;

        public DirectSellerBillPrintUsbChoiceListener(DirectSellerBillPrint_Activity directSellerBillPrint_Activity) {
            this.activity = directSellerBillPrint_Activity;
        }

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialogInterface, int i) {
            try {
                dialogInterface.cancel();
                this.activity.printFrom = this.activity.getResources().getString(R.string.txt_USB);
                this.activity.mPrinterList.clear();
                this.activity.showPrinterList();
                // Discovery errors are reported through ShowPrinterMsg under the label "start"; a
                // failure in the earlier steps is only printed to the stack trace.
                try {
                    Discovery.start(this.activity, this.activity.mFilterOption, this.activity.mDiscoveryListener);
                } catch (Exception e) {
                    ShowPrinterMsg.showException(e, "start", this.activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
