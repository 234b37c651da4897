package com.obbeza.rcmbusiness.activity.transaction;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.obbeza.rcmbusiness.pojo.DirectSellerBillProductSelectionResult;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Records the offer and option of the free-product entry the user picked.
 */
public final class SaleBillDSTrans_Activity$$ExternalSyntheticLambda1 implements DialogInterface.OnClickListener {
    public final SaleBillDSTrans_Activity f$0;
    public final ArrayList f$1;

    public SaleBillDSTrans_Activity$$ExternalSyntheticLambda1(SaleBillDSTrans_Activity saleBillDSTrans_Activity, ArrayList arrayList) {
        this.f$0 = saleBillDSTrans_Activity;
        this.f$1 = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SaleBillDSTrans_Activity saleBillDSTrans_Activity = this.f$0;
        ArrayList arrayList = this.f$1;
        LinearLayout linearLayout = SaleBillDSTrans_Activity.layout_billInfo;
        Objects.requireNonNull(saleBillDSTrans_Activity);
        try {
            // The dialog rows must follow arrayList order, because the clicked position indexes
            // that list directly.
            saleBillDSTrans_Activity.Offer_Id = ((DirectSellerBillProductSelectionResult.FreeProductSelectionList) arrayList.get(i)).getOfferId();
            saleBillDSTrans_Activity.Option_Id = ((DirectSellerBillProductSelectionResult.FreeProductSelectionList) arrayList.get(i)).getOptionId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
