/*
 * Keeps one shared monitor that stores each request id once, refreshing the stored time when the
 * same id is seen again; every getInstance call also rewrites the shared limit from that slot's
 * configuration.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;

import ads.db.AppConfigManager;
import ads.db.EventMonitorDao;

import com.huawei.openalliance.ab.ppskit.db.bean.EventMonitorRecord;

public class EventMonitor {
    public EventMonitorDao recordDao;
    public int limit;
    public static final byte[] LOCK = new byte[0];
    public static EventMonitor instance;

    public EventMonitor(Context context) {
        recordDao = EventMonitorDao.getInstance(context);
    }

    public static EventMonitor obtain(Context context, String slotId) {
        return getInstance(context, slotId);
    }

    public static EventMonitor getInstance(Context context, String slotId) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new EventMonitor(context);
            }
            // The limit is the configured value times 100, so 3 gives 300; the last slot asked for
            // sets it for every holder of the shared instance.
            instance.limit = AppConfigManager.getInstance(context).getEventMonitorLimit(slotId) * 100;
            return instance;
        }
    }

    // 已有记录时更新时间并返回true，否则插入新记录并返回false
    public synchronized boolean recordEvent(int type, String reqId) {
        // An empty id or a limit of zero or less records nothing and returns false, the same
        // result as a first sighting.
        if (TextUtils.isEmpty(reqId) || limit <= 0) {
            return false;
        }

        boolean updated = true;
        EventMonitorRecord monitor = recordDao.queryRecord(reqId);
        if (monitor == null) {
            monitor = new EventMonitorRecord();
            monitor.x(System.currentTimeMillis());
            monitor.w(type);
            monitor.y(reqId);
            recordDao.insertRecord(monitor, limit);
            updated = false;
        } else {
            recordDao.updateRecordTime(monitor.z(), System.currentTimeMillis());
        }

        return updated;
    }
}
