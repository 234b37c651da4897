package com.obbeza.rcmbusiness;

import static org.junit.Assert.assertNotNull;

import com.obbeza.rcmbusiness.activity.Splash_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): starts the stand-in server, launches the app from Splash_Activity as
 * the host does and prints the screen it reaches. Given -Dusercode, -Duserid and -Dpassword, it
 * types them into the login screen, taps sign-in, picks the financial year (-Dfyear, else the first listed) and prints the
 * screen it reaches then. Run with: mvn -q test -Dtest=StartApp [-Dusercode=.. -Dpassword=..]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        try {
            app.launch(Splash_Activity.class);
            System.out.println(app.screen());
            String usercode = System.getProperty("usercode", "");
            if (!usercode.isEmpty()) {
                app.type(R.id.et_userCode, usercode);
                app.type(R.id.et_userName, System.getProperty("userid", "admin"));
                app.type(R.id.et_password, System.getProperty("password", ""));
                app.tap(R.id.btn_loginNow);
                System.out.println(app.screen());
                app.choose(System.getProperty("fyear", ""));
                System.out.println(app.screen());
            }
            assertNotNull(app.current());
        } finally {
            app.close();
        }
    }
}
