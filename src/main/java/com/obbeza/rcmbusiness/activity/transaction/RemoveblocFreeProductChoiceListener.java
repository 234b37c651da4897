/*
 * Dialog click handler that copies the offer and option ids of the tapped free-product choice,
 * picked by the clicked index, into the activity's Offer_Id and Option_Id fields.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.content.DialogInterface;

import com.obbeza.rcmbusiness.pojo.DirectSellerBillProductSelectionResult;

import java.util.ArrayList;

public final class RemoveblocFreeProductChoiceListener implements DialogInterface.OnClickListener {
    public final Removebloc_Activity activity;
    /**
     * Raw list read by dialog item position; its elements are cast to FreeProductSelectionList.
     */
    public final ArrayList selectionList;

    public RemoveblocFreeProductChoiceListener(Removebloc_Activity activity, ArrayList selectionList) {
        this.activity = activity;
        this.selectionList = selectionList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Removebloc_Activity activity = this.activity;
        ArrayList list = this.selectionList;
        try {
            // An out-of-range index or wrong element type throws before Offer_Id is assigned; the
            // exception is only printed, leaving both ids unchanged.
            activity.Offer_Id = ((DirectSellerBillProductSelectionResult.FreeProductSelectionList) list.get(i))
                    .getOfferId();
            activity.Option_Id = ((DirectSellerBillProductSelectionResult.FreeProductSelectionList) list.get(i))
                    .getOptionId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
