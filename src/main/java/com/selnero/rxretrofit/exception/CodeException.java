/*
 * Holds integer error codes of two kinds: status-like values such as 404, 500 and 501, and locally
 * assigned codes from 4096 upward for client-side failures. FactoryException sets these codes, and
 * BaseErrConsumer switches on some of them. Being compile-time constants, they can serve as switch
 * case labels.
 */
package com.selnero.rxretrofit.exception;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CodeException {

    // 资源找不到
    public static final int NETWORK_404 = 404;
    // 服务器错误
    public static final int NETWORK_500 = 500;
    // auth错误，未授权，授权错误
    public static final int AUTH_FAILURE = -2;
    public static final int HTTP_LOGIN_501 = 501;
    public static final int ORDER_ERR = 300;
    public static final int UNDER_STOCK = 303;
    public static final int ORDER_OVER_DUE = 506;

    // 网络错误
    public static final int NETWORK_ERROR = 4096;
    // 接口错误
    public static final int HTTP_ERROR = 4097;
    // 域名错误
    public static final int HOST_ERROR = 4098;
    // SSL错误
    public static final int SSL_ERROR = 8192;
    // SSL证书错误
    public static final int CERTIFICATE_ERROR = 8194;
    // 本地时间错误
    public static final int LOCALTIME_ERROR = 8193;
    // 类型转换错误
    public static final int JSON_ERROR = 16384;
    // 运行时错误
    public static final int RUNTIME_ERROR = 12288;
    // 未知错误
    public static final int UNKNOWN_ERROR = 20480;

    /**
     * A marker annotation with no members and source retention, so it is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CodeEp {
    }
}
