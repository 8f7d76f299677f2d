/*
 * Checks the order screens against the shop server, which is reached through call() and answers in
 * JSON. Unpaid orders are placed through the same calls the confirm screen makes, and the order
 * manager is opened from an entry on the Me tab. The first test follows orders across the unpaid,
 * to-pick-up and picked-up tabs as they are paid, cancelled and confirmed, and checks each status
 * the server stores. The second test opens an unpaid order's detail and pays from there. The third
 * checks that a rebuilt empty tab shows its empty text again.
 */
package com.brivitia.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitia.R;
import com.brivitia.host.WeChat;
import com.brivitia.ui.MainActivity;
import com.brivitia.ui.order.OderDetailActivity;
import com.brivitia.ui.order.OrderManagerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class OrderTest extends ShopTest {

    /** An unpaid order of one line, placed as the confirm screen places it. */
    private static JsonObject unpaidOrder(int goodsId, int n) {
        // This takes the id of the cart's first line, so the cart must hold no other line ahead of
        // the one just added.
        addToCart(goodsId, n);
        int line = call("free/homeShoppingCart/shoppingCarList").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        // addressId 2 and the cart line's id are sent to placeOrder, and the reply's data.id is
        // the new order's id, which is used to fetch its full detail.
        int id = call("free/homeOrderformPay/placeOrder", "addressId", 2, "carIds", line).getAsJsonObject("data").get("id").getAsInt();
        return order(id);
    }

    private static JsonObject order(int id) {
        // The detail is fetched again on each call, so status checks see what the server holds at
        // that moment.
        return call("free/homeOrderform/qryHomeOrderDetail", "orderId", id).getAsJsonObject("data");
    }

    /** The Me tab's entry to the orders (tv5 all, tv1 unpaid, tv2 to pick up, tv3 picked up). */
    private static OrderManagerActivity orders(int entry) throws Exception {
        // next() returns the activity that the tap started, cast here because each of these
        // entries opens the order manager.
        MainActivity main = startApp();
        tap(meTab(main).findViewById(entry));
        return (OrderManagerActivity) next();
    }

    @Test
    public void listedUnderItsStatusPaidCancelledConfirmed() throws Exception {
        signedIn("wx-user");
        WeChat.install();
        // One of goods 113 gives a one-line unpaid order of ¥39.90, the total the row must show.
        JsonObject unpaid = unpaidOrder(113, 1);
        String code = unpaid.get("orderCode").getAsString();
        OrderManagerActivity screen = orders(R.id.tv1);
        // Tab 1 is the unpaid list, the same tab the tv1 entry opens on.
        RecyclerView waiting = tabList(screen, 1);
        waitFor(() -> shown(waiting).contains(code));
        // row() picks the one row showing this code, so the checks below cannot match text from
        // another order.
        String row = shown(row(waiting, code));
        assertTrue(row, row.contains("待付款") && row.contains("订单合计：¥39.90") && row.contains("去支付"));

        // Paying is only followed as far as the WeChat request, so the order stays unpaid and can
        // still be cancelled next.
        tap(waiting, code, R.id.bntPay);
        waitFor(() -> WeChat.request() != null);
        tap(waiting, code, R.id.bntCancel);
        confirm();
        waitFor(() -> !shown(waiting).contains(code));
        // The cancelled order leaves the unpaid tab and the server holds status -5 for it.
        assertEquals(-5, order(unpaid.get("orderId").getAsInt()).get("status").getAsInt());

        // The seed order 2 waits for pickup: its code banner, then pickup confirmed.
        RecyclerView toTake = tabList(screen, 2);
        waitFor(() -> shown(toTake).contains("DD20240601000002"));
        // The row's pickup banner must carry the exCode that the server holds for order 2.
        assertTrue(shown(row(toTake, "DD20240601000002")).contains("提货码：" + order(2).get("exCode").getAsString()));
        tap(toTake, "DD20240601000002", R.id.bntConfirm);
        waitFor(() -> !shown(toTake).contains("DD20240601000002"));
        // Confirming pickup gives order 2 status 50 and takes it off the to-pick-up tab.
        assertEquals(50, order(2).get("status").getAsInt());

        RecyclerView taken = tabList(screen, 3);
        waitFor(() -> shown(taken).contains("DD20240601000002"));
        // In the picked-up tab the same order offers after-sale.
        assertTrue(shown(row(taken, "DD20240601000002")).contains("去售后"));
    }

    @Test
    public void detailShowsAnUnpaidOrderAndPaysIt() throws Exception {
        signedIn("wx-user");
        WeChat.install();
        // Two of goods 101 make a single line, shown as 共1件 with a total of ¥31.80.
        JsonObject unpaid = unpaidOrder(101, 2);
        String code = unpaid.get("orderCode").getAsString();
        OrderManagerActivity screen = orders(R.id.tv5);
        RecyclerView all = tabList(screen, 0);
        waitFor(() -> shown(all).contains(code));
        // Id 0 taps the whole row, which opens the detail screen.
        tap(all, code, 0);
        OderDetailActivity detail = (OderDetailActivity) next();
        waitFor(() -> shown(detail.getWindow().getDecorView()).contains("麒麟西瓜"));
        String page = shown(detail.getWindow().getDecorView());
        // A failure reports the missing part together with the whole page text.
        for (String part : new String[]{"提货人： 陈小红 13900000002", "自提店: 鸿福社区自提点", "店铺联系人：王团长",
                "店铺地址：南城街道鸿福路12号", "麒麟西瓜", "共1件", "¥31.80"})
            assertTrue(part + " in\n" + page, page.contains(part));
        // The countdown view must be visible for an unpaid order.
        assertTrue(detail.findViewById(R.id.countdownView).isShown());
        // The detail's bottom button pays, checked as far as the WeChat request.
        tap(detail.findViewById(R.id.tv_cart_go));
        waitFor(() -> WeChat.request() != null);
    }

    @Test
    public void anEmptyTabStillSaysSoWhenSwipedBackTo() throws Exception {
        // wx-new is signed in here, and the all-orders tab must show the empty text 暂无订单.
        signedIn("wx-new");
        OrderManagerActivity screen = orders(R.id.tv5);
        // The returned list is not needed: the call selects tab 0 and waits for its fragment.
        tabList(screen, 0);
        waitFor(() -> shown(screen.getSupportFragmentManager().findFragmentByTag("f0").requireView()).contains("暂无订单"));
        // Tabs 1 to 3 are visited in turn to move tab 0 far enough away to be dropped.
        for (int tab = 1; tab <= 3; tab++) tabList(screen, tab);
        // The pager keeps two pages aside, so the first page is removed.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("f0") == null);
        // Back on tab 0 the fragment is a new one, and it must load and show the empty text again.
        tabList(screen, 0);
        waitFor(() -> shown(screen.getSupportFragmentManager().findFragmentByTag("f0").requireView()).contains("暂无订单"));
    }
}
