// Part of the server stand-in (see StandInServer): its calls, and what they share.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static standin.server.Values.STAMP;
import static standin.server.Values.count;
import static standin.server.Values.date;
import static standin.server.Values.first;
import static standin.server.Values.num;
import static standin.server.Values.one;
import static standin.server.Values.text;
import static standin.server.Values.whole;

/**
 * The calls the stand-in server answers (see {@link StandInServer}), each from the store and the
 * request. A call it doesn't know gets Status False with a message. The call groups (HomeCalls,
 * ReportCalls, UserCalls, DepotCalls, SaleCalls, OnlineCalls) register theirs here and share the
 * signed-in shop ({@link Shop}) and the lookups below; the values they read and write are
 * {@link Values}'.
 */
final class Calls {

    /** What a call answers: the envelope's Status, Message, Data and whether the header's user is signed in. */
    static final class Reply {
        boolean ok;
        boolean login;
        String message = "";
        JsonElement data;

        static Reply ok(JsonElement data, String message) {
            Reply reply = new Reply();
            reply.ok = true;
            reply.data = data;
            reply.message = message;
            return reply;
        }

        /** Status True with Data holding the one value under its name. */
        static Reply ok(String name, JsonElement value, String message) {
            JsonObject data = new JsonObject();
            data.add(name, value);
            return ok(data, message);
        }

        static Reply fail(String message) {
            Reply reply = new Reply();
            reply.message = message;
            return reply;
        }
    }

    interface Call {
        Reply answer(JsonObject request, JsonObject header);
    }

    /** A call of the signed-in shop. */
    interface ShopCall {
        Reply answer(Shop shop, JsonObject request);
    }

    /** The signed-in user's shop and a financial year of Fyears. */
    static final class Shop {
        final JsonObject user, profile;
        final String code, fyear;
        final long number;
        final LocalDate start, end;
        final boolean current;

        Shop(JsonObject user, JsonObject year) {
            this.user = user;
            this.profile = user.getAsJsonObject("Profile");
            this.code = text(user, "Usercode");
            this.number = whole(user, "Usercode");
            this.fyear = text(year, "Year");
            this.start = date(text(year, "StrDate"));
            this.end = date(text(year, "EndDate"));
            this.current = text(year, "STATUS").equalsIgnoreCase("C");
        }

        boolean owns(JsonObject row) {
            return text(row, "Puc_Code").equals(code);
        }

        boolean ownsInYear(JsonObject row) {
            return owns(row) && text(row, "Fyear").equalsIgnoreCase(fyear);
        }

        String name() {
            return text(profile, "Puc_NAME");
        }

        String state() {
            return text(profile, "State_name");
        }

        /** The months of the year, April first. */
        List<YearMonth> months() {
            List<YearMonth> months = new ArrayList<>();
            for (YearMonth m = YearMonth.from(start); !m.isAfter(YearMonth.from(end)); m = m.plusMonths(1)) {
                months.add(m);
            }
            return months;
        }

        /** The months a running report shows: to the year's end, or to this month in the open year. */
        List<YearMonth> monthsSoFar() {
            List<YearMonth> months = months();
            YearMonth now = YearMonth.now();
            if (!now.isBefore(months.get(0))) {
                months.removeIf(m -> m.isAfter(now));
            }
            return months;
        }

        /** The month of the year with this calendar number, or null. */
        YearMonth month(int number) {
            for (YearMonth m : months()) {
                if (m.getMonthValue() == number) {
                    return m;
                }
            }
            return null;
        }
    }

    final Store store;
    final Random random = new SecureRandom();
    private final Map<String, Call> calls = new HashMap<>();

    Calls(Store store) {
        this.store = store;
        put("CheckAppVersionAndSignatureAdd", this::checkAppVersion);
        put("CheckLoginAuthenticate", this::checkLogin);
        put("GetUserLoginMenu", this::userLoginMenu);
        new HomeCalls(this);
        new ReportCalls(this);
        new UserCalls(this);
        new DepotCalls(this);
        new SaleCalls(this);
        new OnlineCalls(this);
    }

    void put(String name, Call call) {
        calls.put(name, call);
    }

