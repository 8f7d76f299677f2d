package com.brivitia.utils;

import android.content.Context;
import android.text.TextUtils;

import com.brisario.data.SpUtils;
import com.brisario.utils.StringUtil;
import com.brisario.utils.ToastyUtils;
import com.brivitia.base.App;
import com.selnero.rxretrofit.exception.CodeException;
import com.selnero.rxretrofit.exception.CustomCodeException;
import com.socks.library.KLog;

import io.reactivex.rxjava3.functions.Consumer;

import rxhttp.wrapper.exception.ParseException;

/**
 * The app's request error handler. A server code asks for an action: log in again, pick a
 * pickup store again, add a pickup person, or bind a phone; any other server error shows its
 * message, and a failure without a server answer shows a network error.
 */
public class ErrConsumer implements Consumer<Throwable> {
    /** The saved pickup store can no longer be used. */
    public static final int CODE_RESELECT_STORE = 1001;
    /** The user has no pickup person yet. */
    public static final int CODE_NO_PICKER = 1002;
    /** The user has no phone number bound yet. */
    public static final int CODE_BIND_PHONE = 1003;

    public ErrConsumer() {
    }

    /**
     * The context is not needed: dialogs open on App's top activity and toasts need none.
     */
    public ErrConsumer(Context context) {
    }

    @Override
    public void accept(Throwable throwable) {
        if (!(throwable instanceof ParseException)) {
            KLog.e(throwable);
            ToastyUtils.error("网络异常，请稍后重试");
            return;
        }
        ParseException e = (ParseException) throwable;
        switch (StringUtil.toInteger(e.getErrorCode())) {
            case CustomCodeException.TOKEN_ERROR:
            case CodeException.HTTP_LOGIN_501:
                SpUtils.encode("com.brisario.data.login", false);
                SpUtils.removeValueForKey("com.brisario.data.token");
                App.isLogin = false;
                App.instance().showLoginDialog();
                break;
            case CODE_RESELECT_STORE:
                App.instance().showPickStoreDialog();
                break;
            case CODE_NO_PICKER:
                App.instance().jumpAddressList();
                break;
            case CODE_BIND_PHONE:
                App.instance().showBindDialog();
                break;
            default:
                if (!TextUtils.isEmpty(e.getMessage())) ToastyUtils.info(e.getMessage());
                break;
        }
    }
}
