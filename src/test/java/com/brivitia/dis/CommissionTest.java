/*
 * Tests the commission lists reached from the distribution centre as wx-agent. Row 1 is promotion
 * commission and row 2 is pickup commission. The tests cover filtering by a search key and by a
 * date range, one person's orders and goods, and the range screen's own rules. commission() opens
 * a row and waits until its list has items. openRange and pickRange drive RangeActivity, whose
 * chosen days come back to the list screen.
 */
package com.brivitia.dis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.brivitia.R;
import com.brivitia.ui.me.CommissionActivity;
import com.brivitia.ui.me.CommissionDetailActivity;
import com.brivitia.ui.me.RangeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

public class CommissionTest extends DisTest {

    private static CommissionActivity commission(int row) throws Exception {
        CommissionActivity commission = (CommissionActivity) row(centre("wx-agent"), row);
        RecyclerView list = commission.findViewById(R.id.recyclerView);
        // Waiting for items and then a frame ensures rows are bound before the test reads them.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        frame();
        return commission;
    }

    private static void search(CommissionActivity commission, String key) {
        ((EditText) commission.findViewById(R.id.etSearch)).setText(key);
        tap(commission.findViewById(R.id.tvSearch));
    }

    private static RangeActivity openRange(CommissionActivity commission) throws Exception {
        ViewGroup header = commission.findViewById(R.id.headerContainer);
        tap(header.findViewById(R.id.bnt));
        RangeActivity range = (RangeActivity) next();
        frame();
        return range;
    }

    @Test
    public void promotionCommissionByKeyAndByRange() throws Exception {
        CommissionActivity commission = commission(1);
        RecyclerView list = commission.findViewById(R.id.recyclerView);
        // tvNum1 follows the number of listed people: 1 here, 0 once the list is hidden. tvNum2 is
        // the total with two decimals, while row amounts drop the trailing zero (2.30 versus ¥
        // 2.3).
        assertEquals("1", text(commission, R.id.tvNum1));
        assertEquals("2.30", text(commission, R.id.tvNum2));
        assertEquals(List.of("陈女士"), column(list, R.id.tv_name));
        assertEquals(List.of("1单"), column(list, R.id.tv_num));
        assertEquals(List.of("¥ 2.3"), column(list, R.id.tv_money));

        // A key that matches nobody empties the list and hides it. Part of the person's phone
        // number, tried next, brings the row back.
        search(commission, "赵");
        waitFor(() -> text(commission, R.id.tvNum1).equals("0"));
        assertFalse(list.isShown());
        search(commission, "1390000000");
        waitFor(() -> text(commission, R.id.tvNum1).equals("1"));
        assertTrue(list.isShown());

        RangeActivity range = openRange(commission);
        // June 2024 holds none of the orders, so the count drops to 0. The range button shows both
        // dates joined by 至, with a trailing space.
        pickRange(range, 2024, 6, 1, 30);
        returnTo(commission, range);
        assertEquals("2024-06-01 至 2024-06-30 ", text(commission.findViewById(R.id.headerContainer), R.id.bnt));
        waitFor(() -> text(commission, R.id.tvNum1).equals("0"));

        range = openRange(commission);
        // 1 to 2 May 2024 contains the person's order again, so the total returns to 2.30.
        pickRange(range, 2024, 5, 1, 2);
        returnTo(commission, range);
        waitFor(() -> text(commission, R.id.tvNum2).equals("2.30"));
        frame();
        assertEquals(List.of("陈女士"), column(list, R.id.tv_name));
    }

    @Test
    public void pickupCommissionFromItsRow() throws Exception {
        CommissionActivity commission = commission(2);
        // The title view belongs to the ui framework's base layout, so its id comes from that
        // module's R class.
        assertEquals("提货佣金", text(commission, com.brisario.uiframework.R.id.tv_activity_base_title));
        assertEquals("1.80", text(commission, R.id.tvNum2));
        assertEquals(List.of("¥ 1.8"), column(commission.findViewById(R.id.recyclerView), R.id.tv_money));
    }

