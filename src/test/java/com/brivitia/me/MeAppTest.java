package com.brivitia.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.data.SpUtils;
import com.brivitia.R;
import com.brivitia.base.App;
import com.brivitia.host.AppTest;
import com.brivitia.module.Store;
import com.brivitia.ui.MainActivity;
import com.brivitia.ui.SplashActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** What the Me tests share: the app's start kept for a return, its tab rows, the login sheet and the order screen. */
abstract class MeAppTest extends AppTest {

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

    /** wx-user's Me page on a start with the store chosen, once it shows the store. */
    static View userMe() throws ClassNotFoundException {
        signedIn("wx-user");
        storeChosen();
        View me = meTab(startApp());
        waitFor(() -> "鸿福社区自提点".equals(text(me, R.id.tvStoreName)));
        return me;
    }

    /** The rows a list holds (its adapter also counts a load-more row). */
    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The login sheet that the app shows (a DialogLoginFragment's or App's), once it shows. */
    static View loginSheet() {
        return dialogWith(R.id.bntLogin);
    }

    /** The screen the app last asked to open (not created here). */
    static Intent opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A tap with the finger down on the view (views that tell taps from code by isPressed()). */
    static void press(View view) {
        view.setPressed(true);
        tap(view);
        view.setPressed(false);
    }

    /** The system names this screen as the top of the app's task, as a device does. */
    static void onTop(Class<? extends Activity> screen) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), screen);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
    }
}
