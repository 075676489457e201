// Stand-in for the ad SDK class InstallDialogLauncher (reports install-dialog events to the kit's service): a plain
// placeholder with only the members the bundled SDK copies call; no service answers here.
package ih;

public class InstallDialogLauncher {
    public static <T> void reportEvent(android.content.Context context, String type, String callerPackage, String callerSdkVersion,
            com.huawei.openalliance.ab.ppskit.beans.metadata.LocalChannelInfo channelInfo,
            ads.core.KeyedCallbackRegistry<T> callback, Class<T> resultType) { }
}
