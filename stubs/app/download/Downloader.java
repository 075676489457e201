// Stand-in for Downloader, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.download;

public class Downloader {
    public Downloader() {}
    public Downloader(android.content.Context a0) {}
}
