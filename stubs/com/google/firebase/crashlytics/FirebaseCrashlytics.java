// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Crashlytics is not served here
// and its service does not exist): log lines go to android.util.Log.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void log(String message) {
        android.util.Log.d("FirebaseCrashlytics", message);
    }
}
