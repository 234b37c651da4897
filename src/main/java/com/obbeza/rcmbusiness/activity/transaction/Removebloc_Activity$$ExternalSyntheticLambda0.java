package com.obbeza.rcmbusiness.activity.transaction;

import android.content.DialogInterface;

import com.obbeza.rcmbusiness.pojo.DirectSellerBillProductSelectionResult;

import java.util.ArrayList;

/**
 * Click handler for a single-choice dialog that copies the chosen free-product option into the
 * Removebloc_Activity fields.
 */
public final /* synthetic */ class Removebloc_Activity$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    public final /* synthetic */ Removebloc_Activity f$0;
    public final /* synthetic */ ArrayList f$1;

    public /* synthetic */ Removebloc_Activity$$ExternalSyntheticLambda0(Removebloc_Activity removebloc_Activity, ArrayList arrayList) {
        this.f$0 = removebloc_Activity;
        this.f$1 = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Removebloc_Activity activity = this.f$0;
        ArrayList list = this.f$1;
        try {
            // The index i must fall inside the list; if the lookup or cast fails, the catch leaves
            // both ids unchanged. If only the second call fails, Offer_Id is updated alone.
            activity.Offer_Id = ((DirectSellerBillProductSelectionResult.FreeProductSelectionList) list.get(i))
                    .getOfferId();
            activity.Option_Id = ((DirectSellerBillProductSelectionResult.FreeProductSelectionList) list.get(i))
                    .getOptionId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
