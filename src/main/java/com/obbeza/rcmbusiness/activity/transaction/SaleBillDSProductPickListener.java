/*
 * Handles a pick from the product list. It shows the quantity and MRP section, sets the quantity
 * to 1 with the cursor after it and focus on the field, and fills the rate, BV and
 * remaining-balance labels from the picked stock entry. The same remaining balance is also kept in
 * the activity's qtt field.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.obbeza.rcmbusiness.pojo.DistributorStockResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.Objects;

public final class SaleBillDSProductPickListener implements AdapterView.OnItemClickListener {
    public final SaleBillDSTrans_Activity activity;

    public SaleBillDSProductPickListener(SaleBillDSTrans_Activity saleBillDSTrans_Activity) {
        this.activity = saleBillDSTrans_Activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        SaleBillDSTrans_Activity saleBillDSTrans_Activity = this.activity;
        LinearLayout linearLayout = SaleBillDSTrans_Activity.layout_billInfo;
        Objects.requireNonNull(saleBillDSTrans_Activity);
        try {
            AppUtils.hideKeyboardOnClick(saleBillDSTrans_Activity, view);
            // The adapter's items must be DistributorStockResult.Stock. Any other type throws
            // ClassCastException, which the catch logs after the keyboard has already been hidden.
            DistributorStockResult.Stock stock = (DistributorStockResult.Stock) adapterView.getItemAtPosition(i);
            saleBillDSTrans_Activity.layout_quantityMrpInfo.setVisibility(View.VISIBLE);
            saleBillDSTrans_Activity.et_quantity.setText("1");
            AppCompatEditText appCompatEditText = saleBillDSTrans_Activity.et_quantity;
            // Moves the cursor to the end of the text, just after the "1", so typing appends to
            // it.
            appCompatEditText.setSelection(appCompatEditText.getText().length());
            saleBillDSTrans_Activity.et_quantity.requestFocus();
            saleBillDSTrans_Activity.btn_addProduct.setTag(Boolean.FALSE);
            saleBillDSTrans_Activity.txt_rate.setText("" + stock.getItemRate());
            saleBillDSTrans_Activity.txt_bv.setText("" + stock.getItemBv());
            // getRemainingBalance is called twice with the same stock entry: once for the label
            // text and once for qtt.
            saleBillDSTrans_Activity.txt_QtyBalance.setText("" + saleBillDSTrans_Activity.getRemainingBalance(stock));
            saleBillDSTrans_Activity.qtt = saleBillDSTrans_Activity.getRemainingBalance(stock);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
