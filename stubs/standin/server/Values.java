// Part of the server stand-in (see StandInServer): the value helpers its calls share.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The values the stand-in server's calls (see {@link Calls}) read from rows and requests (text,
 * numbers, dates, arrays of objects) and write into replies (amounts, counts, dates, row numbers).
 * Dates are stored dd/MM/yyyy; requests may send d/M/yyyy or d-M-yyyy.
 */
final class Values {

    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    private static final DateTimeFormatter[] DATES = {
            DateTimeFormatter.ofPattern("d/M/yyyy"), DateTimeFormatter.ofPattern("d-M-yyyy")};

    private Values() {
    }

    static String text(JsonObject object, String field) {
        return object != null && object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    /** A field as a number; empty or not a number is 0. */
    static double num(JsonObject row, String field) {
        try {
            return text(row, field).trim().isEmpty() ? 0 : Double.parseDouble(text(row, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long whole(JsonObject row, String field) {
        return Math.round(num(row, field));
    }

    /** Whether a number sent as text (2, 2.0) is this number. */
    static boolean same(String sent, double value) {
        try {
            return !sent.trim().isEmpty() && Double.parseDouble(sent.trim()) == value;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A whole quantity above 0 ("5" or "5.0"), or null. */
    static Long quantity(String text) {
        try {
            double value = Double.parseDouble(text.trim());
            return value <= 0 || value != Math.floor(value) ? null : (long) value;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A date as d/M/yyyy or d-M-yyyy (with or without leading zeros), or null. */
    static LocalDate date(String text) {
        for (DateTimeFormatter format : DATES) {
            try {
                return LocalDate.parse(text.trim(), format);
            } catch (DateTimeParseException e) {
                // try the next form
            }
        }
        return null;
    }

    /** The objects of an array a request carries as JSON text (or as an array); anything else gives none. */
    static List<JsonObject> objects(JsonObject request, String field) {
        List<JsonObject> objects = new ArrayList<>();
        try {
            JsonElement element = request.has(field) && request.get(field).isJsonArray()
                    ? request.get(field) : JsonParser.parseString(text(request, field));
            if (element.isJsonArray()) {
                for (JsonElement item : element.getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        objects.add(item.getAsJsonObject());
                    }
                }
            }
        } catch (RuntimeException e) {
            // not an array: none
        }
        return objects;
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The taxable part of an amount that includes tax at the rate (a percentage). */
    static double taxable(double amount, double taxRate) {
        return round(amount / (1 + taxRate / 100));
    }

    /** An amount of money as text, to the paisa. */
    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", round(value));
    }

    /** A quantity as a JSON number: whole when it is whole. */
    static Number count(double value) {
        return value == Math.rint(value) ? (Number) Math.round(value) : (Number) value;
    }

    /** A mobile number with all but its last four digits hidden. */
    static String masked(String mobile) {
        return mobile.length() > 4 ? "******" + mobile.substring(mobile.length() - 4) : mobile;
    }

    /** An array of the one row, for a reply. */
    static JsonArray one(JsonElement row) {
        JsonArray array = new JsonArray();
        array.add(row);
        return array;
    }

    static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** One past the largest value of the field in the rows (1 when there are none). */
    static long next(List<JsonObject> rows, String field) {
        long last = 0;
        for (JsonObject row : rows) {
            last = Math.max(last, (long) num(row, field));
        }
        return last + 1;
    }

    /** Copies of rows, for a reply. */
    static JsonArray copy(Iterable<? extends JsonElement> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(row -> array.add(row.deepCopy()));
        return array;
    }
}
