// Stand-in for the flat-ads SDK's video download/proxy manager (its source is not in the repo):
// there is no local caching proxy here, so a video plays from its own url.
package app.download;

public class Downloader {
    public Downloader() {}
    public Downloader(android.content.Context a0) {}

    public String getProxyUrl(String url, boolean cache) { return url; }
}
