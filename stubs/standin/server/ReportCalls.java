// Part of the server stand-in (see StandInServer): the read-only report calls.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Month;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import standin.server.Calls.Shop;

import static standin.server.Values.SHOWN;
import static standin.server.Values.date;
import static standin.server.Values.money;
import static standin.server.Values.num;
import static standin.server.Values.round;
import static standin.server.Values.same;
import static standin.server.Values.text;
import static standin.server.Values.whole;

/**
 * The report calls of the stand-in server (see {@link StandInServer}). Each one reads the signed-in
 * shop's rows of the header's financial year, filters them by the dates, months and ids the request
 * carries, and computes its totals from them, so every report tells the same story.
 * <p>
 * Documents come in four kinds, each a header table and a line table: Sales / SaleDetails,
 * SalesReturns / SalesReturnDetails, Purchases / PurchaseDetails and PurchaseReturns /
 * PurchaseReturnDetails (Sales and Purchases are the home summaries' tables). Header rows carry the
 * shop as {@code Puc_Code}, the year, number, date, party and amounts; line rows carry
 * {@code Puc_Code}, {@code Fyear}, the document number, item code, quantity, rate with tax, taxable
 * amount, tax and tax rate, all under the JSON names of the app's classes. The other tables:
 * Products, Categories, Depots, DirectSellers, SaleOffers, StockOpenings (opening stock of a
 * year), Openings (opening cash and depot ledger balance of a year), CashBook (vouchers other than
 * bills), Payments (home's), Grns, OnlineOrders / OnlineOrderItems, CommissionTypes, FocOrders and
 * ServiceWorkOrders.
 */
final class ReportCalls {

    /** A kind of document: its header and line tables and the fields they name things by. */
    private static final class Kind {
        final String name, code, docs, docYear, docNo, docDate, docParty, docPartyName, docNet, docTax, docValue;
        final String lines, lineNo, qty, rate, taxable, tax, taxRate;
        final boolean inward, output;

        Kind(String name, String code, boolean inward, boolean output, String docs, String docYear, String docNo,
             String docDate, String docParty, String docPartyName, String docNet, String docTax, String docValue,
             String lines, String lineNo, String qty, String rate, String taxable, String tax, String taxRate) {
            this.name = name;
            this.code = code;
            this.inward = inward;
            this.output = output;
            this.docs = docs;
            this.docYear = docYear;
            this.docNo = docNo;
            this.docDate = docDate;
            this.docParty = docParty;
            this.docPartyName = docPartyName;
            this.docNet = docNet;
            this.docTax = docTax;
            this.docValue = docValue;
            this.lines = lines;
            this.lineNo = lineNo;
            this.qty = qty;
            this.rate = rate;
            this.taxable = taxable;
            this.tax = tax;
            this.taxRate = taxRate;
        }
    }

    private static final Kind SALE = new Kind("Sale", "SA", false, true, "Sales", "Fyear", "Bill_No", "Bill_Date",
            "P_Code", "P_name", "Net_amount", "Tax_amount", "Bill_Value",
            "SaleDetails", "Bill_no", "Qty", "Item_Rate", "Item_Amt", "Tax_Amt", "Item_Tax_Rate");
    private static final Kind SALE_RETURN = new Kind("Sales Return", "SR", true, true, "SalesReturns", "Fyear", "GR_No", "Gr_Date",
            "P_Code", "P_Name", "Net_Amount", "Tax_Amount", "Bill_Value",
            "SalesReturnDetails", "Gr_no", "Item_qty", "Sell_Price", "Net_amount", "tax_amount", "tax_rate");
    private static final Kind PURCHASE = new Kind("Purchase", "PU", true, false, "Purchases", "fyear", "Bill_No", "bill_date",
            "Depo_code", "", "Net_Amount", "Tax_Amount", "Bill_Value",
            "PurchaseDetails", "Bill_no", "Item_qty", "item_Rate", "Net_amount", "tax_amount", "tax_rate");
    private static final Kind PURCHASE_RETURN = new Kind("Purchase Return", "PR", false, false, "PurchaseReturns", "Fyear", "Chln_No", "Chln_Dt",
            "Depo_code", "", "Net_Amount", "Tax_Amount", "Amount",
            "PurchaseReturnDetails", "Chln_No", "Item_Qty", "item_Rate", "Net_amount", "tax_amount", "tax_rate");
    private static final Kind[] KINDS = {PURCHASE, SALE, SALE_RETURN, PURCHASE_RETURN};

    /** A range of dates, both ends included. */
    private static final class Range {
        final LocalDate from, to;

        Range(LocalDate from, LocalDate to) {
            this.from = from;
            this.to = to;
        }

        boolean has(LocalDate date) {
            return date != null && !date.isBefore(from) && !date.isAfter(to);
        }
    }

    /** A document of one kind with its party. */
    private final class Doc {
        final Kind kind;
        final JsonObject row;
        final long no;
        final LocalDate date;
        final String partyCode, partyName, gstNo, state;
        final boolean interState;

        Doc(Kind kind, JsonObject row, Shop shop) {
            this.kind = kind;
            this.row = row;
            this.no = (long) num(row, kind.docNo);
            this.date = date(text(row, kind.docDate));
            this.partyCode = text(row, kind.docParty);
            JsonObject party = kind == SALE || kind == SALE_RETURN
                    ? store.find("DirectSellers", "P_Code", partyCode) : store.find("Depots", "Depo_code", partyCode);
            String name = text(row, kind.docPartyName);
            if (name.isEmpty()) {
                name = text(party, kind == SALE || kind == SALE_RETURN ? "P_name" : "Depo_Name");
            }
            this.partyName = name;
            this.gstNo = text(party, "GST_No");
            this.state = text(party, kind == SALE || kind == SALE_RETURN ? "State_Name" : "State");
            this.interState = !state.isEmpty() && !state.equalsIgnoreCase(shop.state());
        }

        String dateText() {
            return date == null ? text(row, kind.docDate) : date.format(SHOWN);
        }

        double net() {
            return num(row, kind.docNet);
        }

        double tax() {
            return num(row, kind.docTax);
        }

        double value() {
            return num(row, kind.docValue);
        }

        String taxType() {
            String type = text(row, kind == PURCHASE ? "Tax_type" : "Tax_Type");
            return type.isEmpty() ? (interState ? "IGST" : "GST") : type;
        }
    }

    /** A line of a document with its product. */
    private final class Line {
        final Doc doc;
        final JsonObject row, product;
        final long code;
        final double qty, rate, taxable, tax, taxRate;

        Line(Doc doc, JsonObject row) {
            this.doc = doc;
            this.row = row;
            this.code = (long) num(row, "item_code");
            this.product = store.find("Products", "Item_Code", String.valueOf(code));
            this.qty = num(row, doc.kind.qty);
            this.rate = num(row, doc.kind.rate);
            this.taxable = num(row, doc.kind.taxable);
            this.tax = num(row, doc.kind.tax);
            this.taxRate = num(row, doc.kind.taxRate);
        }

        String name() {
            return text(product, "Item_Name");
        }

        double value() {
            return round(taxable + tax);
        }

        double bv() {
            return num(product, "item_Bv");
        }
    }

    private final Calls calls;
    private final Store store;

    ReportCalls(Calls calls) {
        this.calls = calls;
        this.store = calls.store;
        calls.putShop("GetSalesMaster", this::salesMaster);
        calls.putShop("GetSalesDetail", this::salesDetail);
        calls.putShop("GetSalesReturnMaster", this::salesReturnMaster);
        calls.putShop("GetSalesReturnDetail", this::salesReturnDetail);
        calls.putShop("GetSalesRegister", this::salesRegister);
        calls.putShop("GetPurchaseRegisterNew", this::purchaseRegister);
        calls.putShop("GetPurchaseRegisterDetail", this::purchaseRegisterDetail);
        calls.putShop("GetForm7", (shop, request) -> form(shop, request, PURCHASE, "Form7Params", "Form7"));
        calls.putShop("GetForm8", (shop, request) -> form(shop, request, SALE, "Form8Params", "Form8"));
        calls.putShop("GetTaxSummary", this::taxSummary);
        calls.putShop("GetSaleGSTSummary", this::gstSummary);
        calls.putShop("GetSaleHSNSummary", this::hsnSummary);
        calls.putShop("GetHsnCodeSummary", this::hsnCodeSummary);
        calls.putShop("GetGSTPurchase", this::gstPurchase);
        calls.putShop("GetGSTSale", this::gstSale);
        calls.putShop("GetSaleGSTCompositSummary", this::gstComposit);
        calls.putShop("GetGSTDocumentDetails", this::gstDocuments);
        calls.putShop("GSTExemptedOutputDetail", this::gstExempted);
        calls.putShop("GetSaleToRegisteredDealer", this::registeredDealerSale);
        calls.putShop("GetSalesGrTaxRate", (shop, request) -> returnTax(shop, request, SALE_RETURN));
        calls.putShop("GetPurchaseGrTaxRate", (shop, request) -> returnTax(shop, request, PURCHASE_RETURN));
        calls.putShop("GetSalesSummaryView", (shop, request) -> summaryView(shop, request, SALE));
        calls.putShop("GetSalesReturnSummaryView", (shop, request) -> summaryView(shop, request, SALE_RETURN));
        calls.putShop("GetPurchaseSummaryView", (shop, request) -> summaryView(shop, request, PURCHASE));
        calls.putShop("GetPurchaseReturnSummaryView", (shop, request) -> summaryView(shop, request, PURCHASE_RETURN));
        calls.putShop("ProductTransaction", this::productTransaction);
        calls.putShop("GetPucStockReportByDate", this::stockByDate);
        calls.putShop("GetArticleStock", this::articleStock);
        calls.putShop("GetOnlineProductStock", this::onlineProductStock);
        calls.putShop("GetPucLedger", this::ledger);
        calls.putShop("GetPucLedgerDetail", this::ledgerDetail);
        calls.putShop("SapGetPucLedger", this::ledger);
        calls.putShop("SapGetPucLedgerDetail", this::ledgerDetail);
        calls.putShop("GetCashBookMonthSummary", this::cashBookMonths);
        calls.putShop("GetCashBookSummary", this::cashBookDays);
        calls.putShop("GetCashBookDetails", this::cashBookVouchers);
        calls.putShop("GetAccountsCashStatement", this::cashStatement);
        calls.putShop("GetUnconfirmBalance", this::unconfirmedBalance);
        calls.putShop("GetTopBottomSellProduct", this::topBottomProducts);
        calls.putShop("GetExtraIncentiveSaleView", this::groupSale);
        calls.putShop("GetCategoryPurchaseList", this::categoryList);
        calls.putShop("GetCategoryPurchaseReport", this::categoryPurchase);
        calls.putShop("GetPucDSSale", this::directSellerSale);
        calls.putShop("GetProductPriceList", this::priceList);
        calls.putShop("GetSalesFOCOrderDetail", this::focOrders);
        calls.putShop("GetBumperOfferSaleView", this::bumperOfferSale);
        calls.putShop("GetBazarGrnMaster", this::grnMaster);
        calls.putShop("GetBazarGrnDetail", this::grnDetail);
        calls.putShop("GetSalesServiceWorkList", this::serviceWorkOrders);
        calls.putShop("SalesAdminView", this::salesAdminView);
        calls.putShop("GetCommissionTypeList", this::commissionTypes);
        calls.putShop("GetHyperLocalCommission", this::commission);
        calls.putShop("GetCommissionInvoiceDetail", this::commissionInvoice);
        calls.putShop("OnlineOrderDeliveredList", this::deliveredOrders);
        calls.putShop("OnlineOrderDeliveredDetailList", this::deliveredOrderDetail);
    }

