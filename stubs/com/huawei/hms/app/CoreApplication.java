// Stand-in for com.huawei.hms.app.CoreApplication of the HMS core SDK (not on Maven Central):
// only the member the ads kit's TaskWrapper calls; it hands out the running application.
package com.huawei.hms.app;

import android.content.Context;

public class CoreApplication {
    public static Context getCoreBaseContext() {
        return android.app.ActivityThread.currentApplication();
    }
}
