package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.D;
import static shopserver.ShopServer.Fail;
import static shopserver.ShopServer.I;
import static shopserver.ShopServer.Raw;
import static shopserver.ShopServer.Req;
import static shopserver.ShopServer.S;
import static shopserver.ShopServer.list;
import static shopserver.ShopServer.o;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.page;

/** Home, products, categories, pickup stores, promotions, sharing, uploads, pages and the geocoder. */
final class HomeApi {
    private HomeApi() {
    }

    static void register(ShopServer srv) {
        State s = srv.state;
        srv.on("free/index/getHomeBanner", r -> banner(s, r));
        srv.on("free/index/specialPriceIndex", r -> tips(s, r));
        srv.on("free/index/newMainDirListforKind", r -> ok(s.rows("categories")));
        srv.on("free/index/newMainDirListforSpecialPrice", r -> ok(s.where("categories",
                c -> !products(s, null, c.get("commodityCode").getAsString(), true).isEmpty())));
        srv.on("free/index/searchProductBatchList", r -> page(r, products(s, r.s("key"), r.s("code"), false)));
        srv.on("free/index/searchSpecialBatchList", r -> page(r, products(s, r.s("key"), r.s("code"), true)));
        srv.on("free/index/searchProductBatchDetail", r -> ok(goodsJson(s, s.goodsOr(r.i("goodsId", 0)))));
        srv.on("free/index/goodsImgAndVideoListById", r -> ok(goodsJson(s, s.goodsOr(r.i("goodsId", r.i("id", 0)))).get("addpicList")));
        srv.on("free/index/addClickNum", r -> {
            JsonObject b = s.byId("banners", r.i("id", 0));
            if (b != null) b.addProperty("clickNum", I(b, "clickNum") + 1);
            return ok(null);
        });
        srv.on("free/index/locationAroundStore", r -> ok(o("store", near(s, r).get(0), "shareInfo", o("title", S(s.db.getAsJsonObject("share"), "appTitle")))));
        srv.on("free/freeStoreExtraction/qryNowExStoreList", r -> ok(o("store", storeJson(s.storeOf(r.user), r))));
        srv.on("free/freeStoreExtraction/qryOtherExStoreList", r -> {
            int mine = I(r.user == null ? new JsonObject() : r.user, "storeId");
            List<JsonObject> all = near(s, r);
            all.removeIf(st -> I(st, "id") == mine);
            return page(r, all);
        });
        srv.on("free/freeStoreExtraction/searchExStoreList", r -> {
            List<JsonObject> all = near(s, r);
            all.removeIf(st -> !State.has(st, r.s("key"), "storeName", "address"));
            return page(r, all);
        });
        srv.on("free/freeStoreExtraction/locationAroundStore", r -> page(r, near(s, r)));
        srv.on("free/freeStoreExtraction/batchStoreExtraction", r -> {
            JsonObject st = s.byId("stores", r.i("exStoreId", 0));
            if (st == null) throw new Fail(1001, "自提点不存在，请重新选择");
            r.user().addProperty("storeId", I(st, "id"));
            return ok(null);
        });
        srv.on("free/freeStoreExtraction/getNowExStore", r -> ok(storeJson(needStore(s, r.user()), r)));
        srv.on("free/freeStoreExtraction/judgeApplyExStore", r -> {
            JsonObject u = r.user();
            for (JsonObject a : s.mine("applies", u)) return ok(a);
            return ok(o("status", 0, "storeId", 0, "userId", I(u, "id"), "nickName", S(u, "nickName"), "phoneNumber", S(u, "phoneNumber")));
        });
        srv.on("free/freeStoreExtraction/userApplyAddExStore", r -> {
            JsonObject u = r.user(), a = r.json.deepCopy();
            for (String k : new String[]{"ownerName", "phoneNumber", "address", "storeName"})
                if (S(a, k) == null || S(a, k).isEmpty()) throw new Fail(1, "请填写完整信息");
            if (!s.mine("applies", u).isEmpty()) throw new Fail(1, "您已提交过申请");
            JsonObject station = s.byId("stations", I(a, "storeId"));
            a.addProperty("userId", I(u, "id"));
            a.addProperty("status", 1);
            a.add("params", o("storeName", station == null ? "" : S(station, "storeName")));
            a.remove("id");
            s.add("applies", a);
            return ok(null);
        });
        srv.on("free/homeStoreAddress/locationAroundStore", r -> {
            List<JsonObject> st = s.rows("stations");
            st.sort(Comparator.comparingDouble(x -> State.dist(x, r.d("latitude", 0), r.d("longitude", 0))));
            return ok(st.get(0));
        });
        srv.on("free/redpacketRecord/homeIndexRedRecordList", r -> {
            JsonObject u = r.user(), p = s.db.getAsJsonObject("newUserPacket");
            if (u.get("grabbed").getAsBoolean()) return ok(null);
            double sum = 0;
            for (JsonElement c : p.getAsJsonArray("coupons")) sum += D(c.getAsJsonObject(), "redvalue");
            return ok(o("id", I(p, "id"), "picUrl", S(p, "picUrl"), "type", "1", "redvalue", sum, "status", "1", "effectiveTime", I(p, "days")));
        });
        srv.on("free/redpacketRecord/grapRedEnvelope", r -> {
            JsonObject u = r.user(), p = s.db.getAsJsonObject("newUserPacket");
            if (r.i("id", 0) != I(p, "id")) throw new Fail(1, "红包不存在");
            if (u.get("grabbed").getAsBoolean()) throw new Fail(1, "您已领取过新人红包");
            for (JsonElement c : p.getAsJsonArray("coupons"))
                MeApi.giveCoupon(s, u, "1", D(c.getAsJsonObject(), "redvalue"), D(c.getAsJsonObject(), "limitAmount"), I(p, "days"), S(p, "picUrl"));
            u.addProperty("grabbed", true);
            return ok(null);
        });
        srv.on("free/redpacketRecord/homeActivityCouponList", r -> {
            JsonObject lot = s.db.getAsJsonObject("lottery");
            JsonArray prizes = new JsonArray();
            for (JsonElement e : lot.getAsJsonArray("prizes"))
                prizes.add(o("amount", D(e.getAsJsonObject(), "amount"), "picUrl", S(e.getAsJsonObject(), "picUrl")));
            return ok(o("status", drewToday(r.user()) ? "0" : "1", "picUrl", S(lot, "picUrl"), "packetSetList", prizes));
        });
        srv.on("free/redpacketRecord/homeActivityLottery", r -> {
            JsonObject u = r.user(), lot = s.db.getAsJsonObject("lottery");
            if (drewToday(u)) throw new Fail(1, "今日已抽奖，明天再来吧");
            String today = State.today();
            int index = Math.floorMod((I(u, "id") + today).hashCode(), 8);
            JsonObject prize = lot.getAsJsonArray("prizes").get(index).getAsJsonObject();
            MeApi.giveCoupon(s, u, "2", D(prize, "amount"), D(prize, "limitAmount"), I(lot, "days"), S(prize, "picUrl"));
            u.addProperty("lotteryDay", today);
            return ok(o("amount", D(prize, "amount"), "index", index, "picUrlStr", S(prize, "picUrl")));
        });
        srv.on("free/freeVisitRecord/recordList", r -> {
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> orders = s.where("orders", x -> I(x, "status") >= 15);
            orders.sort(Comparator.comparing((JsonObject x) -> S(x, "addTime")).reversed());
            for (JsonObject x : orders.subList(0, Math.min(8, orders.size()))) {
                JsonObject u = s.byId("users", I(x, "userId"));
                String name = S(u, "nickName").charAt(0) + "**";
                String what = S(s.goodsOr(I(x.getAsJsonArray("lines").get(0).getAsJsonObject(), "goodsId")), "name");
                out.add(o("nickName", name, "avataUrl", s.url(MeApi.avatar(u)), "content", name + "购买了" + what,
                        "type", 1, "createTime", S(x, "addTime"), "time", S(x, "addTime")));
            }
            for (JsonObject v : s.rows("visits")) {
                JsonObject c = v.deepCopy();
                c.addProperty("avataUrl", s.url(S(v, "avataUrl")));
                c.addProperty("time", S(v, "createTime"));
                out.add(c);
            }
            return ok(out);
        });
        srv.on("free/wxMiniGoods/getAppWxMiniShareInfo", r -> share(s, r));
        srv.on("free/wxMiniGoods/getSeanWxCode", r -> {
            if (r.s("scene") == null) throw new Fail(1, "scene不能为空");
            return ok(o("imageStream", Base64.getEncoder().encodeToString(Pictures.qr(r.s("scene")))));
        });
        // Each file is stored; a batch is answered with the paths joined by commas, in the order sent.
        ShopServer.Api upload = r -> {
            if (r.files.isEmpty()) throw new Fail(1, "请选择图片");
            List<String> paths = new ArrayList<>();
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                String name = r.fileNames.get(f.getKey()), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png";
                String path = "upload/" + s.nextId() + ext.toLowerCase();
                s.uploads.put(path, f.getValue());
                paths.add(path);
            }
            String path = String.join(",", paths);
            return ok(o("imgUrls", path, "url", path));
        };
        srv.on("free/homeReturnGoodsRecord/addImgInfo", upload);
        srv.on("free/homeProductBatch/addImgInfo", upload);
        srv.on("deliver/addImgInfo", upload);
        srv.on("index/upload", upload);
        srv.on("free/freeAppVersion/isChangeVersion", r -> {
            JsonObject v = s.db.getAsJsonObject("appVersion");
            return ok(I(v, "versionCode") > r.i("versionCode", 0) ? v : null);
        });
        srv.on("ws/geocoder/v1", HomeApi::geocoder);
        srv.on("custom_add_pic/*", r -> {
            JsonObject p = s.db.getAsJsonObject("pages").getAsJsonObject(r.p.get("_tail").replace(".html", ""));
            if (p == null) throw new Fail(404, "no such page");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + S(p, "title") + "</title></head><body><h3>" + S(p, "title") + "</h3><p>" + S(p, "body") + "</p></body></html>";
            return new Raw(html.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
        });
    }

