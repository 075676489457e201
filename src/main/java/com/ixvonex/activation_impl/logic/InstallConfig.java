/*
 * Adapts the ActivationConfig held by the Activation singleton to the ISPInstallConfig interface.
 * Each method looks the config up again on every call, so its results follow the latest init.
 * Before init the flags fall back to false, the decoder factory to null and the strings to empty.
 */
package com.ixvonex.activation_impl.logic;

import android.content.Context;

import com.ixvonex.channel.v1_impl.host.ISPInstallConfig;

import config.ActivationConfig;

import protocol.DecoderFactory;

import util.date.AppContextHolder;

public class InstallConfig implements ISPInstallConfig {

    private ActivationConfig getActivationConfig() {
        return Activation.getInstance().getActivationConfig();
    }

    @Override
    public Context getContextCompat() {
        // The context comes from AppContextHolder, not from the config, so it does not depend on
        // init having run.
        return AppContextHolder.get();
    }

    @Override
    public boolean enableGpInstallReferrer() {
        ActivationConfig config = getActivationConfig();
        if (null != config) {
            return config.isEnableGpInstallReferrer();
        }
        return false;
    }

    @Override
    public boolean enableHuaweiReferrer() {
        ActivationConfig config = getActivationConfig();
        if (null != config) {
            return config.isEnableHuaweiReferrer();
        }
        return false;
    }

    @Override
    public boolean enableWalle() {
        ActivationConfig config = getActivationConfig();
        if (null != config) {
            return config.isEnableWalle();
        }
        return false;
    }

    @Override
    public boolean enableZipComment() {
        ActivationConfig config = getActivationConfig();
        if (null != config) {
            return config.isEnableZipComment();
        }
        return false;
    }

    @Override
    public DecoderFactory getChannelDecoderFactory() {
        ActivationConfig config = getActivationConfig();
        if (null != config) {
            return config.getChannelDecoderFactory();
        }
        return null;
    }

    @Override
    public String getDefaultChannel() {
        // This does the same lookup as the private helper; a null config gives an empty string
        // rather than the config's default.
        ActivationConfig config = Activation.getInstance().getActivationConfig();
        if(config == null){
            return "";
        }
        return config.getDefaultChannel();
    }

    @Override
    public String getKochavaAppGuid() {
        ActivationConfig config = getActivationConfig();
        if (null != config) {
            return config.getKochavaAppGuid();
        }
        return "";
    }
}
