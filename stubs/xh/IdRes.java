// Stand-in for the ad SDK class IdRes (the Huawei kit's view ids): a plain placeholder with only the members the bundled SDK copies call,
// naming the app's own ids.
package xh;

import free.tube.premium.dzapk.R;

public class IdRes {
    public static final int app_icon = R.id.app_icon;
    public static final int app_progress = R.id.app_progress;
    public static final int app_source = R.id.app_source;
    public static final int app_title = R.id.app_title;
    public static final int content_view = R.id.content_view;
}
