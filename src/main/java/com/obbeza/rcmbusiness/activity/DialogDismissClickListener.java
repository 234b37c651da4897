/*
 * Handles a dialog button for several screens and one adapter, choosing the behaviour from the
 * action code given at construction. Codes 0 to 5 each expect a particular owner class and dialog
 * type; any other code treats the owner as an OnlineOrderSalesTransaction_Adapter. Depending on
 * the code, a click closes the dialog and then does one of several things: nothing more, reload
 * data, move to the PUC details screen, or submit a payment entry or service complaint through
 * WebService with a progress dialog shown until the reply. Owner and dialog are stored as Object
 * and cast in each case, so callers must pair each code with the matching owner type.
 */
package com.obbeza.rcmbusiness.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.master.SaveRequestResponseListener;
import com.obbeza.rcmbusiness.activity.transaction.GRNReceiveTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PaymentEntryAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.ServiceComplaint_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UpdatePucDetails_Activity;
import com.obbeza.rcmbusiness.adapter.OnlineOrderSalesTransaction_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

public final class DialogDismissClickListener implements View.OnClickListener {
    // Selects which screen's dialog button this listener handles
    public final int action;
    /**
     * Screen or adapter that the code belongs to; it is cast before any try, so a wrong type
     * throws ClassCastException out of the click.
     */
    public final Object activity;
    /**
     * Cases 3 and 4 cast this to the androidx AlertDialog; the other cases use android.app.Dialog.
     */
    public final Object dialog;

    public DialogDismissClickListener(Object owner, Dialog dialog, int action) {
        this.action = action;
        this.activity = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Login screen: closes the dialog and replaces the whole task with
                // UpdatePucDetails_Activity.
                Activity activity = (Login_Activity)this.activity;
                Dialog dialog = (Dialog)this.dialog;
                try {
                    dialog.dismiss();
                    Intent intent = new Intent(activity, UpdatePucDetails_Activity.class);
                    // NEW_TASK combined with CLEAR_TASK clears the existing task stack before the
                    // new screen starts, so the login screen is not left behind it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.finish();
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                GRNReceiveTrans_Activity activity = (GRNReceiveTrans_Activity)this.activity;
                Dialog dialog = (Dialog)this.dialog;
                try {
                    dialog.dismiss();
                    // Closes the dialog, then calls getData on the GRN screen.
                    activity.getData();
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                PaymentEntryAddTrans_Activity activity = (PaymentEntryAddTrans_Activity)this.activity;
                Dialog dialog = (Dialog)this.dialog;
                try {
                    // Hides the keyboard and closes the dialog before the progress dialog is
                    // shown.
                    AppUtils.hideKeyboardOnClick(activity, view);
                    dialog.dismiss();
                    try {
                        AppUtils.showProgressDialog(activity);
                        // Builds the payment request from the screen and sends it; the callback
                        // closes the progress dialog, parses the reply as CommonResponseResult,
                        // converts its HTML message to plain text and shows it through
                        // alertDialogWithFinish.
                        WebService.executeAPI(activity, WebService.getWebServiceMethod().executeToAddPaymentEntryResult(activity.createToAddPaymentEntryRequest()), response -> {
                            AppUtils.dismissProgressDialog();
                            AppUtils.alertDialogWithFinish(activity, Html.fromHtml(new Gson().fromJson(response, CommonResponseResult.class).getMessage()).toString());
                        });
                    }
                    catch (Exception e) {
                        // Reached if building or sending the request throws; the progress dialog
                        // is closed here because the callback will not run, the error is mailed
                        // and a snackbar shows the generic exception text.
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(activity, e, "PaymentEntryAddTrans_Activity");
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                    }
                    return;
                }
                catch (Exception e) {
                    // The outer catch covers the keyboard and dismiss steps and only mails the
                    // error.
                    AppUtils.sendExceptionMail(activity, e, "PaymentEntryAddTrans_Activity");
                    return;
                }
            }
            case 3: {
                SaleBillDSTrans_Activity activity = (SaleBillDSTrans_Activity)this.activity;
                AppCompatDialog dialog = (AlertDialog)this.dialog;
                try {
                    // Only closes the dialog and hides the keyboard.
                    dialog.dismiss();
                    AppUtils.hideKeyboardOnClick(activity, view);
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 4: {
                SaleBillDisplayWallDSTrans_Activity activity = (SaleBillDisplayWallDSTrans_Activity)this.activity;
                AppCompatDialog dialog = (AlertDialog)this.dialog;
                try {
                    // A value of "Yes" closes the dialog and requests an OTP; "No" closes it and
                    // saves the bill directly with "No"; any other string keeps the dialog open
                    // and shows a toast asking for a choice.
                    if (activity.checkCreditBalanceRadio.equals("Yes")) {
                        dialog.dismiss();
                        activity.executeToSendOTPRequest();
                        return;
                    }
                    if (activity.checkCreditBalanceRadio.equals("No")) {
                        dialog.dismiss();
                        AppUtils.hideKeyboardOnClick(activity, view);
                        activity.executeToSellerTransactionBillSaveRequest("No");
                        return;
                    }
                    Toast.makeText(activity, activity.getResources().getString(R.string.txt_select_yesno), Toast.LENGTH_SHORT).show();
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 5: {
                ServiceComplaint_Activity activity = (ServiceComplaint_Activity)this.activity;
                Dialog dialog = (Dialog)this.dialog;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    dialog.dismiss();
                    try {
                        AppUtils.showProgressDialog(activity);
                        // The reply goes to a SaveRequestResponseListener built with this screen
                        // and the code 6.
                        WebService.executeAPI(activity, WebService.getWebServiceMethod().executeToSaveServiceComplaintRequest(activity.createToSaveServiceComplaintRequest()), new SaveRequestResponseListener(activity, 6));
                    }
                    catch (Exception e) {
                        // Same handling as the payment case: the progress dialog is closed, the
                        // error is mailed under the screen's TAG, and a snackbar shows the generic
                        // exception text.
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(activity, e, activity.TAG);
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                        return;
                    }
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    return;
                }
            }
            // Codes outside 0 to 5 reach the adapter branch below.
            default: 
        }
        OnlineOrderSalesTransaction_Adapter adapter = (OnlineOrderSalesTransaction_Adapter)this.activity;
        Dialog dialog = (Dialog)this.dialog;
        try {
            // The adapter has no window of its own, so its context is used to hide the keyboard;
            // then the dialog is closed.
            AppUtils.hideKeyboardOnClick(adapter.context, view);
            dialog.dismiss();
            return;
        }
        catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
