package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillReport_Activity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Opens the bill report with the saved sale lists, then closes this screen.
 */
public final class SaleBillDSTrans_Activity$$ExternalSyntheticLambda12 implements View.OnClickListener {
    public final SaleBillDSTrans_Activity f$0;
    public final ArrayList f$1;
    public final ArrayList f$2;
    public final ArrayList f$3;
    public final Dialog f$4;

    public SaleBillDSTrans_Activity$$ExternalSyntheticLambda12(SaleBillDSTrans_Activity saleBillDSTrans_Activity, ArrayList saleList, ArrayList saleDetailList, ArrayList saleOfferList, Dialog dialog) {
        this.f$0 = saleBillDSTrans_Activity;
        this.f$1 = saleList;
        this.f$2 = saleDetailList;
        this.f$3 = saleOfferList;
        this.f$4 = dialog;
    }

    @Override
    public final void onClick(View view) {
        SaleBillDSTrans_Activity saleBillDSTrans_Activity = this.f$0;
        ArrayList saleList = this.f$1;
        ArrayList saleDetailList = this.f$2;
        ArrayList saleOfferList = this.f$3;
        Dialog dialog = this.f$4;
        LinearLayout linearLayout = SaleBillDSTrans_Activity.layout_billInfo;
        Objects.requireNonNull(saleBillDSTrans_Activity);
        try {
            Intent intent = new Intent(saleBillDSTrans_Activity, DirectSellerBillReport_Activity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("SaleList", saleList);
            bundle.putParcelableArrayList("SaleDetailList", saleDetailList);
            // SaleOfferList is put in the bundle only when it is non-empty. A null or empty offer
            // list is simply absent, so the receiver must handle a missing key.
            if (saleOfferList != null && saleOfferList.size() > 0) {
                bundle.putParcelableArrayList("SaleOfferList", saleOfferList);
            }
            intent.putExtras(bundle);
            saleBillDSTrans_Activity.startActivity(intent);
            saleBillDSTrans_Activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            // The dialog is dismissed before finish() so it is not left attached to a closing
            // activity.
            dialog.dismiss();
            saleBillDSTrans_Activity.finish();
            // finish() only schedules the activity's end, so clearAll() still runs after it.
            saleBillDSTrans_Activity.clearAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
