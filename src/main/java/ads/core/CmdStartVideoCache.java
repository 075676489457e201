/*
 * Serves the command named startVideoCache: it logs one info line, then asks the VideoCacheManager
 * obtained for the given context to start caching.
 */
package ads.core;

import android.content.Context;


public class CmdStartVideoCache extends ApiHandler {

    public CmdStartVideoCache() {
        super("startVideoCache");
    }

    @Override
    public void execute(Context ctx, String funcName, String param, String strCallbackId, com.huawei.android.hms.ppskit.a_2 resultCallback) {
        Logger.info("CmdStartVideoCache", "stopCache");
        VideoCacheManager.getInstance(ctx).startCache();
    }

}
