package app.playback;

import android.content.Context;

import app.ext.ToastKt;

/**
 * The player service's base context: before Oreo it is wrapped so that the popup player's window
 * manager and inflater work on it (the same wrapping toasts get); from Oreo on it is used as is.
 */
public final class BaseContextWrapper {

    private BaseContextWrapper() {
    }

    public static Context wrap(Context base) {
        return ToastKt.toastContext(base);
    }
}
