/*
 * Validates what the user typed into a display-wall dialog, and only when the input passes does it
 * dismiss the dialog and move the owning screen on. classId 0 checks a mobile number and first
 * name, then posts them to the server. Any other value compares a typed OTP with the expected one,
 * then reveals the bill section and loads distributor stock. On a validation error the dialog
 * stays open, the field shows an error and takes focus, and nothing is sent.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.master.ActivityResponseListener;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

public final class DisplayWallDialogSubmitClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;
    public final AppCompatEditText first;
    /**
     * Its type depends on classId: the first-name AppCompatEditText for case 0, and the expected
     * OTP String otherwise. A mismatch throws ClassCastException before the try.
     */
    public final Object second;
    public final AlertDialog dialog;

    /**
     * target must be a SaleBillDisplayWallDSTrans_Activity for classId 0 and a
     * SaleBillDsiplayWallProductDSTrans_Activity for any other value.
     */
    public DisplayWallDialogSubmitClickListener(BaseActivity target, AppCompatEditText first, Object second, AlertDialog alertDialog, int classId) {
        this.classId = classId;
        this.target = target;
        this.first = first;
        this.second = second;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity = (SaleBillDisplayWallDSTrans_Activity) this.target;
                AppCompatEditText et_mobileNo = this.first;
                AppCompatEditText et_firstName = (AppCompatEditText) this.second;
                AppCompatDialog appCompatDialog = this.dialog;
                LinearLayout linearLayout = SaleBillDisplayWallDSTrans_Activity.layout_billInfo;
                saleBillDisplayWallDSTrans_Activity.getClass();
                try {
                    // The checks run in a fixed order and stop at the first failure: empty mobile,
                    // then empty first name, then mobile length. For example, mobile "12345" with
                    // a name filled in fails the length test (5, not 10) and shows
                    // txt_error_mobile.
                    if (et_mobileNo.getText().toString().isEmpty()) {
                        et_mobileNo.setError(saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.error_field_required));
                        et_mobileNo.requestFocus();
                    } else if (et_firstName.getText().toString().isEmpty()) {
                        et_firstName.setError(saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.error_field_required));
                        et_firstName.requestFocus();
                    } else if (et_mobileNo.getText().toString().length() == 10) {
                        AppUtils.hideKeyboardOnClick(saleBillDisplayWallDSTrans_Activity, view);
                        appCompatDialog.dismiss();
                        String mobileNo = et_mobileNo.getText().toString();
                        String firstName = et_firstName.getText().toString();
                        try {
                            AppUtils.showProgressDialog(saleBillDisplayWallDSTrans_Activity);
                            // Sends the number and name in the activity's save request, and
                            // ActivityResponseListener receives the reply with code 7.
                            WebService.executeAPI(saleBillDisplayWallDSTrans_Activity, WebService.getWebServiceMethod().executeToSaveMobNoRequest(saleBillDisplayWallDSTrans_Activity.createToSaveMobileNoRequest(mobileNo, firstName)), new ActivityResponseListener(saleBillDisplayWallDSTrans_Activity, 7));
                            return;
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(saleBillDisplayWallDSTrans_Activity, e, SaleBillDisplayWallDSTrans_Activity.class.getSimpleName());
                            AppUtils.showAlertSnakeMessage(saleBillDisplayWallDSTrans_Activity.coordinatorLayout, saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.txt_exception));
                            return;
                        }
                    } else {
                        et_mobileNo.setError(saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.txt_error_mobile));
                        et_mobileNo.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                return;
            default:
                SaleBillDsiplayWallProductDSTrans_Activity saleBillDsiplayWallProductDSTrans_Activity = (SaleBillDsiplayWallProductDSTrans_Activity) this.target;
                AppCompatEditText et_otp = this.first;
                String otp = (String) this.second;
                AppCompatDialog appCompatDialog2 = this.dialog;
                LinearLayout linearLayout2 = SaleBillDsiplayWallProductDSTrans_Activity.layout_billInfo;
                saleBillDsiplayWallProductDSTrans_Activity.getClass();
                try {
                    if (et_otp.getText().toString().isEmpty()) {
                        et_otp.setError(saleBillDsiplayWallProductDSTrans_Activity.getResources().getString(R.string.error_field_required));
                        et_otp.requestFocus();
                    } else if (et_otp.getText().toString().equals(otp)) {
                        AppUtils.hideKeyboardOnClick(saleBillDsiplayWallProductDSTrans_Activity, view);
                        appCompatDialog2.dismiss();
                        // layout_billInfo is a static field of the product activity, so it is
                        // reached through the class and made visible before the stock request
                        // starts.
                        SaleBillDsiplayWallProductDSTrans_Activity.layout_billInfo.setVisibility(View.VISIBLE);
                        saleBillDsiplayWallProductDSTrans_Activity.executeToGetDistributorStockRequest();
                    } else {
                        et_otp.setError(saleBillDsiplayWallProductDSTrans_Activity.getResources().getString(R.string.error_correctOTP));
                        et_otp.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
