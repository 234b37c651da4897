/*
 * When a dialog's cancel view is clicked, this listener hides the keyboard and closes the dialog
 * on either of two screens. The constructor stores the activity, the dialog and classId. onClick
 * casts the activity to the screen that classId names, hides the keyboard for the clicked view and
 * dismisses the dialog. Both branches do the same work and differ only in the tag and in how a
 * caught failure is reported.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionBillResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

/* compiled from: lambda */
public final class DialogCancelClickListener implements View.OnClickListener {
    /**
     * 0 serves Addbloc_Activity and anything else OnlineOrderSalesBillTrans_Activity. The activity
     * is cast before the try, so a wrong pairing throws.
     */
    public final int classId;
    public final Object activity;
    public final Dialog dialog;

    /**
     * Nothing is checked at construction, so a classId that does not fit the activity shows up
     * only on the first click.
     */
    public DialogCancelClickListener(BaseActivity baseActivity, Dialog dialog, int classId) {
        this.classId = classId;
        this.activity = baseActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                Addbloc_Activity activity = (Addbloc_Activity) this.activity;
                Dialog dialog = this.dialog;
                LinearLayout layout_billInfo = Addbloc_Activity.layout_billInfo;
                // A null activity throws NullPointerException here, before the try, so it is
                // neither printed nor mailed.
                Objects.requireNonNull(activity);
                try {
                    // The keyboard is hidden before the dialog closes, and failures are both
                    // logged and mailed.
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // A null dialog throws NullPointerException inside the try, so it is caught
                    // and reported like any other failure.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(activity, e, "Addbloc_Activity");
                }
                return;
            }
            default: {
                OnlineOrderSalesBillTrans_Activity activity = (OnlineOrderSalesBillTrans_Activity) this.activity;
                Dialog dialog = this.dialog;
                ArrayList<OnlineOrderSalesTransactionBillResult.Detail> billDetailList = OnlineOrderSalesBillTrans_Activity.billDetailList;
                Objects.requireNonNull(activity);
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    dialog.dismiss();
                } catch (Exception e) {
                    // Here failures are mailed but not logged.
                    AppUtils.sendExceptionMail(activity, e, "OnlineOrderSalesBillTrans_Activity");
                }
                return;
            }
        }
    }
}
