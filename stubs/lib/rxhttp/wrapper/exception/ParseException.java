/**
 * Stand-in for RxHttp's ParseException (com.github.liujingxing.rxhttp, not served): a response
 * the parser refused, with the server's error code and message.
 */
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {
    private final String errorCode;

    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
