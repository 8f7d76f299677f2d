/*
 * Reacts to a failed request according to its error code. For an rxhttp ParseException, the code
 * string is converted to an int and matched: a session-failure code clears the stored login flag,
 * closes the hosting Activity and opens a login screen. Network-type codes show a short toast, and
 * any other code is logged and shown as a long toast. Any other Exception is logged and toasted,
 * and a Throwable that is not an Exception passes through with no action.
 */
package com.selnero.rxretrofit.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.brisario.data.SpUtils;
import com.brisario.utils.StringUtil;
import com.selnero.rxretrofit.exception.CodeException;
import com.selnero.rxretrofit.exception.CustomCodeException;
import com.socks.library.KLog;

import io.reactivex.rxjava3.functions.Consumer;

import rxhttp.wrapper.exception.ParseException;

public class BaseErrConsumer implements Consumer<Throwable> {
    /**
     * Used to launch the login Intent and, when it is an Activity, finished before that launch.
     */
    private final Context mContext;

    public BaseErrConsumer(Context context) {
        this.mContext = context;
    }

    @Override
    public void accept(Throwable throwable) throws Throwable {
        if (throwable instanceof ParseException) {
            ParseException e = (ParseException) throwable;
            // ParseException carries its code as text, so it is converted before matching; for
            // example "501" selects HTTP_LOGIN_501 and "-1" selects TOKEN_ERROR.
            switch (StringUtil.toInteger(e.getErrorCode())) {
                case CustomCodeException.TOKEN_ERROR:
                case CodeException.HTTP_LOGIN_501:
                    // 清除账户信息
                    SpUtils.encode("com.brisario.data.login", false);
                    // Only an Activity can be finished, so another Context kind goes straight to
                    // starting the login screen.
                    if (mContext instanceof Activity) {
                        Activity activity = (Activity) mContext;
                        if (!activity.isFinishing()) {
                            activity.finish();
                        }
                    }
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.MAIN");
                    // The login screen is named by explicit package and class strings, so no
                    // compile-time reference to that class is needed.
                    intent.setClassName("com.exinejia.ware", "com.exinejia.ware.ui.LoginActivity");
                    mContext.startActivity(intent);
                    break;
                case CustomCodeException.APP_TO_UPDATE:
                case CodeException.NETWORK_ERROR:
                case CodeException.HTTP_ERROR:
                case CodeException.HOST_ERROR:
                case CodeException.NETWORK_404:
                case CodeException.NETWORK_500:
                    // These codes show only the exception's own message, briefly, and are not
                    // logged.
                    ToastUtils.showShort(e.getMessage());
                    break;
                default:
                    KLog.e(throwable);
                    ToastUtils.showLong(throwable.getMessage());
                    break;
            }
        } else if (throwable instanceof Exception) {
            KLog.e(throwable);
            ToastUtils.showLong(throwable.getMessage());
        }
    }
}
