// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging is
// not available here): the service the app extends to receive push messages and new tokens;
// Google's push service is absent, so only the host (PushMessage, README) delivers a message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
        android.util.Log.d("FirebaseMessaging", "message: " + remoteMessage.getData());
    }

    public void onNewToken(String token) {
        android.util.Log.d("FirebaseMessaging", "new token");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
