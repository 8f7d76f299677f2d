package com.selnero.rxretrofit.exception;

/**
 * A request failure sorted by FactoryException: a code from CodeException and a text to show.
 */
public class ApiException extends Exception {
    private int code;
    private String displayMessage;

    public ApiException(Throwable cause) {
        super(cause);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