    /**
     * Registers a call of the signed-in shop in the header's financial year: Status False when the
     * header's user isn't signed in or the year is not one of Fyears. Each runs alone, as it may
     * read and change several tables.
     */
    void putShop(String name, ShopCall call) {
        put(name, (request, header) -> {
            JsonObject user = signedIn(header);
            if (user == null) {
                return Reply.fail(message("NotSignedIn"));
            }
            Shop shop = shop(user, text(header, "Fyear"));
            if (shop == null) {
                return Reply.fail(message("WrongFyear"));
            }
            synchronized (store) {
                return call.answer(shop, request);
            }
        });
    }

    /** The user's shop in a financial year of Fyears, or null. */
    Shop shop(JsonObject user, String fyear) {
        JsonObject year = store.find("Fyears", "Year", fyear);
        if (year == null || date(text(year, "StrDate")) == null || date(text(year, "EndDate")) == null) {
            return null;
        }
        return new Shop(user, year);
    }

    Reply answer(String name, JsonObject request, JsonObject header) {
        Call call = calls.get(name);
        boolean login = signedIn(header) != null;
        Reply reply = call == null ? Reply.fail("The server has no call " + name + ".") : call.answer(request, header);
        reply.login = login;
        return reply;
    }

    /** The user whose code, id and password the header carries, or null. */
    JsonObject signedIn(JsonObject header) {
        return user(text(header, "usercode"), text(header, "userid"), text(header, "password"));
    }

    /** The user whose code, id and password a sign-in request carries, or null. */
    private JsonObject credentials(JsonObject request) {
        return user(text(request, "Usercode"), text(request, "Userid"), text(request, "password"));
    }

    /** The active user row (Active not I or C) with this shop code, user id and password (several users may share a shop code), or null. */
    private JsonObject user(String code, String id, String password) {
        for (JsonObject user : store.rows("Users")) {
            if (text(user, "Usercode").equalsIgnoreCase(code) && text(user, "Userid").equalsIgnoreCase(id)
                    && text(user, "password").equals(password) && !text(user, "Active").matches("[IC]")) {
                return user;
            }
        }
        return null;
    }

    /** The text of a row of the Messages table. */
    String message(String name) {
        return text(store.find("Messages", "Name", name), "Text");
    }

    /** Signed in: the user's details, as at sign-in; not signed in: an empty object, so the app opens the login. */
    private Reply checkAppVersion(JsonObject request, JsonObject header) {
        JsonObject user = signedIn(header);
        if (user == null && !text(header, "usercode").isEmpty()) {
            return Reply.fail(message("NotSignedIn"));
        }
        return Reply.ok(user == null ? new JsonObject() : userDetails(user, text(header, "Fyear")), "");
    }

