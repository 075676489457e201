// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target), the logger its bundled copy under
// ad/core calls; the source is not in the repo: debug lines go to logcat.
package ad.core;

import android.util.Log;

public class Logger {
    public static void debug(String message) {
        Log.d("myTarget", String.valueOf(message));
    }
}
