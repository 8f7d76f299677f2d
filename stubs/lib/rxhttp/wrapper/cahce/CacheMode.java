/**
 * Stand-in for RxHttp's cache modes (com.github.liujingxing.rxhttp, not served; the package name
 * really is "cahce"). Only the mode the app uses; a request without a mode uses the network only.
 */
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Network first; when the call fails, a stored body that is still valid is used. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
