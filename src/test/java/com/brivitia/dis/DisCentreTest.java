/*
 * Tests the distribution centre screen itself. For wx-agent it checks the wallet amount, the six
 * rows and their labels, the rule dialog, and the QR-code and withdraw links. For wx-agent2 it
 * checks that the pickup row stays hidden while the others appear. Rows are looked up in the
 * container by their index used as view id.
 */
package com.brivitia.dis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.brivitia.R;
import com.brivitia.ui.me.CommissionActivity;
import com.brivitia.ui.me.DisCenterActivity;
import com.brivitia.ui.me.QRCodeActivity;
import com.brivitia.ui.me.WithDrawActivity;

import org.junit.Test;

public class DisCentreTest extends DisTest {

    @Test
    public void centreShowsTheWalletAmountItsRowsAndTheRule() throws Exception {
        DisCenterActivity centre = centre("wx-agent");
        waitFor(() -> text(centre, R.id.tvMoney).equals("58.50"));
        ViewGroup rows = centre.findViewById(R.id.container);
        String[] labels = {"我的推广码", "推广佣金", "提货佣金", "钱包明细", "推广统计", "我的代理商"};
        // Row 2 is awaited before the labels are checked because its visibility is decided
        // separately from the others, as the pickup test shows.
        waitFor(() -> rows.findViewById(2).isShown());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], text(rows.findViewById(i), R.id.ivContent));
            assertTrue(rows.findViewById(i).isShown());
        }

        tap(centre.findViewById(R.id.tvRule));
        View rule = dialogWith(R.id.iv_dialog_disCenter_close);
        rule.findViewById(R.id.iv_dialog_disCenter_close).performClick();
        idle();
        // After the close tap and idle, the rule dialog's view is no longer shown.
        assertFalse(rule.isShown());

        tap(centre.findViewById(R.id.tvMyDisQCode));
        assertTrue(next() instanceof QRCodeActivity);
        tap(centre.findViewById(R.id.tvWithDraw));
        assertTrue(next() instanceof WithDrawActivity);
    }

    @Test
    public void pickupRowOnlyForAPickupStoreUser() throws Exception {
        DisCenterActivity centre = centre("wx-agent2");
        View pickup = centre.findViewById(R.id.container).findViewById(2);
        // wx-agent2 is not a pickup store user, so the pickup row ends up GONE.
        waitFor(() -> pickup.getVisibility() == View.GONE);
        // The rest shows once the wallet has come.
        waitFor(() -> centre.findViewById(R.id.container).findViewById(1).isShown());
        // With the pickup row hidden, the promotion row still leads to CommissionActivity.
        assertTrue(row(centre, 1) instanceof CommissionActivity);
    }
}
