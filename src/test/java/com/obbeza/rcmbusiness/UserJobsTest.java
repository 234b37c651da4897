/*
 * Robolectric tests that drive the app's account, master, password, notification, meeting,
 * profile, document, complaint and home-screen jobs through its real screens, using an AppDriver
 * that is created and signed in before each test and closed after it. Each test opens a screen by
 * menu id, drawer entry or home tile, types into fields and taps buttons, then checks two things:
 * what the screen shows (dialog text, field errors, list rows) and the rows the driver's server
 * store now holds. The private helpers at the bottom do the fiddly Android work: laying out a
 * RecyclerView so that its rows can be found, reading the top dialog's text, picking dates,
 * answering the camera intent with a generated JPEG, and signing in again as another user.
 */
package com.obbeza.rcmbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.obbeza.rcmbusiness.activity.HomeDashBoard_Activity;
import com.obbeza.rcmbusiness.activity.Login_Activity;
import com.obbeza.rcmbusiness.activity.Splash_Activity;
import com.obbeza.rcmbusiness.activity.master.MasterUserEdit_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UpdatePucDetails_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import jxl.Sheet;
import jxl.Workbook;

/** The account, master and utility jobs, driven through the screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    /**
     * Replaced in setUp before every test, so no test reuses another test's driver.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Every test starts signed in; a test that needs another user or a changed user row calls
        // signInAs afterwards.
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
        // startsWith is used because the full message goes on to state the generated password,
        // which passwordIn extracts elsewhere.
        String message = addUser("clerk", "Sita Devi", "9812345678");
        assertTrue(message, message.startsWith("User clerk has been added."));
        JsonObject row = user("clerk");
        assertEquals("Sita Devi", row.get("UserName").getAsString());
        assertEquals("9812345678", row.get("Mobile_no").getAsString());
        // openMenu is called from the home screen here, so the test relaunches the app there
        // first; the other tests do the same after addUser.
        home();
        app.openMenu("15");
        List<String> shown = AppDriver.texts(app.current().getWindow().getDecorView());
        // texts walks the whole window, so this checks that all three stored values reach the list
        // screen.
        assertTrue(shown.toString(), shown.contains("clerk") && shown.contains("Sita Devi") && shown.contains("9812345678"));
    }

    @Test
    public void editUserMobileAndStatus() {
        addUser("clerk", "Sita Devi", "9812345678");
        home();
        app.openMenu("15");
        // Position 1 is the list's second row, and the later checks read the user clerk, so clerk
        // is expected to be listed second.
        AppDriver.click(row(1, R.id.layout_edit));
        // The click starts the edit screen, and settle lets it come up before current() is
        // checked.
        app.settle();
        assertTrue(app.current() instanceof MasterUserEdit_Activity);
        app.type(R.id.etUserMobile, "9898989898");
        app.tap(R.id.etUserStatus);
        // The status picked here is stored as "I", which the last assertion checks.
        app.choose("Inactive");
        app.tap(R.id.txtSaveUpdate);
        // dialogText asserts that a dialog is open before reading it, so a missing response fails
        // here.
        assertEquals("User clerk has been updated.", dialogText());
        assertEquals("9898989898", user("clerk").get("Mobile_no").getAsString());
        assertEquals("I", user("clerk").get("Active").getAsString());
    }

    @Test
    public void assignMenusLimitsTheUsersDrawer() {
        // The new user's password is known only from the add message, and signInAs needs it later.
        String password = passwordIn(addUser("clerk", "Sita Devi", "9812345678"));
        home();
        app.openMenu("16");
        app.tap(R.id.etSelectUser);
        app.choose("clerk");
        // Home, Masters and its Users entry
        for (int position : new int[]{0, 2, 4}) {
            // Each tap toggles that row's checkbox, so three taps give the "3 menu(s)" count
            // checked below.
            AppDriver.click(row(position, R.id.cbMenu));
        }
        app.tap(R.id.btnSubmit);
        assertEquals("3 menu(s) assigned to user clerk.", dialogText());
        // signInAs clears the admin session first, so the drawer read next belongs to clerk.
        signInAs("clerk", password);
        List<String> names = AppDriver.drawerNames();
        assertTrue(names.toString(), names.contains("Masters") && !names.contains("Depot") && !names.contains("Reports"));
    }

    @Test
    public void allotmentLetterDownloadsAsPdf() throws Exception {
        app.openMenu("38");
        app.tap(R.id.btnDownloadLetter);
        // The letter is written into the app's own storage folder under this fixed name.
        File pdf = new File(AppUtils.getFileStorageDir(app.current()), "Allotment Letter.pdf");
        // iText reads the text of page 1 only, so the expected values must all appear on the first
        // page.
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains("Sunrise Bazaar") && text.contains("Ravi Kumar") && text.contains("08ABCDE1234F1Z5"));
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
        // The store keeps the password as a plain string, so the change can be compared directly.
        assertEquals("Shop@456", user("admin").get("password").getAsString());
        // A successful sign-in with the new password proves that the change took effect.
        signInAs("admin", "Shop@456");
        assertTrue(app.current() instanceof HomeDashBoard_Activity);
    }

    @Test
    public void aWrongOldPasswordChangesNothing() {
        app.openMenu("18");
        // The old password differs from the stored one by a single character, and that is enough
        // for a refusal.
        app.type(R.id.et_oldPassword, "shop@124");
        app.type(R.id.et_newPassword, "Shop@456");
        app.type(R.id.et_confirmPassword, "Shop@456");
        app.tap(R.id.btn_updatePassword);
        assertEquals("The old password is wrong.", dialogText());
        // The stored password is unchanged after the refusal.
        assertEquals("shop@123", user("admin").get("password").getAsString());
    }

    // ------------------------------------------------------------------ notifications

    @Test
    public void readingANotificationLowersTheCount() {
        // The unread count is read from the shared preferences before opening the list, so the
        // check below is relative to the starting value.
        int unread = AppController.getSpUserInfo().getInt("User_Puc_NotificationCount", 0);
        app.openMenu("63");
        // the list shows the newest first: Welcome (read), Depot holiday (unread), ...
        AppDriver.click(row(1, R.id.expand_layout));
        app.settle();
        // Opening one unread item lowers the stored count by exactly one, e.g. from 2 to 1.
        assertEquals(unread - 1, AppController.getSpUserInfo().getInt("User_Puc_NotificationCount", 0));
        // The row's expansion is written back to the server, on notification id 2.
        assertTrue(app.server.store().find("Notifications", "id", "2").get("Readed").getAsBoolean());
    }

    @Test
    public void deleteANotification() {
        app.openMenu("63");
        // Row 0 is the newest entry, "Welcome"; the assertions below show that it is stored with
        // id 3.
        AppDriver.click(row(0, R.id.imageView_delete));
        app.settle();
        // Deleting asks for confirmation first, and only the dialog's submit button sends the
        // delete.
        AppDriver.click(app.dialog().findViewById(R.id.txt_submit));
        app.settle();
        assertEquals(null, app.server.store().find("Notifications", "id", "3"));
        // listTexts lays the list out again, so the removed row is no longer among the texts read.
        List<String> shown = listTexts();
        assertTrue(shown.toString(), !shown.contains("Welcome") && shown.contains("Depot holiday") && shown.contains("Price revision"));
    }

    // ------------------------------------------------------------------ meetings

    @Test
    public void uploadMeeting() {
        app.openMenu("65");
        // The leader's name is fetched when focus leaves the number field, which is why the field
        // is left rather than only typed into.
        typeAndLeave(R.id.et_distriNo, "11001", R.id.et_personCount);
        assertEquals("Meena Sharma", text(R.id.txt_distriName));
        app.type(R.id.et_personCount, "12");
        app.type(R.id.et_remark, "Product demo");
        app.tap(R.id.btn_uploadPhoto);
        // This is the first upload in the store, hence "no. 1".
        assertEquals("The meeting has been uploaded (no. 1).", dialogText());
        // The only row of MeetingUploads is the one this upload created.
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
        // pickDate takes a month from 1 to 12; the stored date below is 01/04/2026 in
        // day/month/year order.
        pickDate(2026, 4, 1);
        typeAndLeave(R.id.et_distriNo, "11002", R.id.et_personCount);
        assertEquals("Arun Joshi", text(R.id.txt_distriName));
        app.type(R.id.et_personCount, "20");
        app.type(R.id.et_remark, "Training");
        // Tapping the photo slot opens the photo sheet, and takePhoto chooses its camera row.
        app.tap(R.id.layout_capturePhoto1);
        takePhoto(R.id.camera);
        app.tap(R.id.btn_uploadPhoto);
        assertEquals("The meeting has been uploaded (no. 1).", dialogText());
        JsonObject row = app.server.store().table("MeetingUploads").get(0).getAsJsonObject();
        assertEquals("Product Training", row.get("Meet_Tp_Name").getAsString());
        assertEquals("01/04/2026", row.get("EventDate").getAsString());
        assertEquals(11002, row.get("Leader_Code").getAsInt());
        // One photo was taken, so one entry is stored.
        assertEquals(1, row.getAsJsonArray("Photos").size());
    }

    // ------------------------------------------------------------------ profile

    @Test
    public void myProfileShowsTheShopsProfile() {
        app.openDrawerEntry("My Profile");
        assertEquals("Ravi Kumar", text(R.id.txt_applicantName));
        assertEquals("9800000001", text(R.id.txt_mobileNo));
        assertEquals("Jaipur Depot", text(R.id.txt_distName));
        // The royalty achiever is shown as name followed by code in brackets.
        assertEquals("Arun Joshi (11002)", text(R.id.txt_royaltyAchiver));
    }

    @Test
    public void updateProfile() {
        app.openMenu("17");
        app.type(R.id.et_phoneNo, "01412299999");
        app.type(R.id.et_emailId, "sunrise@example.com");
        app.tap(R.id.btn_updateProfile);
        assertEquals("Your profile has been updated.", dialogText());
        // Profile fields live in a nested Profile object of the user's row.
        JsonObject profile = user("admin").getAsJsonObject("Profile");
        assertEquals("01412299999", profile.get("Phone").getAsString());
        assertEquals("sunrise@example.com", profile.get("Emailid").getAsString());
    }

    @Test
    public void newStateClearsTheDistrictAndSendsTheOnePickedAfter() {
        JsonObject admin = user("admin");
        // Changing the row's UserType takes effect only after a fresh sign-in, hence the call
        // below.
        admin.addProperty("UserType", "A");
        signInAs("admin", "shop@123");
        app.openMenu("17");
        // The district field starts from the stored profile.
        assertEquals("Jaipur", text(R.id.et_userDistrict));
        app.tap(R.id.et_userState);
        app.choose("Gujarat");
        // Choosing a new state empties the district field, so a stale district can't be sent with
        // it.
        assertEquals("", text(R.id.et_userDistrict));
        app.tap(R.id.et_userDistrict);
        app.choose("Surat");
        app.tap(R.id.btn_updateProfile);
        assertEquals("Your profile has been updated.", dialogText());
        // admin is the same row object fetched before sign-in, so these reads see the server's
        // in-place update.
        assertEquals(24, admin.getAsJsonObject("Profile").get("state_Code").getAsInt());
        assertEquals(2402, admin.getAsJsonObject("Profile").get("District_Code").getAsInt());
    }

    // ------------------------------------------------------------------ documents, complaints, meeting hall

    @Test
    public void uploadDocument() throws Exception {
        app.openMenu("89");
        // The screen opens with a summary dialog, which must be dismissed before the list can be
        // used.
        assertEquals("1 of 4 document(s) verified.", dialogText());
        AppDriver.click(app.dialog().findViewById(R.id.txt_submit));
        // Aadhaar Card, not uploaded yet
        AppDriver.click(row(0, R.id.imageView_documentEdit));
        app.settle();
        takePhoto(R.id.camera);
        AppDriver.shown(row(0, R.id.et_documentDetails));
        ((EditText) row(0, R.id.et_documentDetails)).setText("123412341234");
        app.tap(R.id.btn_save);
        // Saving asks for confirmation before anything is sent.
        AppDriver.click(app.dialog().findViewById(R.id.txt_submit));
        app.settle();
        assertEquals("1 document(s) uploaded; they will be verified soon.", dialogText());
        JsonObject saved = app.server.store().find("ShopDocuments", "Doc_Code", "1");
        assertEquals("123412341234", saved.get("Doc_Number").getAsString());
        // A freshly uploaded document is stored with status "P", matching the "verified soon"
        // message.
        assertEquals("P", saved.get("is_Varify").getAsString());
        assertFalse(saved.get("Image").getAsString().isEmpty());
    }

    @Test
    public void documentNeedingAnIssueDateIsNotSavedWithoutOne() throws Exception {
        app.openMenu("89");
        AppDriver.click(app.dialog().findViewById(R.id.txt_submit));
        // Aadhaar Card, and the GST Certificate, whose issue date is required but not picked
        for (int position : new int[]{0, 2}) {
            AppDriver.click(row(position, R.id.imageView_documentEdit));
            app.settle();
            takePhoto(R.id.camera);
        }
        AppDriver.shown(row(0, R.id.et_documentDetails));
        ((EditText) row(0, R.id.et_documentDetails)).setText("123412341234");
        AppDriver.shown(row(2, R.id.et_documentDetails));
        ((EditText) row(2, R.id.et_documentDetails)).setText("08AAGPJ4567K1Z3");
        app.tap(R.id.btn_save);
        // No dialog means that validation stopped the save before any confirmation.
        assertNull(app.dialog());
        // The error is the string resource with a full stop appended.
        assertTrue(app.screen(), AppDriver.texts(app.current().getWindow().getDecorView()).contains(app.current().getString(R.string.txt_error_correctdate) + "."));
    }

    @Test
    public void rejectedDocumentBadgeShowsItsRemark() {
        app.openMenu("89");
        AppDriver.click(app.dialog().findViewById(R.id.txt_submit));
        // Food Licence, rejected
        AppDriver.click(row(3, R.id.imageViewApprovedRejected));
        assertEquals("Rejected : The licence number does not match the image", dialogText());
    }

    @Test
    public void registerServiceComplaint() {
        app.openMenu("90");
        // The bill is looked up by number and the date picked below, and its party is filled in
        // once found.
        app.type(R.id.et_billNo, "2");
        app.tap(R.id.et_billDate);
        pickDate(2026, 11, 20);
        app.tap(R.id.btn_submit);
        assertEquals("(11002) Arun Joshi", text(R.id.txt_partyName));
        // Picking the first item's radio button selects item 2205 for the work order.
        AppDriver.click(row(0, R.id.rb_item));
        app.type(R.id.et_complaintNo, "SC-0003");
        app.type(R.id.et_ReceiverName, "Ravi Kumar");
        app.type(R.id.et_remark, "Zip broken");
        app.tap(R.id.btn_save);
        // The store already holds two work orders, so this one is numbered 3.
        assertEquals("The complaint has been registered, work order no. 3.", dialogText());
        JsonObject order = app.server.store().find("ServiceWorkOrders", "W_Order_no", "3");
        assertEquals("SC-0003", order.get("Complaint_No").getAsString());
        assertEquals(2205, order.get("Item_code").getAsInt());
        assertEquals("Zip broken", order.get("Remarks").getAsString());
    }

    @Test
    public void answerMeetingHallQuestions() {
        app.openMenu("1017");
        // The answers are stored by question number: area as Q2, rb1 as "Y" for Q3, seats as Q4,
        // and rb6 as "N" for Q6.
        app.type(R.id.area, "400");
        app.tap(R.id.rb1);
        app.type(R.id.et_seatavail, "50");
        app.tap(R.id.rb6);
        app.tap(R.id.btn_submit);
        assertEquals("Your meeting hall answers have been saved.", dialogText());
        assertEquals("400", faqAnswer("2"));
        assertEquals("Y", faqAnswer("3"));
        assertEquals("50", faqAnswer("4"));
        assertEquals("N", faqAnswer("6"));
    }

    // ------------------------------------------------------------------ home screen

    @Test
    public void newAndDiscontinuedProducts() {
        openTile("New Products");
        List<String> shown = listTexts();
        // Each product row shows its name, code and date, so codes and dates are checked with the
        // names.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Herbal Shampoo 200ml", "3412", "01/12/2026", "Multigrain Atta 5kg", "1520")));
        // Each list holds only its own kind of product.
        assertFalse(shown.contains("Tooth Powder 100g"));
        home();
        openTile("Discontinued Products");
        shown = listTexts();
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Tooth Powder 100g", "2150", "Replaced by the herbal toothpaste.")));
        assertFalse(shown.contains("Herbal Shampoo 200ml"));
    }

    @Test
    public void downloadNewProductsAsExcel() throws Exception {
        // The button sits on the home screen, so no menu is opened first.
        app.tap(R.id.btn_downnew);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "RCMPUC.xls");
        Sheet sheet = Workbook.getWorkbook(file).getSheet(0);
        // Three rows: one header row and the two new products.
        assertEquals(3, sheet.getRows());
        // Column 1 holds the product name; rows 1 and 2 follow the header in list order.
        assertEquals("Herbal Shampoo 200ml", sheet.getCell(1, 1).getContents());
        assertEquals("Multigrain Atta 5kg", sheet.getCell(1, 2).getContents());
    }

    @Test
    public void applyForRenovation() throws Exception {
        openTile("Wonder World Renovation");
        // The three document slots each take one camera photo, then one shop image is added.
        app.tap(R.id.imageView_PAN);
        takePhoto(R.id.action_camera);
        app.tap(R.id.imageView_ID);
        takePhoto(R.id.action_camera);
        app.tap(R.id.imageView_address);
        takePhoto(R.id.action_camera);
        app.tap(R.id.btn_addShopImage);
        takePhoto(R.id.action_camera);
        app.tap(R.id.btn_submit);
        // the screen answers a saved application with this text of its own
        assertEquals(app.current().getString(R.string.err_wonderWorldRenovation_details), dialogText());
        JsonObject application = app.server.store().table("RenovationApplications").get(0).getAsJsonObject();
        assertEquals("Jaipur", application.get("City").getAsString());
        // This is the same district code the forced-profile test expects for Jaipur.
        assertEquals(110, application.get("District_code").getAsInt());
        // Shop images and documents are stored as separate arrays, so the counts check that each
        // photo went to the right place.
        assertEquals(1, application.getAsJsonArray("ShopImages").size());
        assertEquals(3, application.getAsJsonArray("Documents").size());
    }

    @Test
    public void profileThatMustBeEditedIsEditedAtSignIn() throws Exception {
        JsonObject admin = user("admin");
        // UserType A and PROFMUSTEDIT "True" are set before signing in, because the check runs
        // during sign-in.
        admin.addProperty("UserType", "A");
        admin.getAsJsonObject("Details").addProperty("PROFMUSTEDIT", "True");
        signInAs("admin", "shop@123");
        assertEquals("Please update your profile before you continue.", dialogText());
        // Accepting the notice opens the profile update screen instead of home.
        AppDriver.click(app.dialog().findViewById(R.id.txt_submit));
        app.settle();
        assertTrue(app.current() instanceof UpdatePucDetails_Activity);
        app.tap(R.id.et_userState);
        // The state and the district are picked from two choosers in a row.
        app.choose("Rajasthan");
        app.choose("Jaipur");
        app.type(R.id.et_userCity, "Jaipur City");
        app.tap(R.id.imageView_Profile);
        takePhoto(R.id.camera);
        app.tap(R.id.btn_updateProfile);
        assertEquals("Your profile has been updated.", dialogText());
        // The flag is reset in the store, so the next sign-in won't ask again.
        assertEquals("False", admin.getAsJsonObject("Details").get("PROFMUSTEDIT").getAsString());
        assertEquals("Jaipur City", admin.getAsJsonObject("Profile").get("City").getAsString());
        assertEquals(110, admin.getAsJsonObject("Profile").get("District_Code").getAsInt());
        // Dismissing the success dialog continues to the home screen.
        AppDriver.click(app.dialog().findViewById(R.id.txt_submit));
        app.settle();
        assertTrue(app.current() instanceof HomeDashBoard_Activity);
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void addUserRefusesATakenIdAndAWrongMobile() {
        // The signed-in user is admin, so this id is already taken.
        assertEquals("User id admin is already taken in this shop.", addUser("admin", "Second Admin", "9812345678"));
        home();
        app.openMenu("14");
        app.type(R.id.etUserId, "clerk");
        app.type(R.id.etUserName, "Sita Devi");
        // A five-digit mobile fails on the screen before anything is sent.
        app.type(R.id.etUserMob, "12345");
        app.tap(R.id.txtSubmit);
        assertEquals(app.current().getString(R.string.error_mobile_note_valid), error(R.id.etUserMob));
        // Only admin still exists, so neither attempt stored a user.
        assertEquals(1, shopUsers());
    }

    @Test
    public void inactiveUserCannotSignIn() {
        String password = passwordIn(addUser("clerk", "Sita Devi", "9812345678"));
        // The row is marked inactive in the store directly, after it was created through the
        // screen.
        user("clerk").addProperty("Active", "I");
        signInAs("clerk", password);
        // The refused sign-in leaves the login screen in front.
        assertTrue(app.current() instanceof Login_Activity);
        assertEquals("Invalid user code, user id or password.", dialogText());
    }

    @Test
    public void onlyTheAdminManagesUsers() {
        String password = passwordIn(addUser("clerk", "Sita Devi", "9812345678"));
        // Home, Masters and its Add User entry
        for (int menu : new int[]{1, 3, 14}) {
            JsonObject given = new JsonObject();
            given.addProperty("Usercode", "1001");
            given.addProperty("Userid", "clerk");
            given.addProperty("Menuid", menu);
            app.server.store().add("UserMenus", given);
        }
        signInAs("clerk", password);
        assertEquals("Only the shop's admin user can manage users.", addUser("helper", "Gita Devi", "9812345679"));
        // Two users, admin and clerk; helper was not added.
        assertEquals(2, shopUsers());
    }

    @Test
    public void newPasswordMustFollowTheRuleAndBeConfirmed() {
        app.openMenu("18");
        app.type(R.id.et_oldPassword, "shop@123");
        // This first attempt fails the new-password rule before anything is sent.
        app.type(R.id.et_newPassword, "shop456");
        app.type(R.id.et_confirmPassword, "shop456");
        app.tap(R.id.btn_updatePassword);
        assertEquals(app.current().getString(R.string.error_correctPassword), error(R.id.et_newPassword));
        app.type(R.id.et_newPassword, "Shop@456");
        // The second attempt passes the rule, but the confirmation differs in its last character.
        app.type(R.id.et_confirmPassword, "Shop@457");
        app.tap(R.id.btn_updatePassword);
        assertEquals(app.current().getString(R.string.error_et_confirmPasswordMatch), error(R.id.et_confirmPassword));
        // Neither attempt changed the stored password.
        assertEquals("shop@123", user("admin").get("password").getAsString());
    }

    @Test
    public void profileWithAWrongEmailIsNotSent() {
        app.openMenu("17");
        // An address without "@" is caught on the screen.
        app.type(R.id.et_emailId, "sunrise.example.com");
        app.tap(R.id.btn_updateProfile);
        assertTrue(app.screen(), AppDriver.texts(app.current().getWindow().getDecorView()).contains(app.current().getString(R.string.txt_invalid_emailId)));
        assertEquals("ravi@example.com", user("admin").getAsJsonObject("Profile").get("Emailid").getAsString());
    }

    @Test
    public void complaintForAnUnknownBillIsRefused() {
        app.openMenu("90");
        app.type(R.id.et_billNo, "99");
        app.tap(R.id.btn_submit);
        // The error names the bill number and refers to the current year.
        assertEquals("There is no bill 99 of this year.", dialogText());
        // Still the two orders the store started with.
        assertEquals(2, app.server.store().table("ServiceWorkOrders").size());
    }

    @Test
    public void meetingNeedsAKnownLeader() {
        app.openMenu("65");
        typeAndLeave(R.id.et_distriNo, "99999", R.id.et_personCount);
        // An unknown leader number leaves the name empty rather than showing an error right away.
        assertEquals("", text(R.id.txt_distriName));
        app.type(R.id.et_personCount, "12");
        app.type(R.id.et_remark, "Product demo");
        app.tap(R.id.btn_uploadPhoto);
        // The missing leader is reported on the number field when saving is attempted.
        assertEquals(app.current().getString(R.string.txt_error_leaderno), error(R.id.et_distriNo));
        assertEquals(0, app.server.store().table("MeetingUploads").size());
    }

    // ------------------------------------------------------------------ helpers

    /** Adds a user through the Add User screen and returns the server's message. */
    private String addUser(String id, String name, String mobile) {
        // Opened by menu id; callers that open another menu afterwards return home first.
        app.openMenu("14");
        app.type(R.id.etUserId, id);
        app.type(R.id.etUserName, name);
        app.type(R.id.etUserMob, mobile);
        app.tap(R.id.txtSubmit);
        // Returns a refusal just the same as a success message, so callers check the text
        // themselves.
        return dialogText();
    }

    /** Back to the home screen, as the app's next start with a live session shows it. */
    private void home() {
        // Relaunching the splash screen with the session still stored brings the app back to home.
        app.launch(Splash_Activity.class);
    }

    /** Signs out as the session-ending dialog does, then signs in through the login screen. */
    private void signInAs(String userId, String password) {
        // Clearing the session is what makes the splash screen route to login, which the assertion
        // below checks.
        AppUtils.clearLoginSession(app.current());
        app.launch(Splash_Activity.class);
        assertTrue(app.current() instanceof Login_Activity);
        // The shop code is fixed at 1001, so only users of that shop can be signed in here.
        app.type(R.id.et_userCode, "1001");
        app.type(R.id.et_userName, userId);
        app.type(R.id.et_password, password);
        app.tap(R.id.btn_loginNow);
        // After login the app asks for a year, and this one is picked.
        app.choose("2026-2027");
    }

    private static String passwordIn(String message) {
        // Captures the run of non-space characters between "password is " and the next ";", so
        // "password is Xy7k; …" gives "Xy7k".
        Matcher matcher = Pattern.compile("password is (\\S+);").matcher(message);
        assertTrue(message, matcher.find());
        return matcher.group(1);
    }

    /** How many users shop 1001 has. */
    private int shopUsers() {
        // Counts only rows whose Usercode is 1001, so users of other shops in the table are
        // ignored.
        int users = 0;
        for (JsonElement row : app.server.store().table("Users")) {
            users += row.getAsJsonObject().get("Usercode").getAsString().equals("1001") ? 1 : 0;
        }
        return users;
    }

    private JsonObject user(String id) {
        // Returns the first row with this Userid across all shops, and fails the test if there is
        // none.
        for (JsonElement row : app.server.store().table("Users")) {
            if (row.getAsJsonObject().get("Userid").getAsString().equals(id)) {
                return row.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + id);
    }

    /** Types into a field, then moves to the next one, as a user leaving the field does. */
    private void typeAndLeave(int id, String value, int next) {
        // Focus is put on the field first so that moving it to the next field triggers the field's
        // leave handling.
        app.current().findViewById(id).requestFocus();
        app.type(id, value);
        app.current().findViewById(next).requestFocus();
        // settle waits for the lookup started when focus left the field.
        app.settle();
    }

    private String text(int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    /** Sets the date picker on top to a day (month 1-12) and taps OK. */
    private void pickDate(int year, int month, int day) {
        // The cast fails the test if the dialog on top is not a date picker.
        DatePickerDialog picker = (DatePickerDialog) app.dialog();
        // DatePicker months count from 0, so pickDate(2026, 4, 1) sets month 3, which is April.
        picker.updateDate(year, month - 1, day);
        AppDriver.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        app.settle();
    }

    /** Taps the photo sheet's row of the menu item the screen listens for, then answers the camera. */
    private void takePhoto(int item) throws Exception {
        // The sheet's menu is inflated again here only to learn the position of the wanted item,
        // since the sheet's rows appear in menu order.
        Menu menu = new PopupMenu(app.current(), null).getMenu();
        new MenuInflater(app.current()).inflate(R.menu.bottom_sheet_list, menu);
        int index = 0;
        // There is no bound check, so an id missing from the menu runs past its end and fails.
        while (menu.getItem(index).getItemId() != item) {
            index++;
        }
        List<TextView> rows = new ArrayList<>();
        // The sheet's TextViews are gathered depth-first, so index i of the menu matches the i-th
        // text row.
        collectTextViews(app.dialog().getWindow().getDecorView(), rows);
        AppDriver.click(rows.get(index));
        app.settle();
        answerCamera();
    }

    /** Answers the camera the screen started with a small photo written where the screen asked for it. */
    private void answerCamera() throws Exception {
        ShadowActivity screen = shadowOf(app.current());
        // Started activities are queued, so capture intents that come after other launches are
        // reached by skipping ahead; if no capture intent is queued, the loop ends in an error.
        ShadowActivity.IntentForResult capture = screen.getNextStartedActivityForResult();
        // the screens started on the way are listed too
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.intent.getAction())) {
            capture = screen.getNextStartedActivityForResult();
        }
        // The screen names the file it expects through EXTRA_OUTPUT.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A blank 64 by 48 image is enough to give the screen a readable JPEG.
        BufferedImage photo = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // the screens ask for a file of the app's storage folder (AppUtils.getOutputMediaFile)
        ImageIO.write(photo, "jpg", new File(AppUtils.getFileStorageDir(app.current()), output.getLastPathSegment()));
        // The result carries an empty Intent because the photo is already in the file.
        screen.receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        app.settle();
    }

    private static void collectTextViews(View view, List<TextView> rows) {
        // TextView subclasses such as Button and EditText count as rows too, so the index from the
        // menu assumes the sheet holds no other text views.
        if (view instanceof TextView) {
            rows.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTextViews(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    private String faqAnswer(String question) {
        // Fails with a NullPointerException if the question has no stored answer.
        return app.server.store().find("MeetingHallFaq", "QNo", question).get("Answer").getAsString();
    }

    /** Taps a tile of the home screen's grid. */
    private void openTile(String name) {
        GridView grid = app.current().findViewById(R.id.gridView);
        ListAdapter tiles = grid.getAdapter();
        for (int position = 0; position < tiles.getCount(); position++) {
            // Tiles are built from the adapter, not taken from the grid's children, so a tile that
            // is not laid out is still found.
            View tile = tiles.getView(position, null, grid);
            if (tile != null && AppDriver.texts(tile).contains(name)) {
                AppDriver.shown(grid);
                // performItemClick reaches the grid's item listener as a real tap would.
                grid.performItemClick(tile, position, tiles.getItemId(position));
                app.settle();
                return;
            }
        }
        // Reached only when no tile carries the name.
        throw new AssertionError("no tile " + name);
    }

    private String error(int id) {
        CharSequence error = ((TextView) app.current().findViewById(id)).getError();
        // Null means the field shows no error.
        return error == null ? null : error.toString();
    }

    /** The view of a row of the screen's list. */
    private View row(int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so wholeList
        // lays out the list before each lookup.
        return wholeList().findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Every text of the screen's list, all rows laid out. */
    private List<String> listTexts() {
        return AppDriver.texts(wholeList());
    }

    /** The screen's list, laid out tall enough for all its rows. */
    private RecyclerView wholeList() {
        RecyclerView list = app.current().findViewById(R.id.listView);
        // An exact 480 by 8000 size lets every row of a short list be bound at once; rows beyond
        // that height would stay unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list;
    }

    /** The text of the message dialog on top (the app's own dialog, or an AlertDialog's message). */
    private String dialogText() {
        // The failure message is the current screen, to show what was open instead.
        assertTrue(app.screen(), app.dialog() != null);
        TextView title = app.dialog().findViewById(R.id.txt_DialogTitle);
        // The app's own dialog has a title view; otherwise this falls back to the standard
        // AlertDialog message view.
        return (title != null ? title : (TextView) app.dialog().findViewById(android.R.id.message)).getText().toString();
    }
}