    @Test
    public void aPersonsOrdersWithTheirGoods() throws Exception {
        CommissionActivity commission = commission(1);
        RecyclerView people = commission.findViewById(R.id.recyclerView);
        tap(rows(people, R.id.tv_name).get(0).findViewById(R.id.bnt));
        CommissionDetailActivity detail = (CommissionDetailActivity) next();
        assertEquals("陈女士", text(detail, R.id.tv_name));
        // The last 7 days at first: the person's orders are older.
        waitFor(() -> text(detail, R.id.tv_commission).equals("佣金：¥ 0.0"));

        tap(detail.findViewById(R.id.tv_bnt));
        RangeActivity range = (RangeActivity) next();
        frame();
        // Over all of May the order shows. The detail's range button uses dotted dates, unlike the
        // list header's form.
        pickRange(range, 2024, 5, 1, 31);
        returnTo(detail, range);
        assertEquals("2024.05.01-2024.05.31", text(detail, R.id.tv_bnt));
        waitFor(() -> text(detail, R.id.tv_commission).equals("佣金：¥ 2.3"));
        frame();
        RecyclerView orders = detail.findViewById(R.id.recyclerView);
        assertEquals(List.of("DD20240501000001"), column(orders, R.id.tv_order));
        // The goods cell shows the item count (共2件). Tapping it opens a sheet listing those goods.
        assertEquals(List.of("共2件"), column(orders, R.id.recycler_view));

        tap(rows(orders, R.id.tv_order).get(0).findViewById(R.id.recycler_view));
        Dialog goods = dialog(d -> d.findViewById(R.id.recyclerview) != null);
        assertTrue(goods.isShowing());
        frame();
        RecyclerView sheet = goods.findViewById(R.id.recyclerview);
        // Each goods line shows its own commission and quantity: 2.0 for two of one item and 0.3
        // for one of another, together the order's 2.3.
        assertEquals(List.of("佣金：+ ¥2.0", "佣金：+ ¥0.3"), column(sheet, R.id.tv_total));
        assertEquals(List.of("x2", "x1"), column(sheet, R.id.tv_num));
    }

    @Test
    public void rangeStartsAgainOnAnEarlierDayAndOneDayIsARange() throws Exception {
        CommissionActivity commission = commission(1);
        RangeActivity range = openRange(commission);
        // Confirming before any day is picked is refused with a toast, and the screen stays open.
        tap(range.findViewById(R.id.tv_commit));
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        assertFalse(range.isFinishing());

        // The calendar is moved back one month and the same month is computed from today, so
        // tapDay targets the month actually shown.
        tap(range.findViewById(R.id.iv_reduce));
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        int year = last.get(Calendar.YEAR), month = last.get(Calendar.MONTH) + 1;
        tapDay(range.findViewById(R.id.calendarView), year, month, 10);
        // Tapping the 5th after the 10th does not end the range before it starts. It starts the
        // range again, leaving the 5th on the left and the end date empty.
        tapDay(range.findViewById(R.id.calendarView), year, month, 5);
        String fifth = String.format("%d-%02d-05", year, month);
        assertEquals(fifth, text(range, R.id.tv_left_date));
        assertEquals("结束日期", text(range, R.id.tv_right_date));

        // Confirming with one day chosen gives a one-day range: start and end are both the 5th, as
        // TimeUtils parses yyyy-MM-dd.
        tap(range.findViewById(R.id.tv_commit));
        assertTrue(range.isFinishing());
        Intent picked = org.robolectric.Shadows.shadowOf(range).getResultIntent();
        long day = TimeUtils.string2Millis(fifth, "yyyy-MM-dd");
        assertEquals(day, picked.getLongExtra("start", 0));
        assertEquals(day, picked.getLongExtra("end", 0));
    }
}
