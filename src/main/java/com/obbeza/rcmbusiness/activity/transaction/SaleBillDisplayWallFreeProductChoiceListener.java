/*
 * Records the entry the user picks in the free-product choice dialog. The tapped index i selects
 * an entry of selectionList, and that entry's offer and option ids are copied into the activity's
 * Offer_Id and Option_Id.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.obbeza.rcmbusiness.pojo.DirectSellerBillProductSelectionResult;

import java.util.ArrayList;

public final class SaleBillDisplayWallFreeProductChoiceListener implements DialogInterface.OnClickListener {
    public final SaleBillDisplayWallDSTrans_Activity activity;
    /**
     * Entries must be FreeProductSelectionList items in the dialog's display order, because the
     * index is used directly.
     */
    public final ArrayList selectionList;

    public SaleBillDisplayWallFreeProductChoiceListener(SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity, ArrayList selectionList) {
        this.activity = saleBillDisplayWallDSTrans_Activity;
        this.selectionList = selectionList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity = this.activity;
        ArrayList selectionList = this.selectionList;
        LinearLayout linearLayout = SaleBillDisplayWallDSTrans_Activity.layout_billInfo;
        saleBillDisplayWallDSTrans_Activity.getClass();
        try {
            // An out-of-range index or a wrong element type is caught and printed, and both ids
            // keep their earlier values.
            saleBillDisplayWallDSTrans_Activity.Offer_Id = ((DirectSellerBillProductSelectionResult.FreeProductSelectionList) selectionList.get(i)).getOfferId();
            saleBillDisplayWallDSTrans_Activity.Option_Id = ((DirectSellerBillProductSelectionResult.FreeProductSelectionList) selectionList.get(i)).getOptionId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
