// Written for the build: StyleIds with the members its callers use (the styleables of
// res/values/attrs_ad_sdk_copies.xml).
package res;

import free.tube.premium.dzapk.R;

public class StyleIds {
    public static final int[] adInfoView = R.styleable.AdInfoView;
    public static final int adInfoViewCompact = R.styleable.AdInfoView_adInfoCompact;
    public static final int[] adMediaView = R.styleable.AdMediaView;
    public static final int adMediaViewFullWidth = R.styleable.AdMediaView_adMediaFullWidth;
}
