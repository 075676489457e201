// Written for the build: FileDirUtil with the members its callers use.
package app.util3;

public class FileDirUtil {
    public static <R> R getCanonicalPath(java.lang.Object a0) { return null; }
}
