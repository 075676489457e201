/*
 * Typed getters and commit-based setters over one private SharedPreferences file. All of them
 * share a lateinit handle that is filled on first use from AppContextHolder's context, or set
 * directly through init.
 */
package app.activation

import android.content.Context
import android.content.SharedPreferences
import util.date.AppContextHolder

/**
 * Callers need not call init first: every accessor initializes from AppContextHolder on first use.
 */
object ActivationPrefs {
    /**
     * Reading the lateinit field before it is assigned throws
     * UninitializedPropertyAccessException, hence this check. The check is not synchronized, so
     * two first callers may both run init.
     */
    fun ensureInitialized() {
        if (!::sharedPreferences.isInitialized) {
            init(AppContextHolder.getContext())
        }
    }

    fun contains(key: String): Boolean {
        ensureInitialized()
        return sharedPreferences.contains(key)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        ensureInitialized()
        return sharedPreferences.getInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        ensureInitialized()
        return sharedPreferences.getLong(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String?): String? {
        ensureInitialized()
        return sharedPreferences.getString(key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        ensureInitialized()
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    /**
     * Calling init again replaces the held handle. The file name resolves to "activation.pre".
     */
    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        )
    }

    fun commitInt(key: String, value: Int): Boolean {
        ensureInitialized()

        // commit writes synchronously and returns whether the write succeeded, so each setter
        // blocks its caller on disk I/O. Locking on the preferences object serializes this class's
        // own writers.
        return synchronized(sharedPreferences) {
            sharedPreferences.edit().run {
                putInt(key, value)
                commit()
            }
        }
    }

    fun commitLong(key: String, value: Long): Boolean {
        ensureInitialized()

        return synchronized(sharedPreferences) {
            sharedPreferences.edit().run {
                putLong(key, value)
                commit()
            }
        }
    }

    fun commitString(key: String, value: String): Boolean {
        ensureInitialized()

        return synchronized(sharedPreferences) {
            sharedPreferences.edit().run {
                putString(key, value)
                commit()
            }
        }
    }

    fun commitBoolean(key: String, value: Boolean): Boolean {
        ensureInitialized()

        return synchronized(sharedPreferences) {
            sharedPreferences.edit().run {
                putBoolean(key, value)
                commit()
            }
        }
    }

    private lateinit var sharedPreferences: SharedPreferences
    private val PREFS_NAME = "activation" + ".pre"
}
