// Written for the build: BaseDao with the members its callers use.
package ads.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.huawei.openalliance.ab.ppskit.db.bean.MgtCertRecord;
import java.util.ArrayList;
import java.util.List;

/**
 * The ads kit's record tables in one SQLite file; a record class names its table. Selections are
 * the kit's fixed queries (MgtQueries) and every value goes in as a parameter.
 */
public class BaseDao {
    private static SQLiteOpenHelper helper;

    public final Context context;

    public BaseDao(Context context) {
        this.context = context.getApplicationContext();
        synchronized (BaseDao.class) {
            if (helper == null) {
                helper = new SQLiteOpenHelper(this.context, "hiad_record.db", null, 1) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                        db.execSQL("CREATE TABLE " + MgtCertRecord.TABLE + " (package_name TEXT NOT NULL, cert TEXT NOT NULL)");
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                };
            }
        }
    }

    public void insert(Class<MgtCertRecord> type, ContentValues values) {
        helper.getWritableDatabase().insert(MgtCertRecord.TABLE, null, values);
    }

    public void delete(Class<MgtCertRecord> type, String selection, String[] args) {
        helper.getWritableDatabase().delete(MgtCertRecord.TABLE, selection, args);
    }

    public List<MgtCertRecord> query(Class<MgtCertRecord> type, String[] columns, String selection, String[] args, String orderBy, String limit) {
        List<MgtCertRecord> records = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(MgtCertRecord.TABLE, new String[]{"package_name", "cert"},
                selection, args, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                records.add(new MgtCertRecord(cursor.getString(0), cursor.getString(1)));
            }
        }
        return records;
    }
}
