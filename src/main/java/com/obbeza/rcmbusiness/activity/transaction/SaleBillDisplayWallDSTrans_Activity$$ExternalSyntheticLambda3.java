package com.obbeza.rcmbusiness.activity.transaction;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.utills.AppUtils;

public final class SaleBillDisplayWallDSTrans_Activity$$ExternalSyntheticLambda3 implements View.OnClickListener {
    public final SaleBillDisplayWallDSTrans_Activity f$0;
    public final AppCompatEditText f$1;
    public final String f$2;
    public final AlertDialog f$3;

    public SaleBillDisplayWallDSTrans_Activity$$ExternalSyntheticLambda3(SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity, AppCompatEditText appCompatEditText, String str, AlertDialog alertDialog) {
        this.f$0 = saleBillDisplayWallDSTrans_Activity;
        this.f$1 = appCompatEditText;
        this.f$2 = str;
        this.f$3 = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity = this.f$0;
        AppCompatEditText appCompatEditText = this.f$1;
        String str = this.f$2;
        AppCompatDialog appCompatDialog = this.f$3;
        LinearLayout linearLayout = SaleBillDisplayWallDSTrans_Activity.layout_billInfo;
        saleBillDisplayWallDSTrans_Activity.getClass();
        try {
            if (appCompatEditText.getText().toString().isEmpty()) {
                appCompatEditText.setError(saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.error_field_required));
                appCompatEditText.requestFocus();
            } else if (appCompatEditText.getText().toString().equals(str)) {
                AppUtils.hideKeyboardOnClick(saleBillDisplayWallDSTrans_Activity, view);
                appCompatDialog.dismiss();
                SaleBillDisplayWallDSTrans_Activity.layout_billInfo.setVisibility(0);
                SaleBillDisplayWallDSTrans_Activity.layout_productInfo.setVisibility(0);
                saleBillDisplayWallDSTrans_Activity.executeToGetDistributorStockRequest();
            } else {
                appCompatEditText.setError(saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.error_correctOTP));
                appCompatEditText.requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
