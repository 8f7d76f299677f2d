package com.selnero.rxretrofit.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public class BaseUtil {

    /**
     * versionCode of the installed app, or 0 when it cannot be read.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Language of the device, e.g. "zh" or "en".
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
