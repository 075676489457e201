// Stand-in for InstallCallback, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls (a remote callback, so a call may throw RemoteException).
package ads.remote;

public class InstallCallback {
    public void onInstallResult(boolean a0, int a1) throws android.os.RemoteException { }

    /** The callback's binder side; no remote caller exists here, so a binder gives no callback. */
    public static class RemoteInstallCallbackStub {
        public static InstallCallback asInterface(android.os.IBinder binder) { return null; }
    }
}
