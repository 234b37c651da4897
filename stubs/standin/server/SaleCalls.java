// Part of the server stand-in (see StandInServer): the sale-bill and sales-return calls.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.Calls.Shop;

import static standin.server.Values.SHOWN;
import static standin.server.Values.copy;
import static standin.server.Values.count;
import static standin.server.Values.date;
import static standin.server.Values.masked;
import static standin.server.Values.money;
import static standin.server.Values.next;
import static standin.server.Values.num;
import static standin.server.Values.objects;
import static standin.server.Values.one;
import static standin.server.Values.round;
import static standin.server.Values.same;
import static standin.server.Values.taxable;
import static standin.server.Values.text;
import static standin.server.Values.whole;

/**
 * The sale-bill and sales-return calls of the stand-in server (see {@link StandInServer}): the
 * direct seller and registered buyer lookups, the shop's stock to bill from, the bill's temporary
 * rows, offers, OTPs, saving a bill and returning goods of a bill. Everything is read from and
 * written to the store in the signed-in shop's rows of the header's financial year.
 * <p>
 * A saved bill lands where the reports read bills: a Sales row (home.json's table), its lines in
 * SaleDetails and the offers it got in SaleOffers; its goods leave Stock. A sales return lands in
 * SalesReturns / SalesReturnDetails and its goods come back to Stock. Besides the tables of the
 * other call groups this group reads sales.json's: SellerAccounts (a direct seller's PAN, customer
 * type, ledger balance, last billing date, OTP flags), SellerBalances and BalanceProducts (product
 * balances and the products they pay for), FocBalances (free-of-cost balances), GiftProducts
 * (products billed only with an OTP, one at a time), ItemOffers (a discount on a quantity),
 * GiftOffers (a free product on a bill amount), GroupSchemes, ReturnReasons and SaleTempRows (the
 * rows of bills being made, per shop and direct seller). Stock that online.json's StockBlocks keep
 * aside is not free for bills. OTPs are kept in users.json's Otps table and the texts sent in its
 * Outbox.
 */
final class SaleCalls {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    /** A product of a bill with its quantity and its price: the MRP, or the offer's price when the quantity earns it. */
    private final class Priced {
        final JsonObject product, offer;
        final String code;
        final long qty;
        final double mrp, rate;

        Priced(JsonObject product, long qty) {
            this.product = product;
            this.code = text(product, "Item_Code");
            this.qty = qty;
            this.mrp = num(product, "Mrp");
            JsonObject itemOffer = itemOffer(code);
            this.offer = itemOffer != null && qty >= num(itemOffer, "Min_Qty") ? itemOffer : null;
            this.rate = offer == null ? mrp : round(mrp * (1 - num(offer, "Disc_Per") / 100));
        }

        double amount() {
            return round(qty * rate);
        }

        double discount() {
            return round(qty * mrp - amount());
        }

        double bv() {
            return round(qty * num(product, "item_Bv"));
        }
    }

    private final Calls calls;
    private final Store store;

    SaleCalls(Calls calls) {
        this.calls = calls;
        this.store = calls.store;
        calls.putShop("GetDsDetailNew", this::sellerDetail);
        calls.putShop("GetRegMobileDsDetail", this::sellersByMobile);
        calls.putShop("GETRegBuyerDetail", this::registeredBuyer);
        calls.putShop("GetProductInStockNew", this::sellerStock);
        calls.putShop("GetProductInStock", this::buyerStock);
        calls.putShop("SaleTempRowAdd", (shop, request) -> tempRows(shop, request, true));
        calls.putShop("SaleTempRowDel", (shop, request) -> tempRows(shop, request, false));
        calls.putShop("GetToCheckFreeProductSelectionOffer", this::giftOffers);
        calls.putShop("OtpToVerifyNew", this::billOtp);
        calls.putShop("OtpToVerifyforGiftProduct", this::giftOtp);
        calls.putShop("GetLedgerBalanceDiNew", this::ledgerOtp);
        calls.putShop("GetFocBalanceDiNew", this::focOtp);
        calls.putShop("GetNutriBalanceDiNew", this::productBalanceOtp);
        calls.putShop("BillSave", this::billSave);
        calls.putShop("SalesReturnBill", this::returnBills);
        calls.putShop("SalesReturnBillDetail", this::returnBillDetail);
        calls.putShop("SalesReturnDeep", this::returnDeep);
        calls.putShop("SalesReturnSMS", this::returnOtp);
        calls.putShop("SalesReturnSaveNew", this::saveReturn);
        calls.putShop("SalesReturnSaveDeep", this::saveReturn);
    }

    // ------------------------------------------------------------------ direct sellers and buyers

    /** A direct seller (distri_no) as the bill screens need him: name, mobile, balances, last billing date and flags. */
    private Calls.Reply sellerDetail(Shop shop, JsonObject request) {
        String no = text(request, "distri_no").trim();
        JsonObject seller = calls.seller(no);
        if (seller == null) {
            return Calls.Reply.fail(noSeller(no));
        }
        JsonObject account = account(seller);
        LocalDate stop = stopDate(shop, account);
        String mobile = text(seller, "Mobile").trim();
        JsonArray foc = focBalances(seller);
        JsonObject data = new JsonObject();
        data.add("CouponDT", coupons(shop, seller));
        data.add("FocBalanceDT", foc);
        data.add("BalanceDT", productBalances(seller));
        data.addProperty("DistName", text(seller, "P_name"));
        data.addProperty("CustomerId", text(seller, "P_Code"));
        data.addProperty("Gst_No", text(seller, "GST_No"));
        data.add("Distno", seller.get("P_Code"));
        data.addProperty("Mobile", mobile);
        data.addProperty("Panno", text(account, "PanNo"));
        data.addProperty("Date", LocalDate.now().format(SHOWN));
        data.addProperty("LedgerBalance", round(num(account, "Ledger_Balance")));
        data.addProperty("MobNoExist", mobile.isEmpty() ? "N" : "Y");
        data.addProperty("DistriNoExist", "Y");
        data.addProperty("Tax_Type", taxType(shop, seller));
        data.addProperty("OTP", "");
        data.addProperty("Valid", stopped(stop) || !active(account) ? "N" : "Y");
        data.addProperty("OTP_Req", flag(account, "Otp_Req", "N"));
        data.addProperty("OnMobile_Pur", "N");
        data.addProperty("Cust_Type", flag(account, "Cust_Type", "dist"));
        data.addProperty("GST_Yes", text(seller, "GST_No").isEmpty() ? "N" : "Y");
        data.addProperty("FocMessage", foc.size() == 0 ? "" : "Choose the FOC balance of " + text(seller, "P_name") + " to bill from.");
        data.addProperty("StopDistributor", stopped(stop) ? "Y" : "N");
        data.addProperty("StopDistMsg", stopMessage(seller, stop));
        data.addProperty("Stopdt", stop.format(ISO));
        data.addProperty("NoOfBillCreation", String.valueOf(nextBillNo(shop)));
        data.addProperty("MobFlag", mobile.isEmpty() ? "N" : "Y");
        data.addProperty("EntryFromRCMAllow", flag(account, "Entry_From_RCM", "Y"));
        data.addProperty("DistriStatus", active(account));
        data.addProperty("DistriVesionStatus", true);
        return Calls.Reply.ok(data, "");
    }

    /** The direct sellers whose mobile number is MobileNo. */
    private Calls.Reply sellersByMobile(Shop shop, JsonObject request) {
        String mobile = text(request, "MobileNo").trim();
        JsonArray list = new JsonArray();
        for (JsonObject seller : store.rows("DirectSellers")) {
            if (!mobile.isEmpty() && text(seller, "Mobile").trim().equals(mobile)) {
                JsonObject row = new JsonObject();
                row.addProperty("distno", text(seller, "P_Code"));
                row.addProperty("distname", text(seller, "P_name"));
                row.addProperty("Status", stopped(stopDate(shop, account(seller))) || !active(account(seller)) ? "Stopped" : "Active");
                list.add(row);
            }
        }
        if (list.size() == 0) {
            return Calls.Reply.fail("No direct seller has the mobile number " + mobile + ".");
        }
        return Calls.Reply.ok("RegMobileDsDetailList", list, "");
    }

