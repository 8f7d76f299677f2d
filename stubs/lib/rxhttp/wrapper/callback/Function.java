/**
 * Stand-in for RxHttp's Function (com.github.liujingxing.rxhttp, not served).
 */
package rxhttp.wrapper.callback;

public interface Function<T, R> {
    R apply(T t) throws Exception;
}
