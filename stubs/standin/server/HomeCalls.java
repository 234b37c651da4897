// Part of the server stand-in (see StandInServer): the home screen's calls.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.Calls.Shop;

import static standin.server.Values.copy;
import static standin.server.Values.date;
import static standin.server.Values.num;
import static standin.server.Values.one;
import static standin.server.Values.round;
import static standin.server.Values.text;

/**
 * The home screen's calls of the stand-in server (see {@link StandInServer}): the dashboard's
 * banners and tiles, and the sale, purchase and bazaar summaries, each computed from the signed-in
 * shop's rows of the store in the header's financial year. Shop rows carry the shop as
 * {@code Puc_Code}; the rest of their fields keep the JSON names of the app's report classes:
 * Sales (Fyear, Bill_No, Bill_Date, Bill_Value, ...), Purchases (fyear, Bill_No, bill_date,
 * Bill_Value, ...), Payments (Fyear, DD_Chq_Date, Amount_Rec, ...), Stock (Fyear, Item_code,
 * Balance, Item_Rate, ...) and ShopLimits (Stock_Limit, Transaction_Limit).
 */
final class HomeCalls {

    private final Calls calls;
    private final Store store;

    HomeCalls(Calls calls) {
        this.calls = calls;
        this.store = calls.store;
        calls.put("HomePageDashBoardList", this::dashBoard);
        calls.putShop("HomePageSaleReportSummary", (shop, request) -> summary(shop, "Sales", "Fyear", "Bill_Date", "SaleReportSummary"));
        calls.putShop("HomePagePurchaseReportSummary", (shop, request) -> summary(shop, "Purchases", "fyear", "bill_date", "PurchaseReportSummary"));
        calls.putShop("HomePageBazaarReportSummary", this::bazaarSummary);
    }

    /** The active banners, the active text banners grouped by language, and the active tiles. */
    private Calls.Reply dashBoard(JsonObject request, JsonObject header) {
        if (calls.signedIn(header) == null) {
            return Calls.Reply.fail(calls.message("NotSignedIn"));
        }
        Map<String, JsonArray> texts = new LinkedHashMap<>();
        for (JsonObject row : active("HomeTextBanners")) {
            JsonObject banner = new JsonObject();
            banner.addProperty("Title", text(row, "Title"));
            banner.addProperty("Message_Text", text(row, "Message_Text"));
            texts.computeIfAbsent(text(row, "Language"), language -> new JsonArray()).add(banner);
        }
        JsonArray textBanners = new JsonArray();
        for (Map.Entry<String, JsonArray> language : texts.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("Language", language.getKey());
            group.add("TextBannerList", language.getValue());
            textBanners.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("HomeImageBannerList", copy(active("HomeBanners")));
        data.add("HomeTextBannerList", textBanners);
        data.add("HomeCategoryList", copy(active("HomeCategories")));
        return Calls.Reply.ok(data, "");
    }

    /**
     * The Bill_Value totals of the shop's bills in the year: today, yesterday, this month, last
     * month and the whole year, with the shop and its last bill.
     */
    private Calls.Reply summary(Shop shop, String table, String yearField, String dateField, String name) {
        LocalDate today = LocalDate.now();
        YearMonth month = YearMonth.from(today);
        double todays = 0, yesterdays = 0, months = 0, lastMonths = 0, yearly = 0;
        JsonObject last = null;
        for (JsonObject row : calls.shopRows(table, yearField, shop)) {
            double value = num(row, "Bill_Value");
            LocalDate date = date(text(row, dateField));
            yearly += value;
            if (date != null) {
                todays += date.equals(today) ? value : 0;
                yesterdays += date.equals(today.minusDays(1)) ? value : 0;
                months += YearMonth.from(date).equals(month) ? value : 0;
                lastMonths += YearMonth.from(date).equals(month.minusMonths(1)) ? value : 0;
            }
            if (last == null || num(row, "Bill_No") > num(last, "Bill_No")) {
                last = row;
            }
        }
        JsonObject summary = new JsonObject();
        summary.add("puc_Code", shop.profile.get("puc_code"));
        summary.addProperty("Puc_name", shop.name());
        summary.addProperty("Today", round(todays));
        summary.addProperty("Yesterday", round(yesterdays));
        summary.addProperty("Current_Month", round(months));
        summary.addProperty("Last_month", round(lastMonths));
        summary.addProperty("Yearly", round(yearly));
        summary.addProperty("Last_Bill_No", last == null ? 0 : (long) num(last, "Bill_No"));
        summary.addProperty("Last_Bill_date", last == null ? "" : text(last, dateField));
        return Calls.Reply.ok(name, one(summary), "");
    }

    /**
     * The shop's stock limit, the value of its stock (Balance times Item_Rate), its balance with
     * the depot (payments less purchases) and what it may still buy (its transaction limit plus
     * that balance), in the year.
     */
    private Calls.Reply bazaarSummary(Shop shop, JsonObject request) {
        double stockValue = 0;
        for (JsonObject row : calls.shopRows("Stock", "Fyear", shop)) {
            stockValue += num(row, "Balance") * num(row, "Item_Rate");
        }
        double purchases = total(calls.shopRows("Purchases", "fyear", shop), "Bill_Value");
        double payments = total(calls.shopRows("Payments", "Fyear", shop), "Amount_Rec");
        JsonObject limits = store.find("ShopLimits", "Puc_Code", shop.code);
        JsonObject summary = new JsonObject();
        summary.addProperty("Stock_Limit", Math.round(num(limits, "Stock_Limit")));
        summary.addProperty("Stock_Value", Math.round(stockValue));
        summary.addProperty("Cash_Balance", Math.round(payments - purchases));
        summary.addProperty("Transaction_Limit", Math.round(num(limits, "Transaction_Limit") + payments - purchases));
        return Calls.Reply.ok("ReportSummary", one(summary), "");
    }

    /** The rows of a table whose Active is "Y". */
    private List<JsonObject> active(String table) {
        return store.rows(table, row -> text(row, "Active").equalsIgnoreCase("Y"));
    }

    private static double total(List<JsonObject> rows, String field) {
        double total = 0;
        for (JsonObject row : rows) {
            total += num(row, field);
        }
        return total;
    }
}
