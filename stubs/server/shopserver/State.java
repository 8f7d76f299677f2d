package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static shopserver.ShopServer.D;
import static shopserver.ShopServer.I;
import static shopserver.ShopServer.S;

/**
 * The shop's state: the seed's tables (one JsonArray per name) plus tokens, SMS codes and uploads.
 * Ids of new rows come from one counter. Every caller holds the lock on this object.
 */
final class State {
    final ShopServer server;
    JsonObject db;
    int seq;
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** The signed-in user of the request being answered (one at a time), or null. */
    JsonObject viewer;
    /** Every sellable goods id: products, and each spec of a spec product (packingType 3). */
    final Map<Integer, JsonObject> goods = new HashMap<>();

    State(ShopServer server) {
        this.server = server;
        load();
    }

    void load() {
        try (InputStream in = State.class.getResourceAsStream("/shopserver/seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /shopserver/seed.json", e);
        }
        tokens.clear();
        sms.clear();
        uploads.clear();
        goods.clear();
        seq = 1000;
        JsonObject defaults = db.getAsJsonObject("productDefaults");
        for (JsonObject p : rows("products")) {
            defaults.entrySet().forEach(e -> { if (!p.has(e.getKey())) p.add(e.getKey(), e.getValue()); });
            int id = I(p, "goodsId");
            p.addProperty("goodsPicUrl", "pic/goods/" + id + ".png");
            goods.put(id, p);
            if (!p.has("specs")) continue;
            p.addProperty("packingType", 3);
            for (JsonElement e : p.getAsJsonArray("specs")) {
                JsonObject spec = p.deepCopy();
                spec.remove("specs");
                e.getAsJsonObject().entrySet().forEach(en -> spec.add(en.getKey(), en.getValue()));
                spec.addProperty("parentId", id);
                goods.put(I(spec, "goodsId"), spec);
            }
        }
    }

    int nextId() {
        return ++seq;
    }

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> rows(String name) {
        return where(name, o -> true);
    }

    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** Rows of a table that belong to a user, newest (highest id) first. */
    List<JsonObject> mine(String name, JsonObject user) {
        List<JsonObject> out = where(name, o -> I(o, "userId") == I(user, "id"));
        out.sort(Comparator.comparingInt((JsonObject o) -> I(o, "id")).reversed());
        return out;
    }

    JsonObject byId(String name, int id) {
        for (JsonObject o : where(name, o -> I(o, "id") == id)) return o;
        return null;
    }

    /** Like byId, but a missing row (or another user's row) is a failure. */
    JsonObject need(String name, int id, JsonObject user) {
        JsonObject o = byId(name, id);
        if (o == null || (user != null && I(o, "userId") != I(user, "id"))) throw new ShopServer.Fail(1, "记录不存在");
        return o;
    }

    JsonObject add(String name, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId());
        table(name).add(row);
        return row;
    }

    JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : byId("users", id);
    }

    /** The pickup store a user has bound, or null. */
    JsonObject storeOf(JsonObject user) {
        return user == null ? null : byId("stores", I(user, "storeId"));
    }

    JsonObject stationOf(JsonObject store) {
        JsonObject st = store == null ? null : byId("stations", I(store, "stationId"));
        return st != null ? st : rows("stations").get(0);
    }

    /** A spec's stock lives on its product. */
    JsonObject stockOf(JsonObject g) {
        return g.has("parentId") ? goods.get(I(g, "parentId")) : g;
    }

    JsonObject goodsOr(int id) {
        JsonObject g = goods.get(id);
        if (g == null) throw new ShopServer.Fail(1, "商品不存在");
        return g;
    }

    /** Full URL of a picture path (for fields the app loads as they are). */
    String url(String rel) {
        return rel == null || rel.startsWith("http") ? rel : server.root() + rel;
    }

    static String now() {
        return fmt("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    static String today() {
        return fmt("yyyy-MM-dd", System.currentTimeMillis());
    }

    static String fmt(String pattern, long ms) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    static long ms(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Distance in metres between two points (haversine). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(12742000 * Math.asin(Math.sqrt(a)));
    }

    static double dist(JsonObject place, double lat, double lng) {
        return metres(D(place, "latitude"), D(place, "longitude"), lat, lng);
    }

    /** Whether any of the fields holds the key; no key matches all. */
    static boolean has(JsonObject o, String key, String... fields) {
        if (key == null) return true;
        for (String f : fields) if (S(o, f) != null && S(o, f).contains(key)) return true;
        return false;
    }
}
