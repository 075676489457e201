// Written for the build: StorageModeChecker with the members its callers use.
package app.util3;

public class StorageModeChecker {
    public static <R> R isDbStoreSupported() { return null; }
    public static <R> R isFileStoreSupported() { return null; }
}
