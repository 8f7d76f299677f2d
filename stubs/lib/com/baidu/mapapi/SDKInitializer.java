/**
 * Stand-in for the Baidu map SDK (not served). Maps are a service and are not rebuilt: there is
 * nothing to start, and positions (see com.baidu.location.LocationClient) are given as they are,
 * in whatever coordinate type is set.
 */
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
