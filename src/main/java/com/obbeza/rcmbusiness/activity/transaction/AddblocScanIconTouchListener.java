/*
 * Turns a touch on the product-name field into a barcode scan: when the finger lifts over the
 * field's right-hand compound drawable, it starts BarcodeCaptureActivity for a result and fades
 * the transition.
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

/* compiled from: lambda */
public final class AddblocScanIconTouchListener implements View.OnTouchListener {
    public final Addbloc_Activity activity;

    public AddblocScanIconTouchListener(Addbloc_Activity addbloc_Activity) {
        this.activity = addbloc_Activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Addbloc_Activity activity = this.activity;
        LinearLayout layout_billInfo = Addbloc_Activity.layout_billInfo;
        Objects.requireNonNull(activity);
        try {
            int action = motionEvent.getAction();
            // Returning true consumes the touch once the icon was hit, even if starting the
            // scanner failed; every other touch returns false so the field keeps its normal
            // handling.
            boolean handled = true;
            // Touch released on the right-hand drawable of the product field opens the barcode scanner
            if (action == MotionEvent.ACTION_UP && motionEvent.getRawX() >= activity.acedt_productName.getRight()
                    - activity.acedt_productName.getCompoundDrawables()[2].getBounds().width()) {
                try {
                    Intent intent = new Intent(activity, BarcodeCaptureActivity.class);
                    intent.putExtra("AutoFocus", true);
                    intent.putExtra("UseFlash", true);
                    // The result of this launch comes back to the activity's onActivityResult
                    // under request code 9001.
                    activity.startActivityForResult(intent, 9001);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return handled;
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, "Addbloc_Activity");
                    return handled;
                }
            }
        } catch (Exception e) {
            // A missing right drawable makes getCompoundDrawables()[2] null; the resulting
            // exception lands here and the touch is not consumed.
            e.printStackTrace();
        }
        return false;
    }
}