    private Reply checkLogin(JsonObject request, JsonObject header) {
        JsonObject user = credentials(request);
        if (user == null) {
            return Reply.fail(message("WrongLogin"));
        }
        JsonArray years = new JsonArray();
        String current = "";
        for (JsonObject year : store.rows("Fyears")) {
            JsonObject item = new JsonObject();
            item.addProperty("Value", text(year, "Year"));
            item.addProperty("Text", text(year, "Year"));
            item.addProperty("Status", text(year, "STATUS"));
            years.add(item);
            // "C" marks the current year, as the screens read User_Puc_FyearStatus
            if (text(year, "STATUS").equalsIgnoreCase("C")) {
                current = text(year, "Year");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("UserType", text(user, "UserType"));
        data.addProperty("LanguageAllow", text(user, "LanguageAllow"));
        data.add("FyearList", years);
        return Reply.ok(data, current);
    }

    private Reply userLoginMenu(JsonObject request, JsonObject header) {
        JsonObject user = credentials(request);
        if (user == null) {
            return Reply.fail(message("WrongLogin"));
        }
        if (store.find("Fyears", "Year", text(request, "Fyear")) == null) {
            return Reply.fail(message("WrongFyear"));
        }
        // the language the app sends (Lang_Id, picked at sign-in where LanguageAllow is Y) is kept with the user
        if (request.has("Lang_Id")) {
            user.addProperty("Lang_Id", text(request, "Lang_Id"));
        }
        // a profile that must be edited first is told at sign-in (the app shows it before its edit screen)
        boolean mustEdit = text(user.getAsJsonObject("Details"), "PROFMUSTEDIT").equalsIgnoreCase("true");
        return Reply.ok(userDetails(user, text(request, "Fyear")), mustEdit ? text(store.find("UserMessages", "Name", "ProfileMustEdit"), "Text") : "");
    }

    /** The signed-in user's profile, the chosen year, the menu (all for the admin, else the UserMenus given), the session settings and the count of the shop's unread notifications. */
    private JsonObject userDetails(JsonObject user, String fyear) {
        JsonObject data = user.getAsJsonObject("Details").deepCopy();
        JsonArray profile = new JsonArray();
        profile.add(user.getAsJsonObject("Profile"));
        data.add("Profile", profile);
        // an account that is not active gets no IsActive, which the app refuses
        if (!text(data, "IsActive").equalsIgnoreCase("True")) {
            data.remove("IsActive");
        }
        // a declaration the user has answered (PucEwaybillDeclarationUpdate) is not asked again
        JsonArray declarations = new JsonArray();
        for (JsonObject message : Values.objects(data, "DeclarationMessage")) {
            if (store.rows("DeclarationAnswers", answer -> text(answer, "Usercode").equalsIgnoreCase(text(user, "Usercode"))
                    && text(answer, "Userid").equalsIgnoreCase(text(user, "Userid")) && text(answer, "MsgId").equals(text(message, "MsgId"))).isEmpty()) {
                declarations.add(message);
            }
        }
        data.add("DeclarationMessage", declarations);
        JsonArray years = new JsonArray();
        JsonObject year = store.find("Fyears", "Year", fyear);
        if (year != null) {
            years.add(year);
        }
        data.add("Fyear", years);
        // the admin has every menu, another user those of UserMenus
        JsonArray menu = new JsonArray();
        for (JsonElement row : store.table("Menu")) {
            for (JsonElement given : store.table("UserMenus")) {
                if (text(given.getAsJsonObject(), "Usercode").equalsIgnoreCase(text(user, "Usercode")) && text(given.getAsJsonObject(), "Userid").equalsIgnoreCase(text(user, "Userid"))
                        && text(given.getAsJsonObject(), "Menuid").equals(text(row.getAsJsonObject(), "Menuid"))) {
                    menu.add(row);
                }
            }
            if (text(user, "Userid").equalsIgnoreCase("admin")) {
                menu.add(row);
            }
        }
        data.add("Menu", menu);
        data.addProperty("UserType", text(user, "UserType"));
        int unread = 0;
        for (JsonObject notification : store.rows("Notifications")) {
            if (text(notification, "Puc_Code").equalsIgnoreCase(text(user, "Usercode")) && !text(notification, "Readed").equals("true")) {
                unread++;
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("UnReaded", unread);
        data.add("NotificationCountList", one(count));
        return data;
    }

    // ------------------------------------------------------------------ lookups the call groups share

    /** The shop's rows of a table in its year (the year under yearField). */
    List<JsonObject> shopRows(String table, String yearField, Shop shop) {
        return store.rows(table, row -> shop.owns(row) && text(row, yearField).equalsIgnoreCase(shop.fyear));
    }

    JsonObject product(String code) {
        return store.find("Products", "Item_Code", code);
    }

    String productName(String code) {
        JsonObject product = product(code);
        return product == null ? "product " + code : text(product, "Item_Name");
    }

    /** The direct seller with this number, or null. */
    JsonObject seller(String no) {
        return no.isEmpty() ? null : store.find("DirectSellers", "P_Code", no);
    }

    /** A shop's Stock row of a product in a year, or null. */
    JsonObject stockRow(String shop, String fyear, String code) {
        return first(store.rows("Stock", row -> text(row, "Puc_Code").equals(shop) && text(row, "Fyear").equals(fyear)
                && text(row, "Item_code").equals(code)));
    }

    /** Adds to (or with a quantity below 0 takes from) a shop's stock of a product in a year. */
    void addStock(String shop, String fyear, String code, double qty) {
        JsonObject stock = stockRow(shop, fyear, code);
        if (stock == null) {
            JsonObject product = product(code);
            stock = new JsonObject();
            stock.addProperty("Puc_Code", Long.parseLong(shop));
            stock.addProperty("Fyear", fyear);
            stock.addProperty("Item_code", Long.parseLong(code));
            stock.addProperty("Item_name", text(product, "Item_Name"));
            stock.addProperty("Balance", 0);
            stock.addProperty("Item_Rate", num(product, "Mrp"));
            store.add("Stock", stock);
        }
        stock.addProperty("Balance", count(num(stock, "Balance") + qty));
    }

    /**
     * How much of a product a shop's stock blocks (StockBlocks) keep aside in a year (each item's
     * Qty less Released); stock that is blocked is not free for any bill.
     */
    long blocked(String shop, String fyear, String code) {
        long qty = 0;
        for (JsonObject block : store.rows("StockBlocks", row -> text(row, "Puc_Code").equals(shop) && text(row, "Fyear").equals(fyear))) {
            for (JsonElement item : block.getAsJsonArray("Items")) {
                if (text(item.getAsJsonObject(), "Item_Code").equals(code)) {
                    qty += whole(item.getAsJsonObject(), "Qty") - whole(item.getAsJsonObject(), "Released");
                }
            }
        }
        return qty;
    }

    /** What of a product the shop may still sell in its year: its stock less what its blocks keep aside. */
    double free(Shop shop, String code) {
        return num(stockRow(shop.code, shop.fyear, code), "Balance") - blocked(shop.code, shop.fyear, code);
    }

    /** The lines (SaleDetails) of a sale bill, by srno. */
    List<JsonObject> saleLines(JsonObject sale) {
        List<JsonObject> lines = store.rows("SaleDetails", row -> text(row, "Puc_Code").equals(text(sale, "Puc_Code"))
                && text(row, "Fyear").equalsIgnoreCase(text(sale, "Fyear")) && num(row, "Bill_no") == num(sale, "Bill_No"));
        lines.sort(Comparator.comparingDouble(row -> num(row, "srno")));
        return lines;
    }

    /** How much of a product of a sale bill the shop's sales returns (of any year) took back. */
    double returnedQty(Shop shop, JsonObject sale, String code) {
        double qty = 0;
        for (JsonObject gr : store.rows("SalesReturns", row -> shop.owns(row) && num(row, "Bill_No") == num(sale, "Bill_No")
                && (text(row, "Bill_Fyear").isEmpty() ? text(row, "Fyear") : text(row, "Bill_Fyear")).equalsIgnoreCase(text(sale, "Fyear")))) {
            for (JsonObject line : store.rows("SalesReturnDetails", row -> shop.owns(row) && text(row, "Fyear").equalsIgnoreCase(text(gr, "Fyear"))
                    && num(row, "Gr_no") == num(gr, "GR_No") && text(row, "item_code").equals(code))) {
                qty += num(line, "Item_qty");
            }
        }
        return qty;
    }

    /** The items of an online order (OnlineOrderItems). */
    List<JsonObject> orderItems(JsonObject order) {
        return store.rows("OnlineOrderItems", row -> order != null && text(row, "order_no").equals(text(order, "order_no")));
    }

    /** The product an online order's item names by its Article_Id. */
    JsonObject articleProduct(JsonObject item) {
        return store.find("Products", "Article_Id", text(item, "Article_Id"));
    }

    /** An online order's amount, or with bv its business volume. */
    double orderTotal(JsonObject order, boolean bv) {
        double total = 0;
        for (JsonObject item : orderItems(order)) {
            total += num(item, "quantity") * (bv ? num(articleProduct(item), "item_Bv") : num(item, "item_rate"));
        }
        return total;
    }

    /** A new OTP, kept in Otps as the last one of its purpose and key. */
    String newOtp(String purpose, String key) {
        String otp = String.valueOf(100000 + random.nextInt(900000));
        JsonObject row = new JsonObject();
        row.addProperty("Purpose", purpose);
        row.addProperty("Key", key);
        row.addProperty("OTP", otp);
        row.addProperty("Used", false);
        row.addProperty("Sent_On", LocalDateTime.now().format(STAMP));
        store.add("Otps", row);
        return otp;
    }

    /** The last OTP of a purpose and key, if it is not used yet, or null. */
    JsonObject lastOtp(String purpose, String key) {
        JsonObject last = null;
        for (JsonObject row : store.rows("Otps", row -> text(row, "Purpose").equals(purpose) && text(row, "Key").equalsIgnoreCase(key))) {
            last = row;
        }
        return last == null || text(last, "Used").equals("true") ? null : last;
    }

    /** Keeps a text message sent to a mobile number (Outbox). */
    void sms(String mobile, String message) {
        JsonObject row = new JsonObject();
        row.addProperty("Mobile", mobile);
        row.addProperty("Text", message);
        row.addProperty("Sent_On", LocalDateTime.now().format(STAMP));
        store.add("Outbox", row);
    }
}
