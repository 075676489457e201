/*
 * Picks an install referrer from several sources in a fixed priority: walleReferrer, zipReferrer,
 * kochavaReferrer, gpInstallReferrer, huaweiReferrer, then legacyGpReferrer. The constructor reads
 * ISPInstallConfig once and creates only the sources it enables, leaving the rest null. getFetcher
 * returns the first source whose referrer text is non-empty and not "UNKNOWN". start starts the
 * sources in the same order, returning early only when walle or zip already holds a valid
 * referrer.
 */
package channel.install;

import android.text.TextUtils;

import com.ixvonex.channel.v1_impl.host.ISPInstallConfig;
import com.ixvonex.channel.v1_impl.logic.AbstractGpReferrer;
import com.ixvonex.channel.v1_impl.logic.GpInstallReferrer;
import com.ixvonex.channel.v1_impl.logic.HuaweiInstallReferrer;
import com.ixvonex.channel.v1_impl.logic.ZipComment;
import com.ixvonex.channel.v1_impl.logic.i.IReferrer;
import com.ixvonex.channel.v1_impl.publish.ISPKochava;
import com.ixvonex.channel.v1_impl.publish.ISPWalle;
import com.ixvonex.channel.v1_interface.IFetcher;

import fetcher.ReferrerFetcher;

import protocol.ReferrerCallback;

public class InstallReferrerChain implements ReferrerFetcher {

    /**
     * Set to the shared ISPWalle companion when the config enables it.
     */
    public IReferrer walleReferrer;
    /**
     * 压缩包字符串渠道
     */
    public IReferrer zipReferrer;
    /**
     * Google 渠道
     */
    public AbstractGpReferrer gpInstallReferrer;
    /**
     * Not assigned by the constructor; getFetcher and start consult it last, after huaweiReferrer.
     */
    public AbstractGpReferrer legacyGpReferrer;
    /**
     * Huawei渠道兼容
     */
    public AbstractGpReferrer huaweiReferrer;

    public ISPKochava kochavaReferrer;

    public InstallReferrerChain() {
        ISPInstallConfig config = ISPInstallConfig.Companion;
        // checkConfig throws IllegalArgumentException on a null config before any setting is read.
        checkConfig(config);
        if (config.enableWalle()) {
            walleReferrer = ISPWalle.Companion;
        }
        if (config.enableZipComment()) {
            zipReferrer = new ZipComment();
        }
        // Created only when the app GUID is non-empty; that GUID is passed to withAppGuid.
        if (!TextUtils.isEmpty(config.getKochavaAppGuid())) {
            kochavaReferrer = ISPKochava.Companion.withAppGuid(config.getKochavaAppGuid());
        }
        if (config.enableGpInstallReferrer()) {
            gpInstallReferrer = new GpInstallReferrer();
        }
        if (config.enableHuaweiReferrer()) {
            huaweiReferrer = new HuaweiInstallReferrer();
        }
    }


    public final void checkConfig(ISPInstallConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("Can not be init ISPInstallConfig");
        }
    }

    /**
     * Null sources, null or empty referrer text and the literal "UNKNOWN" all count as no result;
     * for a source reporting "UNKNOWN", null is returned and getFetcher moves to the next source.
     */
    public final IReferrer validReferrer(IReferrer referrer) {
        if (referrer == null || TextUtils.isEmpty(referrer.getReferrer())) {
            return null;
        }
        if ("UNKNOWN".equals(referrer.getReferrer())) {
            return null;
        }
        return referrer;
    }

    @Override
    public IFetcher getFetcher() {
        // The first valid source wins, so a valid walle referrer hides all others even when they
        // also hold values.
        IReferrer legacy = validReferrer(walleReferrer);
        if (legacy != null) {
            return legacy;
        }
        legacy = validReferrer(zipReferrer);
        if (legacy != null) {
            return legacy;
        }
        legacy = validReferrer(kochavaReferrer);
        if (legacy != null) {
            return legacy;
        }
        legacy = validReferrer(gpInstallReferrer);
        if (legacy != null) {
            return legacy;
        }
        legacy = validReferrer(huaweiReferrer);
        if (legacy != null) {
            return legacy;
        }
        // The last source's result is returned directly, so null means no source had a usable
        // referrer.
        return validReferrer(legacyGpReferrer);
    }

    /**
     * 依次请求，如果没有返回结果则尝试后面的
     */
    @Override
    public void start(ReferrerCallback handler) {
        // The validity check runs right after start, so it sees whatever referrer the source holds
        // at that moment; a valid value skips all later sources.
        if (walleReferrer != null) {
            walleReferrer.start(handler);
        }
        if (validReferrer(walleReferrer) != null) {
            return;
        }
        if (zipReferrer != null) {
            zipReferrer.start(handler);
        }
        if (validReferrer(zipReferrer) != null) {
            return;
        }
        // From here there are no early returns: each remaining non-null source is started with the
        // same handler.
        if (kochavaReferrer != null) {
            kochavaReferrer.start(handler);
        }

        if (gpInstallReferrer != null) {
            gpInstallReferrer.start(handler);
        }
        if (huaweiReferrer != null) {
            huaweiReferrer.start(handler);
        }
        if (legacyGpReferrer != null) {
            legacyGpReferrer.start(handler);
        }
    }

    @Override
    public void startKochavaIfNeed(ReferrerCallback handler) {
        // Starts only kochavaReferrer and does nothing when no GUID was configured; start also
        // starts it, so calling both starts it twice with the handler.
        if (kochavaReferrer != null) {
            kochavaReferrer.start(handler);
        }
    }
}
