// Written for the build: DownloadTask2 with the members its callers use.
package ads.core;

public class DownloadTask2 {
    public DownloadTask2() {}
    public DownloadTask2(java.lang.Object a0, int a1, boolean a2, java.lang.Object a3, Object a4, boolean a5, int a6, java.lang.String a7, java.lang.String a8, int a9, boolean a10) {}
    public <R> R setPriority(java.lang.Integer a0) { return null; }
}
