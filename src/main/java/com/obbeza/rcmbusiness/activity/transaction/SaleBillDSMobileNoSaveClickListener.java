/*
 * Handles the save button of the mobile-number dialog. The dialog and its two fields are captured
 * at construction. On valid input it hides the keyboard, closes the dialog and sends the request
 * through WebService.executeAPI. On invalid input the dialog stays open.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.master.SaveRequestResponseListener;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.Objects;

/**
 * Validates the mobile number and first name from the dialog, then sends the save-mobile-number
 * request.
 */
public final class SaleBillDSMobileNoSaveClickListener implements View.OnClickListener {
    public final SaleBillDSTrans_Activity activity;
    public final AppCompatEditText et_mobileNo;
    public final AppCompatEditText et_firstName;
    public final AlertDialog dialog;

    public SaleBillDSMobileNoSaveClickListener(SaleBillDSTrans_Activity saleBillDSTrans_Activity, AppCompatEditText et_mobileNo, AppCompatEditText et_firstName, AlertDialog alertDialog) {
        this.activity = saleBillDSTrans_Activity;
        this.et_mobileNo = et_mobileNo;
        this.et_firstName = et_firstName;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        SaleBillDSTrans_Activity saleBillDSTrans_Activity = this.activity;
        AppCompatEditText et_mobileNo = this.et_mobileNo;
        AppCompatEditText et_firstName = this.et_firstName;
        AppCompatDialog appCompatDialog = this.dialog;
        LinearLayout linearLayout = SaleBillDSTrans_Activity.layout_billInfo;
        Objects.requireNonNull(saleBillDSTrans_Activity);
        try {
            // Checks run in order: empty mobile, empty name, then length. Only the first failing
            // field gets the error and focus.
            if (et_mobileNo.getText().toString().isEmpty()) {
                et_mobileNo.setError(saleBillDSTrans_Activity.getResources().getString(R.string.error_field_required));
                et_mobileNo.requestFocus();
            } else if (et_firstName.getText().toString().isEmpty()) {
                et_firstName.setError(saleBillDSTrans_Activity.getResources().getString(R.string.error_field_required));
                et_firstName.requestFocus();
            } else if (et_mobileNo.getText().toString().length() == 10) {
                AppUtils.hideKeyboardOnClick(saleBillDSTrans_Activity, view);
                // The dialog closes before the request is built, so if sending fails the user sees
                // only the snackbar from the catch below and has to reopen the dialog.
                appCompatDialog.dismiss();
                String mobileNo = et_mobileNo.getText().toString();
                String firstName = et_firstName.getText().toString();
                try {
                    // If building or sending the request throws, the progress dialog shown here is
                    // dismissed in the catch below.
                    AppUtils.showProgressDialog(saleBillDSTrans_Activity);
                    // The response is handled by SaveRequestResponseListener
                    // with selector 5.
                    WebService.executeAPI(saleBillDSTrans_Activity, WebService.getWebServiceMethod().executeToSaveMobNoRequest(saleBillDSTrans_Activity.createToSaveMobileNoRequest(mobileNo, firstName)), new SaveRequestResponseListener(saleBillDSTrans_Activity, 5));
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleBillDSTrans_Activity, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(saleBillDSTrans_Activity.coordinatorLayout, saleBillDSTrans_Activity.getResources().getString(R.string.txt_exception));
                }
            } else {
                // This branch is reached only when both fields are non-empty and the mobile number
                // is not exactly 10 characters long.
                et_mobileNo.setError(saleBillDSTrans_Activity.getResources().getString(R.string.error_correctMob));
                et_mobileNo.requestFocus();
            }
        } catch (Exception e) {
            // The outer catch only logs, so an unexpected failure leaves the dialog as it was.
            e.printStackTrace();
        }
    }
}
