package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * In-memory tables of JSON records for the stub server. Every record has an int "id" (given on
 * insert when absent). Readers get copies, so a handler may change what it got without touching
 * the store; changes go back through update/insert/delete.
 */
public class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    /** Adds every array member of the seed object as records of the table of that name. */
    public synchronized void load(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement rec : e.getValue().getAsJsonArray()) {
                    insert(e.getKey(), rec.getAsJsonObject());
                }
            }
        }
    }

    private List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Stores a copy of the record, gives it the next id if it has none, and returns a copy. */
    public synchronized JsonObject insert(String table, JsonObject record) {
        JsonObject rec = record.deepCopy();
        List<JsonObject> rows = table(table);
        if (!rec.has("id")) {
            int max = 0;
            for (JsonObject r : rows) {
                max = Math.max(max, r.get("id").getAsInt());
            }
            rec.addProperty("id", max + 1);
        }
        rows.add(rec);
        return rec.deepCopy();
    }

    public synchronized List<JsonObject> list(String table) {
        return filter(table, r -> true);
    }

    public synchronized List<JsonObject> filter(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table)) {
            if (test.test(r)) {
                out.add(r.deepCopy());
            }
        }
        return out;
    }

    public synchronized JsonObject find(String table, int id) {
        return findBy(table, "id", String.valueOf(id));
    }

    /** The first record whose field, read as text, equals value; null if none. */
    public synchronized JsonObject findBy(String table, String field, String value) {
        List<JsonObject> found = filter(table, r -> value != null && value.equals(text(r, field)));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Sets the given fields on the record with this id; returns the updated copy or null. */
    public synchronized JsonObject update(String table, int id, JsonObject changes) {
        for (JsonObject r : table(table)) {
            if (r.get("id").getAsInt() == id) {
                for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                    r.add(e.getKey(), e.getValue().deepCopy());
                }
                return r.deepCopy();
            }
        }
        return null;
    }

    public synchronized boolean delete(String table, int id) {
        return table(table).removeIf(r -> r.get("id").getAsInt() == id);
    }

    /** A field as text: strings as they are, numbers and booleans printed, absent or null as null. */
    public static String text(JsonObject record, String field) {
        JsonElement v = record.get(field);
        if (v == null || v.isJsonNull()) {
            return null;
        }
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** A JSON array of the records, for replies. */
    public static JsonArray array(List<JsonObject> records) {
        JsonArray a = new JsonArray();
        for (JsonObject r : records) {
            a.add(r);
        }
        return a;
    }
}
