// Stand-in for the ad SDK class DownloadStore: a plain placeholder with only the members the bundled SDK copies call.
package store;

public class DownloadStore {
    public static int getInstance() { return 0; }
}
