package com.obbeza.rcmbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The sale-bill and sales-return jobs, driven through the screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SaleJobsTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void billLedger() {
        app.signIn();
        app.openMenu("36");
        enterSeller("11001");
        System.out.println(app.screen());
        pickProduct("Herbal Toothpaste 150g");
        app.type(R.id.et_quantity, "2");
        app.tap(R.id.btn_addProduct);
        app.tap(R.id.btn_save);
        confirm();
        System.out.println(app.screen());
        System.out.println(app.server.store().table("Otps"));
    }

    @Test
    public void billGift() {
        app.signIn();
        app.openMenu("36");
        enterSeller("11003");
        pickProduct("Gift Hamper");
        app.type(R.id.et_quantity, "1");
        app.tap(R.id.btn_addProduct);
        pickProduct("Basmati Rice 5kg");
        app.type(R.id.et_quantity, "4");
        app.tap(R.id.btn_addProduct);
        app.tap(R.id.btn_save);
        confirm();
        System.out.println(app.screen());
        System.out.println(app.server.store().table("Otps"));
        System.out.println(app.server.store().table("Outbox"));
    }

    /** Types the direct seller's number and leaves the field, as a user moving on to the products. */
    private void enterSeller(String number) {
        android.widget.EditText field = app.current().findViewById(R.id.et_distriNo);
        field.requestFocus();
        field.setText(number);
        app.current().findViewById(R.id.acedt_productName).requestFocus();
        app.settle();
    }

    /** Taps the confirming button of the app's own dialog on top. */
    private void confirm() {
        app.dialog().findViewById(R.id.txt_submit).performClick();
        app.settle();
    }

    /** Types a product's name and picks it from the suggestions. */
    private void pickProduct(String name) {
        AutoCompleteTextView field = app.current().findViewById(R.id.acedt_productName);
        field.requestFocus();
        field.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        field.setText(name.substring(0, 4));
        app.settle();
        field.showDropDown();
        app.settle();
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (name.equals(((android.widget.Filterable) field.getAdapter()).getFilter().convertResultToString(field.getAdapter().getItem(i)).toString())) {
                field.setListSelection(i);
                app.settle();
                field.performCompletion();
                app.settle();
                return;
            }
        }
        throw new AssertionError("no product " + name);
    }
}
