/*
 * Fills the Removebloc quantity panel when a product is chosen from the suggestion list, showing
 * that stock item's rate, BV and blocked quantity, and putting the cursor in a quantity field
 * preset to 1.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.obbeza.rcmbusiness.pojo.RemoveBlocStockResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public final class RemoveblocProductPickListener implements AdapterView.OnItemClickListener {
    public final Removebloc_Activity activity;

    public RemoveblocProductPickListener(Removebloc_Activity removebloc_Activity) {
        this.activity = removebloc_Activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Removebloc_Activity removebloc_Activity = this.activity;
        LinearLayout linearLayout = Removebloc_Activity.layout_billInfo;
        removebloc_Activity.getClass();
        try {
            AppUtils.hideKeyboardOnClick(removebloc_Activity, view);
            // The adapter must hold RemoveBlocStockResult.Stock items. Any other type throws a
            // ClassCastException, which the catch swallows, leaving the panel unchanged.
            RemoveBlocStockResult.Stock stock = (RemoveBlocStockResult.Stock) parent.getItemAtPosition(position);
            removebloc_Activity.layout_quantityMrpInfo.setVisibility(View.VISIBLE);
            removebloc_Activity.et_quantity.setText("1");
            // Moves the cursor to the end of the preset "1" so the user can edit it right away.
            removebloc_Activity.et_quantity.setSelection(removebloc_Activity.et_quantity.getText().length());
            removebloc_Activity.et_quantity.requestFocus();
            removebloc_Activity.btn_addProduct.setTag(Boolean.FALSE);
            removebloc_Activity.txt_rate.setText(stock.getItemRate() + "");
            removebloc_Activity.txt_bv.setText(stock.getItemBv() + "");
            // An exception anywhere above stops the remaining steps, so the panel may be left
            // partly filled with no report beyond the log.
            removebloc_Activity.txt_QtyBalance.setText(String.valueOf(stock.getStockblock()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
