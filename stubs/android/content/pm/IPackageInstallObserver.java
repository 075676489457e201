// Stand-in for IPackageInstallObserver, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package android.content.pm;

public class IPackageInstallObserver {
    public abstract static class Stub {
        public abstract void packageInstalled(String packageName, int returnCode);
    }
}
