/**
 * Stand-in for RxHttp's AbstractParser (com.github.liujingxing.rxhttp, not served): turns an
 * OkHttp response into T, reading the body with Gson.
 */
package rxhttp.wrapper.parse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class AbstractParser<T> {
    // A String target also takes a JSON object or array, as its JSON text.
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(String.class, new TypeAdapter<String>() {
                @Override
                public void write(JsonWriter out, String value) throws IOException {
                    out.value(value);
                }

                @Override
                public String read(JsonReader in) throws IOException {
                    JsonToken token = in.peek();
                    if (token == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                        return JsonParser.parseReader(in).toString();
                    }
                    return in.nextString();
                }
            })
            .create();

    protected Type mType;

    /** Takes T from the subclass, e.g. new ResponseParser&lt;Foo&gt;() {}. */
    protected AbstractParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("Missing type parameter.");
        }
        mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public AbstractParser(Type type) {
        mType = type;
    }

    public abstract T onParse(Response response) throws IOException;

    /** The body as text when type is String, otherwise the body's JSON read as type. */
    @SuppressWarnings("unchecked")
    protected <R> R convert(Response response, Type type) throws IOException {
        String body = response.body().string();
        if (type == String.class) {
            return (R) body;
        }
        return GSON.fromJson(body, type);
    }
}
