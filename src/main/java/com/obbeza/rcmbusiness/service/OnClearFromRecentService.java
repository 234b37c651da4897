package com.obbeza.rcmbusiness.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obbeza.rcmbusiness.utills.AppUtils;

/**
 * Runs while a screen that signs the user in half-way (UpdatePucDetails_Activity) is open: when
 * the app is swiped away from the recent apps, the half-made login session is cleared, as the
 * screen itself does on back.
 */
public class OnClearFromRecentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        try {
            AppUtils.clearLoginSession(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopSelf();
    }
}
