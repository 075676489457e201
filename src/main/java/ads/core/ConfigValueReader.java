/*
 * A DurationTracker whose size() reports the type fixed at construction. Its getLong reads a
 * per-key limit from the shared AppConfigManager instance.
 */
package ads.core;

import ads.db.AppConfigManager;

import android.content.Context;

public class ConfigValueReader extends DurationTracker {

    public int type;

    public ConfigValueReader(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public int size() {
        return this.type;
    }

    @Override
    public long getLong(String key) {
        return AppConfigManager.getInstance(this.appContext).getLimit(key);
    }
}
