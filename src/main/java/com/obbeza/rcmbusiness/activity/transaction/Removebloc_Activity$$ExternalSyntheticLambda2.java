package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.obbeza.rcmbusiness.adapter.OnlineOrderSalesTransaction_Adapter;
import com.obbeza.rcmbusiness.utills.AppUtils;

/**
 * Shared click listener that closes a dialog; $r8$classId selects the owner type expected in f$0.
 */
public final /* synthetic */ class Removebloc_Activity$$ExternalSyntheticLambda2 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ Removebloc_Activity$$ExternalSyntheticLambda2(Object obj, Dialog dialog, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0: {
                Removebloc_Activity activity = (Removebloc_Activity) this.f$0;
                Dialog dialog = (Dialog) this.f$1;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // This case hides the keyboard before dismissing and also mails any exception;
                    // the other cases dismiss first.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(activity, e, "Removebloc_Activity");
                }
                return;
            }
            case 1: {
                SaleBillDSTrans_Activity activity = (SaleBillDSTrans_Activity) this.f$0;
                // f$1 must be an AlertDialog here; the cast runs before the try, so another Dialog
                // type throws out of onClick.
                AppCompatDialog dialog = (AlertDialog) this.f$1;
                try {
                    dialog.dismiss();
                    AppUtils.hideKeyboardOnClick(activity, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                SaleBillReturnTrans_Activity activity = (SaleBillReturnTrans_Activity) this.f$0;
                AppCompatDialog dialog = (AlertDialog) this.f$1;
                try {
                    dialog.dismiss();
                    AppUtils.hideKeyboardOnClick(activity, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                OnlineOrderSalesTransaction_Adapter adapter = (OnlineOrderSalesTransaction_Adapter) this.f$0;
                AppCompatDialog dialog = (AlertDialog) this.f$1;
                try {
                    dialog.dismiss();
                    AppUtils.hideKeyboardOnClick(adapter.context, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
