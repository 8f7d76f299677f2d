package com.brivitia.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitia.R;
import com.brivitia.base.App;
import com.brivitia.host.AppTest;
import com.brivitia.ui.MainActivity;

import org.robolectric.annotation.Config;

import java.time.Duration;

/** A screen tall enough for whole lists, and what the cart, order and after-sale tests share. */
@Config(qualifiers = "w360dp-h1800dp")
abstract class ShopTest extends AppTest {
    /** The cart tab, once it shows the cart's lines. */
    static RecyclerView openCart(MainActivity main, int lines) {
        waitFor(() -> App.instance().getViewModel().getCartList().getValue() != null);
        tap(main.findViewById(R.id.navigation_cart));
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("f2").requireView().findViewById(R.id.mRecyclerView);
        waitFor(() -> list.isShown() && list.getChildCount() >= lines);
        return list;
    }

    static void addToCart(int goodsId, int n) {
        call("free/homeShoppingCart/shoppingCarAdd", "batchId", goodsId, "goodsNum", n);
    }

    /** The text a view shows, one shown TextView a line. */
    static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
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

    /** Agrees to the two-button dialog. */
    static void confirm() {
        tap(dialogWith(R.id.tv_dialog_tips_two_right).findViewById(R.id.tv_dialog_tips_two_right));
    }
}
