package com.brivitia.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brisario.data.SpUtils;
import com.brivitia.base.App;
import com.brivitia.ui.MainActivity;
import com.brivitia.ui.SplashActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * Host side of the app's tests: one shop server replacement per JVM, the app's base URL setting pointed at it, and
 * the waits that the app's background requests need (they run on RxJava's io threads and answer on the main looper).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ShopServer server;

    @Before
    public void hostSetUp() throws Exception {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("brivitia.baseUrl", server.baseUrl());
        }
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

    /** Runs the main looper until the condition holds (requests answer from other threads), for at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
