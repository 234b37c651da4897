package com.obbeza.rcmbusiness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserProbeTest {
    @Test
    public void probe() throws Exception {
        String[] ids = System.getProperty("ids", "14,15,16,38,17,18,63,65,1011,89,90,1014,1017,2").split(",");
        AppDriver app = new AppDriver();
        app.signIn();
        for (String id : ids) {
            try {
                app.launch(com.obbeza.rcmbusiness.activity.Splash_Activity.class);
                System.out.println("#### menu " + id);
                app.openMenu(id);
                System.out.println(app.screen());
            } catch (Throwable t) {
                t.printStackTrace(System.out);
            }
        }
        app.close();
    }
}
