// Written for the build: DownloadCallback with the members its callers use.
package ba;

public class DownloadCallback {
    public DownloadCallback() {}
    public DownloadCallback(java.lang.String a0) {}
    public void onCancel(oa.DownloadRecord a0) { }
    public void onComplete(java.io.File a0, oa.DownloadRecord a1) { }
    public void onPending(oa.DownloadRecord a0) { }
    public void onProgress(oa.DownloadRecord a0) { }
    public void onStart(oa.DownloadRecord a0) { }
}
