/*
 * Dismisses a dialog when its proceed control is tapped, then runs a follow-up chosen by classId.
 * Ids 0, 1 and 3 only hide the keyboard, id 2 continues the display-wall bill flow, and id 4 and
 * every other id ask for runtime permissions. The three fields are set once in the constructor and
 * read on each click, so one listener object always takes the same branch. Each branch casts
 * target and shownDialog before its try, so a wrong type throws out of onClick instead of reaching
 * that branch's catch.
 */
package com.obbeza.rcmbusiness.adapter;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.app.ActivityCompat;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoCancelTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.RemoveblocActivityListener;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTransDeep_Activity;
import com.obbeza.rcmbusiness.activity.utilities.MeetingHallFaq_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UpdatePucDetails_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.Objects;

/**
 * Click handler shared by six dialogs. classId picks the branch and fixes the runtime types of the
 * target and the dialog.
 */
public final class DialogProceedClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 4 select a named branch, and any other value, negative
     * ones included, runs the UpdatePucDetails_Activity branch.
     */
    public final int classId;
    /**
     * Held as Object so one class can serve an adapter and several activities. The caller must
     * pair it with the classId whose branch casts to its type.
     */
    public final Object target;
    /**
     * Built from a Dialog parameter, so the Dialog casts hold for any non-null value, while branch
     * 3 also needs an AlertDialog. A null dialog passes the cast and then fails at dismiss inside
     * the try, where it is caught.
     */
    public final Object shownDialog;

    public DialogProceedClickListener(Object target, Dialog dialog, int classId) {
        this.classId = classId;
        this.target = target;
        this.shownDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                OnlineOrderDelivery_Adapter onlineOrderDelivery_Adapter = (OnlineOrderDelivery_Adapter) this.target;
                Dialog dialog = (Dialog) this.shownDialog;
                try {
                    // Branch 0 uses the adapter's context and hides the keyboard before
                    // dismissing.
                    AppUtils.hideKeyboardOnClick(onlineOrderDelivery_Adapter.context, view);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                PucOrderDepoCancelTrans_Activity activity = (PucOrderDepoCancelTrans_Activity) this.target;
                Dialog dialog = (Dialog) this.shownDialog;
                try {
                    // The activity itself is the context for hiding the keyboard, and the keyboard
                    // is hidden before the dialog is dismissed.
                    AppUtils.hideKeyboardOnClick(activity, view);
                    dialog.dismiss();
                } catch (Exception e) {
                    // In this branch a failure is only mailed, not printed.
                    AppUtils.sendExceptionMail(activity, e, "PucOrderDepoCancelTrans_Activity");
                }
                return;
            }
            case 2: {
                SaleBillDisplayWallDSTrans_Activity activity = (SaleBillDisplayWallDSTrans_Activity) this.target;
                Dialog dialog = (Dialog) this.shownDialog;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // The dialog is already gone before the save or the offer check starts, so
                    // during the request the progress dialog is the only thing shown.
                    dialog.dismiss();
                    // A customer type matching "APNIDUKAN", ignoring case, saves directly. Other
                    // types first check the free-product offer, whose reply goes to
                    // RemoveblocActivityListener with id 6. A null
                    // distributorDetail or type throws and is mailed.
                    if (SaleBillDisplayWallDSTrans_Activity.distributorDetail.getCustType()
                            .equalsIgnoreCase("APNIDUKAN")) {
                        activity.executeBillSaveProcess();
                    } else {
                        try {
                            AppUtils.showProgressDialog(activity);
                            // The inner catch covers only building and starting this request. It
                            // clears the progress dialog shown just above and reports the failure
                            // both by mail and by snackbar.
                            WebService.executeAPI(activity,
                                    WebService.getWebServiceMethod()
                                    .executeToCheckFreeProductSelectionOfferResult(activity.createToCheckFreeProductSelectionOfferRequest()),
                                    new RemoveblocActivityListener(activity, 6));
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(activity, e, "SaleBillDisplayWallDSTrans_Activity");
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                    activity.getResources().getString(R.string.txt_exception));
                        }
                    }
                } catch (Exception e) {
                    // An exception from the keyboard call, dismiss, the customer-type check or
                    // executeBillSaveProcess lands here, where it is logged and mailed but nothing
                    // is shown on screen.
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(activity, e, "SaleBillDisplayWallDSTrans_Activity");
                }
                return;
            }
            case 3: {
                SaleBillReturnTransDeep_Activity activity = (SaleBillReturnTransDeep_Activity) this.target;
                // Branch 3 needs an AlertDialog specifically.
                AppCompatDialog alertDialog = (AlertDialog) this.shownDialog;
                try {
                    // Unlike the other keyboard branches, this one dismisses the dialog before
                    // hiding the keyboard.
                    alertDialog.dismiss();
                    AppUtils.hideKeyboardOnClick(activity, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                MeetingHallFaq_Activity activity = (MeetingHallFaq_Activity) this.target;
                Dialog dialog = (Dialog) this.shownDialog;
                try {
                    dialog.dismiss();
                    // Both permission branches dismiss first, then request AppUtils' permission
                    // set with request code 17. requireNonNull throws on a null array, which the
                    // catch logs.
                    String[] requiredPermission = AppUtils.getRequiredPermission();
                    Objects.requireNonNull(requiredPermission);
                    // Branch 4 and the default branch use the same request code, so each
                    // activity's permission-result callback receives 17 whichever screen asked.
                    ActivityCompat.requestPermissions(activity, requiredPermission, 17);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // Reached for classId 5 and for any unlisted id. The cast fails for any target
                // that is not an UpdatePucDetails_Activity.
                UpdatePucDetails_Activity activity = (UpdatePucDetails_Activity) this.target;
                Dialog dialog = (Dialog) this.shownDialog;
                try {
                    dialog.dismiss();
                    String[] requiredPermission = AppUtils.getRequiredPermission();
                    Objects.requireNonNull(requiredPermission);
                    ActivityCompat.requestPermissions(activity, requiredPermission, 17);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
