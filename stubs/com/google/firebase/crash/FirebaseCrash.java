// Stand-in for com.google.firebase.crash.FirebaseCrash (Firebase Crash Reporting is not served here
// and its service does not exist): reports and log lines go to android.util.Log.
package com.google.firebase.crash;

public class FirebaseCrash {

    public static void report(Throwable throwable) {
        android.util.Log.e("FirebaseCrash", "report", throwable);
    }

    public static void log(String message) {
        android.util.Log.d("FirebaseCrash", message);
    }
}
