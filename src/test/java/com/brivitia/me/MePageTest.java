/*
 * Checks the Me page's entries for an ordinary user and an agent, and the share poster. Each entry
 * is a plain view or a tab of a CommonTabLayout row. assertOpens taps each one and compares the
 * class named by the intent it started with the expected screen, without creating that screen. The
 * agent test waits for the distribution card and balance to load before tapping its rows. The
 * poster test renders with native graphics and checks that a PNG lands in the camera folder.
 */
package com.brivitia.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;

import com.brivitia.R;
import com.brivitia.ui.MainActivity;
import com.brivitia.ui.home.StorePickupActivity;
import com.brivitia.ui.me.CollectActivity;
import com.brivitia.ui.me.CommissionActivity;
import com.brivitia.ui.me.DisCenterActivity;
import com.brivitia.ui.me.MgrAddressActivity;
import com.brivitia.ui.me.MsgCenterActivity;
import com.brivitia.ui.me.PersonalInfoActivity;
import com.brivitia.ui.me.QRCodeActivity;
import com.brivitia.ui.me.RedBagCouponActivity;
import com.brivitia.ui.me.RuleActivity;
import com.brivitia.ui.me.SaleAfterActivity;
import com.brivitia.ui.me.SupportActivity;
import com.brivitia.ui.me.WalletDetailActivity;
import com.brivitia.ui.me.WithDrawActivity;
import com.brivitia.ui.order.OrderManagerActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class MePageTest extends MeAppTest {

    /** Each entry {view id, tab or -1, screen}: tapping it asks for that screen. */
    private static void assertOpens(View me, Object[][] entries) {
        // Earlier starts leave intents queued; clearing them first means each entry is checked
        // against the intent its own tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (Object[] e : entries) {
            View view = me.findViewById((int) e[0]);
            // A negative tab index means the view itself is tapped; otherwise the view is a tab
            // row and e[1] picks the tab.
            if ((int) e[1] < 0) tap(view);
            else tapTab(view, (int) e[1]);
            assertEquals(((Class<?>) e[2]).getName(), opened().getComponent().getClassName());
        }
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        View me = userMe();

        // Some screens have two ways in. The coupon count and tab 2 of the first tool row both
        // open the coupon screen, and the message icon and tab 1 of the second row both open the
        // message centre.
        Object[][] entries = {
                {R.id.tv5, -1, OrderManagerActivity.class}, {R.id.tv4, -1, SaleAfterActivity.class},
                {R.id.img, -1, PersonalInfoActivity.class}, {R.id.tvCouponNum, -1, RedBagCouponActivity.class},
                {R.id.iv_msg, -1, MsgCenterActivity.class},
                {R.id.tools_level_1, 0, MgrAddressActivity.class}, {R.id.tools_level_1, 1, CollectActivity.class},
                {R.id.tools_level_1, 2, RedBagCouponActivity.class}, {R.id.tools_level_1, 3, SupportActivity.class},
                {R.id.tools_level_2, 0, RuleActivity.class}, {R.id.tools_level_2, 1, MsgCenterActivity.class},
                {R.id.tvSwitch, -1, StorePickupActivity.class}};
        assertOpens(me, entries);
        // An ordinary user's distribution card stays hidden, so its look link is not shown.
        assertFalse(me.findViewById(R.id.tvLook).isShown());
        tap(me.findViewById(R.id.bnt_phone));
        // The phone tip quotes the chosen store's phone as storeChosen saved it.
        assertTrue(text(dialogWith(R.id.tv_dialog_tips_two_content), R.id.tv_dialog_tips_two_content).contains("13900000001"));
    }

    @Test
    public void anAgentSeesTheDistributionRows() throws Exception {
        signedIn("wx-agent");
        MainActivity main = startApp();
        View me = meTab(main);
        // The distribution card and the balance load after the page, so both are awaited before
        // any tap.
        waitFor(() -> me.findViewById(R.id.cv_distribution_center).getVisibility() == View.VISIBLE);
        waitFor(() -> "58.50".equals(text(me, R.id.tvMoney)));
        Object[][] entries = {
                {R.id.dis_level_1, 0, QRCodeActivity.class}, {R.id.dis_level_1, 1, CommissionActivity.class},
                {R.id.dis_level_1, 3, WalletDetailActivity.class}, {R.id.tvLook, -1, DisCenterActivity.class},
                {R.id.tvWithdraw, -1, WithDrawActivity.class}};
        assertEquals("推广佣金", ((CommonTabLayout) me.findViewById(R.id.dis_level_1)).getTitleView(1).getText().toString());
        // tvLook must sit inside the distribution card, not elsewhere on the page.
        assertNotNull(me.findViewById(R.id.cv_distribution_center).findViewById(R.id.tvLook));
        assertOpens(me, entries);
    }

    /**
     * Native graphics mode lets the poster be drawn into a real bitmap before it is saved to the
     * gallery.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharingTheAppSavesAPoster() throws Exception {
        signedIn("wx-user");
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // The camera folder must be new, since mkdirs returns false when it already exists; the
        // last check then expects the saved poster to be its first entry.
        assertTrue(camera.mkdirs());
        MainActivity main = startApp();
        View me = meTab(main);
        waitFor(() -> "陈女士".equals(text(me, R.id.tvName)));
        tap(me.findViewById(R.id.iv_q_r));
        // Tapping the poster image in the first dialog opens the poster with the QR code and the
        // user's name.
        tap(dialogWith(R.id.ivPoster).findViewById(R.id.ivPoster));
        View poster = dialogWith(R.id.ivQR);
        assertEquals("陈女士", text(poster, R.id.tvName));
        tap(poster.findViewById(R.id.bnt2));
        waitFor(() -> "图片保存图库成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved file is named share2_ plus digits, for example share2_123.png.
        assertTrue(camera.list()[0].matches("share2_\\d+\\.png"));
    }
}
