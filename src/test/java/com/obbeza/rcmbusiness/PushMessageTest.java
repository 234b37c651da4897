/*
 * Robolectric tests that hand push messages to the app through AppDriver and check what the app
 * does with them. An ordinary message must post one notification with its title and text, and it
 * adds a picture when a file URI is given. A message titled Logout instead sends the user to the
 * login screen with the stored login flag cleared. Each test gets a fresh AppDriver in setUp and
 * closes it in tearDown.
 */
package com.obbeza.rcmbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.obbeza.rcmbusiness.activity.Login_Activity;
import com.obbeza.rcmbusiness.activity.Splash_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Push messages delivered to the app's messaging service: its notification, and a Logout. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Fails unless exactly one notification has been posted, so a missing or a duplicate
     * notification both fail the test; it then returns that one notification.
     */
    private static Notification shown() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void messageShowsItsNotification() throws Exception {
        app.deliver("Offer", "Ten percent off today", "");
        Notification notification = shown();
        assertEquals("Offer", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ten percent off today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The channel id is expected to equal the message title, here Offer.
        assertEquals("Offer", notification.getChannelId());
    }

    @Test
    public void messageWithAnImageShowsThePicture() throws Exception {
        // The third argument is a file URI built from the absolute path of a drawable in the
        // project's resources; the other tests pass an empty string and expect no picture.
        app.deliver("Offer", "New stock", "file:" + new File("src/main/res/drawable/ic_banner.png").getAbsolutePath());
        Notification notification = shown();
        assertEquals("Offer", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void messageWhosePictureFailsStillShowsItsText() throws Exception {
        // This file does not exist, so loading the picture fails, yet the single notification must
        // still carry the title and text.
        app.deliver("Offer", "New stock", "file:" + new File("src/main/res/drawable/no_such_banner.png").getAbsolutePath());
        Notification notification = shown();
        assertEquals("Offer", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New stock", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        // Signed in first so the Logout message has a session to end.
        app.signIn();
        app.deliver("Logout", "Signed out by the office", "");
        assertTrue(app.current() instanceof Login_Activity);
        assertFalse(AppController.getSpIsLogin().getBoolean("sp_isLogin", false));
        // Relaunching the splash screen must land on the login screen again, so the cleared flag
        // is what the app reads when it starts.
        app.launch(Splash_Activity.class);
        assertTrue(app.current() instanceof Login_Activity);
    }
}
