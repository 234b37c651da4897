/*
 * Handles a pick from the product suggestion list. The chosen stock item is read from the adapter,
 * and the quantity panel is shown with quantity 1 focused. The item's rate, BV and remaining
 * balance are copied into the text views, and the add button is tagged FALSE.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.obbeza.rcmbusiness.pojo.DistributorStockResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public final class SaleBillDisplayWallProductPickListener implements AdapterView.OnItemClickListener {
    public final SaleBillDisplayWallDSTrans_Activity activity;

    public SaleBillDisplayWallProductPickListener(SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity) {
        this.activity = saleBillDisplayWallDSTrans_Activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity = this.activity;
        LinearLayout linearLayout = SaleBillDisplayWallDSTrans_Activity.layout_billInfo;
        saleBillDisplayWallDSTrans_Activity.getClass();
        try {
            AppUtils.hideKeyboardOnClick(saleBillDisplayWallDSTrans_Activity, view);
            // The item comes from the adapter's current list and must be a
            // DistributorStockResult.Stock. Any other type throws ClassCastException, which is
            // caught below.
            DistributorStockResult.Stock stock = (DistributorStockResult.Stock) adapterView.getItemAtPosition(i);
            saleBillDisplayWallDSTrans_Activity.layout_quantityMrpInfo.setVisibility(View.VISIBLE);
            saleBillDisplayWallDSTrans_Activity.et_quantity.setText("1");
            AppCompatEditText appCompatEditText = saleBillDisplayWallDSTrans_Activity.et_quantity;
            // Moves the cursor to the end of the text, after the 1, so typing adds to it.
            appCompatEditText.setSelection(appCompatEditText.getText().length());
            saleBillDisplayWallDSTrans_Activity.et_quantity.requestFocus();
            // The FALSE tag is set again on every pick.
            saleBillDisplayWallDSTrans_Activity.btn_addProduct.setTag(Boolean.FALSE);
            saleBillDisplayWallDSTrans_Activity.txt_rate.setText("" + stock.getItemRate());
            saleBillDisplayWallDSTrans_Activity.txt_bv.setText("" + stock.getItemBv());
            // The balance from getRemainingBalance is only displayed here and is not stored on the
            // activity.
            saleBillDisplayWallDSTrans_Activity.txt_QtyBalance.setText("" + saleBillDisplayWallDSTrans_Activity.getRemainingBalance(stock));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
