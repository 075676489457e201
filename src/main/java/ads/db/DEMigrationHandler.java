/*
 * Moves a named SharedPreferences file or database from the app's default storage into
 * device-protected storage, once per name. A marker preferences file in device-protected storage
 * records each handled name, so later calls skip it; the two methods share that marker file.
 */
package ads.db;

import android.content.Context;
import android.content.SharedPreferences;

import ads.core.Logger;

import app.util3.AppContexts;

public class DEMigrationHandler {
    public Context appContext;

    public DEMigrationHandler(Context applicationContext) {
        // The application context is kept, not the caller's, so moves always start from the app's
        // default storage.
        this.appContext = applicationContext.getApplicationContext();
    }

    public void migrateSharedPreferences(String fileName) {
        try {
            if (AppContexts.isDeStorageSupported()) {
                Context deContext = AppContexts.getDeviceProtectedContext(appContext);
                SharedPreferences deSp = deContext.getSharedPreferences("pps_de_migration", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
                SharedPreferences.Editor e = deSp.edit();
                if (!deSp.getBoolean(fileName, false)) {
                    if (!deContext.moveSharedPreferencesFrom(appContext, fileName)) {
                        Logger.w("DEMigrationHandler", "Failed to migrate " + fileName);
                    }
                    // The marker is set even when the move returns false, so a failed move is not
                    // retried.
                    e.putBoolean(fileName, true);
                    e.apply();
                }
            }
        } catch (Throwable t) {
            // Any exception is logged by class name only and never reaches the caller.
            Logger.w("DEMigrationHandler", "migrateFile ex: " + t.getClass().getSimpleName());
        }
    }

    public void migrateDatabase(String fileName) {
        try {
            if (AppContexts.isDeStorageSupported()) {
                Context deContext = AppContexts.getDeviceProtectedContext(appContext);
                SharedPreferences deSp = deContext.getSharedPreferences("pps_de_migration", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
                SharedPreferences.Editor e = deSp.edit();
                // Markers share one key space with preferences, so a database named like an
                // already-moved preferences file is skipped.
                if (!deSp.getBoolean(fileName, false)) {
                    if (!deContext.moveDatabaseFrom(appContext, fileName)) {
                        Logger.w("DEMigrationHandler", "Failed to migrate " + fileName);
                    }
                    e.putBoolean(fileName, true);
                    e.apply();
                }
            }
        } catch (Throwable t) {
            Logger.w("DEMigrationHandler", "migrateFile ex: " + t.getClass().getSimpleName());
        }
    }
}
