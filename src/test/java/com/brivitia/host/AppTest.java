package com.brivitia.host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.rxbus.RxBus;
import com.brisario.data.SpUtils;
import com.brisario.utils.CommonUtils;
import com.brivitia.R;
import com.brivitia.base.App;
import com.brivitia.ui.MainActivity;
import com.brivitia.ui.SplashActivity;
import com.brivitia.ui.me.MeFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import shopserver.ShopServer;

/**
 * Host side of the app's tests: one shop server replacement per JVM, the app's base URL setting pointed at it, and
 * the waits that the app's background requests need (they run on RxJava's io threads and answer on the main looper).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ShopServer server;
    /** The app's requests (RxHttp runs each on Schedulers.io()) that have started and not yet ended. */
    private static final AtomicInteger requests = new AtomicInteger();
    private static final ExecutorService requestThreads = Executors.newCachedThreadPool();
    private static final Scheduler io = Schedulers.from(task -> {
        requests.incrementAndGet();
        requestThreads.execute(() -> {
            try {
                task.run();
            } finally {
                requests.decrementAndGet();
            }
        });
    });

    @Before
    public void hostSetUp() throws Exception {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("brivitia.baseUrl", server.baseUrl());
        }
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        server.reset();
        // The user has granted what the app asks for: Robolectric shows no system permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // ARouter keeps the first application in statics; every test brings a new one.
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        // So does RxBus its subscribers: the screens of earlier tests, never destroyed, would take this test's events.
        Field subscribers = RxBus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((Map<?, ?>) subscribers.get(RxBus.getDefault())).clear();
        // And RecyclerView's prefetcher (one per thread) the lists of those screens: it would go on binding their rows
        // in this test's frames.
        Field gapWorker = Class.forName("androidx.recyclerview.widget.GapWorker").getDeclaredField("sGapWorker");
        gapWorker.setAccessible(true);
        ((ThreadLocal<?>) gapWorker.get(null)).remove();
        // Android's animation clock (one per thread) keeps the time it last read and reads no earlier time within a
        // frame, while each test's clock starts again: a read now sets it to this test's time. Else a list's smooth
        // scroll (a tab's page) took an earlier test's later time as its start, and went back and stopped as soon as
        // a read between frames brought the clock to this test's time.
        AnimationUtils.currentAnimationTimeMillis();
        // Frames come as the clock moves (frame, tap), not on every idle: the home tab's visitor bubbles animate
        // without end, and an idle that ran each frame as it came would never end.
        ShadowChoreographer.setPaused(true);
        // AsyncTasks (the permission library's checks) run as they start, so that none answers into a later test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The clock starts again with each test, so the last tap that CommonUtils keeps from an earlier one is dropped.
        Field lastTap = CommonUtils.class.getDeclaredField("lastViewId");
        lastTap.setAccessible(true);
        lastTap.setInt(null, View.NO_ID);
    }

    /**
     * A test ends once the app's requests have: one still running would answer into the next test's main looper,
     * with that test's app, token and server state (as if a process outlived its own death).
     */
    @After
    public void hostTearDown() throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (requests.get() > 0) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the app's requests did not end");
            Thread.sleep(10);
        }
    }

    /** A user who agreed to the terms on an earlier start. */
    protected static void consented() {
        SpUtils.encode("com.brivitia.IS_READ_HINT", true);
    }

    /**
     * A user who signed in with WeChat on an earlier start (the account that the WeChat code names), stored as
     * MainActivity.login stores it. The sign-in itself is played through WeChat in its own test.
     */
    protected static void signedIn(String wxCode) {
        consented();
        SpUtils.encode("com.brisario.data.token", server.login(wxCode));
        SpUtils.encode("com.brisario.data.login", true);
        App.isLogin = true;
    }

    /** Starts the app from its launcher; returns the MainActivity that the splash opens. */
    protected static MainActivity startApp() throws ClassNotFoundException {
        launch(SplashActivity.class);
        return (MainActivity) next();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    /** Creates the activity that the app last asked to start, as the system would; null when it asked for none. */
    protected static Activity next() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) return null;
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screens lay out and draw: a frame's worth of the clock. */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Runs frames until the condition holds (requests answer from other threads), for at most 10 s. A condition that
     * fails an assertion (a row not shown yet, under a loading page) does not hold yet.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            frame();
            AssertionError notYet = null;
            try {
                if (condition.getAsBoolean()) return;
            } catch (AssertionError e) {
                notYet = e;
            }
            if (System.currentTimeMillis() > end) throw notYet != null ? notYet : new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A tap a moment after the last one, once the view shows (the app drops a second tap within a second). As on a
     * device, the click comes after the layout pass that the window has pending: a list changed a moment ago knows
     * its rows' positions when one is clicked.
     */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitFor(() -> view.isShown() && !view.getRootView().isLayoutRequested());
        view.performClick();
        frame();
    }

    /** Hands the result a finished activity set to its caller, copied through a Parcel as the system does. */
    protected static void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        Intent result = shadowOf(finished).getResultIntent();
        if (result != null) {
            Parcel parcel = Parcel.obtain();
            result.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            result = Intent.CREATOR.createFromParcel(parcel);
            result.setExtrasClassLoader(caller.getClassLoader());
            parcel.recycle();
        }
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), result);
        frame();
    }

    /** The window of the last shown dialog that holds this view, once there is one. */
    protected static View dialogWith(int id) {
        return dialog(d -> d.findViewById(id) != null).getWindow().getDecorView();
    }

    /** The last shown dialog that is such, once there is one (a dialog of another screen may show later). */
    protected static Dialog dialog(Predicate<Dialog> such) {
        Dialog[] found = {null};
        waitFor(() -> {
            ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && such.test(d)).forEach(d -> found[0] = d);
            return found[0] != null;
        });
        return found[0];
    }

    /** The Me tab of a started app, once it shows. */
    protected static View meTab(FragmentActivity main) {
        tap(main.findViewById(R.id.navigation_mine));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("f3") instanceof MeFragment
                && main.getSupportFragmentManager().findFragmentByTag("f3").requireView().isShown());
        return main.getSupportFragmentManager().findFragmentByTag("f3").requireView();
    }

    /** The shop server's answer to a path, asked as the signed-in user (what the server now holds). */
    protected static JsonObject call(String path, Object... form) {
        RxHttpFormParam request = RxHttp.postForm(server.baseUrl() + path);
        for (int i = 0; i < form.length; i += 2) request.add((String) form[i], form[i + 1]);
        return JsonParser.parseString(request.asString().blockingFirst()).getAsJsonObject();
    }

    /** Taps these files in the picture selector's stand-in gallery, then its done button. */
    protected static void choose(Activity gallery, File... files) {
        ViewGroup screen = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) screen.getChildAt(1);
        for (File file : files) {
            for (int i = 0; i < grid.getCount(); i++) {
                if (((LocalMedia) grid.getItemAtPosition(i)).getPath().equals(file.getAbsolutePath())) {
                    grid.performItemClick(null, i, i);
                }
            }
        }
        tap(((ViewGroup) screen.getChildAt(0)).getChildAt(2));
    }

    /** Agrees to the two-button dialog. */
    protected static void confirm() {
        tap(dialogWith(R.id.tv_dialog_tips_two_right).findViewById(R.id.tv_dialog_tips_two_right));
    }

    /** Adds goods of a batch to the signed-in user's cart on the server. */
    protected static void addToCart(int goodsId, int n) {
        call("free/homeShoppingCart/shoppingCarAdd", "batchId", goodsId, "goodsNum", n);
    }

    /** The text a view shows, one shown TextView a line. */
    protected static String shown(View view) {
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

    /** The text of the TextView with this id under the root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id on the screen. */
    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
