// Stand-in for the MoPub SDK's creative-experience settings cache (MoPub CESettingsCacheService): only
// its listener type, which the app's no-op listener defaults extend.
package com.cydetro.common;

public class CESettingsCacheService {
    public interface CESettingsCacheListener {
    }
}
