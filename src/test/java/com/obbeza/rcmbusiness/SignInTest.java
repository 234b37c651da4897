/*
 * Drives the app through the splash and login screens to check routing after a start, sign-in with
 * a right or wrong password, a restart with a live session, and sign-out through the drawer. It
 * also checks the return of the network, the forgot-password link, and that home and a
 * notification picture dialog survive recreation. Each test gets its own AppDriver, created in
 * setUp and closed in tearDown. The signIn helper stops after tapping sign-in. Tests that expect
 * success pick the year themselves, so the wrong-password case can stay on the login screen.
 */
package com.obbeza.rcmbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ExpandableListView;

import com.obbeza.rcmbusiness.activity.HomeDashBoard_Activity;
import com.obbeza.rcmbusiness.activity.Login_Activity;
import com.obbeza.rcmbusiness.activity.Splash_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The start, sign-in, a live session's second start and sign-out, driven through the screens. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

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
     * Uses the fixed shop 1001 and admin user. Only the password varies between tests, and no year
     * is chosen here.
     */
    private void signIn(String password) {
        app.launch(Splash_Activity.class);
        app.type(R.id.et_userCode, "1001");
        app.type(R.id.et_userName, "admin");
        app.type(R.id.et_password, password);
        app.tap(R.id.btn_loginNow);
    }

    @Test
    public void startReachesLogin() {
        app.launch(Splash_Activity.class);
        assertTrue(app.current() instanceof Login_Activity);
    }

    @Test
    public void networkComingBackAsksForPermissionsAndOpensLoginOnce() {
        // Keeps the current network info so it can be restored once the splash screen has started
        // with no active network.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.launch(Splash_Activity.class);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Restoring the network and broadcasting CONNECTIVITY_ACTION imitates the connection
        // coming back while the splash screen waits.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.settle();
        Activity login = app.current();
        // A second broadcast must not open another login screen. assertSame below checks that the
        // same activity is still current.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.settle();
        assertTrue(login instanceof Login_Activity);
        assertSame(login, app.current());
        // After the network returns, the permission request has left CAMERA granted in this test
        // environment.
        assertEquals(PackageManager.PERMISSION_GRANTED, login.checkSelfPermission(Manifest.permission.CAMERA));
    }

    @Test
    public void rightPasswordReachesHomeWithTheServersMenu() {
        signIn("shop@123");
        assertTrue(app.choose("2026-2027"));
        assertTrue(app.current() instanceof HomeDashBoard_Activity);
        HomeDashBoard_Activity home = (HomeDashBoard_Activity) app.current();
        // Reads the drawer list field of the activity directly. A positive group count shows the
        // menu was filled.
        ExpandableListView drawer = home.mDrawerList;
        assertTrue(drawer.getExpandableListAdapter().getGroupCount() > 0);
        assertTrue(AppDriver.drawerNames().contains("Depot"));
        assertTrue(AppDriver.drawerNames().contains("Reports"));
    }

    @Test
    public void homeKeepsItsMenuWhenTheScreenIsRecreated() {
        signIn("shop@123");
        app.choose("2026-2027");
        // Recreates home and lets the driver settle, so the new instance runs its lifecycle before
        // the menu is checked again.
        app.current().recreate();
        app.settle();
        assertTrue(AppDriver.drawerNames().contains("Depot"));
    }

    @Test
    public void notificationPictureStaysClosableWhenTheScreenIsRecreated() {
        // Gives notification 3 an image address pointing to a drawable in the project. Its row
        // then shows a picture that can be tapped to open a dialog.
        app.server.store().find("Notifications", "id", "3").addProperty("Image_Url", "file:src/main/res/drawable/ic_banner.png");
        signIn("shop@123");
        app.choose("2026-2027");
        app.openMenu("63");
        // Taps the picture in the first notification row. The resulting dialog must still close
        // after the recreation below, leaving no dialog open.
        AppDriver.click(app.row(R.id.listView, 0).findViewById(R.id.imageView_notify));
        app.settle();
        app.current().recreate();
        app.settle();
        app.tap(R.id.btnClose);
        assertNull(app.dialog());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        signIn("wrong");
        assertTrue(app.current() instanceof Login_Activity);
        // The server's error text appears in the dialog on top of the login screen, which stays
        // current.
        assertTrue(AppDriver.texts(app.dialog().getWindow().getDecorView())
                .contains("Invalid user code, user id or password."));
        assertFalse(AppController.getSpIsLogin().getBoolean("sp_isLogin", false));
    }

    @Test
    public void secondStartWithALiveSessionGoesStraightHome() {
        signIn("shop@123");
        app.choose("2026-2027");
        // A second launch from splash, with the login flag still set, must skip the login screen.
        app.launch(Splash_Activity.class);
        assertTrue(app.current() instanceof HomeDashBoard_Activity);
    }

    @Test
    public void forgotPasswordOpensThePasswordPage() {
        app.launch(Splash_Activity.class);
        app.tap(R.id.txt_forgotPassword);
        // The last intent handed out by the driver is the one the forgot-password tap started, a
        // view intent for the password page.
        android.content.Intent started = app.handedOut.get(app.handedOut.size() - 1);
        assertEquals(android.content.Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://app.example/", started.getDataString());
    }

    @Test
    public void signOutReturnsToLogin() {
        signIn("shop@123");
        app.choose("2026-2027");
        app.openDrawerEntry("Sign Out");
        // Confirms sign-out in the dialog. settle then lets the move to the login screen finish
        // before it is checked.
        AppDriver.click(app.dialog().findViewById(R.id.txt_submit));
        app.settle();
        assertTrue(app.current() instanceof Login_Activity);
        assertEquals(false, AppController.getSpIsLogin().getBoolean("sp_isLogin", false));
    }
}
