/**
 * Stand-in for RxHttp's Param (com.github.liujingxing.rxhttp, not served): the url, method,
 * headers and added values of one request, from which the OkHttp request is built.
 */
package rxhttp.wrapper.param;

import com.selnero.rxretrofit.api.Url;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class Param<P extends Param<P>> {
    private final String url;
    private final Method method;
    private final Headers.Builder headers = new Headers.Builder();
    /** Added key/values in order; a value left null is never added. */
    final List<Map.Entry<String, Object>> values = new ArrayList<>();

    Param(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }

    @SuppressWarnings("unchecked")
    public P addHeader(String key, String value) {
        headers.add(key, value);
        return (P) this;
    }

    @SuppressWarnings("unchecked")
    P addValue(String key, Object value) {
        if (value != null) values.add(new AbstractMap.SimpleEntry<>(key, value));
        return (P) this;
    }

    /** Adds the values as query parameters where the kind of request does so. */
    HttpUrl buildUrl(HttpUrl url) {
        return url;
    }

    /** The request body, null for a request without one. */
    abstract RequestBody buildBody();

    Request buildRequest() {
        return new Request.Builder()
                .url(buildUrl(HttpUrl.get(absoluteUrl())))
                .headers(headers.build())
                .method(method.name(), buildBody())
                .build();
    }

    /** An http(s) url is used as it is; a path is joined to Url.baseUrl as it stands now. */
    private String absoluteUrl() {
        if (url.startsWith("http://") || url.startsWith("https://")) return url;
        String base = Url.baseUrl;
        boolean slashed = base.endsWith("/");
        if (slashed && url.startsWith("/")) return base + url.substring(1);
        if (!slashed && !url.startsWith("/")) return base + "/" + url;
        return base + url;
    }
}
