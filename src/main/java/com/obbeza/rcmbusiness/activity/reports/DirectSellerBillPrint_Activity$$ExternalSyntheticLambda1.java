package com.obbeza.rcmbusiness.activity.reports;

import android.content.DialogInterface;

import com.obbeza.rcmbusiness.R;

    public final class DirectSellerBillPrint_Activity$$ExternalSyntheticLambda1 implements DialogInterface.OnClickListener {
        public final DirectSellerBillPrint_Activity f$0;

        public DirectSellerBillPrint_Activity$$ExternalSyntheticLambda1(DirectSellerBillPrint_Activity directSellerBillPrint_Activity) {
            this.f$0 = directSellerBillPrint_Activity;
        }

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialogInterface, int i) {
            try {
                this.f$0.printFrom = this.f$0.getResources().getString(R.string.txt_Bluetooth);
                dialogInterface.cancel();
                this.f$0.bluetoothDiscovery();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
