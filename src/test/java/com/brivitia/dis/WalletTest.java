/*
 * Exercises the wallet detail screen. It opens on the current month with no rows, so the list is
 * hidden and the empty page shows. Choosing May 2024 in the month picker dialog loads three
 * entries: one withdrawal and two commissions. Then it filters by type through a list dialog and
 * goes back to all types. pickType clicks a list position and then the positive button, so the
 * chosen type is applied before the next wait.
 */
package com.brivitia.dis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitia.R;
import com.brivitia.ui.me.WalletDetailActivity;

import org.junit.Test;

import java.util.List;

public class WalletTest extends DisTest {

    /** Picks a type in the type dialog and confirms, as the user does. */
    private static void pickType(WalletDetailActivity wallet, int position) {
        tap(wallet.findViewById(R.id.bnt_type));
        AlertDialog types = (AlertDialog) dialog(d -> d instanceof AlertDialog);
        types.getListView().performItemClick(null, position, position);
        types.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs queued main-looper work, so the dismissal and the reload start before the
        // caller waits on the list.
        idle();
    }

    @Test
    public void rowsOfOneMonthAndOneType() throws Exception {
        WalletDetailActivity wallet = (WalletDetailActivity) row(centre("wx-agent"), 3);
        RecyclerView list = wallet.findViewById(R.id.recyclerView);
        // Nothing this month: the list gives way to its empty page.
        waitFor(() -> !list.isShown() && wallet.findViewById(R.id.headerContainer).isShown());

        tap(wallet.findViewById(R.id.tv_bnt));
        // The test holds no reference to the month picker, so it is found as the dialog that
        // contains a NumberPicker.
        Dialog picker = dialog(d -> find(d.getWindow().getDecorView(), NumberPicker.class) != null);
        // The wheels share one parent. Child 0 takes the year and child 1 the month, as the 2024
        // and 5 set here and the later "2024-05" label show.
        ViewGroup wheels = (ViewGroup) find(picker.getWindow().getDecorView(), NumberPicker.class).getParent();
        ((NumberPicker) wheels.getChildAt(0)).setValue(2024);
        ((NumberPicker) wheels.getChildAt(1)).setValue(5);
        ViewGroup buttons = (ViewGroup) find(picker.getWindow().getDecorView(), Button.class).getParent();
        // Child 1 of the button row confirms the choice, and the label then reads 2024-05.
        buttons.getChildAt(1).performClick();
        waitFor(list::isShown);
        assertEquals("2024-05", text(wallet, R.id.tv_bnt));
        assertEquals(List.of("提现", "提货佣金", "推广佣金"), column(list, R.id.tvName));
        assertEquals(List.of("-¥100.00", "+¥1.80", "+¥2.30"), column(list, R.id.tvMoney));
        // The withdrawal row hides its order code, while the third row, a commission, shows one.
        assertFalse(rows(list, R.id.tvName).get(0).findViewById(R.id.tvCode).isShown());
        assertEquals("订单编号：DD20240501000001", column(list, R.id.tvCode).get(2));

        // Position 4 keeps only the promotion commission, position 1 only the withdrawal, and
        // position 0 all three rows, as the waits that follow check.
        pickType(wallet, 4);
        waitFor(() -> column(list, R.id.tvName).equals(List.of("推广佣金")));
        assertEquals("推广佣金", text(wallet, R.id.bnt_type));
        pickType(wallet, 1);
        waitFor(() -> column(list, R.id.tvName).equals(List.of("提现")));
        pickType(wallet, 0);
        waitFor(() -> column(list, R.id.tvName).size() == 3);
    }
}
