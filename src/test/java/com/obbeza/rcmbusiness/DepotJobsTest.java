/*
 * Robolectric tests that sign in, then work the depot-side screens by menu number and check the
 * messages shown, the rows stored under named tables and the stock balances. Each test gets a
 * fresh AppDriver and an empty printed-document list, so rows and stock start from the same data
 * every time. Tests move by tapping views, picking list entries and pressing dialog buttons in the
 * order the screens ask for them. The private helpers at the end read screen text or stored rows
 * back into strings and numbers.
 */
package com.obbeza.rcmbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.epson.epos2.printer.Printer;
import com.google.gson.JsonObject;
import com.obbeza.rcmbusiness.activity.HomeDashBoard_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The depot-side jobs (orders to the depot, returns to it, goods received from it, the head
 * office's online bills and payments to the depot), driven through the screens against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DepotJobsTest {

    /**
     * Rebuilt before each test, so no screen or stored row carries over between tests.
     */
    private AppDriver app;

    /**
     * Clearing the printed documents before signing in matters because the print tests expect
     * exactly one document after the first print and a second after the reprint.
     */
    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        Printer.clearPrintedDocuments();
        app.signIn();
    }

    /**
     * Closes the driver so each test's screens end before the next setUp builds a new one.
     */
    @After
    public void tearDown() {
        app.close();
    }

    // ------------------------------------------------------------------ orders to the depot

    @Test
    public void newOrderIsSavedWithItsFreeGoodsAndSetsTheDepotsStockAside() {
        // Menu 40 is the new-order screen; the depot and transport must be chosen before any
        // product can be added.
        app.openMenu("40");
        chooseDepotAndTransport();
        app.pickSuggestion(R.id.acedt_productName, "Basmati Rice 5kg");
        app.type(R.id.et_quantity, "10");
        app.tap(R.id.btn_addProduct);
        // Adding the rice brings in the jaggery as a free line, which later shows in the stored
        // lines as "1408 x1 F".
        assertTrue(shown().contains("Jaggery 1kg"));
        app.tap(R.id.btn_save);
        app.button(DialogInterface.BUTTON_POSITIVE);
        // The delivery date is compared with today(), so the first date the picker offers must be
        // the device's current day.
        assertTrue(shown().contains("Order No. 5005 to Jaipur Depot is saved for delivery on " + today() + "."));
        // Saving closes the screen, which isFinishing reports while the activity is still tearing
        // down.
        assertTrue(app.current().isFinishing());
        assertEquals("Courier", order("5005").get("Trpt_Name").getAsString());
        assertEquals("[2205 x10 N, 1408 x1 F]", lines("5005").toString());
        assertEquals(140, depotStock("2205"));
    }

    @Test
    public void orderingMoreThanTheDepotHasIsRefused() {
        // Thirteen is one more than the twelve in the refusal text, so the check sits right at the
        // limit.
        app.openMenu("40");
        chooseDepotAndTransport();
        app.pickSuggestion(R.id.acedt_productName, "Coconut Hair Oil 200ml");
        app.type(R.id.et_quantity, "13");
        app.tap(R.id.btn_addProduct);
        assertEquals("Only 12 of Coconut Hair Oil 200ml are available at Jaipur Depot.", app.message());
        // The refused product must leave no row behind in the temporary order table.
        assertTrue(app.stored("OrderTempRows", "Puc_Code", "1001").isEmpty());
    }

    @Test
    public void pendingOrderIsEditedWithAnAddedProduct() {
        app.openMenu("41");
        app.type(R.id.et_orderNo, "5004");
        app.tap(R.id.btn_submit);
        assertTrue(shown().contains("Coconut Hair Oil 200ml"));
        // after() reads the value printed next to the "Total weight" label, here "20.0".
        assertEquals("20.0", after(shown(), "Total weight"));
        app.pickSuggestion(R.id.acedt_productName, "Herbal Toothpaste 150g");
        app.type(R.id.et_quantity, "10");
        app.tap(R.id.btn_addProduct);
        app.tap(R.id.btn_saveUpdate);
        assertEquals("Order No. 5004 is updated.", app.message());
        // The added toothpaste line comes after the two lines the order already had.
        assertEquals("[3110 x20 N, 3305 x24 N, 2101 x10 N]", lines("5004").toString());
        assertEquals(470, depotStock("2101"));
    }

    @Test
    public void ordersViewListsTheYearsOrders() {
        openOrdersOfTheYear();
        // The adapter count checks that four orders fall within the range openOrdersOfTheYear
        // sets.
        RecyclerView list = app.current().findViewById(R.id.listView);
        assertEquals(4, list.getAdapter().getItemCount());
        List<String> first = AppDriver.texts(app.row(R.id.listView, 0));
        assertTrue(first.containsAll(List.of("Order no.: 5001", "02/04/2026", "40000.00", "255.000", "Delivered", "Depot Transport")));
        assertTrue(AppDriver.texts(app.row(R.id.listView, 3)).containsAll(List.of("Order no.: 5004", "4640.00", "Pending")));
    }

    @Test
    public void orderDetailShowsItsLinesAndPrintsTwice() {
        openOrdersOfTheYear();
        // Row 3 is order 5004, as the list test shows, so the detail opened is that order's.
        AppDriver.click(app.row(R.id.listView, 3));
        app.settle();
        assertTrue(shown().containsAll(List.of("5004", "22/12/2026", "Self Pickup", "Detergent Powder 1kg", "Coconut Hair Oil 200ml", "2880.00")));
        // This first tap opens the print screen; printOnUsb then taps print again on that screen.
        app.tap(R.id.btn_printReceipt);
        printOnUsb();
        assertEquals(1, Printer.getPrintedDocuments().size());
        String printed = Printer.getPrintedDocuments().get(0).getText();
        assertTrue(printed, printed.contains("Order No.      : 5004"));
        assertTrue(printed, printed.contains("Coconut Hair Oil 200ml"));
        assertTrue(printed, printed.contains("Delivered By   : Self Pickup"));
        // Confirming the prompt after the first print makes a second copy, which must match the
        // first text exactly.
        app.confirm();
        assertEquals(printed, Printer.getPrintedDocuments().get(1).getText());
    }

    @Test
    public void deliveredOrderIsRated() {
        openOrdersOfTheYear();
        // Row 1 is a delivered order; its rate-and-review link opens the rating dialog over the
        // list.
        AppDriver.click(app.row(R.id.listView, 1).findViewById(R.id.txt_rateReview));
        app.settle();
        // Every rating bar in the dialog's list is set, found by walking the view tree with
        // views().
        for (View bar : views(app.dialog().findViewById(R.id.listView), androidx.appcompat.widget.AppCompatRatingBar.class)) {
            ((android.widget.RatingBar) bar).setRating(4);
        }
        AppDriver.shown(app.dialog().findViewById(R.id.et_review));
        ((android.widget.EditText) app.dialog().findViewById(R.id.et_review)).setText("Complete and on time.");
        app.confirm();
        // Three rating rows must be stored under order 5002, each carrying the same review text as
        // its Remark.
        assertEquals(3, app.stored("DepotRatings", "Order_No", "5002").size());
        assertEquals("Complete and on time.", app.stored("DepotRatings", "Order_No", "5002").get(0).get("Remark").getAsString());
    }

    @Test
    public void pendingOrderIsCancelledAndItsStockGoesBackToTheDepot() {
        // Menu 56 is the cancel screen; the order is looked up by number before the cancel button
        // does anything.
        app.openMenu("56");
        app.type(R.id.et_orderNo, "5004");
        app.tap(R.id.btn_submit);
        assertTrue(shown().containsAll(List.of("Depot: Jaipur Depot", "22/12/2026", "4640.0", "Detergent Powder 1kg")));
        app.tap(R.id.btn_cancelOrder);
        app.confirm();
        assertEquals("Order No. 5004 is cancelled.", ShadowToast.getTextOfLatestToast());
        // Status code 3 marks the order cancelled, while a dispatched order keeps code 2, as the
        // next test checks.
        assertEquals(3, order("5004").get("Stat_Code").getAsInt());
        assertEquals(280, depotStock("3110"));
        assertEquals(36, depotStock("3305"));
    }

    @Test
    public void erasedOrderNumberCanBeTypedAgainAndTheOrderLookedUp() {
        app.openMenu("56");
        app.type(R.id.et_orderNo, "5003");
        // Clearing the field between the two numbers checks that erasing a typed number does not
        // block a later lookup.
        app.type(R.id.et_orderNo, "");
        app.type(R.id.et_orderNo, "5004");
        app.tap(R.id.btn_submit);
        assertTrue(shown().containsAll(List.of("Depot: Jaipur Depot", "Detergent Powder 1kg")));
    }

    @Test
    public void orderNoLongerPendingCanBeNeitherEditedNorCancelled() {
        app.openMenu("41");
        app.type(R.id.et_orderNo, "5003");
        app.tap(R.id.btn_submit);
        assertEquals("Order No. 5003 is Dispatched and can no longer be changed.", app.message());
        // Finishing the edit screen and relaunching the dashboard gives a fresh home from which
        // menu 56 can be opened.
        app.current().finish();
        app.launch(HomeDashBoard_Activity.class);
        app.openMenu("56");
        app.type(R.id.et_orderNo, "5003");
        app.tap(R.id.btn_submit);
        assertEquals("Order No. 5003 is Dispatched and can no longer be cancelled.", app.message());
        assertEquals(2, order("5003").get("Stat_Code").getAsInt());
    }

    // ------------------------------------------------------------------ returns to the depot

    @Test
    public void returnToTheDepotIsSavedAndLeavesTheStock() {
        // Menu 44 records a return to the depot; the depot has to be chosen before any product is
        // added.
        app.openMenu("44");
        app.tap(R.id.et_selectDepoName);
        app.choose("Jaipur Depot");
        app.pickSuggestion(R.id.acedt_productName, "Detergent Powder 1kg");
        app.type(R.id.et_quantity, "5");
        app.type(R.id.et_reason, "Damaged packs");
        app.tap(R.id.btn_addProduct);
        // Five packs at 440.00 in all is 88.00 each.
        assertTrue(shown().contains("Bill amount: 440.00"));
        app.tap(R.id.btn_save);
        app.confirm();
        assertEquals("Return challan No. 2 to Jaipur Depot is saved for Rs. 440.00.", app.message());
        assertEquals(440, app.stored("PurchaseReturns", "Chln_No", "2").get(0).get("Amount").getAsInt());
        // Returning 5 packs leaves 70 in the shop, so 75 were there before; the cancel test's 80
        // is those 75 plus challan 1's 5.
        assertEquals(70, shopStock("3110"));
    }

    @Test
    public void returningMoreThanTheStockIsRefused() {
        app.openMenu("44");
        app.tap(R.id.et_selectDepoName);
        app.choose("Jaipur Depot");
        app.pickSuggestion(R.id.acedt_productName, "Detergent Powder 1kg");
        // Eighty is more than the shop's 75 packs of this item, so the line is refused.
        app.type(R.id.et_quantity, "80");
        app.tap(R.id.btn_addProduct);
        assertTrue(shown().contains("The quantity is more than the balance."));
        RecyclerView added = app.current().findViewById(R.id.listView);
        // The list of added lines may have no adapter yet, so both an absent adapter and an empty
        // one count as nothing added.
        assertTrue(added.getAdapter() == null || added.getAdapter().getItemCount() == 0);
    }

    @Test
    public void returnDetailShowsItsLinesAndPrintsTwice() {
        // Menu 45 lists past returns; row 0 is challan 1 for 440.00.
        app.openMenu("45");
        assertTrue(AppDriver.texts(app.row(R.id.listView, 0)).containsAll(List.of("1", "25/11/2026", "440.00")));
        AppDriver.click(app.row(R.id.listView, 0));
        app.settle();
        assertTrue(shown().containsAll(List.of("Detergent Powder 1kg", "5", "372.88")));
        app.tap(R.id.btn_printReceipt);
        printOnUsb();
        assertEquals(1, Printer.getPrintedDocuments().size());
        String printed = Printer.getPrintedDocuments().get(0).getText();
        assertTrue(printed, printed.contains("GR No.         : 1"));
        assertTrue(printed, printed.contains("Detergent Powder 1kg"));
        app.confirm();
        assertEquals(printed, Printer.getPrintedDocuments().get(1).getText());
    }

    @Test
    public void returnIsCancelledAndItsGoodsComeBack() {
        // Menu 70 lists the returns that can still be cancelled; row 0 is challan 1.
        app.openMenu("70");
        AppDriver.click(app.row(R.id.listView, 0));
        app.settle();
        assertTrue(shown().containsAll(List.of("25/11/2026", "Detergent Powder 1kg")));
        app.tap(R.id.btn_cancelReturn);
        app.confirm();
        assertEquals("Return challan No. 1 is cancelled; its goods are back in your stock.", app.message());
        // The cancelled challan leaves PurchaseReturns and appears once in CancelledReturns.
        assertTrue(app.stored("PurchaseReturns", "Chln_No", "1").isEmpty());
        assertEquals(1, app.stored("CancelledReturns", "Chln_No", "1").size());
        assertEquals(80, shopStock("3110"));
    }

    // ------------------------------------------------------------------ goods from the depot

    @Test
    public void depotBillIsReceivedFromItsDetail() {
        app.openMenu("72");
        // The click goes to the row's detail area, not to the receive link that the next test
        // uses.
        AppDriver.click(app.row(R.id.listView, 0).findViewById(R.id.layout_detail));
        app.settle();
        assertTrue(shown().containsAll(List.of("7055", "Herbal Toothpaste 150g", "60", "Basmati Rice 5kg")));
        app.tap(R.id.btn_grnReceive);
        app.confirm();
        assertEquals("Bill No. 7055 is received as GRN No. 3; your stock is updated.", app.message());
        assertEquals(1, app.stored("Grns", "Inv_no", "7055").size());
        assertEquals(180, shopStock("2101"));
        // Receiving bill 7055 also moves order 5003 from status 2 to status 4.
        assertEquals(4, order("5003").get("Stat_Code").getAsInt());
    }

    @Test
    public void depotBillIsReceivedFromTheList() {
        app.openMenu("72");
        // The receive link on row 1 acts on bill 7061 without opening its detail.
        AppDriver.click(app.row(R.id.listView, 1).findViewById(R.id.txt_grnReceive));
        app.settle();
        app.confirm();
        assertEquals("Bill No. 7061 is received as GRN No. 3; your stock is updated.", app.message());
        assertEquals(1, app.stored("Grns", "Inv_no", "7061").size());
        assertEquals(214, shopStock("3305"));
    }

    @Test
    public void deliveryIsReceivedByItsNumber() {
        app.openMenu("67");
        // Delivery 8005507 is stored as a GRN under bill 7061, so the lookup by delivery number
        // and the bill list reach the same goods.
        app.type(R.id.et_deliveryNo, "8005507");
        app.tap(R.id.btn_view);
        assertTrue(shown().containsAll(List.of("Detergent Powder 1kg", "12", "36")));
        app.tap(R.id.btn_save);
        app.confirm();
        assertEquals("Delivery No. 8005507 is received as GRN No. 3; your stock is updated.", app.message());
        assertEquals(1, app.stored("Grns", "Inv_no", "7061").size());
        assertEquals(87, shopStock("3110"));
    }

    @Test
    public void goodsAlreadyReceivedCannotBeReceivedAgain() {
        app.openMenu("72");
        // Bill 7061 is received first through the list, so delivery 8005507 is already taken when
        // it is looked up later.
        AppDriver.click(app.row(R.id.listView, 1).findViewById(R.id.txt_grnReceive));
        app.settle();
        app.confirm();
        app.current().finish();
        app.launch(HomeDashBoard_Activity.class);
        app.openMenu("67");
        app.type(R.id.et_deliveryNo, "8005507");
        app.tap(R.id.btn_view);
        // The refusal names GRN No. 3, the number given by the first receipt, and no second GRN
        // row is added.
        assertEquals("Delivery No. 8005507 is already received as GRN No. 3.", app.message());
        assertEquals(1, app.stored("Grns", "Inv_no", "7061").size());
    }

    @Test
    public void headOfficeBillIsTakenIntoSales() {
        app.openMenu("1012");
        // Menu 1012 lists the head office's online bills; the row's stock-update area takes bill 0
        // into sales.
        AppDriver.click(app.row(R.id.listView, 0).findViewById(R.id.llupdatestock));
        app.settle();
        app.confirm();
        // The sale bill number is not fixed in advance, so it is read from the stored sale before
        // the message is built.
        JsonObject sale = app.stored("Sales", "SapInv_Id", "9100004512").get(0);
        assertEquals("Online bill 9100004512 is entered as sale bill No. " + sale.get("Bill_No").getAsString() + "; your stock is updated.", app.message());
        assertEquals(390, sale.get("Bill_Value").getAsInt());
        assertEquals(73, shopStock("3110"));
    }

    // ------------------------------------------------------------------ payments to the depot

    @Test
    public void chequePaymentIsEntered() {
        // Menu 48 is the payment entry; enterChequePayment fills it and confirms.
        app.openMenu("48");
        enterChequePayment("123456", "5000");
        assertEquals("Payment of Rs. 5000.00 is entered as receipt No. 3.", app.message());
        JsonObject payment = app.stored("Payments", "voucher_no", "3").get(0);
        assertEquals("123456", payment.get("dd_chq_no").getAsString());
        assertEquals(5000, payment.get("Amount_Rec").getAsInt());
        // The branch picked from the search list is what gets stored as the deposit branch.
        assertEquals("M I Road, Jaipur", payment.get("Deposit_Branch_Name").getAsString());
    }

    @Test
    public void theSameChequeCannotBeEnteredTwice() {
        app.openMenu("48");
        enterChequePayment("123456", "5000");
        // The submit view on the dialog left open by the first entry is tapped before the screen
        // is finished.
        AppDriver.click(app.dialog().findViewById(R.id.txt_submit));
        app.current().finish();
        app.launch(HomeDashBoard_Activity.class);
        app.openMenu("48");
        enterChequePayment("123456", "2500");
        // The second entry reuses cheque number 123456 with a different amount and is refused by
        // number alone.
        assertEquals("Payment No. 123456 is already entered.", app.message());
        assertEquals(1, app.stored("Payments", "dd_chq_no", "123456").size());
    }

    // ------------------------------------------------------------------ steps

    /** Picks the depot, then the transport, then the delivery date the picker offers first. */
    private void chooseDepotAndTransport() {
        app.tap(R.id.et_selectDepoName);
        app.choose("Jaipur Depot");
        app.choose("Courier");
        // Each positive button accepts what the open dialog offers; the second accepts the
        // delivery date the picker shows first.
        app.button(DialogInterface.BUTTON_POSITIVE);
        app.button(DialogInterface.BUTTON_POSITIVE);
    }

    /** Opens the order list for the year so far: from 1 April 2026 to the latest day the picker allows. */
    private void openOrdersOfTheYear() {
        app.openMenu("42");
        // The start date is set directly; the end date is taken from the picker's own upper bound
        // so the range always reaches its limit.
        app.pickDate(R.id.et_selectStartDate, 2026, 4, 1);
        app.tap(R.id.et_selectEndDate);
        DatePickerDialog picker = (DatePickerDialog) app.dialog();
        Calendar latest = Calendar.getInstance();
        latest.setTimeInMillis(picker.getDatePicker().getMaxDate());
        // Calendar.MONTH is zero-based, as updateDate expects, so the month passes through
        // unchanged.
        picker.updateDate(latest.get(Calendar.YEAR), latest.get(Calendar.MONTH), latest.get(Calendar.DAY_OF_MONTH));
        app.button(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Fills a cheque payment in screen order: mode, bank, branch, the cheque's bank name and
     * number, the date, and the amount. It then submits and confirms.
     */
    private void enterChequePayment(String number, String amount) {
        app.tap(R.id.et_selectPaymentMode);
        app.choose("Cheque");
        app.tap(R.id.et_comBankName);
        app.chooseIn(R.id.listView_search, "State Bank of India");
        app.tap(R.id.et_comBankBranchName);
        app.chooseIn(R.id.listView_search, "M I Road, Jaipur");
        app.type(R.id.et_paymentDetailsName, "HDFC Bank");
        app.type(R.id.et_paymentDetailsNo, number);
        app.tap(R.id.et_selectPaymentDate);
        // Accepting the picker without changing it keeps the date it first offers.
        app.button(DialogInterface.BUTTON_POSITIVE);
        app.type(R.id.et_paymentAmount, amount);
        app.tap(R.id.txt_submit);
        app.confirm();
    }

    /** On the print screen: searches USB, picks the printer found and prints on it. */
    private void printOnUsb() {
        // The negative button is the choice that searches USB, after which the found printers are
        // listed.
        app.tap(R.id.btn_printReceipt);
        app.button(DialogInterface.BUTTON_NEGATIVE);
        ListView printers = app.current().findViewById(R.id.listview_foundPrinter);
        AppDriver.shown(printers);
        // The item is clicked with the view the adapter builds for position 0, so the first
        // printer found is the one chosen.
        printers.performItemClick(printers.getAdapter().getView(0, null, printers), 0, 0);
        app.settle();
        app.tap(R.id.btn_printReceipt);
    }

    /** What the screen shows, without the dialog on top. */
    private List<String> shown() {
        // Only the activity's own decor view is read, so text in a dialog on top is left out.
        return AppDriver.texts(app.current().getWindow().getDecorView());
    }

    /** The text shown after the first one that reads label. */
    private static String after(List<String> texts, String label) {
        // If the label is absent, indexOf gives -1 and the result is the first text on screen;
        // with ["Total weight", "20.0"] it gives "20.0".
        return texts.get(texts.indexOf(label) + 1);
    }

    /**
     * Collects every view of the given type under root, root included, going depth-first in child
     * order.
     */
    private static List<View> views(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        // Only view groups have children, so recursion stops at leaf views.
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((android.view.ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * The Locale.ROOT format gives dates like 05/01/2027 with ASCII digits, matching the app's
     * save message for the current day.
     */
    private static String today() {
        return new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ROOT).format(new java.util.Date());
    }

    /**
     * Takes the first stored order row with that number; an unknown number throws because the list
     * is empty.
     */
    private JsonObject order(String orderNo) {
        return app.stored("PucOrders", "Order_No", orderNo).get(0);
    }

    /** An order's lines as "item xqty tag". */
    private List<String> lines(String orderNo) {
        List<String> lines = new ArrayList<>();
        for (JsonObject line : app.stored("PucOrderItems", "Order_No", orderNo)) {
            // An order line for item 2205 with Qty 10 and Tag N reads "2205 x10 N".
            lines.add(line.get("Item_Code").getAsString() + " x" + line.get("Qty").getAsLong() + " " + line.get("Tag").getAsString());
        }
        return lines;
    }

    /**
     * Returns the first stored balance for the item, or 0 when the depot has no row for it.
     */
    private long depotStock(String item) {
        for (JsonObject row : app.stored("DepotStock", "Item_Code", item)) {
            return row.get("Balance").getAsLong();
        }
        return 0;
    }

    /**
     * Only the row whose Fyear equals "2026-2027" counts, so balances from other years are
     * skipped; with no such row the result is 0.
     */
    private long shopStock(String item) {
        for (JsonObject row : app.stored("Stock", "Item_code", item)) {
            if (row.get("Fyear").getAsString().equals("2026-2027")) {
                return row.get("Balance").getAsLong();
            }
        }
        return 0;
    }

}
