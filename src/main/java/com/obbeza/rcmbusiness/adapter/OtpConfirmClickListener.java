/*
 * Checks a typed OTP against the expected value when the OTP dialog's confirm button is clicked.
 * On a match it closes the dialog and sends the order-cancel request. classId 0 serves
 * DeliveredOrder_Adapter, which sends the request itself. Any other value serves
 * OnlineOrderSalesTransDetail_Activity, whose request is sent here with an
 * ActivityCallbackListener of classId 8. An empty entry or a mismatch sets an error on the field
 * and keeps the dialog open.
 */
package com.obbeza.rcmbusiness.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.DeliveredOrderReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTrans_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

public final class OtpConfirmClickListener implements View.OnClickListener {

    private final int classId;
    private final Object owner;
    private final AppCompatEditText editText;
    /**
     * Compared with equals, so only an exact match passes: "01234" does not match "1234", and a
     * null expected value never matches.
     */
    private final String expected;
    private final AlertDialog alertDialog;
    /**
     * Index into the owner's order list. The list is read with it at click time, so the order used
     * is whatever sits at that index then.
     */
    private final int position;

    public OtpConfirmClickListener(Object owner, AppCompatEditText editText, String expected,
                                   AlertDialog alertDialog, int position, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.editText = editText;
        this.expected = expected;
        this.alertDialog = alertDialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (classId) {
            case 0:
                DeliveredOrder_Adapter adapter = (DeliveredOrder_Adapter) owner;
                try {
                    // Empty input is checked first, so the required-field error wins over the
                    // wrong-OTP error.
                    if (editText.getText().toString().isEmpty()) {
                        editText.setError(adapter.context.getResources().getString(R.string.error_field_required));
                        editText.requestFocus();
                    } else if (editText.getText().toString().equals(expected)) {
                        AppUtils.hideKeyboardOnClick(adapter.context, v);
                        alertDialog.dismiss();
                        adapter.executeToGetCancelOnlineOrderSalesTransactionRequest(DeliveredOrderReport_Activity.categoryList.get(position).getOrderno());
                    } else {
                        editText.setError(adapter.context.getResources().getString(R.string.error_correctOTP));
                        editText.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                OnlineOrderSalesTransDetail_Activity activity = (OnlineOrderSalesTransDetail_Activity) owner;

                try {
                    if (editText.getText().toString().isEmpty()) {
                        editText.setError(activity.getResources().getString(R.string.error_field_required));
                        editText.requestFocus();
                    } else if (editText.getText().toString().equals(expected)) {
                        AppUtils.hideKeyboardOnClick(activity, v);
                        alertDialog.dismiss();
                        // The order number comes from the static OnlineOrderSalesTrans_Activity
                        // list at the stored position. The dialog is already dismissed by this
                        // point, so a failure here only prints.
                        long orderNo = OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.get(position).getOrderNo();
                        try {
                            AppUtils.showProgressDialog(activity);
                            WebService.executeAPI(activity, WebService.getWebServiceMethod().executeToGetCancelOnlineOrderSalesTransactionResult(activity.createCancelOnlineOrderSalesTransactionRequest(orderNo)),
                                    new ActivityCallbackListener(activity, 8));
                        } catch (Exception ex) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(activity, ex, "OnlineOrderSalesTransDetail_Activity");
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                        }
                    } else {
                        editText.setError(activity.getResources().getString(R.string.error_correctOTP));
                        editText.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
