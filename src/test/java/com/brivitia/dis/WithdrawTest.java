/*
 * Covers the withdrawal screen opened from the distribution centre, whose balance starts at 58.50.
 * The helpers chain together: withdraw opens the screen and checks its balance hint, code taps the
 * countdown button and reads the SMS code the test server recorded for the agent's phone, and
 * apply fills in the amount and code and submits. The tests check how the amount field caps and
 * cuts its input, and that a 20.00 withdrawal lands in the wallet and lowers the balance. They
 * also check that a wrong code leaves the balance alone, and that the code button resets after the
 * screen was stopped past its countdown.
 */
package com.brivitia.dis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitia.R;
import com.brivitia.ui.me.DisCenterActivity;
import com.brivitia.ui.me.WalletDetailActivity;
import com.brivitia.ui.me.WithDrawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class WithdrawTest extends DisTest {
    private static final String PHONE = "13900000001";

    private static WithDrawActivity withdraw() throws Exception {
        DisCenterActivity centre = centre("wx-agent");
        // The balance must have loaded before the tap, because the withdrawal screen's hint is
        // checked against the same 58.50.
        waitFor(() -> text(centre, R.id.tvMoney).equals("58.50"));
        tap(centre.findViewById(R.id.tvWithDraw));
        WithDrawActivity withdraw = (WithDrawActivity) next();
        waitFor(() -> text(withdraw, R.id.tvHint).equals("可提现金：¥58.50"));
        return withdraw;
    }

    /** Asks for the code; the SMS service (the server replacement) sends it to the agent's phone. */
    private static String code(WithDrawActivity withdraw) {
        tap(withdraw.findViewById(R.id.tvCountDown));
        // The code is read from the server's record, so no real SMS is needed.
        waitFor(() -> server.smsCode(PHONE) != null);
        return server.smsCode(PHONE);
    }

    /**
     * The amount goes through the field's own filtering, so a value above the balance or with
     * extra decimals is changed before submit.
     */
    private static void apply(WithDrawActivity withdraw, String amount, String code) {
        ((EditText) withdraw.findViewById(R.id.et1)).setText(amount);
        ((EditText) withdraw.findViewById(R.id.et2)).setText(code);
        tap(withdraw.findViewById(R.id.bnt));
    }

    @Test
    public void withdrawalLowersTheAmountAndShowsInTheWallet() throws Exception {
        WithDrawActivity withdraw = withdraw();
        waitFor(() -> text(withdraw, R.id.tvPhone).equals("验证码已经发送至：" + PHONE));
        EditText amount = withdraw.findViewById(R.id.et1);
        amount.setText("100");
        // An amount above the balance is capped at it: 100 becomes 58.50.
        assertEquals("58.50", amount.getText().toString());
        amount.setText("12.345");
        // Extra decimals are cut, not rounded: 12.345 becomes 12.34.
        assertEquals("12.34", amount.getText().toString());

        apply(withdraw, "20", code(withdraw));
        View done = dialogWith(R.id.tv_dialog_tips_two_right);
        assertEquals("继续提现", text(done, R.id.tv_dialog_tips_two_left));
        // The right-hand choice ends the withdrawal screen and opens the wallet. The left one,
        // checked above, is the choice to keep withdrawing.
        confirm();
        assertTrue(withdraw.isFinishing());
        WalletDetailActivity wallet = (WalletDetailActivity) next();
        RecyclerView list = wallet.findViewById(R.id.recyclerView);
        waitFor(() -> list.isShown() && !column(list, R.id.tvName).isEmpty());
        assertEquals(List.of("提现"), column(list, R.id.tvName));
        assertEquals(List.of("-¥20.00"), column(list, R.id.tvMoney));

        DisCenterActivity centre = centreAgain();
        // After the centre reloads, 58.50 minus 20.00 gives 38.50.
        waitFor(() -> text(centre, R.id.tvMoney).equals("38.50"));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        WithDrawActivity withdraw = withdraw();
        // Any code that differs from the real one will do. Choosing between two fixed values makes
        // sure the code sent is wrong.
        String wrong = code(withdraw).equals("0000") ? "1111" : "0000";
        apply(withdraw, "20", wrong);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
        DisCenterActivity centre = centreAgain();
        waitFor(() -> text(centre, R.id.tvMoney).equals("58.50"));
    }

    @Test
    public void theCodeButtonComesBackAfterTheScreenWasLeft() throws Exception {
        signedIn("wx-agent");
        // The screen is built directly through a controller, so the test can drive pause, stop,
        // restart and resume itself.
        ActivityController<WithDrawActivity> screen = Robolectric.buildActivity(WithDrawActivity.class).setup();
        WithDrawActivity withdraw = screen.get();
        TextView button = withdraw.findViewById(R.id.tvCountDown);
        code(withdraw);
        assertFalse(button.isEnabled());
        waitFor(() -> button.getText().toString().startsWith("重新获取("));

        screen.pause().stop();
        // Idling the main looper for 61 seconds while the screen is stopped lets the countdown's
        // time pass. On return, the button must be enabled with its plain label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        screen.restart().resume();
        assertTrue(button.isEnabled());
        assertEquals("重新获取", button.getText().toString());
        // A second request shows the button works again, not only that it looks reset.
        code(withdraw);
        assertFalse(button.isEnabled());
    }
}
