/*
 * Keeps one AppFileDirs per session name in a shared static map, creating it on first request and
 * reusing it after that. Both methods lock on the class.
 */
package ads.core;

import android.content.Context;

import app.util3.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class SessionCache {
    public static Map<String, AppFileDirs> sessions = new HashMap<>();

    public static synchronized AppFileDirs getSession(Context context, String session){
        if(StringUtils.isEmpty(session)) {
            // Null and empty names share one entry under "normal".
            session = "normal";
        }
        AppFileDirs files = sessions.get(session);
        if(files == null) {
            // The context is used only on creation; later calls get the cached object whatever
            // context they pass.
            files = new AppFileDirs(context, session);
        }
        sessions.put(session, files);
        return files;
    }

    public static synchronized void releaseAll() {
        for(String key : sessions.keySet()) {
            AppFileDirs value = sessions.get(key);
            if(value != null) {
                value.release();
            }
        }
        // After clearing, the next getSession for any name builds a fresh AppFileDirs.
        sessions.clear();
    }
}
