/*
 * Checks the text typed into a confirmation dialog and, if it passes, closes the dialog and starts
 * the follow-up request on the owning screen. One class serves two flows, chosen by which
 * constructor ran: an e-mail address entered after login, or an OTP entered before a sale bill is
 * saved. Both flows share the same Object fields, so first and second hold different types per
 * flow and onClick casts them back. On a failed check the field shows an error and takes focus
 * while the dialog stays open; exceptions are printed and swallowed.
 */
package com.obbeza.rcmbusiness.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.pojo.PucDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public final class DialogConfirmClickListener implements View.OnClickListener {
    // 0: e-mail update after login, 1: OTP check before saving a sale bill
    public final int action;
    /**
     * Login_Activity for action 0, SaleBillDSTrans_Activity for action 1.
     */
    public final Object activity;
    public final AppCompatEditText text;
    /**
     * PucDetailResult for action 0; the expected OTP string for action 1.
     */
    public final Object first;
    public final AlertDialog dialog;
    /**
     * PucDetailResult.Data for action 0; for action 1, the credit balance choice that is passed on
     * to the bill save.
     */
    public final Object second;

    /**
     * Fixes action to 0 so that the casts in onClick match the stored types; those casts run
     * before the try, so a mismatched pair would throw out of onClick.
     */
    public DialogConfirmClickListener(Login_Activity activity, AppCompatEditText text, AlertDialog dialog, PucDetailResult result, PucDetailResult.Data data) {
        this.action = 0;
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
        this.first = result;
        this.second = data;
    }

    /**
     * Fixes action to 1 and keeps the expected OTP in first.
     */
    public DialogConfirmClickListener(SaleBillDSTrans_Activity activity, AppCompatEditText text, String otp, AlertDialog dialog, String checkCreditBalance) {
        this.action = 1;
        this.activity = activity;
        this.text = text;
        this.first = otp;
        this.dialog = dialog;
        this.second = checkCreditBalance;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Login_Activity activity = (Login_Activity)this.activity;
                AppCompatEditText appCompatEditText = this.text;
                AppCompatDialog dialog = this.dialog;
                PucDetailResult result = (PucDetailResult)this.first;
                PucDetailResult.Data data = (PucDetailResult.Data)this.second;
                try {
                    if (appCompatEditText.getText().toString().isEmpty()) {
                        appCompatEditText.setError(activity.getResources().getString(R.string.error_field_required));
                        appCompatEditText.requestFocus();
                        return;
                    }
                    if (!appCompatEditText.getText().toString().trim().isEmpty() && !appCompatEditText.getText().toString().matches("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {
                        appCompatEditText.setError(activity.getResources().getString(R.string.error_et_userEmail));
                        appCompatEditText.requestFocus();
                        return;
                    }
                    // Reached only after both checks pass; the untrimmed text is sent along with
                    // the captured result and data.
                    dialog.dismiss();
                    activity.executeToUpdateEmailRequest(appCompatEditText.getText().toString(), result, data);
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Any action other than 0 falls through to the OTP flow below.
            default: 
        }
        SaleBillDSTrans_Activity activity = (SaleBillDSTrans_Activity)this.activity;
        AppCompatEditText appCompatEditText = this.text;
        String otp = (String)this.first;
        AppCompatDialog dialog = this.dialog;
        String checkCreditBalance = (String)this.second;
        try {
            if (appCompatEditText.getText().toString().isEmpty()) {
                appCompatEditText.setError(activity.getResources().getString(R.string.error_field_required));
                appCompatEditText.requestFocus();
                return;
            }
            // Exact string comparison with the OTP given at construction; no trimming or case
            // folding is applied.
            if (!appCompatEditText.getText().toString().equals(otp)) {
                appCompatEditText.setError(activity.getResources().getString(R.string.error_correctOTP));
                appCompatEditText.requestFocus();
                return;
            }
            // Hides the keyboard before closing the dialog, then forwards the credit balance
            // choice from construction to the bill save.
            AppUtils.hideKeyboardOnClick(activity, view);
            dialog.dismiss();
            activity.executeToSellerTransactionBillSaveRequest(checkCreditBalance);
            return;
        }
        catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
