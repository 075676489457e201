/*
 * Registers under the startVideoCache command name and starts video caching with an integer taken
 * from the arg string.
 */
package ads.core;

import android.content.Context;

import com.huawei.android.hms.ppskit.ResultCallback;

import app.util3.StringUtils;

/**
 * handle 'startVideoCache' command。
 */
public class StartVideoCacheCmd extends AdSlotBase {

    public StartVideoCacheCmd() {
        super("startVideoCache");
    }

    @Override
    public void execute(Context context, String command, String versionCode, String arg,
                              ResultCallback callback) {
        // The arg string, not versionCode, supplies the integer; if toInteger yields null nothing
        // starts, and callback is not called here.
        Integer intVersionCode = StringUtils.toInteger(arg);
        Logger.info("CmdStartVideoCache", "startCache:" + intVersionCode);
        if (intVersionCode != null) {
            VideoCacheManager.startVideoCache(context, command, intVersionCode);
        }
    }
}
