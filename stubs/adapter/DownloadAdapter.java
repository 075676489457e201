// Stand-in for the ad SDK class DownloadAdapter: a plain placeholder with only the members the bundled SDK copies call.
package adapter;

public class DownloadAdapter {
    public DownloadAdapter() {}
    public DownloadAdapter(Object a0) {}
    public int getItemCount() { return 0; }
    public <R> R refresh() { return null; }
}
