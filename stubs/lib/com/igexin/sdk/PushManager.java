/**
 * Stand-in for the Getui push SDK (com.igexin.sdk, not served). Push is a service and is not
 * rebuilt: initialize gives the device a client id once, and the id and the push on/off switch
 * are kept in the app's own preferences.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private static final String CLIENT_ID = "client_id";
    private static final String PUSH_ON = "push_on";

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains(CLIENT_ID)) {
            prefs.edit().putString(CLIENT_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /** The id made by initialize, or null before the first initialize. */
    public String getClientid(Context context) {
        return prefs(context).getString(CLIENT_ID, null);
    }

    public boolean isPushTurnedOn(Context context) {
        return prefs(context).getBoolean(PUSH_ON, true);
    }

    public void turnOnPush(Context context) {
        prefs(context).edit().putBoolean(PUSH_ON, true).apply();
    }

    public void turnOffPush(Context context) {
        prefs(context).edit().putBoolean(PUSH_ON, false).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
    }
}
