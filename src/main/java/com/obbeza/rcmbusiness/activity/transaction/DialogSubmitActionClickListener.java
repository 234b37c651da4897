/*
 * One click handler serves several transaction and report screens. classId decides which activity
 * type target and dialog are cast to, and what follows once the dialog is dismissed. Depending on
 * the case, it starts an OTP request, a bill save or a server call with a numbered response
 * listener, asks for runtime permissions, or returns RESULT_OK and closes the screen. Each case
 * returns on its own, so nothing falls through. An exception inside a case's try is printed or
 * mailed rather than rethrown, but a failing cast sits outside the try and is not caught.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.master.ActivityResponseListener;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.MeetingReportCallbacks;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.pojo.PucReturnPrintViewReportDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;

public final class DialogSubmitActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 4 are explicit cases, and any other value,
     * including a negative one, runs the default, which expects a SaleBillReturnTrans_Activity.
     */
    public final int classId;
    /**
     * Stored as Object and cast per case, so the caller must pass the activity type that matches
     * classId or onClick throws a ClassCastException.
     */
    public final Object target;
    /**
     * Held as Object because case 4 casts it to AlertDialog while the other cases use it as a
     * plain Dialog.
     */
    public final Object dialog;

    public DialogSubmitActionClickListener(BaseActivity target, Dialog dialog, int classId) {
        this.classId = classId;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                SaleBillDSTrans_Activity saleBillDSTrans_Activity = (SaleBillDSTrans_Activity) this.target;
                Dialog dialog = (Dialog) this.dialog;
                LinearLayout linearLayout = SaleBillDSTrans_Activity.layout_billInfo;
                saleBillDSTrans_Activity.getClass();
                try {
                    AppUtils.hideKeyboardOnClick(saleBillDSTrans_Activity, view);
                    dialog.dismiss();
                    // Both branches check otpreqlist2 first, so the outcome reduces to this: a "Y"
                    // in otpreqlist2 sends the OTP. Otherwise an APNIDUKAN customer type, matched
                    // case-insensitively, saves the bill directly, and any other type first checks
                    // the free-product offer. A null customer type throws here and lands in the
                    // outer catch.
                    if (SaleBillDSTrans_Activity.distributorDetail.getCustType().equalsIgnoreCase("APNIDUKAN")) {
                        if (saleBillDSTrans_Activity.otpreqlist2.contains("Y")) {
                            saleBillDSTrans_Activity.executeToSendOTPRequest1();
                            return;
                        } else {
                            saleBillDSTrans_Activity.executeBillSaveProcess();
                            return;
                        }
                    } else if (saleBillDSTrans_Activity.otpreqlist2.contains("Y")) {
                        saleBillDSTrans_Activity.executeToSendOTPRequest1();
                        return;
                    } else {
                        try {
                            AppUtils.showProgressDialog(saleBillDSTrans_Activity);
                            // The offer check's reply is delivered to ActivityResponseListener
                            // with code 6 on this activity.
                            WebService.executeAPI(saleBillDSTrans_Activity, WebService.getWebServiceMethod().executeToCheckFreeProductSelectionOfferResult(saleBillDSTrans_Activity.createToCheckFreeProductSelectionOfferRequest()), new ActivityResponseListener(saleBillDSTrans_Activity, 6));
                            return;
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(saleBillDSTrans_Activity, e, SaleBillDSTrans_Activity.class.getSimpleName());
                            AppUtils.showAlertSnakeMessage(saleBillDSTrans_Activity.coordinatorLayout, saleBillDSTrans_Activity.getResources().getString(R.string.txt_exception));
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(saleBillDSTrans_Activity, e, SaleBillDSTrans_Activity.class.getSimpleName());
                    return;
                }
            case 1:
                DirectSellerBillReport_Activity directSellerBillReport_Activity = (DirectSellerBillReport_Activity) this.target;
                Dialog dialog2 = (Dialog) this.dialog;
                ArrayList<DirectSellerBillSaveResult.Sale> arrayList = DirectSellerBillReport_Activity.saleList;
                directSellerBillReport_Activity.getClass();
                try {
                    dialog2.dismiss();
                    // Android returns the user's answer to this activity's
                    // onRequestPermissionsResult under request code 17. The permission set comes
                    // from AppUtils.getRequiredPermission.
                    ActivityCompat.requestPermissions(directSellerBillReport_Activity, AppUtils.getRequiredPermission(), 17);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Case 2 only hides the keyboard and closes the dialog. An exception here is mailed
            // but not printed.
            case 2:
                PucOrderDepoPrintTrans_Activity pucOrderDepoPrintTrans_Activity = (PucOrderDepoPrintTrans_Activity) this.target;
                Dialog dialog3 = (Dialog) this.dialog;
                pucOrderDepoPrintTrans_Activity.getClass();
                try {
                    AppUtils.hideKeyboardOnClick(pucOrderDepoPrintTrans_Activity, view);
                    dialog3.dismiss();
                    return;
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(pucOrderDepoPrintTrans_Activity, e, PucOrderDepoPrintTrans_Activity.class.getSimpleName());
                    return;
                }
            case 3:
                PucReturnDepoCancelTransDetail_Activity pucReturnDepoCancelTransDetail_Activity = (PucReturnDepoCancelTransDetail_Activity) this.target;
                Dialog dialog4 = (Dialog) this.dialog;
                ArrayList<PucReturnPrintViewReportDetailResult.Detail> arrayList2 = PucReturnDepoCancelTransDetail_Activity.MasterDetail;
                pucReturnDepoCancelTransDetail_Activity.getClass();
                try {
                    AppUtils.hideKeyboardOnClick(pucReturnDepoCancelTransDetail_Activity, view);
                    dialog4.dismiss();
                    try {
                        AppUtils.showProgressDialog(pucReturnDepoCancelTransDetail_Activity);
                        // Cancels the PUC return with the request the activity builds, and
                        // MeetingReportCallbacks receives the reply with code 5. The inner catch
                        // works as in case 0: it dismisses the progress dialog, mails the error
                        // and shows the exception message.
                        WebService.executeAPI(pucReturnDepoCancelTransDetail_Activity, WebService.getWebServiceMethod().executeToCancelPucReturnRequest(pucReturnDepoCancelTransDetail_Activity.createToCancelPucReturnRequest()), new MeetingReportCallbacks(pucReturnDepoCancelTransDetail_Activity, 5));
                        return;
                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(pucReturnDepoCancelTransDetail_Activity, e, PucReturnDepoCancelTransDetail_Activity.class.getSimpleName());
                        AppUtils.showAlertSnakeMessage(pucReturnDepoCancelTransDetail_Activity.coordinatorLayout, pucReturnDepoCancelTransDetail_Activity.getResources().getString(R.string.txt_exception));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(pucReturnDepoCancelTransDetail_Activity, e, PucReturnDepoCancelTransDetail_Activity.class.getSimpleName());
                    return;
                }
            case 4:
                SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity = (SaleBillDisplayWallDSTrans_Activity) this.target;
                // Only this case needs an AlertDialog, and it dismisses before hiding the
                // keyboard. Passing any other Dialog type makes this cast throw before the try.
                AlertDialog alertDialog = (AlertDialog) this.dialog;
                LinearLayout linearLayout2 = SaleBillDisplayWallDSTrans_Activity.layout_billInfo;
                saleBillDisplayWallDSTrans_Activity.getClass();
                try {
                    alertDialog.dismiss();
                    AppUtils.hideKeyboardOnClick(saleBillDisplayWallDSTrans_Activity, view);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                SaleBillReturnTrans_Activity saleBillReturnTrans_Activity = (SaleBillReturnTrans_Activity) this.target;
                Dialog dialog5 = (Dialog) this.dialog;
                AppCompatTextView appCompatTextView = SaleBillReturnTrans_Activity.txt_totalItem;
                saleBillReturnTrans_Activity.getClass();
                try {
                    dialog5.dismiss();
                    saleBillReturnTrans_Activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    // The caller receives RESULT_OK with an empty Intent, so it gets no extras.
                    // The fade animation is set before finish closes the screen.
                    saleBillReturnTrans_Activity.setResult(Activity.RESULT_OK, new Intent());
                    saleBillReturnTrans_Activity.finish();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
