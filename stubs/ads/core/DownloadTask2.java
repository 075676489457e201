// Stand-in for DownloadTask2, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class DownloadTask2 {
    public DownloadTask2() {}
    public DownloadTask2(java.lang.Object a0, long a1, boolean a2, java.lang.Object a3, Object a4, boolean a5, int a6, java.lang.String a7, java.lang.String a8, int a9, boolean a10) {}
    public <R> R setPriority(java.lang.Integer a0) { return null; }
}
