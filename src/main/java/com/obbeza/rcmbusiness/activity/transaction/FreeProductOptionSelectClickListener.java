/*
 * Records on the activity the offer and option ids of the entry chosen in a selection dialog,
 * taking both from the element of the given list at the clicked index.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.obbeza.rcmbusiness.pojo.DirectSellerBillProductSelectionResult;

import java.util.ArrayList;
import java.util.Objects;

/* compiled from: lambda */
public final class FreeProductOptionSelectClickListener implements DialogInterface.OnClickListener {
    public final Addbloc_Activity activity;
    /**
     * Must be in the same order as the dialog's items, since the clicked index is used directly as
     * a list index.
     */
    public final ArrayList selectionList;

    public FreeProductOptionSelectClickListener(Addbloc_Activity addbloc_Activity, ArrayList selectionList) {
        this.activity = addbloc_Activity;
        this.selectionList = selectionList;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Addbloc_Activity activity = this.activity;
        ArrayList list = this.selectionList;
        LinearLayout layout_billInfo = Addbloc_Activity.layout_billInfo;
        Objects.requireNonNull(activity);
        try {
            // A negative button index such as DialogInterface.BUTTON_POSITIVE (-1), or any
            // out-of-range index, throws here; the exception is only printed and both ids keep
            // their previous values.
            activity.Offer_Id = ((DirectSellerBillProductSelectionResult.FreeProductSelectionList) list.get(i))
                    .getOfferId();
            activity.Option_Id = ((DirectSellerBillProductSelectionResult.FreeProductSelectionList) list.get(i))
                    .getOptionId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
