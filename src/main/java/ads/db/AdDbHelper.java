package ads.db;

import ads.core.ContentDao;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.util3.JsonUtil;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;
import java.util.List;

/**
 * The ads kit's content store: one SQLite table of content records (kept as JSON) under their owner
 * (caller package or slot id) and content id. Values always go in as parameters.
 */
public class AdDbHelper extends ContentDao {
    private static final String TABLE = "content_record";
    private static AdDbHelper instance;

    private final SQLiteOpenHelper db;
    private String caller;

    private AdDbHelper(Context context) {
        db = new SQLiteOpenHelper(context, "hiad_content.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                database.execSQL("CREATE TABLE " + TABLE + " (owner TEXT NOT NULL, content_id TEXT NOT NULL, "
                        + "caller TEXT, data TEXT, update_time INTEGER, PRIMARY KEY (owner, content_id))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized AdDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    public static ContentDao getContentDao(Context context) {
        return getInstance(context);
    }

    /** The caller package that later saves are stamped with. */
    public void updateCaller(String callerPackage) {
        caller = callerPackage;
    }

    public void save(ContentRecord record) {
        saveContent(record);
    }

    @Override
    public void saveContent(ContentRecord record) {
        if (record == null || record.getOwner() == null || record.getContentId() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("owner", record.getOwner());
        values.put("content_id", record.getContentId());
        values.put("caller", caller);
        values.put("data", JsonUtil.toJson(record));
        values.put("update_time", System.currentTimeMillis());
        db.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void saveContents(List<ContentRecord> records) {
        insertAll(records);
    }

    @Override
    public void insertAll(List<ContentRecord> records) {
        if (records == null) {
            return;
        }
        SQLiteDatabase database = db.getWritableDatabase();
        database.beginTransaction();
        try {
            for (ContentRecord record : records) {
                saveContent(record);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(ContentRecord record, List<String> fields, Object owner) {
        saveContent(record);
    }

    /** Stamps a stored record as just used. */
    @Override
    public void syncRecord(String owner, Object contentId, Object data) {
        if (owner == null || contentId == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("update_time", System.currentTimeMillis());
        db.getWritableDatabase().update(TABLE, values, "owner = ? AND content_id = ?", new String[]{owner, String.valueOf(contentId)});
    }

    @Override
    public ContentRecord query(String owner, String contentId) {
        if (owner == null || contentId == null) {
            return null;
        }
        try (Cursor cursor = db.getReadableDatabase().query(TABLE, new String[]{"data"},
                "owner = ? AND content_id = ?", new String[]{owner, contentId}, null, null, null)) {
            return cursor.moveToFirst() ? JsonUtil.fromJson(cursor.getString(0), ContentRecord.class) : null;
        }
    }

    @Override
    public ContentRecord queryRecord(String owner, String contentId) {
        return query(owner, contentId);
    }

    @Override
    public ContentRecord queryContent(String owner, String contentId) {
        return query(owner, contentId);
    }

    public ContentRecord queryContentRecord(String owner, String contentId) {
        return query(owner, contentId);
    }

    public ContentRecord getContentRecord(String owner, String contentId) {
        return query(owner, contentId);
    }

    /** The newest record cached for a caller's slot, or null. */
    public ContentRecord queryCachedContent(String callerPackage, String slotId, Object adType, Object cacheConfig) {
        if (slotId == null) {
            return null;
        }
        try (Cursor cursor = db.getReadableDatabase().query(TABLE, new String[]{"data"}, "owner = ?",
                new String[]{slotId}, null, null, "update_time DESC", "1")) {
            return cursor.moveToFirst() ? JsonUtil.fromJson(cursor.getString(0), ContentRecord.class) : null;
        }
    }

    /** Drops every stored record (reason code and message are for the kit's logs). */
    public void clearAllContents(int reason, String message) {
        db.getWritableDatabase().delete(TABLE, null, null);
    }
}
