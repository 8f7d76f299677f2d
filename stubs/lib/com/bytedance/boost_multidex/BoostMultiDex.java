/**
 * Stand-in for BoostMultiDex (com.bytedance.boost:boost-multidex, not served): there are no
 * secondary dex files to install on this host (a JVM under Robolectric), so install does nothing.
 */
package com.bytedance.boost_multidex;

import android.content.Context;

public final class BoostMultiDex {
    private BoostMultiDex() {
    }

    public static void install(Context context) {
    }
}
