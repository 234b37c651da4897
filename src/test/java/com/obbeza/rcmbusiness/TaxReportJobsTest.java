/*
 * Checks the tax, GST, ledger and cash-book reports by signing in before each test, opening a
 * drawer entry by its id and picking a date or month range. The test then reads the rows of the
 * screen's list and compares them with literal expected rows, or with values recomputed from the
 * server's store. The store helpers keep rows of shop 1001 in year 2026-2027 within a date range
 * and sort them by date, then bill number. Index-by-index comparisons rely on that order matching
 * the screen. money, decimal and plain reproduce the three ways the screens print amounts, so
 * recomputed figures compare as strings.
 */
package com.obbeza.rcmbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookSummaryReportDetailDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookSummaryReportDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.AccountsLedgerDetailReportNew_Activity;
import com.obbeza.rcmbusiness.activity.reports.AccountsLedgerDetailReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseRegTaxReportDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesRegTaxReportDetails_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The tax, GST, ledger and cash-book report jobs, driven through the drawer and the screens against
 * the stand-in server. Periods end on 30/11/2026, so the shop's December documents stay out.
 */
@RunWith(RobolectricTestRunner.class)
public class TaxReportJobsTest {

    /**
     * Parses and prints both the store's date strings and the dates shown on screen.
     */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Every test starts signed in with the year already chosen, ready to open a drawer entry.
        app.signIn();
    }

    @After
    public void tearDown() {
        app.close();
    }

    // ------------------------------------------------------------------ purchase and sales registers

    @Test
    public void purchaseRegisterListsTheDepotBillsOfThePeriod() {
        // The period starts in May, so the April depot bill is left out and one bill remains. Its
        // 15000.00 value splits into 12711.86 net plus 2288.14 tax, and 12711.86 × 1.18 ≈ 15000.
        openPeriod("22", 5, 1, 11, 30);
        assertEquals(Collections.singletonList(Arrays.asList("Jaipur Depot", "Invoice no.", "7042", "Invoice date", "18/11/2026",
                "Tax type", "GST", "Net amount", "12711.86", "Tax amount", "2288.14", "Bill value", "15000.00")), rows());
    }

    @Test
    public void purchaseRegisterBillOpensItsLines() {
        openPeriod("69", 4, 1, 11, 30);
        // Opens the bill by its invoice number from a period starting in April. The detail screen
        // lists that bill's three lines.
        tapRowWith("7042");
        assertTrue(app.current() instanceof PurchaseRegTaxReportDetails_Activity);
        assertShows("Invoice no.", "7042", "Invoice date", "18/11/2026");
        List<List<String>> lines = rows();
        assertEquals(3, lines.size());
        // The rate includes tax. 5 × 432.00 = 2160 = 1830.51 amount + 329.49 tax at 18.
        assertHas(lines.get(0), "Basmati Rice 5kg", "Qty", "5", "Rate", "432.00", "Amount", "1830.51", "Tax rate", "18.0", "Tax amount", "329.49");
        assertHas(lines.get(1), "Detergent Powder 1kg", "Qty", "30");
        assertHas(lines.get(2), "Coconut Hair Oil 200ml", "Qty", "85");
    }

    @Test
    public void salesRegisterListsTheBillsOfThePeriod() {
        openPeriod("23", 4, 1, 11, 30);
        List<List<String>> rows = rows();
        // Expected bills in store order, which must be the screen's order. Column 3 of each row is
        // not compared.
        List<JsonObject> bills = stored("Sales", "Bill_Date", "01/04/2026", "30/11/2026");
        assertEquals(bills.size(), rows.size());
        for (int i = 0; i < bills.size(); i++) {
            JsonObject bill = bills.get(i);
            List<String> row = rows.get(i);
            assertEquals(Arrays.asList(text(bill, "Bill_No"), text(bill, "Bill_Date"), text(bill, "P_name"), money(num(bill, "Bill_Value"))),
                    Arrays.asList(row.get(0), row.get(1), row.get(2), row.get(4)));
        }
    }

    @Test
    public void salesRegisterBillOpensItsLines() {
        openPeriod("23", 4, 1, 11, 30);
        tapRowWith("Arun Joshi");
        assertTrue(app.current() instanceof SalesRegTaxReportDetails_Activity);
        assertShows("Party name", "Arun Joshi", "Invoice no.", "2", "Invoice date", "20/11/2026");
        List<List<String>> lines = rows();
        assertEquals(2, lines.size());
        // The same 2160 split as on the purchase side: 4 × 540.00 = 2160 = 1830.51 + 329.49. The
        // sales screen prints the quantity as 4.0, where the purchase screen prints 5.
        assertHas(lines.get(0), "Basmati Rice 5kg", "Qty", "4.0", "Rate", "540.00", "Amount", "1830.51", "Tax rate", "18.0", "Tax amount", "329.49");
        assertHas(lines.get(1), "Herbal Toothpaste 150g", "Qty", "4.0", "Rate", "85.00", "Amount", "288.13");
    }

    /** An end date before the start is refused with the screen's message, and nothing is fetched. */
    @Test
    public void aPeriodEndingBeforeItsStartIsRefused() {
        // The end (month 4, day 1) comes before the start (month 11, day 30), so the screen must
        // refuse the range.
        openPeriod("22", 11, 30, 4, 1);
        assertShows("Please select a valid date range.");
        // The refused end date is cleared from its field, not kept.
        assertEquals("", ((android.widget.TextView) app.current().findViewById(R.id.et_selectEndDate)).getText().toString());
        assertTrue(rows().isEmpty());
    }

    // ------------------------------------------------------------------ tax summary

    /** From May, the input tax credit left from April (purchase tax over sales tax) opens the summary. */
    @Test
    public void taxSummaryCarriesTheCreditOfTheEarlierMonths() {
        app.openMenu("24");
        chooseMonths("May", "November");
        List<List<String>> rows = rows();
        // Taxable amount [0] and tax [1] of the sale lines from May on, summed from the
        // SaleDetails rows.
        double[] sales = lineTotals(stored("Sales", "Bill_Date", "01/05/2026", "30/11/2026"), "SaleDetails", "Bill_no", "Bill_No", "Item_Amt", "Tax_Amt");
        // Row 0 is the sale line and row 2 the purchase line. Row 1 is not checked.
        assertEquals(Arrays.asList("GST", "Sale", "18.0", decimal(sales[0]), decimal(sales[1]), "0.0"), rows.get(0));
        assertEquals(Arrays.asList("GST", "Purchase", "18.0", "12711.86", "2288.14", "0.0"), rows.get(2));
        // 6101.69 is the April purchase tax, 3050.85 CGST + 3050.84 SGST on the April depot bill
        // in form 7. April's sales tax is subtracted from it to give the credit carried into May.
        double credit = 6101.69 - sum(stored("Sales", "Bill_Date", "01/04/2026", "30/04/2026"), "Tax_amount");
        assertHas(rows.get(rows.size() - 1), "Opening", decimal(credit));
        assertShows("Note: From 01/05/2026 to 30/11/2026.");
    }

    @Test
    public void taxSummaryOfAllMonthsCarriesNoCredit() {
        app.openMenu("24");
        RadioGroup kinds = app.current().findViewById(R.id.radioGroup);
        // The second option of the radio group selects the kind in which no earlier credit is
        // carried, so the opening row shows 0.0.
        AppDriver.click(kinds.getChildAt(1));
        chooseMonths("May", "November");
        List<List<String>> rows = rows();
        assertHas(rows.get(rows.size() - 1), "Opening", "0.0");
    }

    @Test
    public void taxSummaryRefusesAnEndMonthNotAfterTheStart() {
        app.openMenu("24");
        // An end month before the start must be refused, and the list stays empty.
        chooseMonths("November", "May");
        assertShows("Please select a valid month range.");
        assertTrue(rows().isEmpty());
    }

    // ------------------------------------------------------------------ forms and return tax

    @Test
    public void form7ListsThePurchaseBillsByTaxRate() {
        openPeriod("25", 4, 1, 11, 30);
        // The April bill's 6101.69 tax splits into 3050.85 CGST and 3050.84 SGST, with the odd
        // cent on CGST. The November bill's 2288.14 splits evenly into 1144.07 each. Totals print
        // without decimals, as the server sends them.
        assertEquals(Arrays.asList(
                Arrays.asList("Jaipur Depot", "Bill no.", "7001", "Bill date", "10/04/2026", "GST No", "08AAACS1234D1Z9", "Tax Rate", "18",
                        "Taxable Amount", "33898.31", "CGST Amount", "3050.85", "SGST Amount", "3050.84", "IGST Amount", "0", "Total Amount", "40000"),
                Arrays.asList("Jaipur Depot", "Bill no.", "7042", "Bill date", "18/11/2026", "GST No", "08AAACS1234D1Z9", "Tax Rate", "18",
                        "Taxable Amount", "12711.86", "CGST Amount", "1144.07", "SGST Amount", "1144.07", "IGST Amount", "0", "Total Amount", "15000")),
                rows());
    }

    @Test
    public void form8ListsTheSaleBillsByTaxRate() {
        openPeriod("26", 4, 1, 11, 30);
        List<List<String>> rows = rows();
        List<JsonObject> bills = stored("Sales", "Bill_Date", "01/04/2026", "30/11/2026");
        assertEquals(bills.size(), rows.size());
        for (int i = 0; i < bills.size(); i++) {
            JsonObject bill = bills.get(i);
            assertHas(rows.get(i), text(bill, "P_name"), "Bill no.", text(bill, "Bill_No"), "Bill date", text(bill, "Bill_Date"));
            // Taxable and total amounts print in the server's plain form, so plain is used rather
            // than money.
            assertHas(rows.get(i), "Taxable Amount", plain(num(bill, "Net_amount")));
            assertHas(rows.get(i), "Total Amount", plain(num(bill, "Bill_Value")));
        }
    }

    @Test
    public void salesReturnTaxListsTheReturnsOfThePeriod() {
        openPeriod("95", 4, 1, 11, 30);
        // 72.03 taxable + 6.49 CGST + 6.48 SGST = 85.00 total.
        assertEquals(Collections.singletonList(Arrays.asList("Arun Joshi", "Bill no.", "1", "Bill date", "22/11/2026", "Tax Rate", "18",
                "Taxable Amount", "72.03", "CGST Amount", "6.49", "SGST Amount", "6.48", "IGST Amount", "0", "Total Amount", "85")), rows());
    }

    @Test
    public void purchaseReturnTaxListsTheReturnsOfThePeriod() {
        openPeriod("96", 4, 1, 11, 30);
        // 372.88 taxable + 33.56 + 33.56 = 440.00 total.
        assertEquals(Collections.singletonList(Arrays.asList("Jaipur Depot", "Bill no.", "1", "Bill date", "25/11/2026", "Tax Rate", "18",
                "Taxable Amount", "372.88", "CGST Amount", "33.56", "SGST Amount", "33.56", "IGST Amount", "0", "Total Amount", "440")), rows());
    }

    // ------------------------------------------------------------------ GST

    @Test
    public void gstHsnSummaryTotalsTheSalesOfEachHsnCode() {
        openPeriod("98", 4, 1, 11, 30);
        // The helper returns a TreeMap, so the codes are in ascending order. The rows are compared
        // one by one in that order.
        Map<String, double[]> hsn = hsnTotals(stored("Sales", "Bill_Date", "01/04/2026", "30/11/2026"));
        List<List<String>> rows = rows();
        assertEquals(hsn.size(), rows.size());
        int i = 0;
        for (Map.Entry<String, double[]> code : hsn.entrySet()) {
            assertHas(rows.get(i), code.getKey());
            // Total value is taxable plus tax: index [1] + [2] of the helper's totals.
            assertHas(rows.get(i), "Total Quantity", plain(code.getValue()[0]), "Total Value", plain(code.getValue()[1] + code.getValue()[2]),
                    "Taxable Value", plain(code.getValue()[1]));
            i++;
        }
    }

    @Test
    public void gstReportsSummarySplitsTheSalesIntoB2bAndB2c() {
        // Type 0 leaves the first report type selected, so no radio button is clicked.
        openGstReport(0);
        double b2b = 0, b2c = 0;
        for (JsonObject bill : stored("Sales", "Bill_Date", "01/04/2026", "30/11/2026")) {
            double taxable = lineTotals(Collections.singletonList(bill), "SaleDetails", "Bill_no", "Bill_No", "Item_Amt", "Tax_Amt")[0];
            // A bill whose buyer has no GST number, or whose buyer is not found (text gives ""),
            // counts as B2C.
            if (text(seller(bill), "GST_No").isEmpty()) {
                b2c += taxable;
            } else {
                b2b += taxable;
            }
        }
        List<List<String>> groups = new ArrayList<>();
        ExpandableListView list = app.current().findViewById(R.id.listView_gstReportExpandable);
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            // Builds each group view from the adapter with no view to reuse. Groups are read
            // whether or not they are expanded on screen.
            groups.add(AppDriver.texts(list.getExpandableListAdapter().getGroupView(i, false, null, list)));
        }
        assertEquals(2, groups.size());
        // The B2C group comes before B2B, and each total is compared in two-decimal form.
        assertHas(groups.get(0), "Type", "B2C", "Total tax", money(b2c));
        assertHas(groups.get(1), "Type", "B2B", "Total tax", money(b2b));
    }

    /** A start picked after the chosen end clears that end, so no reversed period is asked for. */
    @Test
    public void gstReportsClearAnEndBeforeANewStart() {
        openPeriod("46", 4, 1, 4, 30);
        // Moving the start to May, after the chosen end in April, must clear the end field.
        app.pickDate(R.id.et_selectStartDate, 2026, 5, 1);
        assertEquals("", ((android.widget.TextView) app.current().findViewById(R.id.et_selectEndDate)).getText().toString());
        RadioGroup types = app.current().findViewById(R.id.rg_gstReport);
        // Choosing a report type with the end now empty brings up the range message instead of
        // fetching.
        AppDriver.click(((RadioButton) types.getChildAt(2)));
        app.settle();
        assertShows("Please select a valid date range.");
    }

    @Test
    public void gstReportsHsnSummaryTotalsTheSales() {
        openGstReport(1);
        double[] sales = lineTotals(stored("Sales", "Bill_Date", "01/04/2026", "30/11/2026"), "SaleDetails", "Bill_no", "Bill_No", "Item_Amt", "Tax_Amt");
        double[] rice = hsnTotals(stored("Sales", "Bill_Date", "01/04/2026", "30/11/2026")).get("10063020");
        List<List<String>> rows = rows();
        // The first row is the rice HSN code: quantity in plain form, value (taxable + tax) and
        // taxable value with two decimals.
        assertHas(rows.get(0), "10063020", "18.00", plain(rice[0]), "BAG", money(rice[1] + rice[2]), money(rice[1]));
        // The last row totals the whole period's sale lines.
        assertHas(rows.get(rows.size() - 1), "Total", money(sales[0] + sales[1]), money(sales[0]));
    }

    @Test
    public void gstReportsPurchaseListsTheDepotBills() {
        openGstReport(2);
        List<List<String>> rows = rows();
        // Two depot bills fall in the period. Row 1 is the later one, checked field by field.
        assertEquals(2, rows.size());
        assertHas(rows.get(1), "Supplier", "Jaipur Depot", "GST no.", "08AAACS1234D1Z9", "Invoice no.", "7042", "Invoice date", "18/11/2026",
                "Bill value", "15000.00", "Tax amount", "12711.86", "CGST rate", "9.0", "CGST amount", "1144.07");
    }

    @Test
    public void gstReportsSalesTotalsThePlaceOfSupply() {
        openGstReport(3);
        double[] sales = lineTotals(stored("Sales", "Bill_Date", "01/04/2026", "30/11/2026"), "SaleDetails", "Bill_no", "Bill_No", "Item_Amt", "Tax_Amt");
        List<List<String>> rows = rows();
        // All sales fall in one place of supply, so a single row is expected.
        assertEquals(1, rows.size());
        assertHas(rows.get(0), "Tax amount", money(sales[0]));
        assertHas(rows.get(0), "Place supply", "Rajasthan");
    }

    @Test
    public void gstCompositionTotalsTheTaxableSalesAndReturnsOfEachMonth() {
        openPeriod("51", 4, 1, 11, 30);
        List<List<String>> rows = rows();
        // Only months with documents get a row: April sales, November sales and a November sales
        // return, in that order.
        assertEquals(3, rows.size());
        assertHas(rows.get(0), "Month", "April 2026", "Nature", "Sale", "Tax amount", plain(sum(stored("Sales", "Bill_Date", "01/04/2026", "30/04/2026"), "Net_amount")));
        assertHas(rows.get(1), "Month", "November 2026", "Nature", "Sale", "Tax amount", plain(sum(stored("Sales", "Bill_Date", "01/11/2026", "30/11/2026"), "Net_amount")));
        // The return's taxable amount, 72.03, is the same figure the sales return tax report
        // shows.
        assertHas(rows.get(2), "Month", "November 2026", "Nature", "Sales Return", "Tax amount", "72.03");
    }

    @Test
    public void gstCompositionRefreshReloadsTheChosenPeriod() {
        openPeriod("51", 10, 1, 10, 31);
        // October has no sales yet, so the first load is empty.
        assertTrue(rows().isEmpty());
        // a bill of October saved meanwhile
        JsonObject bill = stored("Sales", "Bill_Date", "01/11/2026", "30/11/2026").get(0).deepCopy();
        bill.addProperty("Bill_Date", "15/10/2026");
        app.server.store().add("Sales", bill);
        // Refresh must fetch again for the dates already chosen and pick up the added bill without
        // re-picking them.
        app.tap(R.id.btn_refresh);
        List<List<String>> rows = rows();
        assertEquals(1, rows.size());
        assertHas(rows.get(0), "Month", "October 2026", "Nature", "Sale", "Tax amount", plain(num(bill, "Net_amount")));
    }

    @Test
    public void gstDocumentsCountTheInvoicesAndCreditNotesIssued() {
        openPeriod("58", 4, 1, 11, 30);
        List<JsonObject> bills = stored("Sales", "Bill_Date", "01/04/2026", "30/11/2026");
        // Starts at the extremes, so the loop leaves the lowest and highest bill numbers of the
        // period.
        long first = Long.MAX_VALUE, last = 0;
        for (JsonObject bill : bills) {
            first = Math.min(first, (long) num(bill, "Bill_No"));
            last = Math.max(last, (long) num(bill, "Bill_No"));
        }
        assertEquals(Arrays.asList(
                Arrays.asList("Description", "Invoices for outward supply", "Start serial no.", "" + first, "End serial no.", "" + last,
                        "Total invoice", bills.size() + ".0", "Cancelled", "0"),
                Arrays.asList("Description", "Credit Note", "Start serial no.", "1", "End serial no.", "1", "Total invoice", "1.0", "Cancelled", "0")),
                rows());
    }

    @Test
    public void gstPurchaseListsTheDepotBillsWithTheirTax() {
        // A period from May holds only the November depot bill, shown with its CGST, SGST, IGST
        // and cess columns.
        openPeriod("59", 5, 1, 11, 30);
        assertEquals(Collections.singletonList(Arrays.asList("Supplier", "Jaipur Depot", "GST no.", "08AAACS1234D1Z9", "Invoice no.", "7042",
                "Invoice date", "18/11/2026", "Bill value", "15000.00", "Tax amount", "12711.86", "CGST rate", "9.0", "CGST amount", "1144.07",
                "SGST rate", "9.0", "SGST amount", "1144.07", "IGST rate", "0.0", "IGST amount", "0.00", "Cess", "0.00")), rows());
    }

    @Test
    public void registeredDealerSaleListsTheBillsToBuyersWithAGstNumber() {
        openPeriod("60", 4, 1, 11, 30);
        List<String> expected = new ArrayList<>();
        for (JsonObject bill : stored("Sales", "Bill_Date", "01/04/2026", "30/11/2026")) {
            // Only bills to a buyer with a GST number are expected, kept in store order.
            if (!text(seller(bill), "GST_No").isEmpty()) {
                expected.add(text(bill, "Bill_No"));
            }
        }
        List<List<String>> rows = rows();
        List<String> shown = new ArrayList<>();
        for (List<String> row : rows) {
            // Column 2 holds the bill number, after the party name and the "Bill no." label.
            shown.add(row.get(2));
        }
        assertEquals(expected, shown);
        // Picks the row for bill 2 by its position in the expected list. 2118.64 + 190.68 + 190.68
        // = 2500.00.
        List<String> arun = rows.get(expected.indexOf("2"));
        assertHas(arun, "Arun Joshi", "Bill no.", "2", "Bill date", "20/11/2026", "Bill value", "2500.00",
                "Taxable value", "2118.64", "CGST", "190.68", "SGST", "190.68");
        assertHas(arun, "GST no.", "08AAGPJ4567K1Z3", "State", "Rajasthan");
    }

    @Test
    public void gstExemptedOutputTotalsTheSalesOfEachUntaxedCategory() {
        openPeriod("61", 4, 1, 11, 30);
        // The prefilled keys fix both the row order and which categories count. computeIfPresent
        // skips lines of any other category, and a category with no sales still expects 0.00.
        Map<String, Double> untaxed = new LinkedHashMap<>();
        untaxed.put("Nil Rated", 0.0);
        untaxed.put("Exempted", 0.0);
        untaxed.put("Non-GST", 0.0);
        for (JsonObject line : lines(stored("Sales", "Bill_Date", "01/04/2026", "30/11/2026"), "SaleDetails", "Bill_no", "Bill_No")) {
            untaxed.computeIfPresent(text(product(line), "Gst_Category"), (type, value) -> value + num(line, "Item_Amt"));
        }
        List<List<String>> expected = new ArrayList<>();
        for (Map.Entry<String, Double> type : untaxed.entrySet()) {
            expected.add(Arrays.asList("Type", type.getKey(), "Taxable value", money(type.getValue())));
        }
        assertEquals(expected, rows());
    }

    // ------------------------------------------------------------------ depot account

    @Test
    public void unconfirmedBalanceListsThePaymentsTheDepotHasNotConfirmed() {
        app.openMenu("32");
        // The voucher and cheque numbers print as doubles, 2.0 and 0.0.
        assertEquals(Collections.singletonList(Arrays.asList("Jaipur Depot", "Amount", "20000.00", "Voucher no.", "2.0", "Voucher date", "20/11/2026",
                "Cheque no.", "0.0", "Cheque date", "20/11/2026", "Pay mode", "Cheque", "Bank name", "Branch name", "Narration", "Payment by Cheque")),
                rows());
    }

    @Test
    public void ledgerShowsTheDepotAccountMonthByMonth() {
        app.openMenu("34");
        assertLedgerMonths();
    }

    @Test
    public void ledgerMonthOpensItsEntries() {
        app.openMenu("34");
        tapRowWith("November 2026");
        assertTrue(app.current() instanceof AccountsLedgerDetailReport_Activity);
        assertNovemberLedger();
    }

    @Test
    public void newLedgerShowsTheDepotAccountMonthByMonth() {
        app.openMenu("64");
        assertLedgerMonths();
    }

    @Test
    public void newLedgerMonthOpensItsEntries() {
        app.openMenu("64");
        tapRowWith("November 2026");
        assertTrue(app.current() instanceof AccountsLedgerDetailReportNew_Activity);
        assertNovemberLedger();
    }

    // ------------------------------------------------------------------ cash book

    @Test
    public void cashBookSummaryShowsTheCashOfEachMonth() {
        app.openMenu("68");
        List<List<String>> rows = rows();
        // The opening cash of April. The statement's first row shows the same 5000.
        double balance = 5000;
        for (int month = 4; month <= 11; month++) {
            // Last day of the month: the first day plus one month, minus one day.
            double[] cash = cash(LocalDate.of(2026, month, 1), LocalDate.of(2026, month, 1).plusMonths(1).minusDays(1));
            String name = LocalDate.of(2026, month, 1).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
            // Row month − 4 holds that month. The opening prints through decimal, the receipts,
            // payments and closing through money.
            assertEquals(Arrays.asList(name, decimal(balance), money(cash[0]), money(cash[1]), money(balance + cash[0] - cash[1])), rows.get(month - 4));
            // Rounding the carried balance each month keeps floating-point drift out of the next
            // opening's printed form.
            balance = round(balance + cash[0] - cash[1]);
        }
    }

    @Test
    public void cashBookMonthOpensItsDays() {
        app.openMenu("68");
        tapRowWith("November 2026");
        assertTrue(app.current() instanceof AccountsCashBookSummaryReportDetails_Activity);
        // Cash movements from April to October give the balance at the start of November.
        double[] before = cash(LocalDate.of(2026, 4, 1), LocalDate.of(2026, 10, 31));
        double balance = round(5000 + before[0] - before[1]);
        List<List<String>> rows = rows();
        assertTrue(rows.size() > 0);
        for (List<String> row : rows) {
            // Each row's first column is a day. Its receipts and payments are recomputed for that
            // day alone.
            LocalDate day = LocalDate.parse(row.get(0), DATE);
            double[] cash = cash(day, day);
            assertEquals(Arrays.asList(row.get(0), decimal(balance), money(cash[0]), money(cash[1]), money(balance + cash[0] - cash[1])), row);
            balance = round(balance + cash[0] - cash[1]);
        }
        double[] november = cash(LocalDate.of(2026, 11, 1), LocalDate.of(2026, 11, 30));
        // The day-by-day chain must end at the same balance as November taken as a whole.
        assertEquals(round(5000 + before[0] - before[1] + november[0] - november[1]), balance, 0.001);
    }

    @Test
    public void cashBookDayOpensItsVouchers() {
        app.openMenu("68");
        tapRowWith("November 2026");
        tapRowWith("21/11/2026");
        assertTrue(app.current() instanceof AccountsCashBookSummaryReportDetailDetails_Activity);
        assertEquals(Collections.singletonList(Arrays.asList("State Bank", "Voucher no.", "102", "Voucher date", "21/11/2026",
                "Debit amount", "0.00", "Credit amount", "3000.00", "Narration", "Cash deposited in bank")), rows());
    }

    @Test
    public void cashBookStatementRunsTheBalanceVoucherByVoucher() {
        app.openMenu("97");
        List<List<String>> rows = rows();
        // The first row is the opening balance entry, with zero receipt and payment.
        assertEquals(Arrays.asList("01/04/2026", "Voucher No", "Account", "Opening Balance", "Narration", "Receipt", "0", "Payment", "0",
                "Balance", "5000"), rows.get(0));
        // Row 2 is the April electricity payment. Its balance is 5000 plus all of April's receipts
        // minus 1200, so it is expected after every April receipt.
        assertHas(rows.get(2), "30/04/2026", "Voucher No", "101", "Account", "Electricity Expenses", "Narration", "Electricity bill for April",
                "Receipt", "0", "Payment", "1200", "Balance", plain(5000 + cash(LocalDate.of(2026, 4, 1), LocalDate.of(2026, 4, 30))[0] - 1200));
        double[] year = cash(LocalDate.of(2026, 4, 1), LocalDate.of(2027, 3, 31));
        // The last row's balance covers the whole year, up to 31/03/2027.
        assertHas(rows.get(rows.size() - 1), "Balance", plain(5000 + year[0] - year[1]));
    }

    // ------------------------------------------------------------------ steps

    /** Opens a drawer entry and picks the period (months 1-12 of 2026) in its two date fields. */
    private void openPeriod(String menu, int fromMonth, int fromDay, int toMonth, int toDay) {
        app.openMenu(menu);
        app.pickDate(R.id.et_selectStartDate, 2026, fromMonth, fromDay);
        // The start is picked before the end. The screens check the range when a date is picked,
        // so this order is required.
        app.pickDate(R.id.et_selectEndDate, 2026, toMonth, toDay);
    }

    /** Opens GST Reports, picks 01/04/2026-30/11/2026 and the report type at this position. */
    private void openGstReport(int type) {
        openPeriod("46", 4, 1, 11, 30);
        // Position 0 is the type selected when the screen opens, so it needs no click.
        if (type > 0) {
            RadioGroup types = app.current().findViewById(R.id.rg_gstReport);
            AppDriver.click(((RadioButton) types.getChildAt(type)));
            // Lets the fetch started by the new type finish before rows are read.
            app.settle();
        }
    }

    private void chooseMonths(String first, String last) {
        // Each month field opens a list, and choose picks the named month from it.
        app.tap(R.id.et_selectStartMonth);
        app.choose(first);
        app.tap(R.id.et_selectEndMonth);
        app.choose(last);
    }

    private List<List<String>> rows() {
        return app.rows(R.id.listView);
    }

    private void tapRowWith(String text) {
        List<List<String>> rows = rows();
        for (int i = 0; i < rows.size(); i++) {
            // contains on a row matches a whole cell, so the text must equal one column exactly.
            // Only the first matching row is tapped.
            if (rows.get(i).contains(text)) {
                AppDriver.click(app.row(R.id.listView, i));
                app.settle();
                return;
            }
        }
        // Lists every row shown, so a failure tells what the screen had instead.
        throw new AssertionError("no row shows " + text + ": " + rows);
    }

    private void assertLedgerMonths() {
        List<List<String>> rows = rows();
        // Rows count months from April, so index 6 is October and 7 is November. In November,
        // 15000.00 debit against 20440.00 credit (20000 + 440) leaves 5440.00 Cr.
        assertEquals(Arrays.asList("April 2026", "40000.00", "40000.00", "0.00", "Dr"), rows.get(0));
        assertEquals(Arrays.asList("October 2026", "0.00", "0.00", "0.00", "Dr"), rows.get(6));
        assertEquals(Arrays.asList("November 2026", "15000.00", "20440.00", "5440.00", "Cr"), rows.get(7));
    }

    private void assertNovemberLedger() {
        // The running balance in this list: 15000 Dr after the bill, 20000 credited leaves 5000
        // Cr, and 440 more gives 5440 Cr.
        assertEquals(Arrays.asList(
                Arrays.asList("Particular", "Purchase bill 7042 of Jaipur Depot", "Voucher date", "18/11/2026", "Debit", "15000.00", "Credit", "0.00",
                        "Balance", "15000.00", "Cr/Dr", "Dr"),
                Arrays.asList("Particular", "Cheque", "Voucher date", "20/11/2026", "Debit", "0.00", "Credit", "20000.00",
                        "Balance", "5000.00", "Cr/Dr", "Cr"),
                Arrays.asList("Particular", "Return challan 1 to Jaipur Depot", "Voucher date", "25/11/2026", "Debit", "0.00", "Credit", "440.00",
                        "Balance", "5440.00", "Cr/Dr", "Cr")),
                rows());
    }

    /** The screen (or the dialog on top) shows these texts one after another. */
    private void assertShows(String... texts) {
        List<String> shown = AppDriver.texts(app.current().getWindow().getDecorView());
        // indexOfSubList needs the texts consecutively and in the given order, not just present
        // somewhere.
        assertTrue(Arrays.toString(texts) + " not in " + shown, Collections.indexOfSubList(shown, Arrays.asList(texts)) >= 0);
    }

    private static void assertHas(List<String> row, String... texts) {
        assertTrue(Arrays.toString(texts) + " not in " + row, Collections.indexOfSubList(row, Arrays.asList(texts)) >= 0);
    }

    // ------------------------------------------------------------------ the store's data

    /** The shop's rows of a store table in 2026-2027 dated from-to, by date. */
    private List<JsonObject> stored(String table, String dateField, String from, String to) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : app.server.store().table(table)) {
            JsonObject row = element.getAsJsonObject();
            // Some tables spell the year field Fyear and others fyear.
            String year = row.has("Fyear") ? text(row, "Fyear") : text(row, "fyear");
            LocalDate date = LocalDate.parse(text(row, dateField), DATE);
            // Only shop 1001's rows of the year count. Both ends of the range are inclusive.
            if (text(row, "Puc_Code").equals("1001") && year.equals("2026-2027")
                    && !date.isBefore(LocalDate.parse(from, DATE)) && !date.isAfter(LocalDate.parse(to, DATE))) {
                rows.add(row);
            }
        }
        // Rows on the same day are ordered by bill number, read as a number (a missing one counts
        // as 0).
        rows.sort(Comparator.comparing((JsonObject row) -> LocalDate.parse(text(row, dateField), DATE)).thenComparingDouble(row -> num(row, "Bill_No")));
        return rows;
    }

    /** The line rows of these documents. */
    private List<JsonObject> lines(List<JsonObject> docs, String table, String lineNo, String docNo) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject doc : docs) {
            for (JsonElement element : app.server.store().table(table)) {
                JsonObject line = element.getAsJsonObject();
                // Compares numbers, so "2" and "2.0" match. Lines are collected document by
                // document, in the documents' order.
                if (text(line, "Puc_Code").equals("1001") && text(line, "Fyear").equals("2026-2027") && num(line, lineNo) == num(doc, docNo)) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    /** The taxable amount and tax of the documents' lines. */
    private double[] lineTotals(List<JsonObject> docs, String table, String lineNo, String docNo, String taxable, String tax) {
        // Index 0 sums the taxable field, index 1 the tax field.
        double[] totals = new double[2];
        for (JsonObject line : lines(docs, table, lineNo, docNo)) {
            totals[0] += num(line, taxable);
            totals[1] += num(line, tax);
        }
        return totals;
    }

    /** Quantity, taxable amount and tax of the bills' lines by the HSN code of their products. */
    private Map<String, double[]> hsnTotals(List<JsonObject> bills) {
        Map<String, double[]> hsn = new java.util.TreeMap<>();
        for (JsonObject line : lines(bills, "SaleDetails", "Bill_no", "Bill_No")) {
            // Lines whose product is not found, or has no HSN code, are grouped under "".
            double[] totals = hsn.computeIfAbsent(text(product(line), "Hsn_Code"), code -> new double[3]);
            totals[0] += num(line, "Qty");
            totals[1] += num(line, "Item_Amt");
            totals[2] += num(line, "Tax_Amt");
        }
        return hsn;
    }

    /** Cash received (bills, cash-book receipts) and paid (sales returns, cash-book payments) in a range of days. */
    private double[] cash(LocalDate from, LocalDate to) {
        String f = from.format(DATE), t = to.format(DATE);
        // Index 0 is receipts (bill values plus cash-book amount_rec). Index 1 is payments
        // (sales-return values plus cash-book amount_pay).
        return new double[]{sum(stored("Sales", "Bill_Date", f, t), "Bill_Value") + sum(stored("CashBook", "voucher_date", f, t), "amount_rec"),
                sum(stored("SalesReturns", "Gr_Date", f, t), "Bill_Value") + sum(stored("CashBook", "voucher_date", f, t), "amount_pay")};
    }

    private JsonObject seller(JsonObject bill) {
        return app.server.store().find("DirectSellers", "P_Code", text(bill, "P_Code"));
    }

    private JsonObject product(JsonObject line) {
        return app.server.store().find("Products", "Item_Code", text(line, "item_code"));
    }

    private static double sum(List<JsonObject> rows, String field) {
        double sum = 0;
        for (JsonObject row : rows) {
            sum += num(row, field);
        }
        return sum;
    }

    private static String text(JsonObject row, String field) {
        // A null row, a missing field or a JSON null gives "". Other values are read as strings.
        return row == null || !row.has(field) || row.get(field).isJsonNull() ? "" : row.get(field).getAsString();
    }

    private static double num(JsonObject row, String field) {
        // An empty value counts as 0, so absent amounts add nothing to sums.
        return text(row, field).isEmpty() ? 0 : Double.parseDouble(text(row, field));
    }

    private static double round(double value) {
        // BigDecimal.valueOf starts from the double's shortest decimal string, so 2.675 rounds
        // half up to 2.68.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** An amount as the screens format it: two decimals. */
    private static String money(double value) {
        // Locale.ROOT keeps a dot as the decimal separator whatever the default locale.
        return String.format(Locale.ROOT, "%.2f", round(value));
    }

    /** An amount as a screen shows a number it reads as a double: 5000.0, 5911.01. */
    private static String decimal(double value) {
        // Prints through Double.toString after rounding, so 5000 becomes "5000.0".
        return String.valueOf(round(value));
    }

    /** An amount as the server sends it and a screen shows it unformatted: 40000, 57.2. */
    private static String plain(double value) {
        BigDecimal amount = BigDecimal.valueOf(round(value)).stripTrailingZeros();
        // 40000.00 strips to scale −4 and prints as "40000". 57.20 strips to 57.2 and prints as
        // "57.2".
        return amount.scale() <= 0 ? amount.toBigInteger().toString() : amount.toPlainString();
    }
}
