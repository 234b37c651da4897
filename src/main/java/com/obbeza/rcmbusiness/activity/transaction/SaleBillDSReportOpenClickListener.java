/*
 * Leaves the billing screen for the bill report. It packs the sale, sale-detail and optional offer
 * lists into a Bundle and starts DirectSellerBillReport_Activity with a fade. Then it dismisses
 * the dialog, finishes the billing activity and calls its clearAll. The three lists are raw
 * ArrayLists, and their elements must be Parcelable for putParcelableArrayList.
 */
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

public final class SaleBillDSReportOpenClickListener implements View.OnClickListener {
    public final SaleBillDSTrans_Activity activity;
    public final ArrayList saleList;
    public final ArrayList saleDetailList;
    public final ArrayList saleOfferList;
    public final Dialog dialog;

    public SaleBillDSReportOpenClickListener(SaleBillDSTrans_Activity saleBillDSTrans_Activity, ArrayList saleList, ArrayList saleDetailList, ArrayList saleOfferList, Dialog dialog) {
        this.activity = saleBillDSTrans_Activity;
        this.saleList = saleList;
        this.saleDetailList = saleDetailList;
        this.saleOfferList = saleOfferList;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SaleBillDSTrans_Activity saleBillDSTrans_Activity = this.activity;
        ArrayList saleList = this.saleList;
        ArrayList saleDetailList = this.saleDetailList;
        ArrayList saleOfferList = this.saleOfferList;
        Dialog dialog = this.dialog;
        LinearLayout linearLayout = SaleBillDSTrans_Activity.layout_billInfo;
        Objects.requireNonNull(saleBillDSTrans_Activity);
        try {
            Intent intent = new Intent(saleBillDSTrans_Activity, DirectSellerBillReport_Activity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("SaleList", saleList);
            bundle.putParcelableArrayList("SaleDetailList", saleDetailList);
            // "SaleOfferList" is added only when the list is non-empty. A null or empty offer list
            // therefore sends only the two other lists, and the report receives no such key.
            if (saleOfferList != null && saleOfferList.size() > 0) {
                bundle.putParcelableArrayList("SaleOfferList", saleOfferList);
            }
            intent.putExtras(bundle);
            saleBillDSTrans_Activity.startActivity(intent);
            saleBillDSTrans_Activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            dialog.dismiss();
            // finish() does not destroy the activity at once, so clearAll still runs on this
            // instance after the report has been started.
            saleBillDSTrans_Activity.finish();
            saleBillDSTrans_Activity.clearAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
