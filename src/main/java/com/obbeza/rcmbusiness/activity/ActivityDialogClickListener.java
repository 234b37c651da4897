/*
 * Handles clicks on buttons inside dialogs shown by three screens, choosing the action by case id.
 * On the login screen the click continues to the menu request, on the bill print screen it closes
 * that screen, and on the bloc removal screen it sends the remove request. The constructor accepts
 * any BaseActivity, but onClick casts it to the type its case id expects, so the two must agree.
 */
package com.obbeza.rcmbusiness.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.master.SaveRequestResponseListener;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillPrint_Activity;
import com.obbeza.rcmbusiness.activity.transaction.Removebloc_Activity;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Objects;

public final class ActivityDialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;
    /**
     * The dialog whose button was clicked; each branch dismisses it.
     */
    public final Dialog dialog;

    public ActivityDialogClickListener(BaseActivity baseActivity, Dialog dialog, int caseId) {
        this.caseId = caseId;
        this.target = baseActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 is the login branch and case 1 the bill print branch; any other id takes the bloc
        // removal branch.
        if (this.caseId == 0 || this.caseId == 1) {
            if (this.caseId != 1) {
                Login_Activity login_Activity = (Login_Activity) this.target;
                Dialog dialog = this.dialog;
                Objects.requireNonNull(login_Activity);
                try {
                    // The menu request for the stored financial year is issued before both the
                    // clicked dialog and the activity's faqdialog are dismissed.
                    login_Activity.executeToGetUserLoginMenuRequest(login_Activity.fyear);
                    dialog.dismiss();
                    login_Activity.faqdialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                DirectSellerBillPrint_Activity directSellerBillPrint_Activity = (DirectSellerBillPrint_Activity) this.target;
                Dialog dialog = this.dialog;
                ArrayList<DirectSellerBillSaveResult.Sale> saleList = DirectSellerBillPrint_Activity.saleList;
                Objects.requireNonNull(directSellerBillPrint_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(directSellerBillPrint_Activity, view);
                    dialog.dismiss();
                    // Dismissing the dialog and then finishing the activity closes the print
                    // screen. Errors here are mailed rather than printed.
                    directSellerBillPrint_Activity.finish();
                    directSellerBillPrint_Activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(directSellerBillPrint_Activity, e, directSellerBillPrint_Activity.TAG);
                }
            }
        } else {
            Removebloc_Activity removebloc_Activity = (Removebloc_Activity) this.target;
            Dialog dialog = this.dialog;
            LinearLayout layout_billInfo = Removebloc_Activity.layout_billInfo;
            Objects.requireNonNull(removebloc_Activity);
            try {
                AppUtils.hideKeyboardOnClick(removebloc_Activity, view);
                dialog.dismiss();
                // A customer whose type is "APNIDUKAN", compared ignoring case, only has the
                // dialog dismissed. Any other type sends the remove request, and
                // SaveRequestResponseListener with case 4 handles the reply.
                if (!Removebloc_Activity.distributorDetail.getCustType().equalsIgnoreCase("APNIDUKAN")) {
                    try {
                        AppUtils.showProgressDialog(removebloc_Activity);
                        WebService.executeAPI(removebloc_Activity,
                                WebService.getWebServiceMethod()
                                .executeToRemoveBlock(removebloc_Activity.createToCheckFreeProductSelectionOfferRequest()),
                                new SaveRequestResponseListener(removebloc_Activity, 4));
                    } catch (Exception e) {
                        // A failure while sending dismisses the progress dialog just shown, mails
                        // the exception and shows a generic error.
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(removebloc_Activity, e, "Removebloc_Activity");
                        AppUtils.showAlertSnakeMessage(removebloc_Activity.coordinatorLayout, removebloc_Activity.getResources().getString(R.string.txt_exception));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.sendExceptionMail(removebloc_Activity, e, "Removebloc_Activity");
            }
        }
    }
}
