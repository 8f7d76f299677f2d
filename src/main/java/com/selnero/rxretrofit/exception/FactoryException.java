/*
 * Converts any Throwable into an ApiException with a code from CodeException and a user-facing
 * message. It tests the exception type in a fixed else-if order: HTTP errors by status, then
 * CRunTimeException, connect or timeout failures, unknown host, JSON or text parse errors, and
 * finally SSL handshake failures split by their cause chain. Anything unmatched gets UNKNOWN_ERROR
 * with its own message. The original throwable is passed to the ApiException constructor.
 */
package com.selnero.rxretrofit.exception;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * 错误统一处理类
 */
public class FactoryException {

    private static final String UnknownHostException_MSG = "连接失败，无法解析该域名";
    private static final String ConnectException_MSG = "连接失败，超时错误";
    private static final String HttpException_MSG = "请求失败，未知网络错误";
    private static final String HttpException_404 = "404，数据无法找到";
    private static final String HttpException_500 = "500，服务器异常";
    private static final String JSONException_MSG = "数据解析失败";
    private static final String CertificateException_MSG = "业务访问失败，SSL 证书异常";
    private static final String LocalTimeException_MSG = "业务访问失败，本地时间不在安全期内";
    private static final String SSLException_MSG = "业务访问失败，SSL 证书握手认证出现了错误";

    /**
     * The first matching instanceof branch wins, so a subclass of an earlier type never reaches a
     * later branch.
     */
    public static ApiException analysisException(Throwable ex) {
        ApiException apiException = new ApiException(ex);
        if (ex instanceof HttpException) {
            // 404 and 500 keep their own numbers, while any other status, for example 401 or 503,
            // becomes NETWORK_ERROR; in each case the exception message follows a colon.
            int code = ((HttpException) ex).response().code();
            if (code == CodeException.NETWORK_404) {
                apiException.setCode(CodeException.NETWORK_404);
                apiException.setDisplayMessage(HttpException_404.concat(":").concat(ex.getMessage()));
            } else if (code == CodeException.NETWORK_500) {
                apiException.setCode(CodeException.NETWORK_500);
                apiException.setDisplayMessage(HttpException_500.concat(":").concat(ex.getMessage()));
            } else {
                apiException.setCode(CodeException.NETWORK_ERROR);
                apiException.setDisplayMessage(HttpException_MSG.concat(":").concat(ex.getMessage()));
            }
        } else if (ex instanceof CRunTimeException) {
            CRunTimeException exception = (CRunTimeException) ex;
            apiException.setCode(CodeException.RUNTIME_ERROR);
            apiException.setDisplayMessage(exception.getMessage());
        } else if (ex instanceof ConnectException || ex instanceof SocketTimeoutException) {
            apiException.setCode(CodeException.HTTP_ERROR);
            apiException.setDisplayMessage(ConnectException_MSG);
        } else if (ex instanceof UnknownHostException) {
            apiException.setCode(CodeException.HOST_ERROR);
            apiException.setDisplayMessage(UnknownHostException_MSG);
        } else if (ex instanceof JSONException || ex instanceof ParseException) {
            apiException.setCode(CodeException.JSON_ERROR);
            apiException.setDisplayMessage(JSONException_MSG);
        } else if (ex instanceof SSLHandshakeException) {
            if (ex.getCause() instanceof CertificateException) {
                // The chain must be exactly SSLHandshakeException, then CertificateException, then
                // CertPathValidatorException, then CertificateExpiredException to give
                // LOCALTIME_ERROR. Other certificate causes give CERTIFICATE_ERROR, and a
                // non-certificate cause gives SSL_ERROR.
                if (ex.getCause().getCause() instanceof CertPathValidatorException && ex.getCause().getCause().getCause() instanceof CertificateExpiredException) {
                    apiException.setCode(CodeException.LOCALTIME_ERROR);
                    apiException.setDisplayMessage(LocalTimeException_MSG);
                } else {
                    apiException.setCode(CodeException.CERTIFICATE_ERROR);
                    apiException.setDisplayMessage(CertificateException_MSG);
                }
            } else {
                apiException.setCode(CodeException.SSL_ERROR);
                apiException.setDisplayMessage(SSLException_MSG);
            }
        } else {
            apiException.setCode(CodeException.UNKNOWN_ERROR);
            // getMessage may return null, leaving the display message null.
            apiException.setDisplayMessage(ex.getMessage());
        }
        return apiException;
    }
}
