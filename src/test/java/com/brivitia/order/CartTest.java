/*
 * Tests the cart page: quantity changes, selection, deleting in edit mode, and the bar's total and
 * count. addToCart fills the server cart before the start. inCart reads a product's count back
 * from the server's cart list, and bar joins the money and the go button's text so one assertion
 * checks both. Selection lives in the app, so the tests check that it outlasts reloads of the cart
 * list.
 */
package com.brivitia.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitia.R;
import com.brivitia.base.App;
import com.google.gson.JsonElement;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

import org.junit.Test;

public class CartTest extends ShopTest {
    /** How many of a product the server holds in the cart. */
    private static int inCart(int goodsId) {
        // Lines are matched by batchId, and a product not in the cart gives 0.
        for (JsonElement line : call("free/homeShoppingCart/shoppingCarList").getAsJsonArray("data"))
            if (line.getAsJsonObject().get("batchId").getAsInt() == goodsId) return line.getAsJsonObject().get("goodsNumber").getAsInt();
        return 0;
    }

    private String bar() {
        return text(main, R.id.tv_cart_money) + " " + text(main, R.id.tv_cart_go);
    }

    @Test
    public void threeLinesChangedOneDeselectedOneDeleted() throws Exception {
        signedIn("wx-user");
        addToCart(101, 1);
        addToCart(102, 2);
        addToCart(107, 2);
        openCart(3);
        assertTrue(shown(main.getWindow().getDecorView()).contains("共 3 商品"));
        // The bracket counts lines, not units: three lines of five units give (3). The total is
        // 15.90 + 2×12.80 + 2×11.80 = 65.10.
        assertEquals("¥65.10 去结算(3)", bar());

        // Plus up to the stock (黄桃 has 3 left): then plus is off.
        tap(cart, "黄桃", R.id.ivAdd);
        waitFor(() -> shown(row(cart, "黄桃")).contains("\n3\n"));
        assertEquals(3, inCart(107));
        assertFalse(row(cart, "黄桃").findViewById(R.id.ivAdd).isEnabled());
        tap(cart, "妃子笑荔枝", R.id.ivMinus);
        waitFor(() -> bar().startsWith("¥64.10"));
        assertEquals(1, inCart(102));

        // The bar counts the selected lines only, and the choice outlives the reloads that follow.
        tap(cart, "麒麟西瓜", R.id.checkbox);
        assertEquals("¥48.20 去结算(2)", bar());
        // The current list is kept so that the wait can tell when a reload has replaced it.
        Object before = App.instance().getViewModel().getCartList().getValue();
        tap(cart, "妃子笑荔枝", R.id.ivMinus);
        // Minus at a count of 1 asks to delete the line, which is confirmed here; that leaves
        // 3×11.80 = 35.40.
        confirm();
        waitFor(() -> App.instance().getViewModel().getCartList().getValue() != before);
        assertEquals(0, inCart(102));
        assertEquals("¥35.40 去结算(1)", bar());
        // The deselected line stays unchecked after the reload.
        assertFalse(((SmoothCheckBox) row(cart, "麒麟西瓜").findViewById(R.id.checkbox)).isChecked());

        // Edit mode deletes the selected lines.
        tap(main.findViewById(R.id.tvEdit));
        assertEquals("删除", text(main, R.id.tv_cart_go));
        tap(main.findViewById(R.id.tv_cart_go));
        confirm();
        waitFor(() -> !shown(cart).contains("黄桃"));
        assertEquals(0, inCart(107));
        assertEquals(1, inCart(101));
    }

    @Test
    public void removingALineUnderTheTipsHeaderRemovesItsRow() throws Exception {
        signedIn("wx-user");
        for (int id = 101; id <= 107; id++) addToCart(id, 1);
        openCart(7);
        // More than six lines: the tips stand above them.
        assertTrue(shown(cart.getChildAt(0)).contains("今日22:00前下单"));
        int position = cart.getChildAdapterPosition(row(cart, "香蕉"));
        // A one-element array lets the observer's anonymous class record where the removed range
        // starts.
        int[] removed = {-1};
        cart.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                removed[0] = start;
            }
        });
        tap(cart, "香蕉", R.id.ivMinus);
        confirm();
        waitFor(() -> removed[0] != -1);
        // The removed range must start at the row's own adapter position, which counts the tips
        // header above the lines.
        assertEquals(position, removed[0]);
        waitFor(() -> !shown(cart).contains("香蕉"));
        assertEquals(0, inCart(106));
    }

    @Test
    public void barTotalsTheSpecialPriceAndOpensAtTheMinimum() throws Exception {
        signedIn("wx-user");
        addToCart(101, 1);
        openCart(1);
        // 麒麟西瓜 costs 19.9, 15.9 at its special price; the shop sells from 20.
        TextView go = main.findViewById(R.id.tv_cart_go);
        assertEquals("¥15.90", text(main, R.id.tv_cart_money));
        assertFalse(go.isEnabled());
        // The minimum is 20.0 and the cart holds 15.90, so 20.0 − 15.90 = 4.10 is still short and
        // the button stays off.
        assertEquals("还差4.10元\n最低20.0元起购", go.getText().toString());
        tap(cart, "麒麟西瓜", R.id.ivAdd);
        waitFor(() -> go.isEnabled());
        // Two at the special price make 31.80, past the minimum, so the button turns on.
        assertEquals("¥31.80 去结算(1)", bar());
    }
}
