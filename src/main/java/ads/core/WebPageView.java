package ads.core;

/**
 * A web page host that can load, reload and close pages and report page events.
 */
public interface WebPageView extends EmptyMarker {
    void loadUrl(String url);

    void reportEvent(String event, String data, String extra);

    void reload();

    void close();

    String getCurrentPageUrl();
}
