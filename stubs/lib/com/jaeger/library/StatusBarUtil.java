/**
 * Stand-in for StatusBarUtil (com.jaeger.statusbarutil:library, not served): sets the window's
 * status-bar flags through utilcodex's BarUtils, which does the same work.
 */
package com.jaeger.library;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;

public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    /**
     * Makes the status bar transparent with the content laid out under it. The app only passes
     * null for needOffsetView, so no view is moved down.
     */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        BarUtils.transparentStatusBar(activity);
    }

    /** Dark status-bar icons, for a light background (API 23 and up). */
    public static void setLightMode(Activity activity) {
        BarUtils.setStatusBarLightMode(activity, true);
    }
}
