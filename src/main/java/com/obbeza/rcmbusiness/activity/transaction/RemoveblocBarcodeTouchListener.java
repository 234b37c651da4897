/*
 * Opens the barcode scanner when a touch is released over the right-hand icon of the Removebloc
 * product field, and lets every other touch fall through to the field.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utillsbarcode.BarcodeCaptureActivity;

public final class RemoveblocBarcodeTouchListener implements View.OnTouchListener {
    public final Removebloc_Activity activity;

    public RemoveblocBarcodeTouchListener(Removebloc_Activity removebloc_Activity) {
        this.activity = removebloc_Activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intent intent;
        Removebloc_Activity removebloc_Activity = this.activity;
        LinearLayout linearLayout = Removebloc_Activity.layout_billInfo;
        removebloc_Activity.getClass();
        try {
            // The scanner opens on release, not on press.
            int action = motionEvent.getAction();
            boolean consumed = true;
            // Touch released on the right-hand drawable of the product field opens the barcode scanner
            if (action == MotionEvent.ACTION_UP && motionEvent.getRawX() >= removebloc_Activity.acedt_productName.getRight() - removebloc_Activity.acedt_productName.getCompoundDrawables()[2].getBounds().width()) {
                try {
                    intent = new Intent(removebloc_Activity, BarcodeCaptureActivity.class);
                    intent.putExtra("AutoFocus", true);
                    intent.putExtra("UseFlash", true);
                    // The scan result returns to the activity's onActivityResult with request code
                    // 9001. Autofocus and flash are requested through extras.
                    removebloc_Activity.startActivityForResult(intent, 9001);
                    removebloc_Activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return consumed;
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(removebloc_Activity, e, "Removebloc_Activity");
                    return consumed;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false leaves ordinary touches, such as placing the cursor, to the text field
        // itself.
        return false;
    }
}
