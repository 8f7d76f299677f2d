/** Stand-in for XUI (com.github.xuexiangjys:XUI, not served): the library entry point; nothing reads the application, so init only takes it. */
package com.xuexiang.xui;

import android.app.Application;

public final class XUI {

    private XUI() {
    }

    public static void init(Application context) {
    }
}
