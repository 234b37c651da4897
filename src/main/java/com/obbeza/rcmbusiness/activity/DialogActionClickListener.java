/*
 * Dismisses a dialog and then continues one of two flows, chosen by the constructor that built the
 * listener. Built from ContinueWithUpdateListener, with classId 0, it runs the login activity's
 * email check with the stored response and data. Built from SaleBillDisplayWallDSTrans_Activity,
 * with classId 1, it opens DirectSellerBillReport_Activity with two sale lists, then finishes and
 * clears the sale screen. Fields are stored as Object and cast back in call, so they must hold the
 * types their constructor stored.
 */
package com.obbeza.rcmbusiness.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;
import com.obbeza.rcmbusiness.pojo.PucDetailResult;

import java.util.ArrayList;

public final class DialogActionClickListener implements View.OnClickListener {
    private final Object target;
    private final Dialog dialog;
    private final Object value2;
    private final Object value3;
    /**
     * Set only by the constructors, as 0 or 1, and it picks the branch in call.
     */
    private final int classId;

    public DialogActionClickListener(ContinueWithUpdateListener target, Dialog dialog, PucDetailResult response, PucDetailResult.Data responseData) {
        classId = 0;
        this.target = target;
        this.dialog = dialog;
        this.value2 = response;
        this.value3 = responseData;
    }

    @Override
    public void onClick(View view) {
        // Both cases delegate to call, which switches on classId again to pick the flow.
        switch (classId) {
            case 0:
                call(view);
                return;
            default:
                call(view);
                return;
        }
    }

    private void call(View view) {
        switch (classId) {
            case 0:
                try {
                    dialog.dismiss();
                    ((ContinueWithUpdateListener) target).loginActivity.checkEmailIdUpdate((PucDetailResult) value2, (PucDetailResult.Data) value3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    // Every classId other than 0 reaches this branch, and the casts assume the
                    // sale-screen constructor supplied target and both lists.
                    Intent intent = new Intent((SaleBillDisplayWallDSTrans_Activity) target, DirectSellerBillReport_Activity.class);
                    Bundle bundle = new Bundle();
                    // The lists are passed under the keys "SaleList" and "SaleDetailList". Their
                    // elements must be Parcelable for the bundle to carry them.
                    bundle.putParcelableArrayList("SaleList", (ArrayList<? extends Parcelable>) value2);
                    bundle.putParcelableArrayList("SaleDetailList", (ArrayList<? extends Parcelable>) value3);
                    intent.putExtras(bundle);
                    ((SaleBillDisplayWallDSTrans_Activity) target).startActivity(intent);
                    ((SaleBillDisplayWallDSTrans_Activity) target).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    // The dialog closes after the report screen starts and before the sale screen
                    // finishes and clears its state.
                    dialog.dismiss();
                    ((SaleBillDisplayWallDSTrans_Activity) target).finish();
                    ((SaleBillDisplayWallDSTrans_Activity) target).clearAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    /**
     * Unlike the first constructor, this one takes the two lists before the dialog.
     */
    public DialogActionClickListener(SaleBillDisplayWallDSTrans_Activity target, ArrayList saleList, ArrayList saleDetailList, Dialog dialog) {
        classId = 1;
        this.target = target;
        this.value2 = saleList;
        this.value3 = saleDetailList;
        this.dialog = dialog;
    }
}
