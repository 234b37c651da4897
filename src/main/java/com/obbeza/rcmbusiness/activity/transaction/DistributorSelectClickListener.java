/*
 * Takes the distributor entry picked in a list dialog, keeps the text between its first and second
 * "-" in the activity's diststr, and starts the distributor request.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.content.DialogInterface;

public final class DistributorSelectClickListener implements DialogInterface.OnClickListener {
    public final SaleBillDSTrans_Activity activity;
    public final String[] choices;

    public DistributorSelectClickListener(SaleBillDSTrans_Activity activity, String[] choices) {
        this.activity = activity;
        this.choices = choices;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
            String sa = choices[which];
            // For "A-B-C" this stores "B"; an entry with no "-" throws, and the exception is only
            // printed.
            activity.diststr = sa.split("-")[1];
            activity.executeToGetDistributorRequestwithDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
