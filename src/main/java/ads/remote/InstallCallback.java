// Written for the build: InstallCallback with the members its callers use.
package ads.remote;

public class InstallCallback {
    public <R> R onInstallResult(boolean a0, int a1) { return null; }
}
