/**
 * Stand-in for RxHttp's plugin settings (com.github.liujingxing.rxhttp, not served): holds the
 * response cache that RxHttp requests read and write (see rxhttp.wrapper.param.RxHttp).
 */
package rxhttp;

import java.io.File;

import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    private static File cacheDir;
    private static long cacheMaxSize;
    private static CacheMode cacheMode;
    private static long cacheValidTime = -1;

    private RxHttpPlugins() {
    }

    /**
     * Sets the cache directory, its size limit in bytes, the default mode of every request and how
     * long (ms) a stored body stays usable; a negative valid time never expires.
     */
    public static void setCache(File dir, long maxSize, CacheMode mode, long validTime) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
        cacheValidTime = validTime;
    }

    // Read by RxHttp for each request.
    public static File getCacheDir() {
        return cacheDir;
    }

    public static long getCacheMaxSize() {
        return cacheMaxSize;
    }

    public static CacheMode getCacheMode() {
        return cacheMode;
    }

    public static long getCacheValidTime() {
        return cacheValidTime;
    }
}
