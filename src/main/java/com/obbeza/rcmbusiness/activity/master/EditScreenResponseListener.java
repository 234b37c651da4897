/*
 * Turns a raw JSON success response into a call on the screen that sent the request. Each branch
 * first dismisses the progress dialog the request left open, parses the body with Gson into that
 * screen's result class, and hands the data to the activity. Any exception inside a branch
 * dismisses the dialog again, sends an exception mail and shows the generic error snackbar. target
 * must be of the activity type that classId's branch casts to, and each cast runs before its try
 * block.
 */
package com.obbeza.rcmbusiness.activity.master;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoEditTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UpdatePucDetails_Activity;
import com.obbeza.rcmbusiness.pojo.PucDetailResult;
import com.obbeza.rcmbusiness.pojo.PucOrderProductListResult;
import com.obbeza.rcmbusiness.pojo.SendSalesReturnOTPResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

/**
 * Shared API response listener; classId picks the screen whose response this is: 4 the order edit
 * product list, 5 the sales return OTP, any other value the PUC profile update.
 */
public final class EditScreenResponseListener implements WebService.APIResponseListener {
    /**
     * Set once in the constructor, so one listener instance always routes to the same branch.
     */
    public final int classId;
    public final Object target;

    /**
     * target is kept as a plain Object and is only cast inside the branch chosen by classId.
     */
    public EditScreenResponseListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void getSuccessAPIResponse(String response) {
        switch (this.classId) {
            case 4: {
                PucOrderDepoEditTrans_Activity activity = (PucOrderDepoEditTrans_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    // Only the Data part of the parsed result is used here; a response with no
                    // data object makes getData() return null and the next lines throw into the
                    // catch.
                    PucOrderProductListResult.Data data = new Gson().fromJson(response, PucOrderProductListResult.class).getData();
                    // productsList is static on the activity. Clearing it first means a null or
                    // empty stock list leaves the old list empty rather than stale, while a
                    // non-empty one replaces the reference. A list that was null stays null when
                    // no stock comes back.
                    if (PucOrderDepoEditTrans_Activity.productsList != null) {
                        PucOrderDepoEditTrans_Activity.productsList.clear();
                    }
                    if (data.getStock() != null && data.getStock().size() > 0) {
                        PucOrderDepoEditTrans_Activity.productsList = data.getStock();
                    }
                    // The adapter is rebuilt in every case, including when no products were
                    // returned.
                    activity.setAutoCompleteAdapter();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "PucOrderDepoEditTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
            case 5: {
                SaleBillReturnTrans_Activity activity = (SaleBillReturnTrans_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    SendSalesReturnOTPResult.Data data = new Gson().fromJson(response, SendSalesReturnOTPResult.class).getData();
                    // A code of 0 counts as missing, so the OTP dialog opens only when the first
                    // VARIFYCODE entry holds a non-zero code; any other case shows the generic
                    // error alert.
                    if (data.getVARIFYCODE() != null && data.getVARIFYCODE().size() > 0 && data.getVARIFYCODE().get(0).getSmsCode() != 0L) {
                        // String concatenation turns the long code into decimal text, e.g. 4821L
                        // becomes "4821".
                        activity.ShowOTPInputDialog("" + data.getVARIFYCODE().get(0).getSmsCode());
                    } else {
                        AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
            default: {
                UpdatePucDetails_Activity activity = (UpdatePucDetails_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    // The whole parsed PucDetailResult goes to saveUserProfile with no check of
                    // its contents here.
                    activity.saveUserProfile(new Gson().fromJson(response, PucDetailResult.class));
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
        }
    }
}
