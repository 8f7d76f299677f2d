/*
 * Receives the outcome of a permission request, with the caller's request code and the permissions
 * involved.
 */
package com.brisario.uiframework.permission;

import java.util.List;

public interface OnPermissionResultListener {

    void onPermissionSucceed(int requestCode, List<String> grantedPermissions);

    void onPermissionError(int requestCode, List<String> deniedPermissions);

}
