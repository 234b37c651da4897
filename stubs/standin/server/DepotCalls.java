// Part of the server stand-in (see StandInServer): the calls of the depot-side screens.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import standin.server.Calls.Shop;

import static standin.server.Values.SHOWN;
import static standin.server.Values.copy;
import static standin.server.Values.count;
import static standin.server.Values.date;
import static standin.server.Values.first;
import static standin.server.Values.money;
import static standin.server.Values.next;
import static standin.server.Values.num;
import static standin.server.Values.objects;
import static standin.server.Values.one;
import static standin.server.Values.quantity;
import static standin.server.Values.round;
import static standin.server.Values.taxable;
import static standin.server.Values.text;
import static standin.server.Values.whole;

/**
 * The depot-side calls of the stand-in server (see {@link StandInServer}): orders to the depot,
 * returns to the depot, goods received from it, online bills the head office made on the shop's
 * stock, and payments to the depot. Every call works on the signed-in shop (the header's user) and
 * answers from the store.
 * <p>
 * Shared tables: Products and Depots (reports.json) are the product and depot masters, States
 * (users.json) gives the payment screen its states; Stock, Purchases, Payments and Sales
 * (home.json) and PurchaseDetails, PurchaseReturns, PurchaseReturnDetails, Grns and SaleDetails
 * (reports.json) receive the rows these calls add, in the fields those files use. This file's own
 * tables (depot.json): DepotTerms (which depots take orders, their SAP code), TransportTypes,
 * ProductPacking (material code, weight, pack size, sub group of a product), DepotStock (what a
 * depot can still supply), OrderOffers (free goods), OrderStatuses, PucOrders / PucOrderItems
 * (Tag "F" marks free goods), OrderTempRows (the rows the order screen adds before saving, per
 * shop), RatingOptions / DepotRatings (UserCalls rates the depot on them), DepotDispatches (bills
 * a depot sent, with their delivery number and items; Grn_no once received), HoOnlineBills,
 * CancelledReturns / CancelledReturnDetails, PaymentModes, CompanyBanks, BankBranches and
 * PucAccounts.
 */
final class DepotCalls {

    private static final long PENDING = 1, CANCELLED = 3, DELIVERED = 4;

    private final Calls calls;
    private final Store store;

    DepotCalls(Calls calls) {
        this.calls = calls;
        this.store = calls.store;
        calls.putShop("DepotListForOrder", this::depotList);
        calls.putShop("ProductCanOrder", this::productCanOrder);
        calls.putShop("OrderTempRowAdd", (shop, request) -> tempRow(shop, request, true));
        calls.putShop("OrderTempRowDel", (shop, request) -> tempRow(shop, request, false));
        calls.putShop("OrderSave", this::orderSave);
        calls.putShop("PucOrderMaster", this::orderMaster);
        calls.putShop("PucOrderDetail", (shop, request) -> orderLines(shop, text(request, "order_no"), "PucOrderDetailList", null));
        calls.putShop("EditOrderDetailList", (shop, request) -> orderLines(shop, text(request, "Order_No"), "EditOrderDetailList", "changed"));
        calls.putShop("CancelOrderDetailList", (shop, request) -> orderLines(shop, text(request, "order_no"), "CancelOrderDetailList", "cancelled"));
        calls.putShop("OrderUpdate", this::orderUpdate);
        calls.putShop("PucOrderCancel", this::orderCancel);
        calls.putShop("PucReturnProduct", this::returnProducts);
        calls.putShop("PucReturnChallanAdd", this::returnAdd);
        calls.putShop("PucReturnChallanView", (shop, request) -> returnList(shop, false));
        calls.putShop("PucReturnCancelableView", (shop, request) -> returnList(shop, true));
        calls.putShop("PucReturnChallanDetailView", this::returnDetail);
        calls.putShop("PucReturnChallanCancel", this::returnCancel);
        calls.putShop("GetGrnDataPuc", this::grnPending);
        calls.putShop("GetGrnDetailDataPuc", this::grnPendingDetail);
        calls.putShop("GrnToPuc", (shop, request) -> receive(shop, dispatch(shop, "Bill_No", text(request, "Inv_No")), "Bill No. " + text(request, "Inv_No")));
        calls.putShop("GetBazarGrn", this::deliveryItems);
        calls.putShop("SaveBazarGrn", (shop, request) -> receive(shop, dispatch(shop, "Delivery_No", text(request, "Delivery_No")), "Delivery No. " + text(request, "Delivery_No")));
        calls.putShop("GetPucOnlineBillFromHOView", this::hoBills);
        calls.putShop("SapSaleInsertOnlineBill", this::hoBillReceive);
        calls.putShop("ForPaymentEntry", this::paymentSetup);
        calls.putShop("BranchList", this::branches);
        calls.putShop("BankRecieptAdd", this::paymentAdd);
    }

    // ------------------------------------------------------------------ depots and products

