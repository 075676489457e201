// Stand-in for the Bugly crash SDK's CrashReport (Tencent Bugly is not available here; its calls
// are obfuscated as wj.b_2 / wj.b_2.c_2 in the app). Nothing is uploaded: it keeps what the app
// hands it (app id, strategy, user data, reported exceptions) in memory.
package crashreport;

import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashReporter {
    public static volatile String appId;
    public static volatile UserStrategy strategy;
    public static final Map<String, String> userData = new ConcurrentHashMap<>();
    public static final List<Throwable> reported = new ArrayList<>();

    private CrashReporter() {
    }

    /** Bugly's CrashHandleCallback: extra data attached to a crash report. */
    public abstract static class CrashExtraProvider {
        public Map<String, String> collectStorageMetrics(int crashType, String errorType, String errorMessage,
                String errorStack) {
            return null;
        }

        public byte[] collectReportBytes(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }

    public static class UserStrategy {
        public String appVersion;
        public String appPackageName;
        public boolean uploadProcess = true;
        public CrashExtraProvider crashHandleCallback;

        public UserStrategy(Context context) {
        }

        public UserStrategy setUploadProcess(boolean upload) {
            uploadProcess = upload;
            return this;
        }

        public UserStrategy setAppVersion(String version) {
            appVersion = version;
            return this;
        }

        public UserStrategy setCrashHandleCallback(CrashExtraProvider callback) {
            crashHandleCallback = callback;
            return this;
        }

        public UserStrategy setAppPackageName(String name) {
            appPackageName = name;
            return this;
        }
    }

    public static void initCrashReport(Context context, String id, boolean isDebug, UserStrategy userStrategy) {
        appId = id;
        strategy = userStrategy;
    }

    public static void postCatchedException(Throwable t) {
        synchronized (reported) {
            reported.add(t);
        }
    }

    public static void reportException(Throwable t) {
        postCatchedException(t);
    }

    public static void putUserData(Context context, String key, String value) {
        if (key != null && value != null) {
            userData.put(key, value);
        }
    }

    public static void setJavascriptMonitor(WebView webView, boolean autoInject) {
    }

    public static void setUserId(String userId) {
    }

    public static void setUserSceneTag(Context context, int scene) {
    }
}
