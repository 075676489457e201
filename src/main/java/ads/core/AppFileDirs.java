// Written for the build: AppFileDirs with the members its callers use.
package ads.core;

public class AppFileDirs {
    public AppFileDirs() {}
    public AppFileDirs(android.content.Context a0, java.lang.String a1) {}
    public static java.io.File getDir(java.lang.Object a0, java.lang.String a1) { return null; }
    public <R> R release() { return null; }
}
