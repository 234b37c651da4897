/*
 * Routes one shared click handler to a close behaviour chosen by classId. Values 0 to 4 each cast
 * the stored activity and dialog to a particular screen type and dismiss the dialog, with 0 first
 * requiring an offer selection and positive totals. Any other value dismisses the dialog, leaves
 * UpdatePucDetails_Activity and opens the dashboard in a fresh task. The activity and dialog are
 * kept as Object and cast inside each case, so the classId given to the constructor must match the
 * activity and dialog types passed with it.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.HomeDashBoard_Activity;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillPrint_Activity;
import com.obbeza.rcmbusiness.activity.utilities.ServiceComplaint_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UpdatePucDetails_Activity;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionBillResult;
import com.obbeza.rcmbusiness.pojo.PucDeportListResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

/* compiled from: lambda */
public final class DialogCloseClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 4 name specific activities, and anything else
     * falls to the default branch.
     */
    public final int classId;
    public final Object activity;
    public final Object dialog;

    /**
     * Cases 0 and 2 cast the dialog to AlertDialog, so those ids need an AlertDialog here, not
     * just any Dialog.
     */
    public DialogCloseClickDispatcher(BaseActivity baseActivity, Dialog dialog, int classId) {
        this.classId = classId;
        this.activity = baseActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                Addbloc_Activity activity = (Addbloc_Activity) this.activity;
                AppCompatDialog dialog = (AlertDialog) this.dialog;
                LinearLayout layout_billInfo = Addbloc_Activity.layout_billInfo;
                Objects.requireNonNull(activity);
                try {
                    // All four values must be positive before the dialog may close. With Offer_Id
                    // 3, Option_Id 1, KeysoulTotalAmount 500 and LingerieTotalAmount 0, the toast
                    // shows and the dialog stays open. Offer_Id and Option_Id are set by
                    // FreeProductOptionSelectClickListener.
                    if (activity.Offer_Id > 0L && activity.Option_Id > 0L && activity.KeysoulTotalAmount > 0L
                            && activity.LingerieTotalAmount > 0L) {
                        dialog.dismiss();
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.txt_select_one), Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                DirectSellerBillPrint_Activity activity = (DirectSellerBillPrint_Activity) this.activity;
                Dialog dialog = (Dialog) this.dialog;
                ArrayList<DirectSellerBillSaveResult.Sale> saleList = DirectSellerBillPrint_Activity.saleList;
                Objects.requireNonNull(activity);
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    dialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                }
                return;
            }
            case 2: {
                OnlineOrderSalesBillTrans_Activity activity = (OnlineOrderSalesBillTrans_Activity) this.activity;
                AppCompatDialog dialog = (AlertDialog) this.dialog;
                ArrayList<OnlineOrderSalesTransactionBillResult.Detail> billDetailList = OnlineOrderSalesBillTrans_Activity.billDetailList;
                Objects.requireNonNull(activity);
                try {
                    // Here the dialog is dismissed before the keyboard is hidden, the reverse of
                    // cases 1, 3 and 4.
                    dialog.dismiss();
                    AppUtils.hideKeyboardOnClick(activity, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                PaymentEntryAddTrans_Activity activity = (PaymentEntryAddTrans_Activity) this.activity;
                Dialog dialog = (Dialog) this.dialog;
                ArrayList<PucDeportListResult.Depot> depotsList = PaymentEntryAddTrans_Activity.depotsList;
                Objects.requireNonNull(activity);
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    dialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, "PaymentEntryAddTrans_Activity");
                }
                return;
            }
            case 4: {
                ServiceComplaint_Activity activity = (ServiceComplaint_Activity) this.activity;
                Dialog dialog = (Dialog) this.dialog;
                Objects.requireNonNull(activity);
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                }
                return;
            }
            default: {
                // The cast sits outside the try, so an activity of another type throws
                // ClassCastException out of onClick rather than being caught.
                Activity activity = (UpdatePucDetails_Activity) this.activity;
                Dialog dialog = (Dialog) this.dialog;
                Objects.requireNonNull(activity);
                try {
                    dialog.dismiss();
                    // Return to the dashboard as a fresh task
                    Intent intent = new Intent(activity, HomeDashBoard_Activity.class);
                    // NEW_TASK together with CLEAR_TASK wipes the existing task, so the dashboard
                    // becomes its only activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                    // Called after startActivity and finish so the fade animations replace the
                    // default transition.
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
