/*
 * Handles the continue button of a dialog that one of several screens shows, and picks the
 * behaviour from classId. Each branch casts the stored activity to the screen type that its
 * classId names and dismisses the dialog. Cases 0, 1, 3 and 4 only hide the keyboard and close the
 * dialog. Case 2 then sends an online-order cancel OTP request, and case 5 saves a
 * registered-buyer sale bill, both through WebService.executeAPI behind a progress dialog. The
 * default branch asks for the permissions that AppUtils.getRequiredPermission returns. Most
 * failures are reported through AppUtils.sendExceptionMail.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.master.ActivityResponseListener;
import com.obbeza.rcmbusiness.activity.reports.ServiceComplaintPrint_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UploadDocument_Activity;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionDetailResult;
import com.obbeza.rcmbusiness.pojo.ServiceComplaintSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;

public final class DialogContinueClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick, and must agree with the runtime type of activity.
     */
    public final int classId;
    /**
     * Held as Object and cast inside each branch. The constructor accepts any BaseActivity, so a
     * screen that does not match classId is only detected when the cast runs.
     */
    public final Object activity;
    public final Dialog dialog;

    /**
     * Values 0 to 5 of classId name specific screens; any other value is handled as
     * UploadDocument_Activity.
     */
    public DialogContinueClickListener(BaseActivity activity, Dialog dialog, int classId) {
        this.classId = classId;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        UploadDocument_Activity uploadDocument_Activity;
        Dialog dialog;
        // The casts and getClass() calls sit before each try block, so a mismatched activity
        // (ClassCastException) or a null one escapes onClick instead of being mailed.
        switch (this.classId) {
            case 0:
                Removebloc_Activity removebloc_Activity = (Removebloc_Activity) this.activity;
                dialog = this.dialog;
                LinearLayout linearLayout = Removebloc_Activity.layout_billInfo;
                removebloc_Activity.getClass();
                try {
                    // The keyboard is hidden before dismissal. If hiding throws, the dialog stays
                    // open and only the exception mail is sent.
                    AppUtils.hideKeyboardOnClick(removebloc_Activity, view);
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(removebloc_Activity, e, "Removebloc_Activity");
                    return;
                }
            case 1:
                ServiceComplaintPrint_Activity serviceComplaintPrint_Activity = (ServiceComplaintPrint_Activity) this.activity;
                dialog = this.dialog;
                ArrayList<ServiceComplaintSaveResult.ServiceWorkOrder> serviceWorkOrderList = ServiceComplaintPrint_Activity.serviceWorkOrderList;
                serviceComplaintPrint_Activity.getClass();
                try {
                    AppUtils.hideKeyboardOnClick(serviceComplaintPrint_Activity, view);
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(serviceComplaintPrint_Activity, e, "ServiceComplaintPrint_Activity");
                    return;
                }
            case 2:
                OnlineOrderDetailActivity onlineOrderDetailActivity = (OnlineOrderDetailActivity) this.activity;
                dialog = this.dialog;
                ArrayList<OnlineOrderSalesTransactionDetailResult.StockDetail> arrayList = OnlineOrderDetailActivity.onlineOrderSalesTransDetailStockList;
                onlineOrderDetailActivity.getClass();
                try {
                    AppUtils.hideKeyboardOnClick(onlineOrderDetailActivity, view);
                    dialog.dismiss();
                    // The value the activity holds at click time goes to both the request builder
                    // and the response listener, so the OTP request and its reply handling refer
                    // to the same entry.
                    int position = onlineOrderDetailActivity.position;
                    // The inner try covers only the network step. Its failure closes the progress
                    // dialog, mails the error and shows the txt_exception alert. The outer catch
                    // covers keyboard or dismiss failures and only mails.
                    try {
                        AppUtils.showProgressDialog(onlineOrderDetailActivity);
                        // executeAPI takes the activity, the prepared call and the listener that
                        // receives the reply. Here the call carries the request built by
                        // createToSendOTPRequest for this position.
                        WebService.executeAPI(onlineOrderDetailActivity, WebService.getWebServiceMethod().executeToOnlineOrderCancelOTPSendResult(onlineOrderDetailActivity.createToSendOTPRequest(position)), new OnlineOrderOtpResponseListener(onlineOrderDetailActivity, position));
                        return;
                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(onlineOrderDetailActivity, e, "OnlineOrderDetailActivity");
                        AppUtils.alertDialog(onlineOrderDetailActivity, onlineOrderDetailActivity.getResources().getString(R.string.txt_exception));
                        return;
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(onlineOrderDetailActivity, e, "OnlineOrderDetailActivity");
                    return;
                }
            case 3:
                SaleBillDSTrans_Activity saleBillDSTrans_Activity = (SaleBillDSTrans_Activity) this.activity;
                dialog = this.dialog;
                LinearLayout linearLayout2 = SaleBillDSTrans_Activity.layout_billInfo;
                saleBillDSTrans_Activity.getClass();
                try {
                    AppUtils.hideKeyboardOnClick(saleBillDSTrans_Activity, view);
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(saleBillDSTrans_Activity, e, "SaleBillDSTrans_Activity");
                    return;
                }
            case 4:
                SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity = (SaleBillDisplayWallDSTrans_Activity) this.activity;
                dialog = this.dialog;
                LinearLayout linearLayout3 = SaleBillDisplayWallDSTrans_Activity.layout_billInfo;
                saleBillDisplayWallDSTrans_Activity.getClass();
                try {
                    AppUtils.hideKeyboardOnClick(saleBillDisplayWallDSTrans_Activity, view);
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(saleBillDisplayWallDSTrans_Activity, e, "SaleBillDisplayWallDSTrans_Activity");
                    return;
                }
            case 5:
                SaleBillRegBuyerTrans_Activity saleBillRegBuyerTrans_Activity = (SaleBillRegBuyerTrans_Activity) this.activity;
                dialog = this.dialog;
                LinearLayout linearLayout4 = SaleBillRegBuyerTrans_Activity.layout_billInfo;
                saleBillRegBuyerTrans_Activity.getClass();
                try {
                    AppUtils.hideKeyboardOnClick(saleBillRegBuyerTrans_Activity, view);
                    dialog.dismiss();
                    // Runs only after the dialog has been dismissed without error, so the save
                    // starts once the user has confirmed.
                    try {
                        AppUtils.showProgressDialog(saleBillRegBuyerTrans_Activity);
                        // The bill save reply is routed to an ActivityResponseListener bound to
                        // this activity with the value 8.
                        WebService.executeAPI(saleBillRegBuyerTrans_Activity, WebService.getWebServiceMethod().executeToSellerTransactionBillSaveResult(saleBillRegBuyerTrans_Activity.createToSaveRegisteredBuyerTransactionRequest()), new ActivityResponseListener(saleBillRegBuyerTrans_Activity, 8));
                        return;
                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(saleBillRegBuyerTrans_Activity, e, "SaleBillRegBuyerTrans_Activity");
                        // Unlike case 2, the error text appears as a message in the screen's
                        // coordinatorLayout rather than in an alert dialog.
                        AppUtils.showAlertSnakeMessage(saleBillRegBuyerTrans_Activity.coordinatorLayout, saleBillRegBuyerTrans_Activity.getResources().getString(R.string.txt_exception));
                        return;
                    }
                } catch (Exception e) {
                    // The stack trace is printed as well as mailed, so the failure also shows in
                    // the device log.
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(saleBillRegBuyerTrans_Activity, e, "SaleBillRegBuyerTrans_Activity");
                    return;
                }
            // Reached for every classId other than 0 to 5, negative values included. No keyboard
            // hiding happens here.
            default:
                uploadDocument_Activity = (UploadDocument_Activity) this.activity;
                dialog = this.dialog;
                uploadDocument_Activity.getClass();
                try {
                    dialog.dismiss();
                    // The grant result comes back to the activity's onRequestPermissionsResult
                    // tagged with request code 17.
                    ActivityCompat.requestPermissions(uploadDocument_Activity, AppUtils.getRequiredPermission(), 17);
                    return;
                } catch (Exception e) {
                    // Failures here are only printed, not mailed, so they leave no report beyond
                    // the log.
                    e.printStackTrace();
                    return;
                }
        }
    }
}
