// Part of the server stand-in (see StandInServer): the online-order and stock-block calls.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import standin.server.Calls.Shop;

import static standin.server.Values.SHOWN;
import static standin.server.Values.count;
import static standin.server.Values.date;
import static standin.server.Values.first;
import static standin.server.Values.masked;
import static standin.server.Values.money;
import static standin.server.Values.next;
import static standin.server.Values.num;
import static standin.server.Values.objects;
import static standin.server.Values.one;
import static standin.server.Values.quantity;
import static standin.server.Values.round;
import static standin.server.Values.same;
import static standin.server.Values.taxable;
import static standin.server.Values.text;
import static standin.server.Values.whole;

/**
 * The online-order and stock-block calls of the stand-in server (see {@link StandInServer}). Every
 * call works on the signed-in shop (the header's user) in the header's financial year.
 * <p>
 * An online order (OnlineOrders / OnlineOrderItems of reports.json, more in online.json) moves
 * through Orderstatusid: 10 new and 20 ready to bill (both open: billed or cancelled here), 40
 * billed (its bill is a Sales row with the order's Order_No, its items leave Stock), 60 out for
 * delivery (a delivery OTP went to the shipping mobile), 70 delivered (the OTP was given back), 80
 * not delivered once No_of_Attempt reaches three, 85 taken back (a sales return of its bill puts the
 * goods back in Stock) and 90 cancelled. OnlineReturnRequests are the customers' returns of
 * delivered orders (Status 100 asked, the code the app receives; 2 received as a sales return).
 * StockBlocks keep stock aside (each item's Qty less Released is blocked and not free for bills);
 * StockBlockRemovals release it, and a PDF of the last removal is served for the app to download.
 * OTPs go to Otps and Outbox (users.json), bills to Sales / SaleDetails, returns to SalesReturns /
 * SalesReturnDetails, stock to Stock (home.json's table, as DepotCalls keeps it).
 */
final class OnlineCalls {

    static final long NEW = 10, READY = 20, BILLED = 40, OUT = 60, DELIVERED = 70, NOT_DELIVERED = 80, TAKEN_BACK = 85, CANCELLED = 90;
    private static final long RETURN_ASKED = 100, RETURN_RECEIVED = 2;
    private static final int MAX_ATTEMPTS = 3;
    private static final String DELIVERY_OTP = "OnlineOrderDelivery", CANCEL_OTP = "OnlineOrderCancel";

    /** The PDFs the calls made, by name, and the plain HTTP server the app downloads them from, as from the real server. */
    private static final Map<String, byte[]> PDFS = new ConcurrentHashMap<>();
    private static HttpServer pdfServer;

    private final Calls calls;
    private final Store store;

    OnlineCalls(Calls calls) {
        this.calls = calls;
        this.store = calls.store;
        calls.putShop("OnlineOrderView", (shop, request) -> Calls.Reply.ok(openOrders(shop), ""));
        calls.putShop("OnlineOrderDetailView", this::orderDetail);
        calls.putShop("OnlineOrderBill", this::orderBill);
        calls.putShop("OnlineBillSave", this::billSave);
        calls.putShop("OnlineOrderOutforDeliveryOTPSend", this::orderOtp);
        calls.putShop("OnlineOrderCancelStatusUpdate", this::cancelOtp);
        calls.putShop("OnlineOrderCancel", this::cancel);
        calls.putShop("GetBilledEshopOrders", this::billedOrders);
        calls.putShop("OnlineOrderNoofAttemptUpdate", this::attempt);
        calls.putShop("OnlineOrderOutforDeliverySubmit", this::deliver);
        calls.putShop("OnlineReturnView", this::returnRequests);
        calls.putShop("OnlineReturnDetailView", this::returnRequestDetail);
        calls.putShop("OnlineReturnSave", this::returnSave);
        calls.putShop("OnlineDeliveredFailedlist", this::notDeliveredOrders);
        calls.putShop("OnlineDeliveredFailedBillDetail", this::notDeliveredBill);
        calls.putShop("OnlineDeliveredFailedReturnSave", this::takeBack);
        calls.putShop("GetProductInStockList", this::blockableStock);
        calls.putShop("StockBlockAdd", this::blockAdd);
        calls.putShop("GetStockBlockViewList", this::blockView);
        calls.putShop("GetProductInStockBlockList", this::blockedStock);
        calls.putShop("StockBlockRemove", this::blockRemove);
        calls.putShop("StockBlockRemovePdf", this::blockRemovePdf);
        calls.putShop("GetURLForOrderToHO", this::orderToHoUrl);
    }

    // ------------------------------------------------------------------ online orders

    /** The shop's orders still to bill or to deliver. */
    private JsonObject openOrders(Shop shop) {
        JsonArray list = new JsonArray();
        for (JsonObject order : orders(shop, row -> status(row) == NEW || status(row) == READY || status(row) == BILLED || status(row) == OUT)) {
            list.add(orderRow(order));
        }
        JsonObject data = new JsonObject();
        data.add("OnlineOrderList", list);
        return data;
    }

    /** The items of the order Ordno, with what is free of each in the shop's stock. */
    private Calls.Reply orderDetail(Shop shop, JsonObject request) {
        JsonObject order = order(shop, text(request, "Ordno"));
        if (order == null) {
            return Calls.Reply.fail(notOurs(text(request, "Ordno")));
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : calls.orderItems(order)) {
            JsonObject product = calls.articleProduct(item);
            double qty = num(item, "quantity"), rate = num(item, "item_rate"), bv = num(product, "item_Bv");
            JsonObject row = new JsonObject();
            row.addProperty("Item_Name", text(product, "Item_Name"));
            row.addProperty("quantity", Math.round(qty));
            row.addProperty("Item_Rate", rate);
            row.addProperty("Item_Amt", round(qty * rate));
            row.addProperty("item_Bv", bv);
            row.addProperty("Total_bv", round(qty * bv));
            row.addProperty("Net_amount", round(qty * rate));
            row.addProperty("Balance", Math.round(calls.free(shop, text(product, "Item_Code"))));
            list.add(row);
        }
        return Calls.Reply.ok("OnlineOrderDetail", list, "");
    }

