/**
 * Stand-in for RxHttp's ParameterizedTypeImpl (com.github.liujingxing.rxhttp, not served): builds
 * raw&lt;actual...&gt; through Gson.
 */
package rxhttp.wrapper.entity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ParameterizedTypeImpl {
    private ParameterizedTypeImpl() {
    }

    public static ParameterizedType get(Class<?> rawType, Type... actualTypeArguments) {
        return (ParameterizedType) TypeToken.getParameterized(rawType, actualTypeArguments).getType();
    }
}
