/*
 * Checks the OTP typed in the stock dialog. Blank or wrong input puts an error on the field and
 * leaves the dialog open. On an exact match the keyboard is hidden, the dialog is dismissed, the
 * bill and product layouts are made visible and the distributor stock request starts. The product
 * entry area therefore appears before the stock data has been fetched.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.utills.AppUtils;

public final class SaleBillDisplayWallStockOtpClickListener implements View.OnClickListener {
    public final SaleBillDisplayWallDSTrans_Activity activity;
    public final AppCompatEditText et_otp;
    public final String otp;
    public final AlertDialog dialog;

    public SaleBillDisplayWallStockOtpClickListener(SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity, AppCompatEditText et_otp, String otp, AlertDialog alertDialog) {
        this.activity = saleBillDisplayWallDSTrans_Activity;
        this.et_otp = et_otp;
        this.otp = otp;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity = this.activity;
        AppCompatEditText et_otp = this.et_otp;
        String otp = this.otp;
        AppCompatDialog appCompatDialog = this.dialog;
        LinearLayout linearLayout = SaleBillDisplayWallDSTrans_Activity.layout_billInfo;
        saleBillDisplayWallDSTrans_Activity.getClass();
        try {
            // A field holding only spaces is not empty here. It goes on to the equals check, which
            // it fails unless otp is the same spaces.
            if (et_otp.getText().toString().isEmpty()) {
                et_otp.setError(saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.error_field_required));
                et_otp.requestFocus();
            } else if (et_otp.getText().toString().equals(otp)) {
                AppUtils.hideKeyboardOnClick(saleBillDisplayWallDSTrans_Activity, view);
                appCompatDialog.dismiss();
                // layout_billInfo and layout_productInfo are static fields, reached through the
                // class and not through the instance.
                SaleBillDisplayWallDSTrans_Activity.layout_billInfo.setVisibility(View.VISIBLE);
                SaleBillDisplayWallDSTrans_Activity.layout_productInfo.setVisibility(View.VISIBLE);
                // The stock request is sent only on a correct OTP, after both layouts are shown.
                saleBillDisplayWallDSTrans_Activity.executeToGetDistributorStockRequest();
            } else {
                et_otp.setError(saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.error_correctOTP));
                et_otp.requestFocus();
            }
        } catch (Exception e) {
            // Any exception is printed, and the dialog stays in whatever state it had reached.
            e.printStackTrace();
        }
    }
}