    // ------------------------------------------------------------------ sales and returns

    /** SearchType 1 by Bill_No, 2 by strdate-enddate, 3 by P_code, 4 by a part of P_name. */
    private Calls.Reply salesMaster(Shop shop, JsonObject request) {
        JsonArray list = new JsonArray();
        for (Doc doc : search(shop, request, SALE, "Bill_No")) {
            JsonObject row = doc.row.deepCopy();
            row.addProperty("Bill_Date", doc.dateText());
            row.addProperty("Tax_Type", doc.taxType());
            row.addProperty("GST_No", doc.gstNo);
            row.addProperty("Bus_vol", amount(bv(lines(doc))));
            // the taxable total the tax invoice shows as its Total Amount
            row.addProperty("TNet_Amt", amount(doc.net()));
            // a bill with tax prints as a tax invoice, one without as a bill of supply
            row.addProperty("TaxAble", doc.tax() > 0 ? "Y" : "N");
            row.addProperty("Gst_Type", doc.interState ? "IGST" : "GST");
            // the name the bill prints beside Other_Tax
            row.addProperty("Other_Detail", "Other Tax/Cess");
            if (!row.has("CreatedBy")) {
                row.addProperty("CreatedBy", text(shop.user, "Userid"));
            }
            if (!row.has("Print_Bill")) {
                row.addProperty("Print_Bill", "Y");
            }
            list.add(row);
        }
        return Calls.Reply.ok("SaleList", list, "");
    }

