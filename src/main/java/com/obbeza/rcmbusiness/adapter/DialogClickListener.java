/*
 * Closes a dialog when one of its buttons is clicked, with classId choosing how owner and dialog
 * are cast. 0 is for DeliveredOrder_Adapter, 1 for OnlineOrderSalesTransDetail_Activity, 2 for
 * Removebloc_Activity, and any other value for UploadDocument_Activity. Branches 0, 1 and the
 * default hide the keyboard and dismiss. Branch 2 closes its AlertDialog only when offer, option
 * and both totals are all above zero, and otherwise shows a toast.
 */
package com.obbeza.rcmbusiness.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.Removebloc_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UploadDocument_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

public final class DialogClickListener implements View.OnClickListener {
    private final int classId;
    private final Object owner;
    private final Object dialogBox;

    public DialogClickListener(Object owner, Dialog dialogBox, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.dialogBox = dialogBox;
    }

    @Override
    public void onClick(View v) {
        switch (classId) {
            case 0:
                DeliveredOrder_Adapter adapter = (DeliveredOrder_Adapter) owner;

                final Dialog dialog = (Dialog) dialogBox;

                try {
                    AppUtils.hideKeyboardOnClick(adapter.context, v);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                OnlineOrderSalesTransDetail_Activity detailActivity = (OnlineOrderSalesTransDetail_Activity) owner;

                Dialog dialog1 = (Dialog) dialogBox;
                try {
                    AppUtils.hideKeyboardOnClick(detailActivity, v);
                    dialog1.dismiss();
                } catch (Exception ex) {
                    AppUtils.sendExceptionMail(detailActivity, ex, "OnlineOrderSalesTransDetail_Activity");
                }
                break;
            case 2:
                Removebloc_Activity activity = (Removebloc_Activity) owner;

                // The constructor takes a Dialog, and AlertDialog is one of its subclasses. Branch
                // 2 therefore needs an AlertDialog from the caller, and anything else throws
                // ClassCastException before the try.
                AlertDialog alertDialog = (AlertDialog) dialogBox;
                try {
                    // All four values must be positive. For example, an offer and an option chosen
                    // with a zero lingerie total still shows the select-one toast and keeps the
                    // dialog open.
                    if (activity.Offer_Id > 0 && activity.Option_Id > 0 && activity.KeysoulTotalAmount > 0 && activity.LingerieTotalAmount > 0) {
                        alertDialog.dismiss();
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.txt_select_one), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                UploadDocument_Activity uploadDocument_activity = (UploadDocument_Activity) owner;

                Dialog dialog3 = (Dialog) dialogBox;

                try {
                    AppUtils.hideKeyboardOnClick(uploadDocument_activity, v);
                    dialog3.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(uploadDocument_activity, e, uploadDocument_activity.TAG);
                }
                break;
        }
    }

}
