/*
 * Drives the search screen against the shop server in three openings that depend on one another.
 * The first search lists two products, and adding the first row fills the cart bar. The second
 * opening finds that key kept as the only history chip, and tapping the chip runs the search
 * again. The third opening clears the history through the confirm dialog. The test then checks
 * that both the shown group and the stored set are empty.
 */
package com.brivitia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.data.SpUtils;
import com.brivitia.R;
import com.brivitia.ui.MainActivity;
import com.brivitia.ui.SearchListActivity;
import com.google.android.material.chip.ChipGroup;

import org.junit.Test;

public class SearchTest extends HomeAppTest {

    private static SearchListActivity openSearch(MainActivity main) throws Exception {
        tap(home(main).getMHeader().tvSearch);
        return (SearchListActivity) nextScreen();
    }

    @Test
    public void aSearchIsKeptInHistoryAndItsRowsFillTheCartBar() throws Exception {
        signedIn("wx-user");
        MainActivity main = startApp();
        homeList(main);
        SearchListActivity search = openSearch(main);
        // The history panel is expected hidden on a fresh start, before any key has been searched.
        assertEquals(View.GONE, search.findViewById(R.id.lay_expand).getVisibility());
        ((EditText) search.findViewById(R.id.et_search)).setText("荔枝");
        tap(search.findViewById(R.id.tv_search));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // The result comes from a request answered on another thread, so the list is polled until
        // the server's two products for this key arrive.
        waitFor(() -> products(list).getData().size() == 2);
        assertEquals("桂味荔枝", products(list).getData().get(1).getGoodsName());

        tap(row(list, 0).findViewById(R.id.bntAdd));
        // The cart dot changes only once the add request answers, which is why this waits instead
        // of reading it at once.
        waitFor(() -> "1".equals(text(search, R.id.tv_dot)));
        assertEquals("¥12.80", text(search, R.id.tv_cart_money));
        // Worked number: the minimum order of 20.00 less the cart's 12.80 leaves 7.20 still to
        // add.
        assertEquals("还差7.20元\n最低20.0元起购", text(search, R.id.tv_cart_go));
        // Finishing returns to main, so the next openSearch starts a fresh search screen that
        // reads the stored history.
        search.finish();

        // The next search offers the key it was given.
        SearchListActivity again = openSearch(main);
        ChipGroup history = again.findViewById(R.id.reflow_group);
        assertEquals(View.VISIBLE, again.findViewById(R.id.lay_expand).getVisibility());
        assertEquals(1, history.getChildCount());
        tap(history.getChildAt(0));
        RecyclerView found = again.findViewById(R.id.recyclerView);
        waitFor(() -> products(found).getData().size() == 2);
        // The chip's key is put back into the search box as well as run.
        assertEquals("荔枝", text(again, R.id.et_search));
        assertEquals(View.GONE, again.findViewById(R.id.lay_expand).getVisibility());

        again.finish();
        SearchListActivity third = openSearch(main);
        tap(third.findViewById(R.id.iv_close));
        confirm();
        assertEquals(View.GONE, third.findViewById(R.id.lay_expand).getVisibility());
        // Checks the stored set under the history key, not just the view, so a later start would
        // also show no history.
        assertTrue(SpUtils.decodeStringSet("com.brivitia.SEARCH_HISTORY_KEY").isEmpty());
    }
}