    private Calls.Reply salesDetail(Shop shop, JsonObject request) {
        JsonArray lines = new JsonArray();
        JsonArray offers = new JsonArray();
        Doc doc = find(shop, SALE, text(request, "Bill_No"));
        if (doc != null) {
            for (Line line : lines(doc)) {
                JsonObject row = line.row.deepCopy();
                row.addProperty("Item_Name", line.name());
                row.addProperty("Bill_Fyear", shop.fyear);
                row.addProperty("Depo_code", amount(num(doc.row, "Puc_Code")));
                row.addProperty("Rate", amount(line.qty == 0 ? 0 : line.taxable / line.qty));
                row.addProperty("Total_Bv", amount(line.bv() * line.qty));
                row.addProperty("Unit_Pric", amount(line.rate));
                row.addProperty("TAmt", amount(line.taxable));
                row.addProperty("TTax", amount(line.tax));
                row.addProperty("Total", amount(line.value()));
                row.addProperty("Total_Amount", amount(line.value()));
                row.addProperty("Hsn_code", text(line.product, "Hsn_Code"));
                row.addProperty("Article_Id", whole(line.product, "Article_Id"));
                double[] t = taxes(Collections.singletonList(line));
                row.addProperty("CGST", amount(t[1] == 0 ? 0 : line.taxRate / 2));
                row.addProperty("SGST", amount(t[2] == 0 ? 0 : line.taxRate / 2));
                row.addProperty("IGST", amount(t[3] == 0 ? 0 : line.taxRate));
                row.addProperty("CGST_amount", amount(t[1]));
                row.addProperty("SGST_Amount", amount(t[2]));
                row.addProperty("IGST_Amount", amount(t[3]));
                lines.add(row);
            }
            for (JsonObject offer : calls.shopRows("SaleOffers", "Fyear", shop)) {
                if (num(offer, "Bill_No") == doc.no) {
                    JsonObject row = new JsonObject();
                    row.addProperty("Offer_name", text(offer, "Offer_name"));
                    row.addProperty("Amount", whole(offer, "Amount"));
                    offers.add(row);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("SaleDetailList", lines);
        data.add("SaleOfferList", offers);
        return Calls.Reply.ok(data, "");
    }

    /** SearchType 1 by Gr_No, 2 by strdate-enddate, 3 by P_code, 4 by a part of P_name. */
    private Calls.Reply salesReturnMaster(Shop shop, JsonObject request) {
        JsonArray list = new JsonArray();
        for (Doc doc : search(shop, request, SALE_RETURN, "Gr_No")) {
            JsonObject row = doc.row.deepCopy();
            row.addProperty("Gr_Date", doc.dateText());
            row.addProperty("Tax_Type", doc.taxType());
            row.addProperty("Other_Tax", 0);
            row.addProperty("Bus_Vol", amount(bv(lines(doc))));
            if (!row.has("CreatedBy")) {
                row.addProperty("CreatedBy", text(shop.user, "Userid"));
            }
            list.add(row);
        }
        return Calls.Reply.ok("SaleReturnList", list, "");
    }

    private Calls.Reply salesReturnDetail(Shop shop, JsonObject request) {
        JsonArray list = new JsonArray();
        Doc doc = find(shop, SALE_RETURN, text(request, "GR_No"));
        if (doc != null) {
            for (Line line : lines(doc)) {
                JsonObject row = line.row.deepCopy();
                row.addProperty("Item_Name", line.name());
                row.addProperty("P_Name", doc.partyName);
                row.addProperty("P_code", amount(num(doc.row, "P_Code")));
                row.addProperty("Tax_type", doc.taxType());
                row.addProperty("Gr_Date", doc.dateText());
                row.addProperty("Bill_value", amount(doc.value()));
                row.addProperty("Puc_Name", shop.name());
                row.addProperty("Depo_code", amount(num(doc.row, "Puc_Code")));
                row.addProperty("item_rate", amount(line.rate));
                row.addProperty("Unit_Price", amount(line.qty == 0 ? 0 : line.taxable / line.qty));
                row.addProperty("item_bv", amount(line.bv()));
                row.addProperty("total_bv", amount(line.bv() * line.qty));
                list.add(row);
            }
        }
        return Calls.Reply.ok("SaleReturnDetailList", list, "");
    }

    /** The bills of strdate-enddate, each with its lines. */
    private Calls.Reply salesRegister(Shop shop, JsonObject request) {
        Range range = range(shop, request, "strdate", "enddate");
        JsonArray bills = new JsonArray();
        for (Doc doc : docs(shop, SALE, range)) {
            JsonObject bill = new JsonObject();
            bill.addProperty("fyear", shop.fyear);
            bill.addProperty("p_code", amount(num(doc.row, "P_Code")));
            bill.addProperty("bill_no", doc.no);
            bill.addProperty("bill_date", doc.dateText());
            bill.addProperty("tax_type", doc.taxType());
            bill.addProperty("p_name", doc.partyName);
            bill.addProperty("net_amount", amount(doc.net()));
            bill.addProperty("tax_amount", amount(doc.tax()));
            bill.addProperty("bill_value", amount(doc.value()));
            bill.addProperty("strdate", range.from.format(SHOWN));
            bill.addProperty("enddate", range.to.format(SHOWN));
            bill.add("Detail", registerLines(shop, doc));
            bills.add(bill);
        }
        return Calls.Reply.ok("Bill", bills, "");
    }

    // ------------------------------------------------------------------ purchases

    private Calls.Reply purchaseRegister(Shop shop, JsonObject request) {
        Range range = range(shop, request, "strdate", "enddate");
        JsonArray bills = new JsonArray();
        for (Doc doc : docs(shop, PURCHASE, range)) {
            JsonObject bill = new JsonObject();
            bill.addProperty("fyear", shop.fyear);
            bill.addProperty("Depo_code", amount(num(doc.row, "Depo_code")));
            bill.addProperty("P_code", amount(num(doc.row, "Depo_code")));
            bill.addProperty("Bill_No", doc.no);
            bill.addProperty("bill_date", doc.dateText());
            bill.addProperty("Tax_type", doc.taxType());
            bill.addProperty("StrDate", range.from.format(SHOWN));
            bill.addProperty("Enddate", range.to.format(SHOWN));
            bill.addProperty("P_name", doc.partyName);
            bill.addProperty("Net_Amount", amount(doc.net()));
            bill.addProperty("Tax_Amount", amount(doc.tax()));
            bill.addProperty("Bill_Value", Math.round(doc.value()));
            bills.add(bill);
        }
        return Calls.Reply.ok("Bill", bills, "");
    }

    /** The lines of the purchase bill Bill_No from the depot Depo_code. */
    private Calls.Reply purchaseRegisterDetail(Shop shop, JsonObject request) {
        JsonArray lines = new JsonArray();
        for (Doc doc : docs(shop, PURCHASE, all(shop))) {
            if (same(text(request, "Bill_No"), doc.no) && same(text(request, "Depo_code"), num(doc.row, "Depo_code"))) {
                lines = registerLines(shop, doc);
            }
        }
        return Calls.Reply.ok("Detail", lines, "");
    }

    /** The lines of a sale or purchase bill as the registers' Detail rows. */
    private JsonArray registerLines(Shop shop, Doc doc) {
        JsonArray list = new JsonArray();
        for (Line line : lines(doc)) {
            JsonObject row = new JsonObject();
            row.addProperty("Item_Name", line.name());
            row.addProperty("P_Name", doc.partyName);
            row.addProperty("P_code", amount(num(doc.row, doc.kind.docParty)));
            row.addProperty("Tax_type", doc.taxType());
            row.addProperty("Fyear", shop.fyear);
            row.addProperty("Depo_code", amount(num(doc.row, doc.kind == SALE ? "Puc_Code" : "Depo_code")));
            row.addProperty("depo_code", amount(num(doc.row, doc.kind == SALE ? "Puc_Code" : "Depo_code")));
            row.addProperty("Depo_Name", doc.kind == SALE ? shop.name() : doc.partyName);
            row.addProperty("Bill_no", doc.no);
            row.addProperty("srno", amount(num(line.row, "srno")));
            row.addProperty("item_code", line.code);
            row.addProperty("Item_qty", amount(line.qty));
            row.addProperty("item_rate", amount(line.rate));
            row.addProperty("item_Rate", amount(line.rate));
            row.addProperty("Sell_Price", amount(line.rate));
            row.addProperty("Unit_Price", amount(line.qty == 0 ? 0 : line.taxable / line.qty));
            row.addProperty("Gross_Amt", amount(line.value()));
            row.addProperty("Net_Amount", amount(line.taxable));
            row.addProperty("Net_amount", amount(line.taxable));
            row.addProperty("tax_rate", amount(line.taxRate));
            row.addProperty("tax_amount", amount(line.tax));
            row.addProperty("Other_Rate", 0);
            row.addProperty("Other_tax", 0);
            row.addProperty("Service_amt", 0);
            row.addProperty("item_bv", amount(line.bv()));
            row.addProperty("total_bv", Math.round(line.bv() * line.qty));
            row.addProperty("Bill_Date", doc.dateText());
            row.addProperty("Bill_value", Math.round(doc.value()));
            list.add(row);
        }
        return list;
    }

    // ------------------------------------------------------------------ tax reports

    /** Form 7 (purchases) or Form 8 (sales) of strdate-enddate: one row for each bill and tax rate. */
    private Calls.Reply form(Shop shop, JsonObject request, Kind kind, String paramsName, String listName) {
        String[] keys = {"Bill_No", "Bill Date", kind == SALE ? "Party Name" : "Supplier", "GST No", "Tax Rate",
                "Taxable Amount", "CGST Amount", "SGST Amount", "IGST Amount", "Total Amount"};
        List<Object[]> rows = new ArrayList<>();
        for (Doc doc : docs(shop, kind, range(shop, request, "strdate", "enddate"))) {
            for (Map.Entry<Double, double[]> rate : byRate(lines(doc)).entrySet()) {
                double[] t = rate.getValue();
                rows.add(new Object[]{doc.no, doc.dateText(), doc.partyName, doc.gstNo, rate.getKey(),
                        t[0], t[1], t[2], t[3], t[0] + t[1] + t[2] + t[3]});
            }
        }
        return Calls.Reply.ok(keyed(paramsName, listName, keys, rows), "");
    }

    /**
     * The tax of each kind and rate in the months monstr to monlast (calendar numbers or names,
     * walked in the year's order). With LastTaxDepost "true", Open carries the input tax credit
     * left from the year's months before monstr.
     */
    private Calls.Reply taxSummary(Shop shop, JsonObject request) {
        Range range = months(shop, text(request, "monstr"), text(request, "monlast"));
        if (range == null) {
            return Calls.Reply.fail("Choose the start and end months of " + shop.fyear + ".");
        }
        JsonArray list = new JsonArray();
        double collect = 0, paid = 0;
        for (Kind kind : new Kind[]{SALE, SALE_RETURN, PURCHASE, PURCHASE_RETURN}) {
            List<Line> lines = new ArrayList<>();
            for (Doc doc : docs(shop, kind, range)) {
                lines.addAll(lines(doc));
            }
            for (Map.Entry<Double, double[]> rate : byRate(lines).entrySet()) {
                double[] t = rate.getValue();
                double tax = t[1] + t[2] + t[3];
                JsonObject row = new JsonObject();
                row.addProperty("Tax_Type", "GST");
                row.addProperty("Inv_Type", kind.name);
                row.addProperty("Tax_Rate", amount(rate.getKey()));
                row.addProperty("Nature", kind.output ? "Output" : "Input");
                row.addProperty("Net_Amt", amount(t[0]));
                row.addProperty("Tax", amount(tax));
                row.addProperty("Other", 0);
                row.addProperty("Total_tax", amount(tax));
                list.add(row);
                double signed = kind == SALE || kind == PURCHASE ? tax : -tax;
                if (kind.output) {
                    collect += signed;
                } else {
                    paid += signed;
                }
            }
        }
        double open = 0;
        if (text(request, "LastTaxDepost").equalsIgnoreCase("true") && range.from.isAfter(shop.start)) {
            Range before = new Range(shop.start, range.from.minusDays(1));
            open = Math.max(0, taxOf(shop, before, PURCHASE) - taxOf(shop, before, PURCHASE_RETURN)
                    - taxOf(shop, before, SALE) + taxOf(shop, before, SALE_RETURN));
        }
        JsonObject data = new JsonObject();
        data.add("TaxSummaryList", list);
        data.addProperty("Open", amount(open));
        data.addProperty("VAT Collect", amount(collect));
        data.addProperty("VAT Paid", amount(paid));
        data.addProperty("Net Vat Payble", money(collect - paid - open));
        data.addProperty("Note", "From " + range.from.format(SHOWN) + " to " + range.to.format(SHOWN) + ".");
        return Calls.Reply.ok(data, "");
    }

    private double taxOf(Shop shop, Range range, Kind kind) {
        double tax = 0;
        for (Doc doc : docs(shop, kind, range)) {
            tax += doc.tax();
        }
        return tax;
    }

    /** The sales of strdate-enddate by nature (B2B to buyers with a GST number, else B2C) and tax rate. */
    private Calls.Reply gstSummary(Shop shop, JsonObject request) {
        Map<String, List<Line>> natures = new LinkedHashMap<>();
        for (Line line : lines(shop, SALE, range(shop, request, "strdate", "enddate"))) {
            natures.computeIfAbsent(line.doc.gstNo.isEmpty() ? "B2C" : "B2B", n -> new ArrayList<>()).add(line);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<Line>> nature : natures.entrySet()) {
            for (Map.Entry<Double, double[]> rate : byRate(nature.getValue()).entrySet()) {
                double[] t = rate.getValue();
                JsonObject row = new JsonObject();
                row.addProperty("Puc Name", shop.name());
                row.addProperty("Nature", nature.getKey());
                row.addProperty("CGST", amount(t[1] == 0 ? 0 : rate.getKey() / 2));
                row.addProperty("SGST", amount(t[2] == 0 ? 0 : rate.getKey() / 2));
                row.addProperty("IGST", amount(t[3] == 0 ? 0 : rate.getKey()));
                row.addProperty("Taxable Value", amount(t[0]));
                row.addProperty("CGST Amount", amount(t[1]));
                row.addProperty("SGST Amount", amount(t[2]));
                row.addProperty("IGST Amount", amount(t[3]));
                row.addProperty("Cess", 0);
                list.add(row);
            }
        }
        return Calls.Reply.ok("SaleGstSummaryList", list, "");
    }

    private Calls.Reply hsnSummary(Shop shop, JsonObject request) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<Line>> hsn : byHsn(lines(shop, SALE, range(shop, request, "strdate", "enddate"))).entrySet()) {
            List<Line> lines = hsn.getValue();
            double[] t = taxes(lines);
            JsonObject row = new JsonObject();
            row.addProperty("Hsn_Code", text(lines.get(0).product, "Hsn_Code"));
            row.addProperty("GST_Rate", amount(lines.get(0).taxRate));
            row.addProperty("UQC", text(lines.get(0).product, "Unit"));
            row.addProperty("Quantity", Math.round(qty(lines)));
            row.addProperty("Total Value", amount(t[0] + t[1] + t[2] + t[3]));
            row.addProperty("Taxable Amount", amount(t[0]));
            row.addProperty("CGST Amount", amount(t[1]));
            row.addProperty("SGST Amount", amount(t[2]));
            row.addProperty("IGST Amount", amount(t[3]));
            row.addProperty("Cess", 0);
            list.add(row);
        }
        return Calls.Reply.ok("SaleHsnSummaryList", list, "");
    }

    private Calls.Reply hsnCodeSummary(Shop shop, JsonObject request) {
        String[] keys = {"HSN Code", "Description", "UQC", "Tax Rate", "Total Quantity", "Total Value",
                "Taxable Value", "Integrated Tax", "Central Tax", "State Tax", "Cess"};
        List<Object[]> rows = new ArrayList<>();
        for (Map.Entry<String, List<Line>> hsn : byHsn(lines(shop, SALE, range(shop, request, "strdate", "enddate"))).entrySet()) {
            List<Line> lines = hsn.getValue();
            double[] t = taxes(lines);
            rows.add(new Object[]{text(lines.get(0).product, "Hsn_Code"), lines.get(0).name(),
                    text(lines.get(0).product, "Unit"), lines.get(0).taxRate, qty(lines),
                    t[0] + t[1] + t[2] + t[3], t[0], t[3], t[1], t[2], 0});
        }
        return Calls.Reply.ok(keyed("Params", "ListDT", keys, rows), "");
    }

    /** The purchase bills of strdate-enddate, one row for each bill and tax rate. */
    private Calls.Reply gstPurchase(Shop shop, JsonObject request) {
        JsonArray list = new JsonArray();
        for (Doc doc : docs(shop, PURCHASE, range(shop, request, "strdate", "enddate"))) {
            for (Map.Entry<Double, double[]> rate : byRate(lines(doc)).entrySet()) {
                double[] t = rate.getValue();
                JsonObject row = new JsonObject();
                row.addProperty("Invoice No", String.valueOf(doc.no));
                row.addProperty("Invoice Date", doc.dateText());
                row.addProperty("Supplier", doc.partyName);
                row.addProperty("GST No", doc.gstNo);
                row.addProperty("Bill Value", amount(doc.value()));
                row.addProperty("CGST", amount(doc.interState ? 0 : rate.getKey() / 2));
                row.addProperty("SGST", amount(doc.interState ? 0 : rate.getKey() / 2));
                row.addProperty("IGST", amount(doc.interState ? rate.getKey() : 0));
                row.addProperty("Taxable Amount", amount(t[0]));
                row.addProperty("CGST Amount", amount(t[1]));
                row.addProperty("SGST Amount", amount(t[2]));
                row.addProperty("IGST Amount", amount(t[3]));
                row.addProperty("Cess", 0);
                list.add(row);
            }
        }
        return Calls.Reply.ok("GSTPurchaseList", list, "");
    }

    /** The sales of strdate-enddate by place of supply (the buyer's state, else the shop's) and tax rate. */
    private Calls.Reply gstSale(Shop shop, JsonObject request) {
        Map<String, List<Line>> places = new LinkedHashMap<>();
        for (Line line : lines(shop, SALE, range(shop, request, "strdate", "enddate"))) {
            places.computeIfAbsent(line.doc.state.isEmpty() ? shop.state() : line.doc.state, p -> new ArrayList<>()).add(line);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<Line>> place : places.entrySet()) {
            for (Map.Entry<Double, double[]> rate : byRate(place.getValue()).entrySet()) {
                double[] t = rate.getValue();
                JsonObject row = new JsonObject();
                row.addProperty("Place of Supply", place.getKey());
                row.addProperty("CGST", amount(t[1] == 0 ? 0 : rate.getKey() / 2));
                row.addProperty("SGST", amount(t[2] == 0 ? 0 : rate.getKey() / 2));
                row.addProperty("Taxable Value", amount(t[0]));
                // the app's GSTSaleSummary reads the central tax under this name
                row.addProperty("GGST Amount", amount(t[1]));
                row.addProperty("SGST Amount", amount(t[2]));
                row.addProperty("Cess", 0);
                list.add(row);
            }
        }
        return Calls.Reply.ok("GSTSaleList", list, "");
    }

    /** The taxable sales and sales returns of each month of strdate-enddate. */
    private Calls.Reply gstComposit(Shop shop, JsonObject request) {
        Range range = range(shop, request, "strdate", "enddate");
        JsonArray list = new JsonArray();
        for (YearMonth month : shop.months()) {
            for (Kind kind : new Kind[]{SALE, SALE_RETURN}) {
                double taxable = 0;
                boolean any = false;
                for (Doc doc : docs(shop, kind, range)) {
                    if (YearMonth.from(doc.date).equals(month)) {
                        taxable += doc.net();
                        any = true;
                    }
                }
                if (any) {
                    JsonObject row = new JsonObject();
                    row.addProperty("MONTH", monthName(month));
                    row.addProperty("PUC Code", shop.number);
                    row.addProperty("PUC Name", shop.name());
                    row.addProperty("Taxable Amount", amount(taxable));
                    row.addProperty("Nature", kind.name);
                    list.add(row);
                }
            }
        }
        return Calls.Reply.ok("SaleGSTCompositSummaryList", list, "");
    }

    /** The numbers of the invoices (sales) and credit notes (sales returns) issued in StrDate-EndDate. */
    private Calls.Reply gstDocuments(Shop shop, JsonObject request) {
        Range range = range(shop, request, "StrDate", "EndDate");
        JsonArray list = new JsonArray();
        for (Kind kind : new Kind[]{SALE, SALE_RETURN}) {
            List<Doc> docs = docs(shop, kind, range);
            if (docs.isEmpty()) {
                continue;
            }
            long first = Long.MAX_VALUE, last = 0, cancelled = 0;
            for (Doc doc : docs) {
                first = Math.min(first, doc.no);
                last = Math.max(last, doc.no);
                cancelled += text(doc.row, "Cancelled").equalsIgnoreCase("Y") ? 1 : 0;
            }
            JsonObject row = new JsonObject();
            row.addProperty("Description", kind == SALE ? "Invoices for outward supply" : "Credit Note");
            row.addProperty("Str_Sr_no", String.valueOf(first));
            row.addProperty("End_Sr_no", String.valueOf(last));
            row.addProperty("Total_Invoice", docs.size());
            row.addProperty("cancelled", cancelled);
            list.add(row);
        }
        return Calls.Reply.ok("GSTDocumentDetailsList", list, "");
    }

    /** The taxable value of the sales of StrDate-EndDate in each GST category without tax. */
    private Calls.Reply gstExempted(Shop shop, JsonObject request) {
        Map<String, Double> types = new LinkedHashMap<>();
        types.put("Nil Rated", 0.0);
        types.put("Exempted", 0.0);
        types.put("Non-GST", 0.0);
        for (Line line : lines(shop, SALE, range(shop, request, "StrDate", "EndDate"))) {
            types.computeIfPresent(text(line.product, "Gst_Category"), (type, value) -> value + line.taxable);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> type : types.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("Type", type.getKey());
            row.addProperty("Taxable_Value", amount(type.getValue()));
            list.add(row);
        }
        return Calls.Reply.ok("GSTExemptedOutputDetailList", list, "");
    }

    /** The bills of StrDate-EndDate to buyers with a GST number. */
    private Calls.Reply registeredDealerSale(Shop shop, JsonObject request) {
        JsonArray list = new JsonArray();
        for (Doc doc : docs(shop, SALE, range(shop, request, "StrDate", "EndDate"))) {
            if (doc.gstNo.isEmpty()) {
                continue;
            }
            double[] t = taxes(lines(doc));
            JsonObject row = new JsonObject();
            row.addProperty("P_Name", doc.partyName);
            row.addProperty("Bill_no", String.valueOf(doc.no));
            row.addProperty("Bill_Date", doc.dateText());
            row.addProperty("Bill_value", amount(doc.value()));
            row.addProperty("Gst_No", doc.gstNo);
            row.addProperty("state", doc.state);
            row.addProperty("Reverse Charge", "N");
            row.addProperty("Invoice Type", "Regular");
            row.addProperty("IGST", amount(t[3]));
            row.addProperty("CGST", amount(t[1]));
            row.addProperty("SGST", amount(t[2]));
            row.addProperty("Taxable Value", amount(t[0]));
            list.add(row);
        }
        return Calls.Reply.ok("SaleToRegisteredDealerList", list, "");
    }

    /** The sales returns or purchase returns of strdate-enddate, one row for each return and tax rate. */
    private Calls.Reply returnTax(Shop shop, JsonObject request, Kind kind) {
        String[] keys = kind == SALE_RETURN
                ? new String[]{"GR No", "GR Date", "Party Name", "Tax Rate", "Taxable Amount", "CGST Amount", "SGST Amount", "IGST Amount", "Total Amount"}
                : new String[]{"Return No", "Return Date", "Depot", "Tax Rate", "Taxable Amount", "CGST Amount", "SGST Amount", "IGST Amount", "Total Amount"};
        List<Object[]> rows = new ArrayList<>();
        for (Doc doc : docs(shop, kind, range(shop, request, "strdate", "enddate"))) {
            for (Map.Entry<Double, double[]> rate : byRate(lines(doc)).entrySet()) {
                double[] t = rate.getValue();
                rows.add(new Object[]{doc.no, doc.dateText(), doc.partyName, rate.getKey(), t[0], t[1], t[2], t[3],
                        t[0] + t[1] + t[2] + t[3]});
            }
        }
        return Calls.Reply.ok(keyed("Params", "ListDT", keys, rows), "");
    }

    /** The documents of one kind in strdate-enddate, day by day. */
    private Calls.Reply summaryView(Shop shop, JsonObject request, Kind kind) {
        String[] keys = {"Date", "Documents", "Taxable Amount", "Tax Amount", "Total Amount"};
        Map<LocalDate, double[]> days = new LinkedHashMap<>();
        for (Doc doc : docs(shop, kind, range(shop, request, "strdate", "enddate"))) {
            double[] day = days.computeIfAbsent(doc.date, d -> new double[4]);
            day[0]++;
            day[1] += doc.net();
            day[2] += doc.tax();
            day[3] += doc.value();
        }
        List<Object[]> rows = new ArrayList<>();
        for (Map.Entry<LocalDate, double[]> day : days.entrySet()) {
            double[] d = day.getValue();
            rows.add(new Object[]{day.getKey().format(SHOWN), (long) d[0], d[1], d[2], d[3]});
        }
        return Calls.Reply.ok(keyed("Params", "ListDT", keys, rows), "");
    }

    /** Type "sa" sales, "sr" sales returns, "pu" purchases, "pr" purchase returns of strdate-enddate, by product. */
    private Calls.Reply productTransaction(Shop shop, JsonObject request) {
        Kind kind = null;
        for (Kind k : KINDS) {
            if (k.code.equalsIgnoreCase(text(request, "Type"))) {
                kind = k;
            }
        }
        if (kind == null) {
            return Calls.Reply.fail("Choose sales, sales returns, purchases or purchase returns.");
        }
        JsonArray list = new JsonArray();
        for (List<Line> lines : byProduct(lines(shop, kind, range(shop, request, "strdate", "enddate"))).values()) {
            Line first = lines.get(0);
            double[] t = taxes(lines);
            JsonObject row = new JsonObject();
            row.addProperty("Item_Code", first.code);
            row.addProperty("Item_Name", first.name());
            row.addProperty("Quantity", Math.round(qty(lines)));
            row.addProperty("Tax_Rate", amount(first.taxRate));
            row.addProperty("Amount", amount(t[0]));
            row.addProperty("Tax", amount(t[1] + t[2] + t[3]));
            row.addProperty("Other_Tax", 0);
            row.addProperty("CGST", amount(t[1] == 0 ? 0 : first.taxRate / 2));
            row.addProperty("CGST_Amount", amount(t[1]));
            row.addProperty("SGST", amount(t[2] == 0 ? 0 : first.taxRate / 2));
            row.addProperty("SGST_Amount", amount(t[2]));
            row.addProperty("Total", amount(t[0] + t[1] + t[2] + t[3]));
            list.add(row);
        }
        return Calls.Reply.ok("TransactionList", list, "");
    }

    // ------------------------------------------------------------------ stock

    /** The stock of each product as on ondate: the year's opening, what came in and went out, by kind and document. */
    private Calls.Reply stockByDate(Shop shop, JsonObject request) {
        LocalDate on = date(text(request, "ondate"));
        if (on == null) {
            return Calls.Reply.fail("Choose a date.");
        }
        Range range = new Range(shop.start, on);
        JsonArray list = new JsonArray();
        for (JsonObject product : store.rows("Products")) {
            long code = (long) num(product, "Item_Code");
            double opening = opening(shop, code);
            List<Line> moves = moves(shop, code, range);
            if (opening == 0 && moves.isEmpty()) {
                continue;
            }
            double balance = opening, in = 0, out = 0;
            Map<Kind, JsonArray> details = new LinkedHashMap<>();
            for (Line line : moves) {
                in += line.doc.kind.inward ? line.qty : 0;
                out += line.doc.kind.inward ? 0 : line.qty;
                balance += line.doc.kind.inward ? line.qty : -line.qty;
                JsonObject detail = new JsonObject();
                detail.addProperty("Fyear", shop.fyear);
                detail.addProperty("Puc_Code", shop.number);
                detail.addProperty("Inv_No", line.doc.no);
                detail.addProperty("Inv_dt", line.doc.dateText());
                detail.addProperty("Inv_Type", line.doc.kind.name);
                detail.addProperty("Item_code", code);
                detail.addProperty("Item_name", line.name());
                detail.addProperty("Qty_In", Math.round(line.doc.kind.inward ? line.qty : 0));
                detail.addProperty("Qty_Out", Math.round(line.doc.kind.inward ? 0 : line.qty));
                detail.addProperty("Item_Rate", amount(line.rate));
                detail.addProperty("Balance", amount(balance));
                detail.addProperty("Amt", amount(line.value()));
                details.computeIfAbsent(line.doc.kind, k -> new JsonArray()).add(detail);
            }
            JsonArray kinds = new JsonArray();
            for (Map.Entry<Kind, JsonArray> kind : details.entrySet()) {
                double kindIn = 0, kindOut = 0, kindAmount = 0;
                for (JsonElement d : kind.getValue()) {
                    kindIn += num(d.getAsJsonObject(), "Qty_In");
                    kindOut += num(d.getAsJsonObject(), "Qty_Out");
                    kindAmount += num(d.getAsJsonObject(), "Amt");
                }
                JsonObject row = new JsonObject();
                row.add("StockListDetail", kind.getValue());
                row.addProperty("Fyear", shop.fyear);
                row.addProperty("Puc_Code", shop.number);
                row.addProperty("Inv_Code", kind.getKey().code);
                row.addProperty("Inv_Type", kind.getKey().name);
                row.addProperty("Item_code", code);
                row.addProperty("Item_name", text(product, "Item_Name"));
                row.addProperty("Qty_In", Math.round(kindIn));
                row.addProperty("Qty_Out", Math.round(kindOut));
                row.addProperty("Balance", Math.round(kindIn - kindOut));
                row.addProperty("Amt", amount(kindAmount));
                kinds.add(row);
            }
            JsonObject row = new JsonObject();
            row.add("StockList", kinds);
            row.addProperty("Fyear", shop.fyear);
            row.addProperty("Puc_Code", shop.number);
            row.addProperty("Item_code", code);
            row.addProperty("Item_name", text(product, "Item_Name"));
            row.addProperty("Item_Tax_Rate", amount(num(product, "item_Tax_Rate")));
            row.addProperty("Unit", text(product, "Unit"));
            row.addProperty("Opening_stock", Math.round(opening));
            row.addProperty("Qty_In", Math.round(in));
            row.addProperty("Qty_Out", Math.round(out));
            row.addProperty("Balance", amount(balance));
            row.addProperty("Amount", amount(balance * num(product, "Puc_rate")));
            row.addProperty("Sell_Amount", amount(balance * num(product, "Mrp")));
            list.add(row);
        }
        return Calls.Reply.ok("PucStockByDateList", list, "");
    }

    /** Each article's stock in the year and the online orders still waiting for it. */
    private Calls.Reply articleStock(Shop shop, JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonObject product : store.rows("Products")) {
            if (num(product, "Article_Id") == 0) {
                continue;
            }
            long code = (long) num(product, "Item_Code");
            double opening = opening(shop, code), in = 0, out = 0;
            for (Line line : moves(shop, code, all(shop))) {
                in += line.doc.kind.inward ? line.qty : 0;
                out += line.doc.kind.inward ? 0 : line.qty;
            }
            JsonArray orders = new JsonArray();
            long pending = 0;
            for (JsonObject order : pendingOrders(shop)) {
                for (JsonObject item : calls.orderItems(order)) {
                    if (num(item, "Article_Id") == num(product, "Article_Id")) {
                        pending += whole(item, "quantity");
                        JsonObject row = new JsonObject();
                        row.addProperty("Product Name", text(product, "Item_Name"));
                        row.addProperty("Order No", whole(order, "order_no"));
                        row.addProperty("Order Date", text(order, "order_Date"));
                        row.addProperty("Direct Seller Code", whole(order, "P_Code"));
                        row.addProperty("Shipping Name", text(order, "Shipping_Name"));
                        row.addProperty("Status", text(store.find("OnlineStatuses", "Status_Id", text(order, "Orderstatusid")), "Status_Name"));
                        row.addProperty("Article_Id", whole(product, "Article_Id"));
                        orders.add(row);
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("Product Name", text(product, "Item_Name"));
            row.addProperty("Article Code", whole(product, "Article_Id"));
            row.addProperty("SalePrice", amount(num(product, "Mrp")));
            row.addProperty("Article Description", text(product, "Item_Name") + " (" + text(product, "Unit") + ")");
            row.addProperty("Opening Balance", Math.round(opening));
            row.addProperty("Product In", Math.round(in));
            row.addProperty("Product Out", Math.round(out));
            row.addProperty("Balance", Math.round(opening + in - out));
            row.addProperty("Order Pending", pending);
            row.add("Orders", orders);
            list.add(row);
        }
        return Calls.Reply.ok("ArticleStockList", list, "");
    }

    /** The products sold online whose stock is at least min and, when max is above 0, at most max. */
    private Calls.Reply onlineProductStock(Shop shop, JsonObject request) {
        double min = num(request, "min"), max = num(request, "max");
        JsonArray list = new JsonArray();
        for (JsonObject product : store.rows("Products")) {
            if (text(product, "Sapcode").isEmpty()) {
                continue;
            }
            long code = (long) num(product, "Item_Code");
            double balance = opening(shop, code);
            for (Line line : moves(shop, code, all(shop))) {
                balance += line.doc.kind.inward ? line.qty : -line.qty;
            }
            if (balance >= min && (max <= 0 || balance <= max)) {
                JsonObject row = new JsonObject();
                row.addProperty("Sapcode", text(product, "Sapcode"));
                row.addProperty("Product_Name", text(product, "Item_Name"));
                row.addProperty("Puc_Name", shop.name());
                row.addProperty("Balance", amount(balance));
                list.add(row);
            }
        }
        return Calls.Reply.ok("ArticleStock", list, "");
    }

    private double opening(Shop shop, long code) {
        for (JsonObject row : calls.shopRows("StockOpenings", "Fyear", shop)) {
            if (num(row, "Item_code") == code) {
                return num(row, "Opening_stock");
            }
        }
        return 0;
    }

    /** The lines of every kind that moved a product in the range, by date. */
    private List<Line> moves(Shop shop, long code, Range range) {
        List<Line> moves = new ArrayList<>();
        for (Kind kind : KINDS) {
            for (Line line : lines(shop, kind, range)) {
                if (line.code == code) {
                    moves.add(line);
                }
            }
        }
        moves.sort(Comparator.comparing(line -> line.doc.date));
        return moves;
    }

    // ------------------------------------------------------------------ depot ledger

    /**
     * The shop's account with its depot, month by month: purchases debit it, payments and
     * purchase returns credit it, from the year's opening balance (Openings.Ledger, debit above 0).
     */
    private Calls.Reply ledger(Shop shop, JsonObject request) {
        List<JsonObject> entries = ledgerEntries(shop);
        double balance = openingOf(shop, "Ledger");
        JsonArray list = new JsonArray();
        long srno = 0;
        if (balance != 0) {
            list.add(ledgerMonth(shop, "Opening Balance", 0, srno++, balance > 0 ? balance : 0, balance < 0 ? -balance : 0, balance));
        }
        for (YearMonth month : shop.monthsSoFar()) {
            double dr = 0, cr = 0;
            for (JsonObject entry : entries) {
                if (YearMonth.from(date(text(entry, "voucher_date"))).equals(month)) {
                    dr += num(entry, "op_debit");
                    cr += num(entry, "op_credit");
                }
            }
            balance = round(balance + dr - cr);
            list.add(ledgerMonth(shop, monthName(month), month.getMonthValue(), srno++, dr, cr, balance));
        }
        return Calls.Reply.ok("PucLedgerList", list, "");
    }

    private JsonObject ledgerMonth(Shop shop, String name, int code, long srno, double dr, double cr, double balance) {
        JsonObject row = new JsonObject();
        row.addProperty("month_code", code);
        row.addProperty("MonthName", name);
        row.addProperty("fyear", shop.fyear);
        row.addProperty("acct_code", shop.number);
        row.addProperty("srno", srno);
        row.addProperty("Srno", srno);
        row.addProperty("dr_amount", amount(dr));
        row.addProperty("cr_amount", amount(cr));
        row.addProperty("balance", amount(Math.abs(balance)));
        row.addProperty("type", balance < 0 ? "Cr" : "Dr");
        return row;
    }

    /** The ledger entries of the month Month_Code (0 the opening) of the year Fyear for the account acct_code. */
    private Calls.Reply ledgerDetail(Shop shop, JsonObject request) {
        Shop year = text(request, "Fyear").isEmpty() ? shop : calls.shop(shop.user, text(request, "Fyear"));
        JsonArray list = new JsonArray();
        if (year == null || !same(text(request, "acct_code"), shop.number)) {
            return Calls.Reply.ok("PucLedgerDetailsList", list, "");
        }
        int month = (int) num(request, "Month_Code");
        double balance = openingOf(year, "Ledger");
        if (month == 0) {
            JsonObject row = ledgerEntry(year, 0, year.start, "Opening", "Opening balance", balance > 0 ? balance : 0, balance < 0 ? -balance : 0);
            ledgerBalance(row, 1, balance);
            list.add(row);
            return Calls.Reply.ok("PucLedgerDetailsList", list, "");
        }
        YearMonth wanted = year.month(month);
        long srno = 1;
        for (JsonObject entry : ledgerEntries(year)) {
            LocalDate date = date(text(entry, "voucher_date"));
            if (wanted != null && !YearMonth.from(date).isAfter(wanted)) {
                balance = round(balance + num(entry, "op_debit") - num(entry, "op_credit"));
                if (YearMonth.from(date).equals(wanted)) {
                    JsonObject row = entry.deepCopy();
                    ledgerBalance(row, srno++, balance);
                    list.add(row);
                }
            }
        }
        return Calls.Reply.ok("PucLedgerDetailsList", list, "");
    }

    private static void ledgerBalance(JsonObject row, long srno, double balance) {
        row.addProperty("srno", srno);
        row.addProperty("rowid", srno);
        row.addProperty("balance", amount(Math.abs(balance)));
        row.addProperty("type", balance < 0 ? "Cr" : "Dr");
    }

    /** The purchases, purchase returns and payments of the year, by date. */
    private List<JsonObject> ledgerEntries(Shop shop) {
        List<JsonObject> entries = new ArrayList<>();
        for (Doc doc : docs(shop, PURCHASE, all(shop))) {
            entries.add(ledgerEntry(shop, doc.no, doc.date, doc.kind.name, "Purchase bill " + doc.no + " of " + doc.partyName, doc.value(), 0));
        }
        for (Doc doc : docs(shop, PURCHASE_RETURN, all(shop))) {
            entries.add(ledgerEntry(shop, doc.no, doc.date, doc.kind.name, "Return challan " + doc.no + " to " + doc.partyName, 0, doc.value()));
        }
        long voucher = 0;
        for (JsonObject payment : calls.shopRows("Payments", "Fyear", shop)) {
            voucher++;
            LocalDate date = date(text(payment, "DD_Chq_Date"));
            if (date != null) {
                String no = text(payment, "dd_chq_no");
                entries.add(ledgerEntry(shop, text(payment, "voucher_no").isEmpty() ? voucher : (long) num(payment, "voucher_no"), date,
                        "Receipt", (text(payment, "Payment_Mode") + " " + no).trim(), 0, num(payment, "Amount_Rec")));
            }
        }
        entries.sort(Comparator.comparing(entry -> date(text(entry, "voucher_date"))));
        return entries;
    }

    private JsonObject ledgerEntry(Shop shop, long voucher, LocalDate date, String type, String narration, double debit, double credit) {
        JsonObject entry = new JsonObject();
        entry.addProperty("depo_code", amount(num(shop.profile, "Distri_no")));
        entry.addProperty("voucher_no", voucher);
        entry.addProperty("voucher_date", date.format(SHOWN));
        entry.addProperty("tr_type", type);
        entry.addProperty("narration", narration);
        entry.addProperty("op_debit", amount(debit));
        entry.addProperty("op_credit", amount(credit));
        return entry;
    }

    /** The payments the depot hasn't confirmed yet (no Confirmationno). */
    private Calls.Reply unconfirmedBalance(Shop shop, JsonObject request) {
        JsonArray list = new JsonArray();
        long srno = 0;
        for (JsonObject payment : calls.shopRows("Payments", "Fyear", shop)) {
            srno++;
            if (num(payment, "Confirmationno") != 0) {
                continue;
            }
            String depot = text(payment, "Depo_Code");
            JsonObject row = new JsonObject();
            row.addProperty("acct_code", shop.number);
            row.addProperty("acct_name", shop.name());
            row.addProperty("amount_rec", amount(num(payment, "Amount_Rec")));
            row.addProperty("bank_code", amount(num(payment, "Deposit_Bank_Code")));
            row.addProperty("Bank_Name", text(payment, "Bank_name").isEmpty() ? text(payment, "Deposit_Bank_Name") : text(payment, "Bank_name"));
            row.addProperty("branch_code", text(payment, "Deposit_Branch_Code"));
            row.addProperty("Branch_Name", text(payment, "Deposit_Branch_Name"));
            row.addProperty("clearing_date", "");
            row.addProperty("Confirmationno", 0);
            row.addProperty("dd_chq_date", text(payment, "DD_Chq_Date"));
            row.addProperty("dd_chq_no", amount(num(payment, "dd_chq_no")));
            row.addProperty("depo_code", amount(num(payment, "Depo_Code")));
            row.addProperty("depo_name", text(store.find("Depots", "Depo_code", depot), "Depo_Name"));
            row.addProperty("Depo_Name1", text(store.find("Depots", "Depo_code", depot), "Depo_Name"));
            row.addProperty("deposit_bank_code", amount(num(payment, "Deposit_Bank_Code")));
            row.addProperty("deposit_branch_code", text(payment, "Deposit_Branch_Code"));
            row.addProperty("deposited_date", text(payment, "DD_Chq_Date"));
            row.addProperty("fyear", shop.fyear);
            row.addProperty("narration", ("Payment by " + text(payment, "Payment_Mode") + " " + text(payment, "dd_chq_no")).trim());
            row.addProperty("payable_at", "");
            row.addProperty("payment_mode", text(payment, "Payment_Mode"));
            row.addProperty("ref_no", text(payment, "dd_chq_no"));
            row.addProperty("srno", srno);
            row.addProperty("voucher_date", text(payment, "DD_Chq_Date"));
            row.addProperty("voucher_no", text(payment, "voucher_no").isEmpty() ? srno : whole(payment, "voucher_no"));
            list.add(row);
        }
        return Calls.Reply.ok("UnconfirmBalance", list, "");
    }

    // ------------------------------------------------------------------ cash book

    /** The year's cash months: the opening, receipts, payments and balance of each. */
    private Calls.Reply cashBookMonths(Shop shop, JsonObject request) {
        List<JsonObject> vouchers = cashVouchers(shop);
        double balance = openingOf(shop, "Cash");
        JsonArray list = new JsonArray();
        for (YearMonth month : shop.monthsSoFar()) {
            double rec = 0, pay = 0;
            for (JsonObject voucher : vouchers) {
                if (YearMonth.from(date(text(voucher, "voucher_date"))).equals(month)) {
                    rec += num(voucher, "amount_rec");
                    pay += num(voucher, "amount_pay");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("fyear", shop.fyear);
            row.addProperty("depo_code", shop.number);
            row.addProperty("MonthName", monthName(month));
            row.addProperty("month_code", month.getMonthValue());
            row.addProperty("opening", amount(balance));
            row.addProperty("amount_rec", amount(rec));
            row.addProperty("amount_pay", amount(pay));
            balance = round(balance + rec - pay);
            row.addProperty("balance", amount(balance));
            list.add(row);
        }
        return Calls.Reply.ok("CashBookMonthSummaryList", list, "");
    }

    /** The days of the month Month_Code that have vouchers, with the opening and balance of each. */
    private Calls.Reply cashBookDays(Shop shop, JsonObject request) {
        YearMonth month = shop.month((int) num(request, "Month_Code"));
        double balance = openingOf(shop, "Cash");
        Map<LocalDate, double[]> days = new LinkedHashMap<>();
        for (JsonObject voucher : cashVouchers(shop)) {
            LocalDate date = date(text(voucher, "voucher_date"));
            if (month != null && YearMonth.from(date).isBefore(month)) {
                balance += num(voucher, "amount_rec") - num(voucher, "amount_pay");
            } else if (month != null && YearMonth.from(date).equals(month)) {
                double[] day = days.computeIfAbsent(date, d -> new double[2]);
                day[0] += num(voucher, "amount_rec");
                day[1] += num(voucher, "amount_pay");
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<LocalDate, double[]> day : days.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("fyear", shop.fyear);
            row.addProperty("depo_code", shop.number);
            row.addProperty("voucher_date", day.getKey().format(SHOWN));
            row.addProperty("opening", amount(balance));
            row.addProperty("amount_rec", amount(day.getValue()[0]));
            row.addProperty("amount_pay", amount(day.getValue()[1]));
            balance = round(balance + day.getValue()[0] - day.getValue()[1]);
            row.addProperty("balance", amount(balance));
            list.add(row);
        }
        return Calls.Reply.ok("CashBookSummaryList", list, "");
    }

    /** The vouchers of the day ondate. */
    private Calls.Reply cashBookVouchers(Shop shop, JsonObject request) {
        LocalDate on = date(text(request, "ondate"));
        JsonArray list = new JsonArray();
        for (JsonObject voucher : cashVouchers(shop)) {
            if (date(text(voucher, "voucher_date")).equals(on)) {
                list.add(voucher);
            }
        }
        return Calls.Reply.ok("CashBookDetailsList", list, "");
    }

    /** The year's cash vouchers with the running balance; usercode must be the signed-in shop. */
    private Calls.Reply cashStatement(Shop shop, JsonObject request) {
        if (!text(request, "usercode").isEmpty() && !text(request, "usercode").equals(shop.code)) {
            return Calls.Reply.fail(calls.message("NotSignedIn"));
        }
        String[] keys = {"Date", "Voucher No", "Account", "Narration", "Receipt", "Payment", "Balance"};
        double balance = openingOf(shop, "Cash");
        List<Object[]> rows = new ArrayList<>();
        rows.add(new Object[]{shop.start.format(SHOWN), "", "Opening Balance", "", 0, 0, balance});
        for (JsonObject voucher : cashVouchers(shop)) {
            balance = round(balance + num(voucher, "amount_rec") - num(voucher, "amount_pay"));
            rows.add(new Object[]{text(voucher, "voucher_date"), (long) num(voucher, "voucher_no"), text(voucher, "acct_name"),
                    text(voucher, "narration"), num(voucher, "amount_rec"), num(voucher, "amount_pay"), balance});
        }
        return Calls.Reply.ok(keyed("Params", "ListDT", keys, rows), "");
    }

    /** Cash received on bills, paid on sales returns, and the CashBook vouchers of the year, by date. */
    private List<JsonObject> cashVouchers(Shop shop) {
        List<JsonObject> vouchers = new ArrayList<>();
        for (Kind kind : new Kind[]{SALE, SALE_RETURN}) {
            for (Doc doc : docs(shop, kind, all(shop))) {
                JsonObject voucher = new JsonObject();
                voucher.addProperty("fyear", shop.fyear);
                voucher.addProperty("depo_code", shop.number);
                voucher.addProperty("depo_name", shop.name());
                voucher.addProperty("ref_no", (kind == SALE ? "Bill " : "GR ") + doc.no);
                voucher.addProperty("voucher_no", doc.no);
                voucher.addProperty("voucher_date", doc.dateText());
                voucher.addProperty("amount_rec", amount(kind == SALE ? doc.value() : 0));
                voucher.addProperty("amount_pay", amount(kind == SALE ? 0 : doc.value()));
                voucher.addProperty("acct_name", kind == SALE ? "Sales" : "Sales Return");
                voucher.addProperty("narration", (kind == SALE ? "Cash sale to " : "Refund to ") + doc.partyName);
                vouchers.add(voucher);
            }
        }
        for (JsonObject row : calls.shopRows("CashBook", "Fyear", shop)) {
            JsonObject voucher = row.deepCopy();
            voucher.remove("Puc_Code");
            voucher.remove("Fyear");
            voucher.addProperty("fyear", shop.fyear);
            voucher.addProperty("depo_code", shop.number);
            voucher.addProperty("depo_name", shop.name());
            if (date(text(voucher, "voucher_date")) != null) {
                vouchers.add(voucher);
            }
        }
        vouchers.sort(Comparator.comparing(voucher -> date(text(voucher, "voucher_date"))));
        return vouchers;
    }

    private double openingOf(Shop shop, String field) {
        for (JsonObject row : calls.shopRows("Openings", "Fyear", shop)) {
            return num(row, field);
        }
        return 0;
    }

    // ------------------------------------------------------------------ sales analyses

    /** Type "T" the best-selling, "B" the least-selling No_Of_Rows products of strdate-enddate. */
    private Calls.Reply topBottomProducts(Shop shop, JsonObject request) {
        Map<Long, List<Line>> sold = byProduct(lines(shop, SALE, range(shop, request, "strdate", "enddate")));
        List<Object[]> rows = new ArrayList<>();
        for (JsonObject product : store.rows("Products")) {
            List<Line> lines = sold.getOrDefault((long) num(product, "Item_Code"), new ArrayList<>());
            double value = 0;
            for (Line line : lines) {
                value += line.value();
            }
            rows.add(new Object[]{(long) num(product, "Item_Code"), text(product, "Item_Name"), qty(lines), value});
        }
        boolean bottom = text(request, "Type").equalsIgnoreCase("B");
        Comparator<Object[]> byValue = Comparator.comparingDouble(row -> (Double) row[3]);
        rows.sort(bottom ? byValue : byValue.reversed());
        int wanted = (int) num(request, "No_Of_Rows");
        if (wanted > 0 && wanted < rows.size()) {
            rows = new ArrayList<>(rows.subList(0, wanted));
        }
        String[] keys = {"Item Code", "Item Name", "Quantity", "Amount"};
        return Calls.Reply.ok(keyed("Params", "ListDT", keys, rows), "");
    }

    /** The sales of each product group (category) in the months strmonth to endmonth. */
    private Calls.Reply groupSale(Shop shop, JsonObject request) {
        Range range = months(shop, text(request, "strmonth"), text(request, "endmonth"));
        if (range == null) {
            return Calls.Reply.fail("Choose the start and end months of " + shop.fyear + ".");
        }
        Map<String, Double> groups = new LinkedHashMap<>();
        for (Line line : lines(shop, SALE, range)) {
            String group = text(store.find("Categories", "Cat_id", text(line.product, "Cat_id")), "CAT_name");
            groups.merge(group, line.value(), Double::sum);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> group : groups.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("Puc Name", shop.name());
            row.addProperty("Mobile", text(shop.profile, "Mobile"));
            row.addProperty("Product Group", group.getKey());
            row.addProperty("Puc Code", shop.number);
            row.addProperty("Amount", amount(group.getValue()));
            list.add(row);
        }
        return Calls.Reply.ok("ListDT", list, "");
    }

    private Calls.Reply categoryList(Shop shop, JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonObject category : store.rows("Categories")) {
            JsonObject row = new JsonObject();
            row.addProperty("CAT_name", text(category, "CAT_name"));
            row.addProperty("Cat_id", whole(category, "Cat_id"));
            list.add(row);
        }
        return Calls.Reply.ok("CategoryList", list, "");
    }

    /** The year's purchases of the products of the category Category; usercode must be the signed-in shop. */
    private Calls.Reply categoryPurchase(Shop shop, JsonObject request) {
        if (!text(request, "usercode").isEmpty() && !text(request, "usercode").equals(shop.code)) {
            return Calls.Reply.fail(calls.message("NotSignedIn"));
        }
        String[] keys = {"Bill No", "Bill Date", "Item Code", "Item Name", "Quantity", "Amount"};
        List<Object[]> rows = new ArrayList<>();
        for (Line line : lines(shop, PURCHASE, all(shop))) {
            if (text(line.product, "Cat_id").equals(text(request, "Category"))) {
                rows.add(new Object[]{line.doc.no, line.doc.dateText(), line.code, line.name(), line.qty, line.value()});
            }
        }
        return Calls.Reply.ok(keyed("Params", "CategoryPurList", keys, rows), "");
    }

    /** The year's bills of each direct seller. */
    private Calls.Reply directSellerSale(Shop shop, JsonObject request) {
        Map<String, double[]> sellers = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (Doc doc : docs(shop, SALE, all(shop))) {
            double[] seller = sellers.computeIfAbsent(doc.partyCode, c -> new double[3]);
            names.put(doc.partyCode, doc.partyName);
            seller[0]++;
            seller[1] += doc.value();
            seller[2] += bv(lines(doc));
        }
        String[] keys = {"Direct Seller Code", "Direct Seller Name", "Bills", "Bill Value", "Business Volume"};
        List<Object[]> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> seller : sellers.entrySet()) {
            double[] s = seller.getValue();
            rows.add(new Object[]{seller.getKey(), names.get(seller.getKey()), (long) s[0], s[1], s[2]});
        }
        return Calls.Reply.ok(keyed("Params", "ListDT", keys, rows), "");
    }

    private Calls.Reply priceList(Shop shop, JsonObject request) {
        String[] keys = {"Item Code", "Item Name", "HSN Code", "GST Rate", "MRP", "Purchase Rate", "BV"};
        List<Object[]> rows = new ArrayList<>();
        for (JsonObject p : store.rows("Products")) {
            rows.add(new Object[]{(long) num(p, "Item_Code"), text(p, "Item_Name"), text(p, "Hsn_Code"),
                    num(p, "item_Tax_Rate"), num(p, "Mrp"), num(p, "Puc_rate"), num(p, "item_Bv")});
        }
        return Calls.Reply.ok(keyed("Params", "ListDT", keys, rows), "");
    }

    /** The year's free-of-cost orders of the direct seller distno (or distri_no; 0 all of them). */
    private Calls.Reply focOrders(Shop shop, JsonObject request) {
        String seller = text(request, "distno").trim().isEmpty() ? text(request, "distri_no").trim() : text(request, "distno").trim();
        JsonArray list = new JsonArray();
        for (JsonObject order : calls.shopRows("FocOrders", "Fyear", shop)) {
            if (seller.isEmpty() || seller.matches("0+") || text(order, "distno").equals(seller)) {
                JsonObject row = new JsonObject();
                row.addProperty("Product", text(store.find("Products", "Item_Code", text(order, "Item_Code")), "Item_Name"));
                row.addProperty("Order_no", whole(order, "Order_no"));
                row.addProperty("Quantity", whole(order, "Quantity"));
                row.addProperty("distno", whole(order, "distno"));
                list.add(row);
            }
        }
        return Calls.Reply.ok("ListDT", list, "");
    }

    /** The offers given on the bills of StrDate-EndDate. */
    private Calls.Reply bumperOfferSale(Shop shop, JsonObject request) {
        String[] keys = {"Bill No", "Bill Date", "Direct Seller", "Offer", "Bill Value", "Amount"};
        List<Object[]> rows = new ArrayList<>();
        List<JsonObject> offers = calls.shopRows("SaleOffers", "Fyear", shop);
        for (Doc doc : docs(shop, SALE, range(shop, request, "StrDate", "EndDate"))) {
            for (JsonObject offer : offers) {
                if (num(offer, "Bill_No") == doc.no) {
                    rows.add(new Object[]{doc.no, doc.dateText(), doc.partyName, text(offer, "Offer_name"), doc.value(), num(offer, "Amount")});
                }
            }
        }
        return Calls.Reply.ok(keyed("Params", "ListDT", keys, rows), "");
    }

    /** The bills of strdate-enddate with the sales and returns of each day. */
    private Calls.Reply salesAdminView(Shop shop, JsonObject request) {
        Range range = range(shop, request, "strdate", "enddate");
        JsonArray bills = new JsonArray();
        Map<LocalDate, double[]> days = new LinkedHashMap<>();
        for (Doc doc : docs(shop, SALE, range)) {
            JsonObject row = new JsonObject();
            row.addProperty("party_name", doc.partyName);
            row.addProperty("bill_no", doc.no);
            row.addProperty("bill_date", doc.dateText());
            row.addProperty("tax_type", doc.taxType());
            row.addProperty("bill_value", Math.round(doc.value()));
            bills.add(row);
            days.computeIfAbsent(doc.date, d -> new double[2])[0] += doc.value();
        }
        for (Doc doc : docs(shop, SALE_RETURN, range)) {
            days.computeIfAbsent(doc.date, d -> new double[2])[1] += doc.value();
        }
        JsonArray details = new JsonArray();
        double balance = 0;
        long srno = 0;
        for (LocalDate day : new TreeSet<>(days.keySet())) {
            double[] d = days.get(day);
            balance = round(balance + d[0] - d[1]);
            JsonObject row = new JsonObject();
            row.addProperty("VoucherDate", day.format(SHOWN));
            row.addProperty("month_code", day.getMonthValue());
            row.addProperty("fyear", shop.fyear);
            row.addProperty("acct_code", shop.number);
            row.addProperty("dr_amount", amount(d[0]));
            row.addProperty("cr_amount", amount(d[1]));
            row.addProperty("balance", amount(Math.abs(balance)));
            row.addProperty("type", balance < 0 ? "Cr" : "Dr");
            row.addProperty("srno", ++srno);
            details.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("SalesAdminView", bills);
        data.add("SalesAdminViewDetails", details);
        return Calls.Reply.ok(data, "");
    }

    // ------------------------------------------------------------------ goods receipts and service

    /** SearchType 1 by Grn_No, 2 by the depot invoice Inv_No, 3 by strdate-enddate. */
    private Calls.Reply grnMaster(Shop shop, JsonObject request) {
        String type = text(request, "SearchType");
        Range range = range(shop, request, "strdate", "enddate");
        JsonArray list = new JsonArray();
        for (JsonObject grn : calls.shopRows("Grns", "Fyear", shop)) {
            boolean wanted = type.equals("1") ? same(text(request, "Grn_No"), num(grn, "Grn_no"))
                    : type.equals("2") ? same(text(request, "Inv_No"), num(grn, "Inv_no"))
                    : range.has(date(text(grn, "Grn_Dt")));
            Doc invoice = find(shop, PURCHASE, text(grn, "Inv_no"));
            if (wanted) {
                JsonObject row = new JsonObject();
                row.addProperty("Supp_Name", text(store.find("Depots", "Depo_code", text(grn, "Depo_code")), "Depo_Name"));
                row.addProperty("Grn_no", whole(grn, "Grn_no"));
                row.addProperty("Grn_Dt", text(grn, "Grn_Dt"));
                row.addProperty("Inv_no", whole(grn, "Inv_no"));
                row.addProperty("Inv_Dt", invoice == null ? "" : invoice.dateText());
                row.addProperty("Bill_Amount", amount(invoice == null ? 0 : invoice.value()));
                list.add(row);
            }
        }
        return Calls.Reply.ok("GrnMasterList", list, "");
    }

    /** What the goods receipt Grn_No took in: the lines of its depot invoice. */
    private Calls.Reply grnDetail(Shop shop, JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonObject grn : calls.shopRows("Grns", "Fyear", shop)) {
            Doc invoice = find(shop, PURCHASE, text(grn, "Inv_no"));
            if (same(text(request, "Grn_No"), num(grn, "Grn_no")) && invoice != null) {
                for (Line line : lines(invoice)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("Item_Name", line.name());
                    row.addProperty("article_id", whole(line.product, "Article_Id"));
                    row.addProperty("Qty_Rec", Math.round(line.qty));
                    list.add(row);
                }
            }
        }
        return Calls.Reply.ok("GrnDetailList", list, "");
    }

    /** SearchType 1 by Work_Order_No, 2 by the work order date in strdate-enddate. */
    private Calls.Reply serviceWorkOrders(Shop shop, JsonObject request) {
        Range range = range(shop, request, "strdate", "enddate");
        JsonArray list = new JsonArray();
        for (JsonObject order : store.rows("ServiceWorkOrders")) {
            boolean wanted = text(request, "SearchType").equals("1")
                    ? same(text(request, "Work_Order_No"), num(order, "W_Order_no"))
                    : range.has(date(text(order, "W_order_date")));
            if (text(order, "Puc_Code").equals(shop.code) && wanted) {
                JsonObject row = order.deepCopy();
                row.addProperty("Item_Name", text(store.find("Products", "Item_Code", text(order, "Item_code")), "Item_Name"));
                row.addProperty("distname", text(store.find("DirectSellers", "P_Code", text(order, "Distri_no")), "P_name"));
                list.add(row);
            }
        }
        return Calls.Reply.ok("ServiceWorkOrder", list, "");
    }

    // ------------------------------------------------------------------ online orders and commission

    /**
     * The online orders of strdate-enddate that were delivered to the shop (ready to bill, which the
     * app offers to view, bill or cancel) or billed with their bill standing (OnlineCalls.billed).
     */
    private Calls.Reply deliveredOrders(Shop shop, JsonObject request) {
        Range range = range(shop, request, "strdate", "enddate");
        JsonArray list = new JsonArray();
        for (JsonObject order : orders(shop)) {
            if ((OnlineCalls.billed(order) || whole(order, "Orderstatusid") == OnlineCalls.READY) && range.has(date(text(order, "order_Date")))) {
                JsonObject row = order.deepCopy();
                row.remove("Puc_Code");
                row.addProperty("Total_bv", Math.round(calls.orderTotal(order, true)));
                row.addProperty("net_amt", Math.round(calls.orderTotal(order, false)));
                list.add(row);
            }
        }
        return Calls.Reply.ok("OnlineOrderList", list, "");
    }

    /** The lines of the online order Ordno. */
    private Calls.Reply deliveredOrderDetail(Shop shop, JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonObject order : orders(shop)) {
            if (!same(text(request, "Ordno"), num(order, "order_no"))) {
                continue;
            }
            for (JsonObject item : calls.orderItems(order)) {
                JsonObject product = calls.articleProduct(item);
                JsonObject row = order.deepCopy();
                row.remove("Puc_Code");
                row.addProperty("Item_Name", text(product, "Item_Name"));
                row.addProperty("Prod_Name", text(product, "Item_Name"));
                row.addProperty("Article_Id", whole(item, "Article_Id"));
                row.addProperty("quantity", whole(item, "quantity"));
                row.addProperty("item_rate", whole(item, "item_rate"));
                row.addProperty("item_bv", whole(product, "item_Bv"));
                row.addProperty("item_amt", Math.round(num(item, "quantity") * num(item, "item_rate")));
                row.addProperty("total_bv", Math.round(num(item, "quantity") * num(product, "item_Bv")));
                row.addProperty("net_amt", Math.round(calls.orderTotal(order, false)));
                list.add(row);
            }
        }
        return Calls.Reply.ok("OnlineOrderDetailList", list, "");
    }

    private Calls.Reply commissionTypes(Shop shop, JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonObject type : store.rows("CommissionTypes")) {
            JsonObject row = new JsonObject();
            row.addProperty("Comm_Type", text(type, "Comm_Type"));
            row.addProperty("Comm_Desc", text(type, "Comm_Desc"));
            row.addProperty("SAC_Code", text(type, "SAC_Code"));
            list.add(row);
        }
        return Calls.Reply.ok("CommissionTypeList", list, "");
    }

    /**
     * The commission of the type Type on the online orders billed in the month (a calendar number or
     * name): the month's total and, by product group, what it was earned on.
     */
    private Calls.Reply commission(Shop shop, JsonObject request) {
        JsonObject type = store.find("CommissionTypes", "Comm_Type", text(request, "Type"));
        YearMonth month = shop.month(monthNumber(text(request, "month")));
        if (type == null || month == null) {
            return Calls.Reply.fail("Choose a month and a commission type.");
        }
        double rate = num(type, "Rate");
        Map<String, Double> groups = new LinkedHashMap<>();
        long billed = 0;
        double sales = 0;
        for (JsonObject order : billedOrders(shop, month)) {
            billed++;
            for (JsonObject item : calls.orderItems(order)) {
                JsonObject product = calls.articleProduct(item);
                String group = text(store.find("Categories", "Cat_id", text(product, "Cat_id")), "CAT_name");
                double value = num(item, "quantity") * num(item, "item_rate");
                groups.merge(group, value, Double::sum);
                sales += value;
            }
        }
        JsonArray summary = new JsonArray();
        JsonArray details = new JsonArray();
        if (billed > 0) {
            JsonObject row = commissionRow(shop, month);
            row.addProperty("Sale Amount", amount(sales));
            row.addProperty("Commission", amount(sales * rate / 100));
            row.addProperty("ORDER BILLED", billed);
            summary.add(row);
        }
        for (Map.Entry<String, Double> group : groups.entrySet()) {
            JsonObject row = commissionRow(shop, month);
            row.addProperty("Sale Amount", amount(group.getValue()));
            row.addProperty("Commission", amount(group.getValue() * rate / 100));
            row.addProperty("Rate", amount(rate));
            row.addProperty("SaleGroup", group.getKey());
            details.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("HyperLclCommSummaryList", summary);
        data.add("HyperLclCommDetailList", details);
        return Calls.Reply.ok(data, "");
    }

    private JsonObject commissionRow(Shop shop, YearMonth month) {
        JsonObject row = new JsonObject();
        row.addProperty("Fyear", shop.fyear);
        row.addProperty("Mon", monthName(month));
        row.addProperty("Code", shop.number);
        row.addProperty("Store Name", shop.name());
        return row;
    }

    /** The shop's invoice to its depot for the commission of the type Type in the month; none when nothing was billed. */
    private Calls.Reply commissionInvoice(Shop shop, JsonObject request) {
        JsonObject type = store.find("CommissionTypes", "Comm_Type", text(request, "Type"));
        YearMonth month = shop.month(monthNumber(text(request, "month")));
        if (type == null || month == null) {
            return Calls.Reply.fail("Choose a month and a commission type.");
        }
        double sales = 0;
        for (JsonObject order : billedOrders(shop, month)) {
            sales += calls.orderTotal(order, false);
        }
        JsonArray list = new JsonArray();
        if (sales > 0) {
            double taxable = round(sales * num(type, "Rate") / 100);
            JsonObject depot = store.find("Depots", "Depo_code", text(shop.profile, "Distri_no"));
            boolean inter = !text(depot, "State").equalsIgnoreCase(shop.state());
            double cgst = inter ? 0 : round(taxable * 0.09), sgst = inter ? 0 : round(taxable * 0.09), igst = inter ? round(taxable * 0.18) : 0;
            JsonObject row = new JsonObject();
            for (String party : new String[]{"Bill", "Ship"}) {
                row.addProperty(party + "_Name", text(depot, "Comp_Name"));
                row.addProperty(party + "_Address", text(depot, "Address"));
                row.addProperty(party + "_City", text(depot, "City"));
                row.addProperty(party + "_District", text(depot, "District"));
                row.addProperty(party + "_State_Name", text(depot, "State"));
                row.addProperty(party + "_PinCode", text(depot, "PinCode"));
                row.addProperty(party + "_Mobile", "");
                row.addProperty(party + "_GST_No", text(depot, "GST_No"));
                row.addProperty(party + "_Depo_Place", text(depot, "Depo_Name"));
            }
            row.addProperty("GST_State_No", text(depot, "state_Code"));
            row.addProperty("Puc_NAME", shop.name());
            row.addProperty("Address_Puc", text(shop.profile, "Address_Puc"));
            row.addProperty("City", text(shop.profile, "City"));
            row.addProperty("District_Name", text(shop.profile, "District_Name"));
            row.addProperty("State_Name", shop.state());
            row.addProperty("Gst_no", text(shop.profile, "GST_NO"));
            row.addProperty("Pincode", text(shop.profile, "Pincode"));
            row.addProperty("Puc_Mobile", text(shop.profile, "Mobile"));
            row.addProperty("Fyear", shop.fyear);
            row.addProperty("Mon", monthName(month));
            row.addProperty("Code", shop.code);
            row.addProperty("amount", money(taxable));
            row.addProperty("Taxable Amount", money(taxable));
            row.addProperty("CGST Rate", inter ? "0" : "9");
            row.addProperty("SGST Rate", inter ? "0" : "9");
            row.addProperty("IGST Rate", inter ? "18" : "0");
            row.addProperty("Cgst Amount", money(cgst));
            row.addProperty("Sgst Amount", money(sgst));
            row.addProperty("IGST Amount", money(igst));
            row.addProperty("Total Amount", money(taxable + cgst + sgst + igst));
            row.addProperty("Comm Type", text(type, "Comm_Type"));
            row.addProperty("Remark", text(type, "Comm_Desc") + " on " + money(sales) + " of online orders");
            row.addProperty("Inv_path", "");
            row.addProperty("Inv_No", shop.code + "/" + text(type, "Comm_Type") + "/" + month.getYear() + String.format(Locale.ROOT, "%02d", month.getMonthValue()));
            row.addProperty("Inv_Dt", month.atEndOfMonth().format(SHOWN));
            row.addProperty("Comm_Desc", text(type, "Comm_Desc"));
            row.addProperty("SAc_Code", text(type, "SAC_Code"));
            list.add(row);
        }
        return Calls.Reply.ok("CommissionInvoiceDetailList", list, "");
    }

    private List<JsonObject> orders(Shop shop) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : store.rows("OnlineOrders")) {
            LocalDate date = date(text(order, "order_Date"));
            if (text(order, "Puc_Code").equals(shop.code) && date != null && !date.isBefore(shop.start) && !date.isAfter(shop.end)) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** The orders still waiting to be billed (new or ready to bill). */
    private List<JsonObject> pendingOrders(Shop shop) {
        List<JsonObject> pending = new ArrayList<>();
        for (JsonObject order : orders(shop)) {
            if (OnlineCalls.open(order)) {
                pending.add(order);
            }
        }
        return pending;
    }

    private List<JsonObject> billedOrders(Shop shop, YearMonth month) {
        List<JsonObject> billed = new ArrayList<>();
        for (JsonObject order : orders(shop)) {
            if (OnlineCalls.billed(order) && YearMonth.from(date(text(order, "order_Date"))).equals(month)) {
                billed.add(order);
            }
        }
        return billed;
    }

    // ------------------------------------------------------------------ rows and documents

    /** The shop's documents of a kind in the year and the range, by date and number. */
    private List<Doc> docs(Shop shop, Kind kind, Range range) {
        List<Doc> docs = new ArrayList<>();
        for (JsonObject row : calls.shopRows(kind.docs, kind.docYear, shop)) {
            Doc doc = new Doc(kind, row, shop);
            if (range.has(doc.date)) {
                docs.add(doc);
            }
        }
        docs.sort(Comparator.comparing((Doc doc) -> doc.date).thenComparingLong(doc -> doc.no));
        return docs;
    }

    /** The shop's document of a kind in the year with this number, or null. */
    private Doc find(Shop shop, Kind kind, String no) {
        for (Doc doc : docs(shop, kind, all(shop))) {
            if (same(no, doc.no)) {
                return doc;
            }
        }
        return null;
    }

    /** SearchType 1 by the document number, 2 by strdate-enddate, 3 by P_code, 4 by a part of P_name. */
    private List<Doc> search(Shop shop, JsonObject request, Kind kind, String noField) {
        String type = text(request, "SearchType");
        List<Doc> found = new ArrayList<>();
        for (Doc doc : docs(shop, kind, type.equals("2") ? range(shop, request, "strdate", "enddate") : all(shop))) {
            if (type.equals("2")
                    || type.equals("1") && same(text(request, noField), doc.no)
                    || type.equals("3") && same(text(request, "P_code"), num(doc.row, kind.docParty))
                    || type.equals("4") && !text(request, "P_name").trim().isEmpty()
                    && doc.partyName.toLowerCase(Locale.ROOT).contains(text(request, "P_name").trim().toLowerCase(Locale.ROOT))) {
                found.add(doc);
            }
        }
        return found;
    }

    private List<Line> lines(Doc doc) {
        List<Line> lines = new ArrayList<>();
        for (JsonObject row : store.rows(doc.kind.lines)) {
            if (text(row, "Puc_Code").equals(text(doc.row, "Puc_Code")) && text(row, "Fyear").equalsIgnoreCase(text(doc.row, doc.kind.docYear))
                    && num(row, doc.kind.lineNo) == doc.no) {
                lines.add(new Line(doc, row));
            }
        }
        return lines;
    }

    private List<Line> lines(Shop shop, Kind kind, Range range) {
        List<Line> lines = new ArrayList<>();
        for (Doc doc : docs(shop, kind, range)) {
            lines.addAll(lines(doc));
        }
        return lines;
    }

    /** Taxable, CGST, SGST and IGST of lines: the tax within the state is split in halves, the rest is IGST. */
    private static double[] taxes(List<Line> lines) {
        double[] t = new double[4];
        double within = 0;
        for (Line line : lines) {
            t[0] += line.taxable;
            within += line.doc.interState ? 0 : line.tax;
            t[3] += line.doc.interState ? line.tax : 0;
        }
        t[1] = round(within / 2);
        t[2] = round(within - t[1]);
        return t;
    }

    private static Map<Double, double[]> byRate(List<Line> lines) {
        Map<Double, List<Line>> rates = new TreeMap<>();
        for (Line line : lines) {
            rates.computeIfAbsent(line.taxRate, r -> new ArrayList<>()).add(line);
        }
        Map<Double, double[]> taxes = new LinkedHashMap<>();
        for (Map.Entry<Double, List<Line>> rate : rates.entrySet()) {
            taxes.put(rate.getKey(), taxes(rate.getValue()));
        }
        return taxes;
    }

    private static Map<String, List<Line>> byHsn(List<Line> lines) {
        Map<String, List<Line>> hsn = new TreeMap<>();
        for (Line line : lines) {
            hsn.computeIfAbsent(text(line.product, "Hsn_Code") + "/" + line.taxRate, h -> new ArrayList<>()).add(line);
        }
        return hsn;
    }

    private static Map<Long, List<Line>> byProduct(List<Line> lines) {
        Map<Long, List<Line>> products = new TreeMap<>();
        for (Line line : lines) {
            products.computeIfAbsent(line.code, c -> new ArrayList<>()).add(line);
        }
        return products;
    }

    private static double qty(List<Line> lines) {
        double qty = 0;
        for (Line line : lines) {
            qty += line.qty;
        }
        return qty;
    }

    private static double bv(List<Line> lines) {
        double bv = 0;
        for (Line line : lines) {
            bv += line.bv() * line.qty;
        }
        return bv;
    }

    // ------------------------------------------------------------------ dates and numbers

    /** The range of two request dates; a missing end is that end of the year. */
    private static Range range(Shop shop, JsonObject request, String fromField, String toField) {
        LocalDate from = date(text(request, fromField));
        LocalDate to = date(text(request, toField));
        return new Range(from == null ? shop.start : from, to == null ? shop.end : to);
    }

    private static Range all(Shop shop) {
        return new Range(shop.start, shop.end);
    }

    /** The range from the first day of one month of the year to the last day of another, or null. */
    private static Range months(Shop shop, String first, String last) {
        YearMonth from = shop.month(monthNumber(first));
        YearMonth to = shop.month(monthNumber(last));
        return from == null || to == null || to.isBefore(from) ? null : new Range(from.atDay(1), to.atEndOfMonth());
    }

    /** A month's calendar number from its number or its name (full or short), or 0. */
    private static int monthNumber(String text) {
        String month = text.trim();
        if (month.matches("\\d{1,2}")) {
            return Integer.parseInt(month);
        }
        for (Month m : Month.values()) {
            if (!month.isEmpty() && (m.getDisplayName(TextStyle.FULL, Locale.ENGLISH).equalsIgnoreCase(month)
                    || m.getDisplayName(TextStyle.SHORT, Locale.ENGLISH).equalsIgnoreCase(month))) {
                return m.getValue();
            }
        }
        return 0;
    }

    private static String monthName(YearMonth month) {
        return month.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + month.getYear();
    }

    /** A money amount as a JSON number: whole amounts without a fraction, others to the paisa. */
    private static Number amount(double value) {
        double rounded = round(value);
        return rounded == Math.rint(rounded) ? (Number) Math.round(rounded) : (Number) rounded;
    }

    /** A report whose columns the app reads from the "Key" of each entry of paramsName, its rows from listName. */
    private static JsonObject keyed(String paramsName, String listName, String[] keys, List<Object[]> rows) {
        JsonArray params = new JsonArray();
        for (String key : keys) {
            JsonObject param = new JsonObject();
            param.addProperty("Key", key);
            params.add(param);
        }
        JsonArray list = new JsonArray();
        for (Object[] values : rows) {
            JsonObject row = new JsonObject();
            for (int i = 0; i < keys.length; i++) {
                if (values[i] instanceof Double) {
                    row.addProperty(keys[i], amount((Double) values[i]));
                } else if (values[i] instanceof Number) {
                    row.addProperty(keys[i], (Number) values[i]);
                } else {
                    row.addProperty(keys[i], values[i] == null ? "" : values[i].toString());
                }
            }
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add(paramsName, params);
        data.add(listName, list);
        return data;
    }
}
