// Stand-in for DownloadStore, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ka;

public class DownloadStore {
    public static <R> R getDownloadPath() { return null; }
    public static ka.DownloadStore getInstance() { return null; }
}
