/*
 * Sends a confirm-button click to one of three screens, chosen by kind. Kind 0 checks a balance
 * choice held in static fields of SaleBillDSTrans_Activity, which FocBalanceSelectClickListener
 * fills when a row is picked. If the check passes, it asks the activity to check distributor
 * stock. Kind 1 closes the dialog and sends a GRN receive request, whose response goes to a
 * ListDownloadResponseListener with code 4. Any other kind only hides the keyboard and closes the
 * dialog.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.fragments.ListDownloadResponseListener;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;


public final class ConfirmDialogClickListener implements View.OnClickListener {
    /**
     * 0 takes the SaleBillDSTrans_Activity path, 1 the GRNReceiveTransDetail_Activity path and any
     * other value the SaleBillDisplayWallDSTrans_Activity path; the activity and dialog are cast
     * to match.
     */
    public final int kind;
    public final Object activity;
    public final Object dialog;

    public ConfirmDialogClickListener(BaseActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SaleBillDSTrans_Activity activity = (SaleBillDSTrans_Activity) this.activity;
                AlertDialog dialog = (AlertDialog) this.dialog;
                try {
                    // The static order list is cleared on each click in this branch, even when the
                    // check below then fails, so items picked earlier are dropped.
                    if (SaleBillDSTrans_Activity.orderItemList != null)
                        SaleBillDSTrans_Activity.orderItemList.clear();
                    // A null or blank choice means nothing was picked and shows the select-one
                    // toast. Any value other than "No" needs a selected balance above zero; a row
                    // with balance 0 gets the insufficient-balance toast and the dialog stays
                    // open.
                    if (SaleBillDSTrans_Activity.checkFOCBalanceRadio != null && !SaleBillDSTrans_Activity.checkFOCBalanceRadio.trim().isEmpty()) {
                        if (!SaleBillDSTrans_Activity.checkFOCBalanceRadio.equals("No") && SaleBillDSTrans_Activity.getFocSelectedBalance() <= 0) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.error_focBalanceInsufficient), Toast.LENGTH_SHORT).show();
                        } else {
                            // "No" is reset to empty text before moving on, so later code reading
                            // this static field sees "" rather than "No".
                            if (SaleBillDSTrans_Activity.checkFOCBalanceRadio.equals("No")) {
                                SaleBillDSTrans_Activity.checkFOCBalanceRadio = "";
                            }
                            dialog.dismiss();
                            AppUtils.hideKeyboardOnClick(activity, view);
                            activity.checkToGetDistributorStockAPI();
                        }
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.txt_select_one), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                GRNReceiveTransDetail_Activity activity = (GRNReceiveTransDetail_Activity) this.activity;
                Dialog dialog = (Dialog) this.dialog;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    dialog.dismiss();
                    try {
                        AppUtils.showProgressDialog(activity);
                        // The request body is built by the activity. The progress dialog shown
                        // just before is dismissed here only when building or starting the call
                        // throws.
                        WebService.executeAPI(activity, WebService.getWebServiceMethod().executeToGetGRNReceiveTrans(activity.createToGetGRNReceiveTransRequest()),
                                new ListDownloadResponseListener(activity, 4));
                    } catch (Exception e) {
                        // On failure the progress dialog is closed, the exception is mailed with
                        // the screen name, and a snackbar appears on the activity's
                        // coordinatorLayout.
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(activity, e, "GRNReceiveTransDetail_Activity");
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, "GRNReceiveTransDetail_Activity");
                }
                break;
            }
            default: {
                SaleBillDisplayWallDSTrans_Activity activity = (SaleBillDisplayWallDSTrans_Activity) this.activity;
                Dialog dialog = (Dialog) this.dialog;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(activity, e, "SaleBillDisplayWallDSTrans_Activity");
                }
            }
        }
    }
}
