package app.storage;

import android.content.ContentValues;

/** Maps one record type to and from the rows of its table. */
public interface RecordMapper<T> {
    String getTableName();

    T fromContentValues(ContentValues values);

    ContentValues toContentValues(T record);
}
