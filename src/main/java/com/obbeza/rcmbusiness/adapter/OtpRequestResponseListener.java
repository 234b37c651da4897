/*
 * Receives the OTP returned by an order-cancel request and opens the owner's OTP dialog for the
 * same row. classId 0 expects a DeliveredOrder_Adapter owner, and any other value expects an
 * OnlineOrderSalesTransDetail_Activity. The position given at construction is passed unchanged to
 * ShowOTPInputDialog, where it later selects the order to cancel.
 */
package com.obbeza.rcmbusiness.adapter;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTransDetail_Activity;
import com.obbeza.rcmbusiness.pojo.OnlineOrderCancelOTPResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

public final class OtpRequestResponseListener implements WebService.APIResponseListener {
    private final int position;
    private final int classId;
    private final Object owner;

    public OtpRequestResponseListener(Object owner, int position,
                                      int classId) {
        this.classId = classId;
        this.owner = owner;
        this.position = position;

    }

    @Override
    public void getSuccessAPIResponse(String result) {
        switch (classId) {
            case 0:
                DeliveredOrder_Adapter adapter = (DeliveredOrder_Adapter) owner;

                try {
                    AppUtils.dismissProgressDialog();
                    OnlineOrderCancelOTPResult otpResult = new Gson().fromJson(result, OnlineOrderCancelOTPResult.class);
                    OnlineOrderCancelOTPResult.Data data = otpResult.getData();

                    // A null result or null Data throws into the catch. The catch dismisses the
                    // progress dialog again and shows the exception alert instead of the OTP
                    // dialog.
                    adapter.ShowOTPInputDialog(data.getOtp(), position);
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    e.printStackTrace();
                    AppUtils.alertDialog(adapter.context, adapter.context.getResources().getString(R.string.txt_exception));
                }
                break;
            default:
                OnlineOrderSalesTransDetail_Activity activity = (OnlineOrderSalesTransDetail_Activity) owner;

                try {
                    AppUtils.dismissProgressDialog();
                    OnlineOrderCancelOTPResult otpResult = new Gson().fromJson(result, OnlineOrderCancelOTPResult.class);
                    OnlineOrderCancelOTPResult.Data data = otpResult.getData();

                    // The activity branch also mails the exception, tagged with the screen name,
                    // before showing its alert.
                    activity.ShowOTPInputDialog(data.getOtp(), position);
                } catch (Exception ex) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, ex, "OnlineOrderSalesTransDetail_Activity");
                    AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_exception));
                }
                break;
        }
    }
}