    /** What the bill of the open order Ord_no will carry: the buyer, the items at the order's rates and their taxes. */
    private Calls.Reply orderBill(Shop shop, JsonObject request) {
        JsonObject order = order(shop, text(request, "Ord_no"));
        if (order == null) {
            return Calls.Reply.fail(notOurs(text(request, "Ord_no")));
        }
        if (closed(shop, order) != null) {
            return Calls.Reply.fail(closed(shop, order));
        }
        JsonObject master = new JsonObject();
        master.addProperty("discount", whole(order, "discount"));
        master.addProperty("Distno", whole(order, "P_Code"));
        master.addProperty("order_no", whole(order, "order_no"));
        for (String field : new String[]{"order_Date", "Shipping_Name", "Shipping_Mobile1", "Shipping_Mobile2", "shipping_emailid",
                "Shipping_Address", "Shipping_City", "Shipping_Pincode", "Shipping_State", "Shipping_District"}) {
            master.addProperty(field, text(order, field));
        }
        master.addProperty("Total_bv", round(calls.orderTotal(order, true)));
        master.addProperty("net_amt", round(calls.orderTotal(order, false)));
        master.addProperty("Orderstatusid", status(order));
        JsonArray details = new JsonArray();
        for (JsonObject item : calls.orderItems(order)) {
            JsonObject product = calls.articleProduct(item);
            double rate = num(item, "item_rate"), taxRate = num(product, "item_Tax_Rate");
            double net = taxable(rate, taxRate);
            double cgst = round((rate - net) / 2);
            JsonObject row = new JsonObject();
            row.addProperty("Item_Name", text(product, "Item_Name"));
            row.addProperty("Item_Code", whole(product, "Item_Code"));
            row.addProperty("Balance", Math.round(calls.free(shop, text(product, "Item_Code"))));
            row.addProperty("Item_Rate", rate);
            row.addProperty("item_Bv", num(product, "item_Bv"));
            row.addProperty("item_Tax_Rate", taxRate);
            row.addProperty("Article_Id", whole(product, "Article_Id"));
            row.addProperty("Net_amount", net);
            row.addProperty("Other_rate", 0);
            row.addProperty("Other_TAx", 0);
            row.addProperty("Ship_Charge", 0);
            row.addProperty("quantity", whole(item, "quantity"));
            row.addProperty("CGST_Amt", cgst);
            row.addProperty("SGST_Amt", round(rate - net - cgst));
            row.addProperty("CGST", taxRate / 2);
            row.addProperty("SGST", taxRate / 2);
            row.addProperty("Hsn_Code", text(product, "Hsn_Code"));
            row.addProperty("Mat_Type", "");
            row.addProperty("Grp_code", 0);
            details.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("Ship_Charge", text(order, "Ship_Charge").isEmpty() ? "0" : text(order, "Ship_Charge"));
        data.addProperty("OTP_Req", store.find("DirectSellers", "P_Code", text(order, "P_Code")) == null ? "N" : "Y");
        data.add("OnlineOrders", one(master));
        data.add("OnlineOrderDetail", details);
        data.add("StockedProductGroupList", new JsonArray());
        return Calls.Reply.ok(data, "");
    }

    /**
     * Bills the open order Order_No to its buyer (Distri_No) on Date: the items and quantities of
     * JsonBill must be the order's, and free in the shop's stock. The bill goes to Sales and
     * SaleDetails at the order's rates, its items leave Stock, and the order is billed.
     */
    private Calls.Reply billSave(Shop shop, JsonObject request) {
        JsonObject order = order(shop, text(request, "Order_No"));
        if (order == null) {
            return Calls.Reply.fail(notOurs(text(request, "Order_No")));
        }
        if (closed(shop, order) != null) {
            return Calls.Reply.fail(closed(shop, order));
        }
        String no = text(order, "order_no");
        if (!same(text(request, "Distri_No"), num(order, "P_Code")) && !(num(order, "P_Code") == 0 && text(request, "Distri_No").trim().isEmpty())) {
            return Calls.Reply.fail("Direct seller " + text(request, "Distri_No") + " is not the buyer of online order " + no + ".");
        }
        LocalDate day = date(text(request, "Date"));
        if (day == null || day.isBefore(shop.start) || day.isAfter(shop.end) || day.isAfter(LocalDate.now())) {
            return Calls.Reply.fail("The bill date must be a day of the financial year " + shop.fyear + ", not after today.");
        }
        Map<String, Long> ordered = new LinkedHashMap<>();
        for (JsonObject item : calls.orderItems(order)) {
            ordered.merge(text(calls.articleProduct(item), "Item_Code"), whole(item, "quantity"), Long::sum);
        }
        Map<String, Long> billed = new LinkedHashMap<>();
        for (JsonObject line : objects(request, "JsonBill")) {
            Long qty = quantity(text(line, "Qty"));
            billed.merge(text(line, "Item_Code"), qty == null ? -1 : qty, Long::sum);
        }
        if (!billed.equals(ordered)) {
            return Calls.Reply.fail("The bill must carry the items of online order " + no + " in the quantities ordered.");
        }
        for (Map.Entry<String, Long> item : ordered.entrySet()) {
            String problem = stockProblem(shop, item.getKey(), item.getValue());
            if (problem != null) {
                return Calls.Reply.fail(problem);
            }
        }
        long billNo = next(store.rows("Sales", shop::ownsInYear), "Bill_No");
        JsonArray details = new JsonArray();
        double net = 0, tax = 0, bv = 0;
        long sr = 0;
        for (JsonObject item : calls.orderItems(order)) {
            JsonObject product = calls.articleProduct(item);
            double qty = num(item, "quantity"), rate = num(item, "item_rate"), taxRate = num(product, "item_Tax_Rate");
            double amount = qty * rate;
            double lineNet = taxable(amount, taxRate);
            JsonObject line = new JsonObject();
            line.addProperty("Puc_Code", shop.number);
            line.addProperty("Fyear", shop.fyear);
            line.addProperty("Bill_no", billNo);
            line.addProperty("srno", ++sr);
            line.addProperty("item_code", whole(product, "Item_Code"));
            line.addProperty("Qty", Math.round(qty));
            line.addProperty("Item_Rate", rate);
            line.addProperty("Item_Amt", lineNet);
            line.addProperty("Item_Tax_Rate", taxRate);
            line.addProperty("Tax_Amt", round(amount - lineNet));
            line.addProperty("BV", num(product, "item_Bv"));
            store.add("SaleDetails", line);
            calls.addStock(shop.code, shop.fyear, text(product, "Item_Code"), -qty);
            net += lineNet;
            tax += round(amount - lineNet);
            bv += qty * num(product, "item_Bv");
            details.add(saleDetail(shop, line, product));
        }
        double discount = num(order, "discount");
        JsonObject sale = new JsonObject();
        sale.addProperty("Puc_Code", shop.number);
        sale.addProperty("Fyear", shop.fyear);
        sale.addProperty("Bill_No", billNo);
        sale.addProperty("Bill_Date", day.format(SHOWN));
        sale.addProperty("P_Code", whole(order, "P_Code"));
        sale.addProperty("P_name", text(order, "Shipping_Name"));
        sale.addProperty("Net_amount", round(net));
        sale.addProperty("Tax_amount", round(tax));
        sale.addProperty("Discount", discount);
        sale.addProperty("Bill_Value", round(net + tax - discount));
        sale.addProperty("Order_No", whole(order, "order_no"));
        sale.addProperty("CreatedBy", text(shop.user, "Userid"));
        store.add("Sales", sale);
        order.addProperty("Orderstatusid", BILLED);
        JsonObject shown = sale.deepCopy();
        shown.remove("Puc_Code");
        shown.addProperty("Tax_Type", "GST");
        shown.addProperty("Bus_vol", round(bv));
        shown.addProperty("Print_Bill", "Y");
        JsonObject data = new JsonObject();
        data.add("SaleList", one(shown));
        data.add("SaleDetailList", details);
        return Calls.Reply.ok(data, "Online order " + no + " is billed as bill No. " + billNo + " for Rs. " + money(net + tax - discount)
                + "; send it out for delivery from Out for Delivery.");
    }

    /**
     * Sends an OTP for the order Ord_no to its shipping mobile (Ship_MobileNo, when sent, must be
     * that one) and keeps it: for an open order it confirms a cancellation, for a billed order it
     * is the delivery OTP and the order goes out for delivery (a resend replaces the last one).
     */
    private Calls.Reply orderOtp(Shop shop, JsonObject request) {
        JsonObject order = order(shop, text(request, "Ord_no"));
        if (order == null) {
            return Calls.Reply.fail(notOurs(text(request, "Ord_no")));
        }
        String no = text(order, "order_no"), mobile = text(order, "Shipping_Mobile1");
        String given = text(request, "Ship_MobileNo").trim();
        if (!given.isEmpty() && !digits(given).equals(digits(mobile))) {
            return Calls.Reply.fail("Online order " + no + " is to be delivered to another mobile number, not " + given + ".");
        }
        long status = status(order);
        if (status == NEW || status == READY) {
            return sendOtp(order, CANCEL_OTP, "OTP to cancel your order " + no + " at " + text(shop.profile, "Puc_NAME") + ": ");
        }
        if (status != BILLED && status != OUT) {
            return Calls.Reply.fail("Online order " + no + " is " + statusName(order) + "; no OTP is sent for it.");
        }
        order.addProperty("Orderstatusid", OUT);
        return sendOtp(order, DELIVERY_OTP, "OTP to receive your order " + no + " from " + text(shop.profile, "Puc_NAME") + ": ");
    }

    /** Sends the customer of the open order Ord_no the OTP that confirms its cancellation. */
    private Calls.Reply cancelOtp(Shop shop, JsonObject request) {
        JsonObject order = order(shop, text(request, "Ord_no"));
        if (order == null) {
            return Calls.Reply.fail(notOurs(text(request, "Ord_no")));
        }
        if (closed(shop, order) != null) {
            return Calls.Reply.fail(closed(shop, order));
        }
        return sendOtp(order, CANCEL_OTP, "OTP to cancel your order " + text(order, "order_no") + " at " + text(shop.profile, "Puc_NAME") + ": ");
    }

    /** Cancels the open order Ord_no and answers the orders still open. */
    private Calls.Reply cancel(Shop shop, JsonObject request) {
        JsonObject order = order(shop, text(request, "Ord_no"));
        if (order == null) {
            return Calls.Reply.fail(notOurs(text(request, "Ord_no")));
        }
        if (closed(shop, order) != null) {
            return Calls.Reply.fail(closed(shop, order));
        }
        JsonObject otp = calls.lastOtp(CANCEL_OTP, text(order, "order_no"));
        if (otp != null) {
            otp.addProperty("Used", true);
        }
        order.addProperty("Orderstatusid", CANCELLED);
        order.addProperty("Cancel_Date", LocalDate.now().format(SHOWN));
        order.addProperty("Cancelled_By", text(shop.user, "Userid"));
        return Calls.Reply.ok(openOrders(shop), "Online order " + text(order, "order_no") + " is cancelled.");
    }

    /** The shop's billed orders still to deliver, with their delivery attempts and whether a delivery OTP is out. */
    private Calls.Reply billedOrders(Shop shop, JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonObject order : orders(shop, row -> status(row) == BILLED || status(row) == OUT || status(row) == NOT_DELIVERED)) {
            JsonObject row = orderRow(order);
            long attempts = whole(order, "No_of_Attempt");
            JsonObject bill = bill(shop, order);
            row.addProperty("No_of_Attempt", attempts);
            row.addProperty("Amount", num(bill, "Bill_Value"));
            row.addProperty("Cmd_Enable", status(order) != NOT_DELIVERED && attempts < MAX_ATTEMPTS ? 1 : 0);
            row.addProperty("latitude", text(order, "latitude"));
            row.addProperty("longitude", text(order, "longitude"));
            row.addProperty("Otp_Resend_Stat", status(order) == OUT && calls.lastOtp(DELIVERY_OTP, text(order, "order_no")) != null ? "Y" : "N");
            JsonArray names = new JsonArray();
            for (JsonObject item : calls.orderItems(order)) {
                JsonObject name = new JsonObject();
                name.addProperty("Item_Name", text(calls.articleProduct(item), "Item_Name"));
                names.add(name);
            }
            row.add("ItemStock", names);
            list.add(row);
        }
        return Calls.Reply.ok("DeliveryOrderList", list, "");
    }

