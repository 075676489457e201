// Written for the build: FileUtils with the members its callers use.
package app.adutil;

public class FileUtils {
    public static <R> R delete(java.lang.String a0) { return null; }
    public static java.lang.String read(java.io.File a0) { return null; }
    public static <R> R write(java.lang.String a0, java.lang.String a1) { return null; }
}
