/*
 * Lazy singleton that forwards init and info logging to KitLog when that class is present at
 * runtime, and otherwise does nothing. getInstance uses double-checked locking on the lock array
 * and relies on the volatile instance field so other threads see a fully built object.
 */
package ads.core;

import android.content.Context;

import app.util3.ClassUtils;
import com.huawei.hms.support.log.KitLog;

import java.util.Locale;

public class KitLogWrapper {
    public static final byte[] lock = new byte[0];
    public static volatile KitLogWrapper instance;
    public static boolean enabled;

    public KitLog kitLog;

    public KitLogWrapper() {
        // KitLog is only used when it is present at runtime
        enabled = ClassUtils.isClassAvailable("com.huawei.hms.support.log.KitLog");
        if (enabled) {
            kitLog = new KitLog();
        }
    }

    public static KitLogWrapper getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new KitLogWrapper();
                }
            }
        }
        return instance;
    }

    public void init(Context context, int logLevel, String appName) {
        if (kitLog != null) {
            kitLog.init(context, logLevel, appName);
        }
    }

    public void info(String tag, String message) {
        if (kitLog != null) {
            kitLog.i(tag, message);
        }
    }

    /**
     * Formatting uses Locale.ENGLISH so numbers read the same under any device locale, and it is
     * skipped entirely without KitLog.
     */
    public void infoFormatted(String tag, String format, Object... args) {
        if (kitLog != null) {
            info(tag, String.format(Locale.ENGLISH, format, args));
        }
    }
}
