package com.brivitia.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.domain.common.BaseBeans;
import com.brivitia.R;
import com.brivitia.host.AppTest;
import com.brivitia.module.GoodsBean;
import com.brivitia.ui.MainActivity;
import com.brivitia.ui.adapter.HomeProductAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnero.rxretrofit.utils.MyGson;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import rxhttp.wrapper.param.RxHttp;

/** What the home area's tests share: the home list, taps as a user makes them, results between screens. */
abstract class HomeAppTest extends AppTest {

    /**
     * Frames come as the clock moves (frame, tap), not on every idle: the home tab's visitor bubbles and banner
     * animate without end, and an idle that ran each frame as it came would never end.
     */
    @Before
    public void framesByTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /** Lets the screens lay out and draw. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Like waitFor, with the clock moving, so what a change lays out is there to check. */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            frame();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The home tab's product list, once its first page has come. */
    static RecyclerView homeList(MainActivity main) {
        until(() -> main.getSupportFragmentManager().findFragmentByTag("f0") != null);
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.mRecyclerView);
        until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 10);
        return list;
    }

    /** The screen the app asks for next, once it has asked (some screens are asked for when a request answers). */
    static Activity nextScreen() throws ClassNotFoundException {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity screen = next();
        frame();
        return screen;
    }

    static HomeProductAdapter products(RecyclerView list) {
        return (HomeProductAdapter) list.getAdapter();
    }

    /** The row view at an adapter position (the header is position 0), scrolled into view. */
    static View row(RecyclerView list, int position) {
        until(() -> {
            // Scrolling to the end of the list loads its next page.
            list.scrollToPosition(Math.min(position, list.getAdapter().getItemCount() - 1));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap a moment after the last one, as a user makes it (the app ignores a second tap within a second). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        frame();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Hands the result that the finished callee set to its caller, as the system does. */
    static void returnResult(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        frame();
    }

    /** The signed-in user's cart as the server holds it. */
    static List<GoodsBean> serverCart() {
        BaseBeans<GoodsBean> cart = MyGson.jsonToList(
                RxHttp.postForm("free/homeShoppingCart/shoppingCarList").asString().blockingFirst(), GoodsBean.class);
        return cart.getData();
    }
}