    private static Object banner(State s, Req r) {
        JsonObject store = s.byId("stores", r.i("storeId", 0)), station = s.stationOf(store != null ? store : s.storeOf(r.user));
        JsonObject best = null;
        if (r.user != null)
            for (JsonObject c : MeApi.coupons(s, r.user, 1)) if (best == null || D(c, "redvalue") > D(best, "redvalue")) best = c;
        List<JsonObject> reports = s.rows("checkReports");
        return ok(o("banner", s.rows("banners"), "videoBanner", new JsonArray(),
                "everyDayCheckReport", o("list", reports, "time", State.today()),
                "redPacketRecord", best, "isApplyExStore", mayApply(s, r.user) ? 1 : 0,
                "logoPicUrl", S(station, "logoPicUrl"), "titlePicUrl", S(station, "titlePicUrl")));
    }

    private static Object tips(State s, Req r) {
        JsonObject station = s.stationOf(s.byId("stores", r.i("storeId", 0)));
        JsonArray notice = new JsonArray();
        s.rows("notices").forEach(n -> notice.add(S(n, "noticeContent")));
        return ok(o("sendSet", S(station, "sendSet"), "sendSetPicUrl", S(station, "sendSetPicUrl"), "notice", notice,
                "everyDayGoodsTime", S(station, "everyDayGoodsTime"), "indexType", I(station, "indexType"), "dailyIndex", 0, "specialIndex", 0));
    }

