// Stand-in for StreamUtils, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class StreamUtils {
    public static <R> R close(java.io.FileInputStream a0) { return null; }
    public static <R> R close(java.io.InputStream a0) { return null; }
    public static <R> R close(java.io.OutputStream a0) { return null; }
}
