/**
 * Stand-in for RxHttp's generated RxHttpJsonParam (com.github.liujingxing.rxhttp, not served): a
 * POST whose body is one JSON object of the added keys.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RxHttpJsonParam extends RxHttp<RxHttpJsonParam> {
    private static final Gson GSON = new Gson();

    RxHttpJsonParam(String url) {
        super(url, Method.POST);
    }

    /** Adds every member of the given JSON object. */
    public RxHttpJsonParam addAll(String jsonObject) {
        for (Map.Entry<String, JsonElement> member : JsonParser.parseString(jsonObject).getAsJsonObject().entrySet()) {
            addValue(member.getKey(), member.getValue());
        }
        return this;
    }

    @Override
    RequestBody buildBody() {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, Object> value : values) {
            json.add(value.getKey(), GSON.toJsonTree(value.getValue()));
        }
        return RequestBody.create(json.toString(), MediaType.get("application/json; charset=utf-8"));
    }
}
