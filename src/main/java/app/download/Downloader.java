// Written for the build: Downloader with the members its callers use.
package app.download;

public class Downloader {
    public Downloader() {}
    public Downloader(android.content.Context a0) {}
}
