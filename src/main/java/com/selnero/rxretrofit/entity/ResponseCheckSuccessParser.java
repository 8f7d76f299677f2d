/*
 * Deserializes an HTTP body into the Response envelope around T and rejects any business code
 * other than the success code. A null payload becomes an empty string when the requested type can
 * hold a String, and is rejected otherwise. Failures are raised as ParseException with the code as
 * text, the form that BaseErrConsumer matches on.
 */
package com.selnero.rxretrofit.entity;

import com.selnero.rxretrofit.api.Url;

import java.io.IOException;
import java.lang.reflect.Type;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

public class ResponseCheckSuccessParser<T> extends AbstractParser<T> {

    protected ResponseCheckSuccessParser() {
    }

    public ResponseCheckSuccessParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        // mType is wrapped as Response<mType> so that convert reads the whole envelope, not only
        // the payload.
        final com.selnero.rxretrofit.entity.Response<T> data = convert(response, ParameterizedTypeImpl.get(com.selnero.rxretrofit.entity.Response.class, mType));
        final T result = data.getData();
        // 业务成功状态码校验
        if (data.getCode() != Url.REQUEST_SUCCESS_CODE) {
            throw new ParseException(String.valueOf(data.getCode()), data.getMsg(), response);
        }
        if (result == null) {
            // isAssignableFrom(String.class) is true for String, CharSequence or Object, so with a
            // success code and null data such a request returns "" instead of failing.
            if (mType instanceof Class && ((Class<?>) mType).isAssignableFrom(String.class)) {
                return (T) "";
            }
            throw new ParseException(String.valueOf(data.getCode()), "data is null", response);
        }
        return result;
    }
}
