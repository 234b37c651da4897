/*
 * Drives the online-order and stock-block screens end to end under Robolectric and checks both
 * what the screen shows and the rows the server then holds. Each test gets a newly built AppDriver
 * that is signed in, opens a drawer entry by its menu code, taps list rows and dialog buttons, and
 * reads server rows back through row, order and stock, which each take the first match that
 * app.stored returns. Billing and delivering need an OTP: sms reads the last outbox text for a
 * mobile, and enterOtp types it into the topmost dialog's box. sendOrderOutForDelivery builds on
 * billOrder, so any change to the billing steps reaches the delivery tests too.
 */
package com.obbeza.rcmbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obbeza.rcmbusiness.activity.HomeDashBoard_Activity;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderDetailActivity;
import com.obbeza.rcmbusiness.activity.transaction.Remove_PdfActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/**
 * The online-order jobs (bill, cancel, deliver with the customer's OTP, take back, receive a
 * customer's return, order to the head office) and the stock-block jobs (block, release, view),
 * driven through the screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
// a phone's screen: on Robolectric's smaller default one the take-back screen's header and totals leave its item list no room
@Config(qualifiers = "w360dp-h760dp")
public class OnlineJobsTest {

    /**
     * Replaced before each test and closed after it.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Every test starts signed in, so it can open a menu right away.
        app.signIn();
    }

    @After
    public void tearDown() {
        // Runs after failed tests as well, since JUnit calls @After whatever the outcome.
        app.close();
    }

    // ------------------------------------------------------------------ online orders (37)

    @Test
    public void orderListOffersBillingForReadyOrdersAndViewShowsTheItemsWithFreeStock() {
        app.openMenu("37");
        List<List<String>> rows = app.rows(R.id.listView);
        // Four orders are listed. Row 1 (900103) offers no Bill action, while row 3 (900105)
        // offers Bill, View and Cancel.
        assertEquals(4, rows.size());
        assertTrue(rows.get(1).contains("900103"));
        assertFalse(rows.get(1).contains("Bill"));
        assertTrue(rows.get(3).containsAll(List.of("Kavita Rao", "900105", "16/12/2026", "405.00", "Bill", "View", "Cancel", "Prepaid")));
        // View on row 3 opens order 900105's detail screen.
        tapInRow(3, R.id.txt_view);
        assertTrue(app.current() instanceof OnlineOrderDetailActivity);
        // 190 in stock less the 5 blocked
        assertEquals(List.of("Coconut Hair Oil 200ml", "Qty", "1", "BV", "35.00", "Rate", "150.00", "Total BV", "35.00", "Amount", "150.00", "Stock", "185"),
                app.rows(R.id.listView).get(0));
    }

    @Test
    public void readyOrderIsBilledToItsSellerWithTheOtpHeGot() {
        // Row 2 of the list is order 900104, and its OTP goes to the seller's mobile 9800000011.
        billOrder(2, "9800000011");
        assertEquals("Online order 900104 is billed as bill No. 6 for Rs. 760.00; send it out for delivery from Out for Delivery.", app.message());
        // Confirming the billed message leads on to the direct-seller bill report for bill No. 6.
        app.confirm();
        assertTrue(app.current() instanceof DirectSellerBillReport_Activity);
        assertTrue(shown().containsAll(List.of("Meena Sharma", "6", "11001", "760.0", "Print receipt")));
        assertTrue(app.rows(R.id.listView).get(0).containsAll(List.of("Basmati Rice 5kg", "Qty", "1", "Total amount", "540.00")));
        JsonObject bill = row("Sales", "Order_No", "900104");
        assertEquals(6, bill.get("Bill_No").getAsInt());
        assertEquals(760, bill.get("Bill_Value").getAsDouble(), 0);
        // Status 40 is the billed state that this test and sendOrderOutForDelivery rely on.
        assertEquals(40, order("900104").get("Orderstatusid").getAsInt());
        // These balances are read right after billing, while the order is still at 40 and before
        // anything is sent out.
        assertEquals(39, stock("2205"));
        assertEquals(73, stock("3110"));
    }

    @Test
    public void readyOrderIsCancelledWithTheOtpTheCustomerGot() {
        app.openMenu("37");
        // Row 3 is order 900105, and its cancel OTP goes to the customer's mobile 9800000013.
        tapInRow(3, R.id.txt_cancelRequest);
        app.confirm();
        enterOtp(sms("9800000013"));
        assertEquals(90, order("900105").get("Orderstatusid").getAsInt());
        // The cancelled order leaves the list, so four rows become three.
        assertEquals(3, app.rows(R.id.listView).size());
    }

    @Test
    public void readyOrderIsCancelledFromTheDeliveredOrdersReport() {
        app.openMenu("1005");
        // The range covers December 2026, which takes in the ready order 900104 as row 0 of the
        // report.
        app.pickDate(R.id.et_selectStartDate, 2026, 12, 1);
        app.pickDate(R.id.et_selectEndDate, 2026, 12, 31);
        tapInRow(0, R.id.txt_cancelRequest);
        app.confirm();
        enterOtp(sms("9800000011"));
        assertEquals(90, order("900104").get("Orderstatusid").getAsInt());
    }

    @Test
    public void wrongOtpNeitherBillsNorCancelsTheOrder() {
        app.openMenu("37");
        // This tries to bill 900104 (row 2) with the same save-and-confirm steps as billOrder, but
        // with an OTP that was never sent.
        tapInRow(2, R.id.txt_Bill);
        app.tap(R.id.btn_save);
        app.confirm();
        enterOtp("000000");
        assertEquals("Please enter the correct OTP.", String.valueOf(otpBox().getError()));
        // Closing the screen and relaunching home lets menu 37 open from the dashboard again for
        // the cancel attempt.
        app.current().finish();
        app.launch(HomeDashBoard_Activity.class);
        app.openMenu("37");
        tapInRow(3, R.id.txt_cancelRequest);
        app.confirm();
        enterOtp("000000");
        assertEquals("Please enter the correct OTP.", String.valueOf(otpBox().getError()));
        // Neither order leaves status 20 and no Sales row exists for 900104, so a refused OTP
        // changes nothing on the server.
        assertEquals(20, order("900104").get("Orderstatusid").getAsInt());
        assertEquals(20, order("900105").get("Orderstatusid").getAsInt());
        assertTrue(app.stored("Sales", "Order_No", "900104").isEmpty());
    }

    // ------------------------------------------------------------------ out for delivery (1003) and failed deliveries (1006)

    @Test
    public void billedOrderIsSentOutAndDeliveredWithTheOtpTheCustomerGot() {
        // After this the list holds 900102 as row 0 and the newly billed 900104 as row 1.
        sendOrderOutForDelivery();
        tapInRow(1, R.id.txt_delivered);
        app.confirm();
        // The status is already 60 once the Delivered tap is confirmed and before any OTP is
        // typed; only the OTP moves it on to 70.
        assertEquals(60, order("900104").get("Orderstatusid").getAsInt());
        enterOtp(sms("9800000011"));
        // shownMessage is used instead of app.message because a progress dialog has shown after
        // the app's own dialog.
        assertEquals("Thanks! Order Delivered Successfully.", shownMessage());
        assertEquals(70, order("900104").get("Orderstatusid").getAsInt());
        assertEquals(1, app.rows(R.id.listView).size());
    }

    @Test
    public void deliveringTheFirstOrderKeepsTheOtherOrdersOutForDeliveryListed() {
        sendOrderOutForDelivery();
        // Row 0 is 900102, whose customer's mobile is 9811111112; verifying it must leave 900104
        // in the list.
        tapInRow(0, R.id.txtverify);
        enterOtp(sms("9811111112"));
        assertEquals(70, order("900102").get("Orderstatusid").getAsInt());
        assertEquals(1, app.rows(R.id.listView).size());
        assertTrue(app.rows(R.id.listView).get(0).contains("900104"));
    }

    @Test
    public void resentOtpReplacesTheOldOneAndAWrongOneIsRefused() {
        // Without billing first, the out-for-delivery list holds only 900102, at row 0.
        app.openMenu("1003");
        tapInRow(0, R.id.txtresend);
        // All but the last four digits of the mobile are masked in the message.
        assertEquals("The OTP is sent to the customer's mobile ******1112.", app.message());
        app.confirm();
        tapInRow(0, R.id.txtverify);
        // Any six digits other than the resent OTP should be refused, and the order stays at 60.
        enterOtp("482913");
        assertEquals("The OTP is not the one sent to the customer of online order 900102.", app.message());
        assertEquals(60, order("900102").get("Orderstatusid").getAsInt());
    }

    @Test
    public void orderNotDeliveredAfterThreeAttemptsIsTakenBackIntoStock() {
        app.openMenu("1003");
        // Each failed attempt is confirmed before the next one; after the third, the order moves
        // to status 80.
        for (int attempt = 0; attempt < 3; attempt++) {
            tapInRow(0, R.id.txt_attempt);
            assertEquals("Thanks! Attempt Updates Successfully.", app.message());
            app.confirm();
        }
        assertEquals(80, order("900102").get("Orderstatusid").getAsInt());
        app.current().finish();
        app.launch(HomeDashBoard_Activity.class);
        app.openMenu("1006");
        // View.NO_ID taps the row itself, which opens the order's items.
        tapInRow(0, View.NO_ID);
        assertTrue(app.rows(R.id.listView).get(0).contains("Basmati Rice 5kg"));
        app.tap(R.id.btn_return);
        assertEquals("Online order 900102 is taken back as sales return GR No. 2 for Rs. 540.00; the goods are back in your stock.", app.message());
        assertEquals(85, order("900102").get("Orderstatusid").getAsInt());
        // Taking the order back raises the balance of item 2205 (Basmati Rice 5kg).
        assertEquals(41, stock("2205"));
    }

    // ------------------------------------------------------------------ customers' returns (55)

    @Test
    public void customersReturnIsReceivedAsASalesReturnIntoStock() {
        app.openMenu("55");
        // Row 0 of menu 55 is return request 910001; tapping it opens its items.
        tapInRow(0, View.NO_ID);
        assertTrue(app.rows(R.id.listView).get(0).containsAll(List.of("Herbal Toothpaste 150g", "Qty", "1", "85.00")));
        app.tap(R.id.btn_return);
        assertEquals("Return request 910001 is received as sales return GR No. 2 for Rs. 85.00; the goods are back in your stock.", app.message());
        assertEquals(2, row("OnlineReturnRequests", "Return_No", "910001").get("Status").getAsInt());
        // Receiving the return raises the toothpaste's balance (item 2101), and the request's
        // Status becomes 2.
        assertEquals(121, stock("2101"));
    }

    @Test
    public void customersReturnOfMoreThanWasBilledOnADiscountedBillIsRefused() {
        // bill No. 4 had a discount; the customer asks back both its lines, three tubes where two were billed
        row("Sales", "Bill_No", "4").addProperty("Discount", 20);
        // These edits are made before menu 55 opens, so the request the screen loads already
        // carries three tubes and the added oil line.
        JsonArray items = row("OnlineReturnRequests", "Return_No", "910001").getAsJsonArray("Items");
        items.get(0).getAsJsonObject().addProperty("quantity", 3);
        JsonObject oil = new JsonObject();
        // Article 53305 is the Coconut Hair Oil 200ml line seen in the block tests.
        oil.addProperty("Article_Id", 53305);
        oil.addProperty("quantity", 1);
        items.add(oil);
        app.openMenu("55");
        tapInRow(0, View.NO_ID);
        app.tap(R.id.btn_return);
        assertTrue(shown().contains(app.current().getString(R.string.txt_error_Return3)));
        // The refused request keeps Status 100, so a refusal saves nothing.
        assertEquals(100, row("OnlineReturnRequests", "Return_No", "910001").get("Status").getAsInt());
    }

    // ------------------------------------------------------------------ stock blocks (1001, 1002, 1004)

    @Test
    public void freeStockIsBlockedForACustomer() {
        openAddBlock();
        app.pickSuggestion(R.id.acedt_productName, "Herbal Toothpaste 150g");
        app.type(R.id.et_quantity, "4");
        app.tap(R.id.btn_addProduct);
        // Four tubes at MRP 85.0 give a total amount of 340.0, and four at BV 20.0 give a total BV
        // of 80.0.
        assertEquals(List.of("Herbal Toothpaste 150g", "Article ID", "52101", "MRP", "85.0", "Qty", "4", "BV", "20.0", "Total BV", "80.0",
                "Total amount", "340.0"), app.rows(R.id.listView).get(0));
        app.type(R.id.et_remark, "For Arun Joshi");
        app.tap(R.id.btn_save);
        app.confirm();
        // Block No. 1 already exists (see blockViewShowsEachBlockedProduct), so the new one is
        // numbered 2.
        assertEquals("Stock block No. 2 is saved: 4 pieces of 1 products are kept aside and no longer free for bills.", app.message());
        JsonObject block = row("StockBlocks", "Block_No", "2");
        assertEquals("For Arun Joshi", block.get("Remark").getAsString());
        // A new block records each line with Released 0; releases later count up against Qty.
        assertEquals("[{\"Item_Code\":2101,\"Article_Id\":52101,\"Qty\":4,\"Released\":0}]", block.get("Items").toString());
    }

    @Test
    public void blockingMoreThanIsFreeIsRefused() {
        openAddBlock();
        app.pickSuggestion(R.id.acedt_productName, "Coconut Hair Oil 200ml");
        // With 190 in stock and 5 already blocked, 185 are free, so 186 is one too many.
        app.type(R.id.et_quantity, "186");
        app.tap(R.id.btn_addProduct);
        assertTrue(shown().contains("The quantity is more than the balance quantity."));
        // Only the existing block No. 1 remains, so nothing was saved.
        assertEquals(1, app.server.store().table("StockBlocks").size());
    }

    @Test
    public void blockedStockIsReleasedAndTheRemovalPdfShown() throws Exception {
        openRemoveBlock();
        app.pickSuggestion(R.id.acedt_productName, "Coconut Hair Oil 200ml");
        // the quantity offered is all that is blocked
        app.tap(R.id.btn_addProduct);
        // Five bottles at MRP 150.0 give 750.0, and five at BV 35.0 give 175.0.
        assertEquals(List.of("Coconut Hair Oil 200ml", "Article ID", "53305", "MRP", "150.0", "Qty", "5", "BV", "35.0", "Total BV", "175.0",
                "Total amount", "750.0"), app.rows(R.id.listView).get(0));
        app.tap(R.id.btn_save);
        app.confirm();
        assertTrue(app.current() instanceof Remove_PdfActivity);
        // The release screen passes the PDF's address in the pdfUrl extra; download fetches it as
        // ASCII text so the PDF's literal strings can be searched.
        String pdf = download(app.current().getIntent().getStringExtra("pdfUrl"));
        assertTrue(pdf.contains("(Stock block removal No. 1 of 2026-2027)"));
        assertTrue(pdf.contains("(Total released: 5)"));
        // The whole block is now released: Released equals the block's Qty of 5.
        assertEquals(5, row("StockBlocks", "Block_No", "1").getAsJsonArray("Items").get(0).getAsJsonObject().get("Released").getAsInt());
    }

    @Test
    public void releasingMoreThanIsBlockedIsRefused() {
        openRemoveBlock();
        app.pickSuggestion(R.id.acedt_productName, "Coconut Hair Oil 200ml");
        app.type(R.id.et_quantity, "6");
        app.tap(R.id.btn_addProduct);
        // The toast reports the 5 still blocked, which is less than the 6 asked for.
        assertEquals("Coconut Hair Oil 200ml\nThe quantity is more than the balance.\nYour balance qty: 5.0", ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.rows(R.id.listView).size());
        // Since the line was never added, no removal was saved.
        assertTrue(app.server.store().table("StockBlockRemovals").isEmpty());
    }

    @Test
    public void blockViewShowsEachBlockedProduct() {
        app.openMenu("1004");
        // Released 0 of Blocked 5 leaves Still Blocked at 5.
        assertEquals(List.of("1", "Block Date", "01/12/2026", "Product", "Coconut Hair Oil 200ml", "Article Id", "53305", "Blocked", "5",
                "Released", "0", "Still Blocked", "5", "Remark", "Kept for Meena Sharma (11001)"), app.rows(R.id.listView).get(0));
    }

    // ------------------------------------------------------------------ order to the head office (57)

    @Test
    public void orderToHoOpensTheHeadOfficeSiteInTheBrowser() throws Exception {
        // Without an activity for https VIEW intents, the drawer entry would have nothing to open
        // the site with.
        installBrowser();
        app.openMenu("57");
        // The last intent the app handed out is the one for the site; it carries the shop's
        // Puc_code and the signed-in Userid.
        Intent opened = app.handedOut.get(app.handedOut.size() - 1);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://ho.example/puc/order-to-ho?Puc_code=1001&Userid=admin", opened.getDataString());
    }

    // ------------------------------------------------------------------ shared steps

    /** Bills the ready order of row on the online orders list, giving the OTP the seller got on his mobile. */
    private void billOrder(int row, String sellerMobile) {
        app.openMenu("37");
        tapInRow(row, R.id.txt_Bill);
        app.tap(R.id.btn_save);
        app.confirm();
        enterOtp(sms(sellerMobile));
    }

    /** Bills ready order 900104 and opens the out-for-delivery list, which then holds 900102 and 900104. */
    private void sendOrderOutForDelivery() {
        billOrder(2, "9800000011");
        app.confirm();
        app.current().finish();
        app.launch(HomeDashBoard_Activity.class);
        app.openMenu("1003");
    }

    /**
     * Opens the add-block screen (1001), submits its first form and accepts the dialog that
     * follows, which leaves the product entry ready.
     */
    private void openAddBlock() {
        app.openMenu("1001");
        app.tap(R.id.btn_submit);
        app.button(DialogInterface.BUTTON_POSITIVE);
    }

    /** Opens the release screen and loads the blocked stock; the prompt that follows the load is declined. */
    private void openRemoveBlock() {
        app.openMenu("1002");
        app.tap(R.id.btn_submit);
        AppDriver.click(app.dialog().findViewById(R.id.txt_cancel));
        app.settle();
    }

    /** Taps a view of a list row (the row itself for View.NO_ID) once the list is laid out, as it is on the screen. */
    private void tapInRow(int row, int viewId) {
        // Running the main looper for 100 ms lets the ListView lay out its rows; without it
        // app.row might find no child view to tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View item = app.row(R.id.listView, row);
        AppDriver.click(viewId == View.NO_ID ? item : item.findViewById(viewId));
        // Settling lets the tap's work, such as a network call or a new screen, finish before the
        // test reads the result.
        app.settle();
    }

    /** The message of the app's own dialog that still shows, though a later one (a progress dialog) has come and gone. */
    private static String shownMessage() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // This scans from newest to oldest and skips dialogs that are gone or that have no
        // txt_DialogTitle, such as the progress dialog; it returns null when none is left.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(R.id.txt_DialogTitle) != null) {
                return ((TextView) dialogs.get(i).findViewById(R.id.txt_DialogTitle)).getText().toString();
            }
        }
        return null;
    }

    /** Types the OTP into the OTP box on top and taps Yes. */
    private void enterOtp(String otp) {
        AppDriver.shown(otpBox());
        otpBox().setText(otp);
        app.button(DialogInterface.BUTTON_POSITIVE);
    }

    private EditText otpBox() {
        // This searches the whole view tree of the dialog on top, so the OTP box is found wherever
        // it sits in the layout.
        return edit(app.dialog().getWindow().getDecorView());
    }

    private static EditText edit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // This is a depth-first search in child order that returns the first EditText found. A
        // view that is not a ViewGroup ends the loop at once, and a tree without an EditText
        // yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The OTP of the last SMS sent to the mobile, as its owner reads it. */
    private String sms(String mobile) {
        String text = null;
        // Each match overwrites text, so the last SMS to that mobile wins; after a resend, that is
        // the newest OTP.
        for (JsonObject sms : app.stored("Outbox", "Mobile", mobile)) {
            text = sms.get("Text").getAsString();
        }
        assertNotNull(text);
        // The OTP is taken as the text's final six characters, so a message shorter than six would
        // throw here.
        return text.substring(text.length() - 6);
    }

    private List<String> shown() {
        return AppDriver.texts(app.current().getWindow().getDecorView());
    }

    private JsonObject row(String table, String field, String value) {
        // This takes the first match and throws IndexOutOfBoundsException when the table has none,
        // which fails the test.
        return app.stored(table, field, value).get(0);
    }

    private JsonObject order(String no) {
        // Orders are looked up by the lower-case order_no field, unlike the other tables.
        return row("OnlineOrders", "order_no", no);
    }

    private int stock(String code) {
        return row("Stock", "Item_code", code).get("Balance").getAsInt();
    }

    private static String download(String url) throws Exception {
        // Try-with-resources closes the stream even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.US_ASCII);
        }
    }

    /** A browser on the device, as the drawer's order-to-HO entry needs one to open the site. */
    private static void installBrowser() throws Exception {
        // The filter matches VIEW intents in the DEFAULT category with an https address, which is
        // what the order-to-HO intent must resolve against.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }
}
