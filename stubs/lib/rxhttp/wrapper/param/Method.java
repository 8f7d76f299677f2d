/**
 * Stand-in for RxHttp's request methods (com.github.liujingxing.rxhttp, not served).
 */
package rxhttp.wrapper.param;

public enum Method {
    GET, POST;

    public boolean isGet() {
        return this == GET;
    }

    public boolean isPost() {
        return this == POST;
    }
}
