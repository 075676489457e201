/*
 * DurationTracker variant with a fixed size of 12 that reads long values by key from
 * AppConfigManager through the inherited appContext.
 */
package ads.core;

import android.content.Context;

import ads.db.AppConfigManager;

public class RecordSpec extends DurationTracker {


    public RecordSpec(Context context) {
        super(context);
    }

    @Override
    public int size() {
        return 12;
    }

    @Override
    public long getLong(String key) {
        return AppConfigManager.getInstance(appContext).getLongConfig(key);
    }
}
