/*
 * Handles one of two button clicks, chosen by the kind code. Kind 0 compares the text typed into a
 * field with an expected string; on a match it closes the dialog and starts the bill save on a
 * SaleBillDSTrans_Activity. Any other kind puts two lists into a bundle, opens
 * DirectSellerBillReport_Activity with a fade transition, closes the dialog and finishes the
 * calling screen. The untyped fields are cast inside onClick according to kind, so the constructor
 * arguments must fit the branch that will run.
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
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;

public final class BillConfirmClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for the entered-value check, any other value for the report
     * navigation.
     */
    public final int kind;
    public final Object activity;
    /**
     * Holds the input field for kind 0, or the list stored under "SaleList" otherwise; value2
     * likewise holds either the expected string or the sale detail list.
     */
    public final Object value1;
    public final Object value2;
    public final Object dialog;

    public BillConfirmClickListener(BaseActivity activity, Object value1, Object value2, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.value1 = value1;
        this.value2 = value2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SaleBillDSTrans_Activity activity = (SaleBillDSTrans_Activity) this.activity;
                AppCompatEditText text = (AppCompatEditText) value1;
                String striotp = (String) value2;
                AlertDialog dialog = (AlertDialog) this.dialog;
                try {
                    // An empty field shows the required-field error and leaves the dialog open.
                    // Only an exact, case-sensitive match goes on, so "1234 " against "1234" is
                    // refused.
                    if (text.getText().toString().isEmpty()) {
                        text.setError(activity.getResources().getString(R.string.error_field_required));
                        text.requestFocus();
                    } else if (text.getText().toString().equals(striotp)) {
                        AppUtils.hideKeyboardOnClick(activity, view);
                        dialog.dismiss();
                        // Stored on the activity before the save starts, so the save process can
                        // read the confirmed value.
                        activity.otpfinal = striotp;
                        activity.executeBillSaveProcess();
                    } else {
                        text.setError(activity.getResources().getString(R.string.error_correctOTP));
                        text.requestFocus();
                    }
                } catch (Exception e) {
                    // Exceptions from the check or the save call are only printed, so the user
                    // sees no message.
                    e.printStackTrace();
                }
                break;
            }
            default: {
                OnlineOrderSalesBillTrans_Activity activity = (OnlineOrderSalesBillTrans_Activity) this.activity;
                ArrayList list = (ArrayList) value1;
                ArrayList<DirectSellerBillSaveResult.SaleDetail> newlst = (ArrayList<DirectSellerBillSaveResult.SaleDetail>) value2;
                Dialog dialog = (Dialog) this.dialog;
                try {
                    Intent intent = new Intent(activity, DirectSellerBillReport_Activity.class);
                    Bundle bundle = new Bundle();
                    // The report screen must read the lists back under these same keys, "SaleList"
                    // and "SaleDetailList".
                    bundle.putParcelableArrayList("SaleList", list);
                    bundle.putParcelableArrayList("SaleDetailList", newlst);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    dialog.dismiss();
                    // Finishing after starting the report takes this screen off the back stack, so
                    // pressing back from the report does not return here.
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
