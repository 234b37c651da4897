/*
 * Turns a click on a bill dialog's button into the next step of one of two sale screens. In the
 * report branch the two lists go as parcelable extras under "SaleList" and "SaleDetailList" to
 * DirectSellerBillReport_Activity. In the mobile-number branch the entered number and first name
 * go into a save request whose reply is handled by ActivityCallbacks with id 10. Every field is
 * final and set once in the constructor, so one instance always takes the same branch.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillReport_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;


/**
 * Click listener shared by two screens, with classId choosing the behaviour. 0 runs the
 * bill-saved handling of SaleBillCustomBillTrans_Activity; any other value runs the mobile-number
 * dialog of SaleBillDsiplayWallProductDSTrans_Activity. target, first, second and dialog are cast
 * according to that choice, outside any try, so values of the wrong type throw ClassCastException
 * from onClick.
 */
public final class BillDialogActionClickListener implements View.OnClickListener {
    /**
     * Only 0 is matched explicitly, so every other value, negative ones included, takes the
     * default branch.
     */
    public final int classId;
    /**
     * Held as Object because its type depends on classId: the sale activity for 0, the
     * display-wall activity otherwise.
     */
    public final Object target;
    /**
     * The sale list for 0, the mobile-number field otherwise.
     */
    public final Object first;
    /**
     * The sale detail list for 0, the first-name field otherwise.
     */
    public final Object second;
    /**
     * A plain Dialog is enough for 0, but the default branch casts it to an androidx AlertDialog.
     */
    public final Object dialog;

    /**
     * first and second are untyped here, so nothing checks them against classId until onClick
     * casts them.
     */
    public BillDialogActionClickListener(BaseActivity target, Object first, Object second, Dialog dialog, int classId) {
        this.classId = classId;
        this.target = target;
        this.first = first;
        this.second = second;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                // Same steps as the OK button in showBillGenerateSuccess: open the report with
                // both lists, close the dialog, finish, then clear the static lists.
                SaleBillCustomBillTrans_Activity saleBillCustomBillTrans_Activity = (SaleBillCustomBillTrans_Activity) this.target;
                // The raw ArrayList type lets these reach putParcelableArrayList without a type
                // check; their elements need to be Parcelable for the intent to be written.
                ArrayList saleList = (ArrayList) this.first;
                ArrayList saleDetailList = (ArrayList) this.second;
                Dialog billDialog = (Dialog) this.dialog;

                try {
                    Intent intent = new Intent(saleBillCustomBillTrans_Activity, DirectSellerBillReport_Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("SaleList", saleList);
                    bundle.putParcelableArrayList("SaleDetailList", saleDetailList);
                    intent.putExtras(bundle);
                    saleBillCustomBillTrans_Activity.startActivity(intent);
                    saleBillCustomBillTrans_Activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    billDialog.dismiss();
                    saleBillCustomBillTrans_Activity.finish();
                    // finish() only asks the activity to close, so clearAll can still run on the
                    // same object afterwards.
                    saleBillCustomBillTrans_Activity.clearAll();
                } catch (Exception e) {
                    // A throw at any step skips the rest; for example, a failed startActivity
                    // leaves the dialog open and clearAll unrun.
                    e.printStackTrace();
                }
                break;
            default:
                final SaleBillDsiplayWallProductDSTrans_Activity saleBillDsiplayWallProductDSTrans_Activity = (SaleBillDsiplayWallProductDSTrans_Activity) this.target;
                final AppCompatEditText et_mobileNo = (AppCompatEditText) this.first;
                final AppCompatEditText et_firstName = (AppCompatEditText) this.second;
                AlertDialog alertDialog = (AlertDialog) this.dialog;

                try {
                    // Both fields are required. The mobile number must also be exactly 10
                    // characters before the dialog closes and the request is sent; otherwise the
                    // error is shown on the mobile field.
                    if (et_mobileNo.getText().toString().isEmpty()) {
                        et_mobileNo.setError(saleBillDsiplayWallProductDSTrans_Activity.getResources().getString(R.string.error_field_required));
                        et_mobileNo.requestFocus();
                        // Returning here means the first-name field is checked only once the
                        // mobile field has text, so at most one error shows per click.
                        return;
                    }else if (et_firstName.getText().toString().isEmpty()) {
                            et_firstName.setError(saleBillDsiplayWallProductDSTrans_Activity.getResources().getString(R.string.error_field_required));
                            et_firstName.requestFocus();
                    } else{
                        if (et_mobileNo.getText().toString().length() == 10){
                            AppUtils.hideKeyboardOnClick(saleBillDsiplayWallProductDSTrans_Activity, view);
                            alertDialog.dismiss();

                            // Text is read after the dismiss; the dismissed dialog's fields still
                            // hold what was typed.
                            final String mobileNo = et_mobileNo.getText().toString();
                            final String firstName = et_firstName.getText().toString();
                            try {
                                AppUtils.showProgressDialog(saleBillDsiplayWallProductDSTrans_Activity);
                                // The activity builds the request body from the two strings, and
                                // the reply is handled by ActivityCallbacks with id 10, not in
                                // this listener.
                                WebService.executeAPI(saleBillDsiplayWallProductDSTrans_Activity, WebService.getWebServiceMethod().executeToSaveMobNoRequest(saleBillDsiplayWallProductDSTrans_Activity.createToSaveMobileNoRequest(mobileNo, firstName)), new ActivityCallbacks(saleBillDsiplayWallProductDSTrans_Activity, 10));
                            } catch (Exception e) {
                                // Closes the progress dialog opened just above; the input dialog
                                // is already gone, so only the snackbar remains on screen.
                                AppUtils.dismissProgressDialog();
                                AppUtils.sendExceptionMail(saleBillDsiplayWallProductDSTrans_Activity, e, "SaleBillDsiplayWallProductDSTrans_Activity");
                                AppUtils.showAlertSnakeMessage(saleBillDsiplayWallProductDSTrans_Activity.coordinatorLayout, saleBillDsiplayWallProductDSTrans_Activity.getResources().getString(R.string.txt_exception));
                            }
                        }
                        else{
                            // For example, a 9- or 11-character entry lands here, and the dialog
                            // stays open for correction.
                            et_mobileNo.setError(saleBillDsiplayWallProductDSTrans_Activity.getResources().getString(R.string.error_correctMob));
                            et_mobileNo.requestFocus();
                        }
                    }
                } catch (Exception e) {
                    // Only logs, so a failure here leaves the dialog in whatever state it had
                    // reached.
                    e.printStackTrace();
                }
                break;
        }
    }
}
