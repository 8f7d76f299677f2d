/** Stand-in for XXPermissions (com.hjq.permissions, not served): the permanent-denial check. */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public final class XXPermissions {
    /**
     * True when any of the permissions is not granted and the system would no longer show its
     * rationale. As in the library, a permission never asked for also reads as permanently denied,
     * since the system gives no rationale for it either.
     */
    public static boolean isPermanentDenied(Activity activity, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        for (String permission : permissions) {
            String asked = permission;
            // Background location cannot be asked for before fine location is granted, so until
            // then it is judged by fine location's rationale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && permission.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    && activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                asked = Manifest.permission.ACCESS_FINE_LOCATION;
            }
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                    && !activity.shouldShowRequestPermissionRationale(asked)) {
                return true;
            }
        }
        return false;
    }
}
