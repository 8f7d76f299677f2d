/*
 * Robolectric tests of the app's first steps, built on the AppTest helpers. They cover the consent
 * dialog on a first start, what agreeing and disagreeing do, switching the four bottom tabs, and
 * ARouter paths opening their activities. Consent is read back from SpUtils under
 * com.brivitia.IS_READ_HINT, which becomes true only after agreeing. Tests not about consent call
 * consented() first, so no dialog gets in the way.
 */
package com.brivitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisario.data.SpUtils;
import com.brivitia.host.AppTest;
import com.brivitia.ui.MainActivity;
import com.brivitia.ui.buycart.ShopCartFragment;
import com.brivitia.ui.category.CategoryFragment;
import com.brivitia.ui.home.GoodDetailActivity;
import com.brivitia.ui.home.HomeFragment;
import com.brivitia.ui.home.JointTeamActivity;
import com.brivitia.ui.me.CommissionActivity;
import com.brivitia.ui.me.MeFragment;
import com.brivitia.ui.me.RuleActivity;
import com.brivitia.ui.order.OrderManagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {

    @Test
    public void firstStartAsksConsentAndAgreeingEntersTheApp() throws Exception {
        // startApp returns the screen the start ends on. With no stored consent, the consent
        // dialog is shown on top of MainActivity.
        Activity main = startApp();
        assertTrue(main instanceof MainActivity);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // bnt2 is the agree button, as the stored flag below confirms. bnt1 is used as disagree in
        // the next test.
        consent.findViewById(R.id.bnt2).performClick();
        // idle runs the queued main-looper work, so the dismissal and the stored flag are in place
        // before the checks.
        idle();
        assertFalse(consent.isShowing());
        assertTrue(SpUtils.decodeBoolean("com.brivitia.IS_READ_HINT"));

        // A later start goes straight in.
        Activity again = startApp();
        assertTrue(again instanceof MainActivity);
        Dialog latest = ShadowDialog.getLatestDialog();
        // Passes if either no dialog was created after the first, or the newest dialog is not a
        // consent dialog because it has no bnt2.
        assertTrue(latest == consent || latest.findViewById(R.id.bnt2) == null);
    }

    @Test
    public void disagreeingAsksAgainAndExitLeaves() throws Exception {
        Activity main = startApp();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.bnt1).performClick();
        idle();
        Dialog second = ShadowDialog.getLatestDialog();
        // Disagreeing does not leave the app. It opens a second, different dialog.
        assertNotSame(consent, second);
        TextView exit = second.findViewById(R.id.tv_dialog_tips_two_left);
        // The exit button is the left button of the tips dialog and is checked by its text.
        assertEquals("退出应用", exit.getText().toString());
        exit.performClick();
        idle();
        // Exiting finishes MainActivity without storing consent, so the next start asks again.
        assertTrue(main.isFinishing());
        assertFalse(SpUtils.decodeBoolean("com.brivitia.IS_READ_HINT"));
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        consented();
        FragmentActivity main = startApp();
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        int[] items = {R.id.navigation_home, R.id.navigation_category, R.id.navigation_cart, R.id.navigation_mine};
        Class<?>[] fragments = {HomeFragment.class, CategoryFragment.class, ShopCartFragment.class, MeFragment.class};
        // Tabs are tapped from last to first so that every tap changes the page. Starting at home
        // would make the first tap land on the page already shown.
        for (int i = items.length - 1; i >= 0; i--) {
            main.findViewById(items[i]).performClick();
            frame();
            assertEquals(i, pager.getCurrentItem());
            // Pager fragments are tagged f plus their position, so tab i's fragment is f0 to f3.
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("f" + i);
            assertTrue(fragments[i].isInstance(shown));
            assertTrue(shown.isResumed());
        }
    }

    @Test
    public void routedPathsOpenTheirScreens() throws Exception {
        consented();
        startApp();
        String[] paths = {"/me/rule", "/order/MGR", "/product/detail_page", "/dis/commission", "/client/joint_team"};
        Class<?>[] screens = {RuleActivity.class, OrderManagerActivity.class, GoodDetailActivity.class,
                CommissionActivity.class, JointTeamActivity.class};
        for (int i = 0; i < paths.length; i++) {
            // Each route is navigated from the main screen. idle lets the start request run before
            // next() fetches the activity it opened.
            ARouter.getInstance().build(paths[i]).navigation();
            idle();
            Activity opened = next();
            // The path is the assertion message, so a failure names the route that opened the
            // wrong screen.
            assertTrue(paths[i], screens[i].isInstance(opened));
        }
    }
}
