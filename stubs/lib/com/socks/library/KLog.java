/**
 * Stand-in for KLog (com.github.ZhaoKaiQiang:KLog, not served): static log calls written through
 * android.util.Log, tag "KLog" when none is given.
 */
package com.socks.library;

import android.util.Log;

/**
 * Messages go out as plain text without the caller's location; the library also prints the calling
 * file, line and method.
 */
public final class KLog {
    private static final String TAG = "KLog";

    private KLog() {
    }

    public static void v(String tag, Object... msg) {
        Log.v(tag, text(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, text(msg));
    }

    public static void d(String tag, Object... msg) {
        Log.d(tag, text(msg));
    }

    public static void i(String tag, Object... msg) {
        Log.i(tag, text(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, text(msg));
    }

    public static void e(String tag, Object... msg) {
        Log.e(tag, text(msg));
    }

    private static String text(Object msg) {
        return msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
    }

    private static String text(Object[] msg) {
        if (msg == null) return "null";
        StringBuilder text = new StringBuilder();
        for (Object part : msg) {
            if (text.length() > 0) text.append(' ');
            text.append(text(part));
        }
        return text.toString();
    }
}
