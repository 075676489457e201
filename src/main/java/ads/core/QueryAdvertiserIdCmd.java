/*
 * Answers "queryAdvertiserID" by replying to the callback with code 200 and the ID returned by
 * DateFormatCache.getAdvertiserId.
 */
package ads.core;

import android.content.Context;

import app.util3.DateFormatCache;

public class QueryAdvertiserIdCmd extends ApiHandler
{
    public QueryAdvertiserIdCmd()
    {
        super("queryAdvertiserID");
    }

    @Override
    public void execute(Context context, String packageName, String param, String content, com.huawei.android.hms.ppskit.a_2 callback)
    {
        String id = DateFormatCache.getAdvertiserId(context);
        reply(callback, apiName, 200, id);
    }
}
