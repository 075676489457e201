package config;

import java.util.Collections;

import protocol.DecoderFactory;
import protocol.ReferrerCallback;

/**
 * What activation needs from the app: the backend host and the did, install and sign-in paths,
 * the Kochava guid, and which channel sources the install step reads. Made once by
 * ActivationApp through the Builder; enable turns the install-channel step (ISP install) on.
 */
public class ActivationConfig {

    private boolean ispInstallEnabled;
    private String host = "";
    private String didPath = "";
    private String installPath = "";
    private String signinPath = "";
    private String kochavaAppGuid = "";
    private String defaultChannel = "";
    private boolean reportDid;
    private boolean reportInstall;
    private boolean reportSignin;
    private boolean debug;
    private boolean enableGpInstallReferrer = true;
    private boolean enableHuaweiReferrer = true;
    private boolean enableWalle = true;
    private boolean enableZipComment = true;
    private DecoderFactory channelDecoderFactory = Collections::emptyList;
    private ReferrerCallback referrerCallback;

    public String baseUrl() {
        return host;
    }

    public String didPath() {
        return didPath;
    }

    public String installPath() {
        return installPath;
    }

    public String signinPath() {
        return signinPath;
    }

    public boolean isIspInstallEnabled() {
        return ispInstallEnabled;
    }

    public boolean isEnableGpInstallReferrer() {
        return enableGpInstallReferrer;
    }

    public boolean isEnableHuaweiReferrer() {
        return enableHuaweiReferrer;
    }

    public boolean isEnableWalle() {
        return enableWalle;
    }

    public boolean isEnableZipComment() {
        return enableZipComment;
    }

    public DecoderFactory getChannelDecoderFactory() {
        return channelDecoderFactory;
    }

    public String getDefaultChannel() {
        return defaultChannel;
    }

    public String getKochavaAppGuid() {
        return kochavaAppGuid;
    }

    public ReferrerCallback getReferrerCallback() {
        return referrerCallback;
    }

    public static class Builder {
        private final ActivationConfig config = new ActivationConfig();

        public Builder enable(boolean enable) {
            config.ispInstallEnabled = enable;
            return this;
        }

        public Builder host(String host) {
            config.host = host;
            return this;
        }

        public Builder didPath(String path) {
            config.didPath = path;
            return this;
        }

        public Builder installPath(String path) {
            config.installPath = path;
            return this;
        }

        public Builder signinPath(String path) {
            config.signinPath = path;
            return this;
        }

        public Builder guid(String guid) {
            config.kochavaAppGuid = guid;
            return this;
        }

        public Builder reportDid(boolean report) {
            config.reportDid = report;
            return this;
        }

        public Builder reportInstall(boolean report) {
            config.reportInstall = report;
            return this;
        }

        public Builder reportSignin(boolean report) {
            config.reportSignin = report;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public ActivationConfig build() {
            return config;
        }
    }
}
