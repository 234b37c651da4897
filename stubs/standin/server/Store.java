// Part of the server stand-in (see StandInServer): the tables it answers from.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The stand-in server's store (see {@link StandInServer}): tables of rows loaded from
 * {@code store.json}, kept in memory for the life of the server, so rows that a call adds show in
 * later calls. Row fields carry the JSON names the app reads.
 */
public final class Store {

    private final JsonObject tables;

    private Store(JsonObject tables) {
        this.tables = tables;
    }

    /** Loads store.json and the files its "Include" names, each adding its tables or rows. */
    static Store load() throws IOException {
        JsonObject tables = read("store.json");
        if (tables.has("Include")) {
            for (JsonElement file : tables.remove("Include").getAsJsonArray()) {
                for (Map.Entry<String, JsonElement> table : read(file.getAsString()).entrySet()) {
                    if (tables.has(table.getKey()) && table.getValue().isJsonArray()) {
                        tables.getAsJsonArray(table.getKey()).addAll(table.getValue().getAsJsonArray());
                    } else {
                        tables.add(table.getKey(), table.getValue());
                    }
                }
            }
        }
        return new Store(tables);
    }

    private static JsonObject read(String file) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream(file)) {
            if (in == null) {
                throw new IOException(file + " is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The rows of a table; an unknown table is empty. */
    public synchronized JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    /** The first row of a table whose field equals the value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonObject r = row.getAsJsonObject();
            if (r.has(field) && r.get(field).getAsString().equalsIgnoreCase(value)) {
                return r;
            }
        }
        return null;
    }

    public synchronized void add(String table, JsonObject row) {
        table(table).add(row);
    }

    /** The rows of a table that are wanted, in a list of their own, so a call may change the table while it walks them. */
    synchronized List<JsonObject> rows(String table, Predicate<JsonObject> wanted) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : table(table)) {
            if (wanted.test(element.getAsJsonObject())) {
                rows.add(element.getAsJsonObject());
            }
        }
        return rows;
    }

    synchronized List<JsonObject> rows(String table) {
        return rows(table, row -> true);
    }
}
