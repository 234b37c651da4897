/*
 * Handles the server reply to a meeting upload. The JSON is parsed with Gson into
 * CommonResponseResult, its message is passed through Html.fromHtml to drop markup, and the text
 * goes to AppUtils.alertDialogWithFinish on the upload screen.
 */
package com.obbeza.rcmbusiness.activity;

import android.text.Html;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.utilities.UploadMeeting_Activity;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

/**
 * API response listener of the meeting photo upload (classId 6): shows the server message and
 * closes the screen.
 */
public final class MeetingUploadResponseListener implements WebService.APIResponseListener {
    public final int classId;
    public final Object target;

    public MeetingUploadResponseListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void getSuccessAPIResponse(String response) {
        // The cast sits outside the try, so a target of another type throws ClassCastException to
        // the caller instead of reaching the catch.
        UploadMeeting_Activity activity = (UploadMeeting_Activity) this.target;
        try {
            AppUtils.dismissProgressDialog();
            AppUtils.alertDialogWithFinish(activity, Html.fromHtml(new Gson().fromJson(response, CommonResponseResult.class).getMessage()).toString());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(activity, e, activity.TAG);
            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
        }
    }
}
