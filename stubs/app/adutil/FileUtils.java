// Stand-in for FileUtils, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.adutil;

public class FileUtils {
    public static <R> R delete(java.lang.String a0) { return null; }
    public static java.lang.String read(java.io.File a0) { return null; }
    public static <R> R write(java.lang.String a0, java.lang.String a1) { return null; }
}
