package com.brisario.utils;

import android.os.SystemClock;
import android.view.View;

public class CommonUtils {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;
    private static int lastViewId = View.NO_ID;

    /**
     * True when the same view id was clicked less than 500 ms ago; such a click is to be ignored.
     */
    public static boolean isFastDoubleClick(View view) {
        long now = SystemClock.elapsedRealtime();
        int id = view.getId();
        boolean fast = id == lastViewId && now - lastClickTime < MIN_CLICK_INTERVAL;
        lastViewId = id;
        lastClickTime = now;
        return fast;
    }
}
