/*
 * Handles the reply to the cancel-OTP send request for one order. It closes the progress dialog,
 * parses the reply with Gson into OnlineOrderCancelOTPResult and passes its OTP and the order's
 * index to ShowOTPInputDialog. A null data section or a parse failure is caught: the error is
 * reported and an alert is shown instead.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.pojo.OnlineOrderCancelOTPResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

final class OnlineOrderOtpResponseListener implements WebService.APIResponseListener {

    private final OnlineOrderDetailActivity activity;
    /**
     * Index into the shared order list, passed unchanged to ShowOTPInputDialog, which uses it to
     * look up the order to cancel.
     */
    private final int index;

    OnlineOrderOtpResponseListener(OnlineOrderDetailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void getSuccessAPIResponse(String response) {
        try {
            // Dismissed before parsing, so the spinner closes whether or not the OTP dialog can be
            // shown.
            AppUtils.dismissProgressDialog();
            OnlineOrderCancelOTPResult result = new Gson().fromJson(response, OnlineOrderCancelOTPResult.class);
            activity.ShowOTPInputDialog(result.getData().getOtp(), index);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(activity, e, "OnlineOrderDetailActivity");
            AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_exception));
        }
    }
}