    /** Products filtered by a search key and a category or sub-category code, by goodsId. */
    static List<JsonObject> products(State s, String key, String code, boolean special) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.rows("products"))
            if (State.has(p, key, "name", "productArea") && (code == null || S(p, "code").startsWith(code))
                    && (!special || D(p, "specialPrice") > 0))
                out.add(goodsJson(s, p));
        return out;
    }

    /** A goods row as GoodsBean reads it; a spec product carries its specs in goodsList. */
    static JsonObject goodsJson(State s, JsonObject g) {
        JsonObject out = g.deepCopy(), stock = s.stockOf(g);
        out.remove("specs");
        out.remove("pics");
        out.addProperty("remainNumber", D(stock, "remainNumber"));
        out.addProperty("remainWeight", D(stock, "remainWeight"));
        out.addProperty("alreadyNumber", D(stock, "alreadyNumber"));
        out.addProperty("goodsName", S(g, "name"));
        // The phone of the user's own store; a guest's (or a user's with none bound) is the first station's.
        JsonObject store = s.storeOf(s.viewer);
        out.addProperty("storePhone", store != null ? S(store, "phoneNumber") : S(s.rows("stations").get(0), "storePhone"));
        if (I(g, "openJyType") == 1) out.addProperty("jyPicUrl", "pic/report/" + I(g, "goodsId") + ".png");
        JsonArray pics = new JsonArray();
        for (int i = 1; i <= I(stock, "pics"); i++)
            pics.add(o("id", i, "goodsId", I(g, "goodsId"), "picType", "1", "picName", S(g, "name"), "orderNum", i,
                    "picUrl", "pic/goods/" + I(stock, "goodsId") + "_" + i + ".png"));
        out.add("addpicList", pics);
        // The weight of one sale unit: a spec product's is that of its first spec, whose commission it shows.
        JsonObject unit = g.has("specs") ? s.goods.get(I(g.getAsJsonArray("specs").get(0).getAsJsonObject(), "goodsId")) : g;
        out.addProperty("fxUnitWeight", String.valueOf(D(unit, "unitWeight")));
        out.addProperty("oneRate", D(unit, "oneRate"));
        out.addProperty("extractionAmount", D(unit, "extractionAmount"));
        if (g.has("specs")) {
            JsonArray specs = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("specs"))
                specs.add(goodsJson(s, s.goods.get(I(e.getAsJsonObject(), "goodsId"))));
            out.add("goodsList", specs);
        }
        return out;
    }

    /** Stores nearest first from the request's latitude/longitude, each with its distance. */
    private static List<JsonObject> near(State s, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : s.rows("stores")) out.add(storeJson(st, r));
        out.sort(Comparator.comparingDouble(st -> D(st, "distance")));
        return out;
    }

    static JsonObject storeJson(JsonObject st, Req r) {
        if (st == null) return null;
        JsonObject out = st.deepCopy();
        out.addProperty("storeId", I(st, "id"));
        out.addProperty("picUrl", "pic/store/" + I(st, "id") + ".png");
        out.addProperty("distance", r == null || r.s("latitude") == null ? 0 : State.dist(st, r.d("latitude", 0), r.d("longitude", 0)));
        out.add("params", o("storePhone", S(st, "phoneNumber")));
        return out;
    }

    /** The user's pickup store; none bound answers 1001 (choose the store again). */
    static JsonObject needStore(State s, JsonObject u) {
        JsonObject st = s.storeOf(u);
        if (st == null) throw new Fail(1001, "请先选择自提点");
        return st;
    }

    private static boolean drewToday(JsonObject u) {
        return State.today().equals(S(u, "lotteryDay"));
    }

    private static Object share(State s, Req r) {
        JsonObject sh = s.db.getAsJsonObject("share");
        int type = r.i("type", 4), id = r.i("id", 0);
        String title = S(sh, "appTitle"), desc = S(sh, "appDesc"), image = S(sh, "appImage"), path = "pages/index/index";
        if (type == 1) {
            JsonObject g = s.goodsOr(id);
            double special = D(g, "specialPrice");
            title = S(g, "name");
            desc = "¥" + (special > 0 ? special : D(g, "priceOne")) + " " + S(g, "specification");
            image = S(g, "goodsPicUrl");
            path = "pages/goods/detail";
        } else if (type == 2) {
            JsonObject order = s.need("orders", id, r.user());
            JsonObject g = s.goodsOr(I(order.getAsJsonArray("lines").get(0).getAsJsonObject(), "goodsId"));
            title = S(r.user, "nickName") + "在这里买了" + S(g, "name");
            image = S(g, "goodsPicUrl");
        }
        return ok(o("title", title, "desc", desc, "image", image, "path", path, "userName", S(sh, "userName"),
                "miniprogramType", S(sh, "miniprogramType"), "fxTitle", title, "fxDesc", desc, "fxImage", image));
    }

    /** A signed-in user who keeps no pickup point and has not applied for one may apply. */
    private static boolean mayApply(State s, JsonObject u) {
        return u != null && I(u, "isExStoreUser") != 1 && s.mine("applies", u).isEmpty();
    }

    /**
     * Tencent's reverse geocoder (its own JSON, no envelope), answered from the nearest place of the map data
     * that the Baidu POI search stand-in finds places in (com/baidu/mapapi/search/poi/places.txt).
     */
    private static Object geocoder(Req r) throws IOException {
        // The key parameter that Tencent's geocoder requires is not read here. Only a location
        // that does not split into exactly two parts gets status 310. A part that is not a number
        // throws, where the real service answers with an error status.
        String[] ll = String.valueOf(r.s("location")).split(",");
        if (ll.length != 2) return o("status", 310, "message", "请求参数信息有误");
        double lat = Double.parseDouble(ll[0]), lng = Double.parseDouble(ll[1]);
        String[] p = null;
        double best = Double.MAX_VALUE;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                HomeApi.class.getResourceAsStream("/com/baidu/mapapi/search/poi/places.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split(",");
                if (line.startsWith("#") || f.length < 8) continue;
                double d = State.metres(lat, lng, Double.parseDouble(f[6]), Double.parseDouble(f[7]));
                if (d < best) {
                    p = f;
                    best = d;
                }
            }
        }
        JsonObject loc = o("lat", lat, "lng", lng);
        JsonObject town = o("title", p[5], "location", o("lat", Double.parseDouble(p[6]), "lng", Double.parseDouble(p[7])),
                "_distance", best, "_dir_desc", "内");
        return o("status", 0, "message", "query ok", "request_id", Long.toHexString(System.nanoTime()), "result", o(
                "location", loc, "address", p[1],
                "formatted_addresses", o("recommend", p[5] + p[0], "rough", p[4] + p[0]),
                "address_component", o("nation", "中国", "province", p[2], "city", p[3], "district", p[4], "street", p[1], "street_number", p[1]),
                "ad_info", o("nation_code", "156", "name", "中国," + p[2] + "," + p[3] + "," + p[4], "location", loc,
                        "nation", "中国", "province", p[2], "city", p[3], "district", p[4]),
                "address_reference", o("town", town, "landmark_l2", o("title", p[0], "location", town.get("location")))));
    }
}
