/*
 * Runs the positive-button action of dialogs opened by several screens. The screen and the dialog
 * are held as plain Objects, and classId picks the branch at click time. Each branch casts owner
 * to its screen type and argument to Dialog or AlertDialog, then works directly on that screen's
 * public fields and methods. Most branches only hide the keyboard and dismiss. Branch 3 sends an
 * order update once a transport is picked, and the default branch starts the sales return save or
 * its OTP step. Failures inside each try block are printed, mailed or both, but the casts sit
 * before the try, so a wrong owner or dialog type reaches the caller.
 */
package com.obbeza.rcmbusiness.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.master.EditScreenResponseListener;
import com.obbeza.rcmbusiness.activity.transaction.Addbloc_Activity;
import com.obbeza.rcmbusiness.activity.transaction.GRNReceiveTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoEditTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.RemoveblocActivityListener;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTrans_Activity;
import com.obbeza.rcmbusiness.pojo.SalesReturnBillDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

/* Shared dialog button listener; classId selects which screen's handler runs. */
public final class DialogSubmitClickListener implements View.OnClickListener {
    /**
     * argument holds the dialog passed to the constructor. Branches 3 and 5 cast it to
     * AlertDialog, so those ids need an AlertDialog there.
     */
    public final int classId;
    /**
     * Cast anew on every click to the screen type of the branch. A wrong pairing with classId
     * throws ClassCastException before any try block, so it is not caught here.
     */
    public final Object owner;
    public final Object argument;

    @Override
    public final void onClick(View view) {
        // Ids 0 to 5 each have their own branch. Every other id, negatives included, falls to the
        // default return-sale branch, so an unknown id is cast to SaleBillReturnTrans_Activity.
        switch (this.classId) {
            case 0: {
                HomeDashBoard_Activity activity = (HomeDashBoard_Activity) this.owner;
                Dialog dialog = (Dialog) this.argument;
                try {
                    // The keyboard is hidden while the dialog's view is still attached, and only
                    // then is the dialog dismissed.
                    AppUtils.hideKeyboardOnClick(activity, view);
                    dialog.dismiss();
                    // Branch 0 matches the exit confirmation: it dismisses the dialog, then
                    // finishes the home activity.
                    activity.finish();
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(activity, e, "HomeDashBoard_Activity");
                }
                return;
            }
            case 1: {
                Addbloc_Activity activity = (Addbloc_Activity) this.owner;
                Dialog dialog = (Dialog) this.argument;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // Only hides the keyboard and dismisses. A failure is mailed with a literal
                    // tag and not printed.
                    dialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, "Addbloc_Activity");
                }
                return;
            }
            case 2: {
                GRNReceiveTrans_Activity activity = (GRNReceiveTrans_Activity) this.owner;
                Dialog dialog = (Dialog) this.argument;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    dialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, "GRNReceiveTrans_Activity");
                }
                return;
            }
            case 3: {
                PucOrderDepoEditTrans_Activity activity = (PucOrderDepoEditTrans_Activity) this.owner;
                // A plain Dialog passed for id 3 fails this cast, which sits outside the try.
                AppCompatDialog dialog = (AlertDialog) this.argument;
                // Unlike most branches, this one does not hide the keyboard.
                try {
                    // With no transport selected, a toast is shown and the dialog stays open. A
                    // null name throws and is only printed.
                    if (activity.selectedTransportName.isEmpty() && activity.selectedTransportName.equals("")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.txt_select_one), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // Dismissed only once a transport is chosen, right before the update
                        // request.
                        dialog.dismiss();
                        try {
                            // Progress is shown before createUpdatePucOrderRequest runs, so a
                            // throw while building the request also lands in the inner catch that
                            // closes it.
                            AppUtils.showProgressDialog(activity);
                            // The callback with id 5 handles the response and is expected to close
                            // the progress dialog. On a throw the catch closes it instead.
                            WebService.executeAPI(activity,
                                    WebService.getWebServiceMethod()
                                            .executeToUpdatePucOrderResult(activity.createUpdatePucOrderRequest()),
                                    new RemoveblocActivityListener(activity, 5));
                        } catch (Exception e) {
                            // The inner catch keeps request failures out of the outer catch, which
                            // would only print them. The user gets a snackbar, and a mail is sent.
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(activity, e, "PucOrderDepoEditTrans_Activity");
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                    activity.getResources().getString(R.string.txt_exception));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                PucReturnDepoAddTrans_Activity activity = (PucReturnDepoAddTrans_Activity) this.owner;
                Dialog dialog = (Dialog) this.argument;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    dialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, "PucReturnDepoAddTrans_Activity");
                }
                return;
            }
            case 5: {
                SaleBillDSTrans_Activity activity = (SaleBillDSTrans_Activity) this.owner;
                AppCompatDialog dialog = (AlertDialog) this.argument;
                try {
                    // Dismiss runs before the keyboard is hidden, the reverse of the other
                    // branches. A throw from either is only printed, not mailed.
                    dialog.dismiss();
                    AppUtils.hideKeyboardOnClick(activity, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                SaleBillReturnTrans_Activity activity = (SaleBillReturnTrans_Activity) this.owner;
                Dialog dialog = (Dialog) this.argument;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    dialog.dismiss();
                    // Read from a static field of SaleBillReturnTrans_Activity. If it is null, the
                    // click only dismisses the dialog and saves nothing.
                    SalesReturnBillDetailResult.SalesMaster salesMaster = SaleBillReturnTrans_Activity.salesMaster;
                    if (salesMaster != null) {
                        // party codes above 10000 need an OTP before the return is saved
                        if (salesMaster.getPCode() > 10000L) {
                            try {
                                // On success the progress dialog is not closed here; only the
                                // catch below closes it.
                                AppUtils.showProgressDialog(activity);
                                WebService.executeAPI(activity,
                                        WebService.getWebServiceMethod()
                                                .executeToSendSalesReturnOTPResult(activity.createSendSalesReturnOTPRequest()),
                                        new EditScreenResponseListener(activity, 5));
                            } catch (Exception e) {
                                AppUtils.dismissProgressDialog();
                                AppUtils.sendExceptionMail(activity, e, activity.TAG);
                                AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                        activity.getResources().getString(R.string.txt_exception));
                            }
                        } else {
                            // Party codes of 10000 or below skip the OTP and save at once.
                            activity.executeToSaveSalesReturnTransactionRequest();
                        }
                    }
                } catch (Exception e) {
                    // Failures outside the OTP request, such as from the direct save, are printed
                    // and mailed with the owner's TAG field.
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                }
                return;
            }
        }
    }

    /**
     * The branch decides the types: ids 3 and 5 need an AlertDialog, the others any Dialog, and
     * baseActivity must be the screen class that its branch casts to.
     */
    public DialogSubmitClickListener(BaseActivity baseActivity, Dialog dialog, int classId) {
        this.classId = classId;
        this.owner = baseActivity;
        this.argument = dialog;
    }
}
