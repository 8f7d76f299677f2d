/**
 * Stand-in for RxHttp's generated RxHttpNoBodyParam (com.github.liujingxing.rxhttp, not served):
 * a GET whose values go into the query string.
 */
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class RxHttpNoBodyParam extends RxHttp<RxHttpNoBodyParam> {

    RxHttpNoBodyParam(String url) {
        super(url, Method.GET);
    }

    public RxHttpNoBodyParam addQuery(String key, Object value) {
        return addValue(key, value);
    }

    @Override
    HttpUrl buildUrl(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, Object> value : values) {
            builder.addQueryParameter(value.getKey(), String.valueOf(value.getValue()));
        }
        return builder.build();
    }

    @Override
    RequestBody buildBody() {
        return null;
    }
}
