package com.brivitia.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitia.R;
import com.brivitia.base.App;
import com.brivitia.host.AppTest;
import com.brivitia.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.annotation.Config;

import java.time.Duration;

/** A screen tall enough for whole lists, and what the cart, order and after-sale tests share. */
@Config(qualifiers = "w360dp-h1800dp")
abstract class ShopTest extends AppTest {
    /** The app's main screen and its cart list, as openCart(int) left them. */
    MainActivity main;
    RecyclerView cart;

    /** Starts the app and opens its cart tab, once it shows the cart's lines. */
    void openCart(int lines) throws Exception {
        main = startApp();
        cart = openCart(main, lines);
    }

    /** The cart tab, once it shows the cart's lines. */
    static RecyclerView openCart(MainActivity main, int lines) {
        waitFor(() -> App.instance().getViewModel().getCartList().getValue() != null);
        tap(main.findViewById(R.id.navigation_cart));
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("f2").requireView().findViewById(R.id.mRecyclerView);
        waitFor(() -> list.isShown() && list.getChildCount() >= lines);
        return list;
    }

    /** Selects a tab of a tabbed list screen (orders, after-sale); returns that tab's list. */
    static RecyclerView tabList(FragmentActivity screen, int tab) {
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(tab).select();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("f" + tab) != null);
        return screen.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView().findViewById(R.id.recyclerView);
    }

    /** The row of a list that shows the text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (shown(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row shows " + text + " in:\n" + shown(list));
    }

    /** A tap on a row of a list (id 0) or on a view in it, once the list shows its latest data. */
    static void tap(RecyclerView list, String text, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitFor(() -> !list.hasPendingAdapterUpdates() && shown(list).contains(text));
        View row = row(list, text);
        (id == 0 ? row : row.findViewById(id)).performClick();
        frame();
    }
}
