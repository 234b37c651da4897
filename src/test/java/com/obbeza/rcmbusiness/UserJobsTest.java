package com.obbeza.rcmbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obbeza.rcmbusiness.activity.HomeDashBoard_Activity;
import com.obbeza.rcmbusiness.activity.Login_Activity;
import com.obbeza.rcmbusiness.activity.Splash_Activity;
import com.obbeza.rcmbusiness.activity.master.MasterUserEdit_Activity;
import com.obbeza.rcmbusiness.pojo.ExpandList;
import com.obbeza.rcmbusiness.utills.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The account, master and utility jobs, driven through the screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the folders it serves in a static cache, filled by the first test of
        // the run; each test's app has folders of its own.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        app = new AppDriver();
        app.signIn();
    }

    @After
    public void tearDown() {
        app.close();
    }

    // ------------------------------------------------------------------ users and menus

    @Test
    public void addUserThenListIt() {
        String message = addUser("clerk", "Sita Devi", "9812345678");
        assertTrue(message, message.startsWith("User clerk has been added."));
        JsonObject row = user("clerk");
        assertEquals("Sita Devi", row.get("UserName").getAsString());
        assertEquals("9812345678", row.get("Mobile_no").getAsString());
        home();
        app.openMenu("15");
        List<String> shown = AppDriver.texts(app.current().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("clerk") && shown.contains("Sita Devi") && shown.contains("9812345678"));
    }

    @Test
    public void editUserMobileAndStatus() {
        addUser("clerk", "Sita Devi", "9812345678");
        home();
        app.openMenu("15");
        row(1, R.id.layout_edit).performClick();
        app.settle();
        assertTrue(app.current() instanceof MasterUserEdit_Activity);
        app.type(R.id.etUserMobile, "9898989898");
        app.tap(R.id.etUserStatus);
        app.choose("Inactive");
        app.tap(R.id.txtSaveUpdate);
        assertEquals("User clerk has been updated.", dialogText());
        assertEquals("9898989898", user("clerk").get("Mobile_no").getAsString());
        assertEquals("I", user("clerk").get("Active").getAsString());
    }

    @Test
    public void assignMenusLimitsTheUsersDrawer() {
        String password = passwordIn(addUser("clerk", "Sita Devi", "9812345678"));
        home();
        app.openMenu("16");
        app.tap(R.id.etSelectUser);
        app.choose("clerk");
        // Home, Masters and its Users entry
        for (int position : new int[]{0, 2, 4}) {
            row(position, R.id.cbMenu).performClick();
        }
        app.tap(R.id.btnSubmit);
        assertEquals("3 menu(s) assigned to user clerk.", dialogText());
        signInAs("clerk", password);
        List<String> names = new ArrayList<>();
        for (ExpandList group : AppController.navigationDrawerList) {
            names.add(group.getName());
        }
        assertTrue(names.toString(), names.contains("Masters") && !names.contains("Depot") && !names.contains("Reports"));
    }

    // ------------------------------------------------------------------ password

    @Test
    public void changePasswordThenSignInWithTheNewOne() {
        app.openMenu("18");
        app.type(R.id.et_oldPassword, "shop@123");
        app.type(R.id.et_newPassword, "Shop@456");
        app.type(R.id.et_confirmPassword, "Shop@456");
        app.tap(R.id.btn_updatePassword);
        assertEquals("Your password has been changed. Please sign in again with the new password.", dialogText());
        assertEquals("Shop@456", user("admin").get("password").getAsString());
        signInAs("admin", "Shop@456");
        assertTrue(app.current() instanceof HomeDashBoard_Activity);
    }

    // ------------------------------------------------------------------ notifications

    @Test
    public void readingANotificationLowersTheCount() {
        int unread = AppController.getSpUserInfo().getInt("User_Puc_NotificationCount", 0);
        app.openMenu("63");
        // the list shows the newest first: Welcome (read), Depot holiday (unread), ...
        row(1, R.id.expand_layout).performClick();
        app.settle();
        assertEquals(unread - 1, AppController.getSpUserInfo().getInt("User_Puc_NotificationCount", 0));
        assertTrue(app.server.store().find("Notifications", "id", "2").get("Readed").getAsBoolean());
    }

    @Test
    public void allotmentLetterDownloadsAsPdf() throws Exception {
        app.openMenu("38");
        app.tap(R.id.btnDownloadLetter);
        java.io.File pdf = new java.io.File(AppUtils.getFileStorageDir(app.current()), "Allotment Letter.pdf");
        String text = com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(new com.itextpdf.text.pdf.PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains("Sunrise Bazaar") && text.contains("Ravi Kumar") && text.contains("08ABCDE1234F1Z5"));
    }

    // ------------------------------------------------------------------ meetings

    @Test
    public void uploadMeeting() {
        app.openMenu("65");
        typeAndLeave(R.id.et_distriNo, "11001", R.id.et_personCount);
        assertEquals("Meena Sharma", text(R.id.txt_distriName));
        app.type(R.id.et_personCount, "12");
        app.type(R.id.et_remark, "Product demo");
        app.tap(R.id.btn_uploadPhoto);
        assertEquals("The meeting has been uploaded (no. 1).", dialogText());
        JsonObject row = app.server.store().table("MeetingUploads").get(0).getAsJsonObject();
        assertEquals(11001, row.get("Leader_Code").getAsInt());
        assertEquals(12, row.get("PersonCount").getAsInt());
        assertEquals("Product demo", row.get("Remark").getAsString());
    }

    @Test
    public void uploadMeetingWithTypeDateAndPhotos() throws Exception {
        app.openMenu("1011");
        app.tap(R.id.et_selectCategory);
        app.choose("Product Training");
        app.tap(R.id.et_selectStartDate);
        pickDate(2026, 4, 1);
        typeAndLeave(R.id.et_distriNo, "11002", R.id.et_personCount);
        assertEquals("Arun Joshi", text(R.id.txt_distriName));
        app.type(R.id.et_personCount, "20");
        app.type(R.id.et_remark, "Training");
        app.tap(R.id.layout_capturePhoto1);
        takePhoto(R.id.camera);
        app.tap(R.id.btn_uploadPhoto);
        assertEquals("The meeting has been uploaded (no. 1).", dialogText());
        JsonObject row = app.server.store().table("MeetingUploads").get(0).getAsJsonObject();
        assertEquals("Product Training", row.get("Meet_Tp_Name").getAsString());
        assertEquals("01/04/2026", row.get("EventDate").getAsString());
        assertEquals(11002, row.get("Leader_Code").getAsInt());
        assertEquals(1, row.getAsJsonArray("Photos").size());
    }

    // ------------------------------------------------------------------ helpers

    /** Adds a user through the Add User screen and returns the server's message. */
    private String addUser(String id, String name, String mobile) {
        app.openMenu("14");
        app.type(R.id.etUserId, id);
        app.type(R.id.etUserName, name);
        app.type(R.id.etUserMob, mobile);
        app.tap(R.id.txtSubmit);
        return dialogText();
    }

    /** Back to the home screen, as the app's next start with a live session shows it. */
    private void home() {
        app.launch(Splash_Activity.class);
    }

    /** Signs out as the session-ending dialog does, then signs in through the login screen. */
    private void signInAs(String userId, String password) {
        AppUtils.clearLoginSession(app.current());
        app.launch(Splash_Activity.class);
        assertTrue(app.current() instanceof Login_Activity);
        app.type(R.id.et_userCode, "1001");
        app.type(R.id.et_userName, userId);
        app.type(R.id.et_password, password);
        app.tap(R.id.btn_loginNow);
        app.choose("2026-2027");
    }

    private static String passwordIn(String message) {
        Matcher matcher = Pattern.compile("password is (\\S+);").matcher(message);
        assertTrue(message, matcher.find());
        return matcher.group(1);
    }

    private JsonObject user(String id) {
        for (JsonElement row : app.server.store().table("Users")) {
            if (row.getAsJsonObject().get("Userid").getAsString().equals(id)) {
                return row.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + id);
    }

    /** Types into a field, then moves to the next one, as a user leaving the field does. */
    private void typeAndLeave(int id, String value, int next) {
        app.current().findViewById(id).requestFocus();
        app.type(id, value);
        app.current().findViewById(next).requestFocus();
        app.settle();
    }

    private String text(int id) {
        return ((android.widget.TextView) app.current().findViewById(id)).getText().toString();
    }

    /** Sets the date picker on top to a day (month 1-12) and taps OK. */
    private void pickDate(int year, int month, int day) {
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) app.dialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
    }

    /**
     * Taps the photo sheet's row of the menu item the screen listens for, then answers the camera
     * the screen starts with a small photo written where the screen asked for it.
     */
    private void takePhoto(int item) throws Exception {
        android.view.Menu menu = new android.widget.PopupMenu(app.current(), null).getMenu();
        new android.view.MenuInflater(app.current()).inflate(R.menu.bottom_sheet_list, menu);
        int index = 0;
        while (menu.getItem(index).getItemId() != item) {
            index++;
        }
        List<android.widget.TextView> rows = new ArrayList<>();
        collectTextViews(app.dialog().getWindow().getDecorView(), rows);
        rows.get(index).performClick();
        app.settle();
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(app.current());
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = screen.getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        android.net.Uri output = capture.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.awt.image.BufferedImage photo = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // the screens ask for a file of the app's storage folder (AppUtils.getOutputMediaFile)
        javax.imageio.ImageIO.write(photo, "jpg", new java.io.File(AppUtils.getFileStorageDir(app.current()), output.getLastPathSegment()));
        screen.receiveResult(capture.intent, android.app.Activity.RESULT_OK, new android.content.Intent());
        app.settle();
    }

    private static void collectTextViews(View view, List<android.widget.TextView> rows) {
        if (view instanceof android.widget.TextView) {
            rows.add((android.widget.TextView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTextViews(((android.view.ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    /** The view of a row of the screen's list. */
    private View row(int position, int id) {
        RecyclerView list = app.current().findViewById(R.id.listView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The text of the message dialog on top. */
    private String dialogText() {
        assertTrue(app.screen(), app.dialog() != null);
        return ((android.widget.TextView) app.dialog().findViewById(R.id.txt_DialogTitle)).getText().toString();
    }
}
