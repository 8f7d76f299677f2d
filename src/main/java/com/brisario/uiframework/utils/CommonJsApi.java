/*
 * Exposes methods to page JavaScript through DSBridge that can close the hosting Activity, and
 * echoes a message asynchronously for testing.
 */
package com.brisario.uiframework.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.socks.library.KLog;

import java.lang.ref.WeakReference;

import wendu.dsbridge.CompletionHandler;

public class CommonJsApi {

    /**
     * Held weakly so the bridge does not keep a finished Activity in memory.
     */
    private final WeakReference<Activity> mActivity;

    @JavascriptInterface
    public void testAsyn(Object msg, CompletionHandler<String> handler) {
        // The result is the message with a suffix, for example "hi" becomes "hi [ asyn call]".
        handler.complete(msg + " [ asyn call]");
    }

    public CommonJsApi(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @JavascriptInterface
    public String jumpToDetail(Object arg) {
        KLog.e("==>" + arg);
        // Non-string arguments are ignored, yet "OK" is still returned.
        if (arg instanceof String) {
            populateDetails(arg);
        }
        return "OK";
    }

    private void populateDetails(Object arg) {
        String pageId = (String) arg;
        if (TextUtils.isEmpty(pageId)) return;
        if (mActivity.get() == null || mActivity.get().isFinishing()) return;
        // Page ids "0", "1" and "2" all close the Activity; any other id does nothing.
        switch (pageId) {
            case "0":
                mActivity.get().finish();
                break;
            case "1":
                mActivity.get().finish();
                break;
            case "2":
                mActivity.get().finish();
                break;
            default:
                break;

        }
    }

    @JavascriptInterface
    public String finish(Object arg) {
        // A collected or finishing Activity is skipped, and "OK" is returned either way.
        if (mActivity.get() != null && !mActivity.get().isFinishing())
            mActivity.get().finish();
        return "OK";
    }
}
