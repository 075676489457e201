// Stand-in for ReflectUtil, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class ReflectUtil {
    public static <R> R invoke(android.content.pm.PackageInstaller.SessionParams a0, java.lang.String a1, java.lang.Class[] a2, java.lang.Object[] a3) { return null; }
}
