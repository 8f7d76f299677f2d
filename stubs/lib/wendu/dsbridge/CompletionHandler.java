package wendu.dsbridge;

/**
 * Stand-in for DSBridge's CompletionHandler (com.github.wendux:DSBridge-Android x5 build, not
 * served): the last parameter of an asynchronous bridge method, through which it sends its result
 * back to the page.
 */
public interface CompletionHandler<T> {
    void complete(T retValue);
}
