// Written for the build: AppGlobals with the members its callers use.
package ads.core;

public class AppGlobals {
    public <R> R download(ads.core.DownloadTask2 a0) { return null; }
    public static String getInstance(android.content.Context a0) { return null; }
}
