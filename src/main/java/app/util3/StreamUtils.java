// Written for the build: StreamUtils with the members its callers use.
package app.util3;

public class StreamUtils {
    public static <R> R close(java.io.FileInputStream a0) { return null; }
    public static <R> R close(java.io.InputStream a0) { return null; }
    public static <R> R close(java.io.OutputStream a0) { return null; }
}