    /** Counts a failed delivery attempt of the billed order Ord_no; at the third the order is not delivered and its OTP lapses. */
    private Calls.Reply attempt(Shop shop, JsonObject request) {
        JsonObject order = order(shop, text(request, "Ord_no"));
        if (order == null) {
            return Calls.Reply.fail(notOurs(text(request, "Ord_no")));
        }
        if (status(order) != BILLED && status(order) != OUT) {
            return Calls.Reply.fail("Online order " + text(order, "order_no") + " is " + statusName(order) + "; no delivery attempt can be added.");
        }
        long attempts = whole(order, "No_of_Attempt") + 1;
        order.addProperty("No_of_Attempt", attempts);
        if (attempts >= MAX_ATTEMPTS) {
            order.addProperty("Orderstatusid", NOT_DELIVERED);
            JsonObject otp = calls.lastOtp(DELIVERY_OTP, text(order, "order_no"));
            if (otp != null) {
                otp.addProperty("Used", true);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("Order_no", whole(order, "order_no"));
        data.addProperty("No_of_Attempt", attempts);
        data.addProperty("Orderstatusid", status(order));
        // the app shows this text only when it is word for word this one
        return Calls.Reply.ok(data, "Thanks! Attempt Updates Successfully.");
    }

    /** Delivers the order out for delivery (Ord_no or ordno) when the OTP given back (Otp or otpnumber) is the last one sent. */
    private Calls.Reply deliver(Shop shop, JsonObject request) {
        String no = text(request, "Ord_no").isEmpty() ? text(request, "ordno") : text(request, "Ord_no");
        String given = (text(request, "Otp").isEmpty() ? text(request, "otpnumber") : text(request, "Otp")).trim();
        JsonObject order = order(shop, no);
        if (order == null) {
            return Calls.Reply.fail(notOurs(no));
        }
        JsonObject otp = calls.lastOtp(DELIVERY_OTP, text(order, "order_no"));
        if (status(order) == BILLED || status(order) == OUT && otp == null) {
            return Calls.Reply.fail("Send the delivery OTP of online order " + no + " to the customer first.");
        }
        if (status(order) != OUT) {
            return Calls.Reply.fail("Online order " + no + " is " + statusName(order) + ", not out for delivery.");
        }
        if (given.isEmpty() || !given.equals(text(otp, "OTP"))) {
            return Calls.Reply.fail("The OTP is not the one sent to the customer of online order " + no + ".");
        }
        otp.addProperty("Used", true);
        order.addProperty("Orderstatusid", DELIVERED);
        order.addProperty("Delivered_Date", LocalDate.now().format(SHOWN));
        JsonObject data = new JsonObject();
        data.addProperty("Order_no", whole(order, "order_no"));
        data.addProperty("Orderstatusid", DELIVERED);
        // the app acts on this text only when it is word for word this one
        return Calls.Reply.ok(data, "Thanks! Order Delivered Successfully.");
    }

    // ------------------------------------------------------------------ returns of online orders

    /** The customers' return requests the shop has not received yet. */
    private Calls.Reply returnRequests(Shop shop, JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonObject ask : store.rows("OnlineReturnRequests", row -> shop.owns(row) && num(row, "Status") == RETURN_ASKED)) {
            JsonObject order = order(shop, text(ask, "Order_No"));
            double amount = 0, bv = 0;
            for (JsonObject item : returnItems(ask)) {
                JsonObject ordered = orderItem(order, text(item, "Article_Id"));
                amount += num(item, "quantity") * num(ordered, "item_rate");
                bv += num(item, "quantity") * num(calls.articleProduct(item), "item_Bv");
            }
            JsonObject row = new JsonObject();
            row.addProperty("order_no", whole(ask, "Return_No"));
            row.addProperty("order_Date", text(ask, "Return_Date"));
            row.addProperty("against_order_no", whole(ask, "Order_No"));
            for (String field : new String[]{"Shipping_Name", "Shipping_Mobile1", "Shipping_Mobile2", "shipping_emailid", "Shipping_Address", "Shipping_City"}) {
                row.addProperty(field, text(order, field));
            }
            row.addProperty("Total_bv", round(bv));
            row.addProperty("net_amt", round(amount));
            row.addProperty("returnstatusid", whole(ask, "Status"));
            list.add(row);
        }
        return Calls.Reply.ok("OnlineReturnView", list, "");
    }

    /** The items of the return request Ordno, and the bill of its order with what was returned of each line. */
    private Calls.Reply returnRequestDetail(Shop shop, JsonObject request) {
        JsonObject ask = returnRequest(shop, text(request, "Ordno"));
        if (ask == null) {
            return Calls.Reply.fail("Return request " + text(request, "Ordno") + " is not one of your shop's.");
        }
        JsonObject order = order(shop, text(ask, "Order_No"));
        JsonObject bill = bill(shop, order);
        if (bill == null) {
            return Calls.Reply.fail("Online order " + text(ask, "Order_No") + " of return request " + text(ask, "Return_No") + " has no bill.");
        }
        JsonArray items = new JsonArray();
        for (JsonObject item : returnItems(ask)) {
            JsonObject product = calls.articleProduct(item);
            JsonObject ordered = orderItem(order, text(item, "Article_Id"));
            items.add(requestItem(shop, item, product, num(ordered, "item_rate"), text(ask, "Return_Date"), whole(ask, "Status"),
                    num(ask, "Status") == RETURN_RECEIVED ? "Received" : "Requested", whole(ask, "Gr_No"), text(ask, "Gr_Date")));
        }
        JsonObject data = billData(shop, bill);
        data.add("OnlineReturnDetailView", items);
        return Calls.Reply.ok(data, "");
    }

    /**
     * Receives the return request ReturnRequest_No against its order's bill Bill_No: each line of
     * JsonText (Item_Code, New_Ret_Qty) must be an item of the request in the quantity asked, and
     * no more than the bill has left to return. It becomes a sales return whose goods go back to
     * Stock, and the request is received.
     */
    private Calls.Reply returnSave(Shop shop, JsonObject request) {
        JsonObject ask = returnRequest(shop, text(request, "ReturnRequest_No"));
        if (ask == null) {
            return Calls.Reply.fail("Return request " + text(request, "ReturnRequest_No") + " is not one of your shop's.");
        }
        if (num(ask, "Status") != RETURN_ASKED) {
            return Calls.Reply.fail("Return request " + text(ask, "Return_No") + " is already received as sales return GR No. " + text(ask, "Gr_No") + ".");
        }
        JsonObject bill = bill(shop, order(shop, text(ask, "Order_No")));
        if (bill == null || !same(text(request, "Bill_No"), num(bill, "Bill_No"))) {
            return Calls.Reply.fail("Return request " + text(ask, "Return_No") + " is against bill No. "
                    + (bill == null ? "(none)" : text(bill, "Bill_No")) + ", not " + text(request, "Bill_No") + ".");
        }
        Map<String, Long> asked = new LinkedHashMap<>();
        for (JsonObject item : returnItems(ask)) {
            asked.merge(text(calls.articleProduct(item), "Item_Code"), whole(item, "quantity"), Long::sum);
        }
        Map<String, Long> sent = returned(objects(request, "JsonText"));
        if (!sent.equals(asked)) {
            return Calls.Reply.fail("Return request " + text(ask, "Return_No") + " must be received with its items in the quantities asked.");
        }
        String problem = returnProblem(shop, bill, sent);
        if (problem != null) {
            return Calls.Reply.fail(problem);
        }
        JsonObject gr = saleReturn(shop, bill, sent, "Online return request " + text(ask, "Return_No"));
        ask.addProperty("Status", RETURN_RECEIVED);
        ask.addProperty("Gr_No", whole(gr, "GR_No"));
        ask.addProperty("Gr_Date", text(gr, "Gr_Date"));
        return Calls.Reply.ok(grData(gr), "Return request " + text(ask, "Return_No") + " is received as sales return GR No. " + text(gr, "GR_No")
                + " for Rs. " + money(num(gr, "Bill_Value")) + "; the goods are back in your stock.");
    }

    /** The billed orders whose delivery failed, to be taken back. */
    private Calls.Reply notDeliveredOrders(Shop shop, JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonObject order : orders(shop, row -> status(row) == NOT_DELIVERED)) {
            JsonObject bill = bill(shop, order);
            JsonObject row = new JsonObject();
            row.addProperty("order_no", whole(order, "order_no"));
            row.addProperty("fyear", text(bill, "Fyear"));
            row.addProperty("puc_code", shop.code);
            row.addProperty("bill_no", text(bill, "Bill_No"));
            row.addProperty("order_Date", text(order, "order_Date"));
            row.addProperty("against_order_no", whole(order, "order_no"));
            for (String field : new String[]{"Shipping_Name", "Shipping_Mobile1", "Shipping_Mobile2", "shipping_emailid", "Shipping_Address", "Shipping_City"}) {
                row.addProperty(field, text(order, field));
            }
            row.addProperty("Total_bv", round(calls.orderTotal(order, true)));
            row.addProperty("net_amt", num(bill, "Bill_Value"));
            list.add(row);
        }
        return Calls.Reply.ok("OnlineReturnView", list, "");
    }

