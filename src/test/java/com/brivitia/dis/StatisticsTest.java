/*
 * Drives the statistics screen, the fifth row of the distribution centre. It checks the head count
 * and each person's summary row, then expands a person to list the people they brought in. It
 * switches the commission kind in the spinner and sees the amounts change. Last it searches by a
 * name key and sees the list shrink to the matching person.
 */
package com.brivitia.dis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitia.R;
import com.brivitia.ui.me.DisStatisticActivity;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;

import java.util.List;

public class StatisticsTest extends DisTest {

    @Test
    public void peopleBroughtInByKeyAndByCommissionKind() throws Exception {
        DisStatisticActivity statistics = (DisStatisticActivity) row(centre("wx-agent"), 4);
        RecyclerView list = statistics.findViewById(R.id.recyclerview);
        // The count label is the sign that the list has loaded, so the column reads that follow
        // see both rows.
        waitFor(() -> text(statistics, R.id.tv_num).equals("2人"));
        assertEquals(List.of("陈女士", "赵先生"), column(list, R.id.tv_name));
        assertEquals(List.of("推广1人  订单2单  佣金¥2.30", "推广0人  订单0单  佣金¥0.00"), column(list, R.id.tv_person));

        // A person's own people open under their row.
        View chen = rows(list, R.id.tv_name).get(0);
        // The second person brought in nobody, as their summary shows, and their row has no expand
        // button.
        assertTrue(rows(list, R.id.tv_name).get(1).findViewById(R.id.expandableBtn).getVisibility() == View.GONE);
        tap(chen.findViewById(R.id.expandableBtn));
        // One frame lets the expanded area lay out before its label, visibility and inner list are
        // read.
        frame();
        assertEquals("收起", text(chen, R.id.expandableBtn));
        assertTrue(chen.findViewById(R.id.expandable).isShown());
        RecyclerView own = chen.findViewById(R.id.recyclerview);
        assertEquals(List.of("13900000005"), column(own, R.id.tvPhone));

        MaterialSpinner kind = statistics.findViewById(R.id.spinner);
        // Touching the spinner's centre opens its popup the way a finger would.
        touch(kind, kind.getWidth() / 2f, kind.getHeight() / 2f);
        assertTrue(kind.getPopupWindow().isShowing());
        // The open list leaves out the kind already picked: its first entry is 提货佣金.
        kind.getListView().performItemClick(null, 0, 0);
        // The first row's commission turns from 2.30 to 1.80, which shows the list reloaded for
        // the new kind.
        waitFor(() -> column(list, R.id.tv_person).get(0).endsWith("佣金¥1.80"));
        assertEquals("提货佣金", kind.getText().toString());

        // The search view's EditText is looked up only after this tap, the order a user follows.
        tap(statistics.findViewById(R.id.tv_click));
        EditText key = find(statistics.findViewById(R.id.search_view), EditText.class);
        key.setText("赵");
        // The keyboard's search action is sent, as the user's key press would send it, rather than
        // relying on the text change alone.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> text(statistics, R.id.tv_num).equals("1人"));
        assertEquals(List.of("赵先生"), column(list, R.id.tv_name));
    }
}
