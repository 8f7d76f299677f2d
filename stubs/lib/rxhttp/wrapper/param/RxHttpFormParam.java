/**
 * Stand-in for RxHttp's generated RxHttpFormParam (com.github.liujingxing.rxhttp, not served): a
 * POST of form-url-encoded fields, or multipart once a file was added.
 */
package rxhttp.wrapper.param;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpFormParam extends RxHttp<RxHttpFormParam> {

    RxHttpFormParam(String url) {
        super(url, Method.POST);
    }

    public RxHttpFormParam addFile(String key, String path) {
        return addValue(key, new File(path));
    }

    public RxHttpFormParam setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    /** In milliseconds. */
    public RxHttpFormParam setCacheValidTime(long validTime) {
        cacheValidTime = validTime;
        return this;
    }

    @Override
    RequestBody buildBody() {
        boolean multipart = false;
        for (Map.Entry<String, Object> value : values) {
            if (value.getValue() instanceof File) multipart = true;
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> value : values) {
                form.add(value.getKey(), String.valueOf(value.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> value : values) {
            if (value.getValue() instanceof File) {
                File file = (File) value.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                body.addFormDataPart(value.getKey(), file.getName(),
                        RequestBody.create(file, MediaType.get(type != null ? type : "application/octet-stream")));
            } else {
                body.addFormDataPart(value.getKey(), String.valueOf(value.getValue()));
            }
        }
        return body.build();
    }
}
