/*
 * Callbacks for binding a banner to a BannerView or unbinding it, plus a listener for dismissal
 * and state changes.
 */
package com.my.targot;

import ad.core.AdSettingsBase;

public interface BannerCallback {
    void onUnloaded(BannerView view);

    void onLoaded(BannerView view, int primaryTextColor);

    interface Listener {
        void onDismissed(AdSettingsBase banner);

        void onStateChanged(AdSettingsBase banner, boolean isLandscape, int state);
    }
}
