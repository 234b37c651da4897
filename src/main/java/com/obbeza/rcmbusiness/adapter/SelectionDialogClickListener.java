/*
 * Handles clicks from dialogs and one bottom sheet across five screens, plus a default branch,
 * choosing the branch by classId. Each branch casts its target and dialog, then closes the dialog
 * and starts the follow-up: notifying the order adapter's listener, clearing the stock search
 * filter, asking for permissions, saving a PUC order, or running the display wall bill save. Only
 * the PUC order branch talks to the server here. It sends a request built by the activity, and a
 * lambda parses the reply with Gson into a status and a message to choose what the user sees.
 * Errors inside each try are printed or mailed, never rethrown.
 */
package com.obbeza.rcmbusiness.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.ReportStockByDate_Activity;
import com.obbeza.rcmbusiness.activity.reports.ServiceComplaintReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.utills.AppConstants;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

/**
 * One click listener shared by several screens. classId picks the branch, and target and
 * shownDialog must be the exact types that branch casts to. The casts sit outside each try, so a
 * mismatch throws ClassCastException at click time.
 */
public final class SelectionDialogClickListener
        implements View.OnClickListener {
    /**
     * Fixed at construction and read on each click. The values 0 to 4 have their own cases.
     */
    public final int classId;
    /**
     * The screen, fragment or adapter that the branch acts on. It has a type only after the
     * branch's cast.
     */
    public final Object target;
    /**
     * Stored as an Object and cast per branch, to Dialog or to androidx AlertDialog.
     */
    public final Object shownDialog;

    /**
     * The dialog is passed as a Dialog but kept as an Object, so branches 3 and the default need
     * an AlertDialog here at runtime.
     */
    public SelectionDialogClickListener(Object target, Dialog dialog, int classId) {
        this.classId = classId;
        this.target = target;
        this.shownDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in its own return, so no case runs into the next.
        switch (this.classId) {
            // Same effect as Skip in the rating dialog: close, then signal the host with the fixed
            // value 0.
            case 0:
                PucOrderPrintTransaction_Adapter pucOrderPrintTransaction_Adapter =
                        (PucOrderPrintTransaction_Adapter) this.target;
                // This cast sits outside the try. A null dialog passes the cast and then throws on
                // dismiss, which the catch prints.
                final Dialog dialog = (Dialog) this.shownDialog;
                try {
                    dialog.dismiss();
                    // The listener is called only after dismiss returns, so the host reacts with
                    // the dialog already closed.
                    pucOrderPrintTransaction_Adapter.adapterClickListener.onAdapterClick(0);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            // Clears the selected filter and the search text, reruns the search over the
            // full stockList, then closes the bottom sheet. The dialog here may be null.
            case 1:
                ReportStockByDate_Activity.BottomSheetFragment bottomSheetFragment =
                        (ReportStockByDate_Activity.BottomSheetFragment) this.target;
                // Only this branch checks the dialog for null before closing it.
                final Dialog dialog2 = (Dialog) this.shownDialog;
                try {
                    // The filter is cleared before the text, so setSearchData sees no filter when
                    // it rebuilds the list.
                    ReportStockByDate_Activity.selectedFilter = "";
                    ReportStockByDate_Activity.et_searchProductName.setText("");
                    // The full stockList is passed, so every item shows again after the reset.
                    ReportStockByDate_Activity.setSearchData(ReportStockByDate_Activity.stockList);
                    // The bottom sheet is closed after the data is reset, so the list behind it is
                    // already updated when it reappears.
                    bottomSheetFragment.dismiss();
                    if (dialog2 != null)
                        dialog2.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // The dialog closes before the permission request. The result comes back to the
            // activity's permission callback with request code 17.
            case 2:
                ServiceComplaintReport_Activity serviceComplaintReport_activity =
                        (ServiceComplaintReport_Activity) this.target;
                // This cast sits outside the try, so a wrong dialog type throws out of onClick.
                final Dialog dialog3 = (Dialog) this.shownDialog;
                try {
                    dialog3.dismiss();
                    // Call the Permission Dialog
                    ActivityCompat.requestPermissions(serviceComplaintReport_activity,
                            AppUtils.getRequiredPermission(),
                            17);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // shownDialog must be an androidx AlertDialog. With no transport chosen, a toast
            // appears and the dialog stays open.
            case 3:
                PucOrderDepoAddTrans_Activity pucOrderDepoAddTrans_activity =
                        (PucOrderDepoAddTrans_Activity) this.target;
                // The cast is to androidx AlertDialog, so a platform AlertDialog passed in would
                // throw ClassCastException here.
                final AppCompatDialog appCompatDialog = (AlertDialog) this.shownDialog;
                try {
                    // Save Selected
                    if (pucOrderDepoAddTrans_activity.selectedTransportName.isEmpty()
                            && pucOrderDepoAddTrans_activity.selectedTransportName.equals("")) {
                        // This toast path runs for an empty transport name. A null name throws
                        // inside the try and is only printed.
                        Toast.makeText(pucOrderDepoAddTrans_activity,
                                pucOrderDepoAddTrans_activity.getResources().getString(R.string.txt_select_one),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog closes before the request goes out and is not reopened on
                        // failure.
                        appCompatDialog.dismiss();
                        // Save Order
                        try {
                            // The progress dialog is shown before the request is sent. It is
                            // dismissed in the callback, or in the catch below if sending throws.
                            AppUtils.showProgressDialog(pucOrderDepoAddTrans_activity);
                            // The activity builds the order request, and the lambda below receives
                            // the raw response.
                            WebService.executeAPI(pucOrderDepoAddTrans_activity,
                                    WebService.getWebServiceMethod()
                                            .executeToSavePucOrderResult(
                                                    pucOrderDepoAddTrans_activity.createPucOrderRequest()),
                                    pucOrderDepoAddTransResult -> {
                                        // The progress dialog is dismissed first, whatever the
                                        // response holds.
                                        AppUtils.dismissProgressDialog();
                                        try {
                                            if (pucOrderDepoAddTransResult != null) {
                                                // Prefixing with "" turns a null status into the
                                                // text "null", which matches none of the constants
                                                // and leads to the generic else branch.
                                                String result =
                                                        "" + new Gson().fromJson(pucOrderDepoAddTransResult, CommonResponseResult.class).getStatus();
                                                String message =
                                                        "" + new Gson().fromJson(pucOrderDepoAddTransResult, CommonResponseResult.class).getMessage();
                                                // On success the server message appears and the
                                                // screen closes. On FAILURE the server message is
                                                // shown and reported. Any other result, or a null
                                                // response, is reported and shows the generic
                                                // exception text.
                                                if (result.equalsIgnoreCase(AppConstants.SUCCESS)) {
                                                    // Success shows the server's own message before the
                                                    // screen closes.
                                                    AppUtils.showAlertSnakeMessage(
                                                            pucOrderDepoAddTrans_activity.coordinatorLayout, message);
                                                    // Close Activity
                                                    pucOrderDepoAddTrans_activity.onBackPressed();
                                                } else if (result
                                                        .equalsIgnoreCase(AppConstants.INVALID_TOKEN_CODE)) {
                                                    // An invalid token shows only the session-out
                                                    // dialog. No mail is sent and no snackbar is shown.
                                                    AppUtils.showSessionOutDialog(
                                                            pucOrderDepoAddTrans_activity);
                                                } else if (result.equalsIgnoreCase(AppConstants.FAILURE)) {
                                                    AppUtils.showAlertSnakeMessage(
                                                            pucOrderDepoAddTrans_activity.coordinatorLayout, message);
                                                    // The mail carries a null exception and the screen
                                                    // name as its tag, since there is no thrown error to
                                                    // attach.
                                                    AppUtils.sendExceptionMail(
                                                            pucOrderDepoAddTrans_activity,
                                                            null, "PucOrderDepoAddTrans_Activity");
                                                } else {
                                                    AppUtils.sendExceptionMail(
                                                            pucOrderDepoAddTrans_activity,
                                                            null, "PucOrderDepoAddTrans_Activity");
                                                    AppUtils.showAlertSnakeMessage(
                                                            pucOrderDepoAddTrans_activity.coordinatorLayout,
                                                            pucOrderDepoAddTrans_activity
                                                                    .getResources()
                                                                    .getString(R.string.txt_exception));
                                                }
                                            } else {
                                                AppUtils.sendExceptionMail(
                                                        pucOrderDepoAddTrans_activity, null,
                                                        "PucOrderDepoAddTrans_Activity");
                                                AppUtils.showAlertSnakeMessage(pucOrderDepoAddTrans_activity.coordinatorLayout,
                                                        pucOrderDepoAddTrans_activity
                                                                .getResources()
                                                                .getString(R.string.txt_exception));
                                            }
                                        } catch (Exception e) {
                                            // Parse failures reach here, for example a response
                                            // that Gson cannot read as CommonResponseResult. They
                                            // are mailed with the exception attached.
                                            AppUtils.sendExceptionMail(
                                                    pucOrderDepoAddTrans_activity, e,
                                                    "PucOrderDepoAddTrans_Activity");
                                            AppUtils.showAlertSnakeMessage(pucOrderDepoAddTrans_activity.coordinatorLayout,
                                                    pucOrderDepoAddTrans_activity
                                                            .getResources()
                                                            .getString(R.string.txt_exception));
                                            e.printStackTrace();
                                        }
                                    });
                        } catch (Exception e) {
                            // This runs when the request cannot be sent at all. The progress
                            // dialog shown above is closed here, because the callback will never
                            // run.
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(pucOrderDepoAddTrans_activity, e,
                                    "PucOrderDepoAddTrans_Activity");
                            AppUtils.showAlertSnakeMessage(pucOrderDepoAddTrans_activity.coordinatorLayout,
                                    pucOrderDepoAddTrans_activity.getResources()
                                            .getString(R.string.txt_exception));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Hides the keyboard for the clicked view, then closes. If that fails, the error is
            // mailed and the dialog may stay open.
            case 4:
                PucReturnDepoPrintTrans_Activity pucReturnDepoPrintTrans_activity =
                        (PucReturnDepoPrintTrans_Activity) this.target;
                final Dialog dialog4 = (Dialog) this.shownDialog;
                try {
                    // The keyboard is hidden before the dialog closes, while the clicked view is
                    // still attached.
                    AppUtils.hideKeyboardOnClick(pucReturnDepoPrintTrans_activity, view);
                    dialog4.dismiss();
                } catch (Exception e) {
                    // This branch mails the error instead of printing it. Because of that, a
                    // failed hide leaves the dialog open.
                    AppUtils.sendExceptionMail(pucReturnDepoPrintTrans_activity, e,
                            "PucReturnDepoPrintTrans_Activity");
                }
                return;
            // Any classId other than 0 to 4 lands here. Saving needs all four values to be
            // positive. Otherwise a toast appears and the dialog stays open.
            default:
                SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_activity =
                        (SaleBillDisplayWallDSTrans_Activity) this.target;
                final AppCompatDialog appCompatDialog2 = (AlertDialog) this.shownDialog;
                try {
                    // For example, Keysoul 500 with Lingerie 0 fails the check and shows the
                    // toast.
                    if (saleBillDisplayWallDSTrans_activity.Offer_Id > 0
                            && saleBillDisplayWallDSTrans_activity.Option_Id > 0
                            && saleBillDisplayWallDSTrans_activity.KeysoulTotalAmount > 0
                            && saleBillDisplayWallDSTrans_activity.LingerieTotalAmount > 0) {
                        // The dialog closes before the save starts. The save itself runs in the
                        // activity.
                        appCompatDialog2.dismiss();
                        // Do Save Process
                        saleBillDisplayWallDSTrans_activity.executeBillSaveProcess();
                    } else {
                        Toast.makeText(saleBillDisplayWallDSTrans_activity,
                                saleBillDisplayWallDSTrans_activity.getResources()
                                        .getString(R.string.txt_select_one),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
