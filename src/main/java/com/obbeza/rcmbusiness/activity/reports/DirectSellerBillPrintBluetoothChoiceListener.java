/*
 * Dialog click handler for the Bluetooth choice when printing a direct seller bill. It stores the
 * Bluetooth label in the activity's printFrom, closes the dialog and starts the activity's
 * Bluetooth discovery.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.content.DialogInterface;

import com.obbeza.rcmbusiness.R;

    public final class DirectSellerBillPrintBluetoothChoiceListener implements DialogInterface.OnClickListener {
        public final DirectSellerBillPrint_Activity activity;

        public DirectSellerBillPrintBluetoothChoiceListener(DirectSellerBillPrint_Activity directSellerBillPrint_Activity) {
            this.activity = directSellerBillPrint_Activity;
        }

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialogInterface, int i) {
            try {
                // The clicked index is ignored, and printFrom is set before discovery starts.
                this.activity.printFrom = this.activity.getResources().getString(R.string.txt_Bluetooth);
                dialogInterface.cancel();
                this.activity.bluetoothDiscovery();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
