// Stand-in for the ad SDK class InstallDialogLauncher: a plain placeholder with only the members the bundled SDK copies call.
package ih;

public class InstallDialogLauncher {
    public static <R> R reportEvent(Object a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, com.huawei.openalliance.ab.ppskit.beans.metadata.LocalChannelInfo a4, Object a5, java.lang.Class<Object> a6) { return null; }
}
