/*
 * The report is built as JSON with the package name in the subject and the stored text as the
 * body, encrypted, and queued through Retrofit. onStartCommand returns at once, and the service
 * stops itself from the callback.
 */
package com.obbeza.rcmbusiness.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the exception report that AppUtils.sendExceptionMail left in AppController.EXCEPTION to
 * the server's SendEmail action, then stops.
 */
public class SendExceptionMailService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Subject", "Exception : " + getPackageName());
            // The static field is read when the command runs, so whatever text it holds at that
            // moment is sent.
            jsonObject.put("Body", AppController.EXCEPTION);
            WebService.getWebServiceMethod().executeToSendExceptionMail(AppUtils.getEncryptRequest(jsonObject)).enqueue(new Callback<CommonResponseResult>() {
                @Override
                public void onResponse(@NonNull Call<CommonResponseResult> call, @NonNull Response<CommonResponseResult> response) {
                    // stopSelf(startId) stops the service only if no newer start request has
                    // arrived, so a report started meanwhile keeps it running.
                    stopSelf(startId);
                }

                @Override
                public void onFailure(@NonNull Call<CommonResponseResult> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    stopSelf(startId);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf(startId);
        }
        // If the process is killed first, the service is not restarted and the report is dropped.
        return START_NOT_STICKY;
    }
}
