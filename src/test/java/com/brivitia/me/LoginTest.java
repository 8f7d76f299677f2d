/*
 * Drives WeChat login end to end under Robolectric: the login sheet, the intent sent to WeChat,
 * the Me page it fills, and the stored token and flags. logIn is the shared path. It ticks the
 * agreement, taps login, checks that the request goes to WeChat's package, has WeChat.answerLogin
 * answer with a code, and waits for App.isLogin. The tests then cover logout from the personal
 * info screen while the main screen is stopped behind it. They also cover a stored sign-in that a
 * reset server no longer knows, which must bring the login sheet back.
 */
package com.brivitia.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brisario.data.SpUtils;
import com.brivitia.R;
import com.brivitia.base.App;
import com.brivitia.host.WeChat;
import com.brivitia.ui.MainActivity;
import com.brivitia.ui.me.PersonalInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends MeAppTest {

    /** Logs in on the login sheet the app shows: the agreement ticked, WeChat asked and answering with this code. */
    private static void logIn(String wxCode) throws Exception {
        View sheet = loginSheet();
        // The agreement box must be ticked first; without it the login tap only raises a toast, as
        // the first test checks.
        tap(sheet.findViewById(R.id.checkbox));
        tap(sheet.findViewById(R.id.bntLogin));
        // The request to WeChat is read as the next started intent from the shadow application, so
        // no earlier start may be left unread.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        WeChat.answerLogin(wxCode);
        // next() brings up the screen that the answer starts; App.isLogin turns true only after
        // the login finishes, hence the wait.
        next();
        waitFor(() -> App.isLogin);
    }

    @Test
    public void weChatLoginFillsTheMePageAndKeepsTheConsent() throws Exception {
        consented();
        WeChat.install();
        MainActivity main = startApp();
        // Tapping login before the box is ticked is refused with a toast and starts no login.
        tap(loginSheet().findViewById(R.id.bntLogin));
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());
        logIn("wx-user");
        assertFalse(SpUtils.decodeString("com.brisario.data.token").isEmpty());

        View me = meTab(main);
        waitFor(() -> "陈女士".equals(text(me, R.id.tvName)));
        waitFor(() -> "2".equals(text(me, R.id.tvCouponNum)));
        assertEquals("0.00", text(me, R.id.tvMoney));
        assertEquals("1", text(me, R.id.tv2_dot));
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv2_dot).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.tv1_dot).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.tvMsgDot).getVisibility());
        // Once logged in, the Me page hides its own login button, and the distribution card stays
        // hidden for this non-agent user.
        assertEquals(View.GONE, me.findViewById(R.id.bntLogin).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.cv_distribution_center).getVisibility());

        // An ordinary user's flags take nothing from the consent, so a later start does not ask for it again.
        assertTrue(SpUtils.decodeBoolean("com.brivitia.IS_READ_HINT"));
        assertEquals(0, SpUtils.decodeInt("com.brivitia.IS_AGENT"));
        assertEquals(2, SpUtils.decodeInt("BriviTia_ID"));
        startApp();
        // A showing dialog with bnt2 would be the consent prompt; on this second start none may be
        // open.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.bnt2) != null));
    }

    @Test
    public void logoutClearsTheSignIn() throws Exception {
        consented();
        WeChat.install();
        // startMain keeps the controller, so the main screen can be stopped and brought back
        // around the personal info screen.
        ActivityController<MainActivity> main = startMain();
        logIn("wx-user");
        View me = meTab(main.get());
        waitFor(() -> "陈女士".equals(text(me, R.id.tvName)) && me.findViewById(R.id.tv2_dot).getVisibility() == View.VISIBLE);
        tap(me.findViewById(R.id.img));
        Activity info = next();
        assertTrue(info instanceof PersonalInfoActivity);
        // Main is stopped as the info screen covers it, so the logout can only reach the Me page
        // when main comes back through the restart below.
        main.pause().stop();
        tap(info.findViewById(R.id.bntExit));
        assertTrue(info.isFinishing());
        main.restart().start().resume();
        idle();
        assertFalse(App.isLogin);
        assertEquals("", SpUtils.decodeString("com.brisario.data.token"));
        assertEquals(View.VISIBLE, me.findViewById(R.id.bntLogin).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.tvName).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.tv2_dot).getVisibility());

        // The next start asks to log in again, and its Me page shows nothing of the last user.
        MainActivity again = startApp();
        // loginSheet waits until a dialog with the login button shows, so this call checks that
        // the sheet appears.
        loginSheet();
        View emptyMe = meTab(again);
        assertEquals(View.GONE, emptyMe.findViewById(R.id.tv2_dot).getVisibility());
        assertEquals(View.GONE, emptyMe.findViewById(R.id.tvMsgDot).getVisibility());
    }

    @Test
    public void aSignInTheServerNoLongerKnowsAsksToLogInAgain() throws Exception {
        signedIn("wx-user");
        // Resetting the server drops what it knew of the signed-in user, so the token stored on
        // the device is no longer accepted.
        server.reset();
        onTop(MainActivity.class);
        MainActivity main = startApp();
        meTab(main);
        // Opening the Me tab makes the app find this out; the wait ends once App.isLogin turns
        // false, and the stored login flag must be false as well.
        waitFor(() -> !App.isLogin);
        assertFalse(SpUtils.decodeBoolean("com.brisario.data.login"));
        loginSheet();
    }
}
