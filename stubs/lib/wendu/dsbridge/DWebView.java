package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DSBridge's DWebView (com.github.wendux:DSBridge-Android x5 build, not served), on
 * the TBS WebView. Objects given to addJavascriptObject are reached from page script through one
 * JavaScript interface, {@code _dsbridge}:
 * {@code _dsbridge.call("namespace.method", JSON.stringify({data: arg, _dscbstub: "cb"}))}.
 * It runs the object's @JavascriptInterface method {@code method(Object)} and returns
 * {@code {"code":0,"data":result}} as JSON; with {@code _dscbstub} it runs
 * {@code method(Object, CompletionHandler)} instead, and complete(value) calls the page's
 * {@code window[cb]} with {@code {"code":0,"data":value}}. An unknown method answers code -1.
 */
public class DWebView extends WebView {
    private final Map<String, Object> javaScriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** A null namespace puts the object's methods at the top level. */
    public void addJavascriptObject(Object object, String namespace) {
        javaScriptObjects.put(namespace == null ? "" : namespace, object);
    }

    private void callback(String name, Object value) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", 0);
            result.put("data", value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        String cb = JSONObject.quote(name);
        String script = "if (window[" + cb + "]) { window[" + cb + "](" + result + "); delete window[" + cb + "]; }";
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    /** The object behind {@code _dsbridge}; public so that the bridge can reach call(). */
    public class Bridge {
        @JavascriptInterface
        public String call(String method, String argStr) {
            JSONObject result = new JSONObject();
            try {
                result.put("code", -1);
                int dot = method.lastIndexOf('.');
                Object target = javaScriptObjects.get(dot < 0 ? "" : method.substring(0, dot));
                String name = method.substring(dot + 1);
                JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
                Object data = args.isNull("data") ? null : args.get("data");
                String cb = args.isNull("_dscbstub") ? null : args.getString("_dscbstub");
                if (target == null) {
                    return result.toString();
                }
                if (cb != null) {
                    Method found = find(target, name, Object.class, CompletionHandler.class);
                    if (found == null) return result.toString();
                    CompletionHandler<Object> handler = value -> callback(cb, value);
                    found.invoke(target, data, handler);
                } else {
                    Method found = find(target, name, Object.class);
                    if (found == null) return result.toString();
                    result.put("data", found.invoke(target, data));
                }
                result.put("code", 0);
            } catch (JSONException | ReflectiveOperationException e) {
                e.printStackTrace();
            }
            return result.toString();
        }

        private Method find(Object target, String name, Class<?>... parameterTypes) {
            try {
                Method method = target.getClass().getMethod(name, parameterTypes);
                return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
            } catch (NoSuchMethodException e) {
                return null;
            }
        }
    }
}
