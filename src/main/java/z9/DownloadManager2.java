// Written for the build: DownloadManager2 with the members its callers use.
package z9;

public class DownloadManager2 {
    public static <R> R getConfig() { return null; }
    public static z9.DownloadManager2 getInstance() { return null; }
    public static <R> R getTask(java.lang.String a0, pa.AppInfo a1) { return null; }
    public static <R> R init(java.lang.Object a0) { return null; }
    public static <R> R setDownloadDir(java.lang.String a0) { return null; }
    public static <R> R start() { return null; }
}
