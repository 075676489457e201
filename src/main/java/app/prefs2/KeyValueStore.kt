package app.prefs2

import android.content.SharedPreferences

/** A named key-value store (MMKV-backed, see app.data.MmkvStore). */
interface KeyValueStore {
    fun putString(key: String, value: String): Boolean
    fun putBoolean(key: String, value: Boolean): Boolean
    fun putInt(key: String, value: Int): Boolean
    fun putLong(key: String, value: Long): Boolean
    fun putFloat(key: String, value: Float): Boolean
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getFloat(key: String, defaultValue: Float): Float
    fun getInt(key: String, defaultValue: Int): Int
    fun getLong(key: String, defaultValue: Long): Long
    fun getString(key: String, defaultValue: String?): String?
    fun clearAll()
    fun removeKey(key: String)

    /** Copies every entry of [preferences]; returns how many were copied. */
    fun importFromSharedPreferences(preferences: SharedPreferences): Int

    fun getBoolean(key: String): Boolean = getBoolean(key, false)
    fun getInt(key: String): Int = getInt(key, 0)
    fun getLong(key: String): Long = getLong(key, 0L)
    fun getString(key: String): String? = getString(key, null)
    fun put(key: String, value: Boolean) = putBoolean(key, value)
    fun importPrefs(preferences: SharedPreferences): Int = importFromSharedPreferences(preferences)
    fun remove(key: String) = removeKey(key)
}
