/*
 * Tests changing the superior agent from the distribution centre while signed in as wx-agent. The
 * agent screen first shows its empty state. A selector dialog then leads to ChangePhoneActivity,
 * where a phone number is entered. The result is either a preview that can be confirmed or a toast
 * saying no agent has that number. enterPhone first checks that a ten-digit number is refused
 * before it sends the real one back.
 */
package com.brivitia.dis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ImageView;

import com.brivitia.R;
import com.brivitia.ui.me.ChangeAgentActivity;
import com.brivitia.ui.me.ChangePhoneActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChangeAgentTest extends DisTest {

    /** From the agent screen: the selector's phone entry, the phone typed and confirmed. */
    private static void enterPhone(ChangeAgentActivity agent, String phone) throws Exception {
        // bnt on the agent screen opens the selector dialog, and its tv1 entry leads to phone
        // entry.
        tap(agent.findViewById(R.id.bnt));
        tap(dialogWith(R.id.tv1).findViewById(R.id.tv1));
        ChangePhoneActivity entry = (ChangePhoneActivity) next();
        EditText field = entry.findViewById(R.id.et);
        // Ten digits, one short of the eleven in the numbers used below, so the field shows an
        // error and the screen stays open.
        field.setText("1390000000");
        tap(entry.findViewById(R.id.bnt));
        assertEquals("手机号有误", field.getError().toString());
        assertFalse(entry.isFinishing());
        field.setText(phone);
        tap(entry.findViewById(R.id.bnt));
        // Returns to the agent screen carrying the entry's result.
        returnTo(agent, entry);
    }

    private static ChangeAgentActivity agentScreen() throws Exception {
        // Row 5 of the centre is the agent row. layEmpty being shown means the screen has loaded
        // its empty state.
        ChangeAgentActivity agent = (ChangeAgentActivity) row(centre("wx-agent"), 5);
        waitFor(() -> agent.findViewById(R.id.layEmpty).isShown());
        return agent;
    }

    @Test
    public void anAgentPreviewedByPhoneAndChanged() throws Exception {
        ChangeAgentActivity agent = agentScreen();
        enterPhone(agent, "13900000004");
        // The button switching to 确定更换 marks the preview as loaded, with name, phone and QR code
        // filled in.
        waitFor(() -> text(agent, R.id.bnt).equals("确定更换"));
        assertFalse(agent.findViewById(R.id.layEmpty).isShown());
        assertEquals("您申请更换的上级代理商为：", text(agent, R.id.tv));
        assertEquals("林海", text(agent, R.id.tvName));
        assertEquals("电话号码：13900000004", text(agent, R.id.tvPhone));
        waitFor(() -> ((ImageView) agent.findViewById(R.id.ivQrCode)).getDrawable() != null);

        // A second tap confirms the change. The button returns to its first text, and the heading
        // switches from the preview's wording to the current-agent wording.
        tap(agent.findViewById(R.id.bnt));
        waitFor(() -> text(agent, R.id.bnt).equals("更换代理商"));
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("您上级代理商：", text(agent, R.id.tv));
        assertEquals("林海", text(agent, R.id.tvName));
        assertTrue(agent.findViewById(R.id.tvHint).isShown());
        assertNotNull(((ImageView) agent.findViewById(R.id.ivQrCode)).getDrawable());
    }

    @Test
    public void aPhoneOfNoOtherAgentChangesNothing() throws Exception {
        ChangeAgentActivity agent = agentScreen();
        // 13900000002 finds no other agent, so only a toast appears and the empty state stays.
        enterPhone(agent, "13900000002");
        waitFor(() -> "未找到该手机号的代理商".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("更换代理商", text(agent, R.id.bnt));
        assertTrue(agent.findViewById(R.id.layEmpty).isShown());
    }
}
