// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target), its stored SDK settings; the
// source is not in the repo: only the member its bundled copy under ad/core calls.
package ad.core;

import android.content.Context;

public class SettingsProvider {
    private static final SettingsProvider INSTANCE = new SettingsProvider();

    public static SettingsProvider getInstance(Context context) {
        return INSTANCE;
    }

    /** The request timeout in seconds. */
    public int getTimeout() {
        return 10;
    }
}