    /** The bill Bill_No of Bill_Fyear of an order that was not delivered, with the order's items. */
    private Calls.Reply notDeliveredBill(Shop shop, JsonObject request) {
        JsonObject bill = first(store.rows("Sales", row -> shop.owns(row) && text(row, "Fyear").equals(text(request, "Bill_Fyear"))
                && same(text(request, "Bill_No"), num(row, "Bill_No"))));
        JsonObject order = bill == null ? null : order(shop, text(bill, "Order_No"));
        if (order == null || status(order) != NOT_DELIVERED) {
            return Calls.Reply.fail("Bill No. " + text(request, "Bill_No") + " of " + text(request, "Bill_Fyear") + " is not the bill of an online order that could not be delivered.");
        }
        JsonArray items = new JsonArray();
        for (JsonObject item : calls.orderItems(order)) {
            items.add(requestItem(shop, item, calls.articleProduct(item), num(item, "item_rate"), text(order, "order_Date"), status(order),
                    statusName(order), 0, ""));
        }
        JsonObject data = billData(shop, bill);
        data.add("OnlineReturnDetailView", items);
        return Calls.Reply.ok(data, "");
    }

    /**
     * Takes back the order ReturnRequest_No that could not be delivered: JsonText must return every
     * line of its bill Bill_No whole (New_Ret_Qty). It becomes a sales return whose goods go back
     * to Stock, and the order is taken back.
     */
    private Calls.Reply takeBack(Shop shop, JsonObject request) {
        JsonObject order = order(shop, text(request, "ReturnRequest_No"));
        if (order == null) {
            return Calls.Reply.fail(notOurs(text(request, "ReturnRequest_No")));
        }
        if (status(order) != NOT_DELIVERED) {
            return Calls.Reply.fail("Online order " + text(order, "order_no") + " is " + statusName(order) + "; only an order that could not be delivered is taken back here.");
        }
        JsonObject bill = bill(shop, order);
        if (bill == null || !same(text(request, "Bill_No"), num(bill, "Bill_No"))) {
            return Calls.Reply.fail("Online order " + text(order, "order_no") + " was billed as bill No. "
                    + (bill == null ? "(none)" : text(bill, "Bill_No")) + ", not " + text(request, "Bill_No") + ".");
        }
        Map<String, Long> left = new LinkedHashMap<>();
        for (JsonObject line : calls.saleLines(bill)) {
            long rest = Math.round(num(line, "Qty") - calls.returnedQty(shop, bill, text(line, "item_code")));
            if (rest > 0) {
                left.merge(text(line, "item_code"), rest, Long::sum);
            }
        }
        Map<String, Long> sent = returned(objects(request, "JsonText"));
        if (left.isEmpty() || !sent.equals(left)) {
            return Calls.Reply.fail("Goods that were never delivered come back whole: return every item of bill No. " + text(bill, "Bill_No") + " in full.");
        }
        JsonObject gr = saleReturn(shop, bill, sent, "Online order " + text(order, "order_no") + " not delivered");
        order.addProperty("Orderstatusid", TAKEN_BACK);
        order.addProperty("Gr_No", whole(gr, "GR_No"));
        return Calls.Reply.ok(grData(gr), "Online order " + text(order, "order_no") + " is taken back as sales return GR No. " + text(gr, "GR_No")
                + " for Rs. " + money(num(gr, "Bill_Value")) + "; the goods are back in your stock.");
    }

    // ------------------------------------------------------------------ stock blocks

