// Written for the build: DownloadStore with the members its callers use.
package ka;

public class DownloadStore {
    public static <R> R getDownloadPath() { return null; }
    public static ka.DownloadStore getInstance() { return null; }
}
