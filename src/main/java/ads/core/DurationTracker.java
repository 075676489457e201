/*
 * LocalStore base in which touching a key deletes tracked events using a cutoff of now minus the
 * key's stored long value, passing size() as well. delete and increment do nothing.
 */
package ads.core;

import android.content.Context;

import ads.db.EventMonitorDao;
import app.util3.DateFormatCache;

public abstract class DurationTracker implements LocalStore {
    public Context appContext;
    public EventDao tracker;

    public DurationTracker(Context context) {
        // Keeps the application context so the tracker doesn't hold on to a shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.tracker = EventMonitorDao.getInstance(context);
    }

    @Override
    public void touch(String key) {
        recordDuration(getLong(key));
    }

    @Override
    public void delete(String key) {
    }

    @Override
    public void increment(String key) {
    }

    public final void recordDuration(long duration) {
        // Example: at 10,000 ms with a duration of 3,000, the cutoff passed is 7,000.
        this.tracker.deleteEvents(DateFormatCache.currentTimeMillis() - duration, size());
    }
}
