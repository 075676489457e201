package ads.core;

import com.iab.omid.libraru.huawei.adsession.AdSessionConfiguration;

/**
 * Omid ads session holder
 */
public class AdSessionHolder {

    /**
     * Set once when the class loads, from whether the OMID session configuration class can be
     * found.
     */
    public static boolean enabled;
    public AdSessionConfiguration sessionConfig = null;

    static {
        enabled = OmidChecker.isClassAvailable("com.iab.omid.library.huawei.adsession.AdSessionConfiguration");
    }

    /**
     * sessionConfig stays null unless creative, impression and owner kinds are all supported;
     * mediaOwner is not checked here.
     */
    public AdSessionHolder(CreativeKind creativeKind, ImpressionKind impressionKind, OwnerKind owner, OwnerKind mediaOwner, boolean isDeferred) {
        if(CreativeKind.omidAvailable && impressionKind.isSupported() && owner.isSupported()) {
            sessionConfig = AdSessionConfiguration.createAdSessionConfiguration(CreativeKind.toOmidType(creativeKind),
                    impressionKind.toOmid(impressionKind), owner.toOmid(owner), owner.toOmid(mediaOwner), isDeferred);
        }
    }

    /**
     * Returns null when the OMID classes are unavailable, so callers must null-check the holder as
     * well as its config.
     */
    public static AdSessionHolder create(CreativeKind creativeKind, ImpressionKind impressionKind, OwnerKind owner, OwnerKind mediaOwner, boolean isDeferred) {
        return enabled ? new AdSessionHolder(creativeKind, impressionKind, owner, mediaOwner, isDeferred) : null;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public AdSessionConfiguration getSessionConfig() {
        return sessionConfig;
    }
}
