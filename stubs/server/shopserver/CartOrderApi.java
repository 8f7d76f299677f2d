/*
 * Registers the shop server's cart, ordering, payment, pickup, cancellation and return handlers,
 * all working on the shared State tables (cart, orders, returns, coupons, stock) for the request's
 * user. place totals the chosen cart lines, takes the coupon and then wallet commission off the
 * total, reserves stock and leaves an order in status 15. paid moves an order to 25 and pickedUp
 * moves it to 50 while crediting commissions. cancel moves it to -5 and gives back the stock, the
 * coupon and any spent commission. Unpaid orders past their deadline are cancelled lazily, when
 * the pay, list or detail handlers here call expire.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static shopserver.ShopServer.D;
import static shopserver.ShopServer.Fail;
import static shopserver.ShopServer.I;
import static shopserver.ShopServer.Req;
import static shopserver.ShopServer.S;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.o;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.page;

/**
 * Cart, order placement and payment, the order list and detail, pickup, cancel, and after-sale
 * returns. Order statuses: 15 unpaid, 25 paid (to pick up), 50 picked up, -5 cancelled.
 */
final class CartOrderApi {
    /** Minutes an order may stay unpaid. */
    static final long PAY_MS = 15 * 60_000L;
    /** After-sale period after pickup. */
    static final long RETURN_MS = 24 * 3600_000L;

    private CartOrderApi() {
    }

