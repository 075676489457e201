// Stand-in for DownloadCallback, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ba;

public class DownloadCallback {
    public DownloadCallback() {}
    public DownloadCallback(java.lang.String a0) {}
    public void onCancel(records.DownloadRecord a0) { }
    public void onComplete(java.io.File a0, records.DownloadRecord a1) { }
    public void onPending(records.DownloadRecord a0) { }
    public void onProgress(records.DownloadRecord a0) { }
    public void onStart(records.DownloadRecord a0) { }
}
