/**
 * Stand-in for CheckVersionLib (not served). App-update download is a service and is not rebuilt:
 * executeMission shows the update dialog with the title and content; its update button only
 * closes it, as no APK is downloaded. Setting a ForceUpdateListener makes the update forced:
 * cancelling the dialog then calls onShouldForceUpdate.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

public final class DownloadBuilder {
    private final UIData uiData;
    private ForceUpdateListener forceUpdateListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    /** Has no effect here: nothing is downloaded. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        return this;
    }

    /** Has no effect here: nothing is downloaded. */
    public DownloadBuilder setDownloadAPKPath(String path) {
        return this;
    }

    /** Read when the dialog is cancelled, so it may be set after executeMission. */
    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        this.forceUpdateListener = listener;
        return this;
    }

    /** context must be an Activity, which the dialog is shown over. */
    public void executeMission(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.title)
                .setMessage(uiData.content)
                .setPositiveButton("立即升级", null)
                .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    if (forceUpdateListener != null) {
                        forceUpdateListener.onShouldForceUpdate();
                    }
                })
                .show();
    }
}
