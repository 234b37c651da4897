/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. A data payload is parsed into JSON
 * and handed to sendPushNotification, which reads title, message and image from its nested data
 * object. A Logout title clears the login session and, when the app is in the foreground, starts
 * Splash_Activity in a cleared task. Any other title becomes a notification through
 * FCMNotificationManager. Foreground state comes from getCurrentPackage, which compares the top
 * task's package with this app's.
 */
package com.obbeza.rcmbusiness.fcm;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.Splash_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

import org.json.JSONObject;

public class FCMMessagingService extends FirebaseMessagingService {
    public String TAG = "FCMMessagingService";
    /**
     * Reassigned for each non-logout message and handed to the notification as its tap target.
     */
    public Intent moveIntent;

    public FCMMessagingService() {
    }

    public final String getCurrentPackage() {
        // Stays empty when the lookup fails, which never matches the app's package and so counts
        // as background.
        String currentPackage = "";
        try {
            ActivityManager mActivityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            currentPackage = mActivityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
        }
        return currentPackage;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        try {
            if (remoteMessage.getData().size() > 0) {
                // A payload that fails to parse as JSON is printed and dropped by the catch below.
                sendPushNotification(new JSONObject(remoteMessage.getData().toString()));
            }

            if (remoteMessage.getNotification() != null) {
                String message = remoteMessage.getNotification().getBody();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        try {
            // The refreshed token is stored through AppUtils; a failure is only printed.
            AppUtils.saveAppVersionAndDeviceId(refreshedToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //this method is only generating push notification
    public final void sendPushNotification(JSONObject json) {
        try {
            // If any of these keys is missing, getString throws, and the empty catch at the end
            // drops the message silently.
            JSONObject data = json.getJSONObject("data");
            String title = data.getString("title");
            String message = data.getString("message");
            String image = data.getString("image");

            // The match is exact and case-sensitive, so logout or LOGOUT falls through to a normal
            // notification.
            if (title.equals("Logout")) {
                AppUtils.clearLoginSession(getApplicationContext());
                if (getCurrentPackage().equals(getPackageName())) {
                    Intent intent = new Intent(getApplicationContext(), Splash_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // FLAG_ACTIVITY_CLEAR_TASK finishes the activities already in the task.
                    getApplicationContext().startActivity(intent, ActivityOptions.makeCustomAnimation(
                            getApplicationContext(), R.anim.fade_in, R.anim.fade_out).toBundle());
                }
            } else {
                FCMNotificationManager mNotificationManager = new FCMNotificationManager(getApplicationContext());
                if (getCurrentPackage().equals(getPackageName())) {
                    moveIntent = new Intent();
                } else {
                    moveIntent = new Intent(getApplicationContext(), Splash_Activity.class);
                    moveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }

                //If the message contains an image
                if (image.isEmpty() || image.equalsIgnoreCase("null")) {
                    // An image of "" or any casing of "null", such as "NULL", takes the plain
                    // path; any other value is passed on as the picture URL.
                    mNotificationManager.showSmallNotification(title, message, moveIntent);
                } else {
                    mNotificationManager.showBigNotification(title, message, image, moveIntent);
                }
            }
        } catch (Exception ignored) {
        }

    }

}
