package com.selnero.rxretrofit.exception;

/**
 * A failure raised by the app's own code while handling a request.
 */
public class CRunTimeException extends RuntimeException {
}