    /** The shop's products with stock free to block. */
    private Calls.Reply blockableStock(Shop shop, JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonObject stock : stockRows(shop)) {
            JsonObject product = calls.product(text(stock, "Item_code"));
            double free = calls.free(shop, text(stock, "Item_code"));
            if (product == null || free <= 0) {
                continue;
            }
            JsonObject row = stockItem(product);
            row.addProperty("Name", text(product, "Item_Name"));
            row.addProperty("Item_Name", text(product, "Item_Name"));
            row.addProperty("Item_Code", whole(product, "Item_Code"));
            row.addProperty("Article_Id", whole(product, "Article_Id"));
            row.addProperty("Balance", free);
            row.addProperty("Other_rate", 0);
            list.add(row);
        }
        if (list.size() == 0) {
            return Calls.Reply.fail("No product of your shop has stock free to block.");
        }
        JsonObject data = new JsonObject();
        data.add("StockedProductList", list);
        data.add("StockedProductGroupList", new JsonArray());
        data.add("DiscountedProductList", new JsonArray());
        data.add("BalanceProductDT", new JsonArray());
        data.addProperty("NoOffer", "");
        data.add("Discount", new JsonArray());
        data.add("freeOfferList", new JsonArray());
        data.add("freeProductList", new JsonArray());
        return Calls.Reply.ok(data, list.size() + " products have stock free to block; stock already blocked is left out.");
    }

    /**
     * Blocks the products of JsonData (Item_Code, Article_Id, Qty; Total_Quantity their sum) out
     * of the shop's free stock, with the Remark saying for whom.
     */
    private Calls.Reply blockAdd(Shop shop, JsonObject request) {
        Map<String, Long> wanted = productQuantities(objects(request, "JsonData"));
        if (wanted == null) {
            return Calls.Reply.fail("Add the products to block, each with a whole quantity above 0.");
        }
        long total = wanted.values().stream().mapToLong(Long::longValue).sum();
        if (!text(request, "Total_Quantity").isEmpty() && !same(text(request, "Total_Quantity"), total)) {
            return Calls.Reply.fail("The total quantity " + text(request, "Total_Quantity") + " is not that of the products (" + total + ").");
        }
        for (Map.Entry<String, Long> item : wanted.entrySet()) {
            String problem = stockProblem(shop, item.getKey(), item.getValue());
            if (problem != null) {
                return Calls.Reply.fail(problem);
            }
        }
        long blockNo = next(store.rows("StockBlocks", shop::ownsInYear), "Block_No");
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Long> item : wanted.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("Item_Code", Long.parseLong(item.getKey()));
            row.addProperty("Article_Id", whole(calls.product(item.getKey()), "Article_Id"));
            row.addProperty("Qty", item.getValue());
            row.addProperty("Released", 0);
            items.add(row);
        }
        JsonObject block = new JsonObject();
        block.addProperty("Puc_Code", shop.number);
        block.addProperty("Fyear", shop.fyear);
        block.addProperty("Block_No", blockNo);
        block.addProperty("Block_Date", LocalDate.now().format(SHOWN));
        block.addProperty("Remark", text(request, "Remark").trim());
        block.addProperty("UserName", text(shop.user, "Userid"));
        block.add("Items", items);
        store.add("StockBlocks", block);
        JsonObject data = new JsonObject();
        data.addProperty("Block_No", blockNo);
        data.add("FreeProductSelectionList", new JsonArray());
        return Calls.Reply.ok(data, "Stock block No. " + blockNo + " is saved: " + total + " pieces of " + wanted.size()
                + " products are kept aside and no longer free for bills.");
    }

    /** The shop's stock blocks of the year, a row per product, as the view's columns. */
    private Calls.Reply blockView(Shop shop, JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonObject block : blocks(shop)) {
            for (JsonElement element : block.getAsJsonArray("Items")) {
                JsonObject item = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("Block No", whole(block, "Block_No"));
                row.addProperty("Block Date", text(block, "Block_Date"));
                row.addProperty("Product", text(calls.product(text(item, "Item_Code")), "Item_Name"));
                row.addProperty("Article Id", whole(item, "Article_Id"));
                row.addProperty("Blocked", whole(item, "Qty"));
                row.addProperty("Released", whole(item, "Released"));
                row.addProperty("Still Blocked", whole(item, "Qty") - whole(item, "Released"));
                row.addProperty("Remark", text(block, "Remark"));
                list.add(row);
            }
        }
        return Calls.Reply.ok("StockBlockViewList", list, "");
    }

    /** The shop's products with stock still blocked, and how much. */
    private Calls.Reply blockedStock(Shop shop, JsonObject request) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Long> item : blockedByProduct(shop).entrySet()) {
            JsonObject product = calls.product(item.getKey());
            JsonObject row = stockItem(product);
            row.addProperty("Name", text(product, "Item_Name"));
            row.addProperty("item_name", text(product, "Item_Name"));
            row.addProperty("item_Code", whole(product, "Item_Code"));
            row.addProperty("Article_id", whole(product, "Article_Id"));
            row.addProperty("Balance", item.getValue());
            row.addProperty("Stock_Block", item.getValue());
            row.addProperty("IsSelectOption", "false");
            list.add(row);
        }
        if (list.size() == 0) {
            return Calls.Reply.fail("No stock of your shop is blocked.");
        }
        JsonObject data = new JsonObject();
        data.add("StockedProductList", list);
        data.add("StockedProductGroupList", new JsonArray());
        data.add("DiscountedProductList", new JsonArray());
        data.add("BalanceProductDT", new JsonArray());
        data.addProperty("CheckFOCBalanceRadio", "");
        return Calls.Reply.ok(data, "");
    }

    /**
     * Releases the quantities of JsonData (Item_Code, Article_Id, Qty; Total_Quantity their sum)
     * from the shop's blocks, oldest first, and keeps the removal for its PDF.
     */
    private Calls.Reply blockRemove(Shop shop, JsonObject request) {
        Map<String, Long> wanted = productQuantities(objects(request, "JsonData"));
        if (wanted == null) {
            return Calls.Reply.fail("Add the products to release, each with a whole quantity above 0.");
        }
        long total = wanted.values().stream().mapToLong(Long::longValue).sum();
        if (!text(request, "Total_Quantity").isEmpty() && !same(text(request, "Total_Quantity"), total)) {
            return Calls.Reply.fail("The total quantity " + text(request, "Total_Quantity") + " is not that of the products (" + total + ").");
        }
        Map<String, Long> blocked = blockedByProduct(shop);
        for (Map.Entry<String, Long> item : wanted.entrySet()) {
            long held = blocked.getOrDefault(item.getKey(), 0L);
            if (item.getValue() > held) {
                return Calls.Reply.fail("Only " + held + " of " + calls.productName(item.getKey()) + " are blocked.");
            }
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Long> item : wanted.entrySet()) {
            long rest = item.getValue();
            for (JsonObject block : blocks(shop)) {
                for (JsonElement element : block.getAsJsonArray("Items")) {
                    JsonObject line = element.getAsJsonObject();
                    long open = whole(line, "Qty") - whole(line, "Released");
                    if (rest > 0 && open > 0 && text(line, "Item_Code").equals(item.getKey())) {
                        long taken = Math.min(open, rest);
                        line.addProperty("Released", whole(line, "Released") + taken);
                        rest -= taken;
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("Item_Code", Long.parseLong(item.getKey()));
            row.addProperty("Qty", item.getValue());
            items.add(row);
        }
        long removeNo = next(store.rows("StockBlockRemovals", shop::ownsInYear), "Remove_No");
        JsonObject removal = new JsonObject();
        removal.addProperty("Puc_Code", shop.number);
        removal.addProperty("Fyear", shop.fyear);
        removal.addProperty("Remove_No", removeNo);
        removal.addProperty("Remove_Date", LocalDate.now().format(SHOWN));
        removal.addProperty("Remark", text(request, "Remark").trim());
        removal.addProperty("UserName", text(shop.user, "Userid"));
        removal.add("Items", items);
        store.add("StockBlockRemovals", removal);
        JsonObject data = new JsonObject();
        data.addProperty("Remove_No", removeNo);
        return Calls.Reply.ok(data, "Stock block removal No. " + removeNo + " is saved: " + total + " pieces are free for bills again.");
    }

    /** The PDF of the shop's last removal from its stock blocks, as the address to download it from. */
    private Calls.Reply blockRemovePdf(Shop shop, JsonObject request) {
        List<JsonObject> removals = store.rows("StockBlockRemovals", shop::ownsInYear);
        removals.sort(Comparator.comparingDouble(row -> num(row, "Remove_No")));
        if (removals.isEmpty()) {
            return Calls.Reply.fail("No stock has been released from your blocks in " + shop.fyear + ".");
        }
        JsonObject removal = removals.get(removals.size() - 1);
        Map<String, Long> blocked = blockedByProduct(shop);
        List<String> lines = new ArrayList<>();
        lines.add("Stock block removal No. " + text(removal, "Remove_No") + " of " + shop.fyear);
        lines.add(text(shop.profile, "Puc_NAME") + " (" + shop.code + "), " + text(shop.profile, "Address_Puc") + ", " + text(shop.profile, "City"));
        lines.add("Date: " + text(removal, "Remove_Date") + "    By: " + text(removal, "UserName"));
        lines.add("Remark: " + text(removal, "Remark"));
        lines.add("");
        lines.add(String.format(Locale.ROOT, "%-32s %10s %10s %14s", "Product", "Article", "Released", "Still blocked"));
        long total = 0;
        for (JsonElement element : removal.getAsJsonArray("Items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = calls.product(text(item, "Item_Code"));
            total += whole(item, "Qty");
            lines.add(String.format(Locale.ROOT, "%-32s %10d %10d %14d", text(product, "Item_Name"), whole(product, "Article_Id"),
                    whole(item, "Qty"), blocked.getOrDefault(text(item, "Item_Code"), 0L)));
        }
        lines.add("");
        lines.add("Total released: " + total);
        String url;
        try {
            url = publish("stock-block-removal-" + shop.code + "-" + shop.fyear + "-" + text(removal, "Remove_No") + "-"
                    + Integer.toHexString(System.identityHashCode(store)) + ".pdf", pdf(lines));
        } catch (Exception e) {
            return Calls.Reply.fail("The PDF of stock block removal No. " + text(removal, "Remove_No") + " could not be made.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("Pdf", url);
        data.addProperty("Remove_No", whole(removal, "Remove_No"));
        return Calls.Reply.ok(data, "");
    }

    // ------------------------------------------------------------------ order to the head office

    /** The head office's ordering site for the shop Puc_code, through the shop's home depot. */
    private Calls.Reply orderToHoUrl(Shop shop, JsonObject request) {
        if (!text(request, "Puc_code").trim().isEmpty() && !text(request, "Puc_code").trim().equals(shop.code)) {
            return Calls.Reply.fail("Shop " + text(request, "Puc_code") + " is not the shop you signed in to.");
        }
        JsonObject portal = store.find("HoPortal", "Depo_code", text(shop.profile, "Distri_no"));
        if (portal == null) {
            return Calls.Reply.fail("Your depot takes no orders to the head office online.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("URL", text(portal, "Url") + "?Puc_code=" + shop.code + "&Userid=" + text(shop.user, "Userid"));
        return Calls.Reply.ok(data, "");
    }

    // ------------------------------------------------------------------ orders, bills and returns

    private List<JsonObject> orders(Shop shop, Predicate<JsonObject> wanted) {
        List<JsonObject> orders = store.rows("OnlineOrders", row -> shop.owns(row) && wanted.test(row));
        orders.sort(Comparator.comparingDouble(row -> num(row, "order_no")));
        return orders;
    }

    private JsonObject order(Shop shop, String no) {
        return first(store.rows("OnlineOrders", row -> shop.owns(row) && same(no, num(row, "order_no"))));
    }

    private JsonObject orderItem(JsonObject order, String articleId) {
        return first(store.rows("OnlineOrderItems", row -> order != null && text(row, "order_no").equals(text(order, "order_no"))
                && text(row, "Article_Id").equals(articleId)));
    }

    /** An order's list row, under the names of the app's order list. */
    private JsonObject orderRow(JsonObject order) {
        JsonObject row = new JsonObject();
        row.addProperty("Order_no", whole(order, "order_no"));
        row.addProperty("order_Date", text(order, "order_Date"));
        row.addProperty("Payment_mode", text(order, "Payment_mode"));
        row.addProperty("Shipping_name", text(order, "Shipping_Name"));
        row.addProperty("Shipping_mobile1", text(order, "Shipping_Mobile1"));
        row.addProperty("shipping_emailid", text(order, "shipping_emailid"));
        row.addProperty("Total_bv", round(calls.orderTotal(order, true)));
        row.addProperty("net_amt", round(calls.orderTotal(order, false)));
        row.addProperty("Orderstatusid", status(order));
        row.addProperty("Shipping_address", text(order, "Shipping_Address"));
        row.addProperty("Shipping_city", text(order, "Shipping_City"));
        row.addProperty("Shipping_Pincode", text(order, "Shipping_Pincode"));
        row.addProperty("Shipping_state", text(order, "Shipping_State"));
        row.addProperty("Shipping_district", text(order, "Shipping_District"));
        return row;
    }

    private static long status(JsonObject order) {
        return whole(order, "Orderstatusid");
    }

    /** Whether an order still waits to be billed (new or ready to bill); the reports read it too. */
    static boolean open(JsonObject order) {
        return status(order) == NEW || status(order) == READY;
    }

    /** Whether an order is billed and its bill stands (billed, out for delivery, delivered or not delivered); the reports read it too. */
    static boolean billed(JsonObject order) {
        return status(order) >= BILLED && status(order) <= NOT_DELIVERED;
    }

    private String statusName(JsonObject order) {
        String name = text(store.find("OnlineStatuses", "Status_Id", String.valueOf(status(order))), "Status_Name");
        return name.isEmpty() ? "in status " + status(order) : name;
    }

    /** Why an order can no longer be billed or cancelled, or null while it is open. */
    private String closed(Shop shop, JsonObject order) {
        if (status(order) == NEW || status(order) == READY) {
            return null;
        }
        JsonObject bill = bill(shop, order);
        return "Online order " + text(order, "order_no") + " is " + statusName(order)
                + (bill == null ? "" : " (bill No. " + text(bill, "Bill_No") + " of " + text(bill, "Fyear") + ")") + ".";
    }

    private static String notOurs(String no) {
        return no.trim().isEmpty() ? "Choose an online order first." : "Online order " + no + " is not one of your shop's orders.";
    }

    /** The sale bill of an order, in any year, or null. */
    private JsonObject bill(Shop shop, JsonObject order) {
        return order == null ? null : first(store.rows("Sales", row -> shop.owns(row) && !text(row, "Order_No").isEmpty()
                && text(row, "Order_No").equals(text(order, "order_no"))));
    }

    /** A bill and its lines as the return screens read them (SaleReturnMaster, SaleReturnDetail). */
    private JsonObject billData(Shop shop, JsonObject bill) {
        JsonObject master = new JsonObject();
        master.addProperty("Bill_No", whole(bill, "Bill_No"));
        master.addProperty("Order_No", whole(bill, "Order_No"));
        master.addProperty("Bill_Date", text(bill, "Bill_Date"));
        master.addProperty("Ptype", "D");
        master.addProperty("Point_Code", shop.number);
        master.addProperty("P_code", whole(bill, "P_Code"));
        master.addProperty("P_name", text(bill, "P_name"));
        master.addProperty("Inv_Tax_Type", 0);
        master.addProperty("Bil_type", "S");
        master.addProperty("Inv_Tp_Name", "Tax Invoice");
        master.addProperty("Tax_Type", "GST");
        master.addProperty("Net_amount", num(bill, "Net_amount"));
        master.addProperty("Tax_amount", num(bill, "Tax_amount"));
        master.addProperty("Other_Tax", 0);
        master.addProperty("Round_off", 0);
        master.addProperty("Service_Amt", 0);
        master.addProperty("Bill_Value", num(bill, "Bill_Value"));
        master.addProperty("Fyear", text(bill, "Fyear"));
        master.addProperty("Discount", num(bill, "Discount"));
        JsonArray lines = new JsonArray();
        double bv = 0;
        for (JsonObject line : calls.saleLines(bill)) {
            JsonObject product = calls.product(text(line, "item_code"));
            double qty = num(line, "Qty"), net = num(line, "Item_Amt"), tax = num(line, "Tax_Amt");
            double cgst = round(tax / 2);
            bv += qty * num(line, "BV");
            JsonObject row = new JsonObject();
            row.addProperty("Bill_Date", text(bill, "Bill_Date"));
            row.addProperty("Item_Name", text(product, "Item_Name"));
            row.addProperty("Fyear", text(bill, "Fyear"));
            row.addProperty("Depo_code", shop.number);
            row.addProperty("Bill_Depo_code", shop.number);
            row.addProperty("Bill_Fyear", text(bill, "Fyear"));
            row.addProperty("Bill_no", whole(bill, "Bill_No"));
            row.addProperty("srno", whole(line, "srno"));
            row.addProperty("item_code", whole(line, "item_code"));
            row.addProperty("Qty", Math.round(qty));
            row.addProperty("BV", num(line, "BV"));
            row.addProperty("Item_Rate", num(line, "Item_Rate"));
            row.addProperty("Disc_rate", 0);
            row.addProperty("Rate", qty == 0 ? 0 : round(net / qty));
            row.addProperty("Item_Amt", net);
            row.addProperty("total_bv", round(qty * num(line, "BV")));
            row.addProperty("Item_Tax_Rate", num(line, "Item_Tax_Rate"));
            row.addProperty("Tax_Amt", tax);
            row.addProperty("Adl_Rate", 0);
            row.addProperty("Cgst", num(line, "Item_Tax_Rate") / 2);
            row.addProperty("SGST", num(line, "Item_Tax_Rate") / 2);
            // the two return screens read the CGST and IGST amounts under differently written names
            row.addProperty("CGST_amount", cgst);
            row.addProperty("CgsT_Amount", cgst);
            row.addProperty("SGST_Amount", round(tax - cgst));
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
            row.addProperty("Amount", round(net + tax));
            row.addProperty("Ruimno", "");
            row.addProperty("Ret_Qty", Math.round(calls.returnedQty(shop, bill, text(line, "item_code"))));
            row.addProperty("Total", round(net + tax));
            row.addProperty("Tag", "N");
            row.addProperty("Article_Id", whole(product, "Article_Id"));
            row.addProperty("Hsn_code", text(product, "Hsn_Code"));
            row.addProperty("Igst", 0);
            row.addProperty("IGST_Amount", 0);
            row.addProperty("Igst_Amount", 0);
            lines.add(row);
        }
        master.addProperty("Bus_vol", round(bv));
        JsonObject data = new JsonObject();
        data.add("SaleReturnMaster", one(master));
        data.add("SaleReturnDetail", lines);
        return data;
    }

    /** An item of a return request or of an order, as the return screens read it (OnlineReturnDetailView). */
    private JsonObject requestItem(Shop shop, JsonObject item, JsonObject product, double rate, String date, long statusId,
                                   String statusText, long grNo, String grDate) {
        double qty = num(item, "quantity"), bv = num(product, "item_Bv");
        JsonObject row = new JsonObject();
        row.addProperty("return_date", date);
        row.addProperty("productid", whole(product, "Item_Code"));
        row.addProperty("Name", text(product, "Item_Name"));
        row.addProperty("img_id", 0);
        row.addProperty("quantity", Math.round(qty));
        row.addProperty("mrp", num(product, "Mrp"));
        row.addProperty("item_rate", rate);
        row.addProperty("item_amt", round(qty * rate));
        row.addProperty("item_bv", bv);
        row.addProperty("total_bv", round(qty * bv));
        row.addProperty("variantid", "");
        row.addProperty("ActualUrl", "");
        row.addProperty("url", "");
        row.addProperty("old_item_code", whole(product, "Item_Code"));
        row.addProperty("return_status", statusText);
        row.addProperty("puc_code", shop.number);
        row.addProperty("puc_name", text(shop.profile, "Puc_NAME"));
        row.addProperty("returnstatusid", statusId);
        row.addProperty("gr_no", grNo);
        row.addProperty("gr_date", grDate);
        row.addProperty("Artcode", whole(product, "Article_Id"));
        return row;
    }

    private JsonObject returnRequest(Shop shop, String no) {
        return first(store.rows("OnlineReturnRequests", row -> shop.owns(row) && same(no, num(row, "Return_No"))));
    }

    private static List<JsonObject> returnItems(JsonObject ask) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : ask.getAsJsonArray("Items")) {
            items.add(element.getAsJsonObject());
        }
        return items;
    }

    /** The quantities (New_Ret_Qty) by product (Item_Code) of a return's lines; a line without a whole quantity above 0 makes it empty. */
    private static Map<String, Long> returned(List<JsonObject> lines) {
        Map<String, Long> qty = new LinkedHashMap<>();
        for (JsonObject line : lines) {
            Long value = quantity(text(line, "New_Ret_Qty"));
            if (value == null) {
                return new LinkedHashMap<>();
            }
            qty.merge(text(line, "Item_Code"), value, Long::sum);
        }
        return qty;
    }

    /** Why a bill can't give back these quantities, or null. */
    private String returnProblem(Shop shop, JsonObject bill, Map<String, Long> qty) {
        for (Map.Entry<String, Long> item : qty.entrySet()) {
            double sold = 0;
            for (JsonObject line : calls.saleLines(bill)) {
                sold += text(line, "item_code").equals(item.getKey()) ? num(line, "Qty") : 0;
            }
            double left = sold - calls.returnedQty(shop, bill, item.getKey());
            if (item.getValue() > left) {
                return "Only " + count(left) + " of " + calls.productName(item.getKey()) + " are left to return on bill No. " + text(bill, "Bill_No") + ".";
            }
        }
        return null;
    }

    /** A sales return of the bill in the header's year at the bill's rates (SalesReturns, SalesReturnDetails); its goods go back to Stock. */
    private JsonObject saleReturn(Shop shop, JsonObject bill, Map<String, Long> qty, String reason) {
        long grNo = next(store.rows("SalesReturns", shop::ownsInYear), "GR_No");
        double net = 0, tax = 0;
        long sr = 0;
        for (Map.Entry<String, Long> item : qty.entrySet()) {
            JsonObject sold = null;
            for (JsonObject line : calls.saleLines(bill)) {
                sold = sold == null && text(line, "item_code").equals(item.getKey()) ? line : sold;
            }
            double rate = num(sold, "Item_Rate"), taxRate = num(sold, "Item_Tax_Rate");
            double amount = item.getValue() * rate;
            double lineNet = taxable(amount, taxRate);
            JsonObject line = new JsonObject();
            line.addProperty("Puc_Code", shop.number);
            line.addProperty("Fyear", shop.fyear);
            line.addProperty("Gr_no", grNo);
            line.addProperty("srno", ++sr);
            line.addProperty("item_code", Long.parseLong(item.getKey()));
            line.addProperty("Item_qty", item.getValue());
            line.addProperty("Sell_Price", rate);
            line.addProperty("Net_amount", lineNet);
            line.addProperty("tax_rate", taxRate);
            line.addProperty("tax_amount", round(amount - lineNet));
            store.add("SalesReturnDetails", line);
            calls.addStock(shop.code, shop.fyear, item.getKey(), item.getValue());
            net += lineNet;
            tax += round(amount - lineNet);
        }
        JsonObject gr = new JsonObject();
        gr.addProperty("Puc_Code", shop.number);
        gr.addProperty("Fyear", shop.fyear);
        gr.addProperty("GR_No", grNo);
        gr.addProperty("Gr_Date", LocalDate.now().format(SHOWN));
        gr.addProperty("Bill_No", whole(bill, "Bill_No"));
        gr.addProperty("Bill_Fyear", text(bill, "Fyear"));
        gr.addProperty("P_Code", whole(bill, "P_Code"));
        gr.addProperty("P_Name", text(bill, "P_name"));
        gr.addProperty("Tax_Type", "GST");
        gr.addProperty("Net_Amount", round(net));
        gr.addProperty("Tax_Amount", round(tax));
        gr.addProperty("Bill_Value", round(net + tax));
        gr.addProperty("Order_No", whole(bill, "Order_No"));
        gr.addProperty("Reason", reason);
        gr.addProperty("CreatedBy", text(shop.user, "Userid"));
        store.add("SalesReturns", gr);
        return gr;
    }

    private static JsonObject grData(JsonObject gr) {
        JsonObject data = new JsonObject();
        data.addProperty("GR_No", whole(gr, "GR_No"));
        data.addProperty("Gr_Date", text(gr, "Gr_Date"));
        data.addProperty("Bill_Value", num(gr, "Bill_Value"));
        return data;
    }

    /** A bill line as the bill screens read it back (SaleDetailList). */
    private static JsonObject saleDetail(Shop shop, JsonObject line, JsonObject product) {
        double qty = num(line, "Qty"), net = num(line, "Item_Amt"), tax = num(line, "Tax_Amt");
        double cgst = round(tax / 2);
        JsonObject row = line.deepCopy();
        row.remove("Puc_Code");
        row.addProperty("Item_Name", text(product, "Item_Name"));
        row.addProperty("Bill_Fyear", shop.fyear);
        row.addProperty("Rate", qty == 0 ? 0 : round(net / qty));
        row.addProperty("Total_Bv", round(qty * num(line, "BV")));
        row.addProperty("CGST", num(line, "Item_Tax_Rate") / 2);
        row.addProperty("SGST", num(line, "Item_Tax_Rate") / 2);
        row.addProperty("CGST_amount", cgst);
        row.addProperty("SGST_Amount", round(tax - cgst));
        row.addProperty("Total_Amount", round(net + tax));
        row.addProperty("Total", round(net + tax));
        row.addProperty("Hsn_code", text(product, "Hsn_Code"));
        row.addProperty("Article_Id", whole(product, "Article_Id"));
        return row;
    }

    // ------------------------------------------------------------------ OTPs

    /** Sends a new OTP of the purpose for the order to its shipping mobile, keeps it and answers it (the app checks what it is given back). */
    private Calls.Reply sendOtp(JsonObject order, String purpose, String message) {
        String otp = calls.newOtp(purpose, text(order, "order_no"));
        calls.sms(text(order, "Shipping_Mobile1"), message + otp);
        JsonObject data = new JsonObject();
        data.addProperty("OTP", otp);
        return Calls.Reply.ok(data, "The OTP is sent to the customer's mobile " + masked(digits(text(order, "Shipping_Mobile1"))) + ".");
    }

    // ------------------------------------------------------------------ stock and blocks

    private List<JsonObject> stockRows(Shop shop) {
        List<JsonObject> stock = store.rows("Stock", shop::ownsInYear);
        stock.sort(Comparator.comparing(row -> text(row, "Item_name")));
        return stock;
    }

    /** Why the shop can't sell this much of a product now, or null. */
    private String stockProblem(Shop shop, String code, long qty) {
        if (calls.product(code) == null || calls.stockRow(shop.code, shop.fyear, code) == null) {
            return "Product " + code + " is not in your stock.";
        }
        if (qty > calls.free(shop, code)) {
            long held = calls.blocked(shop.code, shop.fyear, code);
            return "Only " + count(calls.free(shop, code)) + " of " + calls.productName(code) + " are free in your stock"
                    + (held > 0 ? " (" + held + " more are blocked)." : ".");
        }
        return null;
    }

    private List<JsonObject> blocks(Shop shop) {
        List<JsonObject> blocks = store.rows("StockBlocks", shop::ownsInYear);
        blocks.sort(Comparator.comparingDouble(row -> num(row, "Block_No")));
        return blocks;
    }

    /** The blocked quantity of each product that has some. */
    private Map<String, Long> blockedByProduct(Shop shop) {
        Map<String, Long> blocked = new LinkedHashMap<>();
        for (JsonObject block : blocks(shop)) {
            for (JsonElement element : block.getAsJsonArray("Items")) {
                String code = text(element.getAsJsonObject(), "Item_Code");
                if (!blocked.containsKey(code) && calls.blocked(shop.code, shop.fyear, code) > 0) {
                    blocked.put(code, calls.blocked(shop.code, shop.fyear, code));
                }
            }
        }
        return blocked;
    }

    /** A product's prices and taxes, as the block screens read them. */
    private static JsonObject stockItem(JsonObject product) {
        double rate = num(product, "Mrp"), taxRate = num(product, "item_Tax_Rate");
        double net = taxable(rate, taxRate);
        double cgst = round((rate - net) / 2);
        JsonObject row = new JsonObject();
        row.addProperty("Item_Rate", rate);
        row.addProperty("item_Bv", num(product, "item_Bv"));
        row.addProperty("item_Tax_Rate", taxRate);
        row.addProperty("Net_amount", net);
        row.addProperty("Other_TAx", 0);
        row.addProperty("CGST_Amt", cgst);
        row.addProperty("SGST_Amt", round(rate - net - cgst));
        row.addProperty("CGST", taxRate / 2);
        row.addProperty("SGST", taxRate / 2);
        row.addProperty("Hsn_Code", text(product, "Hsn_Code"));
        row.addProperty("Mat_Type", "");
        row.addProperty("Grp_Code", 0);
        row.addProperty("IGST_Amt", 0);
        row.addProperty("Igst", 0);
        row.addProperty("Offer", "N");
        row.addProperty("Picture", "");
        return row;
    }

    /**
     * The quantities by product (Item_Code) of the lines of a block screen (Qty, with Article_Id the
     * product's), or null when there is none or one is not a product with a whole quantity above 0.
     */
    private Map<String, Long> productQuantities(List<JsonObject> lines) {
        if (lines.isEmpty()) {
            return null;
        }
        Map<String, Long> qty = new LinkedHashMap<>();
        for (JsonObject line : lines) {
            JsonObject product = calls.product(text(line, "Item_Code"));
            Long value = quantity(text(line, "Qty"));
            if (product == null || value == null || !text(line, "Article_Id").isEmpty() && !same(text(line, "Article_Id"), num(product, "Article_Id"))) {
                return null;
            }
            qty.merge(text(product, "Item_Code"), value, Long::sum);
        }
        return qty;
    }

    // ------------------------------------------------------------------ the removal PDF

    /** Makes the PDF downloadable and answers its address; the server that serves it starts with the first one. */
    private static synchronized String publish(String name, byte[] pdf) throws Exception {
        if (pdfServer == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/pdf/", exchange -> {
                byte[] body = PDFS.get(exchange.getRequestURI().getPath().substring("/pdf/".length()));
                exchange.getResponseHeaders().set("Content-Type", "application/pdf");
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
                exchange.close();
            });
            // its thread takes the daemon state of the thread that starts it, so it never keeps the VM alive
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            pdfServer = server;
        }
        PDFS.put(name, pdf);
        return "http://127.0.0.1:" + pdfServer.getAddress().getPort() + "/pdf/" + name;
    }

    /** A one-page PDF of the lines in a fixed-width font. */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 13 TL 40 800 Td\n");
        for (String line : lines) {
            StringBuilder plain = new StringBuilder();
            for (char c : line.toCharArray()) {
                plain.append(c == '(' || c == ')' || c == '\\' ? "\\" + c : c < 32 || c > 126 ? "?" : String.valueOf(c));
            }
            text.append('(').append(plain).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    // ------------------------------------------------------------------ shared helpers

    private static String digits(String text) {
        String digits = text.replaceAll("\\.0+$", "").replaceAll("[^0-9]", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }
}
