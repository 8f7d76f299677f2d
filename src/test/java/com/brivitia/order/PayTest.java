/*
 * Checks the path from cart to payment. Lines are added through the server, some are unticked in
 * the cart tab, and settle() opens the confirm screen once its data has come. The tests check the
 * line total and the coupon chosen on arrival, picking another coupon on the sheet, and coupons
 * that are refused or disabled. They also place the order, follow its payment through WeChat to
 * the result page, and check the statuses the server records. The last test rebuilds the confirm
 * screen from saved state while the coupon sheet is open, and checks that the sheet is gone but
 * still works.
 */
package com.brivitia.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitia.R;
import com.brivitia.host.WeChat;
import com.brivitia.ui.order.PayOrderDetailActivity;
import com.brivitia.ui.order.PayResultActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PayTest extends ShopTest {
    /** Settles the cart: the confirm-order screen, once its pickup person, store and coupons have come. */
    private PayOrderDetailActivity settle() throws Exception {
        // main and cart come from openCart(int), which each test calls first, and the cart's
        // tv_cart_go button settles the ticked lines.
        tap(main.findViewById(R.id.tv_cart_go));
        PayOrderDetailActivity confirm = (PayOrderDetailActivity) next();
        // The pickup person, the store and the coupon text come separately, so all three are
        // awaited before the screen is used.
        waitFor(() -> shown(page(confirm)).contains("提货人：陈小红") && shown(page(confirm)).contains("自提店：")
                && text(confirm, R.id.tvCouponContent).length() > 0);
        return confirm;
    }

    /** The coupon sheet's list, once it shows. */
    private static RecyclerView couponSheet(FragmentActivity confirm) {
        // Each check guards the next: the sheet fragment, then its view, then its list. More than
        // one child shows that its rows have come.
        waitFor(() -> {
            Fragment sheet = confirm.getSupportFragmentManager().findFragmentByTag("coupon");
            RecyclerView list = sheet == null || sheet.getView() == null ? null : sheet.requireView().findViewById(R.id.mRecyclerView);
            return list != null && list.getChildCount() > 1;
        });
        // The list is looked up again after the wait, since the lambda only returns whether it is
        // ready.
        return confirm.getSupportFragmentManager().findFragmentByTag("coupon").requireView().findViewById(R.id.mRecyclerView);
    }

    private static View page(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void selectedLinesOrderedWithACouponPaidAndShown() throws Exception {
        signedIn("wx-user");
        WeChat.install();
        addToCart(106, 1);
        addToCart(113, 1);
        addToCart(104, 3);
        openCart(3);
        // Lines start ticked, so this tap unticks 香蕉 and leaves two lines to settle.
        tap(cart, "香蕉", R.id.checkbox);
        PayOrderDetailActivity confirm = settle();
        String shown = shown(page(confirm));
        assertTrue(shown, shown.contains("共2件") && shown.contains("自提店：鸿福社区自提点"));
        assertTrue(shown.contains("台农芒果") && shown.contains("智利车厘子") && !shown.contains("香蕉"));
        // ¥60.60 is the total of the two ticked lines before any coupon.
        assertEquals("¥60.60", text(confirm, R.id.tvTotalContent));
        // The best coupon within reach comes chosen; the sheet picks another.
        assertEquals("-¥5.0", text(confirm, R.id.tvCouponContent));
        // 60.60 - 5.0 = 55.60 to pay.
        assertEquals("¥55.60", text(confirm, R.id.tv_cart_money));
        tap(confirm.findViewById(R.id.layCoupon));
        RecyclerView coupons = couponSheet(confirm);
        // This taps the button on the 满20.00元可用 row, the coupon worth 3.
        tap(coupons, "满20.00元可用", R.id.bnt);
        assertEquals("-¥3.0", text(confirm, R.id.tvCouponContent));
        // 60.60 - 3.0 = 57.60 to pay.
        assertEquals("¥57.60", text(confirm, R.id.tv_cart_money));

        // Submitting places the order from the selected lines and asks WeChat to pay it.
        tap(confirm.findViewById(R.id.tv_cart_go));
        waitFor(() -> WeChat.request() != null);
        // get(0) takes the first order with status 15, expected to be the one just placed.
        JsonObject order = call("free/homeOrderform/qryHomeOrderList", "status", 15).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(2, order.getAsJsonArray("goodsList").size());
        assertEquals(3.0, order.get("redValue").getAsDouble(), 0);
        assertEquals(57.6, order.get("actualPayAmount").getAsDouble(), 0);
        // Only the unticked line stays in the cart after ordering.
        assertEquals(1, call("free/homeShoppingCart/shoppingCarList").getAsJsonArray("data").size());

        // WeChat tells the shop's server, then answers the app: the result page shows the order.
        int orderId = order.get("orderId").getAsInt();
        server.payNotify(orderId);
        WeChat.answerPay(0);
        Activity answer = next();
        // next() first gives the activity that took WeChat's answer, which is already finishing.
        assertTrue(answer.isFinishing());
        PayResultActivity result = (PayResultActivity) next();
        View card = dialogWith(R.id.tvGoodName);
        // The card and the result page show ¥60.60, the total before the coupon, while the server
        // records 57.6 paid.
        assertEquals("¥60.60", text(card, R.id.tvMoney));
        assertEquals("台农芒果", text(card, R.id.tvGoodName));
        assertEquals("+3", text(card, R.id.tvNum));
        assertEquals("¥60.60", text(result, R.id.tvMoney));
        // The confirm screen is closed once payment succeeds.
        assertTrue(confirm.isFinishing());
        // The server now holds status 25 for the paid order.
        assertEquals(25, call("free/homeOrderform/qryHomeOrderDetail", "orderId", orderId).getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void aCouponNeedsTwoLinesAndAnOrderUpToItsLimit() throws Exception {
        signedIn("wx-user");
        addToCart(105, 1);
        addToCart(102, 1);
        addToCart(113, 1);
        openCart(3);
        // Unticking two of the three lines leaves only 智利车厘子 at ¥39.90.
        tap(cart, "妃子笑荔枝", R.id.checkbox);
        tap(cart, "红心火龙果", R.id.checkbox);
        PayOrderDetailActivity one = settle();
        // With a single line no coupon applies, and the field shows this message instead of an
        // amount.
        assertEquals("2件以上不同商品才有优惠哦", text(one, R.id.tvCouponContent));
        assertEquals("¥39.90", text(one, R.id.tv_cart_money));
        // Closing this screen leaves the cart on main, whose ticks the taps below change.
        one.finish();

        // These two lines are ticked again and 智利车厘子 is unticked, which leaves two lines.
        tap(cart, "妃子笑荔枝", R.id.checkbox);
        tap(cart, "红心火龙果", R.id.checkbox);
        tap(cart, "智利车厘子", R.id.checkbox);
        PayOrderDetailActivity two = settle();
        // 22.70 reaches the 20 limit of the 3 coupon, not the 30 limit of the 5 one.
        assertEquals("-¥3.0", text(two, R.id.tvCouponContent));
        // 22.70 - 3.0 = 19.70 to pay.
        assertEquals("¥19.70", text(two, R.id.tv_cart_money));
        tap(two.findViewById(R.id.layCoupon));
        RecyclerView coupons = couponSheet(two);
        // A coupon the order cannot reach stays in the list, but its button is disabled.
        assertFalse(row(coupons, "满30.00元可用").findViewById(R.id.bnt).isEnabled());
        assertTrue(row(coupons, "满20.00元可用").findViewById(R.id.bnt).isEnabled());
    }

    @Test
    public void aCouponSheetLeftOpenClosesWhenTheScreenIsRestored() throws Exception {
        signedIn("wx-user");
        addToCart(106, 1);
        addToCart(113, 1);
        openCart(2);
        PayOrderDetailActivity confirm = settle();
        tap(confirm.findViewById(R.id.layCoupon));
        couponSheet(confirm);
        // The system keeps the screen's state and builds it again, as when the device turns.
        Bundle state = new Bundle();
        // Saves the screen's state into the bundle, as the system does before it destroys the
        // screen.
        new Instrumentation().callActivityOnSaveInstanceState(confirm, state);
        confirm.finish();
        // setup(state) builds a new activity from the same intent and runs it up to visible,
        // restoring the saved bundle on the way.
        PayOrderDetailActivity restored = Robolectric.buildActivity(PayOrderDetailActivity.class, confirm.getIntent()).setup(state).get();
        waitFor(() -> text(restored, R.id.tvCouponContent).length() > 0);
        // The sheet that was open is not brought back with the restored screen.
        assertNull(restored.getSupportFragmentManager().findFragmentByTag("coupon"));
        tap(restored.findViewById(R.id.layCoupon));
        // The sheet can still be opened again and a coupon chosen from it.
        tap(couponSheet(restored), "满20.00元可用", R.id.bnt);
        assertEquals("-¥3.0", text(restored, R.id.tvCouponContent));
    }
}
