// Stand-in for InstallCallback, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls (a remote callback, so a call may throw RemoteException).
package ads.remote;

public class InstallCallback {
    public void onInstallResult(boolean a0, int a1) throws android.os.RemoteException { }
}
