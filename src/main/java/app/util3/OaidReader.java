/*
 * Reads an identifier from a system content provider, taking the "value" column of the first row.
 * It returns an empty string when the provider is absent, has no rows or the query throws.
 */
package app.util3;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import ads.core.Logger;

public class OaidReader {
    public static String getOaid(Context context) {
        String oaid = "";
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    oaid = cursor.getString(cursor.getColumnIndex("value"));
                }
            }
        } catch (Exception e) {
            Logger.warn("VIdentifierManager", "contentResolver query exception");
        } finally {
            // The cursor is closed in finally so it is released on every path, including after an
            // exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return oaid;
    }
}
