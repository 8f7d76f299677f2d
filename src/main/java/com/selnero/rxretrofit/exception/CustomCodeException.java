/*
 * Holds further result codes, such as TOKEN_ERROR (-1), which BaseErrConsumer handles like
 * HTTP_LOGIN_501, and APP_TO_UPDATE (1024), which it only toasts.
 */
package com.selnero.rxretrofit.exception;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CustomCodeException {
    // 请求正确
    public static final int REQUEST_OK = 0;
    // token问题
    public static final int TOKEN_ERROR = -1;
    // 异常code
    public static final int ALL_ERROR = 10000;
    // app需要更新
    public static final int APP_TO_UPDATE = 1024;

    @Retention(RetentionPolicy.SOURCE)
    public @interface CustomCodeEp {

    }
}
