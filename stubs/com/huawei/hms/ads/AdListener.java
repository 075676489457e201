// Stand-in for the Huawei HMS Ads SDK (AdListener): every notice does nothing until overridden.
package com.huawei.hms.ads;

public class AdListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailed(int errorCode) {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
    public void onAdImpression() {}
    public void onAdLeave() {}
}
