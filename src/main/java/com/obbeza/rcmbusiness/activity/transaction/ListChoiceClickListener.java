/*
 * Handles a tap in a list dialog by writing the chosen entry into one of two activities. The
 * constructor stores the activity and the array without their types, and onClick casts them back
 * according to classId. The casts run before the try block, so if the activity or array type does
 * not match classId, the ClassCastException is not caught here.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.utilities.WonderWorldRenovation_Activity;

import java.util.Objects;

/**
 * Two handlers in one class: classId picks the body. 0 expects a SaleBillDSTrans_Activity with
 * CharSequence options. Any other value expects a WonderWorldRenovation_Activity with district
 * names.
 */
public final class ListChoiceClickListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final Object target;
    public final Object items;

    public ListChoiceClickListener(BaseActivity activity, Object[] items, int classId) {
        this.classId = classId;
        this.target = activity;
        // items is stored as Object so that one field can hold either a CharSequence[] or a
        // String[], depending on the branch that will read it.
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.classId) {
            case 0:
                SaleBillDSTrans_Activity saleBillDSTrans_Activity = (SaleBillDSTrans_Activity) this.target;
                CharSequence[] options = (CharSequence[]) this.items;
                LinearLayout linearLayout = SaleBillDSTrans_Activity.layout_billInfo;
                Objects.requireNonNull(saleBillDSTrans_Activity);
                try {
                    // i is the tapped row. An out-of-range index or a null entry is caught and
                    // only logged, so checkNutriCreditBalanceRadio keeps its previous value.
                    saleBillDSTrans_Activity.checkNutriCreditBalanceRadio = options[i].toString();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                WonderWorldRenovation_Activity wonderWorldRenovation_Activity = (WonderWorldRenovation_Activity) this.target;
                String[] districtNames = (String[]) this.items;
                Objects.requireNonNull(wonderWorldRenovation_Activity);
                try {
                    // districtNames must be in the same order as districtList, because both are
                    // read at index i. For example, i = 2 shows districtNames[2] and stores the
                    // code of districtList.get(2) as a String. If get(i) throws, the text has
                    // already been set but the code has not.
                    wonderWorldRenovation_Activity.et_userDistrict.setText(districtNames[i]);
                    wonderWorldRenovation_Activity.selectedDistrictCode = "" + wonderWorldRenovation_Activity.districtList.get(i).getDistrictCode();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
