package com.obbeza.rcmbusiness.activity.transaction;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.obbeza.rcmbusiness.pojo.DirectSellerBillProductSelectionResult;

import java.util.ArrayList;

public final class SaleBillDisplayWallDSTrans_Activity$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    public final SaleBillDisplayWallDSTrans_Activity f$0;
    public final ArrayList f$1;

    public SaleBillDisplayWallDSTrans_Activity$$ExternalSyntheticLambda0(SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity, ArrayList arrayList) {
        this.f$0 = saleBillDisplayWallDSTrans_Activity;
        this.f$1 = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity = this.f$0;
        ArrayList arrayList = this.f$1;
        LinearLayout linearLayout = SaleBillDisplayWallDSTrans_Activity.layout_billInfo;
        saleBillDisplayWallDSTrans_Activity.getClass();
        try {
            saleBillDisplayWallDSTrans_Activity.Offer_Id = ((DirectSellerBillProductSelectionResult.FreeProductSelectionList) arrayList.get(i)).getOfferId();
            saleBillDisplayWallDSTrans_Activity.Option_Id = ((DirectSellerBillProductSelectionResult.FreeProductSelectionList) arrayList.get(i)).getOptionId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
