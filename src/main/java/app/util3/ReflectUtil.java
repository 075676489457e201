// Written for the build: ReflectUtil with the members its callers use.
package app.util3;

public class ReflectUtil {
    public static <R> R invoke(android.content.pm.PackageInstaller.SessionParams a0, java.lang.String a1, java.lang.Class[] a2, java.lang.Object[] a3) { return null; }
}
