package splashlayout;

import free.tube.premium.dzapk.R;

/** Layout ids of the ad_sdk module, as its binder mapper keys them. */
public final class ConfigCancelledException {
    public static final int activityAdSplash = R.layout.activity_ad_splash;
}
