// Stand-in for Tencent MMKV (its native library does not load under Robolectric): each MMKV id
// is kept in a SharedPreferences file named "mmkv_<id>".
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import java.io.File;
import java.util.Map;

public final class MMKV {
    private static Context context;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Returns the root folder of the stores. */
    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        return new File(context.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV mmkvWithID(String id) {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) { return prefs.edit().putString(key, value).commit(); }
    public boolean encode(String key, boolean value) { return prefs.edit().putBoolean(key, value).commit(); }
    public boolean encode(String key, int value) { return prefs.edit().putInt(key, value).commit(); }
    public boolean encode(String key, long value) { return prefs.edit().putLong(key, value).commit(); }
    public boolean encode(String key, float value) { return prefs.edit().putFloat(key, value).commit(); }

    public boolean decodeBool(String key, boolean def) { try { return prefs.getBoolean(key, def); } catch (ClassCastException e) { return def; } }
    public int decodeInt(String key, int def) { try { return prefs.getInt(key, def); } catch (ClassCastException e) { return def; } }
    public long decodeLong(String key, long def) { try { return prefs.getLong(key, def); } catch (ClassCastException e) { return def; } }
    public float decodeFloat(String key, float def) { try { return prefs.getFloat(key, def); } catch (ClassCastException e) { return def; } }
    public String decodeString(String key, String def) { try { return prefs.getString(key, def); } catch (ClassCastException e) { return def; } }

    public void removeValueForKey(String key) { prefs.edit().remove(key).commit(); }

    public void clearAll() { prefs.edit().clear().commit(); }

    /** Copies every entry of the given preferences; returns how many were copied. */
    public int importFromSharedPreferences(SharedPreferences from) {
        SharedPreferences.Editor editor = prefs.edit();
        int n = 0;
        for (Map.Entry<String, ?> e : from.getAll().entrySet()) {
            Object v = e.getValue();
            if (v instanceof String) editor.putString(e.getKey(), (String) v);
            else if (v instanceof Boolean) editor.putBoolean(e.getKey(), (Boolean) v);
            else if (v instanceof Integer) editor.putInt(e.getKey(), (Integer) v);
            else if (v instanceof Long) editor.putLong(e.getKey(), (Long) v);
            else if (v instanceof Float) editor.putFloat(e.getKey(), (Float) v);
            else continue;
            n++;
        }
        editor.commit();
        return n;
    }
}
