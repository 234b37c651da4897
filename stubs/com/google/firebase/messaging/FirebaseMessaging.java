// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging needs
// Google's servers and an initialised FirebaseApp, neither of which exists here): asking for a
// token fails, as it does on a device that cannot reach the token service.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
