package com.obbeza.rcmbusiness;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Delivers one push message (README): signs in as the stand-in's shop user, so the app is in
 * front, hands the messaging service a message with -Dtitle, -Dmessage and -Dimage (a URL, empty
 * for none) and prints what the device then shows: the notification's title, text and channel, or
 * for the title Logout the screen reached and whether the session is live.
 * Run with: mvn -q test -Dtest=PushMessage -Dtitle=.. -Dmessage=.. [-Dimage=..]
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessage {

    @Test
    public void deliver() throws Exception {
        AppDriver app = new AppDriver();
        try {
            app.signIn();
            app.deliver(System.getProperty("title", ""), System.getProperty("message", ""), System.getProperty("image", ""));
            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            for (Notification shown : shadowOf(manager).getAllNotifications()) {
                System.out.println("notification: " + shown.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + " | " + shown.extras.getCharSequence(Notification.EXTRA_TEXT) + " | channel " + shown.getChannelId()
                        + (shown.extras.containsKey(Notification.EXTRA_PICTURE) ? " | with picture" : ""));
            }
            System.out.println(app.screen());
            System.out.println("session: " + (AppController.getSpIsLogin().getBoolean("sp_isLogin", false) ? "signed in" : "signed out"));
            assertNotNull(app.current());
        } finally {
            app.close();
        }
    }
}
