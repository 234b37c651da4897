/*
 * Fills the quantity panel when a stock item is picked from the product list: it shows the panel,
 * presets the quantity to 1 with the cursor after it and focus on it, and shows the item's rate,
 * BV and remaining balance.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.obbeza.rcmbusiness.pojo.BlocStockResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.Objects;

/* compiled from: lambda */
public final class AddblocStockItemClickListener implements AdapterView.OnItemClickListener {
    public final Addbloc_Activity activity;

    public AddblocStockItemClickListener(Addbloc_Activity addbloc_Activity) {
        this.activity = addbloc_Activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Addbloc_Activity activity = this.activity;
        LinearLayout layout_billInfo = Addbloc_Activity.layout_billInfo;
        Objects.requireNonNull(activity);
        try {
            AppUtils.hideKeyboardOnClick(activity, view);
            // Assumes the adapter holds BlocStockResult.Stock objects; any other type throws
            // ClassCastException, which is only printed, leaving the panel as it was.
            BlocStockResult.Stock itemAtPosition = (BlocStockResult.Stock) adapterView.getItemAtPosition(position);
            activity.layout_quantityMrpInfo.setVisibility(View.VISIBLE);
            activity.et_quantity.setText("1");
            AppCompatEditText et_quantity = activity.et_quantity;
            et_quantity.setSelection(et_quantity.getText().length());
            activity.et_quantity.requestFocus();
            activity.btn_addProduct.setTag(Boolean.FALSE);
            // Concatenating with an empty string turns each value into text before setText.
            activity.txt_rate.setText("" + itemAtPosition.getItemRate());
            activity.txt_bv.setText("" + itemAtPosition.getItemBv());
            activity.txt_QtyBalance.setText("" + activity.getRemainingBalance(itemAtPosition));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
