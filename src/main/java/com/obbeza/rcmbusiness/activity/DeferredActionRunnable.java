/*
 * Runs one of two deferred jobs picked by classId: 0 opens the profile screen from the dashboard
 * drawer, and any other value ends the printer transaction of the print screen and disconnects the
 * printer. The owner must be the type the chosen branch casts it to; each cast sits outside its
 * try, so a mismatch throws ClassCastException out of run().
 */
package com.obbeza.rcmbusiness.activity;

import android.content.Intent;

import com.epson.epos2.printer.Printer;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillPrint_Activity;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillPrintResultHandler;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillPrintEndTransactionErrorTask;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillPrintDisconnectErrorTask;
import com.obbeza.rcmbusiness.utills.AppUtils;

/* Shared runnable; classId selects which screen's task runs. */
public final class DeferredActionRunnable implements Runnable {
    public final int classId;
    public final Object owner;

    @Override
    public final void run() {
        switch (this.classId) {
            case 0: {
                HomeDashBoard_Activity activity = (HomeDashBoard_Activity) this.owner;
                try {
                    // Uses the dashboard's static drawer views, which its onCreate assigns; if
                    // they are still null, the resulting exception is reported by the catch below.
                    HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer, true);
                    // Only a logged-in user (the flag defaults to false) reaches the profile
                    // screen; anyone else gets the exception dialog.
                    if (AppController.getSpIsLogin().getBoolean("sp_isLogin", false)) {
                        activity.startActivity(new Intent(activity, MyProfile_Activity.class));
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } else {
                        AppUtils.showExceptionDialog(activity);
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(activity, e, "HomeDashBoard_Activity");
                }
                return;
            }
            default: {
                // Default branch: owner is the print result handler, whose activity field
                // is the print activity.
                DirectSellerBillPrintResultHandler task = (DirectSellerBillPrintResultHandler) this.owner;
                try {
                    DirectSellerBillPrint_Activity activity = task.activity;
                    Printer mPrinter = activity.mPrinter;
                    if (mPrinter != null) {
                        try {
                            // The transaction is ended before disconnecting, and each step has its
                            // own catch, so a failed endTransaction still lets disconnect run;
                            // each error is posted to the UI thread as its own task.
                            mPrinter.endTransaction();
                        } catch (Exception e) {
                            activity.runOnUiThread(new DirectSellerBillPrintEndTransactionErrorTask(activity, e));
                        }
                        try {
                            activity.mPrinter.disconnect();
                        } catch (Exception e) {
                            activity.runOnUiThread(new DirectSellerBillPrintDisconnectErrorTask(activity, e));
                        }
                        // finalizeObject runs after both attempts whatever their outcome, but is
                        // skipped entirely when no printer was set.
                        activity.finalizeObject();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    public DeferredActionRunnable(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }
}
