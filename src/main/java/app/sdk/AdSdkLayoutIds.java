// Written for the build: AdSdkLayoutIds with the members its callers use.
package app.sdk;

public class AdSdkLayoutIds {
    public static final int actionDialog = 0x7f0a3f0b;
    public static final int adDialog = 0x7f0a1737;
    public static final int bannerCompact = 0x7f0aa339;
    public static final int bannerStandard = 0x7f0af23a;
    public static final int downloadManager = 0x7f0a1679;
    public static final int floatLayout = 0x7f0aee90;
    public static final int interactiveLayout = free.tube.premium.dzapk.R.layout.flat_ads_interactive;
    public static final int interactiveWeb = 0x7f0aa8a9;
    public static final int interstitialLayout = free.tube.premium.dzapk.R.layout.flat_ads_interstitial;
    public static final int rewarded_view = 0x7f0a6790;
}
