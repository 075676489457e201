/*
 * Handles rptKitVersion by returning a fixed version code formatted by StringUtils, ignoring the
 * context and all three string arguments.
 */
package ads.core;

import android.content.Context;

import app.util3.StringUtils;

public class KitVersionReporter extends AdSlotBase {
    public KitVersionReporter() {
        super("rptKitVersion");
    }

    @Override
    public String getVersion(Context context, String os, String webVer, String inner) {
        return StringUtils.formatVersionCode(30445304);
    }
}
