// Stand-in for the Bugly crash SDK's exception upload (Tencent Bugly; not available here). Nothing is
// uploaded: a posted H5 exception is kept in memory beside CrashReporter's reports.
package crashreport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DownloadApi {
    public static final List<String> posted = new ArrayList<>();

    private DownloadApi() {
    }

    public static void postException(Thread thread, int category, String name, String message, String stack,
            Map<String, String> extra) {
        synchronized (posted) {
            posted.add(category + ":" + name + ":" + message);
        }
    }
}
