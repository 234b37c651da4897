/*
 * Robolectric tests that drive the billing and sales-return screens through AppDriver, signed in
 * before every test, and then read the server's stored tables to check what was saved. Each test
 * opens a menu by its id, fills fields with the private step helpers at the end of the class, taps
 * buttons and confirms dialogs in the order the screens ask. OTP dialogs are answered with the OTP
 * the server recorded in its Otps table. Assertions compare the texts on screen or in the top
 * dialog, the Sales, SaleDetails and SalesReturns rows, and the current year's Stock balance per
 * item code.
 */
package com.obbeza.rcmbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.JsonObject;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;
import com.obbeza.rcmbusiness.utillsbarcode.BarcodeCaptureActivity;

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
        // Every test in this class starts from a signed-in session, unlike the push tests, where
        // only the logout test signs in.
        app.signIn();
    }

    @After
    public void tearDown() {
        app.close();
        // the bill screen keeps the FOC choice in static fields, which a new process starts afresh
        SaleBillDSTrans_Activity.checkBal = "Y";
        SaleBillDSTrans_Activity.focbal = 0;
    }

    // ------------------------------------------------------------------ bill to a direct seller (36)

    @Test
    public void billToDirectSellerPaidFromHisLedgerBalanceWithTheOtp() {
        startLedgerBill();
        addProduct("Herbal Toothpaste 150g", "2");
        addProduct("Coconut Hair Oil 200ml", "1");
        // Two toothpaste at 85 plus one hair oil at 150 gives 2 × 85 + 150 = 320.
        assertTrue(shown().contains("Bill amount: 320.00"));
        app.tap(R.id.btn_save);
        app.confirm();
        // The OTP is the last Otps row for purpose Balance and this seller's number, read after
        // confirming the save, which raises the OTP dialog.
        answerOtp(lastOtp("Balance", "11001"));
        assertTrue(dialogTexts().contains("Bill Save successfully.\r\nBill No. 6 of Rs 320.00 is saved for Meena Sharma; Rs 320.00 from the ledger balance."));
        JsonObject bill = app.stored("Sales", "Bill_No", "6").get(0);
        assertEquals("11001", bill.get("P_Code").getAsString());
        assertEquals(320.0, bill.get("DeductFrom_Ledger").getAsDouble(), 0);
        assertEquals(2, bill("6").size());
        // Stock falls by the billed quantities: 120 − 2 = 118 for item 2101 and 190 − 1 = 189 for
        // item 3305, and the ledger balance ends at 180 after the 320 is taken.
        assertEquals(118, stock("2101"));
        assertEquals(189, stock("3305"));
        assertEquals(180.0, app.stored("SellerAccounts", "P_Code", "11001").get(0).get("Ledger_Balance").getAsDouble(), 0);
    }

    @Test
    public void savedBillOpensOnTheBillScreenAndSharesAsPdf() throws Exception {
        startBill("11003");
        addProduct("Herbal Toothpaste 150g", "2");
        app.tap(R.id.btn_save);
        app.confirm();
        // No OTP is answered for this seller; the second confirm must lead to the bill report
        // screen.
        app.confirm();
        assertTrue(app.current() instanceof DirectSellerBillReport_Activity);
        List<String> shown = shown();
        assertTrue(shown.containsAll(List.of("Kavita Rao", "6", "170.0", "Herbal Toothpaste 150g")));
        app.tap(R.id.btn_shareReceipt);
        // The shared PDF is looked up by a name ending in _Invoice_6.pdf, the number of the bill
        // just saved.
        assertTrue(app.pdf("_Invoice_6.pdf").contains("Herbal Toothpaste 150g"));
    }

    @Test
    public void giftProductIsBilledWithItsOwnOtp() {
        startBill("11003");
        addProduct("Gift Hamper", "1");
        app.tap(R.id.btn_save);
        app.confirm();
        // A gift product has its own OTP purpose, GiftProduct, keyed by the seller's number, and
        // after the save that OTP row must be marked used.
        answerOtp(lastOtp("GiftProduct", "11003"));
        assertTrue(dialogTexts().contains("Bill Save successfully.\r\nBill No. 6 of Rs 499.00 is saved for Kavita Rao."));
        // Gift Hamper stock goes down by the one billed.
        assertEquals(5, stock("4501"));
        assertTrue(lastOtpUsed("GiftProduct", "11003"));
    }

    @Test
    public void billEarningTheGiftOfferGetsTheChosenFreeProduct() {
        startBill("11005");
        addProduct("Basmati Rice 5kg", "4");
        app.tap(R.id.btn_save);
        app.confirm();
        // Four bags of rice at 540 make 2160, at or above the 2000 named in the offer, so the
        // offer choice appears before the bill is saved.
        assertTrue(dialogTexts().contains("The bill earns the offer \"Bill of Rs 2000 or more\": choose the free product."));
        assertTrue(app.choose("Free Herbal Toothpaste 150g"));
        app.button(DialogInterface.BUTTON_POSITIVE);
        assertTrue(dialogTexts().contains("Bill Save successfully.\r\nBill No. 6 of Rs 2160.00 is saved for Gupta Traders."));
        List<JsonObject> lines = bill("6");
        assertEquals(2, lines.size());
        // The free product is stored as the second bill line with Free = Y; toothpaste stock drops
        // by the one given free (119) and rice by the four billed (40 − 4 = 36).
        assertEquals("Y", lines.get(1).get("Free").getAsString());
        assertEquals(119, stock("2101"));
        assertEquals(36, stock("2205"));
    }

    @Test
    public void removedProductLeavesTheBillOnTheServerToo() {
        startBill("11003");
        addProduct("Basmati Rice 5kg", "30");
        // The first row, the 30 bags, is deleted before the 20 are added, so only the later
        // quantity may reach the server.
        AppDriver.click(app.row(R.id.listView, 0).findViewById(R.id.layout_delete));
        app.settle();
        addProduct("Basmati Rice 5kg", "20");
        assertTrue(shown().contains("Total qty: 20"));
        app.tap(R.id.btn_save);
        app.confirm();
        assertEquals(20, bill("6").get(0).get("Qty").getAsInt());
        // Rice stock of 40 less the 20 billed leaves 20, which shows the deleted 30 were never
        // deducted.
        assertEquals(20, stock("2205"));
    }

    @Test
    public void billRefusesQuantityOverStockAndAWrongOtp() {
        startLedgerBill();
        // 41 is more than the 40 bags in stock, so the add is refused with a dialog, which the
        // confirm then dismisses.
        addProduct("Basmati Rice 5kg", "41");
        assertTrue(dialogTexts().contains("Not enough stock for this quantity."));
        app.confirm();
        addProduct("Basmati Rice 5kg", "2");
        app.tap(R.id.btn_save);
        app.confirm();
        // A wrong OTP must leave no Sales row for bill 6 and the rice stock untouched at 40.
        answerOtp("000000");
        assertTrue(dialogTexts().contains("The OTP does not match."));
        assertTrue(app.stored("Sales", "Bill_No", "6").isEmpty());
        assertEquals(40, stock("2205"));
    }

    @Test
    public void nextProductPickedShowsItsRateBvStockAndQuantity() {
        startBill("11003");
        addProduct("Herbal Toothpaste 150g", "2");
        // Picking a second product after one is already added must refresh the detail fields;
        // containsAll ignores their order on screen.
        app.pickSuggestion(R.id.acedt_productName, "Coconut Hair Oil 200ml");
        assertTrue(shown().containsAll(List.of("150.0", "35.0", "185.0", "1")));
    }

    @Test
    public void partialFocBalancePaysWhatItHoldsOfTheBill() {
        // This test does not use startBill, because this seller has an FOC balance and gets a
        // choice dialog right after the lookup.
        app.openMenu("36");
        enterSeller("11006");
        assertTrue(app.choose("Welcome FOC [Rs.100.0]"));
        app.button(DialogInterface.BUTTON_POSITIVE);
        // After the FOC entry is chosen, the positive button and a confirm close two dialogs
        // before products can be added.
        app.confirm();
        addProduct("Herbal Toothpaste 150g", "2");
        app.tap(R.id.btn_save);
        app.confirm();
        answerOtp(lastOtp("Balance", "11006"));
        assertTrue(dialogTexts().contains("Bill Save successfully.\r\nBill No. 6 of Rs 170.00 is saved for Rekha Verma; Rs 100.00 from the FOC balance."));
        // The FOC balance of 100 is all used against the 170 bill (2 × 85), so it ends at 0 and
        // the message credits only Rs 100.00 to it.
        assertEquals(0.0, app.stored("FocBalances", "P_Code", "11006").get(0).get("Balance").getAsDouble(), 0);
    }

    @Test
    public void sellerIsChosenAmongThoseSharingAMobileNumber() {
        app.openMenu("36");
        // rb2 switches the lookup from the seller number to a mobile number, which here several
        // sellers share, so a list dialog follows.
        app.tap(R.id.rb2);
        app.type(R.id.et_mobileno, "9800000016");
        app.tap(R.id.btn_submit);
        Dialog list = app.dialog();
        assertTrue(app.choose("Mohan Verma-11007"));
        // Choosing a seller must close the list dialog, checked through the reference taken before
        // the choice.
        assertFalse(list.isShowing());
        addProduct("Herbal Toothpaste 150g", "1");
        app.tap(R.id.btn_save);
        app.confirm();
        assertTrue(dialogTexts().contains("Bill Save successfully.\r\nBill No. 6 of Rs 85.00 is saved for Mohan Verma."));
    }

    @Test
    public void scannedBarcodePicksTheProductOfABill() {
        startBill("11003");
        scan("Coconut Hair Oil 200ml");
        assertTrue(shown().containsAll(List.of("Coconut Hair Oil 200ml", "150.0", "1")));
        // After a scan the quantity field must be visible so a quantity can be typed.
        assertTrue(app.current().findViewById(R.id.et_quantity).isShown());
    }

    // ------------------------------------------------------------------ bills to registered buyers (53, 1010)

    @Test
    public void billToRegisteredBuyer() {
        app.openMenu("53");
        findBuyer("9800000012");
        // The buyer's name and GST number must show after the mobile lookup, before submit moves
        // on to the products.
        assertTrue(shown().containsAll(List.of("Arun Joshi", "08AAGPJ4567K1Z3")));
        app.tap(R.id.btn_submit);
        addProduct("Basmati Rice 5kg", "2");
        app.tap(R.id.btn_save);
        app.confirm();
        assertTrue(dialogTexts().contains("Bill No. 6 of Rs 1080.00 is saved for Arun Joshi."));
        JsonObject bill = app.stored("Sales", "Bill_No", "6").get(0);
        // Bill type RB and the stored buyer GST number mark a registered-buyer bill; 2 bags at 540
        // make 1080, and rice stock falls from 40 to 38.
        assertEquals("RB", bill.get("Bill_Type").getAsString());
        assertEquals("08AAGPJ4567K1Z3", bill.get("Buyer_GST_No").getAsString());
        assertEquals(38, stock("2205"));
    }

    @Test
    public void customBillToRegisteredBuyer() {
        app.openMenu("1010");
        findBuyer("9800000012");
        addProduct("Coconut Hair Oil 200ml", "3");
        app.tap(R.id.btn_save);
        app.confirm();
        assertTrue(dialogTexts().contains("The bill has been generated."));
        JsonObject bill = app.stored("Sales", "Bill_No", "6").get(0);
        assertEquals("Arun Joshi", bill.get("P_name").getAsString());
        // 3 hair oil at 150 make 450, and stock falls from 190 to 187.
        assertEquals(450.0, bill.get("Bill_Value").getAsDouble(), 0);
        assertEquals(187, stock("3305"));
    }

    @Test
    public void customBillAsksForTheBuyerAndAnItemBeforeSaving() {
        app.openMenu("1010");
        app.tap(R.id.btn_submit);
        // Submitting with the mobile field empty sets the required-field error on it.
        assertEquals(app.current().getString(R.string.error_field_required), String.valueOf(((EditText) app.current().findViewById(R.id.et_regBuyerMobNo)).getError()));
        findBuyer("9800000012");
        assertTrue(shown().containsAll(List.of("Arun Joshi", "08AAGPJ4567K1Z3")));
        app.tap(R.id.btn_submit);
        // With a buyer found but no item added, submit opens no dialog and shows the exception
        // text on screen.
        assertTrue(app.dialog() == null);
        assertTrue(shown().contains(app.current().getString(R.string.txt_exception)));
        // This GST number has 14 characters, one fewer than the 15 of 08AAGPJ4567K1Z3, so submit
        // sets the GST error.
        app.type(R.id.et_GstNo, "08AAGPJ4567K1Z");
        app.tap(R.id.btn_submit);
        assertEquals(app.current().getString(R.string.error_et_gnNo), String.valueOf(((EditText) app.current().findViewById(R.id.et_GstNo)).getError()));
    }

    @Test
    public void scannedBarcodePicksTheProductOfACustomBill() {
        app.openMenu("1010");
        findBuyer("9800000012");
        scan("Coconut Hair Oil 200ml");
        assertTrue(shown().containsAll(List.of("Coconut Hair Oil 200ml", "150.0", "1")));
        assertTrue(app.current().findViewById(R.id.et_quantity).isShown());
    }

    @Test
    public void barcodeScannedAfterAPickedSuggestionStillFindsTheOtherProducts() {
        app.openMenu("1010");
        findBuyer("9800000012");
        app.pickSuggestion(R.id.acedt_productName, "Herbal Toothpaste 150g");
        scan("Coconut Hair Oil 200ml");
        // The rate must be the scanned hair oil's 150.0, not the toothpaste's 85, so the earlier
        // pick must not narrow what a scan can find.
        assertEquals("150.0", ((TextView) app.current().findViewById(R.id.txt_rate)).getText().toString());
    }

    // ------------------------------------------------------------------ display wall (83)

    @Test
    public void displayWallProductsAreBilledWithTheOtp() {
        startWall("11003");
        // Display-wall quantities are set on grid cells, not through the product field.
        tick("Herbal Toothpaste 150g", "2");
        assertTrue(shown().contains("Bill amount: 170.00"));
        app.tap(R.id.btn_save);
        // Here save leads straight to the OTP, with purpose SaleBill, with no confirm before it.
        answerOtp(lastOtp("SaleBill", "11003"));
        assertTrue(dialogTexts().contains("Bill No. 6 of Rs 170.00 is saved for Kavita Rao."));
        // DW marks a display-wall bill.
        assertEquals("DW", app.stored("Sales", "Bill_No", "6").get(0).get("Bill_Type").getAsString());
        assertEquals(118, stock("2101"));
    }

    @Test
    public void displayWallBillGetsTheItemOfferPrice() {
        startWall("11003");
        tick("Detergent Powder 1kg", "3");
        // Submit and a confirm open the bill of the ticked products on the same activity class,
        // where the offer price is shown.
        app.tap(R.id.btn_submit);
        app.confirm();
        assertTrue(app.current() instanceof SaleBillDisplayWallDSTrans_Activity);
        assertTrue(shown().containsAll(List.of("Detergent Powder 1kg", "99.0", "297.0", "Bill amount: 297.00")));
        app.tap(R.id.btn_save);
        app.confirm();
        assertTrue(dialogTexts().contains("Bill No. 6 of Rs 297.00 is saved for Kavita Rao."));
        // 3 × 99 = 297; the stored offer amount 33 is 3 × (110 − 99), 110 being the detergent's
        // sale price in the article stock report.
        assertEquals(33.0, app.stored("SaleOffers", "Bill_No", "6").get(0).get("Amount").getAsDouble(), 0);
        // Detergent stock falls from 75 to 72.
        assertEquals(72, stock("3110"));
    }

    @Test
    public void displayWallBillEarningTheGiftOfferGetsTheChosenFreeProduct() {
        startWall("11005");
        tick("Basmati Rice 5kg", "4");
        app.tap(R.id.btn_submit);
        // Unlike the plain wall bill, this path goes through submit and a confirm, then save and a
        // confirm, before the offer dialog appears.
        app.confirm();
        app.tap(R.id.btn_save);
        app.confirm();
        assertTrue(dialogTexts().contains("The bill earns the offer \"Bill of Rs 2000 or more\": choose the free product."));
        assertTrue(app.choose("Free Herbal Toothpaste 150g"));
        app.button(DialogInterface.BUTTON_POSITIVE);
        assertTrue(dialogTexts().contains("Bill No. 6 of Rs 2160.00 is saved for Gupta Traders."));
        assertEquals("Y", bill("6").get(1).get("Free").getAsString());
        assertEquals(119, stock("2101"));
    }

    @Test
    public void scannedBarcodePicksTheProductOfADisplayWallBill() {
        startWall("11003");
        tick("Detergent Powder 1kg", "3");
        app.tap(R.id.btn_submit);
        app.confirm();
        scan("Coconut Hair Oil 200ml");
        assertTrue(shown().containsAll(List.of("Coconut Hair Oil 200ml", "150.0", "1")));
        assertTrue(app.current().findViewById(R.id.et_quantity).isShown());
    }

    // ------------------------------------------------------------------ sales returns (50, 62)

    @Test
    public void salesReturnOfABillWithTheOtp() {
        openReturnOfBill3();
        // Bill 3 holds 5 hair oil; returning 2 at 150 gives 300, and stock rises from 190 to 192.
        returnQty("2");
        app.tap(R.id.et_remark);
        app.choose("Damaged product");
        app.tap(R.id.btn_save);
        // The confirmation must show the quantity and amount before the OTP is asked.
        assertTrue(dialogTexts().containsAll(List.of("Are you sure you want to return?", "2", "300.00")));
        app.confirm();
        answerOtp(lastOtp("SalesReturn", "11003"));
        assertTrue(dialogTexts().contains("Sales return GR No. 2 of Rs 300.00 is saved for bill No. 3 of Kavita Rao; the goods are back in stock."));
        JsonObject grn = app.stored("SalesReturns", "GR_No", "2").get(0);
        assertEquals("3", grn.get("Bill_No").getAsString());
        assertEquals("Damaged product", grn.get("Remark").getAsString());
        assertEquals(192, stock("3305"));
    }

    @Test
    public void salesReturnRefusesMoreThanBilledAndAWrongOtp() {
        openReturnOfBill3();
        // 6 is more than the 5 billed, so save shows the select-correct-item error instead of a
        // confirm.
        returnQty("6");
        app.tap(R.id.et_remark);
        app.choose("Damaged product");
        app.tap(R.id.btn_save);
        assertTrue(shown().contains(app.current().getString(R.string.txt_error_select_correct_item)));
        returnQty("1");
        app.tap(R.id.btn_save);
        app.confirm();
        EditText otp = answerOtp("000000");
        assertEquals(app.current().getString(R.string.error_correctOTP), String.valueOf(otp.getError()));
        // The wrong OTP sets an error on the OTP field and keeps SalesReturns at its one existing
        // row, so no GR No. 2 is stored.
        assertEquals(1, app.server.store().table("SalesReturns").size());
    }

    @Test
    public void deepSalesReturnProductByProductWithTheOtp() {
        app.openMenu("62");
        app.type(R.id.et_billNo, "3");
        app.tap(R.id.btn_submit);
        assertTrue(shown().containsAll(List.of("Kavita Rao", "11003", "02/12/2026")));
        // Each pick of the suggestion adds one unit to the return; two picks give 2 × 150 = 300.
        app.pickSuggestion(R.id.acedt_productName, "Coconut Hair Oil 200ml {3305} [53305]");
        app.pickSuggestion(R.id.acedt_productName, "Coconut Hair Oil 200ml {3305} [53305]");
        assertTrue(shown().contains("Return amount: 300.0"));
        app.tap(R.id.btn_save);
        app.confirm();
        answerOtp(lastOtp("SalesReturn", "11003"));
        assertTrue(dialogTexts().contains("Sales return GR No. 2 of Rs 300.00 is saved for bill No. 3 of Kavita Rao; the goods are back in stock."));
        assertEquals(192, stock("3305"));
    }

    @Test
    public void deepSalesReturnRefusesMoreThanBilled() {
        app.openMenu("62");
        app.type(R.id.et_billNo, "3");
        app.tap(R.id.btn_submit);
        // Six picks are one more than the 5 billed; the sixth is refused and the return quantity
        // stays at 5.
        for (int i = 0; i < 6; i++) {
            app.pickSuggestion(R.id.acedt_productName, "Coconut Hair Oil 200ml {3305} [53305]");
        }
        assertTrue(shown().contains(app.current().getString(R.string.txt_error_productqtynotfound)));
        assertTrue(shown().contains("Return qty: 5.0"));
    }

    // ------------------------------------------------------------------ steps

    /** Opens the bill screen and looks up a direct seller. */
    private void startBill(String seller) {
        app.openMenu("36");
        enterSeller(seller);
    }

    /** Opens the bill screen for Meena Sharma, who pays from her ledger balance. */
    private void startLedgerBill() {
        app.openMenu("36");
        // Types and submits the number once before the focus-driven lookup in enterSeller, which
        // types it again.
        app.type(R.id.et_distriNo, "11001");
        app.tap(R.id.btn_submit);
        enterSeller("11001");
    }

    /** Types the direct seller's number and moves on to the products, as a user does. */
    private void enterSeller(String number) {
        EditText field = app.current().findViewById(R.id.et_distriNo);
        field.requestFocus();
        AppDriver.shown(field);
        field.setText(number);
        // Focus moves to the product field after the text is set, as when a user leaves the seller
        // field, and settle lets whatever that starts finish.
        app.current().findViewById(R.id.acedt_productName).requestFocus();
        app.settle();
    }

    /** Types a registered buyer's mobile number and moves on. */
    private void findBuyer(String mobile) {
        EditText field = app.current().findViewById(R.id.et_regBuyerMobNo);
        field.requestFocus();
        AppDriver.shown(field);
        field.setText(mobile);
        // As in enterSeller, the lookup step is the focus leaving the mobile field.
        app.current().findViewById(R.id.acedt_productName).requestFocus();
        app.settle();
    }

    /**
     * Picks the suggestion, types the quantity and taps add; a refused add leaves its dialog open
     * for the caller to read and dismiss.
     */
    private void addProduct(String name, String qty) {
        app.pickSuggestion(R.id.acedt_productName, name);
        app.type(R.id.et_quantity, qty);
        app.tap(R.id.btn_addProduct);
    }

    /** Opens the display wall, dismisses the alert its empty seller field shows, and looks up a seller. */
    private void startWall(String seller) {
        app.openMenu("83");
        app.confirm();
        EditText field = app.current().findViewById(R.id.et_distriNo);
        AppDriver.shown(field);
        field.setText(seller);
        // Clearing focus and then requesting it again gives the field focus changes after the
        // number is set.
        field.clearFocus();
        field.requestFocus();
        app.settle();
    }

    /** Sets a quantity on a product of the display wall and ticks it. */
    private void tick(String product, String qty) {
        GridView grid = app.current().findViewById(R.id.listView);
        // Each cell is built by the adapter and searched for the product's text; the first match
        // is used.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (AppDriver.texts(grid.getAdapter().getView(i, null, grid)).contains(product)) {
                // scrolls the product's cell into view, as the user does
                grid.setSelection(i);
                grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
                grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
                // After setSelection and a forced measure and layout, the child index is the
                // adapter position less the first visible position.
                View cell = grid.getChildAt(i - grid.getFirstVisiblePosition());
                AppDriver.shown(cell.findViewById(R.id.et_productQty));
                ((EditText) cell.findViewById(R.id.et_productQty)).setText(qty);
                AppDriver.shown(cell.findViewById(R.id.cb_itemAdd));
                ((CompoundButton) cell.findViewById(R.id.cb_itemAdd)).setChecked(true);
                app.settle();
                return;
            }
        }
        // Reached only when no cell shows the product.
        throw new AssertionError("no product " + product);
    }

    /** Finds bill 3 (Kavita Rao, 5 Coconut Hair Oil) for a return and opens it. */
    private void openReturnOfBill3() {
        app.openMenu("50");
        app.type(R.id.et_billNo, "3");
        app.tap(R.id.btn_submit);
        // The first list row is the bill found by number; clicking it opens its lines for return.
        AppDriver.click(app.row(R.id.listView, 0));
        app.settle();
    }

    /** Ticks the first line of the bill for return and types the quantity. */
    private void returnQty(String qty) {
        // The tick is clicked only when unchecked, so a second call, as in the refusal test, keeps
        // the line selected instead of unticking it.
        CompoundButton tick = app.row(R.id.listView, 0).findViewById(R.id.cb_edit);
        if (!tick.isChecked()) {
            AppDriver.click(tick);
            app.settle();
        }
        AppDriver.shown(app.row(R.id.listView, 0).findViewById(R.id.txt_returnQty));
        ((TextView) app.row(R.id.listView, 0).findViewById(R.id.txt_returnQty)).setText(qty);
        app.settle();
    }

    /**
     * Taps the scan icon at the right end of the product field, as a user does, and answers the
     * scanner it starts as the scanner does: SUCCESS with the barcode read.
     */
    private void scan(String code) {
        AutoCompleteTextView field = app.current().findViewById(R.id.acedt_productName);
        assertTrue(field.isShown());
        int[] at = new int[2];
        field.getLocationOnScreen(at);
        // The x-coordinate is the middle of the right compound drawable: left edge + width − right
        // padding − half the icon width. The y-coordinate is the field's vertical middle. The
        // field needs a drawable at index 2.
        float iconX = at[0] + field.getWidth() - field.getPaddingRight() - field.getCompoundDrawables()[2].getBounds().width() / 2f;
        // Only an ACTION_UP is sent, at those coordinates.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, iconX, at[1] + field.getHeight() / 2f, 0));
        Intent scanner = shadowOf(app.current()).getNextStartedActivity();
        // The tap must start BarcodeCaptureActivity; that request is then answered with SUCCESS
        // and a Barcode extra whose displayValue is the code.
        assertEquals(BarcodeCaptureActivity.class.getName(), scanner.getComponent().getClassName());
        Barcode barcode = new Barcode();
        barcode.displayValue = code;
        shadowOf(app.current()).receiveResult(scanner, CommonStatusCodes.SUCCESS, new Intent().putExtra("Barcode", barcode));
        app.settle();
    }

    /** Types the OTP into the OTP dialog on top and submits it; returns the field. */
    private EditText answerOtp(String otp) {
        EditText input = null;
        // Walks every view of the dialog's window; if there are several EditTexts, the last in
        // depth-first order is kept.
        for (View view : allViews(app.dialog().getWindow().getDecorView())) {
            if (view instanceof EditText) {
                input = (EditText) view;
            }
        }
        AppDriver.shown(input);
        input.setText(otp);
        app.button(DialogInterface.BUTTON_POSITIVE);
        return input;
    }

    /**
     * Returns the root followed by all its descendants in depth-first preorder.
     */
    private static List<View> allViews(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(allViews(((ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }

    /** The last OTP the server sent for a purpose, as the seller reads it in the SMS. */
    private String lastOtp(String purpose, String key) {
        return lastOtpRow(purpose, key).get("OTP").getAsString();
    }

    private boolean lastOtpUsed(String purpose, String key) {
        return lastOtpRow(purpose, key).get("Used").getAsBoolean();
    }

    /**
     * Filters the Otps rows by purpose and then by Key, and returns the last, so a later OTP wins
     * over earlier ones; it fails with a message when none matches.
     */
    private JsonObject lastOtpRow(String purpose, String key) {
        List<JsonObject> sent = app.stored("Otps", "Purpose", purpose);
        sent.removeIf(row -> !row.get("Key").getAsString().equals(key));
        assertFalse("no OTP for " + purpose + " " + key, sent.isEmpty());
        return sent.get(sent.size() - 1);
    }

    private List<String> shown() {
        return AppDriver.texts(app.current().getWindow().getDecorView());
    }

    private List<String> dialogTexts() {
        // With no dialog showing, an empty list makes contains checks fail instead of throwing.
        return app.dialog() == null ? new ArrayList<>() : AppDriver.texts(app.dialog().getWindow().getDecorView());
    }

    /** The lines of this year's bill in SaleDetails. */
    private List<JsonObject> bill(String billNo) {
        // SaleDetails spells the column Bill_no, while Sales uses Bill_No; lines of other
        // financial years with the same number are dropped.
        List<JsonObject> lines = app.stored("SaleDetails", "Bill_no", billNo);
        lines.removeIf(line -> !line.get("Fyear").getAsString().equals("2026-2027"));
        return lines;
    }

    /** The shop's stock of a product this year. */
    private int stock(String itemCode) {
        // Returns the balance of the first Stock row of the item in that year, and throws when
        // there is none.
        for (JsonObject row : app.stored("Stock", "Item_code", itemCode)) {
            if (row.get("Fyear").getAsString().equals("2026-2027")) {
                return row.get("Balance").getAsInt();
            }
        }
        throw new AssertionError("no stock of " + itemCode);
    }

}
