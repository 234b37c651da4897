/*
 * Handles the Confirm button of the offer dialog. The bill save starts only when an offer and an
 * option are chosen and both category totals are positive. Otherwise the dialog stays open and a
 * short toast is shown.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.obbeza.rcmbusiness.R;

import java.util.Objects;

public final class SaleBillDSOfferConfirmClickListener implements View.OnClickListener {
    public final SaleBillDSTrans_Activity activity;
    public final AlertDialog dialog;

    public SaleBillDSOfferConfirmClickListener(SaleBillDSTrans_Activity saleBillDSTrans_Activity, AlertDialog alertDialog) {
        this.activity = saleBillDSTrans_Activity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        SaleBillDSTrans_Activity saleBillDSTrans_Activity = this.activity;
        AppCompatDialog appCompatDialog = this.dialog;
        LinearLayout linearLayout = SaleBillDSTrans_Activity.layout_billInfo;
        Objects.requireNonNull(saleBillDSTrans_Activity);
        try {
            // All four values must be strictly above zero. For example, Offer_Id 3, Option_Id 1,
            // KeysoulTotalAmount 500 and LingerieTotalAmount 0 fails on the last test and shows
            // txt_select_one.
            if (saleBillDSTrans_Activity.Offer_Id <= 0 || saleBillDSTrans_Activity.Option_Id <= 0 || saleBillDSTrans_Activity.KeysoulTotalAmount <= 0 || saleBillDSTrans_Activity.LingerieTotalAmount <= 0) {
                Toast.makeText(saleBillDSTrans_Activity, saleBillDSTrans_Activity.getResources().getString(R.string.txt_select_one), Toast.LENGTH_SHORT).show();
            } else {
                // The dialog is dismissed before executeBillSaveProcess starts, so it is not left
                // showing over the save.
                appCompatDialog.dismiss();
                saleBillDSTrans_Activity.executeBillSaveProcess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
