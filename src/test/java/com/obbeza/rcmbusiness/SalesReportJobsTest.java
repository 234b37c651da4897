/*
 * Robolectric tests on a fixed 411dp × 891dp screen that sign in, open a report menu by its id and
 * set dates, radio choices or search text. They then compare the texts of each list row with
 * expected rows. AppDriver gives each row as the list of texts in its views, so an expected row
 * lists labels and values in screen order. Several tests go on to a row's detail screen, a home
 * tile, a PDF or a receipt print and read its text. Expected totals are written out, except in the
 * home summary tests, which sum the server's stored tables themselves.
 */
package com.obbeza.rcmbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.epson.epos2.printer.Printer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obbeza.rcmbusiness.activity.reports.DeliveredOrderDetail_Activity;
import com.obbeza.rcmbusiness.activity.reports.GRNDeliveryViewReportDetail_Activity;
import com.obbeza.rcmbusiness.activity.reports.HomePurchaseSummary_Activity;
import com.obbeza.rcmbusiness.activity.reports.HomeSaleSummary_Activity;
import com.obbeza.rcmbusiness.activity.reports.OrderCommisionDetailReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.ReportStockInvoiceByDate_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesReturnViewReportDetail_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesViewReportDetail_Activity;
import com.obbeza.rcmbusiness.activity.reports.ServiceComplaintPrint_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The sales, stock and analysis reports and the home summaries, driven through the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SalesReportJobsTest {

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
     * Signs in before opening the menu; the home tile tests call signIn themselves since they open
     * no menu.
     */
    private void open(String menuId) {
        app.signIn();
        app.openMenu(menuId);
    }

    /**
     * index counts every child of the RadioGroup, so it picks the intended button only when the
     * group's children are all buttons.
     */
    private void radio(int groupId, int index) {
        AppDriver.click(((RadioGroup) app.current().findViewById(groupId)).getChildAt(index));
        app.settle();
    }

    /**
     * Both ends use the same year; months count from 1, since a range ending in month 11 leaves
     * out the bill listed in month 12.
     */
    private void pickRange(int fromMonth, int fromDay, int toMonth, int toDay) {
        app.pickDate(R.id.et_selectStartDate, 2026, fromMonth, fromDay);
        app.pickDate(R.id.et_selectEndDate, 2026, toMonth, toDay);
    }

    private List<List<String>> rows() {
        return app.rows(R.id.listView);
    }

    private List<String> shown() {
        return AppDriver.texts(app.current().getWindow().getDecorView());
    }

    private static List<String> row(String... texts) {
        return Arrays.asList(texts);
    }

    /** Taps the home screen's tile with this name. */
    private void tapTile(String name) {
        GridView grid = app.current().findViewById(R.id.gridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (AppDriver.texts(grid.getAdapter().getView(i, null, grid)).contains(name)) {
                AppDriver.shown(grid);
                // The click passes a freshly built cell view, its position and its item id, as a
                // tap on the grid would.
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, grid.getAdapter().getItemId(i));
                app.settle();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** The store's total of a field over the signed-in shop's rows of a table in 2026-2027. */
    private double yearTotal(String table, String yearField, String field) {
        // Only rows of shop code 1001 and the given year are summed; the caller names the year
        // column because Sales uses Fyear and Purchases uses fyear.
        double total = 0;
        for (JsonElement element : app.server.store().table(table)) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("Puc_Code").getAsString().equals("1001") && row.get(yearField).getAsString().equals("2026-2027")) {
                total += row.get(field).getAsDouble();
            }
        }
        return total;
    }

    @Test
    public void stockByDateShowsEachProductsStockOnTheDayAndItsInvoices() {
        open("20");
        app.pickDate(R.id.et_selectDate, 2026, 11, 30);
        // detergent: 10 opening, 40 + 30 bought, 5 sent back to the depot; valued at the purchase rate 88
        List<String> detergent = row("Detergent Powder 1kg", "Opening stock", "10", "Qty in", "70", "Qty out", "5",
                "Balance", "75.0", "Amount", "6600.00", "Sell amount", "8250.00", "Tax rate", "18.0");
        // Besides 10 + 70 − 5 = 75 and 75 × 88 = 6600, the sell amount is 75 × 110 = 8250, with
        // 110 the sale price shown in the article stock report.
        int at = rows().indexOf(detergent);
        assertTrue(at >= 0);
        AppDriver.click(app.row(R.id.listView, at));
        app.settle();
        assertTrue(app.current() instanceof ReportStockInvoiceByDate_Activity);
        // The first child of the invoice-type layout opens the purchase invoices: 40 × 88 = 3520
        // and 30 × 88 = 2640.
        AppDriver.click(((ViewGroup) app.current().findViewById(R.id.layout_invoiceType)).getChildAt(0));
        app.settle();
        assertTrue(shown().containsAll(row("Purchase", "70", "0", "Purchase Return", "0", "5")));
        assertEquals(Arrays.asList(row("7001", "10/04/2026", "40", "0", "88.00", "3520.00"),
                row("7042", "18/11/2026", "30", "0", "88.00", "2640.00")), rows());
    }

    @Test
    public void stockByDateSearchKeepsTheMatchingProductsAndTheirTotal() {
        open("20");
        app.pickDate(R.id.et_selectDate, 2026, 11, 30);
        app.type(R.id.et_searchProductName, "deter");
        List<List<String>> found = rows();
        assertEquals(1, found.size());
        assertEquals("Detergent Powder 1kg", found.get(0).get(0));
        // The total follows the filter, so only the detergent's 6600 remains.
        assertTrue(shown().contains("Total stock amount: 6600"));
    }

    @Test
    public void stockByDateSearchMatchingNoProductShowsNoRowsAndNoTotal() {
        open("20");
        app.pickDate(R.id.et_selectDate, 2026, 11, 30);
        app.type(R.id.et_searchProductName, "saffron");
        assertTrue(rows().isEmpty());
        // No match gives an empty list and a total of 0 rather than the unfiltered total.
        assertTrue(shown().contains("Total stock amount: 0"));
    }

    @Test
    public void stockByDateWithoutADateAsksForOne() {
        open("20");
        app.tap(R.id.btn_refresh);
        // Refresh without a picked date shows a message and loads nothing.
        assertTrue(shown().contains("Please select a date."));
        assertTrue(rows().isEmpty());
    }

    @Test
    public void articleStockShowsStockAndTheOrdersWaitingForIt() {
        open("52");
        ExpandableListView list = app.current().findViewById(R.id.listView_expandableReport);
        int detergent = -1;
        // Scans every group header; detergent stays −1 if none matches, and the last matching
        // group wins.
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            if (AppDriver.texts(list.getExpandableListAdapter().getGroupView(i, false, null, list)).contains("Product: Detergent Powder 1kg")) {
                detergent = i;
            }
        }
        List<String> group = AppDriver.texts(list.getExpandableListAdapter().getGroupView(detergent, false, null, list));
        // Only the first 14 texts of the header are compared.
        assertEquals(row("Product: Detergent Powder 1kg", "Article code", "53110", "Sale price", "110.0", "Opening balance", "10",
                "Balance", "75", "Product in", "70", "Product out", "5", "Order pending"), group.subList(0, 14));
        AppDriver.shown(list);
        // Clicking the group's flat position expands it, as a tap on the header would; the
        // children are then built straight from the adapter.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(detergent)), detergent);
        app.settle();
        assertTrue(list.isGroupExpanded(detergent));
        List<String> orders = new java.util.ArrayList<>();
        for (int i = 0; i < list.getExpandableListAdapter().getChildrenCount(detergent); i++) {
            orders.addAll(AppDriver.texts(list.getExpandableListAdapter().getChildView(detergent, i, false, null, list)));
        }
        // the new order 900103 waits for 3 packs
        assertTrue(orders.toString(), orders.containsAll(row("900103", "Sunita Yadav", "new")));
    }

    @Test
    public void salesViewFindsABillByNumberAndOpensItsLines() {
        open("28");
        app.type(R.id.et_report, "2");
        app.tap(R.id.btn_view);
        assertEquals(Arrays.asList(row("(11002) Arun Joshi", "Bill no.", "2", "Bill date", "20/11/2026", "BV", "480.00",
                "Tax type", "GST", "User name", "admin", "Bill value", "2500.00")), rows());
        AppDriver.click(app.row(R.id.listView, 0));
        app.settle();
        assertTrue(app.current() instanceof SalesViewReportDetail_Activity);
        assertEquals(Arrays.asList(
                row("Basmati Rice 5kg", "Qty", "4", "BV", "100.00", "Total BV", "400.00", "Rate", "540.00", "Total amount", "2160.00"),
                row("Herbal Toothpaste 150g", "Qty", "4", "BV", "20.00", "Total BV", "80.00", "Rate", "85.00", "Total amount", "340.00")), rows());
    }

    @Test
    public void salesViewByDatesListsTheBillsOfThePeriodWithTheirTotal() {
        open("28");
        radio(R.id.radioGroup, 1);
        pickRange(4, 1, 11, 30);
        List<List<String>> bills = rows();
        assertTrue(bills.contains(row("(11001) Meena Sharma", "Bill no.", "1", "Bill date", "06/04/2026", "BV", "240.00",
                "Tax type", "GST", "User name", "admin", "Bill value", "1250.00")));
        // A bill dated in month 12 lies outside the range and must be left out.
        assertFalse(bills.toString().contains("02/12/2026"));
        double total = 0;
        for (List<String> bill : bills) {
            // The last text of each row is its bill value; the sum goes through String.valueOf, so
            // the screen must show the total in Java's double form, such as 1250.0 for a sum of
            // 1250.
            total += Double.parseDouble(bill.get(bill.size() - 1));
        }
        assertEquals(String.valueOf(total), ((android.widget.TextView) app.current().findViewById(R.id.txt_totalBillValue)).getText().toString());
    }

    @Test
    public void salesViewWithoutABillNumberAsksForIt() {
        open("28");
        app.tap(R.id.btn_view);
        // The bill number field gets the required error, and no rows are loaded.
        assertEquals("This field is required.", ((android.widget.EditText) app.current().findViewById(R.id.et_report)).getError().toString());
        assertTrue(rows().isEmpty());
    }

    @Test
    public void salesReturnViewFindsAReturnByNumberAndOpensItsLines() {
        open("29");
        app.type(R.id.et_report, "1");
        app.tap(R.id.btn_view);
        assertEquals(Arrays.asList(row("(11002) Arun Joshi", "GR no.", "1", "GR date", "22/11/2026", "BV", "20.00",
                "Tax type", "GST", "User name", "admin", "Bill value", "85.00")), rows());
        AppDriver.click(app.row(R.id.listView, 0));
        app.settle();
        assertTrue(app.current() instanceof SalesReturnViewReportDetail_Activity);
        // The line total of 72.03 equals 85 / 1.18, while the header shows the bill value of
        // 85.00.
        assertEquals(Arrays.asList(row("Herbal Toothpaste 150g", "Qty", "1", "BV", "20.00", "Total BV", "20.00", "Rate", "85.00",
                "Total amount", "72.03")), rows());
    }

    @Test
    public void productTransactionSumsThePurchasesOfEachProduct() {
        open("31");
        radio(R.id.radioGroup, 2);
        pickRange(4, 1, 11, 30);
        // rice: 35 on bill 7001 and 5 on bill 7042
        assertTrue(rows().contains(row("Basmati Rice 5kg", "Tax rate", "18.0", "Amount", "14644.07", "Tax", "2635.93", "Other tax", "0.0",
                "Qty", "40", "CGST", "9.0", "CGST amount", "1317.97", "SGST", "9.0", "SGST amount", "1317.96", "Total amount", "17280.00")));
    }

    @Test
    public void priceListShowsEveryProductsPrices() {
        open("82");
        assertTrue(rows().contains(row("2101", "Item Name", "Herbal Toothpaste 150g", "HSN Code", "33061020", "GST Rate", "18",
                "MRP", "85", "Purchase Rate", "68", "BV", "20")));
        // There is one row for each row of the Products table.
        assertEquals(app.server.store().table("Products").size(), rows().size());
    }

    @Test
    public void directSellerSalesShowsEachSellersBills() {
        open("84");
        assertTrue(rows().contains(row("11002", "Direct Seller Name", "Arun Joshi", "Bills", "1", "Bill Value", "2500", "Business Volume", "480")));
    }

    @Test
    public void summaryReportShowsThePurchasesDayByDay() {
        open("85");
        radio(R.id.rg_gstReport, 2);
        pickRange(4, 1, 11, 30);
        // Each day's total splits as total / 1.18: 40000 gives 33898.31 taxable and 6101.69 tax,
        // and 15000 gives 12711.86 and 2288.14.
        assertEquals(Arrays.asList(
                row("10/04/2026", "Documents", "1", "Taxable Amount", "33898.31", "Tax Amount", "6101.69", "Total Amount", "40000"),
                row("18/11/2026", "Documents", "1", "Taxable Amount", "12711.86", "Tax Amount", "2288.14", "Total Amount", "15000")), rows());
    }

    @Test
    public void focOrdersShowTheFreeOrdersOfADirectSeller() {
        open("87");
        app.type(R.id.et_distriNo, "11002");
        app.tap(R.id.btn_submit);
        assertTrue(shown().contains("(11002) Arun Joshi"));
        assertEquals(Arrays.asList(row("Coconut Hair Oil 200ml", "502", "Qty", "1", "Distributor no.", "11002")), rows());
    }

    @Test
    public void groupSaleShowsTheSalesOfEachProductGroupInTheMonths() {
        open("88");
        // The month fields open a chooser, in which months are picked by name.
        app.tap(R.id.et_selectStartMonth);
        app.choose("April");
        app.tap(R.id.et_selectEndMonth);
        app.choose("May");
        // bill 1 of April: 2 bags of rice (Food) and 2 tubes of toothpaste (Personal Care)
        assertEquals(Arrays.asList(
                row("PUC name", "Sunrise Bazaar", "PUC code", "1001", "Mobile no.", "9800000001", "Product group", "Food", "Amount", "1080.0"),
                row("PUC name", "Sunrise Bazaar", "PUC code", "1001", "Mobile no.", "9800000001", "Product group", "Personal Care", "Amount", "170.0")),
                rows());
    }

    @Test
    public void categoryPurchaseShowsTheYearsPurchasesOfTheCategory() {
        open("71");
        app.tap(R.id.et_selectCategory);
        app.choose("Food");
        // The amounts match a purchase rate of 432 a bag: 35 × 432 = 15120 and 5 × 432 = 2160.
        assertEquals(Arrays.asList(
                row("7001", "Bill Date", "10/04/2026", "Item Code", "2205", "Item Name", "Basmati Rice 5kg", "Quantity", "35", "Amount", "15120"),
                row("7042", "Bill Date", "18/11/2026", "Item Code", "2205", "Item Name", "Basmati Rice 5kg", "Quantity", "5", "Amount", "2160")),
                rows());
    }

    @Test
    public void serviceComplaintViewFindsAWorkOrderByNumber() {
        open("91");
        app.type(R.id.et_report, "1");
        app.tap(R.id.btn_view);
        List<List<String>> orders = rows();
        assertEquals(1, orders.size());
        // containsAll is used because the row holds more texts than these.
        assertTrue(orders.get(0).containsAll(row("(2205) Basmati Rice 5kg", "24/11/2026", "SC-0001", "Arun Joshi", "Bag torn at the seam", "Open")));
    }

    @Test
    public void salesViewReceiptButtonsMakeTheBillPdf() throws Exception {
        open("28");
        app.type(R.id.et_report, "2");
        app.tap(R.id.btn_view);
        AppDriver.click(app.row(R.id.listView, 0));
        app.settle();
        app.tap(R.id.btn_printReceipt);
        assertTrue(app.pdf("_Invoice_2.pdf").contains("Basmati Rice 5kg"));
        app.tap(R.id.btn_shareReceipt);
        assertTrue(app.pdf("_Invoice_2.pdf").contains("Herbal Toothpaste 150g"));
    }

    @Test
    public void serviceComplaintPrintsTheWorkOrderOnTheReceiptPrinter() {
        // Printed documents are kept in a static list, so it is cleared before the test and must
        // hold exactly one document afterwards.
        Printer.clearPrintedDocuments();
        open("91");
        app.type(R.id.et_report, "1");
        app.tap(R.id.btn_view);
        AppDriver.click(app.row(R.id.listView, 0).findViewById(R.id.btn_print));
        app.settle();
        assertTrue(app.current() instanceof ServiceComplaintPrint_Activity);
        app.tap(R.id.btn_searchPrinter);
        // The search dialog is closed with its negative button before the first printer of the
        // found list is picked.
        app.button(android.content.DialogInterface.BUTTON_NEGATIVE);
        android.widget.ListView printers = app.current().findViewById(R.id.listview_foundPrinter);
        AppDriver.shown(printers);
        printers.performItemClick(printers.getAdapter().getView(0, null, printers), 0, 0);
        app.tap(R.id.btn_printReceipt);
        List<Printer.Document> printed = Printer.getPrintedDocuments();
        assertEquals(1, printed.size());
        for (String line : row("SERVICE WORK ORDER", "SC-0001", "Arun Joshi", "Basmati Rice 5kg", "Bag torn at the seam")) {
            assertTrue(line, printed.get(0).getText().contains(line));
        }
    }

    @Test
    public void serviceComplaintSharesTheWorkOrderAsPdf() throws Exception {
        open("91");
        app.type(R.id.et_report, "1");
        app.tap(R.id.btn_view);
        AppDriver.click(app.row(R.id.listView, 0).findViewById(R.id.btn_share));
        app.settle();
        String text = app.pdf("_ServiceWorkOrder_2.pdf");
        assertTrue(text, text.contains("SC-0001") && text.contains("Bag torn at the seam"));
    }

    @Test
    public void bumperOfferSaleShowsTheOffersGivenInThePeriod() {
        open("92");
        pickRange(4, 1, 11, 30);
        assertEquals(Arrays.asList(row("2", "Bill Date", "20/11/2026", "Direct Seller", "Arun Joshi", "Offer", "Bumper Offer November",
                "Bill Value", "2500", "Amount", "100")), rows());
        // Only bill 2's offer falls in the range, so the total equals its 100.
        assertTrue(shown().contains("Total amount: 100"));
    }

    @Test
    public void topProductsShowTheBestSellersOfThePeriod() {
        open("94");
        // et_records limits the list to 2 products, and the range covers only month 4.
        app.type(R.id.et_records, "2");
        pickRange(4, 1, 4, 30);
        app.tap(R.id.btn_submit);
        assertEquals(Arrays.asList(
                row("2205", "Item Name", "Basmati Rice 5kg", "Quantity", "2", "Amount", "1080"),
                row("2101", "Item Name", "Herbal Toothpaste 150g", "Quantity", "2", "Amount", "170")), rows());
    }

    @Test
    public void grnViewFindsAGoodsReceiptByNumberAndOpensWhatItTookIn() {
        open("66");
        app.type(R.id.et_report, "2");
        app.tap(R.id.btn_view);
        assertEquals(Arrays.asList(row("Supplier name", "Jaipur Depot", "GRN no.", "2", "GRN date", "19/11/2026", "Bill no.", "7042",
                "Bill date", "18/11/2026", "Bill amount", "15000.00")), rows());
        AppDriver.click(app.row(R.id.listView, 0));
        app.settle();
        assertTrue(app.current() instanceof GRNDeliveryViewReportDetail_Activity);
        assertEquals(Arrays.asList(
                row("Basmati Rice 5kg", "Qty received", "5", "Article ID", "52205"),
                row("Detergent Powder 1kg", "Qty received", "30", "Article ID", "53110"),
                row("Coconut Hair Oil 200ml", "Qty received", "85", "Article ID", "53305")), rows());
    }

    @Test
    public void onlineProductStockKeepsToTheBalancesAsked() {
        open("1009");
        app.type(R.id.et_min, "50");
        app.type(R.id.et_max, "150");
        // Only products with a balance between 50 and 150 are shown: detergent at 75 stays, while
        // the other two are left out.
        app.tap(R.id.llcontinue);
        List<String> shown = shown();
        assertTrue(shown.containsAll(row("Detergent Powder 1kg", "Balance", "75.0", "SAP code", "SAP-3110")));
        assertFalse(shown.contains("Basmati Rice 5kg"));
        assertFalse(shown.contains("Coconut Hair Oil 200ml"));
    }

    @Test
    public void deliveredOrdersListTheBilledOrdersAndOpenTheLinesOfOneReadyToBill() {
        open("1005");
        pickRange(4, 1, 11, 30);
        List<List<String>> orders = rows();
        assertEquals(2, orders.size());
        assertEquals(row("Shipping name", "Neha Gupta", "900101", "Order date", "05/11/2026", "Mobile no.", "9811111111", "Email",
                "neha@example.com", "BV", "110.00", "Amount", "470.00", "Address", "45 Civil Lines, Jaipur, Jaipur, Rajasthan, 302006"), orders.get(0));
        assertTrue(orders.get(1).contains("900102"));
        // 470 + 540 = 1010 for the two billed orders.
        assertTrue(shown().contains("Total Amount1010"));
        // an order delivered to the shop and not yet billed offers its lines
        pickRange(12, 1, 12, 31);
        assertTrue(rows().get(0).contains("900104"));
        AppDriver.click(app.row(R.id.listView, 0).findViewById(R.id.txt_view));
        app.settle();
        assertTrue(app.current() instanceof DeliveredOrderDetail_Activity);
        assertEquals(Arrays.asList(
                row("Basmati Rice 5kg", "Article ID", "52205", "MRP", "540", "Qty", "1", "BV", "100", "Total BV", "100", "Total amount", "540"),
                row("Detergent Powder 1kg", "Article ID", "53110", "MRP", "220", "Qty", "2", "BV", "25", "Total BV", "50", "Total amount", "220")),
                rows());
    }

    @Test
    public void orderCommissionShowsTheMonthsCommissionAndItsProductGroups() {
        open("1008");
        app.tap(R.id.et_selectStartMonth);
        app.choose("November");
        app.tap(R.id.et_selectcommtype);
        // The commission type is chosen from a searchable list, hence chooseIn with that list's
        // id.
        app.chooseIn(R.id.listView_search, "HLD");
        // orders 900101 (470) and 900102 (540) billed in November, 5% hyperlocal commission
        assertEquals(Arrays.asList(row("Financial year", "2026-2027", "Month", "November 2026", "Code", "1001.0", "Store name", "Sunrise Bazaar",
                "Sale amount", "1010.0", "Commission", "50.5", "Order billed", "2.0")), rows());
        assertTrue(shown().contains("Total Amount:1010"));
        AppDriver.click(app.row(R.id.listView, 0).findViewById(R.id.ll));
        app.settle();
        // The detail splits the 50.5 by product group: 470 × 5% = 23.5 and 540 × 5% = 27.0.
        assertTrue(app.current() instanceof OrderCommisionDetailReport_Activity);
        assertEquals(Arrays.asList(
                row("Financial year", "2026-2027", "Month", "November 2026", "Code", "1001.0", "Store name", "Sunrise Bazaar",
                        "Sale amount", "470.0", "Commission", "23.5", "Rate", "5.0", "Sale group", "Personal Care"),
                row("Financial year", "2026-2027", "Month", "November 2026", "Code", "1001.0", "Store name", "Sunrise Bazaar",
                        "Sale amount", "540.0", "Commission", "27.0", "Rate", "5.0", "Sale group", "Food")), rows());
    }

    @Test
    public void commonInvoiceMakesTheCommissionInvoicePdf() throws Exception {
        open("1013");
        app.tap(R.id.et_selectmonth);
        app.choose("November");
        app.tap(R.id.et_selectcommtype);
        app.chooseIn(R.id.listView_search, "HLD");
        app.tap(R.id.txt_submit);
        // 50.5 × 0.09 = 4.545 shows as 4.55 for each tax, and 59.60 matches 50.50 + 4.55 + 4.55.
        String text = app.pdf("Common Invoice.pdf");
        // 5% of 1010, with 9% CGST and 9% SGST on it
        for (String expected : row("1001/HLD/202611", "Sunrise Bazaar", "Sunrise Retail Distribution", "50.50", "4.55", "59.60")) {
            assertTrue(expected + " in " + text, text.contains(expected));
        }
    }

    @Test
    public void saleSummaryTileShowsTheYearsSales() {
        app.signIn();
        tapTile("Sale Summary");
        assertTrue(app.current() instanceof HomeSaleSummary_Activity);
        List<String> shown = shown();
        // The text right after the This year label must equal String.valueOf of the summed bill
        // values, so it is compared in Java's double form.
        assertEquals(String.valueOf(yearTotal("Sales", "Fyear", "Bill_Value")), shown.get(shown.indexOf("This year") + 1));
    }

    @Test
    public void purchaseSummaryTileShowsTheYearsPurchases() {
        app.signIn();
        tapTile("Purchase Summary");
        assertTrue(app.current() instanceof HomePurchaseSummary_Activity);
        List<String> shown = shown();
        // Purchases are read from the text right after the Yearly purchase label.
        assertEquals(String.valueOf(yearTotal("Purchases", "fyear", "Bill_Value")), shown.get(shown.indexOf("Yearly purchase") + 1));
    }
}
