/*
 * Wraps AndPermission runtime requests. applyPermission asks for the permissions and forwards the
 * outcome, with the caller's request code, to an optional listener. On denial it also shows a
 * failure toast. When AndPermission reports a permission as always denied, it opens a
 * non-cancelable dialog from showSettingDialog. That dialog lists the permissions by readable name
 * and offers to open the app's permission settings screen.
 */
package com.brisario.uiframework.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.brisario.uiframework.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * 权限工具类
 */
public class PermissionUtils {

    /**
     * Request code used when launching the settings screen; nothing in this class reads the result
     * back.
     */
    private static final int REQUEST_CODE_SETTING = 1;

    public static void applyPermission(final AppCompatActivity activity,
                                       final OnPermissionResultListener permissionResultListener,
                                       final int requestCode,
                                       String... permissions) {
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .onGranted(permissions1 -> {
                    // The listener is optional. With a null listener, a denial still produces the
                    // toast and, when it applies, the settings dialog.
                    if (permissionResultListener != null) {
                        permissionResultListener.onPermissionSucceed(requestCode, permissions1);
                    }
                })
                .onDenied(permissions12 -> {
                    if (permissionResultListener != null) {
                        permissionResultListener.onPermissionError(requestCode, permissions12);
                    }
                    ToastUtils.showShort(R.string.failure);
                    // The settings dialog appears only for permissions AndPermission reports as
                    // always denied. After an ordinary denial, only the listener and the toast
                    // run.
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions12)) {
                        showSettingDialog(activity, permissions12);
                    }
                }).start();
    }

    /**
     * 显示手动设置权限窗口
     */
    public static void showSettingDialog(final Context context, final List<String> deniedPermissions) {
        // Denied permission names are turned into readable text and joined one per line into the
        // dialog message.
        List<String> permissionNames = Permission.transformText(context, deniedPermissions);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
        new AlertDialog.Builder(context).setCancelable(false).setTitle(R.string.title_dialog).setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AndPermission.with(context)
                                .runtime()
                                .setting()
                                .start(REQUEST_CODE_SETTING);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context, context.getString(R.string.failure), Toast.LENGTH_SHORT).show();
                        // Cancel only closes the dialog with a failure toast; the listener was
                        // already told of the denial before the dialog opened.
                        dialog.cancel();
                    }
                }).show();
    }
}
