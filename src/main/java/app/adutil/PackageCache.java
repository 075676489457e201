// Written for the build: PackageCache with the members its callers use.
package app.adutil;

public class PackageCache {
    public static boolean gpInstalled;
    public static java.lang.String packageUnits;
    public static <R> R install(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.io.File a3) { return null; }
}
