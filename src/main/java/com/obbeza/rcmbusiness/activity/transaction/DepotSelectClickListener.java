/*
 * Handles a tap on a depot in a depot picker dialog for one of two screens, picked by classId. A
 * non-zero classId treats the target as the return-depot screen, and zero treats it as the payment
 * entry screen. In both cases the tapped index i is looked up in that screen's static depotsList,
 * and the depot name, code and SAP code are copied onto the screen. The codes are then checked
 * before the screen moves on. The return-depot branch locks the depot field after a good pick, and
 * the payment branch goes on to request bank details.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.content.DialogInterface;
import android.view.View;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.utills.AppUtils;

public final class DepotSelectClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 means the payment entry screen and any other value means
     * the return-depot screen. It must match the real type of target, because both casts sit
     * outside the try blocks, so a type mismatch throws out of onClick instead of being printed.
     */
    public final int classId;
    /**
     * Held as Object and cast in onClick to the screen type that classId selects.
     */
    public final Object target;

    public DepotSelectClickListener(BaseActivity activity, int classId) {
        this.classId = classId;
        this.target = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.classId != 0) {
            PucReturnDepoAddTrans_Activity pucReturnDepoAddTrans_Activity = (PucReturnDepoAddTrans_Activity) this.target;
            try {
                PucReturnDepoAddTrans_Activity.layout_productInfo.setVisibility(View.VISIBLE);
                pucReturnDepoAddTrans_Activity.et_selectDepoName.setText(PucReturnDepoAddTrans_Activity.depotsList.get(i).getDepoName());
                pucReturnDepoAddTrans_Activity.selectedDepoCode = "" + PucReturnDepoAddTrans_Activity.depotsList.get(i).getDepoCode();
                pucReturnDepoAddTrans_Activity.selectedSapCode = "" + PucReturnDepoAddTrans_Activity.depotsList.get(i).getSapCode();
                // The codes are built by string concatenation, so a null code becomes the text
                // "null". For that reason this branch treats "null", blank text and "0" all as no
                // code. A missing depot code or SAP code shows a message, puts focus back on the
                // depot field and returns before the lock below, so the field stays usable for
                // another pick.
                if (pucReturnDepoAddTrans_Activity.selectedDepoCode == null || pucReturnDepoAddTrans_Activity.selectedDepoCode.trim().isEmpty() || pucReturnDepoAddTrans_Activity.selectedDepoCode.equalsIgnoreCase("null") || pucReturnDepoAddTrans_Activity.selectedDepoCode.equals("0")) {
                    AppUtils.showAlertSnakeMessage(pucReturnDepoAddTrans_Activity.coordinatorLayout, pucReturnDepoAddTrans_Activity.getResources().getString(R.string.error_field_required));
                    pucReturnDepoAddTrans_Activity.et_selectDepoName.requestFocus();
                    return;
                } else if (pucReturnDepoAddTrans_Activity.selectedSapCode == null || pucReturnDepoAddTrans_Activity.selectedSapCode.trim().isEmpty() || pucReturnDepoAddTrans_Activity.selectedSapCode.equalsIgnoreCase("null") || pucReturnDepoAddTrans_Activity.selectedSapCode.equals("0")) {
                    AppUtils.showAlertSnakeMessage(pucReturnDepoAddTrans_Activity.coordinatorLayout, pucReturnDepoAddTrans_Activity.getResources().getString(R.string.txt_exception));
                    pucReturnDepoAddTrans_Activity.et_selectDepoName.requestFocus();
                    return;
                }
                // After a pick that passed the checks above the depot field is locked, so
                // the depot cannot be changed again on that screen.
                pucReturnDepoAddTrans_Activity.et_selectDepoName.setFocusable(false);
                pucReturnDepoAddTrans_Activity.et_selectDepoName.setClickable(false);
                pucReturnDepoAddTrans_Activity.et_selectDepoName.setEnabled(false);
            } catch (Exception e) {
                // Any failure here, such as an index outside depotsList, is only printed, and the
                // screen keeps whatever fields were already set.
                e.printStackTrace();
            }
        } else {
            PaymentEntryAddTrans_Activity paymentEntryAddTrans_Activity = (PaymentEntryAddTrans_Activity) this.target;
            try {
                // This branch dismisses the dialog itself before reading the list, which the
                // return-depot branch does not do.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                paymentEntryAddTrans_Activity.et_selectDepoName.setText(PaymentEntryAddTrans_Activity.depotsList.get(i).getDepoName());
                paymentEntryAddTrans_Activity.selectedDepoCode = "" + PaymentEntryAddTrans_Activity.depotsList.get(i).getDepoCode();
                paymentEntryAddTrans_Activity.selectedDepoSapCode = "" + PaymentEntryAddTrans_Activity.depotsList.get(i).getSapCode();
                // These are the same rules as the payment screen's own depot dialog. A blank or
                // "null" depot code stops with a required-field message. A blank or "null" SAP
                // code only warns and still falls through to the bank-details request. Unlike the
                // return-depot branch, "0" is not rejected here.
                if (paymentEntryAddTrans_Activity.selectedDepoCode != null && !paymentEntryAddTrans_Activity.selectedDepoCode.trim().isEmpty() && !paymentEntryAddTrans_Activity.selectedDepoCode.equalsIgnoreCase("null")) {
                    if (paymentEntryAddTrans_Activity.selectedDepoSapCode == null || paymentEntryAddTrans_Activity.selectedDepoSapCode.trim().isEmpty() || paymentEntryAddTrans_Activity.selectedDepoSapCode.equalsIgnoreCase("null")) {
                        AppUtils.showAlertSnakeMessage(paymentEntryAddTrans_Activity.coordinatorLayout, paymentEntryAddTrans_Activity.getResources().getString(R.string.txt_exception));
                        paymentEntryAddTrans_Activity.et_selectDepoName.requestFocus();
                    }
                } else {
                    AppUtils.showAlertSnakeMessage(paymentEntryAddTrans_Activity.coordinatorLayout, paymentEntryAddTrans_Activity.getResources().getString(R.string.error_field_required));
                    paymentEntryAddTrans_Activity.et_selectDepoName.requestFocus();
                    return;
                }
                // Bank details are requested only for a depot code that passed the check
                // above.
                if (!paymentEntryAddTrans_Activity.selectedDepoCode.isEmpty()) {
                    if (AppUtils.isNetworkAvailable(paymentEntryAddTrans_Activity)) {
                        paymentEntryAddTrans_Activity.executeToGetBankDetailsForPaymentEntryRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(paymentEntryAddTrans_Activity.coordinatorLayout, paymentEntryAddTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } else {
                    AppUtils.showAlertSnakeMessage(paymentEntryAddTrans_Activity.coordinatorLayout, paymentEntryAddTrans_Activity.getResources().getString(R.string.txt_exception));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
