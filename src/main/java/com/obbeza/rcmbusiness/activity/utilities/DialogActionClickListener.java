package com.obbeza.rcmbusiness.activity.utilities;

import android.app.Dialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.reports.SalesViewReportDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.GRNReceiveTransDetail_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

/**
 * The Dialog action click listener.
 *
 * <p>This class implements the View.OnClickListener interface and provides an implementation for
 * the onClick method which is called when a view is clicked. The onClick method takes a View object
 * as an argument and provides the implementation for the click event of the view.
 *
 * <p>The class provides a constructor which takes a BaseActivity object, a Dialog object and an
 * int as parameters. These parameters are used to set the activity in which the click event
 * occurred, the dialog associated with the view, and which activity's handling to run.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Stored as Object and cast in each handler to the activity type that classId selects.
     */
    private final Object activity;
    private final Dialog dialog;
    private final int classId;

    public DialogActionClickListener(BaseActivity activity, Dialog dialog,int classId) {
        this.classId = classId;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // 0 and 1 pick their activities; any other value runs the GRN handling. The activity
        // passed in must match, or the cast throws and that handler's catch block takes over.
        switch (classId){
            case 0: onClickUploadMeeting_Activity1(view);break;
            case 1: onClickSalesViewReportDetail_Activity(view);break;
            default: onClickGRNReceiveTransDetail_Activity(view);break;
        }

    }

    private void onClickUploadMeeting_Activity1(View view) {
        try {
            dialog.dismiss();
            // Request code 17 comes back to this activity's permission result callback. The same
            // code is used by the sales report path.
            ActivityCompat.requestPermissions((UploadMeeting_Activity1) activity, AppUtils.getRequiredPermission(), 17);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClickSalesViewReportDetail_Activity(View view) {
        try {
            dialog.dismiss();
            ActivityCompat.requestPermissions((SalesViewReportDetail_Activity) activity, AppUtils.getRequiredPermission(), 17);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClickGRNReceiveTransDetail_Activity(View view) {
        try {
            // If hiding the keyboard fails, the dialog stays open and an exception mail is sent
            // instead.
            AppUtils.hideKeyboardOnClick((GRNReceiveTransDetail_Activity) activity, view);
            dialog.dismiss();
        } catch (Exception e) {
            AppUtils.sendExceptionMail((GRNReceiveTransDetail_Activity) activity, e,"GRNReceiveTransDetail_Activity");
        }
    }
}
