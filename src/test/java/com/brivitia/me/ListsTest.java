/*
 * Checks three list screens reached from the Me tab against the shop server's seeded data: coupons
 * by status, messages by kind, and collected goods. Each test signs in, starts the app, opens the
 * Me tab, and taps a tool in one of its tool rows. It then creates the screen the app asked to
 * start with next(). Rows come from requests answered on other threads, so every read goes through
 * waitFor, by way of tabList and row. Tapping a row checks the extra carried by the screen it
 * opens.
 */
package com.brivitia.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitia.R;
import com.brivitia.ui.MainActivity;
import com.brivitia.ui.me.CollectActivity;
import com.brivitia.ui.me.MsgCenterActivity;
import com.brivitia.ui.me.RedBagCouponActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

public class ListsTest extends MeAppTest {

    /** The rows of the list on tab i of a tabbed screen, as their views. */
    private static RecyclerView tabList(FragmentActivity screen, int i) {
        // Tapping the tab first is what makes its fragment exist under the tag "f" followed by the
        // position, which the next line looks up.
        tap(((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(i).view);
        RecyclerView list = screen.getSupportFragmentManager().findFragmentByTag("f" + i).requireView().findViewById(R.id.recyclerView);
        // Waits for at least one row, so a tab the server leaves empty fails here after the 10 s
        // limit.
        waitFor(() -> rows(list) > 0);
        return list;
    }

    /** Row i, once it is laid out. */
    private static View row(RecyclerView list, int i) {
        // findViewByPosition stays null until the row is laid out, even after the adapter already
        // holds the data.
        waitFor(() -> list.getLayoutManager().findViewByPosition(i) != null);
        return list.getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void couponsAreListedByStatus() throws Exception {
        signedIn("wx-user");
        MainActivity main = startApp();
        tapTab(meTab(main).findViewById(R.id.tools_level_1), 2);
        // Cast to FragmentActivity because tabList reads the fragments through its support
        // fragment manager.
        FragmentActivity screen = (FragmentActivity) next();
        assertTrue(screen instanceof RedBagCouponActivity);

        RecyclerView usable = tabList(screen, 0);
        assertEquals(2, rows(usable));
        View first = row(usable, 0);
        assertEquals("¥3.00优惠券", text(first, R.id.tv_title));
        // The threshold and amount are shown with two decimals, as 20.00 and 3.00.
        assertEquals("满20.00元可用", text(first, R.id.tv_content_1));
        assertEquals("有效期：2024-01-01至2099-12-31", text(first, R.id.tv_content_2));
        assertEquals("可使用", text(first, R.id.bnt));
        RecyclerView notYet = tabList(screen, 1);
        assertEquals(1, rows(notYet));
        assertEquals("满80.00元可用", text(row(notYet, 0), R.id.tv_content_1));
        RecyclerView expired = tabList(screen, 2);
        assertEquals(1, rows(expired));
        // An expired coupon shows a status on its button instead of the usable label.
        assertEquals("已失效", text(row(expired, 0), R.id.bnt));
    }

    @Test
    public void messagesAreListedByKindAndOpenWhatTheyTellOf() throws Exception {
        signedIn("wx-user");
        MainActivity main = startApp();
        tapTab(meTab(main).findViewById(R.id.tools_level_2), 1);
        FragmentActivity screen = (FragmentActivity) next();
        assertTrue(screen instanceof MsgCenterActivity);

        RecyclerView notices = tabList(screen, 0);
        assertEquals(1, rows(notices));
        View notice = row(notices, 0);
        assertEquals("订单已送达", text(notice, R.id.tvTitle));
        assertEquals("2024-05-02 16:00:00", text(notice, R.id.tvTime));
        // This notice shows no unread dot, while the offer below shows one.
        assertEquals(View.GONE, notice.findViewById(R.id.tvDot).getVisibility());
        tap(notice.findViewById(R.id.tvDetail));
        // The notice's detail opens with its id passed as the string "1".
        assertEquals("1", opened().getStringExtra("BriviTia_ID"));

        RecyclerView offers = tabList(screen, 1);
        View offer = row(offers, 0);
        assertEquals("今日特价", text(offer, R.id.tvTitle));
        assertEquals(View.VISIBLE, offer.findViewById(R.id.tvDot).getVisibility());
        assertTrue(text(offer, R.id.tv_money).contains("15.90"));
        // The original price is shown with a space after the currency sign and one decimal.
        assertEquals("¥ 19.9", text(offer, R.id.subTitle));
        tap(offer.findViewById(R.id.tvDetail));
        assertEquals("101", opened().getStringExtra("goodsId"));
        // Seen now: the Me page's unread count comes back as 0.
        assertEquals(0, call("free/homeOrderform/qryHomeOrderNum").getAsJsonObject("data").get("noticeNoLookNum").getAsInt());
    }

    @Test
    public void collectsAreListedAndOpenTheirGoods() throws Exception {
        signedIn("wx-user");
        MainActivity main = startApp();
        tapTab(meTab(main).findViewById(R.id.tools_level_1), 1);
        // Typed as a plain Activity, since this screen has no tabs and needs no fragment lookup.
        Activity screen = next();
        assertTrue(screen instanceof CollectActivity);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits for exactly two collects, so the test fails if a third one appears.
        waitFor(() -> rows(list) == 2);
        View first = row(list, 0);
        assertEquals("智利车厘子", text(first, R.id.tvName));
        assertTrue(text(first, R.id.tvMoney).contains("39.90"));
        assertEquals("250g/盒", text(first, R.id.tvCode));
        assertEquals("2024-05-21 10:00:00", text(first, R.id.tvTime));
        assertEquals("妃子笑荔枝", text(row(list, 1), R.id.tvName));
        // Here the whole row is tapped, not a detail button, and it opens goods 113.
        tap(first);
        assertEquals("113", opened().getStringExtra("goodsId"));
    }
}
