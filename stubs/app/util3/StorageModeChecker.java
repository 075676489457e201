// Stand-in for StorageModeChecker, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls. Neither of the HMS service stores is present here.
package app.util3;

public class StorageModeChecker {
    public static boolean isDbStoreSupported() { return false; }
    public static boolean isFileStoreSupported() { return false; }
}
