/*
 * Contract for a string-keyed store of string, boolean and int values; only the boolean and int
 * getters take a fallback value.
 */
package storage.prefs;

/**
 * 键值存储接口
 */
public interface PreferenceStore {
    void putString(String key, String val);

    void putBoolean(String key, boolean val);

    void putInt(String key, int val);

    boolean getBoolean(String key, boolean defaultVal);

    Integer getInt(String key, int defaultVal);

    String getString(String key);

}
