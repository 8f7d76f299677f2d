/*
 * Sets up Bugly crash reporting and the Beta upgrade module. init registers the app, marks the
 * device and channel as "dev" or "release" from isDevelop, and attaches a user id if one is given;
 * the two config methods set Beta's auto-check, notification and Wi-Fi download flags, and
 * configAutoUpgrade also turns on autoInit and canShowApkInfo.
 */
package com.brisario.uiframework.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglyUtils {
    public static void init(Context context, String bulgAppId, boolean isDevelop,String userId) {
        Bugly.init(context, bulgAppId, isDevelop);
        Bugly.setIsDevelopmentDevice(context, isDevelop);
        Bugly.setAppChannel(context, isDevelop ? "dev" : "release");
        // A null or empty id leaves the crash user id unset.
        if (!TextUtils.isEmpty(userId)) {
            CrashReport.setUserId(userId);
        }
    }

    public static void configAutoUpgrade() {
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        Beta.enableNotification = true;
        Beta.autoDownloadOnWifi = true;
        Beta.canShowApkInfo = true;
    }

    public static void configReleaseUpgrade() {
        Beta.autoCheckUpgrade = true;
        Beta.enableNotification = true;
        Beta.autoDownloadOnWifi = true;
    }

}
