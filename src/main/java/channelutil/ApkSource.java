package channelutil;

import com.ixvonex.channel.v1_impl.host.ISPInstallConfig;

/**
 * Path of the installed APK, whose zip comment and signing block carry the channel.
 */
public final class ApkSource {
    private ApkSource() {
    }

    public static String getApkPath() {
        return ISPInstallConfig.Companion.getContextCompat().getApplicationInfo().sourceDir;
    }
}
