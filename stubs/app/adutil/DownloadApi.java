// Stand-in for DownloadApi, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.adutil;

public class DownloadApi {
    public static <R> R isDownloadLink(java.lang.String a0) { return null; }
}
