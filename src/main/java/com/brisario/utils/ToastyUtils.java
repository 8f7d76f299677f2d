/*
 * Sends every toast through show, so info, success and error look the same; show wraps the toast
 * in a Runnable and runs it on the main thread, whichever thread called it.
 */
package com.brisario.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts from any thread; they are always shown on the main thread.
 */
public class ToastyUtils {
    /**
     * Bound to the main looper, so toasts posted from other threads run on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void info(CharSequence text) {
        show(text);
    }

    public static void success(CharSequence text) {
        show(text);
    }

    public static void error(CharSequence text) {
        show(text);
    }

    private static void show(CharSequence text) {
        Runnable toast = () -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            MAIN.post(toast);
        }
    }
}
