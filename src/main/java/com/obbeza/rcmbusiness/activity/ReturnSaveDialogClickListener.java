/*
 * Dismisses a dialog on a button click, either for the dashboard (classId 0) or, for any other
 * classId, for PucReturnDepoAddTrans_Activity. In that second case it also submits the return: it
 * shows a progress dialog and sends the save request built by that screen to the web service,
 * passing an ActivityCallbackHandler with code 7 as the callback.
 */
package com.obbeza.rcmbusiness.activity;

import android.app.Dialog;
import android.view.View;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoAddTrans_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

/* Shared dialog button listener; classId selects which screen's handler runs. */
public final class ReturnSaveDialogClickListener implements View.OnClickListener {
    public final int classId;
    public final Object owner;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                HomeDashBoard_Activity activity = (HomeDashBoard_Activity) this.owner;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    this.dialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, "HomeDashBoard_Activity");
                }
                return;
            }
            default: {
                PucReturnDepoAddTrans_Activity activity = (PucReturnDepoAddTrans_Activity) this.owner;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    this.dialog.dismiss();
                    try {
                        // The progress dialog is shown before the call starts; if building the
                        // request or starting the call throws, the inner catch dismisses it again,
                        // mails the error and shows the generic exception text on the coordinator
                        // layout, so the screen is not left blocked.
                        AppUtils.showProgressDialog(activity);
                        WebService.executeAPI(activity,
                                WebService.getWebServiceMethod()
                                        .executeToSavePucReturnAddResult(activity.createSavePucOrderRequest()),
                                new ActivityCallbackHandler(activity, 7));
                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(activity, e, "PucReturnDepoAddTrans_Activity");
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    // Only failures in hiding the keyboard or dismissing the dialog reach this
                    // outer catch, and they are mailed with no message to the user.
                    AppUtils.sendExceptionMail(activity, e, "PucReturnDepoAddTrans_Activity");
                }
                return;
            }
        }
    }

    public ReturnSaveDialogClickListener(BaseActivity baseActivity, Dialog dialog, int classId) {
        this.classId = classId;
        this.owner = baseActivity;
        this.dialog = dialog;
    }
}
