/*
 * Serves as an Rx error-mapping function: it logs the throwable's message and replaces it with an
 * error Observable that carries the ApiException from FactoryException. Subscribers downstream
 * then see one exception type with the codes from CodeException.
 */
package com.selnero.rxretrofit.http.func;

import android.util.Log;

import com.selnero.rxretrofit.exception.FactoryException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 通过Function 转换异常
 */
public class ExceptionFunc implements Function<Throwable, Observable> {

    @Override
    public Observable apply(Throwable throwable) {
        // String.valueOf turns a null message into "null" so that concat does not fail.
        Log.e("Err", "Throwable-->".concat(String.valueOf(throwable.getMessage())));
        return Observable.error(FactoryException.analysisException(throwable));
    }
}
