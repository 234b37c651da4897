/*
 * One shared instance handles a pick from the balance list dialog. It copies the flag,
 * check-balance value and balance of the chosen getFocBalanceDT() row into static fields of
 * SaleBillDSTrans_Activity, which ConfirmDialogClickListener checks later.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.content.DialogInterface;

public final class FocBalanceSelectClickListener implements DialogInterface.OnClickListener {
    public static final FocBalanceSelectClickListener INSTANCE = new FocBalanceSelectClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // An empty flag is stored as "No", so ConfirmDialogClickListener does not require a
            // positive balance for that row.
            if (SaleBillDSTrans_Activity.distributorDetail.getFocBalanceDT().get(which).getFlag().isEmpty())
                SaleBillDSTrans_Activity.checkFOCBalanceRadio = "No";
            else
                SaleBillDSTrans_Activity.checkFOCBalanceRadio = SaleBillDSTrans_Activity.distributorDetail.getFocBalanceDT().get(which).getFlag();

            // Clearing the order list means items chosen under an earlier balance row are dropped.
            if (SaleBillDSTrans_Activity.orderItemList != null)
                SaleBillDSTrans_Activity.orderItemList.clear();

            SaleBillDSTrans_Activity.checkBal = SaleBillDSTrans_Activity.distributorDetail.getFocBalanceDT().get(which).getCHK_BAL();
            SaleBillDSTrans_Activity.focbal = SaleBillDSTrans_Activity.distributorDetail.getFocBalanceDT().get(which).getBalance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