    /** The registered buyer (a direct seller) with the mobile number MobileNo, billed today. */
    private Calls.Reply registeredBuyer(Shop shop, JsonObject request) {
        String mobile = text(request, "MobileNo").trim();
        JsonObject seller = sellerByMobile(mobile);
        if (seller == null) {
            return Calls.Reply.fail("No registered buyer has the mobile number " + mobile + ".");
        }
        JsonObject row = new JsonObject();
        row.addProperty("Distri_No", text(seller, "P_Code"));
        row.addProperty("MobileNo", text(seller, "Mobile"));
        row.addProperty("BuyerName", text(seller, "P_name"));
        row.addProperty("Gst_No", text(seller, "GST_No"));
        row.addProperty("Gst_Type", taxType(shop, seller));
        row.addProperty("PanNo", text(account(seller), "PanNo"));
        row.addProperty("Billdt", LocalDate.now().format(ISO));
        return Calls.Reply.ok("DirectSellerDetails", one(row), "");
    }

    // ------------------------------------------------------------------ stock and the bill's temporary rows

    /** The shop's stock to bill direct seller distri_no from; a new bill starts, so his temporary rows go. */
    private Calls.Reply sellerStock(Shop shop, JsonObject request) {
        String no = text(request, "distri_no").trim();
        JsonObject seller = calls.seller(no);
        if (seller == null) {
            return Calls.Reply.fail(noSeller(no));
        }
        if (text(request, "DeductfromFocBalance").equalsIgnoreCase("true")) {
            JsonObject foc = focRow(seller, text(request, "Flag"));
            if (foc == null || num(foc, "Balance") <= 0) {
                return Calls.Reply.fail(text(seller, "P_name") + " has no FOC balance " + text(request, "Flag") + ".");
            }
        }
        clearTempRows(shop, seller);
        return Calls.Reply.ok(stockData(shop, seller), "");
    }

    /** The shop's stock to bill the registered buyer with mobile number MobileNo from. */
    private Calls.Reply buyerStock(Shop shop, JsonObject request) {
        String mobile = text(request, "MobileNo").trim();
        JsonObject seller = sellerByMobile(mobile);
        if (seller == null) {
            return Calls.Reply.fail("No registered buyer has the mobile number " + mobile + ".");
        }
        clearTempRows(shop, seller);
        return Calls.Reply.ok(stockData(shop, seller), "");
    }

