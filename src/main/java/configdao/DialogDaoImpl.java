package configdao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.dialog.DialogDao;
import app.dialog.DialogEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * The DAO of ConfigDialogDatabase_Impl over its table config_dialog_table
 * (dialog_name TEXT primary key, last_show_time INTEGER).
 */
public final class DialogDaoImpl implements DialogDao {
    private final RoomDatabase db;

    public DialogDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    private SupportSQLiteDatabase writable() {
        return db.getOpenHelper().getWritableDatabase();
    }

    @Override
    public void insert(DialogEntity todo) {
        writable().execSQL("INSERT OR IGNORE INTO `config_dialog_table` (`dialog_name`,`last_show_time`) VALUES (?,?)",
                new Object[]{todo.getDialogName(), todo.getLastShowTime()});
    }

    @Override
    public DialogEntity find(String dialogName) {
        List<DialogEntity> found = read("SELECT * FROM config_dialog_table WHERE dialog_name = ?", new Object[]{dialogName});
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public void delete(String dialogName) {
        writable().execSQL("DELETE FROM config_dialog_table WHERE dialog_name = ?", new Object[]{dialogName});
    }

    @Override
    public List<DialogEntity> getAll() {
        return read("SELECT * FROM config_dialog_table", new Object[0]);
    }

    private List<DialogEntity> read(String sql, Object[] args) {
        List<DialogEntity> list = new ArrayList<>();
        try (Cursor c = writable().query(sql, args)) {
            int name = c.getColumnIndexOrThrow("dialog_name");
            int time = c.getColumnIndexOrThrow("last_show_time");
            while (c.moveToNext()) {
                list.add(new DialogEntity(c.getString(name), c.getLong(time)));
            }
        }
        return list;
    }
}
