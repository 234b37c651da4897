/*
 * Handles a tap on a payment mode in a mode list dialog for the payment entry screen. The index i
 * picks an entry from the static paymentModeList, and its mode text and number are copied onto the
 * screen. The number and name rows are then shown or pre-filled according to the mode, the bank
 * picker is enabled, and the details section is set up for the chosen mode.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.content.DialogInterface;
import android.view.View;

public final class PaymentModeSelectClickListener implements DialogInterface.OnClickListener {
    /**
     * The screen whose fields this listener writes, set once in the constructor.
     */
    public final PaymentEntryAddTrans_Activity activity;

    public PaymentModeSelectClickListener(PaymentEntryAddTrans_Activity paymentEntryAddTrans_Activity) {
        this.activity = paymentEntryAddTrans_Activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PaymentEntryAddTrans_Activity paymentEntryAddTrans_Activity = this.activity;
        try {
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
            // i must be a valid index into paymentModeList. An out-of-range index throws, is
            // printed, and leaves the screen as far as it got.
            paymentEntryAddTrans_Activity.et_selectPaymentMode.setText(PaymentEntryAddTrans_Activity.paymentModeList.get(i).getMode());
            paymentEntryAddTrans_Activity.selectedPaymentModeCode = "" + PaymentEntryAddTrans_Activity.paymentModeList.get(i).getSNo();
            // Mode "6" or "6.0" hides the number and name rows and pre-fills them with "1" and
            // the bank name.
            if (paymentEntryAddTrans_Activity.selectedPaymentModeCode.equalsIgnoreCase("6.0") || paymentEntryAddTrans_Activity.selectedPaymentModeCode.equalsIgnoreCase("6")) {
                paymentEntryAddTrans_Activity.layout_paymentDetailsNo.setVisibility(View.GONE);
                paymentEntryAddTrans_Activity.layout_paymentDetailsName.setVisibility(View.GONE);
                paymentEntryAddTrans_Activity.et_paymentDetailsNo.setText("1");
                paymentEntryAddTrans_Activity.et_paymentDetailsName.setText("" + paymentEntryAddTrans_Activity.selectedComBankName);
            } else {
                paymentEntryAddTrans_Activity.layout_paymentDetailsNo.setVisibility(View.VISIBLE);
                paymentEntryAddTrans_Activity.layout_paymentDetailsName.setVisibility(View.VISIBLE);
                paymentEntryAddTrans_Activity.et_paymentDetailsNo.setText("");
                paymentEntryAddTrans_Activity.et_paymentDetailsName.setText("");
            }
            // Enabling the bank picker only here lets a bank be chosen only after a mode has been
            // picked.
            paymentEntryAddTrans_Activity.et_comBankName.setEnabled(true);
            paymentEntryAddTrans_Activity.showPaymentDetails(PaymentEntryAddTrans_Activity.paymentModeList.get(i).getMode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
