package ads.core;

/**
 * A Callback for responses that also associates a typed HTTP response handler with a request path.
 */
public interface ResponseCallback<RESPONSE> extends Callback<RESPONSE> {
    void registerCallback(String path, HttpResponse<RESPONSE> HttpResponse);
}
