/*
 * When a dialog row is chosen, copies the offer and option ids of the matching selectionList entry
 * into the activity's Offer_Id and Option_Id.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.obbeza.rcmbusiness.pojo.DirectSellerBillProductSelectionResult;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Records the offer and option of the free-product entry the user picked.
 */
public final class SaleBillDSFreeProductChoiceListener implements DialogInterface.OnClickListener {
    public final SaleBillDSTrans_Activity activity;
    /**
     * Each entry must be a FreeProductSelectionList, or the cast in onClick throws and is caught.
     */
    public final ArrayList selectionList;

    public SaleBillDSFreeProductChoiceListener(SaleBillDSTrans_Activity saleBillDSTrans_Activity, ArrayList selectionList) {
        this.activity = saleBillDSTrans_Activity;
        this.selectionList = selectionList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SaleBillDSTrans_Activity saleBillDSTrans_Activity = this.activity;
        ArrayList selectionList = this.selectionList;
        LinearLayout linearLayout = SaleBillDSTrans_Activity.layout_billInfo;
        // Throws NullPointerException before the try when no activity was given, so the catch
        // below never swallows that case.
        Objects.requireNonNull(saleBillDSTrans_Activity);
        try {
            // The dialog rows must follow selectionList order, because the clicked position indexes
            // that list directly.
            saleBillDSTrans_Activity.Offer_Id = ((DirectSellerBillProductSelectionResult.FreeProductSelectionList) selectionList.get(i)).getOfferId();
            // If this call fails after the line above succeeded, Offer_Id holds the new value
            // while Option_Id keeps the old one.
            saleBillDSTrans_Activity.Option_Id = ((DirectSellerBillProductSelectionResult.FreeProductSelectionList) selectionList.get(i)).getOptionId();
        } catch (Exception e) {
            // An index outside the list or a wrong entry type is only logged, and the user sees no
            // message.
            e.printStackTrace();
        }
    }
}
