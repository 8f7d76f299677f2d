package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static shopserver.ShopServer.D;
import static shopserver.ShopServer.Fail;
import static shopserver.ShopServer.I;
import static shopserver.ShopServer.Req;
import static shopserver.ShopServer.S;
import static shopserver.ShopServer.list;
import static shopserver.ShopServer.o;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.page;

/** Login, user info, phone binding, pickup persons, coupons, messages, collects and the order counts. */
final class MeApi {
    private static final Random RANDOM = new Random();

    private MeApi() {
    }

    static void register(ShopServer srv) {
        State s = srv.state;
        srv.on("free/homeUserLogin/userMiniLogin", r -> {
            if (r.s("code") == null) throw new Fail(1, "code不能为空");
            JsonObject bean = login(s, r.s("code"));
            if (r.s("gtCid") != null) s.userByToken(S(bean, "tid")).addProperty("gtCid", r.s("gtCid"));
            return ok(bean);
        });
        srv.on("free/homeUserLogin/getUserInfo", r -> {
            JsonObject u = r.user();
            return ok(o("id", I(u, "id"), "nickName", S(u, "nickName"), "avatarUrl", s.url(avatar(u)), "isAgent", I(u, "isAgent"),
                    "isFenxiao", u.get("isFenxiao").getAsBoolean(), "gtCid", S(u, "gtCid"), "phoneNumber", S(u, "phoneNumber"),
                    "isExStoreUser", I(u, "isExStoreUser")));
        });
        srv.on("free/homeUserLogin/updateUser", r -> {
            JsonObject u = r.user();
            if (r.s("gtCid") != null) u.addProperty("gtCid", r.s("gtCid"));
            if (r.s("nickName") != null) u.addProperty("nickName", r.s("nickName"));
            return ok(null);
        });
        srv.on("free/userRegister/getUserPhoneCode", r -> {
            sendSms(s, phone(r.s("phone")));
            return ok(null);
        });
        srv.on("free/userRegister/batchPhone", r -> {
            JsonObject u = r.user();
            String phone = phone(r.s("phone"));
            checkSms(s, phone, r.s("code"));
            if (!s.where("users", x -> phone.equals(S(x, "phoneNumber")) && I(x, "id") != I(u, "id")).isEmpty())
                throw new Fail(1, "该手机号已绑定其他账号");
            u.addProperty("phoneNumber", phone);
            return ok(null);
        });
        srv.on("free/homeUserAddress/list", r -> list(s.mine("addresses", r.user())));
        srv.on("free/homeUserAddress/defaultAddress", r -> {
            List<JsonObject> all = s.mine("addresses", r.user());
            if (all.isEmpty()) throw new Fail(1002, "请先添加提货人");
            for (JsonObject a : all) if ("1".equals(S(a, "defaultAddr"))) return ok(a);
            return ok(all.get(0));
        });
        srv.on("free/homeUserAddress/add", r -> ok(s.add("addresses", saveAddress(s, r, o("userId", I(r.user(), "id"))))));
        srv.on("free/homeUserAddress/edit", r -> ok(saveAddress(s, r, s.need("addresses", r.i("id", 0), r.user()))));
        srv.on("free/homeUserAddress/remove", r -> {
            JsonObject u = r.user();
            for (int id : CartOrderApi.ids(r.s("ids"))) s.table("addresses").remove(s.need("addresses", id, u));
            List<JsonObject> left = s.mine("addresses", u);
            if (!left.isEmpty() && left.stream().noneMatch(a -> "1".equals(S(a, "defaultAddr")))) left.get(0).addProperty("defaultAddr", "1");
            return ok(null);
        });
        srv.on("free/redpacketRecord/redRecordList", r -> list(coupons(s, r.user(), r.i("status", 1))));
        srv.on("free/freeSysPushMessage/qryPushMessageList", r -> {
            String type = r.s("messageType") != null ? r.s("messageType") : r.s("type");
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> mine = s.mine("messages", r.user());
            mine.sort(Comparator.comparing((JsonObject x) -> S(x, "pushTime")).reversed());
            for (JsonObject x : mine) {
                if (type != null && !type.equals(S(x, "messageType"))) continue;
                JsonObject c = x.deepCopy();
                JsonObject g = s.goods.get(I(x, "batchId"));
                if (g != null) for (String k : new String[]{"priceOne", "linePrice", "specialPrice", "priceUnit"}) c.add(k, g.get(k));
                rows.add(c);
            }
            JsonObject e = page(r, rows);
            for (com.google.gson.JsonElement c : e.getAsJsonArray("data")) s.byId("messages", I(c.getAsJsonObject(), "id")).addProperty("checkType", 1);
            return e;
        });
        srv.on("free/homeProductCollect/collectList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : s.mine("collects", r.user())) {
                JsonObject g = HomeApi.goodsJson(s, s.goodsOr(I(c, "goodsId")));
                g.addProperty("id", I(c, "id"));
                g.addProperty("collectId", I(c, "id"));
                g.addProperty("createTime", S(c, "createTime"));
                rows.add(g);
            }
            return page(r, rows);
        });
        srv.on("free/homeProductCollect/addCollect", r -> {
            JsonObject u = r.user(), g = s.goodsOr(r.i("goodsId", r.i("batchId", r.i("id", 0))));
            if (s.mine("collects", u).stream().noneMatch(c -> I(c, "goodsId") == I(g, "goodsId")))
                s.add("collects", o("userId", I(u, "id"), "goodsId", I(g, "goodsId"), "createTime", State.now()));
            return ok(null);
        });
        srv.on("free/homeProductCollect/remove", r -> {
            List<Integer> ids = CartOrderApi.ids(r.s("ids") != null ? r.s("ids") : r.s("id"));
            int goodsId = r.i("goodsId", r.i("batchId", 0));
            s.mine("collects", r.user()).stream().filter(c -> ids.contains(I(c, "id")) || I(c, "goodsId") == goodsId)
                    .forEach(c -> s.table("collects").remove(c));
            return ok(null);
        });
        srv.on("free/homeOrderform/qryHomeOrderNum", r -> {
            JsonObject u = r.user(), store = s.storeOf(u);
            CartOrderApi.expire(s);
            List<JsonObject> orders = s.mine("orders", u);
            return ok(o("amountNum", D(u.getAsJsonObject("wallet"), "amount"),
                    "waitPayNum", orders.stream().filter(x -> I(x, "status") == 15).count(),
                    "deliveryNum", orders.stream().filter(x -> I(x, "status") == 25).count(),
                    "receivedNum", orders.stream().filter(x -> I(x, "status") == 50).count(),
                    "redNum", coupons(s, u, 1).size(),
                    "returnGoodsNum", s.mine("returns", u).stream().filter(x -> I(x, "status") == 2).count(),
                    "noticeNoLookNum", s.mine("messages", u).stream().filter(x -> I(x, "checkType") == 0).count(),
                    "storeName", store == null ? "" : S(store, "storeName"), "store", HomeApi.storeJson(store, null)));
        });
    }

    /** The user a WeChat code names (a new code makes a new user) with a new token: LoginBean. */
    static JsonObject login(State s, String code) {
        List<JsonObject> known = s.where("users", u -> code.equals(S(u, "wxCode")));
        JsonObject u = known.isEmpty() ? null : known.get(0);
        if (u == null) {
            int id = s.nextId();
            u = s.add("users", o("id", id, "wxCode", code, "nickName", "微信用户" + id, "phoneNumber", "", "isAgent", 0, "isFenxiao", false,
                    "isExStoreUser", 0, "storeId", 0, "agentId", 0, "gtCid", "", "grabbed", false,
                    "wallet", o("id", id, "amount", 0, "waitAmout", 0, "withdrawAmount", 0)));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, I(u, "id"));
        JsonObject store = s.storeOf(u);
        return o("tid", token, "id", I(u, "id"), "homeUser", o("id", String.valueOf(I(u, "id")), "nickName", S(u, "nickName"),
                "avataUrl", s.url(avatar(u)), "phoneNumber", S(u, "phoneNumber"), "exStoreId", String.valueOf(I(u, "storeId")),
                "storeName", store == null ? "" : S(store, "storeName")));
    }

    static String avatar(JsonObject u) {
        return "pic/avatar/u" + I(u, "id") + ".png";
    }

    static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
        return phone;
    }

    static void sendSms(State s, String phone) {
        s.sms.put(phone, String.format("%04d", RANDOM.nextInt(10000)));
    }

    static void checkSms(State s, String phone, String code) {
        if (code == null || !code.equals(s.sms.get(phone))) throw new Fail(1, "验证码错误");
        s.sms.remove(phone);
    }

    private static JsonObject saveAddress(State s, Req r, JsonObject a) {
        String people = r.s("people");
        if (people == null) throw new Fail(1, "请填写提货人");
        a.addProperty("phoneNumber", phone(r.s("phoneNumber")));
        a.addProperty("people", people);
        List<JsonObject> others = s.mine("addresses", r.user());
        others.removeIf(x -> x == a);
        boolean makeDefault = "1".equals(r.s("defaultAddr")) || others.stream().noneMatch(x -> "1".equals(S(x, "defaultAddr")));
        if (makeDefault) others.forEach(x -> x.addProperty("defaultAddr", "2"));
        a.addProperty("defaultAddr", makeDefault ? "1" : "2");
        return a;
    }

    /** 1 usable now, 2 not yet started, 3 used or expired. */
    static int couponStatus(JsonObject c) {
        String now = State.now();
        if (I(c, "usedOrderId") > 0 || S(c, "effecendTime").compareTo(now) < 0) return 3;
        return S(c, "effecstartTime").compareTo(now) > 0 ? 2 : 1;
    }

    /** A user's coupons in one status, as RedCouponBean reads them. */
    static List<JsonObject> coupons(State s, JsonObject u, int status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.mine("coupons", u))
            if (couponStatus(c) == status) {
                JsonObject j = c.deepCopy();
                j.addProperty("status", String.valueOf(status));
                j.addProperty("orderId", I(c, "usedOrderId"));
                out.add(j);
            }
        return out;
    }

    static void giveCoupon(State s, JsonObject u, String type, double value, double limit, int days, String pic) {
        long now = System.currentTimeMillis();
        s.add("coupons", o("userId", I(u, "id"), "type", type, "redvalue", value, "limitAmount", limit, "picUrl", pic,
                "effecstartTime", State.fmt("yyyy-MM-dd HH:mm:ss", now), "effecendTime", State.fmt("yyyy-MM-dd 23:59:59", now + days * 86400_000L),
                "createTime", State.fmt("yyyy-MM-dd HH:mm:ss", now)));
    }
}
