/*
 * Deserializes a body into the Response envelope around T and returns its data. It is stricter
 * than ResponseCheckSuccessParser because it has no empty-data fallback for String types.
 */
package com.selnero.rxretrofit.entity;

import com.selnero.rxretrofit.api.Url;

import java.io.IOException;
import java.lang.reflect.Type;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

/**
 * desc   : 自定义解析器
 */
public class ResponseParser<T> extends AbstractParser<T> {

    protected ResponseParser() {
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        final com.selnero.rxretrofit.entity.Response<T> data = convert(response, ParameterizedTypeImpl.get(com.selnero.rxretrofit.entity.Response.class, mType));
        final T result = data.getData();
        // 状态码非成功或数据为空时抛出异常
        if (data.getCode() != Url.REQUEST_SUCCESS_CODE || result == null) {
            throw new ParseException(String.valueOf(data.getCode()), data.getMsg(), response);
        }
        return result;
    }
}
