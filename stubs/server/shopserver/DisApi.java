/*
 * Registers the distribution-centre handlers on the shared State: wallet reads and withdrawal,
 * agent lookup and change, and commission lists. credit is the only code in this file that changes
 * a wallet's balance, and it also writes a walletRecord. selectWalletRecord,
 * selectRelationByUserId and the statistics handlers later sum those records by type and buyer.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.D;
import static shopserver.ShopServer.Fail;
import static shopserver.ShopServer.I;
import static shopserver.ShopServer.Req;
import static shopserver.ShopServer.S;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.o;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.page;
import static shopserver.ShopServer.slice;

/**
 * Distribution centre: wallet and its records, withdrawal by SMS code, agents and relations, and
 * commission statistics. Wallet record types: 2 withdrawal, 3 commission spent on an order,
 * 4 commission refunded, 6 promotion commission, 7 pickup commission.
 */
final class DisApi {
    private DisApi() {
    }

    static void register(ShopServer srv) {
        State s = srv.state;
        srv.on("free/fenxiaoUserWallet/selectWallet", r -> {
            JsonObject u = r.user(), w = u.getAsJsonObject("wallet").deepCopy();
            w.addProperty("userId", I(u, "id"));
            return ok(w);
        });
        srv.on("free/fenxiaoUserWallet/selectWalletRecord", r -> {
            int type = r.i("type", 0);
            String month = r.s("searchDate");
            List<JsonObject> rows = new ArrayList<>();
            double in = 0, out = 0;
            for (JsonObject x : s.mine("walletRecords", r.user())) {
                if ((type != 0 && I(x, "type") != type) || (month != null && !S(x, "createTime").startsWith(month))) continue;
                JsonObject order = s.byId("orders", I(x, "orderId"));
                rows.add(o("id", I(x, "id"), "type", I(x, "type"), "amount", D(x, "amount"), "createTime", S(x, "createTime"),
                        "orderCode", order == null ? null : S(order, "orderCode")));
                if (I(x, "type") == 2 || I(x, "type") == 3) out += D(x, "amount");
                else in += D(x, "amount");
            }
            return ok(o("rows", slice(r, rows), "total", rows.size(), "mapParams", o("income", m(in), "expend", m(out))));
        });
        srv.on("free/fenxiaoUserWallet/sendExtractSms", r -> {
            MeApi.sendSms(s, phoneOf(r.user()));
            return ok(null);
        });
        srv.on("free/fenxiaoUserWallet/extractAmount", r -> {
            JsonObject u = r.user(), w = u.getAsJsonObject("wallet");
            double amount = m(r.d("amount", 0));
            if (amount <= 0) throw new Fail(1, "请输入提现金额");
            if (amount > D(w, "amount") + 1e-9) throw new Fail(1, "可提现金额不足");
            // A withdrawal only lowers the stored wallet balance, writes a type 2 record and
            // raises withdrawAmount; no money is paid out to any account.
            MeApi.checkSms(s, phoneOf(u), r.s("code"));
            credit(s, u, 2, -amount, null);
            w.addProperty("withdrawAmount", m(D(w, "withdrawAmount") + amount));
            return ok(null);
        });
        srv.on("free/fenxiao/agent/selectAgentInfo", r -> ok(o("audit", agentJson(r.user()), "isAgent", I(r.user(), "isAgent"))));
        srv.on("free/fenxiao/agent/selectAgent", r -> {
            JsonObject u = r.user(), up = s.byId("users", I(u, "agentId"));
            return ok(o("audit", isAgent(u) ? agentJson(u) : up == null ? null : agentJson(up), "isAgent", I(u, "isAgent")));
        });
        srv.on("free/freeFenxiaoUserRelation/qryAgentInfoByUserId", r -> {
            JsonObject up = s.byId("users", I(r.user(), "agentId"));
            return ok(up == null ? null : agentJson(up));
        });
        srv.on("free/freeFenxiaoUserRelation/qryAgentInfo", r -> ok(agentJson(agentByPhone(s, r))));
        srv.on("free/freeFenxiaoUserRelation/changeAgent", r -> {
            r.user().addProperty("agentId", I(agentByPhone(s, r), "id"));
            return ok(null);
        });
        // The people an agent brought in, each with their own people and the commission (type 6
        // promotion, 7 pickup) their orders earned the agent.
        srv.on("free/freeFenxiaoUserRelation/selectRelationByUserId", r -> {
            JsonObject u = r.user();
            int type = r.i("type", 6);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : s.where("users", x -> I(x, "agentId") == I(u, "id"))) {
                if (!State.has(d, r.s("key"), "nickName", "phoneNumber")) continue;
                double money = 0;
                for (JsonObject x : s.where("walletRecords", x -> I(x, "userId") == I(u, "id") && I(x, "type") == type && I(x, "buyerId") == I(d, "id")))
                    money += D(x, "amount");
                List<JsonObject> children = new ArrayList<>();
                for (JsonObject c : s.where("users", x -> I(x, "agentId") == I(d, "id")))
                    children.add(o("userId", I(c, "id"), "nickName", S(c, "nickName"), "phoneNumber", S(c, "phoneNumber")));
                rows.add(o("userId", I(d, "id"), "nickName", S(d, "nickName"), "phoneNumber", S(d, "phoneNumber"),
                        "personNum", children.size(), "children", ShopServer.arr(children),
                        "orderNum", s.mine("orders", d).stream().filter(x -> I(x, "status") >= 25).count(), "moneyTotal", m(money)));
            }
            return page(r, rows);
        });
        for (String kind : new String[]{"User", "Store"}) {
            int type = kind.equals("User") ? 6 : 7;
            srv.on("free/freeFenxiao" + kind + "Record/fxMoneyStatisticsTotal", r -> statistics(s, r, type));
            srv.on("free/freeFenxiao" + kind + "Record/fxMoneyOrderListTotal", r -> orders(s, r, type));
        }
    }

    /** Changes a wallet and writes the record (amount signed here, stored positive). */
    static void credit(State s, JsonObject u, int type, double amount, JsonObject order) {
        JsonObject w = u.getAsJsonObject("wallet");
        w.addProperty("amount", m(D(w, "amount") + amount));
        s.add("walletRecords", o("userId", I(u, "id"), "type", type, "amount", m(Math.abs(amount)), "orderId", order == null ? 0 : I(order, "id"),
                "buyerId", order == null ? 0 : I(order, "userId"), "createTime", State.now()));
    }

    private static boolean isAgent(JsonObject u) {
        return I(u, "isAgent") == 2 || I(u, "isAgent") == 4;
    }

    /** The phone SMS codes go to; none bound answers 1003 (bind a phone first). */
    static String phoneOf(JsonObject u) {
        String phone = S(u, "phoneNumber");
        if (phone == null || phone.isEmpty()) throw new Fail(1003, "请先绑定手机号");
        return phone;
    }

    /** An agent's audit record: ChangeAgentBean / Audit / CurAgent.audit. */
    private static JsonObject agentJson(JsonObject u) {
        JsonObject a = u.has("audit") ? u.getAsJsonObject("audit").deepCopy() : o("name", S(u, "nickName"), "status", 0);
        a.addProperty("id", String.valueOf(I(u, "id")));
        a.addProperty("userId", I(u, "id"));
        a.addProperty("mobile", S(u, "phoneNumber"));
        // Every agent gets these same fixed province and city values, whatever is stored on the
        // user or its audit record.
        a.addProperty("province", "广东省");
        a.addProperty("city", "东莞市");
        return a;
    }

    private static JsonObject agentByPhone(State s, Req r) {
        String phone = r.s("phoneNumber");
        JsonObject u = r.user();
        for (JsonObject a : s.where("users", x -> isAgent(x) && S(x, "phoneNumber").equals(phone)))
            if (I(a, "id") != I(u, "id")) return a;
        throw new Fail(1, "未找到该手机号的代理商");
    }

    /** The current user's commission records of one type within the request's date range. */
    private static List<JsonObject> records(State s, Req r, int type) {
        String from = day(r.s("startTime")), to = day(r.s("endTime"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : s.mine("walletRecords", r.user())) {
            String d = S(x, "createTime").substring(0, 10);
            if (I(x, "type") == type && (from == null || d.compareTo(from) >= 0) && (to == null || d.compareTo(to) <= 0)) out.add(x);
        }
        return out;
    }

    private static String day(String t) {
        return t == null || t.length() < 10 ? null : t.substring(0, 10);
    }

    /** Commission grouped by buyer: AgentDetailBean with DataBean summary rows. */
    private static Object statistics(State s, Req r, int type) {
        Map<Integer, JsonObject> byBuyer = new LinkedHashMap<>();
        int orders = 0;
        double money = 0;
        for (JsonObject x : records(s, r, type)) {
            JsonObject b = s.byId("users", I(x, "buyerId"));
            if (b == null || !State.has(b, r.s("key"), "nickName", "phoneNumber")) continue;
            JsonObject row = byBuyer.computeIfAbsent(I(b, "id"), k -> o("oneName", S(b, "nickName"), "onePhone", S(b, "phoneNumber"),
                    "oneOrderTotal", 0, "oneMoneyTotal", 0, "userId", I(b, "id"), "proUserId", I(r.user, "id")));
            row.addProperty("oneOrderTotal", I(row, "oneOrderTotal") + 1);
            row.addProperty("oneMoneyTotal", m(D(row, "oneMoneyTotal") + D(x, "amount")));
            orders++;
            money += D(x, "amount");
        }
        List<JsonObject> rows = new ArrayList<>(byBuyer.values());
        return ok(o("orderTotal", orders, "moneyTotal", m(money), "dataInfo", o("total", rows.size(), "data", slice(r, rows))));
    }

    /** Commission per order for one buyer (userId) or all: AgentDetailBean with DataBean order rows. */
    private static Object orders(State s, Req r, int type) {
        int buyer = r.i("userId", 0);
        List<JsonObject> rows = new ArrayList<>();
        double money = 0;
        for (JsonObject x : records(s, r, type)) {
            JsonObject order = s.byId("orders", I(x, "orderId"));
            if (order == null || (buyer > 0 && I(x, "buyerId") != buyer)) continue;
            JsonObject row = CartOrderApi.orderJson(s, order);
            if (!State.has(row, r.s("key"), "orderCode", "orderPeople")) continue;
            for (JsonElement e : row.getAsJsonArray("goodsList")) {
                JsonObject g = e.getAsJsonObject();
                g.addProperty("amount", m(D(g, type == 6 ? "oneRate" : "extractionAmount") * I(g, "goodsNumber")));
            }
            row.addProperty("amount", D(x, "amount"));
            row.addProperty("userId", I(x, "buyerId"));
            row.addProperty("proUserId", I(r.user, "id"));
            rows.add(row);
            money += D(x, "amount");
        }
        JsonArray data = slice(r, rows);
        return ok(o("orderTotal", rows.size(), "moneyTotal", m(money), "dataInfo", o("total", rows.size(), "data", data)));
    }
}
