/** Stand-in for XUI (com.github.xuexiangjys:XUI, not served): the library entry point; it keeps the application. */
package com.xuexiang.xui;

import android.app.Application;

public final class XUI {

    private static Application sContext;

    private XUI() {
    }

    public static void init(Application context) {
        sContext = context;
    }
}
