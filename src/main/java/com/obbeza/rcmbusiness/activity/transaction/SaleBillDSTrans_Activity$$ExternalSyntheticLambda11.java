package com.obbeza.rcmbusiness.activity.transaction;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.master.MasterUserEdit_Activity$$ExternalSyntheticLambda4;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.Objects;

/**
 * Validates the mobile number and value from the dialog, then sends the save-mobile-number
 * request.
 */
public final class SaleBillDSTrans_Activity$$ExternalSyntheticLambda11 implements View.OnClickListener {
    public final SaleBillDSTrans_Activity f$0;
    public final AppCompatEditText f$1;
    public final AppCompatEditText f$2;
    public final AlertDialog f$3;

    public SaleBillDSTrans_Activity$$ExternalSyntheticLambda11(SaleBillDSTrans_Activity saleBillDSTrans_Activity, AppCompatEditText et_mobileNo, AppCompatEditText et_value, AlertDialog alertDialog) {
        this.f$0 = saleBillDSTrans_Activity;
        this.f$1 = et_mobileNo;
        this.f$2 = et_value;
        this.f$3 = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        SaleBillDSTrans_Activity saleBillDSTrans_Activity = this.f$0;
        AppCompatEditText et_mobileNo = this.f$1;
        AppCompatEditText et_value = this.f$2;
        AppCompatDialog appCompatDialog = this.f$3;
        LinearLayout linearLayout = SaleBillDSTrans_Activity.layout_billInfo;
        Objects.requireNonNull(saleBillDSTrans_Activity);
        try {
            // Checks run in order: empty mobile, empty value, then length. Only the first failing
            // field gets the error and focus.
            if (et_mobileNo.getText().toString().isEmpty()) {
                et_mobileNo.setError(saleBillDSTrans_Activity.getResources().getString(R.string.error_field_required));
                et_mobileNo.requestFocus();
            } else if (et_value.getText().toString().isEmpty()) {
                et_value.setError(saleBillDSTrans_Activity.getResources().getString(R.string.error_field_required));
                et_value.requestFocus();
            } else if (et_mobileNo.getText().toString().length() == 10) {
                AppUtils.hideKeyboardOnClick(saleBillDSTrans_Activity, view);
                // The dialog closes before the request, so a failure is reported in the activity's
                // snackbar, not in the dialog.
                appCompatDialog.dismiss();
                String mobileNo = et_mobileNo.getText().toString();
                String value = et_value.getText().toString();
                try {
                    AppUtils.showProgressDialog(saleBillDSTrans_Activity);
                    // The response is handled by MasterUserEdit_Activity$$ExternalSyntheticLambda4
                    // with selector 5.
                    WebService.executeAPI(saleBillDSTrans_Activity, WebService.getWebServiceMethod().executeToSaveMobNoRequest(saleBillDSTrans_Activity.createToSaveMobileNoRequest(mobileNo, value)), new MasterUserEdit_Activity$$ExternalSyntheticLambda4(saleBillDSTrans_Activity, 5));
                } catch (Exception e) {
                    // If the request cannot be built or sent, the progress dialog opened just
                    // above is closed here. Without this it would stay on screen.
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleBillDSTrans_Activity, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(saleBillDSTrans_Activity.coordinatorLayout, saleBillDSTrans_Activity.getResources().getString(R.string.txt_exception));
                }
            } else {
                et_mobileNo.setError(saleBillDSTrans_Activity.getResources().getString(R.string.error_correctMob));
                et_mobileNo.requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
