package com.brivitia.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.utils.CommonUtils;
import com.brivitia.R;
import com.brivitia.base.App;
import com.brivitia.host.AppTest;
import com.brivitia.host.WeChat;
import com.brivitia.ui.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

/** A screen tall enough for whole lists, and what the cart, order and after-sale tests share. */
@Config(qualifiers = "w360dp-h1800dp")
abstract class ShopTest extends AppTest {
    /**
     * Frames come as the clock moves, not on every idle: the home tab's visitor bubbles animate without end. The
     * clock starts again with each test, so the last tap that CommonUtils keeps from an earlier one is dropped.
     */
    @Before
    public void framesByTheClock() throws Exception {
        ShadowChoreographer.setPaused(true);
        Field lastTap = CommonUtils.class.getDeclaredField("lastViewId");
        lastTap.setAccessible(true);
        lastTap.setInt(null, View.NO_ID);
    }

    /** Like waitFor, with the clock moving so that changes lay out. */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shop server's answer to the signed-in user on a path, e.g. to fill the cart before the app starts. */
    static JsonObject call(String path, Object... form) {
        RxHttpFormParam request = RxHttp.postForm(server.baseUrl() + path);
        for (int i = 0; i < form.length; i += 2) request.add((String) form[i], form[i + 1]);
        return JsonParser.parseString(request.asString().blockingFirst()).getAsJsonObject();
    }

    /** The cart tab, once it shows the cart's lines. */
    static RecyclerView openCart(MainActivity main, int lines) {
        until(() -> App.instance().getViewModel().getCartList().getValue() != null);
        tap(main.findViewById(R.id.navigation_cart));
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("f2").requireView().findViewById(R.id.mRecyclerView);
        until(() -> list.isShown() && list.getChildCount() >= lines);
        return list;
    }

    /** The Me tab, once it shows. */
    static View meTab(MainActivity main) {
        tap(main.findViewById(R.id.navigation_mine));
        until(() -> main.getSupportFragmentManager().findFragmentByTag("f3") != null
                && main.getSupportFragmentManager().findFragmentByTag("f3").requireView().isShown());
        return main.getSupportFragmentManager().findFragmentByTag("f3").requireView();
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

    /** A user's tap, a second after the last one (the app drops quick repeats). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A tap on a row of a list (id 0) or on a view in it, once the list shows its latest data. */
    static void tap(RecyclerView list, String text, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        until(() -> !list.hasPendingAdapterUpdates());
        View row = row(list, text);
        (id == 0 ? row : row.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The last shown dialog that holds a view, once there is one. */
    static Dialog dialogWith(int id) {
        Dialog[] found = {null};
        until(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                if (dialog.isShowing() && dialog.findViewById(id) != null) found[0] = dialog;
            return found[0] != null;
        });
        return found[0];
    }

    /** Agrees to the two-button dialog. */
    static void confirm() {
        tap(dialogWith(R.id.tv_dialog_tips_two_right).findViewById(R.id.tv_dialog_tips_two_right));
    }

    /** WeChat on the device, with the entry that takes apps' pay requests named where the open SDK reads it. */
    static void installWeChat() throws Exception {
        WeChat.install();
        PackageManager manager = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = manager.getPackageInfo("com.tencent.mm", PackageManager.GET_SIGNATURES);
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(manager).installPackage(info);
    }

    /** The pay request the app sent to WeChat, or null when it sent none. */
    static Intent payRequest() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent != null && intent.getComponent() != null && "com.tencent.mm".equals(intent.getComponent().getPackageName()) ? intent : null;
    }

    /** WeChat's answer to a payment, sent through the SDK's channel to the app's WXPayEntryActivity. */
    static Intent payAnswer(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = "com.brivitia.wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=WECHAT_APP_ID";
        Context weChat = RuntimeEnvironment.getApplication().createPackageContext("com.tencent.mm", 0);
        MMessageActV2.send(weChat, args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    }
}
