/*
 * Turns a tap on the right-hand compound drawable of the product name field into a launch of the
 * barcode capture screen, with autofocus and flash extras and request code 9001. The touch
 * position is compared with the field's right edge minus the drawable's width. A hit consumes the
 * event, and any other touch returns false so normal text editing goes on.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utillsbarcode.BarcodeCaptureActivity;

public final class SaleBillDisplayWallBarcodeTouchListener implements View.OnTouchListener {
    public final SaleBillDisplayWallDSTrans_Activity activity;

    public SaleBillDisplayWallBarcodeTouchListener(SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity) {
        this.activity = saleBillDisplayWallDSTrans_Activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity = this.activity;
        LinearLayout linearLayout = SaleBillDisplayWallDSTrans_Activity.layout_billInfo;
        saleBillDisplayWallDSTrans_Activity.getClass();
        try {
            // A touch released on the right-hand drawable opens the barcode scanner
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // For a field whose right edge is at 700 with a 60-wide drawable, a release at x
                // 640 or beyond opens the scanner and one at 639 does not. If no end drawable is
                // set, index 2 is null and the outer catch returns false.
                if (motionEvent.getRawX() >= saleBillDisplayWallDSTrans_Activity.acedt_productName.getRight() - saleBillDisplayWallDSTrans_Activity.acedt_productName.getCompoundDrawables()[2].getBounds().width()) {
                    try {
                        Intent intent = new Intent(saleBillDisplayWallDSTrans_Activity, BarcodeCaptureActivity.class);
                        intent.putExtra("AutoFocus", true);
                        intent.putExtra("UseFlash", true);
                        // The result comes back to the activity under request code 9001.
                        saleBillDisplayWallDSTrans_Activity.startActivityForResult(intent, 9001);
                        saleBillDisplayWallDSTrans_Activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return true;
                    } catch (Exception e) {
                        // A failed launch is reported by exception mail, but the touch still
                        // counts as handled.
                        AppUtils.sendExceptionMail(saleBillDisplayWallDSTrans_Activity, e, SaleBillDisplayWallDSTrans_Activity.class.getSimpleName());
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Non-UP events, touches left of the drawable and caught exceptions all reach here and
        // leave the touch to the field.
        return false;
    }
}
