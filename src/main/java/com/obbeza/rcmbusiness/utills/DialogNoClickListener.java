/*
 * Runs the decline action of confirm dialogs that several screens share, and pairs with
 * DialogYesClickListener, which uses the same keys for the same screens. The constructor records
 * the dialog, the target and an integer key, and onClick switches on the key and casts the target
 * to match. Key 0 dismisses the dialog and closes the activity. Key 1 and every other key hide the
 * keyboard and only dismiss, so the screen stays open. On failure they also report by mail under
 * the screen's name.
 */
package com.obbeza.rcmbusiness.utills;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.transaction.GRNDeliveryTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTransDeep_Activity;

public final class DialogNoClickListener implements View.OnClickListener {
    // selects which screen's dialog action runs on click
    public final int classId;
    /**
     * For key 0 this may be any Context but is cast to Activity. For other keys it must be the
     * activity type its case casts to.
     */
    public final Object target;
    public final Dialog dialog;

    // dismisses the dialog and closes the screen
    public DialogNoClickListener(Dialog dialog, Context mContext) {
        this.classId = 0;
        this.dialog = dialog;
        this.target = mContext;
    }

    // screen-specific action chosen by classId
    public DialogNoClickListener(BaseActivity baseActivity, Dialog dialog, int classId) {
        this.classId = classId;
        this.target = baseActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (classId) {
            case 0 -> {
                Context mContext = (Context) this.target;
                try {
                    // Nothing is saved or sent on this path: declining closes the dialog and then
                    // finishes the activity, which returns the user to whatever screen is below
                    // it.
                    dialog.dismiss();
                    ((Activity) mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    ((Activity) mContext).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 1 -> {
                GRNDeliveryTrans_Activity baseActivity = (GRNDeliveryTrans_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(baseActivity, v);
                    // Only the dialog goes away here; the screen's entered data is left untouched
                    // because no method of the activity is called.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(baseActivity, e, "GRNDeliveryTrans_Activity");
                }
            }
            default -> {
                SaleBillReturnTransDeep_Activity baseActivity = (SaleBillReturnTransDeep_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(baseActivity, v);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(baseActivity, e, "SaleBillReturnTransDeep_Activity");
                }
            }
        }
    }
}
