// Stand-in for StorageModeChecker, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class StorageModeChecker {
    public static <R> R isDbStoreSupported() { return null; }
    public static <R> R isFileStoreSupported() { return null; }
}
