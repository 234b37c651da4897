/*
 * Compares a value typed into a dialog field with an expected string. On an exact match it hides
 * the keyboard, closes the dialog and moves the screen on. For kind 0 that means the
 * balance-choice dialog or the distributor stock check on SaleBillDSTrans_Activity; otherwise it
 * saves the sales return on SaleBillReturnTrans_Activity. Empty or wrong input shows an error on
 * the field and keeps the dialog open.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.utills.AppUtils;

public final class OtpVerifyClickListener implements View.OnClickListener {
    /**
     * 0 casts the activity to SaleBillDSTrans_Activity and any other value to
     * SaleBillReturnTrans_Activity, so the activity passed in must match.
     */
    public final int kind;
    public final Object activity;
    public final AppCompatEditText text;
    public final String expected;
    public final AlertDialog dialog;

    public OtpVerifyClickListener(BaseActivity activity, AppCompatEditText text, String expected, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
        this.expected = expected;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SaleBillDSTrans_Activity activity = (SaleBillDSTrans_Activity) this.activity;
                AppCompatEditText text = this.text;
                String strotp = expected;
                AppCompatDialog dialog = this.dialog;
                try {
                    // Empty input is checked first, so it gets the required-field message rather
                    // than the wrong-value one.
                    if (text.getText().toString().isEmpty()) {
                        text.setError(activity.getResources().getString(R.string.error_field_required));
                        text.requestFocus();
                    } else if (text.getText().toString().equals(strotp)) {
                        AppUtils.hideKeyboardOnClick(activity, view);
                        dialog.dismiss();
                        // A positive total balance means the user must first pick a balance row,
                        // whose listener fills the static fields ConfirmDialogClickListener
                        // checks. With a total of 0 or less, the stock check runs directly.
                        if (SaleBillDSTrans_Activity.getFocTotalBalance() > 0)
                            activity.showFOCBalanceRadioButtonDialog();
                        else
                            activity.checkToGetDistributorStockAPI();
                    } else {
                        text.setError(activity.getResources().getString(R.string.error_correctOTP));
                        text.requestFocus();
                    }
                } catch (Exception e) {
                    // Exceptions are only printed; the dialog stays in whatever state it had
                    // reached.
                    e.printStackTrace();
                }
                break;
            }
            default: {
                SaleBillReturnTrans_Activity activity = (SaleBillReturnTrans_Activity) this.activity;
                AppCompatEditText text = this.text;
                String strotp = expected;
                AppCompatDialog dialog = this.dialog;
                try {
                    if (text.getText().toString().isEmpty()) {
                        text.setError(activity.getResources().getString(R.string.error_field_required));
                        text.requestFocus();
                    } else if (text.getText().toString().equals(strotp)) {
                        AppUtils.hideKeyboardOnClick(activity, view);
                        dialog.dismiss();
                        // Reached only after an exact, case-sensitive match: "12 34" against
                        // "1234" falls through to the wrong-value error.
                        activity.executeToSaveSalesReturnTransactionRequest();
                    } else {
                        text.setError(activity.getResources().getString(R.string.error_correctOTP));
                        text.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
