// Stand-in for the ad SDK class InstallCallback: a plain placeholder with only the members the bundled SDK copies call.
package eg;

public class InstallCallback {
    public static Object RemoteInstallCallbackStub;
}