    /** The products in the shop's stock with their prices and taxes, the offers and balances that touch them, and the tax type. */
    private JsonObject stockData(Shop shop, JsonObject seller) {
        JsonArray stock = new JsonArray();
        for (JsonObject row : store.rows("Stock")) {
            JsonObject product = calls.product(text(row, "Item_code"));
            if (shop.ownsInYear(row) && product != null && calls.free(shop, text(row, "Item_code")) > 0) {
                stock.add(stockItem(product, calls.free(shop, text(row, "Item_code"))));
            }
        }
        JsonArray discounted = new JsonArray();
        for (JsonObject offer : store.rows("ItemOffers")) {
            JsonObject row = new JsonObject();
            row.add("item_code", offer.get("Item_Code"));
            row.add("offerid", offer.get("Offer_Id"));
            row.addProperty("Article_id", whole(calls.product(text(offer, "Item_Code")), "Article_Id"));
            discounted.add(row);
        }
        JsonArray balanceProducts = new JsonArray();
        for (JsonObject balance : store.rows("SellerBalances")) {
            if (samePerson(balance, seller) && num(balance, "Balance") > 0) {
                for (JsonObject item : store.rows("BalanceProducts")) {
                    if (text(item, "Comp_code_Debit").equals(text(balance, "Comp_code_Debit"))) {
                        JsonObject row = new JsonObject();
                        row.add("item_code", item.get("Item_Code"));
                        row.addProperty("item_name", text(calls.product(text(item, "Item_Code")), "Item_Name"));
                        row.add("Comp_Code_Debit", balance.get("Comp_code_Debit"));
                        balanceProducts.add(row);
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("StockedProductList", stock);
        data.add("StockedProductGroupList", copy(store.table("GroupSchemes")));
        data.add("DiscountedProductList", discounted);
        data.add("BalanceProductDT", balanceProducts);
        data.addProperty("CGSTType", taxType(shop, seller));
        return data;
    }

    /** A product as a stock row of the bill screens: the MRP is the rate with tax, split into the taxable amount and the taxes. */
    private JsonObject stockItem(JsonObject product, double balance) {
        double rate = num(product, "Mrp");
        double taxRate = num(product, "item_Tax_Rate");
        double net = taxable(rate, taxRate);
        double tax = round(rate - net);
        double cgst = round(tax / 2);
        JsonObject row = new JsonObject();
        row.addProperty("Name", text(product, "Item_Name"));
        row.add("Item_Code", product.get("Item_Code"));
        row.addProperty("Item_Name", text(product, "Item_Name"));
        row.addProperty("Picture", text(product, "Picture"));
        row.addProperty("Balance", balance);
        row.addProperty("Mrp", rate);
        row.addProperty("Item_Rate", rate);
        row.addProperty("item_Bv", num(product, "item_Bv"));
        row.addProperty("item_Tax_Rate", taxRate);
        row.addProperty("Net_amount", net);
        row.addProperty("Article_Id", whole(product, "Article_Id"));
        row.addProperty("CGST", taxRate / 2);
        row.addProperty("SGST", taxRate / 2);
        row.addProperty("Hsn_Code", text(product, "Hsn_Code"));
        row.addProperty("Mat_Type", text(product, "Unit"));
        row.addProperty("Grp_Code", whole(product, "Cat_id"));
        row.addProperty("CGST_Amt", cgst);
        row.addProperty("Otp_Req", gift(text(product, "Item_Code")) ? "Y" : "N");
        row.addProperty("SGST_Amt", round(tax - cgst));
        row.addProperty("IGST_Amt", tax);
        row.addProperty("Igst", taxRate);
        row.addProperty("Offer", itemOffer(text(product, "Item_Code")) != null ? "Y" : "N");
        row.addProperty("BV_Per", rate == 0 ? 0 : num(product, "item_Bv") / rate);
        row.addProperty("Other_rate", 0);
        row.addProperty("Other_TAx", 0);
        return row;
    }

    /**
     * Adds (or takes away) the Item rows' quantities on the bill of direct seller Distri_No being
     * made: the seller's rows may not hold more of a product than the shop's stock. Answers the
     * rows whose quantity earns an item offer, priced with it.
     */
    private Calls.Reply tempRows(Shop shop, JsonObject request, boolean add) {
        String no = text(request, "Distri_No").trim();
        JsonObject seller = calls.seller(no);
        if (seller == null) {
            return Calls.Reply.fail(noSeller(no));
        }
        Map<String, Long> change = new LinkedHashMap<>();
        for (JsonObject item : objects(request, "Item")) {
            String code = text(item, "Item_Code").trim();
            if (calls.product(code) == null) {
                return Calls.Reply.fail(noProduct(code));
            }
            long qty = whole(item, "Quantity");
            if (qty <= 0) {
                return Calls.Reply.fail("Enter a quantity of at least 1 for " + calls.productName(code) + ".");
            }
            change.merge(code, qty, Long::sum);
        }
        if (change.isEmpty()) {
            return Calls.Reply.fail("Choose a product first.");
        }
        for (Map.Entry<String, Long> item : change.entrySet()) {
            JsonObject row = tempRow(shop, seller, item.getKey());
            if (add) {
                double balance = calls.free(shop, item.getKey());
                long held = (long) num(row, "Qty");
                if (held + item.getValue() > balance) {
                    return Calls.Reply.fail("Only " + count(Math.max(0, balance - held)) + " more of " + calls.productName(item.getKey()) + " are free in stock.");
                }
            } else if (row == null) {
                return Calls.Reply.fail(calls.productName(item.getKey()) + " is not in the bill of " + text(seller, "P_name") + ".");
            }
        }
        for (Map.Entry<String, Long> item : change.entrySet()) {
            JsonObject row = tempRow(shop, seller, item.getKey());
            if (row == null) {
                row = new JsonObject();
                row.addProperty("Puc_Code", shop.number);
                row.add("Distri_No", seller.get("P_Code"));
                row.addProperty("Item_Code", Long.parseLong(item.getKey()));
                row.addProperty("Article_Id", whole(calls.product(item.getKey()), "Article_Id"));
                row.addProperty("Qty", 0);
                store.add("SaleTempRows", row);
            }
            long qty = (long) num(row, "Qty") + (add ? item.getValue() : -item.getValue());
            if (qty > 0) {
                row.addProperty("Qty", qty);
            } else {
                store.table("SaleTempRows").remove(row);
            }
        }
        JsonArray priced = new JsonArray();
        JsonArray offers = new JsonArray();
        JsonObject applied = null;
        for (JsonObject row : tempRows(shop, seller)) {
            Priced line = new Priced(calls.product(text(row, "Item_Code")), (long) num(row, "Qty"));
            if (line.offer != null) {
                applied = applied == null ? line.offer : applied;
                JsonObject sale = new JsonObject();
                sale.add("Item_Code", row.get("Item_Code"));
                sale.add("Article_Id", row.get("Article_Id"));
                sale.addProperty("Qty", line.qty);
                sale.addProperty("Bill_Amount", line.amount());
                sale.addProperty("Total_Bv", String.valueOf(line.bv()));
                sale.add("Offer_Id", line.offer.get("Offer_Id"));
                priced.add(sale);
                JsonObject offer = new JsonObject();
                offer.addProperty("Offer_name", text(line.offer, "Offer_name"));
                offer.addProperty("Amount", Math.round(line.discount()));
                offers.add(offer);
            }
        }
        JsonObject data = new JsonObject();
        data.add("SaleList", priced);
        data.add("SaleDetailList", new JsonArray());
        data.add("SaleOfferList", offers);
        data.addProperty("Offer_Id", whole(applied, "Offer_Id"));
        data.addProperty("Option_Id", whole(applied, "Option_Id"));
        return Calls.Reply.ok(data, "");
    }

    // ------------------------------------------------------------------ offers

    /** The free products the bill in JsonBill earns (GiftOffers), as options to choose from; those out of stock are left out. */
    private Calls.Reply giftOffers(Shop shop, JsonObject request) {
        Map<String, Long> items = new LinkedHashMap<>();
        for (JsonObject row : objects(request, "JsonBill")) {
            String code = text(row, "Item_Code").trim();
            if (calls.product(code) == null) {
                return Calls.Reply.fail(noProduct(code));
            }
            items.merge(code, whole(row, "Qty"), Long::sum);
        }
        double total = 0, keysoul = 0, lingerie = 0;
        for (Map.Entry<String, Long> item : items.entrySet()) {
            Priced line = new Priced(calls.product(item.getKey()), item.getValue());
            total += line.amount();
            String category = text(store.find("Categories", "Cat_id", text(line.product, "Cat_id")), "CAT_name");
            keysoul += category.equalsIgnoreCase("Keysoul") ? line.amount() : 0;
            lingerie += category.equalsIgnoreCase("Lingerie") ? line.amount() : 0;
        }
        JsonArray options = new JsonArray();
        String title = "";
        String earned = "";
        for (JsonObject option : store.rows("GiftOffers")) {
            if (total >= num(option, "Min_Amount")) {
                earned = text(option, "Offer_name");
                if (giftInStock(shop, option, items)) {
                    JsonObject row = new JsonObject();
                    row.add("Offer_id", option.get("Offer_Id"));
                    row.add("Option_Id", option.get("Option_Id"));
                    row.addProperty("Option_Name", text(option, "Option_Name"));
                    options.add(row);
                    title = "The bill earns the offer \"" + earned + "\": choose the free product.";
                }
            }
        }
        if (options.size() == 0 && !earned.isEmpty()) {
            title = "The bill earns the offer \"" + earned + "\", but its free products are out of stock. Save the bill without them?";
        }
        JsonObject data = new JsonObject();
        data.addProperty("Title", title);
        data.addProperty("KeysoulTotalAmount", Math.round(keysoul));
        data.addProperty("LingerieTotalAmount", Math.round(lingerie));
        data.addProperty("IsOfferStockAvailable", !earned.isEmpty() && options.size() == 0 ? "N" : "Y");
        data.add("FreeProductSelectionList", options);
        return Calls.Reply.ok(data, "");
    }

    // ------------------------------------------------------------------ OTPs

    /**
     * Without Otp: sends the direct seller (distri_no) an OTP for his bill and keeps it. With Otp:
     * checks it against the last one sent; a wrong one is refused.
     */
    private Calls.Reply billOtp(Shop shop, JsonObject request) {
        String no = text(request, "distri_no").trim();
        JsonObject seller = calls.seller(no);
        if (seller == null) {
            return Calls.Reply.fail(noSeller(no));
        }
        String given = text(request, "Otp").trim();
        if (!given.isEmpty()) {
            JsonObject kept = calls.lastOtp("SaleBill", text(seller, "P_Code"));
            if (kept == null) {
                return Calls.Reply.fail("Ask for an OTP for " + text(seller, "P_name") + " first.");
            }
            if (!text(kept, "OTP").equals(given)) {
                return Calls.Reply.fail("The OTP is not correct.");
            }
            kept.addProperty("Used", true);
            JsonObject data = new JsonObject();
            data.addProperty("Result", "Verified");
            return Calls.Reply.ok(data, "SUCCESS");
        }
        Calls.Reply reply = otpReply(shop, seller, "SaleBill", true, "bill");
        if (reply.ok) {
            reply.message = "SUCCESS";
            // the callers of this call read Data.OTP as the OTP itself (the balance OTP calls answer the list)
            JsonObject data = reply.data.getAsJsonObject();
            data.addProperty("OTP", text(data, "Result"));
        }
        return reply;
    }

    /** An OTP for a gift product (ItemCode) billed to direct seller Distri_No; other products need none. */
    private Calls.Reply giftOtp(Shop shop, JsonObject request) {
        String no = text(request, "Distri_No").trim();
        JsonObject seller = calls.seller(no);
        if (seller == null) {
            return Calls.Reply.fail(noSeller(no));
        }
        String code = text(request, "ItemCode").trim();
        if (calls.product(code) == null) {
            return Calls.Reply.fail(noProduct(code));
        }
        return otpReply(shop, seller, "GiftProduct", gift(code), "gift product " + calls.productName(code));
    }

    /** An OTP to pay a bill of direct seller Distri_No from his ledger balance, when he has one. */
    private Calls.Reply ledgerOtp(Shop shop, JsonObject request) {
        String no = text(request, "Distri_No").trim();
        JsonObject seller = calls.seller(no);
        if (seller == null) {
            return Calls.Reply.fail(noSeller(no));
        }
        return otpReply(shop, seller, "Balance", num(account(seller), "Ledger_Balance") > 0, "ledger balance");
    }

    /** An OTP to pay a bill of direct seller Distri_No from his FOC balance Flag, when it has money. */
    private Calls.Reply focOtp(Shop shop, JsonObject request) {
        String no = text(request, "Distri_No").trim();
        JsonObject seller = calls.seller(no);
        if (seller == null) {
            return Calls.Reply.fail(noSeller(no));
        }
        String flag = text(request, "Flag").trim();
        JsonObject foc = flag.isEmpty() ? null : focRow(seller, flag);
        if (!flag.isEmpty() && foc == null) {
            return Calls.Reply.fail(text(seller, "P_name") + " has no FOC balance " + flag + ".");
        }
        return otpReply(shop, seller, "Balance", num(foc, "Balance") > 0, "FOC balance " + text(foc, "Offer_Name"));
    }

    /** An OTP to pay a bill of direct seller Distri_No from his product balances (Comp_Name: one of them), when they have money. */
    private Calls.Reply productBalanceOtp(Shop shop, JsonObject request) {
        String no = text(request, "Distri_No").trim();
        JsonObject seller = calls.seller(no);
        if (seller == null) {
            return Calls.Reply.fail(noSeller(no));
        }
        String name = text(request, "Comp_Name").trim();
        double balance = 0;
        for (JsonObject row : store.rows("SellerBalances")) {
            if (samePerson(row, seller) && (name.isEmpty() || text(row, "Comp_Name").equalsIgnoreCase(name))) {
                balance += num(row, "Balance");
            }
        }
        return otpReply(shop, seller, "Balance", balance > 0, name.isEmpty() ? "product balance" : name + " balance");
    }

    /** Data.OTP [{Otpreq, OtpNo}] and Data.Result: a new OTP sent to the seller's mobile when one is needed. */
    private Calls.Reply otpReply(Shop shop, JsonObject seller, String purpose, boolean needed, String what) {
        String otp = "";
        String mobile = text(seller, "Mobile").trim();
        if (needed) {
            if (mobile.isEmpty()) {
                return Calls.Reply.fail(text(seller, "P_name") + " has no mobile number; save it first.");
            }
            otp = calls.newOtp(purpose, text(seller, "P_Code"));
            calls.sms(mobile, "OTP for the " + what + " of " + text(seller, "P_name") + " at shop " + shop.code + ": " + otp);
        }
        JsonObject row = new JsonObject();
        row.addProperty("Otpreq", needed ? "Y" : "N");
        row.addProperty("OtpNo", otp);
        JsonObject data = new JsonObject();
        data.add("OTP", one(row));
        data.addProperty("Result", otp);
        return Calls.Reply.ok(data, needed ? "An OTP has been sent to " + text(seller, "P_name") + "'s mobile number " + masked(mobile) + "." : "");
    }

    // ------------------------------------------------------------------ saving a bill

    /**
     * Saves the bill of a direct seller or registered buyer (Distri_No with the lines in JsonBill;
     * the display wall screen sends distri_no with the lines in dtTab): prices from the products
     * and the item offers, the free product of the chosen gift offer (Offer_Id, Option_Id; the ids
     * of an item offer the bill earns, as SaleTempRowAdd answers them, add nothing), the
     * payment from the seller's ledger, product or FOC balance as asked. Gift products need the
     * OTP sent for them (GiftItemOTP); an OTP given is checked. The bill is written to Sales,
     * SaleDetails and SaleOffers, its goods leave Stock, and it is answered as GetSalesMaster and
     * GetSalesDetail show it.
     */
    private Calls.Reply billSave(Shop shop, JsonObject request) {
        boolean wall = request.has("dtTab");
        String no = text(request, wall ? "distri_no" : "Distri_No").trim();
        JsonObject seller = calls.seller(no);
        if (seller == null) {
            return Calls.Reply.fail(noSeller(no));
        }
        JsonObject account = account(seller);
        LocalDate stop = stopDate(shop, account);
        if (!active(account) || stopped(stop)) {
            return Calls.Reply.fail(stopMessage(seller, stop));
        }
        LocalDate today = LocalDate.now();
        if (!shop.current || today.isBefore(shop.start) || today.isAfter(shop.end)) {
            return Calls.Reply.fail("Bills can be made only in the current financial year; " + shop.fyear + " is not open for billing.");
        }
        Map<String, Long> items = new LinkedHashMap<>();
        boolean giftItems = false;
        for (JsonObject row : objects(request, wall ? "dtTab" : "JsonBill")) {
            String code = text(row, wall ? "ArticleCode" : "Item_Code").trim();
            if (calls.product(code) == null) {
                return Calls.Reply.fail(noProduct(code));
            }
            long qty = whole(row, wall ? "Quantity" : "Qty");
            if (qty <= 0) {
                return Calls.Reply.fail("Enter a quantity of at least 1 for " + calls.productName(code) + ".");
            }
            items.merge(code, qty, Long::sum);
            giftItems |= gift(code);
        }
        if (items.isEmpty()) {
            return Calls.Reply.fail("Add the products to the bill first.");
        }
        List<Priced> lines = new ArrayList<>();
        double total = 0;
        for (Map.Entry<String, Long> item : items.entrySet()) {
            double balance = calls.free(shop, item.getKey());
            if (item.getValue() > balance) {
                return Calls.Reply.fail("Only " + count(Math.max(0, balance)) + " of " + calls.productName(item.getKey()) + " are free in stock.");
            }
            if (gift(item.getKey()) && item.getValue() > 1) {
                return Calls.Reply.fail(calls.productName(item.getKey()) + " is a gift product: only 1 can be billed.");
            }
            Priced line = new Priced(calls.product(item.getKey()), item.getValue());
            lines.add(line);
            total += line.amount();
        }
        total = round(total);
        String otp = text(request, "GiftItemOTP").trim();
        if (giftItems && otp.isEmpty()) {
            return Calls.Reply.fail("Enter the OTP sent to " + text(seller, "P_name") + " for the gift product.");
        }
        if (!otp.isEmpty()) {
            JsonObject kept = calls.lastOtp(giftItems ? "GiftProduct" : "SaleBill", text(seller, "P_Code"));
            if (kept == null || !text(kept, "OTP").equals(otp)) {
                return Calls.Reply.fail("The OTP is not correct.");
            }
            kept.addProperty("Used", true);
        }
        JsonObject giftOffer = null;
        if ((whole(request, "Offer_Id") != 0 || whole(request, "Option_Id") != 0) && !earnedItemOffer(lines, request)) {
            giftOffer = giftOption(text(request, "Offer_Id"), text(request, "Option_Id"));
            if (giftOffer == null) {
                return Calls.Reply.fail("There is no offer " + text(request, "Offer_Id") + " with option " + text(request, "Option_Id") + ".");
            }
            if (total < num(giftOffer, "Min_Amount")) {
                return Calls.Reply.fail("The offer \"" + text(giftOffer, "Offer_name") + "\" needs a bill of Rs " + money(num(giftOffer, "Min_Amount")) + ".");
            }
            if (!giftInStock(shop, giftOffer, items)) {
                return Calls.Reply.fail(calls.productName(text(giftOffer, "Item_Code")) + " of the offer is out of stock.");
            }
        }
        double fromLedger = 0, fromProducts = 0, fromFoc = 0;
        if (text(request, "DeductfromLedger").equalsIgnoreCase("true")) {
            fromLedger = round(Math.min(num(account, "Ledger_Balance"), total));
            if (fromLedger <= 0) {
                return Calls.Reply.fail(text(seller, "P_name") + " has no ledger balance.");
            }
        }
        Map<JsonObject, Double> productTakes = new LinkedHashMap<>();
        if (text(request, "DeductfromProduct").equalsIgnoreCase("true")) {
            for (JsonObject sum : objects(request, "BalanceSumDT")) {
                JsonObject balance = productBalance(seller, text(sum, "Comp_code_Debit"));
                if (balance == null) {
                    return Calls.Reply.fail(text(seller, "P_name") + " has no product balance " + text(sum, "Comp_code_Debit") + ".");
                }
                double take = round(Math.min(Math.min(num(sum, "Company_Sum_Amt"), num(balance, "Balance")), total - fromProducts));
                if (take > 0) {
                    productTakes.put(balance, take);
                    fromProducts = round(fromProducts + take);
                }
            }
        }
        JsonObject foc = null;
        if (text(request, "DeductfromFocBalance").equalsIgnoreCase("true")) {
            foc = focRow(seller, text(request, "Flag"));
            if (foc == null) {
                return Calls.Reply.fail(text(seller, "P_name") + " has no FOC balance " + text(request, "Flag") + ".");
            }
            if (flag(foc, "Chk_Bal", "Y").equalsIgnoreCase("Y") && num(foc, "Balance") < total) {
                return Calls.Reply.fail("The FOC balance " + text(foc, "Offer_Name") + " (Rs " + money(num(foc, "Balance")) + ") is less than the bill amount Rs " + money(total) + ".");
            }
            fromFoc = round(Math.min(num(foc, "Balance"), total));
        }

        long billNo = nextBillNo(shop);
        double net = 0, tax = 0, discount = 0;
        long sr = 0;
        for (Priced line : lines) {
            JsonObject row = saleLine(shop, billNo, ++sr, line.product, line.qty, line.rate, num(line.product, "item_Bv"));
            net += num(row, "Item_Amt");
            tax += num(row, "Tax_Amt");
            calls.addStock(shop.code, shop.fyear, line.code, -line.qty);
            if (line.offer != null && line.discount() > 0) {
                saleOffer(shop, billNo, line.offer, text(line.offer, "Offer_name"), line.discount());
                discount += line.discount();
            }
        }
        if (giftOffer != null) {
            JsonObject product = calls.product(text(giftOffer, "Item_Code"));
            long qty = whole(giftOffer, "Qty");
            JsonObject row = saleLine(shop, billNo, ++sr, product, qty, 0, 0);
            row.addProperty("Free", "Y");
            calls.addStock(shop.code, shop.fyear, text(giftOffer, "Item_Code"), -qty);
            double value = round(qty * num(product, "Mrp"));
            saleOffer(shop, billNo, giftOffer, text(giftOffer, "Offer_name") + ": " + text(giftOffer, "Option_Name"), value);
            discount += value;
        }
        account.addProperty("Ledger_Balance", round(num(account, "Ledger_Balance") - fromLedger));
        for (Map.Entry<JsonObject, Double> take : productTakes.entrySet()) {
            take.getKey().addProperty("Balance", round(num(take.getKey(), "Balance") - take.getValue()));
        }
        if (foc != null) {
            foc.addProperty("Balance", round(num(foc, "Balance") - fromFoc));
        }
        String gstNo = text(request, "GST_No").trim();
        JsonObject sale = new JsonObject();
        sale.addProperty("Puc_Code", shop.number);
        sale.addProperty("Fyear", shop.fyear);
        sale.addProperty("Bill_No", billNo);
        sale.addProperty("Bill_Date", today.format(SHOWN));
        sale.addProperty("InvTime", LocalDateTime.now().format(TIME));
        sale.add("P_Code", seller.get("P_Code"));
        sale.addProperty("P_name", text(seller, "P_name"));
        sale.addProperty("Tax_Type", taxType(shop, seller));
        sale.addProperty("Net_amount", round(net));
        sale.addProperty("Tax_amount", round(tax));
        sale.addProperty("Bill_Value", round(net + tax));
        sale.addProperty("Discount", round(discount));
        sale.addProperty("Round_off", 0);
        sale.addProperty("DeductFrom_Ledger", fromLedger);
        sale.addProperty("Nutri_Deduct", fromProducts);
        sale.addProperty("Foc_Deduct", fromFoc);
        sale.addProperty("PanNo", text(account, "PanNo"));
        sale.addProperty("Buyer_GST_No", gstNo.isEmpty() ? text(seller, "GST_No") : gstNo);
        sale.addProperty("Bill_Type", wall ? "DW" : request.has("RegMobile") ? "RB" : "DS");
        sale.addProperty("Bill_Barcode", flag(request, "Bill_Barcode", "N"));
        sale.addProperty("Print_Bill", "Y");
        sale.addProperty("CreatedBy", text(shop.user, "Userid"));
        sale.addProperty("Offer_Id", whole(giftOffer, "Offer_Id"));
        sale.addProperty("Option_Id", whole(giftOffer, "Option_Id"));
        store.add("Sales", sale);
        clearTempRows(shop, seller);

        String message = "Bill No. " + billNo + " of Rs " + money(net + tax) + " is saved for " + text(seller, "P_name") + paidFrom(fromLedger, fromProducts, fromFoc) + ".";
        JsonObject data = billAsReported(shop, billNo);
        data.addProperty("Offer_Id", whole(giftOffer, "Offer_Id"));
        data.addProperty("Option_Id", whole(giftOffer, "Option_Id"));
        data.addProperty("P_error", message);
        return Calls.Reply.ok(data, message);
    }

    /** Whether the request's Offer_Id and Option_Id name the item offer a line of the bill earns (SaleTempRowAdd answers those ids). */
    private static boolean earnedItemOffer(List<Priced> lines, JsonObject request) {
        for (Priced line : lines) {
            if (line.offer != null && whole(line.offer, "Offer_Id") == whole(request, "Offer_Id")
                    && whole(line.offer, "Option_Id") == whole(request, "Option_Id")) {
                return true;
            }
        }
        return false;
    }

    /** A line of a sale bill in SaleDetails: the rate with tax, the taxable amount and the tax. */
    private JsonObject saleLine(Shop shop, long billNo, long sr, JsonObject product, long qty, double rate, double bv) {
        double amount = round(qty * rate);
        double taxRate = num(product, "item_Tax_Rate");
        double net = taxable(amount, taxRate);
        JsonObject line = new JsonObject();
        line.addProperty("Puc_Code", shop.number);
        line.addProperty("Fyear", shop.fyear);
        line.addProperty("Bill_no", billNo);
        line.addProperty("srno", sr);
        line.add("item_code", product.get("Item_Code"));
        line.addProperty("Qty", qty);
        line.addProperty("Item_Rate", rate);
        line.addProperty("Item_Amt", net);
        line.addProperty("Item_Tax_Rate", taxRate);
        line.addProperty("Tax_Amt", round(amount - net));
        line.addProperty("BV", bv);
        line.addProperty("Article_Id", whole(product, "Article_Id"));
        store.add("SaleDetails", line);
        return line;
    }

    private void saleOffer(Shop shop, long billNo, JsonObject offer, String name, double value) {
        JsonObject row = new JsonObject();
        row.addProperty("Puc_Code", shop.number);
        row.addProperty("Fyear", shop.fyear);
        row.addProperty("Bill_No", billNo);
        row.add("Offer_Id", offer.get("Offer_Id"));
        row.addProperty("Offer_name", name);
        row.addProperty("Amount", round(value));
        store.add("SaleOffers", row);
    }

    /** The bill as the sales reports answer it: SaleList (GetSalesMaster), SaleDetailList and SaleOfferList (GetSalesDetail). */
    private JsonObject billAsReported(Shop shop, long billNo) {
        JsonObject header = new JsonObject();
        header.addProperty("usercode", shop.code);
        header.addProperty("userid", text(shop.user, "Userid"));
        header.addProperty("password", text(shop.user, "password"));
        header.addProperty("Fyear", shop.fyear);
        JsonObject search = new JsonObject();
        search.addProperty("SearchType", "1");
        search.addProperty("Bill_No", String.valueOf(billNo));
        Calls.Reply master = calls.answer("GetSalesMaster", search, header);
        JsonObject find = new JsonObject();
        find.addProperty("Bill_No", String.valueOf(billNo));
        Calls.Reply detail = calls.answer("GetSalesDetail", find, header);
        JsonObject data = new JsonObject();
        data.add("SaleList", list(master, "SaleList"));
        data.add("SaleDetailList", list(detail, "SaleDetailList"));
        data.add("SaleOfferList", list(detail, "SaleOfferList"));
        return data;
    }

    private static JsonArray list(Calls.Reply reply, String name) {
        return reply.ok && reply.data != null && reply.data.isJsonObject() && reply.data.getAsJsonObject().has(name)
                ? reply.data.getAsJsonObject().getAsJsonArray(name) : new JsonArray();
    }

    private static String paidFrom(double ledger, double products, double foc) {
        String paid = "";
        paid += ledger > 0 ? "; Rs " + money(ledger) + " from the ledger balance" : "";
        paid += products > 0 ? "; Rs " + money(products) + " from the product balance" : "";
        paid += foc > 0 ? "; Rs " + money(foc) + " from the FOC balance" : "";
        return paid;
    }

    // ------------------------------------------------------------------ sales returns

    /** The shop's sale bills numbered Bill_No, of every year, newest year first. */
    private Calls.Reply returnBills(Shop shop, JsonObject request) {
        String no = text(request, "Bill_No").trim();
        List<JsonObject> sales = new ArrayList<>();
        for (JsonObject sale : store.rows("Sales")) {
            if (shop.owns(sale) && same(no, num(sale, "Bill_No"))) {
                sales.add(sale);
            }
        }
        if (sales.isEmpty()) {
            return Calls.Reply.fail(noBill(no, ""));
        }
        sales.sort(Comparator.comparing((JsonObject sale) -> text(sale, "Fyear")).reversed());
        JsonArray masters = new JsonArray();
        for (JsonObject sale : sales) {
            masters.add(master(shop, sale));
        }
        return Calls.Reply.ok("SaleReturnMaster", masters, "");
    }

    /** A bill (Bill_No of Bill_Fyear) with its lines, what was returned of them and the reasons a return may give. */
    private Calls.Reply returnBillDetail(Shop shop, JsonObject request) {
        String year = text(request, "Bill_Fyear").trim().isEmpty() ? shop.fyear : text(request, "Bill_Fyear").trim();
        JsonObject sale = sale(shop, text(request, "Bill_No").trim(), year);
        if (sale == null) {
            return Calls.Reply.fail(noBill(text(request, "Bill_No"), year));
        }
        return Calls.Reply.ok(returnData(shop, sale), "");
    }

    /** A bill of the header's year (Bill_No) for a return product by product. */
    private Calls.Reply returnDeep(Shop shop, JsonObject request) {
        JsonObject sale = sale(shop, text(request, "Bill_No").trim(), shop.fyear);
        if (sale == null) {
            return Calls.Reply.fail(noBill(text(request, "Bill_No"), shop.fyear));
        }
        return Calls.Reply.ok(returnData(shop, sale), "");
    }

    private JsonObject returnData(Shop shop, JsonObject sale) {
        JsonArray masters = new JsonArray();
        masters.add(master(shop, sale));
        JsonArray products = new JsonArray();
        for (JsonObject product : store.rows("Products")) {
            JsonObject row = new JsonObject();
            row.addProperty("Item_Name", text(product, "Item_Name") + " {" + text(product, "Item_Code") + "} [" + whole(product, "Article_Id") + "]");
            products.add(row);
        }
        JsonArray reasons = new JsonArray();
        for (JsonObject reason : store.rows("ReturnReasons")) {
            JsonObject row = new JsonObject();
            row.addProperty("Reason_Text", text(reason, "Reason_Text"));
            reasons.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("SaleReturnMaster", masters);
        data.add("SaleReturnDetail", returnLines(shop, sale));
        data.add("AllProducts", products);
        data.add("Remark", reasons);
        return data;
    }

    /** A sale bill as the return screens list it. */
    private JsonObject master(Shop shop, JsonObject sale) {
        JsonObject seller = calls.seller(text(sale, "P_Code"));
        double bv = 0;
        for (JsonObject line : calls.saleLines(sale)) {
            bv += num(line, "Qty") * num(calls.product(text(line, "item_code")), "item_Bv");
        }
        JsonObject row = new JsonObject();
        row.addProperty("Bill_No", whole(sale, "Bill_No"));
        row.addProperty("Order_No", whole(sale, "Order_No"));
        row.addProperty("Bill_Date", text(sale, "Bill_Date"));
        row.addProperty("Ptype", flag(sale, "Bill_Type", "DS"));
        row.addProperty("Point_Code", shop.number);
        row.addProperty("P_code", whole(sale, "P_Code"));
        row.addProperty("P_name", text(sale, "P_name"));
        row.addProperty("Inv_Tax_Type", 1);
        row.addProperty("Bil_type", flag(sale, "Bill_Type", "DS"));
        row.addProperty("Inv_Tp_Name", "Tax Invoice");
        row.addProperty("Tax_Type", flag(sale, "Tax_Type", seller == null ? "GST" : taxType(shop, seller)));
        row.addProperty("Net_amount", round(num(sale, "Net_amount")));
        row.addProperty("Tax_amount", round(num(sale, "Tax_amount")));
        row.addProperty("Other_Tax", 0);
        row.addProperty("Round_off", round(num(sale, "Round_off")));
        row.addProperty("Service_Amt", 0);
        row.addProperty("Bill_Value", round(num(sale, "Bill_Value")));
        row.addProperty("Fyear", text(sale, "Fyear"));
        row.addProperty("Discount", round(num(sale, "Discount")));
        row.addProperty("Bus_vol", round(bv));
        row.addProperty("Mobile_Exist", seller != null && !text(seller, "Mobile").trim().isEmpty() ? "Y" : "N");
        row.addProperty("Deduct_Frm_Ledger", round(num(sale, "DeductFrom_Ledger")));
        return row;
    }

    /** The lines of a bill as the return screens read them, with the quantity already returned (Ret_Qty); free lines can't be returned. */
    private JsonArray returnLines(Shop shop, JsonObject sale) {
        Map<String, Double> returned = new LinkedHashMap<>();
        JsonArray list = new JsonArray();
        for (JsonObject line : calls.saleLines(sale)) {
            String code = text(line, "item_code");
            JsonObject product = calls.product(code);
            boolean returnable = num(line, "Item_Rate") > 0;
            double left = returned.computeIfAbsent(code, c -> calls.returnedQty(shop, sale, c));
            long retQty = returnable ? (long) Math.min(left, num(line, "Qty")) : 0;
            returned.put(code, left - retQty);
            long qty = whole(line, "Qty");
            double taxRate = num(line, "Item_Tax_Rate");
            double tax = num(line, "Tax_Amt");
            boolean interState = text(sale, "Tax_Type").equalsIgnoreCase("IGST");
            double cgst = interState ? 0 : round(tax / 2);
            JsonObject row = new JsonObject();
            row.addProperty("Bill_Date", text(sale, "Bill_Date"));
            row.addProperty("Item_Name", text(product, "Item_Name"));
            row.addProperty("Fyear", shop.fyear);
            row.addProperty("Depo_code", shop.number);
            row.addProperty("Bill_Depo_code", shop.number);
            row.addProperty("Bill_Fyear", text(sale, "Fyear"));
            row.addProperty("Bill_no", whole(sale, "Bill_No"));
            row.addProperty("srno", whole(line, "srno"));
            row.addProperty("item_code", whole(line, "item_code"));
            row.addProperty("Qty", qty);
            row.addProperty("BV", num(product, "item_Bv"));
            row.addProperty("Item_Rate", num(line, "Item_Rate"));
            row.addProperty("Disc_rate", 0);
            row.addProperty("Rate", qty == 0 ? 0 : round(num(line, "Item_Amt") / qty));
            row.addProperty("Item_Amt", num(line, "Item_Amt"));
            row.addProperty("total_bv", round(qty * num(product, "item_Bv")));
            row.addProperty("Item_Tax_Rate", taxRate);
            row.addProperty("Tax_Amt", tax);
            row.addProperty("Adl_Rate", 0);
            row.addProperty("Cgst", interState ? 0 : taxRate / 2);
            row.addProperty("SGST", interState ? 0 : taxRate / 2);
            row.addProperty("CgsT_Amount", cgst);
            row.addProperty("SGST_Amount", interState ? 0 : round(tax - cgst));
            row.addProperty("Adl_Tax", 0);
            row.addProperty("Cst_rate", 0);
            row.addProperty("Cst_amt", 0);
            row.addProperty("Attrib_1", 0);
            row.addProperty("Attrib_2", 0);
            row.addProperty("Startno", 0);
            row.addProperty("Lastno", 0);
            row.addProperty("Unit", 1);
            row.addProperty("ESNNO", "");
            row.addProperty("Discount_Rt", 0);
            row.addProperty("Comm_Rate", 0);
            row.addProperty("Security", 0);
            row.addProperty("Unit_Pric", num(line, "Item_Rate"));
            row.addProperty("Serv_Amt", 0);
            row.addProperty("Amount", round(num(line, "Item_Amt") + tax));
            row.addProperty("Ruimno", "");
            row.addProperty("Ret_Qty", retQty);
            row.addProperty("Total", round(num(line, "Item_Amt") + tax));
            row.addProperty("Tag", "N");
            row.addProperty("Article_Id", whole(product, "Article_Id"));
            row.addProperty("Hsn_code", text(product, "Hsn_Code"));
            row.addProperty("Igst", interState ? taxRate : 0);
            row.addProperty("Igst_Amount", interState ? tax : 0);
            row.addProperty("IsReturnAble", returnable);
            list.add(row);
        }
        return list;
    }

    /** Sends the direct seller of a bill (Bill_No of Bill_Fyear, Distri_No) an OTP to confirm the return of Total_Amount. */
    private Calls.Reply returnOtp(Shop shop, JsonObject request) {
        String year = text(request, "Bill_Fyear").trim().isEmpty() ? shop.fyear : text(request, "Bill_Fyear").trim();
        JsonObject sale = sale(shop, text(request, "Bill_No").trim(), year);
        if (sale == null) {
            return Calls.Reply.fail(noBill(text(request, "Bill_No"), year));
        }
        if (!same(text(request, "Distri_No"), num(sale, "P_Code"))) {
            return Calls.Reply.fail("Bill No. " + text(sale, "Bill_No") + " is not of direct seller " + text(request, "Distri_No") + ".");
        }
        if (!(num(request, "Total_Amount") > 0)) {
            return Calls.Reply.fail("Choose the products to return.");
        }
        JsonObject seller = calls.seller(text(sale, "P_Code"));
        String mobile = text(seller, "Mobile").trim();
        if (mobile.isEmpty()) {
            return Calls.Reply.fail(text(sale, "P_name") + " has no mobile number; save it first.");
        }
        String otp = calls.newOtp("SalesReturn", text(sale, "P_Code"));
        calls.sms(mobile, "OTP to return goods of Rs " + money(num(request, "Total_Amount")) + " of bill No. " + text(sale, "Bill_No")
                + " at shop " + shop.code + ": " + otp);
        JsonObject code = new JsonObject();
        code.addProperty("SmsCode", Long.parseLong(otp));
        return Calls.Reply.ok("VARIFYCODE", one(code), "An OTP has been sent to " + text(sale, "P_name") + "'s mobile number " + masked(mobile) + ".");
    }

    /**
     * Saves a return of goods of a bill (Bill_No of Bill_Fyear, or the year its JsonText rows
     * name, of direct seller Distri_No): each row's New_Ret_Qty of Item_Code, at the bill's rate,
     * no more than was billed less what came back before. Writes SalesReturns and
     * SalesReturnDetails in the header's year, and the goods come back to Stock.
     */
    private Calls.Reply saveReturn(Shop shop, JsonObject request) {
        if (!text(request, "Depo_Code").trim().isEmpty() && !text(request, "Depo_Code").trim().equals(shop.code)) {
            return Calls.Reply.fail("This return is for another shop.");
        }
        List<JsonObject> rows = objects(request, "JsonText");
        String year = text(request, "Bill_Fyear").trim();
        if (year.isEmpty()) {
            year = rows.isEmpty() || text(rows.get(0), "Bill_Fyear").trim().isEmpty() ? shop.fyear : text(rows.get(0), "Bill_Fyear").trim();
        }
        JsonObject sale = sale(shop, text(request, "Bill_No").trim(), year);
        if (sale == null) {
            return Calls.Reply.fail(noBill(text(request, "Bill_No"), year));
        }
        if (!same(text(request, "Distri_No"), num(sale, "P_Code"))) {
            return Calls.Reply.fail("Bill No. " + text(sale, "Bill_No") + " is not of direct seller " + text(request, "Distri_No") + ".");
        }
        Map<String, Long> items = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            String code = text(row, "Item_Code").trim();
            long qty = whole(row, "New_Ret_Qty");
            if (calls.product(code) == null) {
                return Calls.Reply.fail(noProduct(code));
            }
            if (qty <= 0) {
                return Calls.Reply.fail("Enter a quantity of at least 1 to return for " + calls.productName(code) + ".");
            }
            items.merge(code, qty, Long::sum);
        }
        if (items.isEmpty()) {
            return Calls.Reply.fail("Choose the products to return.");
        }
        Map<String, JsonObject> billed = new LinkedHashMap<>();
        for (Map.Entry<String, Long> item : items.entrySet()) {
            double qty = 0;
            for (JsonObject line : calls.saleLines(sale)) {
                if (text(line, "item_code").equals(item.getKey()) && num(line, "Item_Rate") > 0) {
                    qty += num(line, "Qty");
                    billed.putIfAbsent(item.getKey(), line);
                }
            }
            double left = qty - calls.returnedQty(shop, sale, item.getKey());
            if (item.getValue() > left) {
                return Calls.Reply.fail("Only " + count(Math.max(0, left)) + " of " + calls.productName(item.getKey()) + " can still be returned from bill No. "
                        + text(sale, "Bill_No") + ".");
            }
        }
        long grNo = next(store.rows("SalesReturns", shop::ownsInYear), "GR_No");
        double net = 0, tax = 0;
        long sr = 0;
        for (Map.Entry<String, Long> item : items.entrySet()) {
            JsonObject line = billed.get(item.getKey());
            double rate = num(line, "Item_Rate");
            double amount = round(item.getValue() * rate);
            double taxable = round(item.getValue() * num(line, "Item_Amt") / num(line, "Qty"));
            JsonObject row = new JsonObject();
            row.addProperty("Puc_Code", shop.number);
            row.addProperty("Fyear", shop.fyear);
            row.addProperty("Gr_no", grNo);
            row.addProperty("srno", ++sr);
            row.add("item_code", line.get("item_code"));
            row.addProperty("Item_qty", item.getValue());
            row.addProperty("Sell_Price", rate);
            row.addProperty("Net_amount", taxable);
            row.addProperty("tax_rate", num(line, "Item_Tax_Rate"));
            row.addProperty("tax_amount", round(amount - taxable));
            row.addProperty("Article_Id", whole(calls.product(item.getKey()), "Article_Id"));
            store.add("SalesReturnDetails", row);
            calls.addStock(shop.code, shop.fyear, item.getKey(), item.getValue());
            net += taxable;
            tax += round(amount - taxable);
        }
        JsonObject grn = new JsonObject();
        grn.addProperty("Puc_Code", shop.number);
        grn.addProperty("Fyear", shop.fyear);
        grn.addProperty("GR_No", grNo);
        grn.addProperty("Gr_Date", LocalDate.now().format(SHOWN));
        grn.add("Bill_No", sale.get("Bill_No"));
        grn.addProperty("Bill_Fyear", text(sale, "Fyear"));
        grn.add("P_Code", sale.get("P_Code"));
        grn.addProperty("P_Name", text(sale, "P_name"));
        grn.addProperty("Tax_Type", flag(sale, "Tax_Type", "GST"));
        grn.addProperty("Net_Amount", round(net));
        grn.addProperty("Tax_Amount", round(tax));
        grn.addProperty("Bill_Value", round(net + tax));
        grn.addProperty("Remark", text(request, "Remark"));
        grn.addProperty("CreatedBy", text(shop.user, "Userid"));
        store.add("SalesReturns", grn);
        JsonObject data = new JsonObject();
        data.addProperty("GR_No", grNo);
        return Calls.Reply.ok(data, "Sales return GR No. " + grNo + " of Rs " + money(net + tax) + " is saved for bill No. " + text(sale, "Bill_No")
                + " of " + text(sale, "P_name") + "; the goods are back in stock.");
    }

    // ------------------------------------------------------------------ shared helpers

    private JsonObject sellerByMobile(String mobile) {
        return mobile.isEmpty() ? null : store.find("DirectSellers", "Mobile", mobile);
    }

    /** The seller's SellerAccounts row; a seller without one gets an empty row kept in the table. */
    private JsonObject account(JsonObject seller) {
        JsonObject account = store.find("SellerAccounts", "P_Code", text(seller, "P_Code"));
        if (account == null) {
            account = new JsonObject();
            account.add("P_Code", seller.get("P_Code"));
            store.add("SellerAccounts", account);
        }
        return account;
    }

    private static boolean samePerson(JsonObject row, JsonObject seller) {
        return text(row, "P_Code").equals(text(seller, "P_Code"));
    }

    private static boolean active(JsonObject account) {
        return !text(account, "Active").equalsIgnoreCase("N");
    }

    /** The last day the seller may be billed: his Stop_Date, or the end of the year. */
    private static LocalDate stopDate(Shop shop, JsonObject account) {
        LocalDate stop = date(text(account, "Stop_Date"));
        return stop == null ? shop.end : stop;
    }

    private static boolean stopped(LocalDate stop) {
        return LocalDate.now().isAfter(stop);
    }

    private static String stopMessage(JsonObject seller, LocalDate stop) {
        return text(seller, "P_name") + " (" + text(seller, "P_Code") + ") can be billed only till " + stop.format(SHOWN) + ".";
    }

    /** IGST when the seller is of another state than the shop, else GST (CGST and SGST). */
    private static String taxType(Shop shop, JsonObject seller) {
        String state = text(seller, "State_Name");
        return !state.isEmpty() && !state.equalsIgnoreCase(text(shop.profile, "State_name")) ? "IGST" : "GST";
    }

    private JsonArray productBalances(JsonObject seller) {
        JsonArray list = new JsonArray();
        for (JsonObject row : store.rows("SellerBalances")) {
            if (samePerson(row, seller)) {
                JsonObject balance = new JsonObject();
                balance.addProperty("Balance", round(num(row, "Balance")));
                balance.add("Comp_code_Debit", row.get("Comp_code_Debit"));
                balance.addProperty("Comp_Name", text(row, "Comp_Name"));
                list.add(balance);
            }
        }
        return list;
    }

    private JsonObject productBalance(JsonObject seller, String company) {
        for (JsonObject row : store.rows("SellerBalances")) {
            if (samePerson(row, seller) && text(row, "Comp_code_Debit").equals(company.trim())) {
                return row;
            }
        }
        return null;
    }

    private JsonArray focBalances(JsonObject seller) {
        JsonArray list = new JsonArray();
        for (JsonObject row : store.rows("FocBalances")) {
            if (samePerson(row, seller)) {
                JsonObject balance = new JsonObject();
                balance.addProperty("Balance", round(num(row, "Balance")));
                balance.add("Comp_Code_Debit", row.get("Comp_Code_Debit"));
                balance.addProperty("Offer_Name", text(row, "Offer_Name"));
                balance.addProperty("Chk_Bal", flag(row, "Chk_Bal", "Y"));
                balance.addProperty("Flag", text(row, "Flag"));
                list.add(balance);
            }
        }
        return list;
    }

    private JsonObject focRow(JsonObject seller, String flag) {
        for (JsonObject row : store.rows("FocBalances")) {
            if (samePerson(row, seller) && !flag.trim().isEmpty() && text(row, "Flag").equals(flag.trim())) {
                return row;
            }
        }
        return null;
    }

    /** For each FOC offer of the seller: the BV (PV) of his bills in the year, the coupons it got at Coupon_Pv each and what the next one needs. */
    private JsonArray coupons(Shop shop, JsonObject seller) {
        double pv = 0;
        for (JsonObject sale : store.rows("Sales")) {
            if (shop.ownsInYear(sale) && text(sale, "P_Code").equals(text(seller, "P_Code"))) {
                for (JsonObject line : calls.saleLines(sale)) {
                    pv += num(line, "Qty") * num(calls.product(text(line, "item_code")), "item_Bv");
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : store.rows("FocBalances")) {
            double per = num(row, "Coupon_Pv");
            if (samePerson(row, seller) && per > 0) {
                JsonObject coupon = new JsonObject();
                coupon.addProperty("Coupon_Got", Math.floor(pv / per));
                coupon.addProperty("ForNextCoupon", round(per - pv % per));
                coupon.addProperty("PV", round(pv));
                coupon.addProperty("Flag", text(row, "Flag"));
                list.add(coupon);
            }
        }
        return list;
    }

    private boolean gift(String code) {
        return store.find("GiftProducts", "Item_Code", code) != null;
    }

    private JsonObject itemOffer(String code) {
        return store.find("ItemOffers", "Item_Code", code);
    }

    private JsonObject giftOption(String offerId, String optionId) {
        for (JsonObject row : store.rows("GiftOffers")) {
            if (same(offerId, num(row, "Offer_Id")) && same(optionId, num(row, "Option_Id"))) {
                return row;
            }
        }
        return null;
    }

    /** Whether the shop has the offer option's free product besides the bill's own quantities. */
    private boolean giftInStock(Shop shop, JsonObject option, Map<String, Long> billed) {
        String code = text(option, "Item_Code");
        return calls.product(code) != null && calls.free(shop, code) - billed.getOrDefault(code, 0L) >= num(option, "Qty");
    }

    private List<JsonObject> tempRows(Shop shop, JsonObject seller) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : store.rows("SaleTempRows")) {
            if (shop.owns(row) && text(row, "Distri_No").equals(text(seller, "P_Code"))) {
                list.add(row);
            }
        }
        return list;
    }

    private JsonObject tempRow(Shop shop, JsonObject seller, String code) {
        for (JsonObject row : tempRows(shop, seller)) {
            if (text(row, "Item_Code").equals(code)) {
                return row;
            }
        }
        return null;
    }

    private void clearTempRows(Shop shop, JsonObject seller) {
        for (JsonObject row : tempRows(shop, seller)) {
            store.table("SaleTempRows").remove(row);
        }
    }

    private long nextBillNo(Shop shop) {
        return next(store.rows("Sales", shop::ownsInYear), "Bill_No");
    }

    /** The shop's sale bill numbered no in a year, or null. */
    private JsonObject sale(Shop shop, String no, String fyear) {
        for (JsonObject sale : store.rows("Sales")) {
            if (shop.owns(sale) && text(sale, "Fyear").equalsIgnoreCase(fyear) && same(no, num(sale, "Bill_No"))) {
                return sale;
            }
        }
        return null;
    }

    private static String noSeller(String no) {
        return no.isEmpty() ? "Enter the direct seller's number." : "There is no direct seller " + no + ".";
    }

    private static String noProduct(String code) {
        return code.isEmpty() ? "Choose a product." : "There is no product " + code + ".";
    }

    private static String noBill(String no, String fyear) {
        return "There is no sale bill No. " + no.trim() + (fyear.isEmpty() ? "" : " in " + fyear) + " in your shop.";
    }

    /** A field as text, or the fallback when it is empty. */
    private static String flag(JsonObject row, String field, String fallback) {
        return text(row, field).trim().isEmpty() ? fallback : text(row, field).trim();
    }
}
