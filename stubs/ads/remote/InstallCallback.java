// Stand-in for InstallCallback, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.remote;

public class InstallCallback {
    public <R> R onInstallResult(boolean a0, int a1) { return null; }
}
