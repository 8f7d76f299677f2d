/*
 * Tests an after-sale return from application to cancellation across the three tabs of the
 * after-sale screen. returned reads the server's return records of one kind and takes the first
 * line of the first record. The test arranges one order picked up now and one picked up 25 hours
 * ago. It checks the after-sale window, applies for a return on the recent order, cancels it, and
 * follows each tab and the server.
 */
package com.brivitia.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitia.R;
import com.brivitia.ui.MainActivity;
import com.brivitia.ui.me.RefundGoodsDetailActivity;
import com.brivitia.ui.me.SaleAfterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class AfterSaleTest extends ShopTest {

    /** The user's return records of a kind (1 in progress, 2 done) as the server holds them. */
    private static JsonObject returned(int type) {
        // Only the first record's first goods line is read.
        return call("free/homeReturnGoodsRecord/list", "type", type).getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonArray("goodsList").get(0).getAsJsonObject();
    }

    @Test
    public void aReturnAppliedForAndCancelled() throws Exception {
        signedIn("wx-user");
        // The seed order 2 was picked up just now; order 1 25 hours ago, past the 24-hour after-sale window.
        call("free/homeOrderform/confirmOrder", "orderId", 2);
        // Twenty-five hours puts order 1 just past the 24-hour window, while order 2, confirmed
        // now, is inside it.
        server.pickedUpHoursAgo(1, 25);
        MainActivity main = startApp();
        tap(meTab(main).findViewById(R.id.tv4));
        SaleAfterActivity screen = (SaleAfterActivity) next();
        RecyclerView all = tabList(screen, 0);
        // Both orders load into tab 0, the tab listing all orders.
        waitFor(() -> shown(all).contains("DD20240601000002") && shown(all).contains("DD20240501000001"));
        assertTrue(shown(row(all, "DD20240501000001")).contains("该订单已超过售后期"));
        assertFalse(row(all, "DD20240501000001").findViewById(R.id.bntConfirm).isEnabled());
        // Its line refunded before shows the amount refunded.
        assertTrue(shown(row(all, "DD20240501000001")).contains("已退：¥3.5"));

        tap(all, "DD20240601000002", R.id.bntConfirm);
        RefundGoodsDetailActivity apply = (RefundGoodsDetailActivity) next();
        RecyclerView lines = apply.findViewById(R.id.recyclerView);
        waitFor(() -> shown(lines).contains("智利车厘子"));
        tap(apply.findViewById(R.id.laySelectAll));
        tap(apply.findViewById(R.id.tv_reason));
        RecyclerView reasons = apply.findViewById(R.id.mRecyclerview);
        waitFor(() -> reasons.getChildCount() > 0);
        tap(reasons, "质量问题", 0);
        tap(apply.findViewById(R.id.tvSubmit));
        waitFor(apply::isFinishing);
        JsonObject record = returned(1);
        assertEquals("智利车厘子", record.get("goodsName").getAsString());
        assertEquals(1, record.get("goodsNumber").getAsInt());
        // The refund is the one line's price for a count of 1; the delta of 0 means the amount
        // must match exactly.
        assertEquals(39.9, record.get("returnsAmount").getAsDouble(), 0);
        assertEquals("质量问题", record.get("returnDescType").getAsString());

        RecyclerView applied = tabList(screen, 1);
        waitFor(() -> shown(applied).contains("DD20240601000002"));
        assertTrue(shown(row(applied, "DD20240601000002")).contains("等待审核：您的订单已申请成功，待售后审核中"));
        tap(applied, "DD20240601000002", R.id.bntConfirm);
        // Cancelling asks for confirmation first.
        confirm();
        waitFor(() -> !shown(applied).contains("DD20240601000002"));
        // The cancelled record is kept with returnGoodsType 2 among the done records.
        assertEquals(2, returned(2).get("returnGoodsType").getAsInt());

        RecyclerView done = tabList(screen, 2);
        waitFor(() -> shown(done).contains("DD20240601000002"));
        assertTrue(shown(row(done, "DD20240601000002")).contains("撤销申请：您的订单已撤销申请，欲售后可继续申请"));
        // The order refunded earlier also shows in the done tab as a success.
        assertTrue(shown(row(done, "DD20240501000001")).contains("退款成功："));
    }
}
