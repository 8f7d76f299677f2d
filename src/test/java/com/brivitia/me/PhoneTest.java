/*
 * Tests binding a phone by SMS code in two places: on the bind-phone screen reached by route, and
 * from an order placed by a user who has no phone. askCode types the phone, asks for a code and
 * reads back the code the test server sent. submit types a code and taps the button, and
 * serverPhone asks the server which phone the user holds. Results are checked on the server, not
 * only on screen.
 */
package com.brivitia.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivitia.R;
import com.brivitia.ui.me.BindPhoneActivity;
import com.brivitia.ui.order.PayOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class PhoneTest extends MeAppTest {
    private static final String PHONE = "13512345678";

    /** Types the phone and asks for its code; returns the code the server sent by SMS. */
    private static String askCode(View form) {
        ((EditText) form.findViewById(R.id.etPhone)).setText(PHONE);
        tap(form.findViewById(R.id.tvCountDown));
        // The code exists once the server has sent it, and the button shows its countdown text
        // only after the request went out.
        waitFor(() -> server.smsCode(PHONE) != null && text(form, R.id.tvCountDown).startsWith("重新获取("));
        assertFalse(form.findViewById(R.id.tvCountDown).isEnabled());
        return server.smsCode(PHONE);
    }

    private static void submit(View form, String code) {
        ((EditText) form.findViewById(R.id.etCode)).setText(code);
        tap(form.findViewById(R.id.bnt));
    }

    private static String serverPhone() {
        // The value is empty until a phone is bound; the wx-new user starts with none.
        return call("free/homeUserLogin/getUserInfo").getAsJsonObject("data").get("phoneNumber").getAsString();
    }

    @Test
    public void thePhoneSheetBindsWithTheSentCodeAndRefusesAWrongOne() throws Exception {
        signedIn("wx-new");
        startApp();
        // The route only starts an intent; the screen is then built from it so that its controller
        // can be paused and resumed.
        ARouter.getInstance().build("/me/bind_phone").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<BindPhoneActivity> host = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup();
        idle();
        // The form is the view of the dialog fragment that the screen adds under the tag "dialog".
        View sheet = ((DialogFragment) host.get().getSupportFragmentManager().findFragmentByTag("dialog")).requireView();
        // Left and reopened before asking: the countdown still runs and hands the button back.
        host.pause().stop().restart().start().resume();
        String code = askCode(sheet);
        // Sixty-one seconds of looper time outlasts the countdown, which must then re-enable the
        // button and drop the seconds from its text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(sheet.findViewById(R.id.tvCountDown).isEnabled());
        assertEquals("重新获取", text(sheet, R.id.tvCountDown));

        // This code surely differs from the sent one: it adds one and keeps four digits, so 0420
        // becomes 0421 and 9999 wraps to 0000.
        submit(sheet, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", serverPhone());
        submit(sheet, code);
        waitFor(() -> host.get().isFinishing());
        assertEquals(PHONE, serverPhone());
    }

    @Test
    public void anOrderWithoutAPhoneAsksToBindOneFirst() throws Exception {
        signedIn("wx-new");
        // The user gets a pickup store and a pickup person with a phone, so the only thing the
        // order lacks is the user's own phone.
        call("free/freeStoreExtraction/batchStoreExtraction", "exStoreId", "1");
        call("free/homeUserAddress/add", "people", "赵先生", "phoneNumber", "13600000003");
        addToCart(113, 1);
        Activity order = toOrder(startApp());
        waitFor(() -> text(order, R.id.tvPerson).contains("赵先生"));
        onTop(PayOrderDetailActivity.class);

        tap(order.findViewById(R.id.tv_cart_go));
        // The bind form comes as a dialog over the order; the wait ends when the newest dialog
        // holds a phone field.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etPhone) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View form = dialog.getWindow().getDecorView();
        submit(form, askCode(form));
        waitFor(() -> !dialog.isShowing());
        assertEquals(PHONE, serverPhone());
        tap(order.findViewById(R.id.tv_cart_go));
        // With the phone bound, the second submit goes through and leaves one order waiting for
        // payment.
        waitFor(() -> call("free/homeOrderform/qryHomeOrderNum").getAsJsonObject("data").get("waitPayNum").getAsInt() == 1);
    }
}
