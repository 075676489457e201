// Stand-in for the ad SDK class LayoutIds (the Huawei kit's layouts): a plain placeholder with only the members the bundled SDK copies call,
// naming the app's own layout.
package xh;

import free.tube.premium.dzapk.R;

public class LayoutIds {
    public static final int hiad_activity_install = R.layout.hiad_activity_install;
}
