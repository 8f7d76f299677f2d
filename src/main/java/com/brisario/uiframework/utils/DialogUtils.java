/*
 * Shows a two-button dialog asking to call a number and opens the dialer with it when the user
 * confirms.
 */
package com.brisario.uiframework.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.PhoneUtils;
import com.brisario.uiframework.R;
import com.brisario.uikit.dialog.DialogManager;

public class DialogUtils {
    public static void showCallDialog(Context context,final String phone){
        // A null or empty number shows no dialog.
        if (TextUtils.isEmpty(phone)){
            return;
        }
        DialogManager.show2btn(context,
                String.format(context.getString(R.string.confirm_connect_phone),phone),
                true, true, new DialogManager.OnResultListener() {
                    @Override
                    public void onResult(boolean ok) {
                        if (ok){
                            // PhoneUtils.dial opens the dialer with the number filled in rather
                            // than placing the call.
                            PhoneUtils.dial(phone);
                        }
                    }
                });
    }
}
