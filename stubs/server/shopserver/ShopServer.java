package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the shop server the app calls (the real one cannot be had): JDK HttpServer + Gson on
 * 127.0.0.1, state in memory seeded from /shopserver/seed.json. This class is the HTTP plumbing:
 * request parsing (query, form, JSON, multipart), the token, the {code,msg,data,total} envelope and
 * paging. Each *Api class registers the paths of one area.
 */
public final class ShopServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Api {
        Object call(Req r) throws Exception;
    }

    /** An app-level failure: answered as {code, msg} (-1 login, 1001 store, 1002 pickup person, 1003 phone). */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A non-envelope answer (pictures, pages, the geocoder's own JSON). */
    static final class Raw {
        final byte[] body;
        final String type;

        Raw(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    /** One request: every parameter (query, form, multipart field, top-level JSON value) in p. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        JsonObject user;

        String s(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        int i(String k, int def) {
            return (int) d(k, def);
        }

        double d(String k, double def) {
            String v = s(k);
            try {
                return v == null ? def : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail(1, "参数错误：" + k);
            }
        }

        JsonObject user() {
            if (user == null) throw new Fail(-1, "请先登录");
            return user;
        }
    }

    final State state;
    private final HttpServer http;
    private final Map<String, Api> routes = new HashMap<>();

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state = new State(this);
        HomeApi.register(this);
        CartOrderApi.register(this);
        MeApi.register(this);
        DisApi.register(this);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return root() + "app/";
    }

    String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** State back to the seed (tokens and SMS codes are dropped too). */
    public void reset() {
        synchronized (state) {
            state.load();
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code issued for a phone (bind phone, withdrawal), or null. */
    public String smsCode(String phone) {
        synchronized (state) {
            return state.sms.get(phone);
        }
    }

    /** The bytes stored for an upload's path (as the upload answered it), or null. */
    public byte[] upload(String path) {
        synchronized (state) {
            return state.uploads.get(path);
        }
    }

    /** WeChat's payment notification: the only way an order becomes paid. */
    public void payNotify(int orderId) {
        synchronized (state) {
            CartOrderApi.paid(state, orderId);
        }
    }

    /** Moves an order's pick-up some hours back: its after-sale window runs from then. */
    public void pickedUpHoursAgo(int orderId, int hours) {
        synchronized (state) {
            state.byId("orders", orderId).addProperty("finishTime", State.fmt("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis() - hours * 3600_000L));
        }
    }

    /** What userMiniLogin does for a WeChat code: the token of that code's user (a new code makes a new user). */
    public String login(String wxCode) {
        synchronized (state) {
            return MeApi.login(state, wxCode).get("tid").getAsString();
        }
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    void on(String path, Api api) {
        routes.put(path, api);
    }

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/(app/)?|/$", "");
            Req r = parse(ex);
            synchronized (state) {
                r.user = state.viewer = state.userByToken(ex.getRequestHeaders().getFirst("token"));
                Api api = routes.get(path);
                if (api == null && path.contains("/")) {
                    api = routes.get(path.substring(0, path.lastIndexOf('/')) + "/*");
                    r.p.put("_tail", path.substring(path.lastIndexOf('/') + 1));
                }
                if (api == null && path.matches("(?i).+\\.(png|jpe?g|gif|webp)")) {
                    byte[] up = state.uploads.get(path);
                    out = new Raw(up != null ? up : Pictures.png(path), "image/png");
                } else if (api == null) {
                    status = 404;
                    out = fail(404, "no such path: " + path);
                } else {
                    out = api.call(r);
                }
            }
        } catch (Fail f) {
            status = f.code == 404 ? 404 : 200;
            out = fail(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = fail(500, String.valueOf(e));
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw(GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(r, body, type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
        } else if (type.contains("json") && body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) r.json = e.getAsJsonObject();
            else r.json.add("list", e);
            for (Map.Entry<String, JsonElement> en : r.json.entrySet())
                if (en.getValue().isJsonPrimitive()) r.p.put(en.getKey(), en.getValue().getAsString());
        } else {
            form(r, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void form(Req r, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) r.p.put(dec(kv.substring(0, eq)), dec(kv.substring(eq + 1)));
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            byte[] content = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                // Files may share a field name (a batch upload): each keeps an entry, in the order sent.
                if (r.files.containsKey(name)) name += "#" + r.files.size();
                r.files.put(name, content);
                r.fileNames.put(name, headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    // ---- envelope and paging ----

    static JsonObject ok(Object data) {
        JsonObject e = fail(0, "操作成功");
        e.add("data", tree(data));
        return e;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("msg", msg);
        return e;
    }

    /** A whole list with its total (lists that do not page). */
    static JsonObject list(List<? extends JsonElement> rows) {
        JsonObject e = ok(arr(rows));
        e.addProperty("total", rows.size());
        return e;
    }

    /** One page of rows by pageNum (or pageNumber) and pageSize; total counts every row. */
    static JsonObject page(Req r, List<? extends JsonElement> rows) {
        JsonObject e = ok(slice(r, rows));
        e.addProperty("total", rows.size());
        return e;
    }

    static JsonArray slice(Req r, List<? extends JsonElement> rows) {
        int size = Math.max(1, r.i("pageSize", 10)), num = Math.max(1, r.i("pageNum", r.i("pageNumber", 1)));
        int from = Math.min(rows.size(), (num - 1) * size);
        return arr(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    // ---- JSON helpers ----

    static JsonArray arr(List<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    static JsonElement tree(Object v) {
        return v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    /** An object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static String S(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int I(JsonObject o, String k) {
        return (int) D(o, k);
    }

    static double D(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    /** Money to two decimals. */
    static double m(double x) {
        return Math.round(x * 100) / 100.0;
    }
}
