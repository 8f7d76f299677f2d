/*
 * Tests pickup persons, which the server keeps as addresses: on their list screen, on the add and
 * edit forms, and when an order picks one. shown reads names and default flags from the laid-out
 * rows, and held reads the same from the server. Each step asserts that both agree, so a row the
 * screen keeps but the server lost fails, and so does the reverse. save fills a form, toggles its
 * default switch only when needed, and waits for the form to finish before returnTo brings the
 * list back.
 */
package com.brivitia.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitia.R;
import com.brivitia.ui.MainActivity;
import com.brivitia.ui.me.EditAddressActivity;
import com.brivitia.ui.me.MgrAddressActivity;
import com.brivitia.ui.order.PayOrderDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PickupPersonTest extends MeAppTest {

    private static RecyclerView list(Activity screen) {
        // frame() runs before each lookup, so the list that is read has been laid out.
        frame();
        return screen.findViewById(R.id.recyclerView);
    }

    /** Row i, once it is laid out. */
    private static View row(Activity screen, int i) {
        // The layout manager holds views only for laid-out positions, so the row is awaited before
        // it is read.
        waitFor(() -> list(screen).getLayoutManager().findViewByPosition(i) != null);
        return list(screen).getLayoutManager().findViewByPosition(i);
    }

    /** Names and default flags on the screen, e.g. "王五*,李四"; each row shows its name, phone and edit icon. */
    private static String shown(Activity screen) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows(list(screen)); i++) {
            View row = row(screen, i);
            // Each field must have a visible area on screen, so a hidden or clipped name, phone or
            // edit icon fails.
            for (int id : new int[]{R.id.tv_name, R.id.tv_phone, R.id.ivEdit})
                assertTrue(row.findViewById(id).getGlobalVisibleRect(new Rect()));
            // A row whose sc switch is checked gets a star. Two rows with the first as default
            // give "A*,B", and no rows give "".
            s.append(i == 0 ? "" : ",").append(text(row, R.id.tv_name)).append(((Checkable) row.findViewById(R.id.sc)).isChecked() ? "*" : "");
        }
        return s.toString();
    }

    /** The same on the server. */
    private static String held() throws Exception {
        StringBuilder s = new StringBuilder();
        JsonArray rows = call("free/homeUserAddress/list").getAsJsonArray("data");
        for (int i = 0; i < rows.size(); i++) {
            JsonObject a = rows.get(i).getAsJsonObject();
            // defaultAddr holds "1" for the default person; the order follows the list the server
            // returns.
            s.append(i == 0 ? "" : ",").append(a.get("people").getAsString()).append("1".equals(a.get("defaultAddr").getAsString()) ? "*" : "");
        }
        return s.toString();
    }

    /** Fills the add/edit form and saves it; returns the finished form. */
    private static Activity save(Activity form, String people, String phone, boolean asDefault) {
        frame();
        ((EditText) form.findViewById(R.id.etMarkContent)).setText(people);
        ((EditText) form.findViewById(R.id.etPhone)).setText(phone);
        // A tap flips the switch, so it is tapped only when its state differs from asDefault.
        if (((Checkable) form.findViewById(R.id.st)).isChecked() != asDefault) tap(form.findViewById(R.id.st));
        tap(form.findViewById(R.id.bnt));
        waitFor(form::isFinishing);
        return form;
    }

    @Test
    public void addEditMakeDefaultAndDeleteTwoPickupPersons() throws Exception {
        signedIn("wx-new");
        MainActivity main = startApp();
        tapTab(meTab(main).findViewById(R.id.tools_level_1), 0);
        Activity screen = next();
        assertTrue(screen instanceof MgrAddressActivity);
        waitFor(() -> screen.findViewById(R.id.tv_empty) != null);

        tap(screen.findViewById(R.id.bnt));
        // save returns the finished form so that returnTo can bring the list back over it.
        returnTo(screen, save(next(), "李四", "13500000001", false));
        // The first person is the default; the row is the server's, with its id.
        assertEquals("李四*", shown(screen));
        assertEquals("李四*", held());
        tap(screen.findViewById(R.id.bnt));
        // A new default person goes first and takes the flag from the earlier one.
        returnTo(screen, save(next(), "王五", "13500000002", true));
        assertEquals("王五*,李四", shown(screen));
        assertEquals("王五*,李四", held());

        tap(row(screen, 1).findViewById(R.id.ivEdit));
        Activity edit = next();
        assertTrue(edit instanceof EditAddressActivity);
        returnTo(screen, save(edit, "李小四", "13500000003", true));
        // Editing keeps the row in its place and moves the default flag to it.
        assertEquals("王五,李小四*", shown(screen));
        assertEquals("王五,李小四*", held());

        // Deleting from the row needs no confirmation and leaves the remaining person as the
        // default.
        tap(row(screen, 0).findViewById(R.id.tvDel));
        waitFor(() -> rows(list(screen)) == 1);
        assertEquals("李小四*", held());
        tap(row(screen, 0).findViewById(R.id.ivEdit));
        Activity last = next();
        frame();
        // The last person is deleted from its edit form instead, which then finishes.
        tap(last.findViewById(R.id.bntDel));
        waitFor(last::isFinishing);
        returnTo(screen, last);
        // The list and the server both end empty, with held giving "".
        assertEquals(0, rows(list(screen)));
        assertEquals("", held());
    }

    @Test
    public void aPickupPersonIsPickedForAnOrder() throws Exception {
        signedIn("wx-user");
        addToCart(113, 1);
        Activity order = toOrder(startApp());
        assertTrue(order instanceof PayOrderDetailActivity);
        // The order first shows the seed user's default pickup person.
        waitFor(() -> text(order, R.id.tvPerson).contains("陈小红"));

        tap(order.findViewById(R.id.lay_address));
        Activity screen = next();
        // wx-user has two pickup persons, and the first row is not the one the order shows.
        waitFor(() -> rows(list(screen)) == 2);
        assertEquals("陈大明", text(row(screen, 0), R.id.tv_name));
        // Tapping a row's container picks that person and closes the list, so the order shows
        // their name and phone.
        tap(row(screen, 0).findViewById(R.id.container));
        returnTo(order, screen);
        assertEquals("提货人：陈大明 13600000002", text(order, R.id.tvPerson));
    }

    @Test
    public void anOrderWithoutAPickupPersonSendsToTheirList() throws Exception {
        signedIn("wx-new");
        call("free/freeStoreExtraction/batchStoreExtraction", "exStoreId", "1");
        addToCart(113, 1);
        // With a store chosen but no pickup person, opening the order shows a toast and sends the
        // user to the person list.
        onTop(PayOrderDetailActivity.class);
        assertTrue(toOrder(startApp()) instanceof PayOrderDetailActivity);
        waitFor(() -> "请添加自提人信息".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(next() instanceof MgrAddressActivity);
    }
}
