// Written for the build: IPackageInstallObserver with the members its callers use.
package android.content.pm;

public class IPackageInstallObserver {
    public static class Stub {
    }
}
