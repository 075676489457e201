package ads.core;

/**
 * Associates a typed HTTP response handler with a request path.
 */
public interface ResponseCallback<T> {
    void registerCallback(String path, HttpResponse<T> HttpResponse);
}
