// Stand-in for the bytedance SDK class ActivityHelper: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core;

public class ActivityHelper {
    public static com.bytedance.sdk.openadsok.core.ActivityHelper getInstance() { return new ActivityHelper(); }
    public boolean isAppForeground() { return true; }
}
