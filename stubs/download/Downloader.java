// Stand-in for the ad SDK class Downloader: a plain placeholder with only the members the bundled SDK copies call.
package download;

public class Downloader {
    public <R> R getProxyUrl(java.lang.Object a0, boolean a1) { return null; }
}
