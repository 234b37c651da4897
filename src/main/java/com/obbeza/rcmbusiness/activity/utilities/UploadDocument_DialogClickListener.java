/*
 * Handles the confirm button of dialogs on several screens, where classId picks both the activity
 * type to cast to and the action to run. For the upload screen (0), it dismisses the dialog and
 * sends the save request built by that activity, and UploadDocument_ResponseListener handles the
 * reply. The other cases close the complaint print screen, send a cancel OTP request, or only
 * dismiss the dialog.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.app.Dialog;
import android.view.View;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.reports.ServiceComplaintPrint_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderDetailActivity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillRegBuyerTrans_Activity;
import com.obbeza.rcmbusiness.adapter.OtpRequestResponseListener;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

public final class UploadDocument_DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is upload save, 1 is complaint print, 2 is order detail, 3
     * is sales detail, and any other value is sale bill.
     */
    public final int classId;
    /**
     * Kept as Object and cast in each branch. Each cast runs outside the branch's try, so an
     * activity of the wrong type for its classId makes onClick throw ClassCastException.
     */
    public final Object activity;
    public final Dialog dialog;

    public UploadDocument_DialogClickListener(BaseActivity baseActivity, Dialog dialog, int classId) {
        this.classId = classId;
        this.activity = baseActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                UploadDocument_Activity uploadActivity = (UploadDocument_Activity) this.activity;

                try {
                    // The dialog is dismissed before the request starts, so only the progress
                    // dialog is visible while it runs.
                    AppUtils.hideKeyboardOnClick(uploadActivity, view);
                    dialog.dismiss();

                    try {
                        AppUtils.showProgressDialog(uploadActivity);
                        // The request map comes from createToSaveDocumentRequest. The reply goes
                        // to UploadDocument_ResponseListener with classId 0, which reloads
                        // documentsList from the response.
                        WebService.executeAPI(uploadActivity, WebService.getWebServiceMethod().executeToSaveDocumentList(uploadActivity.createToSaveDocumentRequest()), new UploadDocument_ResponseListener(uploadActivity, 0));
                    } catch (Exception e) {
                        // A failure while building or sending dismisses the progress dialog that
                        // was just shown and reports it on the upload screen's snackbar.
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(uploadActivity, e, uploadActivity.TAG);
                        AppUtils.showAlertSnakeMessage(uploadActivity.coordinatorLayout, uploadActivity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(uploadActivity, e, uploadActivity.TAG);
                }

                return;
            case 1:
                ServiceComplaintPrint_Activity complaintActivity = (ServiceComplaintPrint_Activity) this.activity;

                try {
                    AppUtils.hideKeyboardOnClick(complaintActivity, view);
                    dialog.dismiss();
                    // Confirming on the complaint print screen closes that screen with a fade.
                    complaintActivity.finish();
                    complaintActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(complaintActivity, e, "ServiceComplaintPrint_Activity");
                }

                return;
            case 2:
                // For the order detail screen, confirming only closes the dialog.
                OnlineOrderDetailActivity orderDetailActivity = (OnlineOrderDetailActivity) this.activity;

                try {
                    AppUtils.hideKeyboardOnClick(orderDetailActivity, view);
                    dialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(orderDetailActivity, e, "OnlineOrderDetailActivity");
                }

                return;
            case 3:
                OnlineOrderSalesTransDetail_Activity salesDetailActivity = (OnlineOrderSalesTransDetail_Activity) this.activity;

                try {
                    AppUtils.hideKeyboardOnClick(salesDetailActivity, view);
                    dialog.dismiss();
                    // The position is read once and used both to build the OTP request and to give
                    // the response listener the same index.
                    int position = salesDetailActivity.position;

                    try {
                        AppUtils.showProgressDialog(salesDetailActivity);
                        // The OTP reply goes to OtpRequestResponseListener with mode 1.
                        WebService.executeAPI(salesDetailActivity, WebService.getWebServiceMethod().executeToOnlineOrderCancelOTPSendResult(salesDetailActivity.createToSendOTPRequest(position)), new OtpRequestResponseListener(salesDetailActivity, position, 1));
                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(salesDetailActivity, e, "OnlineOrderSalesTransDetail_Activity");
                        AppUtils.alertDialog(salesDetailActivity, salesDetailActivity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(salesDetailActivity, e, "OnlineOrderSalesTransDetail_Activity");
                }

                return;
            default:
                // Any classId other than 0 to 3, negatives included, lands here and only closes
                // the dialog.
                SaleBillRegBuyerTrans_Activity saleBillActivity = (SaleBillRegBuyerTrans_Activity) this.activity;

                try {
                    AppUtils.hideKeyboardOnClick(saleBillActivity, view);
                    dialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(saleBillActivity, e, "SaleBillRegBuyerTrans_Activity");
                }

        }
    }
}
