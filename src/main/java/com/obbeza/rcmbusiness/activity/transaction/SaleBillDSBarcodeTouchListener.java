/*
 * Starts the barcode scanner when a touch on the product-name field is released over the field's
 * right-hand compound drawable. Only that release is consumed and returns true. Every other event
 * returns false, so the field keeps its normal touch handling.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utillsbarcode.BarcodeCaptureActivity;

import java.util.Objects;

public final class SaleBillDSBarcodeTouchListener implements View.OnTouchListener {
    public final SaleBillDSTrans_Activity activity;

    public SaleBillDSBarcodeTouchListener(SaleBillDSTrans_Activity saleBillDSTrans_Activity) {
        this.activity = saleBillDSTrans_Activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SaleBillDSTrans_Activity saleBillDSTrans_Activity = this.activity;
        LinearLayout linearLayout = SaleBillDSTrans_Activity.layout_billInfo;
        Objects.requireNonNull(saleBillDSTrans_Activity);
        try {
            // Touch released on the right-hand drawable of the product field opens the barcode scanner
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getRawX() >= saleBillDSTrans_Activity.acedt_productName.getRight() - saleBillDSTrans_Activity.acedt_productName.getCompoundDrawables()[2].getBounds().width()) {
                try {
                    Intent intent = new Intent(saleBillDSTrans_Activity, BarcodeCaptureActivity.class);
                    intent.putExtra("AutoFocus", true);
                    intent.putExtra("UseFlash", true);
                    // The scan comes back as an activity result under request code 9001, so the
                    // activity's result handling must test for that same number.
                    saleBillDSTrans_Activity.startActivityForResult(intent, 9001);
                    saleBillDSTrans_Activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return true;
                } catch (Exception e) {
                    // A failed launch is reported, but it still returns true, so the touch counts
                    // as handled.
                    AppUtils.sendExceptionMail(saleBillDSTrans_Activity, e, "SaleBillDSTrans_Activity");
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
