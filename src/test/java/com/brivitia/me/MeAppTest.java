package com.brivitia.me;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brisario.data.SpUtils;
import com.brivitia.R;
import com.brivitia.base.App;
import com.brivitia.host.AppTest;
import com.brivitia.module.Store;
import com.brivitia.ui.MainActivity;
import com.brivitia.ui.SplashActivity;
import com.brivitia.ui.me.MeFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the Me tests share: taps as a user makes them, the Me tab, and asking the server what it now holds. */
abstract class MeAppTest extends AppTest {

    /**
     * Frames come when the clock moves on (tap, frame). Left running, Robolectric moves the clock on with every frame,
     * and the home page's visitor bubbles animate without end, so an idle would never end.
     */
    @Before
    public void framesByTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * A tap once the view shows (a screen shows its loading page over its content while it waits for the server), and
     * a second for what the tap starts (the app also drops a second tap on a view within a second).
     */
    static void tap(View view) {
        waitFor(view::isShown);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Tab i of a tab row (CommonTabLayout). */
    static void tapTab(View tabs, int i) {
        tap(((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(i));
    }

    /** The app's start as startApp makes it, keeping the main screen's controller (to leave it and come back). */
    static ActivityController<MainActivity> startMain() {
        launch(SplashActivity.class);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        idle();
        return main;
    }

    /** From the started app's cart (once it has loaded) to the confirm-order screen. */
    static Activity toOrder(MainActivity main) throws ClassNotFoundException {
        waitFor(() -> App.instance().getViewModel().getCartList().getValue() != null
                && !App.instance().getViewModel().getCartList().getValue().isEmpty());
        tap(main.findViewById(R.id.tv_cart_go));
        return next();
    }

    /** The pickup store the user chose on an earlier start (the seed's store 1), as the home page saves it. */
    static void storeChosen() {
        SpUtils.encodeParcelable("com.brivitia.STORE_INFO", new Store(1, 1, "鸿福社区自提点", "南城街道鸿福路12号",
                "pic/store/1.png", "13900000001", "王团长", 23.0205, 113.7518, 0, null));
    }

    /** The rows a list holds (its adapter also counts a load-more row). */
    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The showing dialog that holds this view, once it shows. */
    static View dialogWith(int id) {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(id) != null));
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(id) != null)
                .findFirst().get().getWindow().getDecorView();
    }

    /** The login sheet that the app shows (a DialogLoginFragment's or App's), once it shows. */
    static View loginSheet() {
        return dialogWith(R.id.bntLogin);
    }

    /** The screen the app last asked to open (not created here). */
    static Intent opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The Me tab of a started app, once it shows. */
    static MeFragment meTab(FragmentActivity main) {
        tap(main.findViewById(R.id.navigation_mine));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("f3") instanceof MeFragment
                && main.getSupportFragmentManager().findFragmentByTag("f3").requireView().isShown());
        return (MeFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A tap with the finger down on the view (views that tell taps from code by isPressed()). */
    static void press(View view) {
        waitFor(view::isShown);
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The system names this screen as the top of the app's task, as a device does. */
    static void onTop(Class<? extends Activity> screen) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), screen);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
    }

    /** Lets the screen take a frame (fragments, layout, list rows and bindings come on frames). */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** AppTest's wait, with the screens' frames coming meanwhile. */
    protected static void waitFor(BooleanSupplier condition) {
        AppTest.waitFor(() -> {
            frame();
            return condition.getAsBoolean();
        });
    }

    /** Gives the result an activity finished with back to the screen that started it, copied as the system copies it. */
    static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        Intent result = shadowOf(child).getResultIntent();
        if (result != null) {
            Parcel parcel = Parcel.obtain();
            result.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            result = Intent.CREATOR.createFromParcel(parcel);
            result.setExtrasClassLoader(parent.getClassLoader());
            parcel.recycle();
        }
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), result);
        idle();
    }

    /** The server's answer to a path, asked as the signed-in user (what the server now holds). */
    static JsonObject ask(String path, String... form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", SpUtils.decodeString("com.brisario.data.token"));
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2)
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
