package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.Calls.text;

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

    private static final DateTimeFormatter[] DATES = {
            DateTimeFormatter.ofPattern("dd/MM/yyyy"), DateTimeFormatter.ofPattern("dd-MM-yyyy")};

    private final Calls calls;
    private final Store store;

    HomeCalls(Calls calls) {
        this.calls = calls;
        this.store = calls.store;
        calls.put("HomePageDashBoardList", this::dashBoard);
        calls.put("HomePageSaleReportSummary", this::saleSummary);
        calls.put("HomePagePurchaseReportSummary", this::purchaseSummary);
        calls.put("HomePageBazaarReportSummary", this::bazaarSummary);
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
        data.add("HomeImageBannerList", toArray(active("HomeBanners")));
        data.add("HomeTextBannerList", textBanners);
        data.add("HomeCategoryList", toArray(active("HomeCategories")));
        return Calls.Reply.ok(data, "");
    }

    private Calls.Reply saleSummary(JsonObject request, JsonObject header) {
        return summary(header, "Sales", "Fyear", "Bill_Date", "SaleReportSummary");
    }

    private Calls.Reply purchaseSummary(JsonObject request, JsonObject header) {
        return summary(header, "Purchases", "fyear", "bill_date", "PurchaseReportSummary");
    }

    /**
     * The Bill_Value totals of the shop's bills in the year: today, yesterday, this month, last
     * month and the whole year, with the shop and its last bill.
     */
    private Calls.Reply summary(JsonObject header, String table, String yearField, String dateField, String name) {
        JsonObject user = calls.signedIn(header);
        if (user == null) {
            return Calls.Reply.fail(calls.message("NotSignedIn"));
        }
        LocalDate today = LocalDate.now();
        YearMonth month = YearMonth.from(today);
        double todays = 0, yesterdays = 0, months = 0, lastMonths = 0, yearly = 0;
        JsonObject last = null;
        for (JsonObject row : shopRows(table, yearField, user, header)) {
            double value = number(row, "Bill_Value");
            LocalDate date = date(text(row, dateField));
            yearly += value;
            if (date != null) {
                todays += date.equals(today) ? value : 0;
                yesterdays += date.equals(today.minusDays(1)) ? value : 0;
                months += YearMonth.from(date).equals(month) ? value : 0;
                lastMonths += YearMonth.from(date).equals(month.minusMonths(1)) ? value : 0;
            }
            if (last == null || number(row, "Bill_No") > number(last, "Bill_No")) {
                last = row;
            }
        }
        JsonObject profile = user.getAsJsonObject("Profile");
        JsonObject summary = new JsonObject();
        summary.add("puc_Code", profile.get("puc_code"));
        summary.addProperty("Puc_name", text(profile, "Puc_NAME"));
        summary.addProperty("Today", round(todays));
        summary.addProperty("Yesterday", round(yesterdays));
        summary.addProperty("Current_Month", round(months));
        summary.addProperty("Last_month", round(lastMonths));
        summary.addProperty("Yearly", round(yearly));
        summary.addProperty("Last_Bill_No", last == null ? 0 : (long) number(last, "Bill_No"));
        summary.addProperty("Last_Bill_date", last == null ? "" : text(last, dateField));
        JsonArray list = new JsonArray();
        list.add(summary);
        JsonObject data = new JsonObject();
        data.add(name, list);
        return Calls.Reply.ok(data, "");
    }

    /**
     * The shop's stock limit, the value of its stock (Balance times Item_Rate), its balance with
     * the depot (payments less purchases) and what it may still buy (its transaction limit plus
     * that balance), in the year.
     */
    private Calls.Reply bazaarSummary(JsonObject request, JsonObject header) {
        JsonObject user = calls.signedIn(header);
        if (user == null) {
            return Calls.Reply.fail(calls.message("NotSignedIn"));
        }
        double stockValue = 0;
        for (JsonObject row : shopRows("Stock", "Fyear", user, header)) {
            stockValue += number(row, "Balance") * number(row, "Item_Rate");
        }
        double purchases = total(shopRows("Purchases", "fyear", user, header), "Bill_Value");
        double payments = total(shopRows("Payments", "Fyear", user, header), "Amount_Rec");
        JsonObject limits = store.find("ShopLimits", "Puc_Code", text(user, "Usercode"));
        JsonObject summary = new JsonObject();
        summary.addProperty("Stock_Limit", Math.round(number(limits, "Stock_Limit")));
        summary.addProperty("Stock_Value", Math.round(stockValue));
        summary.addProperty("Cash_Balance", Math.round(payments - purchases));
        summary.addProperty("Transaction_Limit", Math.round(number(limits, "Transaction_Limit") + payments - purchases));
        JsonArray list = new JsonArray();
        list.add(summary);
        JsonObject data = new JsonObject();
        data.add("ReportSummary", list);
        return Calls.Reply.ok(data, "");
    }

    /** The rows of a table whose Puc_Code is the user's shop and whose year field is the header's Fyear. */
    private List<JsonObject> shopRows(String table, String yearField, JsonObject user, JsonObject header) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table(table)) {
            JsonObject row = element.getAsJsonObject();
            if (text(row, "Puc_Code").equalsIgnoreCase(text(user, "Usercode"))
                    && text(row, yearField).equalsIgnoreCase(text(header, "Fyear"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The rows of a table whose Active is "Y". */
    private List<JsonObject> active(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table(table)) {
            if (text(element.getAsJsonObject(), "Active").equalsIgnoreCase("Y")) {
                rows.add(element.getAsJsonObject());
            }
        }
        return rows;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static double total(List<JsonObject> rows, String field) {
        double total = 0;
        for (JsonObject row : rows) {
            total += number(row, field);
        }
        return total;
    }

    private static double number(JsonObject row, String field) {
        String value = text(row, field);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** A row's date, as dd/MM/yyyy or dd-MM-yyyy, or null. */
    private static LocalDate date(String text) {
        for (DateTimeFormatter format : DATES) {
            try {
                return LocalDate.parse(text.trim(), format);
            } catch (DateTimeParseException e) {
                // try the next form
            }
        }
        return null;
    }
}