    static void register(ShopServer srv) {
        State s = srv.state;
        srv.on("free/homeShoppingCart/shoppingCarList", r -> {
            JsonObject u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : s.mine("cart", u)) rows.add(cartJson(s, c));
            JsonObject e = ShopServer.list(rows);
            e.add("params", tips(s, u));
            return e;
        });
        srv.on("free/homeShoppingCart/shoppingCarAdd", r -> {
            JsonObject u = r.user(), g = s.goodsOr(r.i("batchId", 0));
            int n = r.i("goodsNum", 1);
            JsonObject line = null;
            for (JsonObject c : s.mine("cart", u)) if (I(c, "goodsId") == I(g, "goodsId")) line = c;
            int total = n + (line == null ? 0 : I(line, "goodsNumber"));
            if (n < 1 || !fits(s, g, total)) throw new Fail(1, "库存不足");
            if (line == null) s.add("cart", o("userId", I(u, "id"), "goodsId", I(g, "goodsId"), "goodsNumber", total, "addTime", State.now()));
            else line.addProperty("goodsNumber", total);
            return ok(null);
        });
        srv.on("free/homeShoppingCart/editGoodsNumber", r -> {
            JsonObject c = s.need("cart", r.i("carId", 0), r.user());
            int n = r.i("goodsNum", 0);
            if (n < 1) throw new Fail(1, "数量不能小于1");
            if (!fits(s, s.goodsOr(I(c, "goodsId")), n)) throw new Fail(1, "库存不足");
            c.addProperty("goodsNumber", n);
            return ok(null);
        });
        srv.on("free/homeShoppingCart/shoppingCarDelete", r -> {
            JsonObject u = r.user();
            for (int id : ids(r.s("carIds"))) s.table("cart").remove(s.need("cart", id, u));
            return ok(null);
        });
        srv.on("free/redpacketRecord/payRedRecordList", r -> {
            double amount = r.d("amount", 0);
            List<JsonObject> list = MeApi.coupons(s, r.user(), 1);
            list.sort(Comparator.comparing((JsonObject c) -> D(c, "limitAmount") > amount).thenComparing(c -> -D(c, "redvalue")));
            return ok(list);
        });
        srv.on("free/homeOrderformPay/placeOrder", r -> place(s, r));
        srv.on("free/homeOrderformPay/payOrder", r -> {
            JsonObject order = s.need("orders", r.i("orderId", 0), r.user());
            expire(s);
            if (I(order, "status") != 15) throw new Fail(1, "订单不是待付款状态");
            // Builds WeChat-style pay parameters without contacting WeChat. partnerid is a fixed
            // literal and appid is the literal text shown. sign is the uppercase hex of a Java
            // String hashCode over the prepay id, nonce and timestamp, not the MD5 or HMAC-SHA256
            // signature that WeChat Pay computes.
            String nonce = Long.toHexString(Double.doubleToLongBits(Math.random())), time = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + State.fmt("yyyyMMddHHmmss", System.currentTimeMillis()) + I(order, "id");
            return ok(o("appid", "WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", prepay, "noncestr", nonce, "timestamp", time,
                    "packageValue", "Sign=WXPay", "sign", Integer.toHexString((prepay + nonce + time).hashCode()).toUpperCase()));
        });
        srv.on("free/homeOrderform/qryHomeOrderList", r -> {
            int status = r.i("status", -1);
            expire(s);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : s.mine("orders", r.user())) if (status == -1 || I(x, "status") == status) rows.add(orderJson(s, x));
            return page(r, rows);
        });
        srv.on("free/homeOrderform/qryHomeOrderDetail", r -> {
            expire(s);
            return ok(orderJson(s, s.need("orders", r.i("orderId", 0), r.user())));
        });
        srv.on("free/homeOrderform/cancelOrder", r -> {
            JsonObject order = s.need("orders", r.i("orderId", 0), r.user());
            if (I(order, "status") != 15) throw new Fail(1, "只有待付款的订单可以取消");
            cancel(s, order);
            return ok(null);
        });
        srv.on("free/homeOrderform/confirmOrder", r -> {
            JsonObject order = s.need("orders", r.i("orderId", 0), r.user());
            if (I(order, "status") != 25) throw new Fail(1, "订单不是待提货状态");
            pickedUp(s, order);
            return ok(null);
        });
        srv.on("free/homeOrderform/qryHomeReturnOrderList", r -> {
            List<String> statuses = Arrays.asList(String.valueOf(r.s("status")).split(","));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : s.mine("orders", r.user()))
                if (r.s("status") == null || statuses.contains(String.valueOf(I(x, "status")))) rows.add(orderJson(s, x));
            return page(r, rows);
        });
        srv.on("free/homeReturnGoodsRecord/list", r -> {
            int want = r.i("type", 1) == 1 ? 2 : 3;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : s.mine("orders", r.user())) {
                JsonArray goods = new JsonArray();
                for (JsonObject rec : s.where("returns", t -> I(t, "orderId") == I(x, "id") && I(t, "status") == want))
                    goods.add(returnJson(s, x, rec));
                if (goods.size() == 0) continue;
                JsonObject row = orderJson(s, x);
                row.add("goodsList", goods);
                rows.add(row);
            }
            return page(r, rows);
        });
        srv.on("free/homeReturnGoodsRecord/cancelReturnGoods", r -> {
            JsonObject order = s.need("orders", r.i("orderId", 0), r.user());
            List<Integer> ids = ids(r.s("returnGoodsIds"));
            List<JsonObject> recs = s.where("returns", t -> I(t, "orderId") == I(order, "id") && I(t, "status") == 2 && ids.contains(I(t, "id")));
            if (recs.isEmpty()) throw new Fail(1, "没有可撤销的售后申请");
            for (JsonObject t : recs) {
                t.addProperty("returnGoodsType", 2);
                t.addProperty("status", 3);
            }
            return ok(null);
        });
        srv.on("free/homeReturnGoodsRecord/applyReturnGoods", r -> apply(s, r));
    }

    // ---- cart ----

    static JsonObject cartJson(State s, JsonObject c) {
        JsonObject out = HomeApi.goodsJson(s, s.goodsOr(I(c, "goodsId")));
        out.addProperty("id", I(c, "id"));
        out.addProperty("batchId", I(c, "goodsId"));
        out.addProperty("goodsNumber", I(c, "goodsNumber"));
        out.addProperty("isSelect", true);
        return out;
    }

    /** The cart list's "params" (CartTips). */
    static JsonObject tips(State s, JsonObject u) {
        JsonObject station = s.stationOf(s.storeOf(u));
        String today = State.today();
        List<JsonObject> orders = s.mine("orders", u);
        boolean reorder = orders.stream().anyMatch(x -> I(x, "status") >= 25 && S(x, "addTime").startsWith(today));
        return o("minBuyMoney", D(station, "minBuyMoney"), "open", I(station, "open"), "reorder", reorder ? 1 : 0,
                "isOneOrder", orders.isEmpty() ? 2 : 1, "sendTime", o("title", S(s.db, "sendTitle"), "content", s.rows("notices")));
    }

    static boolean fits(State s, JsonObject g, int n) {
        JsonObject stock = s.stockOf(g);
        return I(g, "packingType") == 3 ? D(g, "unitWeight") * n <= D(stock, "remainWeight") + 1e-9 : n <= D(stock, "remainNumber");
    }

    /** As the app totals a line (cart bar, confirm screen): the special price, when set, for every unit, else priceOne. */
    static double lineTotal(JsonObject g, int n) {
        double special = D(g, "specialPrice");
        return m((special > 0 ? special : D(g, "priceOne")) * n);
    }

    private static void stock(State s, JsonObject g, int n) {
        JsonObject st = s.stockOf(g);
        if (I(g, "packingType") == 3) st.addProperty("remainWeight", m(D(st, "remainWeight") - D(g, "unitWeight") * n));
        else st.addProperty("remainNumber", D(st, "remainNumber") - n);
    }

    static List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        if (csv != null) for (String id : csv.replaceAll("[\\[\\]\\s\"]", "").split(",")) if (!id.isEmpty()) out.add((int) Double.parseDouble(id));
        return out;
    }

    // ---- orders ----

    private static Object place(State s, Req r) {
        JsonObject u = r.user(), store = HomeApi.needStore(s, u);
        DisApi.phoneOf(u);
        JsonObject addr = s.byId("addresses", r.i("addressId", -1));
        if (addr == null || I(addr, "userId") != I(u, "id")) throw new Fail(1002, "请先添加提货人");
        JsonElement carIds = r.json.get("carIds");
        List<Integer> ids = ids(carIds == null ? r.s("carIds") : carIds.toString());
        if (ids.isEmpty()) throw new Fail(1, "请选择商品");
        List<JsonObject> cart = new ArrayList<>();
        double total = 0;
        for (int id : ids) {
            JsonObject c = s.need("cart", id, u), g = s.goodsOr(I(c, "goodsId"));
            if (!fits(s, g, I(c, "goodsNumber"))) throw new Fail(1, S(g, "name") + "库存不足");
            cart.add(c);
            total += lineTotal(g, I(c, "goodsNumber"));
        }
        total = m(total);
        JsonObject tips = tips(s, u);
        if (total < D(tips, "minBuyMoney") && I(tips, "reorder") == 0 && I(tips, "open") == 0)
            throw new Fail(1, "未满" + D(tips, "minBuyMoney") + "元起购");
        double red = 0, use = 0;
        JsonObject coupon = r.i("rId", -1) > 0 ? s.need("coupons", r.i("rId", -1), u) : null;
        if (coupon != null) {
            if (MeApi.couponStatus(coupon) != 1 || D(coupon, "limitAmount") > total) throw new Fail(1, "优惠券不可用");
            red = D(coupon, "redvalue");
        }
        JsonObject wallet = u.getAsJsonObject("wallet");
        if (r.i("isUseCommission", 1) == 2) use = m(Math.min(D(wallet, "amount"), Math.max(0, total - red)));
        double pay = m(Math.max(0, total - red - use));
        int id = s.nextId();
        long now = System.currentTimeMillis();
        JsonArray lines = new JsonArray();
        for (JsonObject c : cart) {
            JsonObject g = s.goodsOr(I(c, "goodsId"));
            int n = I(c, "goodsNumber");
            lines.add(o("id", s.nextId(), "goodsId", I(g, "goodsId"), "goodsNumber", n,
                    "goodsPrice", D(g, "specialPrice") > 0 ? D(g, "specialPrice") : D(g, "priceOne"), "orderEndPrice", lineTotal(g, n)));
            stock(s, g, n);
            s.table("cart").remove(c);
        }
        JsonObject order = s.add("orders", o("id", id, "userId", I(u, "id"), "storeId", I(store, "id"), "addressId", I(addr, "id"), "status", 15,
                "orderCode", "DD" + State.fmt("yyyyMMdd", now) + String.format("%06d", id), "addTime", State.fmt("yyyy-MM-dd HH:mm:ss", now),
                "addReturnTime", now + PAY_MS, "deliveryTime", State.fmt("yyyy-MM-dd", now + 86400_000L), "redValue", red,
                "rId", coupon == null ? 0 : I(coupon, "id"), "payCommission", use, "actualPayAmount", pay,
                "customerNotes", r.s("customerNotes") == null ? "" : r.s("customerNotes"), "lines", lines));
        if (coupon != null) coupon.addProperty("usedOrderId", id);
        if (use > 0) DisApi.credit(s, u, 3, -use, order);
        if (pay == 0) paid(s, id);
        return ok(o("id", id, "isGoPay", pay > 0 ? 1 : 2, "orderStartprice", total, "orderEndprice", pay, "deliveryTime", S(order, "deliveryTime")));
    }

    /** WeChat's notification: an unpaid order becomes paid (to pick up). */
    static void paid(State s, int orderId) {
        JsonObject order = s.byId("orders", orderId);
        if (order == null || I(order, "status") != 15) throw new Fail(1, "订单" + orderId + "不是待付款状态");
        order.addProperty("status", 25);
        order.addProperty("paymentTime", State.now());
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject st = s.stockOf(s.goodsOr(I(e.getAsJsonObject(), "goodsId")));
            st.addProperty("alreadyNumber", D(st, "alreadyNumber") + I(e.getAsJsonObject(), "goodsNumber"));
        }
    }

    /** Unpaid orders past their pay deadline are cancelled. */
    static void expire(State s) {
        for (JsonObject x : s.where("orders", x -> I(x, "status") == 15 && D(x, "addReturnTime") < System.currentTimeMillis())) cancel(s, x);
    }

    private static void cancel(State s, JsonObject order) {
        order.addProperty("status", -5);
        for (JsonElement e : order.getAsJsonArray("lines"))
            stock(s, s.goodsOr(I(e.getAsJsonObject(), "goodsId")), -I(e.getAsJsonObject(), "goodsNumber"));
        JsonObject coupon = s.byId("coupons", I(order, "rId"));
        if (coupon != null) coupon.remove("usedOrderId");
        if (D(order, "payCommission") > 0) DisApi.credit(s, s.byId("users", I(order, "userId")), 4, D(order, "payCommission"), order);
    }

    /** Picked up: the buyer's agent earns the promotion commission, the store owner the pickup commission. */
    private static void pickedUp(State s, JsonObject order) {
        order.addProperty("status", 50);
        order.addProperty("finishTime", State.now());
        double promo = 0, pickup = 0;
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject g = s.goodsOr(I(e.getAsJsonObject(), "goodsId"));
            int n = I(e.getAsJsonObject(), "goodsNumber");
            if (I(g, "isFenxiao") == 1) promo += D(g, "oneRate") * n;
            pickup += D(g, "extractionAmount") * n;
        }
        JsonObject agent = s.byId("users", I(s.byId("users", I(order, "userId")), "agentId"));
        if (agent != null && promo > 0) DisApi.credit(s, agent, 6, m(promo), order);
        JsonObject owner = s.byId("users", I(s.byId("stores", I(order, "storeId")), "ownerId"));
        if (owner != null && pickup > 0) DisApi.credit(s, owner, 7, m(pickup), order);
    }

    /** Whether an order takes a return: "1" yes, "2" its after-sale time has passed, "3" not picked up yet. */
    static String applyStatus(JsonObject x) {
        int status = I(x, "status");
        return status == 25 ? "3" : status == 50 && State.ms(S(x, "finishTime")) + RETURN_MS < System.currentTimeMillis() ? "2" : "1";
    }

    /** OrderListBean / OrderDetail / ReturnBean fields of an order. */
    static JsonObject orderJson(State s, JsonObject x) {
        JsonObject out = x.deepCopy(), addr = s.byId("addresses", I(x, "addressId")), store = s.byId("stores", I(x, "storeId"));
        out.remove("lines");
        JsonArray goods = new JsonArray();
        double total = 0;
        for (JsonElement e : x.getAsJsonArray("lines")) {
            JsonObject line = lineJson(s, e.getAsJsonObject());
            List<JsonObject> recs = s.where("returns", t -> I(t, "lineId") == I(line, "id") && I(t, "returnGoodsType") == 0);
            if (!recs.isEmpty()) returnFields(line, recs.get(recs.size() - 1));
            goods.add(line);
            total += D(line, "orderEndPrice");
        }
        String day = S(x, "deliveryTime");
        int status = I(x, "status");
        out.addProperty("orderId", I(x, "id"));
        out.addProperty("orderEndPrice", m(total));
        out.add("goodsList", goods);
        out.add("storeExtraction", HomeApi.storeJson(store, null));
        out.addProperty("storeName", S(store, "storeName"));
        out.addProperty("exStoreName", S(store, "storeName"));
        out.addProperty("exStoreId", I(store, "id"));
        out.addProperty("exCode", String.format("%06d", (I(x, "id") * 7919L + 100003) % 1000000));
        out.addProperty("userName", addr == null ? "" : S(addr, "people"));
        out.addProperty("userPhone", addr == null ? "" : S(addr, "phoneNumber"));
        out.addProperty("orderPeople", S(out, "userName"));
        out.addProperty("orderTel", S(out, "userPhone"));
        out.addProperty("sendType", status == 25 && day.compareTo(State.today()) > 0 ? 1 : 2);
        out.addProperty("returnStatus", 0);
        out.addProperty("isApplyStatus", applyStatus(x));
        out.add("deliveryTimeStr", o("month", Integer.parseInt(day.substring(5, 7)), "day", Integer.parseInt(day.substring(8, 10))));
        if (!out.has("addReturnTime")) out.addProperty("addReturnTime", State.ms(S(x, "addTime")) + PAY_MS);
        return out;
    }

    private static JsonObject lineJson(State s, JsonObject line) {
        JsonObject out = HomeApi.goodsJson(s, s.goodsOr(I(line, "goodsId")));
        line.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        out.addProperty("shoppingGoodsId", I(line, "id"));
        return out;
    }

    private static JsonObject lineOf(JsonObject order, int lineId) {
        for (JsonElement e : order.getAsJsonArray("lines")) if (I(e.getAsJsonObject(), "id") == lineId) return e.getAsJsonObject();
        return null;
    }

    /** What ReturnInnerAdapter reads of a return record. */
    private static void returnFields(JsonObject out, JsonObject rec) {
        out.addProperty("returnGoodsType", I(rec, "returnGoodsType"));
        out.addProperty("status", I(rec, "status"));
        out.addProperty("returnsAmount", D(rec, "returnsAmount"));
        out.addProperty("returnsTotalAmount", I(rec, "returnGoodsType") == 0 && I(rec, "status") == 3 ? D(rec, "returnsAmount") : 0);
    }

    private static JsonObject returnJson(State s, JsonObject order, JsonObject rec) {
        JsonObject out = lineJson(s, lineOf(order, I(rec, "lineId")));
        out.addProperty("returnGoodsId", I(rec, "id"));
        returnFields(out, rec);
        out.addProperty("goodsNumber", I(rec, "returnsNumber"));
        out.add("picUrl", rec.get("picUrl"));
        out.addProperty("returnDescType", S(rec, "returnDescType"));
        return out;
    }

    /**
     * Applies for returns: the body is one ApplyReturnBean (shoppingGoodsId = the order line's id,
     * returnsNumber, returnsAmount, returnDescType, picUrl[]) or holds a list of them under any key.
     */
    private static Object apply(State s, Req r) {
        JsonObject u = r.user();
        List<JsonObject> items = new ArrayList<>();
        for (String k : r.json.keySet())
            if (r.json.get(k).isJsonArray())
                for (JsonElement e : r.json.getAsJsonArray(k)) if (e.isJsonObject() && e.getAsJsonObject().has("shoppingGoodsId")) items.add(e.getAsJsonObject());
        if (items.isEmpty()) {
            JsonObject one = r.json.deepCopy();
            r.p.forEach(one::addProperty);
            items.add(one);
        }
        List<JsonObject> made = new ArrayList<>();
        for (JsonObject it : items) {
            int lineId = I(it, "shoppingGoodsId");
            JsonObject order = null, line = null;
            for (JsonObject x : s.mine("orders", u)) {
                JsonObject l = lineOf(x, lineId);
                if (l != null) {
                    order = x;
                    line = l;
                }
            }
            if (order == null) throw new Fail(1, "订单商品不存在");
            if (!"1".equals(applyStatus(order))) throw new Fail(1, "该订单不在售后期内");
            int done = 0;
            for (JsonObject t : s.where("returns", t -> I(t, "lineId") == lineId && I(t, "returnGoodsType") == 0)) done += I(t, "returnsNumber");
            int n = I(it, "returnsNumber");
            double amount = D(it, "returnsAmount");
            if (n < 1 || n + done > I(line, "goodsNumber")) throw new Fail(1, "退货数量有误");
            if (amount <= 0 || amount > D(line, "orderEndPrice") + 1e-9) throw new Fail(1, "退款金额有误");
            JsonElement pics = it.get("picUrl");
            made.add(o("userId", I(u, "id"), "orderId", I(order, "id"), "lineId", lineId, "returnsNumber", n, "returnsAmount", m(amount),
                    "returnGoodsType", 0, "status", 2, "returnDescType", S(it, "returnDescType"),
                    "picUrl", pics != null && pics.isJsonArray() ? pics : new JsonArray(), "createTime", State.now()));
        }
        made.forEach(t -> s.add("returns", t));
        return ok(made);
    }
}
