/*
 * DurationTracker whose size is fixed at 60 and whose long settings come from AppConfigManager for
 * the tracker's appContext.
 */
package ads.core;

import android.content.Context;

import ads.db.AppConfigManager;

public class ReportConfig extends DurationTracker {
    public ReportConfig(Context context) {
        super(context);
    }

    @Override
    public int size() {
        return 60;
    }

    @Override
    public long getLong(String key) {
        return AppConfigManager.getInstance(appContext).getLongConfig(key);
    }
}
