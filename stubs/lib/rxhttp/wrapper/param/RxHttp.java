/**
 * Stand-in for the RxHttp class that rxhttp-compiler generates (com.github.liujingxing.rxhttp, not
 * served): builds requests, sends them through the OkHttp client given to init, and parses the
 * body into a cold RxJava3 Observable that runs on Schedulers.io() when subscribed. The project's
 * ResponseParser and ResponseCheckSuccessParser are wired here by hand, as the generated class
 * would after their @Parser annotations.
 */
package rxhttp.wrapper.param;

import android.util.Log;

import com.selnero.rxretrofit.entity.ResponseCheckSuccessParser;
import com.selnero.rxretrofit.entity.ResponseParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.ByteString;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.parse.AbstractParser;

public abstract class RxHttp<R extends RxHttp<R>> extends Param<R> {
    private static final String TAG = "RxHttp";
    private static OkHttpClient client = new OkHttpClient();
    private static boolean debug;
    private static Function<Param<?>, Param<?>> onParamAssembly;

    /** This request's cache mode and valid time (ms); unset ones come from RxHttpPlugins. */
    CacheMode cacheMode;
    long cacheValidTime = Long.MIN_VALUE;

    RxHttp(String url, Method method) {
        super(url, method);
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /** The hook runs on every request just before it is sent. */
    public static void setOnParamAssembly(Function<Param<?>, Param<?>> onParamAssembly) {
        RxHttp.onParamAssembly = onParamAssembly;
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(url);
    }

    /** A null value is left out of the request. */
    public R add(String key, Object value) {
        return addValue(key, value);
    }

    public Observable<String> asString() {
        return asClass(String.class);
    }

    /** The body read with Gson as type (a String type gets the body text). */
    public <T> Observable<T> asClass(Class<T> type) {
        return asParser(new AbstractParser<T>(type) {
            @Override
            public T onParse(Response response) throws IOException {
                return convert(response, mType);
            }
        });
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return asParser(new ResponseParser<List<T>>(ParameterizedTypeImpl.get(List.class, type)));
    }

    public <T> Observable<ArrayList<T>> asResponseArrayList(Class<T> type) {
        return asParser(new ResponseParser<ArrayList<T>>(ParameterizedTypeImpl.get(ArrayList.class, type)));
    }

    public <T> Observable<T> asCheckSuccess(Class<T> type) {
        return asParser(new ResponseCheckSuccessParser<T>(type));
    }

    private <T> Observable<T> asParser(AbstractParser<T> parser) {
        return Observable.fromCallable(() -> {
            try (Response response = execute()) {
                return parser.onParse(response);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the request. A non-2xx status fails with an IOException naming it. In
     * REQUEST_NETWORK_FAILED_READ_CACHE mode a successful body is stored under the request's key,
     * and when the call itself fails a stored body younger than the valid time answers instead.
     */
    private Response execute() throws Exception {
        Param<?> param = onParamAssembly != null ? onParamAssembly.apply(this) : this;
        Request request = param.buildRequest();
        File cacheDir = RxHttpPlugins.getCacheDir();
        CacheMode mode = cacheMode != null ? cacheMode : RxHttpPlugins.getCacheMode();
        File cacheFile = mode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE && cacheDir != null
                ? new File(cacheDir, ByteString.encodeUtf8(request.method() + " " + request.url() + " " + param.values).md5().hex())
                : null;
        if (debug) Log.d(TAG, request.method() + " " + request.url() + " " + param.values);
        Response response;
        try {
            response = client.newCall(request).execute();
        } catch (IOException e) {
            long validTime = cacheValidTime != Long.MIN_VALUE ? cacheValidTime : RxHttpPlugins.getCacheValidTime();
            if (cacheFile == null || !cacheFile.isFile()
                    || validTime >= 0 && System.currentTimeMillis() - cacheFile.lastModified() > validTime) {
                throw e;
            }
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(Files.readAllBytes(cacheFile.toPath()), null)).build();
        }
        if (debug) Log.d(TAG, response.code() + " " + request.url());
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " " + response.message() + " for " + request.url());
        }
        if (cacheFile == null) return response;
        ResponseBody body = response.body();
        byte[] bytes = body.bytes();
        store(cacheFile, bytes);
        return response.newBuilder().body(ResponseBody.create(bytes, body.contentType())).build();
    }

    /** Writes the body, then drops the oldest entries beyond the size limit. */
    private static void store(File file, byte[] bytes) {
        File dir = file.getParentFile();
        try {
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
        } catch (IOException e) {
            // A cache that cannot be written leaves the response as it came.
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File f : files) size += f.length();
        for (int i = 0; i < files.length - 1 && size > RxHttpPlugins.getCacheMaxSize(); i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }
}
