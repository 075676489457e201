// Stand-in for DownloadManager2, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package z9;

public class DownloadManager2 {
    public static <R> R getConfig() { return null; }
    public static z9.DownloadManager2 getInstance() { return null; }
    public static <R> R getTask(java.lang.String a0, pa.AppInfo a1) { return null; }
    public static <R> R init(java.lang.Object a0) { return null; }
    public static <R> R setDownloadDir(java.lang.String a0) { return null; }
    public static <R> R start() { return null; }
}
