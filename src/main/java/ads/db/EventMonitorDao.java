// Written for the build: EventMonitorDao with the members its callers use.
package ads.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ads.core.EventDao;

import com.huawei.openalliance.ab.ppskit.db.bean.EventMonitorRecord;
import com.huawei.openalliance.ab.ppskit.db.bean.EventRecord;
import com.huawei.openalliance.ab.ppskit.db.bean.ThirdPartyEventRecord;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ads kit's event records in one SQLite table: request id, event type and last time. EventMonitor
 * records events (keeping at most its limit, oldest dropped first); the duration trackers prune a type's
 * events older than a cutoff. The kit's record beans hold no readable fields here, so the bean-typed
 * queries find nothing stored. Every value goes in as a parameter.
 */
public class EventMonitorDao implements EventDao {
    private static final String TABLE = "event_monitor";
    private static EventMonitorDao instance;

    private final SQLiteOpenHelper helper;

    private EventMonitorDao(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "hiad_event.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (req_id TEXT PRIMARY KEY, type INTEGER, time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized EventMonitorDao getInstance(Context context) {
        if (instance == null) {
            instance = new EventMonitorDao(context);
        }
        return instance;
    }

    public void insertRecord(EventMonitorRecord record, int limit) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("req_id", record.reqId);
        values.put("type", record.type);
        values.put("time", record.time);
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        long over = DatabaseUtils.queryNumEntries(db, TABLE) - limit;
        if (over > 0) {
            db.execSQL("DELETE FROM " + TABLE + " WHERE req_id IN (SELECT req_id FROM " + TABLE
                    + " ORDER BY time ASC LIMIT ?)", new Object[]{over});
        }
    }

    public EventMonitorRecord queryRecord(String reqId) {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"type", "time"},
                "req_id = ?", new String[]{reqId}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            EventMonitorRecord record = new EventMonitorRecord();
            record.w(cursor.getInt(0));
            record.x(cursor.getLong(1));
            record.y(reqId);
            return record;
        }
    }

    public void updateRecordTime(String reqId, long time) {
        ContentValues values = new ContentValues();
        values.put("time", time);
        helper.getWritableDatabase().update(TABLE, values, "req_id = ?", new String[]{reqId});
    }

    @Override
    public void deleteEvents(long time, int type) {
        helper.getWritableDatabase().delete(TABLE, "time < ? AND type = ?",
                new String[]{String.valueOf(time), String.valueOf(type)});
    }

    @Override
    public void markEventsSent(long time, List<String> ids) {
        for (String id : ids) {
            updateRecordTime(id, time);
        }
    }

    @Override
    public void deleteEventsByIds(long time, List<String> ids) {
        for (String id : ids) {
            helper.getWritableDatabase().delete(TABLE, "time < ? AND req_id = ?", new String[]{String.valueOf(time), id});
        }
    }

    @Override
    public void deleteByIds(List<String> ids) {
        for (String id : ids) {
            helper.getWritableDatabase().delete(TABLE, "req_id = ?", new String[]{id});
        }
    }

    @Override
    public void deleteEventsOfType(Class<? extends EventRecord> clazz, List<String> list) {
        deleteByIds(list);
    }

    @Override
    public Map<String, EventRecord> queryEvents(Class<? extends EventRecord> recordClass, int limit) {
        return new HashMap<>();
    }

    @Override
    public void updateEventStatus(Class<? extends EventRecord> recordClass, String key, String value, long time, List<String> ids) {
        markEventsSent(time, ids);
    }

    @Override
    public void deleteByContent(String contentId, String slotId) {
    }

    @Override
    public void insertThirdPartyEvent(ThirdPartyEventRecord record) {
    }

    @Override
    public List<ThirdPartyEventRecord> queryThirdPartyEvents(long time, int limit) {
        return Collections.emptyList();
    }

    @Override
    public long insertEvent(Class<? extends EventRecord> recordClass, EventRecord record) {
        return -1;
    }
}
