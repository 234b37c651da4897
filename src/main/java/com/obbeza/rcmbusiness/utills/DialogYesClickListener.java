/*
 * Runs the confirm action of dialogs on several screens, and for two transaction screens it starts
 * the server call the user just confirmed. The constructor records the dialog, the target and an
 * integer key. onClick switches on the key, casts the target and runs that screen's steps. Key 0
 * logs out as the other confirm listener does. Key 1 sends the GRN delivery save request its
 * screen builds. Every other key handles a sales return: it first requests an OTP when the first
 * sales master's PCode is above 10000, and otherwise saves directly. Server replies are parsed
 * into CommonResponseResult, and their status decides whether the screen goes on.
 */
package com.obbeza.rcmbusiness.utills;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.Login_Activity;
import com.obbeza.rcmbusiness.activity.transaction.GRNDeliveryTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTransDeep_Activity;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.Objects;

public final class DialogYesClickListener implements View.OnClickListener {
    // selects which screen's dialog action runs on click
    public final int classId;
    /**
     * Any Context for key 0, though it is then cast to Activity. For other keys it must be the
     * exact activity type its case casts to.
     */
    public final Object target;
    public final Dialog dialog;

    // logout action
    public DialogYesClickListener(Dialog dialog, Context mContext) {
        this.classId = 0;
        this.dialog = dialog;
        this.target = mContext;
    }

    // screen-specific action chosen by classId
    public DialogYesClickListener(BaseActivity baseActivity, Dialog dialog, int classId) {
        this.classId = classId;
        this.target = baseActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (classId) {
            case 0 -> {
                Context mContext = (Context) this.target;
                try {
                    dialog.dismiss();
                    AppUtils.clearLoginSession(mContext);
                    Intent intent = new Intent(mContext, Login_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    ((Activity) mContext).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 1 -> {
                GRNDeliveryTrans_Activity baseActivity = (GRNDeliveryTrans_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(baseActivity, v);
                    dialog.dismiss();
                    try {
                        // The progress dialog opened here is closed either at the start of the
                        // response callback or in the catch below when building or sending the
                        // request throws.
                        AppUtils.showProgressDialog(baseActivity);
                        // The server reply is handled only inside the lambda passed as the last
                        // argument; nothing after this statement in the branch uses the response.
                        WebService.executeAPI(baseActivity,
                                WebService.getWebServiceMethod().executeToSaveGRNAgDeliveryTransactionRequest(baseActivity.createSaveGRNAgDeliveryTransactionRequest()),
                                response -> {
                                    try {
                                        AppUtils.dismissProgressDialog();
                                        // requireNonNull turns a null response into an exception.
                                        // That exception, or any parse or null-status failure, is
                                        // caught below, which reports it and shows the generic
                                        // exception message.
                                        CommonResponseResult objectResultSet = new Gson().fromJson(Objects.requireNonNull(response), CommonResponseResult.class);
                                        // Only status True goes on; any other shows the returned
                                        // message and stops.
                                        if (objectResultSet.getStatus().equalsIgnoreCase("True")) {
                                            // The screen's clearAll is called only after a True
                                            // status, so a rejected save does not call it.
                                            baseActivity.clearAll();
                                        } else {
                                            AppUtils.showAlertSnakeMessage(baseActivity.coordinatorLayout, objectResultSet.getMessage());
                                        }
                                    } catch (Exception e) {
                                        AppUtils.sendExceptionMail(baseActivity, e, "GRNDeliveryTrans_Activity");
                                        AppUtils.showAlertSnakeMessage(baseActivity.coordinatorLayout, baseActivity.getResources().getString(R.string.txt_exception));
                                    }
                                });
                    } catch (Exception e) {
                        // Reached when building the request or calling executeAPI throws. The
                        // dialog is closed here because the callback that would close it may never
                        // run.
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(baseActivity, e, "GRNDeliveryTrans_Activity");
                        AppUtils.showAlertSnakeMessage(baseActivity.coordinatorLayout, baseActivity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    // The outer catch covers hiding the keyboard and dismissing the dialog; it
                    // logs and reports but shows the user nothing.
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(baseActivity, e, "GRNDeliveryTrans_Activity");
                }
            }
            default -> {
                SaleBillReturnTransDeep_Activity baseActivity = (SaleBillReturnTransDeep_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(baseActivity, v);
                    dialog.dismiss();
                    // The first entry of the static salesMastersList alone picks the branch. A
                    // PCode of 10500 needs the OTP round first, while 10000 or below saves at
                    // once. An empty list makes get(0) throw, which the outer catch reports.
                    if (SaleBillReturnTransDeep_Activity.salesMastersList.get(0).getPCode() > 10000) {
                        try {
                            AppUtils.showProgressDialog(baseActivity);
                            // The server is asked to send the OTP first; the input dialog opens
                            // only after that request returns a True status.
                            WebService.executeAPI(baseActivity,
                                    WebService.getWebServiceMethod().executeToSendSalesReturnOTPResult(baseActivity.createSendSalesReturnOTPRequest()),
                                    response -> {
                                        try {
                                            AppUtils.dismissProgressDialog();
                                            CommonResponseResult objectResultSet = new Gson().fromJson(Objects.requireNonNull(response), CommonResponseResult.class);
                                            if (objectResultSet.getStatus().equalsIgnoreCase("True")) {
                                                // The OTP dialog checks the code the screen
                                                // derives from the bill.
                                                baseActivity.ShowOTPInputDialog(baseActivity.createOTP());
                                            } else {
                                                // With any other status the server's message is
                                                // shown and no OTP dialog opens, so the return is
                                                // not saved on this path.
                                                AppUtils.showAlertSnakeMessage(baseActivity.coordinatorLayout, objectResultSet.getMessage());
                                            }
                                        } catch (Exception e) {
                                            AppUtils.sendExceptionMail(baseActivity, e, "SaleBillReturnTransDeep_Activity");
                                            AppUtils.showAlertSnakeMessage(baseActivity.coordinatorLayout, baseActivity.getResources().getString(R.string.txt_exception));
                                        }
                                    });
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(baseActivity, e, "SaleBillReturnTransDeep_Activity");
                            AppUtils.showAlertSnakeMessage(baseActivity.coordinatorLayout, baseActivity.getResources().getString(R.string.txt_exception));
                        }
                    } else {
                        // No OTP step runs for codes at or below the threshold; the screen sends
                        // its own save request.
                        baseActivity.executeToSaveSalesReturnTransactionRequest();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures before the branch, including an empty sales master list, are
                    // reported under the screen's name without a message on screen.
                    AppUtils.sendExceptionMail(baseActivity, e, "SaleBillReturnTransDeep_Activity");
                }
            }
        }
    }
}
