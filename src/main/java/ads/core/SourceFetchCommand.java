/*
 * Handles the "downSourceFetcher" command. It parses the JSON request into a SourceParam, attaches
 * stored content when a content id is given, timestamps the param and starts a SourceFetcher. The
 * result reaches the caller's callback asynchronously: -1 with an empty string on failure, or 200
 * with a converted URI on success.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.android.hms.ppskit.a_2;
import com.huawei.openalliance.ab.ppskit.provider.InnerApiProvider;
import com.huawei.openalliance.ab.ppskit.sourcefetch.SourceParam;

import org.json.JSONException;
import org.json.JSONObject;

import ads.db.AdDbHelper;
import ads.fetch.SourceFetcher;
import app.util3.JsonUtil;

public class SourceFetchCommand extends AdSlotBase {
    public SourceFetchCommand() {
        super("downSourceFetcher");
    }

    public static String getCommandKey(SourceFetchCommand command) {
        return command.apiName;
    }

    public static String getCommandAlias(SourceFetchCommand command) {
        return command.apiName;
    }

    @Override
    public void execute(final Context context, final String pkgName, final String transactionId, final String reqData,
                        final a_2 callback) throws JSONException {
        JSONObject reqJson = new JSONObject(reqData);
        String contentId = reqJson.optString("content_id");
        SourceParam sourceParam = JsonUtil.fromJson(reqJson.getString("content"), SourceParam.class);
        // An empty or missing content_id skips the database lookup, because optString returns an
        // empty string when the key is absent.
        if (!TextUtils.isEmpty(contentId)) {
            sourceParam.d(AdDbHelper.getInstance(context).queryContent(pkgName, contentId));
        }
        sourceParam.e(System.currentTimeMillis());
        // Without this value no fetch starts, and this method never calls the callback.
        if (sourceParam.t() != null) {
            SourceFetcher fetchMgr = new SourceFetcher(context, sourceParam);
            // The result callback is keyed by the same value and registered before the fetch
            // starts.
            SourceFetcher.registerCallback(sourceParam.t(), new SourceFetcher.Callback() {
                @Override
                public void onFailed() {
                    notifyResult(callback, getCommandKey(SourceFetchCommand.this), -1, "");
                }

                @Override
                public void onSuccess(String url) {
                    // The fetched URL is passed through InnerApiProvider before it is returned to
                    // the caller.
                    String uriStr = InnerApiProvider.e(context, url);
                    notifyResult(callback, getCommandAlias(SourceFetchCommand.this),
                            200, uriStr);
                }
            });
            fetchMgr.start();
        }
    }
}
