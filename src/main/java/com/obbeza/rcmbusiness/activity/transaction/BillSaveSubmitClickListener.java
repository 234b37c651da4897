/*
 * Handles the confirm click of a bill-save dialog for three activities and starts each one's save
 * step. The Addbloc branch submits the block unless the customer type is APNIDUKAN. The
 * online-order branch either asks for a distributor OTP through ResponseDispatcher with id 6 or
 * saves at once. The default branch reads the nutri-credit Yes/No choice and either requests a
 * balance OTP through SaleBillDSResponseListener with id 1 or saves with "No". Replies to these
 * requests are handled by those callback classes, not here.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ResponseDispatcher;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionBillResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Objects;

/* compiled from: lambda */
public final class BillSaveSubmitClickListener implements View.OnClickListener {
    /**
     * 0 serves Addbloc_Activity, 1 OnlineOrderSalesBillTrans_Activity, and anything else
     * SaleBillDSTrans_Activity. The default case needs an androidx AlertDialog.
     */
    public final int classId;
    /**
     * Cast in onClick to the activity class that classId names; a mismatch throws
     * ClassCastException before any try.
     */
    public final Object activity;
    /**
     * The confirm dialog; branches 0 and 1 treat it as a plain Dialog.
     */
    public final Object dialog;

    /**
     * Takes the broad types BaseActivity and Dialog, so nothing matches them to classId until
     * onClick.
     */
    public BillSaveSubmitClickListener(BaseActivity baseActivity, Dialog dialog, int classId) {
        this.classId = classId;
        this.activity = baseActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns at its end, so no case runs on into the next.
        switch (this.classId) {
            case 0: {
                Addbloc_Activity activity = (Addbloc_Activity) this.activity;
                Dialog dialog = (Dialog) this.dialog;
                LinearLayout layout_billInfo = Addbloc_Activity.layout_billInfo;
                // Sits before the try, so a null activity throws out of onClick here; the other
                // two branches do the same.
                Objects.requireNonNull(activity);
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // The dialog closes before the customer type check, so it closes for every
                    // type.
                    dialog.dismiss();
                    // The match ignores case, and APNIDUKAN customers submit nothing. A null
                    // distributorDetail reaches the outer catch after the dialog is already gone.
                    if (!Addbloc_Activity.distributorDetail.getCustType().equalsIgnoreCase("APNIDUKAN")) {
                        try {
                            AppUtils.showProgressDialog(activity);
                            // The reply is handled by the Addbloc_Activity callback with id 0.
                            WebService.executeAPI(activity,
                                    WebService.getWebServiceMethod()
                                    .executeToSubmitBlock(activity.createToCheckFreeProductSelectionOfferRequest()),
                                    new ActivityCallbacks(activity, 0));
                        } catch (Exception e) {
                            // Closes the progress dialog opened just above, so a failed request
                            // does not leave it showing.
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(activity, e, "Addbloc_Activity");
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                    activity.getResources().getString(R.string.txt_exception));
                        }
                    }
                } catch (Exception e) {
                    // Unlike the inner catch, this one neither closes a progress dialog nor shows
                    // a snackbar, since the progress dialog is only opened inside the inner try.
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(activity, e, "Addbloc_Activity");
                }
                return;
            }
            case 1: {
                OnlineOrderSalesBillTrans_Activity activity = (OnlineOrderSalesBillTrans_Activity) this.activity;
                Dialog dialog = (Dialog) this.dialog;
                ArrayList<OnlineOrderSalesTransactionBillResult.Detail> billDetailList = OnlineOrderSalesBillTrans_Activity.billDetailList;
                Objects.requireNonNull(activity);
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    dialog.dismiss();
                    // The string "null" is treated like a missing value; for example, "y" or "Y"
                    // sends an OTP, while null, "null" or "N" saves directly.
                    String otpRequired = activity.OTP_Req;
                    // Send an OTP first when the distributor requires one, otherwise save directly
                    if (otpRequired != null && !otpRequired.equalsIgnoreCase("null") && activity.OTP_Req.equalsIgnoreCase("Y")) {
                        try {
                            AppUtils.showProgressDialog(activity);
                            // The OTP reply goes to ResponseDispatcher with id 6; this path sends
                            // no save request itself.
                            WebService.executeAPI(activity,
                                    WebService.getWebServiceMethod()
                                    .executeToSendDistributorOTPNew(activity.createToGetOTPRequiredRequest()),
                                    new ResponseDispatcher(activity, 6));
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(activity, e, "OnlineOrderSalesBillTrans_Activity");
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                    activity.getResources().getString(R.string.txt_exception));
                        }
                    } else {
                        // Saves with no OTP step; anything it throws reaches the catch below,
                        // which mails the exception but shows the user nothing.
                        activity.executeToSaveOnlineOrderSalesTransBillRequest();
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, "OnlineOrderSalesBillTrans_Activity");
                }
                return;
            }
            default: {
                SaleBillDSTrans_Activity activity = (SaleBillDSTrans_Activity) this.activity;
                // Cast to the androidx AlertDialog, then held as its superclass AppCompatDialog;
                // only dismiss is used.
                AppCompatDialog dialog = (AlertDialog) this.dialog;
                LinearLayout layout_billInfo = SaleBillDSTrans_Activity.layout_billInfo;
                Objects.requireNonNull(activity);
                try {
                    // Exact, case-sensitive match. Anything but "Yes" or "No" shows a toast and
                    // leaves the dialog open.
                    if (activity.checkNutriCreditBalanceRadio.equals("Yes")) {
                        dialog.dismiss();
                        // Built before the progress dialog, so if this throws, the outer catch
                        // only logs and no request is sent.
                        String balanceItemNameOrderList = activity.getBalanceItemNameOrderList();
                        try {
                            AppUtils.showProgressDialog(activity);
                            // The balance OTP reply is handled by SaleBillDSResponseListener with
                            // id 1; no bill save is sent from this path here.
                            WebService.executeAPI(activity,
                                    WebService.getWebServiceMethod()
                                    .executeToSendDirectSellerNutriBalanceNewOTPResult(activity.createToSendBalanceOTPRequest(balanceItemNameOrderList)),
                                    new SaleBillDSResponseListener(activity, 1));
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(activity, e, "SaleBillDSTrans_Activity");
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                    activity.getResources().getString(R.string.txt_exception));
                        }
                    } else if (activity.checkNutriCreditBalanceRadio.equals("No")) {
                        // Unlike the Yes path, this path also hides the keyboard.
                        dialog.dismiss();
                        AppUtils.hideKeyboardOnClick(activity, view);
                        // The "No" argument carries the user's choice into the save request, with
                        // no OTP step.
                        activity.executeToSellerTransactionBillSaveRequest("No");
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.txt_select_yesno), Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (Exception e) {
                    // Also catches a null checkNutriCreditBalanceRadio, since equals is called on
                    // it; the dialog then stays open and nothing is sent.
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
