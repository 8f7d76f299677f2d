package com.brivitia.dis;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitia.R;
import com.brivitia.host.AppTest;
import com.brivitia.ui.MainActivity;
import com.brivitia.ui.me.DisCenterActivity;
import com.brivitia.ui.me.RangeActivity;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The distribution centre as an agent reaches it: app start, the Me tab, its distribution card. */
abstract class DisTest extends AppTest {
    /** The app's main screen of the last start. */
    static MainActivity main;

    /** Signs in with the WeChat code, starts the app and opens the centre from the Me page. */
    static DisCenterActivity centre(String wxCode) throws Exception {
        signedIn(wxCode);
        main = startApp();
        meTab(main);
        waitFor(() -> main.findViewById(R.id.cv_distribution_center).isShown());
        return centreAgain();
    }

    /** Opens the centre again from the Me page of the last start. */
    static DisCenterActivity centreAgain() throws Exception {
        tap(main.findViewById(R.id.tvLook));
        return (DisCenterActivity) next();
    }

    /** Taps the centre's row (0 QR code, 1 promotion, 2 pickup, 3 wallet, 4 statistics, 5 agent). */
    static Activity row(DisCenterActivity centre, int index) throws Exception {
        tap(centre.findViewById(R.id.container).findViewById(index));
        return next();
    }

    /** Picks the days from..to (year, month from 1, day) on the range screen and confirms. */
    static void pickRange(RangeActivity range, int year, int month, int from, int to) {
        CalendarView calendar = range.findViewById(R.id.calendarView);
        Calendar shown = Calendar.getInstance();
        int back = (shown.get(Calendar.YEAR) - year) * 12 + shown.get(Calendar.MONTH) + 1 - month;
        for (int i = 0; i < back; i++) tap(range.findViewById(R.id.iv_reduce));
        tapDay(calendar, year, month, from);
        tapDay(calendar, year, month, to);
        tap(range.findViewById(R.id.tv_commit));
    }

    /** A finger down and up at a point of a view (views that act on touches rather than clicks). */
    static void touch(View view, float x, float y) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /** A tap on a day of the month shown: seven columns from Sunday under a title row and a weekday row. */
    static void tapDay(CalendarView calendar, int year, int month, int day) {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        touch(calendar, calendar.getWidth() / 7f * (cell % 7 + 0.5f), calendar.getHeight() / 8f * (cell / 7 + 2.5f));
    }

    /** The rows a list shows (laid out now), without the load-more row. */
    static List<View> rows(RecyclerView list, int idInRow) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(idInRow) != null) rows.add(row);
        }
        return rows;
    }

    /** The texts of one view in each row of a list. */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list, id)) texts.add(text(row, id));
        return texts;
    }

    /** The first view of a type under a view, depth first. */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (!(root instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
