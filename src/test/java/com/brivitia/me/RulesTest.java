/*
 * Checks the agreements screen, the support screen's call dialog and the personal info screen for
 * wx-user with the store chosen. For each agreement row the test opens its page and checks the URL
 * that the WebView loaded. It then fetches that URL from the test server to see that the page is
 * served with its title. Personal info is checked against the server's user and the Me page, and
 * then push is turned off through its confirm dialog.
 */
package com.brivitia.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivitia.R;
import com.brivitia.ui.me.MgrAddressActivity;
import com.brivitia.ui.me.PersonalInfoActivity;
import com.brivitia.ui.me.RuleActivity;
import com.brivitia.ui.me.SupportActivity;
import com.igexin.sdk.PushManager;

import org.junit.Test;

import java.net.URL;
import java.nio.charset.StandardCharsets;

public class RulesTest extends MeAppTest {

    @Test
    public void agreementPagesComeFromThisServerAndSupportCallsTheStore() throws Exception {
        View me = userMe();
        tapTab(me.findViewById(R.id.tools_level_2), 0);
        Activity rules = next();
        assertTrue(rules instanceof RuleActivity);
        int[] rows = {R.id.lay1, R.id.lay2, R.id.lay3};
        String[] pages = {"gczy_mianze", "gczy_user", "gczy_privacy"}, titles = {"免责声明", "服务协议", "隐私政策"};
        for (int i = 0; i < rows.length; i++) {
            // Each row's first child is its title label.
            assertEquals(titles[i], ((TextView) ((ViewGroup) rules.findViewById(rows[i])).getChildAt(0)).getText().toString());
            tap(rules.findViewById(rows[i]));
            Activity page = next();
            assertEquals(titles[i], text(page, R.id.tv_activity_base_title));
            String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
            // The URL is the server's base with "app/" removed, plus custom_add_pic/<page>.html;
            // for a base ending in app/, the second row gives the base without it followed by
            // custom_add_pic/gczy_user.html.
            assertEquals(server.baseUrl().replace("app/", "") + "custom_add_pic/" + pages[i] + ".html", url);
            // Fetching the URL shows that the test server serves the page the WebView was pointed
            // at.
            String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains(titles[i]));
        }

        tapTab(me.findViewById(R.id.tools_level_1), 3);
        Activity support = next();
        assertTrue(support instanceof SupportActivity);
        tap(support.findViewById(R.id.iv_phone));
        assertTrue(text(dialogWith(R.id.tv_dialog_tips_two_content), R.id.tv_dialog_tips_two_content).contains("13900000001"));
    }

    @Test
    public void personalInfoShowsTheUserAndTurnsPushOff() throws Exception {
        View me = userMe();
        waitFor(() -> "陈女士".equals(text(me, R.id.tvName)));
        tap(me.findViewById(R.id.tvName));
        Activity info = next();
        assertTrue(info instanceof PersonalInfoActivity);
        assertEquals("陈女士", text(info, R.id.tvName));
        assertEquals("13900000002", text(info, R.id.tvPhone));
        // The address row repeats the store name that the Me page shows.
        assertEquals(text(me, R.id.tvStoreName), text(info, R.id.tvAddress));

        View push = info.findViewById(R.id.mSwitchCompat);
        assertTrue(PushManager.getInstance().isPushTurnedOn(info));
        // press is used rather than tap, because the switch acts only on taps it sees as pressed,
        // telling them from code by isPressed().
        press(push);
        View confirm = dialogWith(R.id.tv_dialog_tips_two_right);
        assertEquals("关闭推送无法收到应用消息", text(confirm, R.id.tv_dialog_tips_two_content));
        tap(confirm.findViewById(R.id.tv_dialog_tips_two_right));
        // Push is off only after the dialog's right button confirms.
        assertFalse(PushManager.getInstance().isPushTurnedOn(info));

        tap(info.findViewById(R.id.layAddress));
        assertTrue(next() instanceof MgrAddressActivity);
    }
}