    /** The depots that take orders, and the ways an order can travel. */
    private Calls.Reply depotList(Shop shop, JsonObject request) {
        JsonArray depots = new JsonArray();
        for (JsonObject terms : store.rows("DepotTerms", row -> text(row, "Active").equalsIgnoreCase("Y"))) {
            JsonObject depot = store.find("Depots", "Depo_code", text(terms, "Depo_code"));
            if (depot != null) {
                JsonObject row = new JsonObject();
                row.addProperty("Depo_code", whole(depot, "Depo_code"));
                // the payment screen reads the same list under the lower-case name
                row.addProperty("depo_code", whole(depot, "Depo_code"));
                row.addProperty("Depo_Name", text(depot, "Depo_Name"));
                row.addProperty("Sap_Code", text(terms, "Sap_Code"));
                depots.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("DepotList", depots);
        data.add("TransportTypeList", copy(store.table("TransportTypes")));
        return Calls.Reply.ok(data, "");
    }

    /** What the depot can supply now: its products with stock left, at the shop's rate. */
    private Calls.Reply productCanOrder(Shop shop, JsonObject request) {
        JsonObject depot = activeDepot(text(request, "Depo_Code"));
        if (depot == null) {
            return Calls.Reply.fail(closedDepot(text(request, "Depo_Code")));
        }
        String sap = text(request, "Sap_Code");
        if (!sap.isEmpty() && !sap.equals(text(terms(depot), "Sap_Code"))) {
            return Calls.Reply.fail("The SAP code " + sap + " is not that of " + text(depot, "Depo_Name") + ".");
        }
        String depo = text(depot, "Depo_code");
        JsonArray list = new JsonArray();
        for (JsonObject stock : store.rows("DepotStock", row -> text(row, "Depo_code").equals(depo) && num(row, "Balance") > 0)) {
            JsonObject product = calls.product(text(stock, "Item_Code"));
            if (product == null) {
                continue;
            }
            JsonObject packing = packing(text(stock, "Item_Code"));
            JsonObject row = new JsonObject();
            row.addProperty("item_code", whole(product, "Item_Code"));
            row.addProperty("Article_Id", whole(product, "Article_Id"));
            row.addProperty("item_name", text(product, "Item_Name"));
            row.addProperty("Puc_rate", num(product, "Puc_rate"));
            row.addProperty("weight", num(packing, "weight"));
            row.addProperty("Balance", num(stock, "Balance"));
            row.addProperty("material_code", whole(packing, "material_code"));
            row.addProperty("Disp_Pack_Size", whole(packing, "Disp_Pack_Size"));
            row.addProperty("Sub_Grp_Code", whole(packing, "Sub_Grp_Code"));
            row.addProperty("Sub_Grp_Desc", text(packing, "Sub_Grp_Desc"));
            row.addProperty("Offer", offers(depo, text(stock, "Item_Code")).isEmpty() ? "N" : "Y");
            list.add(row);
        }
        return Calls.Reply.ok("OrderedProductStockList", list, "");
    }

    // ------------------------------------------------------------------ orders to the depot

    /**
     * Adds the sent quantity to (or takes it from) the shop's temporary order rows for the depot
     * and delivery date, and answers the free goods those rows earn. A row for another depot or
     * date means an order that was left unsaved: adding drops it.
     */
    private Calls.Reply tempRow(Shop shop, JsonObject request, boolean add) {
        JsonObject depot = activeDepot(text(request, "Depo_Code"));
        if (depot == null) {
            return Calls.Reply.fail(closedDepot(text(request, "Depo_Code")));
        }
        LocalDate date = date(text(request, "Order_Date"));
        if (date == null) {
            return Calls.Reply.fail("Choose the delivery date first.");
        }
        List<JsonObject> items = objects(request, "OrderItem");
        if (items.isEmpty()) {
            return Calls.Reply.fail("No product was sent.");
        }
        String depo = text(depot, "Depo_code");
        String day = date.format(SHOWN);
        Predicate<JsonObject> thisOrder = row -> shop.owns(row) && text(row, "Depo_code").equals(depo) && text(row, "Order_Date").equals(day);
        // check every row before changing any
        for (JsonObject item : items) {
            String code = text(item, "Item_Code");
            Long qty = quantity(text(item, "Quantity"));
            JsonObject stock = depotStock(depo, code);
            if (qty == null) {
                return Calls.Reply.fail("Enter a whole quantity above 0.");
            }
            if (stock == null || calls.product(code) == null) {
                return Calls.Reply.fail("Product " + code + " can't be ordered from " + text(depot, "Depo_Name") + ".");
            }
            JsonObject row = first(store.rows("OrderTempRows", thisOrder.and(r -> text(r, "Item_Code").equals(code))));
            if (add && qty + num(row, "Quantity") > num(stock, "Balance")) {
                return Calls.Reply.fail("Only " + count(num(stock, "Balance")) + " of " + calls.productName(code) + " are available at " + text(depot, "Depo_Name") + ".");
            }
            if (!add && row == null) {
                return Calls.Reply.fail(calls.productName(code) + " is not in this order.");
            }
        }
        if (add) {
            removeRows("OrderTempRows", row -> shop.owns(row) && !thisOrder.test(row));
        }
        for (JsonObject item : items) {
            String code = text(item, "Item_Code");
            long qty = quantity(text(item, "Quantity"));
            JsonObject row = first(store.rows("OrderTempRows", thisOrder.and(r -> text(r, "Item_Code").equals(code))));
            if (add && row == null) {
                row = new JsonObject();
                row.addProperty("Puc_Code", shop.number);
                row.addProperty("Depo_code", Long.parseLong(depo));
                row.addProperty("Order_Date", day);
                row.addProperty("Item_Code", Long.parseLong(code));
                row.addProperty("Article_Id", whole(calls.product(code), "Article_Id"));
                row.addProperty("Quantity", qty);
                store.add("OrderTempRows", row);
            } else if (add) {
                row.addProperty("Quantity", (long) num(row, "Quantity") + qty);
            } else if (num(row, "Quantity") > qty) {
                row.addProperty("Quantity", (long) num(row, "Quantity") - qty);
            } else {
                JsonObject gone = row;
                removeRows("OrderTempRows", r -> r == gone);
            }
        }
        return Calls.Reply.ok("freeProductList", freeProducts(depo, tempQuantities(thisOrder)), "");
    }

    /**
     * Saves the order from the shop's temporary rows for the depot and delivery date: the products
     * the screen still lists (JsonText) at the quantities the rows hold, with the free goods they
     * earn. The depot's stock is set aside and the temporary rows go.
     */
    private Calls.Reply orderSave(Shop shop, JsonObject request) {
        JsonObject depot = activeDepot(text(request, "Depo_Code"));
        if (depot == null) {
            return Calls.Reply.fail(closedDepot(text(request, "Depo_Code")));
        }
        String sap = text(request, "Sap_Code");
        if (!sap.isEmpty() && !sap.equals(text(terms(depot), "Sap_Code"))) {
            return Calls.Reply.fail("The SAP code " + sap + " is not that of " + text(depot, "Depo_Name") + ".");
        }
        String problem = deliveryProblem(request);
        if (problem != null) {
            return Calls.Reply.fail(problem);
        }
        List<JsonObject> items = objects(request, "JsonText");
        if (items.isEmpty()) {
            return Calls.Reply.fail("The order has no products.");
        }
        String depo = text(depot, "Depo_code");
        String day = date(text(request, "date")).format(SHOWN);
        Predicate<JsonObject> thisOrder = row -> shop.owns(row) && text(row, "Depo_code").equals(depo) && text(row, "Order_Date").equals(day);
        Map<String, Long> added = tempQuantities(thisOrder);
        Map<String, Long> paid = new LinkedHashMap<>();
        for (JsonObject item : items) {
            String code = text(item, "Item_code");
            if (added.containsKey(code)) {
                paid.put(code, added.get(code));
            } else if (!freeItem(depo, code)) {
                return Calls.Reply.fail(calls.productName(code) + " was not added to this order; add it again.");
            }
        }
        problem = stockProblem(depot, paid, new LinkedHashMap<>());
        if (problem != null) {
            return Calls.Reply.fail(problem);
        }
        long orderNo = next(store.rows("PucOrders"), "Order_No");
        JsonObject order = new JsonObject();
        order.addProperty("Puc_Code", shop.number);
        order.addProperty("Fyear", shop.fyear);
        order.addProperty("Order_No", orderNo);
        order.addProperty("Order_Date", LocalDate.now().format(SHOWN));
        order.addProperty("Stat_Code", PENDING);
        order.addProperty("Rated", "N");
        order.addProperty("UserName", text(shop.user, "Userid"));
        setDelivery(order, depot, request);
        store.add("PucOrders", order);
        writeLines(order, paid);
        removeRows("OrderTempRows", shop::owns);
        JsonObject data = new JsonObject();
        data.addProperty("Order_No", orderNo);
        return Calls.Reply.ok(data, "Order No. " + orderNo + " to " + text(depot, "Depo_Name") + " is saved for delivery on " + day + ".");
    }

    /** The shop's orders placed from strdate to enddate, with the rating points a delivered order can be rated on. */
    private Calls.Reply orderMaster(Shop shop, JsonObject request) {
        LocalDate from = date(text(request, "strdate"));
        LocalDate to = date(text(request, "enddate"));
        if (from == null || to == null || from.isAfter(to)) {
            return Calls.Reply.fail("Choose a valid date range.");
        }
        JsonArray list = new JsonArray();
        for (JsonObject order : store.rows("PucOrders", shop::owns)) {
            LocalDate placed = date(text(order, "Order_Date"));
            if (placed == null || placed.isBefore(from) || placed.isAfter(to)) {
                continue;
            }
            double amount = 0, weight = 0;
            for (JsonObject line : lines(order)) {
                amount += num(line, "Qty") * num(line, "Rate");
                weight += num(line, "Qty") * num(packing(text(line, "Item_Code")), "weight");
            }
            JsonObject row = new JsonObject();
            row.addProperty("IsStarRating", num(order, "Stat_Code") == DELIVERED && !text(order, "Rated").equals("Y") ? "True" : "False");
            row.addProperty("Depo_Code", whole(order, "Depo_code"));
            row.addProperty("order_no", whole(order, "Order_No"));
            row.addProperty("Depo_Name", depotName(text(order, "Depo_code")));
            row.addProperty("order_Date", text(order, "Order_Date"));
            row.addProperty("amount", money(amount));
            row.addProperty("weight", String.format(Locale.ROOT, "%.3f", weight));
            row.addProperty("deldate", text(order, "Del_Date"));
            row.addProperty("trpt_name", text(order, "Trpt_Name"));
            row.addProperty("transport_name", text(order, "Transport_Name"));
            row.addProperty("Stat_Name", statusName(order));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("PucOrderList", list);
        data.add("StarRatingList", copy(store.table("RatingOptions")));
        return Calls.Reply.ok(data, "");
    }

    /**
     * The lines of one of the shop's orders, each with the order's heading and totals, under the
     * name the screen reads. An action (changed, cancelled) needs the order to be still pending.
     */
    private Calls.Reply orderLines(Shop shop, String orderNo, String listName, String action) {
        JsonObject order = order(shop, orderNo);
        if (order == null) {
            return Calls.Reply.fail("Order No. " + orderNo + " is not one of your orders.");
        }
        if (action != null && num(order, "Stat_Code") != PENDING) {
            return Calls.Reply.fail("Order No. " + orderNo + " is " + statusName(order) + " and can no longer be " + action + ".");
        }
        List<JsonObject> lines = lines(order);
        double totalAmount = 0, totalWeight = 0;
        for (JsonObject line : lines) {
            totalAmount += num(line, "Qty") * num(line, "Rate");
            totalWeight += num(line, "Qty") * num(packing(text(line, "Item_Code")), "weight");
        }
        JsonObject depot = store.find("Depots", "Depo_code", text(order, "Depo_code"));
        JsonArray list = new JsonArray();
        for (JsonObject line : lines) {
            String code = text(line, "Item_Code");
            JsonObject product = calls.product(code);
            double weight = num(packing(code), "weight");
            JsonObject row = new JsonObject();
            row.addProperty("Fyear", text(order, "Fyear"));
            row.addProperty("ReceiptUrl", "");
            row.addProperty("Order_No", whole(order, "Order_No"));
            row.addProperty("Puc_Code", whole(order, "Puc_Code"));
            row.addProperty("Depo_Code", whole(order, "Depo_code"));
            row.addProperty("Depo_Name", text(depot, "Depo_Name"));
            row.addProperty("deldate", text(order, "Del_Date"));
            row.addProperty("order_date", text(order, "Order_Date"));
            row.addProperty("Item_code", whole(line, "Item_Code"));
            row.addProperty("Item_Name", text(product, "Item_Name"));
            row.addProperty("Article_Id", whole(product, "Article_Id"));
            row.addProperty("Rate", num(line, "Rate"));
            row.addProperty("Qty", whole(line, "Qty"));
            row.addProperty("Amount", round(num(line, "Qty") * num(line, "Rate")));
            // the edit screen multiplies the weight by the quantity itself, as it does the rate
            row.addProperty("Weight", listName.equals("EditOrderDetailList") ? weight : round(num(line, "Qty") * weight));
            row.addProperty("Status", whole(order, "Stat_Code"));
            row.addProperty("Qty_Given", whole(line, "Qty_Given"));
            row.addProperty("Balance", num(line, "Qty") - num(line, "Qty_Given"));
            row.addProperty("Stat_Name", statusName(order));
            row.addProperty("Trpt_Name", text(order, "Trpt_Name"));
            row.addProperty("Transport_Name", text(order, "Transport_Name"));
            row.addProperty("Trpt_Code", whole(order, "Trpt_Code"));
            row.addProperty("Stat_Code", whole(order, "Stat_Code"));
            row.addProperty("Rowid", text(order, "Order_No") + "-" + text(line, "Sr_No"));
            row.addProperty("DP_STATE_CODE", whole(depot, "state_Code"));
            row.addProperty("Unit_Pric", num(line, "Rate"));
            row.addProperty("tag", text(line, "Tag"));
            row.addProperty("Comm_Rate", 0);
            row.addProperty("Grp_code", whole(product, "Cat_id"));
            row.addProperty("Mat_Type", text(line, "Tag").equals("F") ? 2 : 1);
            row.addProperty("TAmount", round(totalAmount));
            row.addProperty("TWeight", round(totalWeight));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add(listName, list);
        return Calls.Reply.ok(data, "");
    }

    /**
     * Changes a pending order: status_check O keeps a line at the quantity sent, I adds one, D
     * drops one; free goods are worked out again. The depot's stock set aside follows the change.
     */
    private Calls.Reply orderUpdate(Shop shop, JsonObject request) {
        String orderNo = text(request, "Order_No");
        JsonObject order = order(shop, orderNo);
        if (order == null) {
            return Calls.Reply.fail("Order No. " + orderNo + " is not one of your orders.");
        }
        if (num(order, "Stat_Code") != PENDING) {
            return Calls.Reply.fail("Order No. " + orderNo + " is " + statusName(order) + " and can no longer be changed.");
        }
        JsonObject depot = activeDepot(text(request, "Depo_Code"));
        if (depot == null) {
            return Calls.Reply.fail(closedDepot(text(request, "Depo_Code")));
        }
        String problem = deliveryProblem(request);
        if (problem != null) {
            return Calls.Reply.fail(problem);
        }
        List<JsonObject> items = objects(request, "JsonText");
        String depo = text(depot, "Depo_code");
        List<String> freeCodes = new ArrayList<>();
        Map<String, Long> held = new LinkedHashMap<>();
        for (JsonObject line : lines(order)) {
            if (text(line, "Tag").equals("F")) {
                freeCodes.add(text(line, "Item_Code"));
            } else if (text(order, "Depo_code").equals(depo)) {
                held.merge(text(line, "Item_Code"), (long) num(line, "Qty"), Long::sum);
            }
        }
        Map<String, Long> paid = new LinkedHashMap<>();
        for (JsonObject item : items) {
            String code = text(item, "Item_code");
            String check = text(item, "status_check");
            if (check.equalsIgnoreCase("D") || (freeCodes.contains(code) && !check.equalsIgnoreCase("I"))) {
                continue;
            }
            Long qty = quantity(text(item, "qty"));
            if (qty == null) {
                return Calls.Reply.fail("Enter a whole quantity above 0 for " + calls.productName(code) + ".");
            }
            if (depotStock(depo, code) == null || calls.product(code) == null) {
                return Calls.Reply.fail("Product " + code + " can't be ordered from " + text(depot, "Depo_Name") + ".");
            }
            paid.merge(code, qty, Long::sum);
        }
        if (paid.isEmpty()) {
            return Calls.Reply.fail("An order needs at least one product; cancel the order instead.");
        }
        problem = stockProblem(depot, paid, held);
        if (problem != null) {
            return Calls.Reply.fail(problem);
        }
        releaseStock(order);
        setDelivery(order, depot, request);
        order.addProperty("Remarks", text(request, "remarks"));
        removeRows("PucOrderItems", line -> text(line, "Order_No").equals(orderNo));
        writeLines(order, paid);
        JsonObject data = new JsonObject();
        data.addProperty("Order_No", whole(order, "Order_No"));
        return Calls.Reply.ok(data, "Order No. " + orderNo + " is updated.");
    }

    /** Cancels a pending order and gives its stock back to the depot. */
    private Calls.Reply orderCancel(Shop shop, JsonObject request) {
        String orderNo = text(request, "Order_No");
        JsonObject order = order(shop, orderNo);
        if (order == null) {
            return Calls.Reply.fail("Order No. " + orderNo + " is not one of your orders.");
        }
        if (num(order, "Stat_Code") != PENDING) {
            return Calls.Reply.fail("Order No. " + orderNo + " is " + statusName(order) + " and can no longer be cancelled.");
        }
        releaseStock(order);
        order.addProperty("Stat_Code", CANCELLED);
        order.addProperty("Remarks", text(request, "remarks"));
        order.addProperty("Cancel_Date", LocalDate.now().format(SHOWN));
        JsonObject data = new JsonObject();
        data.addProperty("Order_No", whole(order, "Order_No"));
        return Calls.Reply.ok(data, "Order No. " + orderNo + " is cancelled.");
    }

    // ------------------------------------------------------------------ returns to the depot

    /** The depots that take returns and the shop's stock in the year, at the rate the depot takes it back. */
    private Calls.Reply returnProducts(Shop shop, JsonObject request) {
        JsonArray depots = new JsonArray();
        for (JsonObject terms : store.rows("DepotTerms", row -> text(row, "Active").equalsIgnoreCase("Y"))) {
            JsonObject depot = store.find("Depots", "Depo_code", text(terms, "Depo_code"));
            if (depot != null) {
                JsonObject row = new JsonObject();
                row.addProperty("Depo_code", whole(depot, "Depo_code"));
                row.addProperty("Sap_Code", text(terms, "Sap_Code"));
                row.addProperty("Depo_Name", text(depot, "Depo_Name"));
                row.addProperty("Active", text(terms, "Active"));
                row.addProperty("Remark", text(terms, "Remark"));
                row.addProperty("Tag", text(terms, "Tag"));
                depots.add(row);
            }
        }
        JsonArray stock = new JsonArray();
        for (JsonObject row : store.rows("Stock", r -> shop.ownsInYear(r) && num(r, "Balance") > 0)) {
            JsonObject product = calls.product(text(row, "Item_code"));
            if (product == null) {
                continue;
            }
            double rate = num(product, "Puc_rate");
            double net = taxable(rate, num(product, "item_Tax_Rate"));
            JsonObject item = new JsonObject();
            item.addProperty("Item_Code", whole(product, "Item_Code"));
            item.addProperty("material_code", whole(packing(text(row, "Item_code")), "material_code"));
            item.addProperty("Item_Name", text(product, "Item_Name"));
            item.addProperty("Item_Rate", rate);
            item.addProperty("Balance", num(row, "Balance"));
            item.addProperty("item_Bv", num(product, "item_Bv"));
            item.addProperty("item_Tax_Rate", num(product, "item_Tax_Rate"));
            item.addProperty("Article_Id", whole(product, "Article_Id"));
            item.addProperty("Net_amount", net);
            item.addProperty("Tax_Amt", round(rate - net));
            item.addProperty("Other_rate", 0);
            item.addProperty("Other_TAx", 0);
            stock.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("ReturnProductStockList", stock);
        data.add("ActiveDepotsList", depots);
        return Calls.Reply.ok(data, "");
    }

    /** A return challan to the depot: its lines leave the shop's stock at the rate the depot takes them back. */
    private Calls.Reply returnAdd(Shop shop, JsonObject request) {
        JsonObject depot = activeDepot(text(request, "Depo_Code"));
        if (depot == null) {
            return Calls.Reply.fail(closedDepot(text(request, "Depo_Code")));
        }
        List<JsonObject> items = objects(request, "JsonText");
        if (items.isEmpty()) {
            return Calls.Reply.fail("Add the products to return first.");
        }
        Map<String, Long> wanted = new LinkedHashMap<>();
        Map<String, String> reasons = new LinkedHashMap<>();
        for (JsonObject item : items) {
            String code = text(item, "Item_code");
            Long qty = quantity(text(item, "Quantity"));
            if (calls.product(code) == null || calls.stockRow(shop.code, shop.fyear, code) == null) {
                return Calls.Reply.fail("Product " + code + " is not in your stock.");
            }
            if (qty == null) {
                return Calls.Reply.fail("Enter a whole quantity above 0 for " + calls.productName(code) + ".");
            }
            if (text(item, "PucRemark").trim().isEmpty()) {
                return Calls.Reply.fail("Give the reason for returning " + calls.productName(code) + ".");
            }
            wanted.merge(code, qty, Long::sum);
            reasons.putIfAbsent(code, text(item, "PucRemark").trim());
        }
        for (Map.Entry<String, Long> item : wanted.entrySet()) {
            double balance = num(calls.stockRow(shop.code, shop.fyear, item.getKey()), "Balance");
            if (item.getValue() > balance) {
                return Calls.Reply.fail("Only " + count(balance) + " of " + calls.productName(item.getKey()) + " are in your stock.");
            }
        }
        List<JsonObject> challans = store.rows("PurchaseReturns", shop::ownsInYear);
        challans.addAll(store.rows("CancelledReturns", shop::ownsInYear));
        long challanNo = next(challans, "Chln_No");
        List<JsonObject> allChallans = store.rows("PurchaseReturns");
        allChallans.addAll(store.rows("CancelledReturns"));
        long salesOrderNo = Math.max(next(allChallans, "Sales_Order_No"), 7100001);
        double net = 0, tax = 0;
        long sr = 0;
        for (Map.Entry<String, Long> item : wanted.entrySet()) {
            JsonObject product = calls.product(item.getKey());
            double rate = num(product, "Puc_rate");
            double amount = item.getValue() * rate;
            double lineNet = taxable(amount, num(product, "item_Tax_Rate"));
            JsonObject line = new JsonObject();
            line.addProperty("Puc_Code", shop.number);
            line.addProperty("Fyear", shop.fyear);
            line.addProperty("Chln_No", challanNo);
            line.addProperty("Sr_no", ++sr);
            line.addProperty("item_code", whole(product, "Item_Code"));
            line.addProperty("Item_Qty", item.getValue());
            line.addProperty("item_Rate", rate);
            line.addProperty("Net_amount", lineNet);
            line.addProperty("tax_rate", num(product, "item_Tax_Rate"));
            line.addProperty("tax_amount", round(amount - lineNet));
            line.addProperty("Article_Id", whole(product, "Article_Id"));
            line.addProperty("PucRemark", reasons.get(item.getKey()));
            store.add("PurchaseReturnDetails", line);
            calls.addStock(shop.code, shop.fyear, item.getKey(), -item.getValue());
            net += lineNet;
            tax += round(amount - lineNet);
        }
        JsonObject challan = new JsonObject();
        challan.addProperty("Puc_Code", shop.number);
        challan.addProperty("Fyear", shop.fyear);
        challan.addProperty("Chln_No", challanNo);
        challan.addProperty("Chln_Dt", LocalDate.now().format(SHOWN));
        challan.addProperty("Depo_code", whole(depot, "Depo_code"));
        challan.addProperty("Net_Amount", round(net));
        challan.addProperty("Tax_Amount", round(tax));
        challan.addProperty("Amount", round(net + tax));
        challan.addProperty("Sales_Order_No", salesOrderNo);
        challan.addProperty("UserName", text(shop.user, "Userid"));
        store.add("PurchaseReturns", challan);
        JsonObject data = new JsonObject();
        data.addProperty("Chln_No", challanNo);
        return Calls.Reply.ok(data, "Return challan No. " + challanNo + " to " + text(depot, "Depo_Name") + " is saved for Rs. " + money(net + tax) + ".");
    }

    /** The shop's return challans of the year; with cancelable, those the depot has not taken in yet. */
    private Calls.Reply returnList(Shop shop, boolean cancelable) {
        JsonArray list = new JsonArray();
        for (JsonObject challan : store.rows("PurchaseReturns", shop::ownsInYear)) {
            if (cancelable && text(challan, "Depot_Received").equals("Y")) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("Fyear", text(challan, "Fyear"));
            row.addProperty("Chln_No", whole(challan, "Chln_No"));
            row.addProperty("Chln_Dt", text(challan, "Chln_Dt"));
            row.addProperty("Amount", money(num(challan, "Amount")));
            row.addProperty("Sales_Order_No", whole(challan, "Sales_Order_No"));
            list.add(row);
        }
        return Calls.Reply.ok("PucReturnChallanList", list, "");
    }

    /** One return challan (Chln_no of Fyear): the shop's heading, its lines and the depot it goes to. */
    private Calls.Reply returnDetail(Shop shop, JsonObject request) {
        JsonObject challan = challan(shop, request);
        if (challan == null) {
            return Calls.Reply.fail("Return challan No. " + text(request, "Chln_no") + " of " + text(request, "Fyear") + " is not one of yours.");
        }
        JsonObject master = new JsonObject();
        master.addProperty("Chln_No", whole(challan, "Chln_No"));
        master.addProperty("Chln_Dt", text(challan, "Chln_Dt"));
        master.addProperty("Puc_Code", shop.number);
        master.addProperty("Depo_code", whole(challan, "Depo_code"));
        master.addProperty("Puc_Name", text(shop.profile, "Puc_NAME"));
        master.addProperty("Address", String.join(", ", text(shop.profile, "Address_Puc"), text(shop.profile, "Address_Puc2"),
                text(shop.profile, "Address_Puc3"), text(shop.profile, "City") + " " + text(shop.profile, "Pincode")).trim());
        master.addProperty("Phone", text(shop.profile, "Mobile"));
        master.addProperty("Tin_no", text(shop.profile, "GST_NO"));
        master.addProperty("Cst_no", "");
        JsonArray lines = new JsonArray();
        for (JsonObject line : store.rows("PurchaseReturnDetails", row -> shop.owns(row) && text(row, "Fyear").equals(text(challan, "Fyear"))
                && text(row, "Chln_No").equals(text(challan, "Chln_No")))) {
            JsonObject row = new JsonObject();
            row.addProperty("item_Name", calls.productName(text(line, "item_code")));
            row.addProperty("item_code", whole(line, "item_code"));
            row.addProperty("Sr_no", whole(line, "Sr_no"));
            row.addProperty("Item_Qty", whole(line, "Item_Qty"));
            row.addProperty("Rate", num(line, "item_Rate"));
            row.addProperty("item_Rate", num(line, "item_Rate"));
            row.addProperty("Net_amount", num(line, "Net_amount"));
            row.addProperty("Str_No", 0);
            row.addProperty("End_no", 0);
            row.addProperty("Tag", "N");
            lines.add(row);
        }
        JsonArray depots = new JsonArray();
        JsonObject depot = store.find("Depots", "Depo_code", text(challan, "Depo_code"));
        if (depot != null) {
            JsonObject row = depot.deepCopy();
            row.addProperty("Active", text(terms(depot), "Active"));
            depots.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("PucReturnChallanList", one(master));
        data.add("PucReturnChallanDetailList", lines);
        data.add("DepotList", depots);
        return Calls.Reply.ok(data, "");
    }

    /** Cancels a return challan the depot has not taken in: its goods come back into the shop's stock. */
    private Calls.Reply returnCancel(Shop shop, JsonObject request) {
        JsonObject challan = challan(shop, request);
        String name = "Return challan No. " + text(request, "Chln_no");
        if (challan == null) {
            return Calls.Reply.fail(name + " of " + text(request, "Fyear") + " is not one of yours.");
        }
        Double salesOrder = number(text(request, "Sales_Order_No"));
        if (salesOrder != null && salesOrder.longValue() != (long) num(challan, "Sales_Order_No")) {
            return Calls.Reply.fail(name + " does not belong to sales order " + text(request, "Sales_Order_No") + ".");
        }
        if (text(challan, "Depot_Received").equals("Y")) {
            return Calls.Reply.fail(name + " is already taken in by the depot and can't be cancelled.");
        }
        Predicate<JsonObject> itsLines = row -> shop.owns(row) && text(row, "Fyear").equals(text(challan, "Fyear"))
                && text(row, "Chln_No").equals(text(challan, "Chln_No"));
        for (JsonObject line : store.rows("PurchaseReturnDetails", itsLines)) {
            calls.addStock(shop.code, text(challan, "Fyear"), text(line, "item_code"), num(line, "Item_Qty"));
            store.add("CancelledReturnDetails", line);
        }
        removeRows("PurchaseReturnDetails", itsLines);
        removeRows("PurchaseReturns", row -> row == challan);
        challan.addProperty("Cancel_Date", LocalDate.now().format(SHOWN));
        store.add("CancelledReturns", challan);
        JsonObject data = new JsonObject();
        data.addProperty("Chln_No", whole(challan, "Chln_No"));
        return Calls.Reply.ok(data, name + " is cancelled; its goods are back in your stock.");
    }

    // ------------------------------------------------------------------ goods received from the depot

    /** The depot bills sent to the shop in the year that it has not received yet. */
    private Calls.Reply grnPending(Shop shop, JsonObject request) {
        String usercode = text(request, "usercode");
        if (!usercode.isEmpty() && !usercode.equals(shop.code)) {
            return Calls.Reply.fail("Shop " + usercode + " is not the signed-in shop.");
        }
        JsonArray list = new JsonArray();
        for (JsonObject dispatch : store.rows("DepotDispatches", shop::ownsInYear)) {
            if (grnOf(shop, dispatch) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("Depo_name", depotName(text(dispatch, "Depo_code")));
                row.addProperty("Bill_no", whole(dispatch, "Bill_No"));
                row.addProperty("Bill_Date", text(dispatch, "Bill_Date"));
                list.add(row);
            }
        }
        return Calls.Reply.ok("Master", list, "");
    }

    /** The items of a depot bill (Inv_No) sent to the shop, with the order each came from. */
    private Calls.Reply grnPendingDetail(Shop shop, JsonObject request) {
        JsonObject dispatch = dispatch(shop, "Bill_No", text(request, "Inv_No"));
        if (dispatch == null) {
            return Calls.Reply.fail("Bill No. " + text(request, "Inv_No") + " was not sent to your shop.");
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : dispatch.getAsJsonArray("Items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("Item_name", calls.productName(text(item, "Item_Code")));
            row.addProperty("Bill_No", whole(dispatch, "Bill_No"));
            row.addProperty("Quantity", whole(item, "Qty"));
            row.addProperty("OrderNo", num(item, "Order_No") == 0 ? "" : text(item, "Order_No"));
            list.add(row);
        }
        return Calls.Reply.ok("Detail", list, "");
    }

    /** The items of a delivery (Delivery_No) on its way to the shop. */
    private Calls.Reply deliveryItems(Shop shop, JsonObject request) {
        String name = "Delivery No. " + text(request, "Delivery_No");
        JsonObject dispatch = dispatch(shop, "Delivery_No", text(request, "Delivery_No"));
        if (dispatch == null) {
            return Calls.Reply.fail(name + " was not sent to your shop.");
        }
        if (grnOf(shop, dispatch) != null) {
            return Calls.Reply.fail(name + " is already received as GRN No. " + grnOf(shop, dispatch) + ".");
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : dispatch.getAsJsonArray("Items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("Item_name", calls.productName(text(item, "Item_Code")));
            row.addProperty("Item_Code", whole(item, "Item_Code"));
            row.addProperty("Quantity", whole(item, "Qty"));
            list.add(row);
        }
        return Calls.Reply.ok("GrnList", list, "");
    }

    /**
     * Receives a depot bill: a goods receipt (Grns) against it, the bill as a purchase (Purchases
     * and PurchaseDetails), its items into the shop's Stock, and the orders it fills delivered.
     */
    private Calls.Reply receive(Shop shop, JsonObject dispatch, String name) {
        if (dispatch == null) {
            return Calls.Reply.fail(name + " was not sent to your shop.");
        }
        if (grnOf(shop, dispatch) != null) {
            return Calls.Reply.fail(name + " is already received as GRN No. " + grnOf(shop, dispatch) + ".");
        }
        String fyear = text(dispatch, "Fyear");
        long grnNo = next(store.rows("Grns", row -> shop.owns(row) && text(row, "Fyear").equals(fyear)), "Grn_no");
        double net = 0, tax = 0;
        long sr = 0;
        for (JsonElement element : dispatch.getAsJsonArray("Items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = calls.product(text(item, "Item_Code"));
            double amount = num(item, "Qty") * num(item, "Rate");
            double lineNet = taxable(amount, num(product, "item_Tax_Rate"));
            JsonObject line = new JsonObject();
            line.addProperty("Puc_Code", shop.number);
            line.addProperty("Fyear", fyear);
            line.addProperty("depo_code", whole(dispatch, "Depo_code"));
            line.addProperty("Bill_no", whole(dispatch, "Bill_No"));
            line.addProperty("srno", ++sr);
            line.addProperty("item_code", whole(item, "Item_Code"));
            line.addProperty("Item_qty", whole(item, "Qty"));
            line.addProperty("item_Rate", num(item, "Rate"));
            line.addProperty("Net_amount", lineNet);
            line.addProperty("tax_rate", num(product, "item_Tax_Rate"));
            line.addProperty("tax_amount", round(amount - lineNet));
            store.add("PurchaseDetails", line);
            calls.addStock(shop.code, fyear, text(item, "Item_Code"), num(item, "Qty"));
            net += lineNet;
            tax += round(amount - lineNet);
            JsonObject order = order(shop, text(item, "Order_No"));
            if (order != null) {
                order.addProperty("Stat_Code", DELIVERED);
            }
        }
        JsonObject purchase = new JsonObject();
        purchase.addProperty("Puc_Code", shop.number);
        purchase.addProperty("fyear", fyear);
        purchase.addProperty("Depo_code", whole(dispatch, "Depo_code"));
        purchase.addProperty("Bill_No", whole(dispatch, "Bill_No"));
        purchase.addProperty("bill_date", text(dispatch, "Bill_Date"));
        purchase.addProperty("Tax_type", text(dispatch, "Tax_type"));
        purchase.addProperty("Net_Amount", round(net));
        purchase.addProperty("Tax_Amount", round(tax));
        purchase.addProperty("Bill_Value", round(net + tax));
        store.add("Purchases", purchase);
        JsonObject grn = new JsonObject();
        grn.addProperty("Puc_Code", shop.number);
        grn.addProperty("Fyear", fyear);
        grn.addProperty("Grn_no", grnNo);
        grn.addProperty("Grn_Dt", LocalDate.now().format(SHOWN));
        grn.addProperty("Depo_code", whole(dispatch, "Depo_code"));
        grn.addProperty("Inv_no", whole(dispatch, "Bill_No"));
        store.add("Grns", grn);
        dispatch.addProperty("Grn_no", grnNo);
        JsonObject data = new JsonObject();
        data.addProperty("Grn_no", grnNo);
        return Calls.Reply.ok(data, name + " is received as GRN No. " + grnNo + "; your stock is updated.");
    }

    // ------------------------------------------------------------------ online bills of the head office

    /** The online bills the head office made on the shop's stock in the year that the shop has not taken in. */
    private Calls.Reply hoBills(Shop shop, JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonObject bill : store.rows("HoOnlineBills", row -> shop.ownsInYear(row)
                && text(row, "Bill_No").isEmpty())) {
            JsonObject row = new JsonObject();
            row.addProperty("Depo Name", depotName(text(bill, "Depo_code")));
            row.addProperty("Puc code", shop.code);
            row.addProperty("Bill No", text(bill, "SapInv_Id"));
            row.addProperty("Bill Date", text(bill, "Bill_Date"));
            list.add(row);
        }
        return Calls.Reply.ok("OnlineBillList", list, "");
    }

    /** Takes a head-office online bill (SapinvId) into the shop's sales: a sale bill, and its items out of Stock. */
    private Calls.Reply hoBillReceive(Shop shop, JsonObject request) {
        String name = "Online bill " + text(request, "SapinvId");
        JsonObject bill = first(store.rows("HoOnlineBills", row -> shop.owns(row) && text(row, "SapInv_Id").equals(text(request, "SapinvId"))));
        if (bill == null) {
            return Calls.Reply.fail(name + " was not made on your shop.");
        }
        if (!text(bill, "Bill_No").isEmpty()) {
            return Calls.Reply.fail(name + " is already taken in as sale bill No. " + text(bill, "Bill_No") + ".");
        }
        String fyear = text(bill, "Fyear");
        for (JsonElement element : bill.getAsJsonArray("Items")) {
            JsonObject item = element.getAsJsonObject();
            double balance = num(calls.stockRow(shop.code, fyear, text(item, "Item_Code")), "Balance");
            if (num(item, "Qty") > balance) {
                return Calls.Reply.fail("Only " + count(balance) + " of " + calls.productName(text(item, "Item_Code")) + " are in your stock.");
            }
        }
        long billNo = next(store.rows("Sales", row -> shop.owns(row) && text(row, "Fyear").equals(fyear)), "Bill_No");
        double net = 0, tax = 0;
        long sr = 0;
        for (JsonElement element : bill.getAsJsonArray("Items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = calls.product(text(item, "Item_Code"));
            double amount = num(item, "Qty") * num(item, "Rate");
            double lineNet = taxable(amount, num(product, "item_Tax_Rate"));
            JsonObject line = new JsonObject();
            line.addProperty("Puc_Code", shop.number);
            line.addProperty("Fyear", fyear);
            line.addProperty("Bill_no", billNo);
            line.addProperty("srno", ++sr);
            line.addProperty("item_code", whole(item, "Item_Code"));
            line.addProperty("Qty", whole(item, "Qty"));
            line.addProperty("Item_Rate", num(item, "Rate"));
            line.addProperty("Item_Amt", lineNet);
            line.addProperty("Item_Tax_Rate", num(product, "item_Tax_Rate"));
            line.addProperty("Tax_Amt", round(amount - lineNet));
            line.addProperty("BV", num(product, "item_Bv"));
            store.add("SaleDetails", line);
            calls.addStock(shop.code, fyear, text(item, "Item_Code"), -num(item, "Qty"));
            net += lineNet;
            tax += round(amount - lineNet);
        }
        JsonObject sale = new JsonObject();
        sale.addProperty("Puc_Code", shop.number);
        sale.addProperty("Fyear", fyear);
        sale.addProperty("Bill_No", billNo);
        sale.addProperty("Bill_Date", text(bill, "Bill_Date"));
        sale.addProperty("P_Code", 0);
        sale.addProperty("P_name", text(bill, "Cust_Name"));
        sale.addProperty("Net_amount", round(net));
        sale.addProperty("Tax_amount", round(tax));
        sale.addProperty("Bill_Value", round(net + tax));
        sale.addProperty("SapInv_Id", text(bill, "SapInv_Id"));
        store.add("Sales", sale);
        bill.addProperty("Bill_No", billNo);
        bill.addProperty("Received_Date", LocalDate.now().format(SHOWN));
        JsonObject data = new JsonObject();
        data.addProperty("Bill_No", billNo);
        return Calls.Reply.ok(data, name + " is entered as sale bill No. " + billNo + "; your stock is updated.");
    }

    // ------------------------------------------------------------------ payments to the depot

    /** What a payment to the depot (Depo_Code; the shop's own code means its home depot) can be made with. */
    private Calls.Reply paymentSetup(Shop shop, JsonObject request) {
        JsonObject depot = paymentDepot(shop, text(request, "Depo_Code"));
        if (depot == null) {
            return Calls.Reply.fail("Depot " + text(request, "Depo_Code") + " is not known.");
        }
        JsonArray banks = new JsonArray();
        for (JsonObject bank : store.rows("CompanyBanks", row -> text(row, "Depo_code").equals(text(depot, "Depo_code")))) {
            JsonObject row = new JsonObject();
            row.addProperty("Bank_code", text(bank, "Bank_code"));
            row.addProperty("Sap_Bank_code", text(bank, "Sap_Bank_code"));
            row.addProperty("Bank_Name", text(bank, "Bank_Name"));
            banks.add(row);
        }
        JsonObject account = new JsonObject();
        JsonObject own = store.find("PucAccounts", "Puc_Code", shop.code);
        account.addProperty("Acct_Code", own == null ? shop.code : text(own, "Acct_Code"));
        account.addProperty("Puc_State_Code", text(shop.profile, "state_Code"));
        account.addProperty("Puc_State_Name", text(shop.profile, "State_name"));
        JsonObject data = new JsonObject();
        data.add("PaymentModeList", copy(store.table("PaymentModes")));
        data.add("CompanyBankList", banks);
        data.add("PucAccount", one(account));
        JsonArray states = new JsonArray();
        for (JsonObject state : store.rows("States")) {
            // the GST state number is the state's code
            JsonObject row = new JsonObject();
            row.addProperty("GST_State_No", whole(state, "state_code"));
            row.addProperty("state_name", text(state, "state_name"));
            row.addProperty("state_code", whole(state, "state_code"));
            row.addProperty("waybill", "Y");
            states.add(row);
        }
        data.add("StateList", states);
        return Calls.Reply.ok(data, "");
    }

    /** The branches of a company bank (Bank_Code). */
    private Calls.Reply branches(Shop shop, JsonObject request) {
        String bank = text(request, "Bank_Code");
        if (store.find("CompanyBanks", "Bank_code", bank) == null) {
            return Calls.Reply.fail("Bank " + bank + " is not one the depots take payments in.");
        }
        JsonArray list = new JsonArray();
        for (JsonObject branch : store.rows("BankBranches", row -> text(row, "Bank_code").equals(bank))) {
            JsonObject row = branch.deepCopy();
            row.remove("Bank_code");
            list.add(row);
        }
        return Calls.Reply.ok("BranchesList", list, "");
    }

    /** Enters the payments of JsonText into Payments, each checked against the depot's banks and the year. */
    private Calls.Reply paymentAdd(Shop shop, JsonObject request) {
        List<JsonObject> entries = objects(request, "JsonText");
        if (entries.isEmpty()) {
            return Calls.Reply.fail("No payment was sent.");
        }
        List<JsonObject> payments = new ArrayList<>();
        for (JsonObject entry : entries) {
            JsonObject depot = paymentDepot(shop, text(entry, "Depo_Code"));
            JsonObject mode = first(store.rows("PaymentModes", row -> text(row, "mode").equalsIgnoreCase(text(entry, "Payment_Mode").trim())));
            JsonObject bank = first(store.rows("CompanyBanks", row -> text(row, "Bank_code").equals(text(entry, "Deposit_Bank_Code"))
                    && depot != null && text(row, "Depo_code").equals(text(depot, "Depo_code"))));
            JsonObject branch = first(store.rows("BankBranches", row -> text(row, "Bank_code").equals(text(entry, "Deposit_Bank_Code"))
                    && text(row, "Branch_code").equals(text(entry, "Deposit_Branch_Code"))));
            LocalDate paid = date(text(entry, "DD_Chq_Date"));
            Double amount = number(text(entry, "Amount_Rec"));
            String chequeNo = text(entry, "dd_chq_no").trim();
            if (depot == null) {
                return Calls.Reply.fail("Depot " + text(entry, "Depo_Code") + " is not known.");
            }
            if (mode == null) {
                return Calls.Reply.fail("Choose how the payment was made.");
            }
            if (bank == null) {
                return Calls.Reply.fail("Choose a bank of " + text(depot, "Depo_Name") + ".");
            }
            if (branch == null) {
                return Calls.Reply.fail("Choose a branch of " + text(bank, "Bank_Name") + ".");
            }
            if (store.find("States", "state_code", text(entry, "GST_State_No")) == null) {
                return Calls.Reply.fail("Choose the state.");
            }
            if (amount == null || amount <= 0) {
                return Calls.Reply.fail("Enter an amount above 0.");
            }
            if (chequeNo.isEmpty() || text(entry, "Bank_name").trim().isEmpty()) {
                return Calls.Reply.fail("Enter the bank and number of the cheque, draft or transfer.");
            }
            if (paid == null || paid.isAfter(LocalDate.now()) || paid.isBefore(shop.start) || paid.isAfter(shop.end)) {
                return Calls.Reply.fail("The payment date must be a day of " + shop.fyear + " up to today.");
            }
            if (first(store.rows("Payments", row -> shop.owns(row) && text(row, "dd_chq_no").equals(chequeNo)
                    && text(row, "Deposit_Bank_Code").equals(text(entry, "Deposit_Bank_Code")))) != null) {
                return Calls.Reply.fail("Payment No. " + chequeNo + " is already entered.");
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("Puc_Code", shop.number);
            payment.addProperty("Fyear", shop.fyear);
            payment.addProperty("Depo_Code", whole(depot, "Depo_code"));
            payment.addProperty("Payment_Mode", text(mode, "mode"));
            payment.addProperty("DD_Chq_Date", paid.format(SHOWN));
            payment.addProperty("Amount_Rec", round(amount));
            payment.addProperty("Bank_name", text(entry, "Bank_name").trim());
            payment.addProperty("dd_chq_no", chequeNo);
            payment.addProperty("Deposit_Bank_Code", text(bank, "Bank_code"));
            payment.addProperty("Deposit_Bank_Name", text(bank, "Bank_Name"));
            payment.addProperty("Sap_Bank_code", text(bank, "Sap_Bank_code"));
            payment.addProperty("Deposit_Branch_Code", text(branch, "Branch_code"));
            payment.addProperty("Deposit_Branch_Name", text(branch, "branch_name"));
            payment.addProperty("GST_State_No", text(entry, "GST_State_No"));
            payment.addProperty("acct_code", text(entry, "acct_code"));
            payment.addProperty("Entry_Date", LocalDate.now().format(SHOWN));
            payment.addProperty("UserName", text(shop.user, "Userid"));
            payments.add(payment);
        }
        long voucher = store.rows("Payments", shop::ownsInYear).size();
        double total = 0;
        for (JsonObject payment : payments) {
            // numbered as the ledger counts the year's payments
            payment.addProperty("voucher_no", ++voucher);
            store.add("Payments", payment);
            total += num(payment, "Amount_Rec");
        }
        JsonObject data = new JsonObject();
        data.addProperty("voucher_no", voucher);
        return Calls.Reply.ok(data, "Payment of Rs. " + money(total) + " is entered as receipt No. " + voucher + ".");
    }

    // ------------------------------------------------------------------ shared helpers

    private void removeRows(String table, Predicate<JsonObject> gone) {
        Iterator<JsonElement> rows = store.table(table).iterator();
        while (rows.hasNext()) {
            if (gone.test(rows.next().getAsJsonObject())) {
                rows.remove();
            }
        }
    }

    private JsonObject packing(String code) {
        return store.find("ProductPacking", "Item_Code", code);
    }

    private JsonObject terms(JsonObject depot) {
        return store.find("DepotTerms", "Depo_code", text(depot, "Depo_code"));
    }

    /** The depot with this code if it takes orders and returns, else null. */
    private JsonObject activeDepot(String code) {
        JsonObject depot = store.find("Depots", "Depo_code", code);
        return depot != null && text(terms(depot), "Active").equalsIgnoreCase("Y") ? depot : null;
    }

    private String closedDepot(String code) {
        return code.isEmpty() ? "Choose the depot first." : "Depot " + code + " is not open for orders and returns.";
    }

    private String depotName(String code) {
        return text(store.find("Depots", "Depo_code", code), "Depo_Name");
    }

    /** The depot a payment goes to: the one given, or for the shop's own code its home depot. */
    private JsonObject paymentDepot(Shop shop, String code) {
        return store.find("Depots", "Depo_code", code.equals(shop.code) ? text(shop.profile, "Distri_no") : code);
    }

    private JsonObject depotStock(String depo, String code) {
        return first(store.rows("DepotStock", row -> text(row, "Depo_code").equals(depo) && text(row, "Item_Code").equals(code)));
    }

    private void addDepotStock(String depo, String code, double qty) {
        JsonObject stock = depotStock(depo, code);
        if (stock == null) {
            stock = new JsonObject();
            stock.addProperty("Depo_code", Long.parseLong(depo));
            stock.addProperty("Item_Code", Long.parseLong(code));
            stock.addProperty("Balance", 0);
            store.add("DepotStock", stock);
        }
        stock.addProperty("Balance", count(num(stock, "Balance") + qty));
    }

    private List<JsonObject> offers(String depo, String code) {
        return store.rows("OrderOffers", row -> text(row, "Depo_code").equals(depo) && text(row, "Item_Code").equals(code));
    }

    private boolean freeItem(String depo, String code) {
        return !store.rows("OrderOffers", row -> text(row, "Depo_code").equals(depo) && text(row, "Free_Item_Code").equals(code)).isEmpty();
    }

    /** The free goods the depot's offers give on these quantities, one row per offer (Free_qty 0 when not earned). */
    private JsonArray freeProducts(String depo, Map<String, Long> paid) {
        JsonArray list = new JsonArray();
        for (JsonObject offer : store.rows("OrderOffers", row -> text(row, "Depo_code").equals(depo))) {
            long bought = paid.getOrDefault(text(offer, "Item_Code"), 0L);
            long free = bought / Math.max(1, (long) num(offer, "Buy_Qty")) * (long) num(offer, "Free_Qty");
            String code = text(offer, "Free_Item_Code");
            JsonObject packing = packing(code);
            JsonObject row = new JsonObject();
            row.addProperty("item_name", calls.productName(code));
            row.addProperty("offer_id", whole(offer, "Offer_id"));
            row.addProperty("item_code", Long.parseLong(code));
            row.addProperty("Free_qty", free);
            row.addProperty("Rate", num(offer, "Rate"));
            row.addProperty("BV", num(offer, "BV"));
            row.addProperty("Cust_type", text(offer, "Cust_type"));
            row.addProperty("material_code", whole(packing, "material_code"));
            row.addProperty("Disp_Pack_Size", whole(packing, "Disp_Pack_Size"));
            row.addProperty("weight", num(packing, "weight"));
            list.add(row);
        }
        return list;
    }

    private Map<String, Long> tempQuantities(Predicate<JsonObject> thisOrder) {
        Map<String, Long> quantities = new LinkedHashMap<>();
        for (JsonObject row : store.rows("OrderTempRows", thisOrder)) {
            quantities.merge(text(row, "Item_Code"), (long) num(row, "Quantity"), Long::sum);
        }
        return quantities;
    }

    /** Why the delivery date (date) or the transport (TransPortCode) of an order request won't do, or null. */
    private String deliveryProblem(JsonObject request) {
        LocalDate date = date(text(request, "date"));
        if (date == null) {
            return "Choose the delivery date.";
        }
        if (date.isBefore(LocalDate.now())) {
            return "The delivery date can't be before today.";
        }
        if (store.find("TransportTypes", "trpt_code", text(request, "TransPortCode")) == null) {
            return "Choose how the order is to travel.";
        }
        return null;
    }

    /** Why the depot can't supply these quantities (over what it has beside what the order already holds), or null. */
    private String stockProblem(JsonObject depot, Map<String, Long> wanted, Map<String, Long> held) {
        if (wanted.isEmpty()) {
            return "The order has no products.";
        }
        for (Map.Entry<String, Long> item : wanted.entrySet()) {
            double available = num(depotStock(text(depot, "Depo_code"), item.getKey()), "Balance") + held.getOrDefault(item.getKey(), 0L);
            if (item.getValue() > available) {
                return "Only " + count(available) + " of " + calls.productName(item.getKey()) + " are available at " + text(depot, "Depo_Name") + ".";
            }
        }
        return null;
    }

    private void setDelivery(JsonObject order, JsonObject depot, JsonObject request) {
        JsonObject transport = store.find("TransportTypes", "trpt_code", text(request, "TransPortCode"));
        order.addProperty("Depo_code", whole(depot, "Depo_code"));
        order.addProperty("Del_Date", date(text(request, "date")).format(SHOWN));
        order.addProperty("Trpt_Code", whole(transport, "trpt_code"));
        order.addProperty("Trpt_Name", text(transport, "trpt_name"));
        order.addProperty("Transport_Name", "");
    }

    /** Writes the order's lines: the paid ones at the shop's rate, then the free goods they earn; sets the depot's stock aside. */
    private void writeLines(JsonObject order, Map<String, Long> paid) {
        String depo = text(order, "Depo_code");
        long sr = 0;
        for (Map.Entry<String, Long> item : paid.entrySet()) {
            store.add("PucOrderItems", line(order, ++sr, item.getKey(), item.getValue(), num(calls.product(item.getKey()), "Puc_rate"), "N"));
            addDepotStock(depo, item.getKey(), -item.getValue());
        }
        for (JsonElement element : freeProducts(depo, paid)) {
            JsonObject free = element.getAsJsonObject();
            if (num(free, "Free_qty") > 0) {
                store.add("PucOrderItems", line(order, ++sr, text(free, "item_code"), (long) num(free, "Free_qty"), num(free, "Rate"), "F"));
            }
        }
    }

    private static JsonObject line(JsonObject order, long sr, String code, long qty, double rate, String tag) {
        JsonObject line = new JsonObject();
        line.addProperty("Order_No", whole(order, "Order_No"));
        line.addProperty("Sr_No", sr);
        line.addProperty("Item_Code", Long.parseLong(code));
        line.addProperty("Qty", qty);
        line.addProperty("Qty_Given", 0);
        line.addProperty("Rate", rate);
        line.addProperty("Tag", tag);
        return line;
    }

    /** Gives the stock a pending order set aside back to its depot. */
    private void releaseStock(JsonObject order) {
        for (JsonObject line : lines(order)) {
            if (!text(line, "Tag").equals("F")) {
                addDepotStock(text(order, "Depo_code"), text(line, "Item_Code"), num(line, "Qty"));
            }
        }
    }

    private JsonObject order(Shop shop, String orderNo) {
        return first(store.rows("PucOrders", row -> shop.owns(row) && text(row, "Order_No").equals(orderNo)));
    }

    private List<JsonObject> lines(JsonObject order) {
        List<JsonObject> lines = store.rows("PucOrderItems", row -> text(row, "Order_No").equals(text(order, "Order_No")));
        lines.sort(Comparator.comparingDouble(row -> num(row, "Sr_No")));
        return lines;
    }

    private String statusName(JsonObject order) {
        return text(store.find("OrderStatuses", "Stat_Code", text(order, "Stat_Code")), "Stat_Name");
    }

    /** The shop's return challan Chln_no of Fyear (the header's year when the request has none), or null. */
    private JsonObject challan(Shop shop, JsonObject request) {
        String fyear = text(request, "Fyear").isEmpty() ? shop.fyear : text(request, "Fyear");
        return first(store.rows("PurchaseReturns", row -> shop.owns(row) && text(row, "Fyear").equals(fyear)
                && text(row, "Chln_No").equals(text(request, "Chln_no"))));
    }

    private JsonObject dispatch(Shop shop, String field, String value) {
        return first(store.rows("DepotDispatches", row -> shop.owns(row) && text(row, field).equals(value)));
    }

    /** The GRN number a depot bill was received under, or null while it is on its way. */
    private String grnOf(Shop shop, JsonObject dispatch) {
        if (!text(dispatch, "Grn_no").isEmpty()) {
            return text(dispatch, "Grn_no");
        }
        JsonObject grn = first(store.rows("Grns", row -> shop.owns(row) && text(row, "Inv_no").equals(text(dispatch, "Bill_No"))));
        return grn == null ? null : text(grn, "Grn_no");
    }

    private static Double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
