/*
 * Signs in as one seeded shop per test and checks the step that follows the financial year: a
 * language choice, a refused account, a declaration, meeting-hall questions, a popup message or an
 * e-mail prompt. Each test builds a fresh AppDriver in setUp and closes it in tearDown. The shared
 * signIn helper launches from the splash screen, types the admin credentials for the given shop
 * code and picks the year. The assertions then read the current activity, the dialog's texts, the
 * message shown, the login preference and the server's stored rows.
 */
package com.obbeza.rcmbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obbeza.rcmbusiness.activity.HomeDashBoard_Activity;
import com.obbeza.rcmbusiness.activity.Login_Activity;
import com.obbeza.rcmbusiness.activity.Splash_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UpdatePucDetails_Activity;
import com.obbeza.rcmbusiness.utills.LanguageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-in's steps after the year: language, account check, declaration, questions, messages, e-mail. */
@RunWith(RobolectricTestRunner.class)
public class SignInStepsTest {

    /**
     * A new driver per test, so no screen, preference or server change carries over from one test
     * to the next.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Signs in as the admin of a shop of the stand-in and picks the open year. */
    private void signIn(String shop) {
        // Starts from the splash screen rather than the login screen, so the app's own routing to
        // login is part of every sign-in.
        app.launch(Splash_Activity.class);
        app.type(R.id.et_userCode, shop);
        app.type(R.id.et_userName, "admin");
        app.type(R.id.et_password, "shop@123");
        app.tap(R.id.btn_loginNow);
        // choose reports whether the option was offered. Asserting it makes a missing year fail
        // here instead of at a later, less clear step.
        assertTrue(app.choose("2026-2027"));
    }

    private String dialogTexts() {
        // Joins every text of the dialog's window with newlines, so a contains check can find a
        // phrase inside any one view's text.
        return String.join("\n", AppDriver.texts(app.dialog().getWindow().getDecorView()));
    }

    @Test
    public void languageChosenAfterTheYearIsSavedAndSent() {
        signIn("1002");
        // The language is picked after the year. It must then be both kept locally (the
        // LanguageManager preference) and written to this user's Users row as Lang_Id on the
        // server.
        assertTrue(app.choose("Hindi-हिंदी"));
        assertTrue(app.current() instanceof HomeDashBoard_Activity);
        assertEquals("hi", LanguageManager.getLanguagePref(app.current()));
        assertEquals("hi", app.server.store().find("Users", "Usercode", "1002").get("Lang_Id").getAsString());
    }

    @Test
    public void inactiveAccountIsRefusedWithItsMessage() {
        signIn("1003");
        assertTrue(app.current() instanceof Login_Activity);
        assertEquals("This account is not active.", app.message());
        // The preference defaults to false when unset, so this passes whether the refusal cleared
        // the flag or never wrote it. Either way no session is left.
        assertFalse(AppController.getSpIsLogin().getBoolean("sp_isLogin", false));
    }

    @Test
    public void declarationShowsAndYesGoesOnHome() {
        signIn("1004");
        assertTrue(dialogTexts().contains("I declare that goods sent above Rs. 50,000 travel with an e-way bill."));
        // Switching the language redraws the declaration inside the same dialog, so the Hindi text
        // is read from that dialog before yes is tapped.
        app.tap(R.id.hindi);
        assertTrue(dialogTexts().contains("मैं घोषणा करता हूँ"));
        app.tap(R.id.yes);
        assertTrue(app.current() instanceof HomeDashBoard_Activity);
    }

    @Test
    public void questionsAnsweredAtSignInGoOnHome() {
        signIn("1005");
        // Fills the area field and picks the second radio option before submitting. The
        // saved-answers message that follows has its own continue control, txt_submit.
        app.type(R.id.area, "450");
        app.tap(R.id.rb2);
        app.tap(R.id.btn_submit);
        assertEquals("Your meeting hall answers have been saved.", app.message());
        app.tap(R.id.txt_submit);
        assertTrue(app.current() instanceof HomeDashBoard_Activity);
    }

    @Test
    public void popupMessageShowsAndContinueGoesOnHome() {
        signIn("1006");
        assertEquals("The depot is closed on 15 August; place your orders by 14 August.", app.message());
        app.tap(R.id.txt_submit);
        assertTrue(app.current() instanceof HomeDashBoard_Activity);
    }

    @Test
    public void displayWallShopWithoutProfileFlagGoesOnHome() {
        // This shop's seeded data reaches home with no extra step after the year.
        signIn("1008");
        assertTrue(app.current() instanceof HomeDashBoard_Activity);
    }

    @Test
    public void displayWallShopGivesItsEmailThenGoesOnToItsProfile() {
        signIn("1009");
        app.tap(R.id.yes);
        // The e-mail field is found by position, as the first child of the AlertDialog's custom
        // frame, rather than by an app id.
        EditText email = (EditText) ((ViewGroup) app.dialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        AppDriver.shown(email);
        email.setText("asha@example.com");
        // The dialog's positive button submits the typed address. A profile reminder then needs a
        // confirm, a second yes and another confirm before the profile screen opens.
        app.button(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Please update your profile before you continue.", app.message());
        app.confirm();
        app.tap(R.id.yes);
        app.confirm();
        assertTrue(app.current() instanceof UpdatePucDetails_Activity);
    }

    @Test
    public void emailTypedAtSignInShowsInMyProfile() {
        signIn("1007");
        EditText email = (EditText) ((ViewGroup) app.dialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        // Checks that the prompt is actually visible before typing into it.
        assertTrue(email.isShown());
        AppDriver.shown(email);
        email.setText("neha@example.com");
        app.button(DialogInterface.BUTTON_POSITIVE);
        // Opening My Profile from the drawer shows whether the address typed at sign-in reached
        // the profile data.
        app.openDrawerEntry("My Profile");
        assertEquals("neha@example.com", ((TextView) app.current().findViewById(R.id.txt_email)).getText().toString());
    }
}
