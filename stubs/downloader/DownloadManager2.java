// Stand-in for the ad SDK class DownloadManager2: a plain placeholder with only the members the bundled SDK copies call.
package downloader;

public class DownloadManager2 {
    public static task.DownloadTask2 getInstance() { return null; }
}
