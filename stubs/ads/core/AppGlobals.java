// Stand-in for AppGlobals, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class AppGlobals {
    public <R> R download(ads.core.DownloadTask2 a0) { return null; }
    public static AppGlobals getInstance(android.content.Context a0) { return new AppGlobals(); }
    public String getFilePath(String key) { return null; }
}
