/*
 * Interstitial ad view contract adding audio control, showing ad content with a ShowConfig and
 * optional auto-collapse, and closing.
 */
package ads.core;

import android.content.Context;

import com.huawei.openalliance.ab.ppskit.beans.inner.AdContentData;

public interface InterstitialAdView extends ViewEventListener, AdEventListener, SpecInterface {
    void setAudioEnabled(boolean enabled);

    void show(Context context, AdContentData adContentData, ShowConfig showConfig, boolean autoCollapse);

    void onClose();
}
