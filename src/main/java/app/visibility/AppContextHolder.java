/*
 * Process-wide holder for a single Context, reached through the static instance.
 */
package app.visibility;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppContextHolder {
    @SuppressLint({"StaticFieldLeak"})
    public static AppContextHolder instance = new AppContextHolder();
    public Context context;

    public static AppContextHolder getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Storing the application context instead of the one passed in means the static field
        // never holds an Activity; a null argument clears the stored context.
        this.context = context != null ? context.getApplicationContext() : null;
    }

    public Context getContext() {
        return this.context;
    }
}
