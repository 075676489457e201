/*
 * Builds a JSON request from a download content string and, when a ContentRecord is supplied, adds
 * the record's server parameters, its monitor list and the whole record serialized to JSON. It
 * then sends the request as the "startFatDownloadApp" remote call through RemoteCallClient. If a
 * JSONException occurs while the request is assembled, a failure holder is registered under the
 * same call name.
 */
package app.download;

import android.content.Context;

import ads.core.RemoteCallClient;
import ads.core.KeyedCallbackRegistry;
import ads.core.Logger;
import ads.core.ValueHolder2;

import app.util3.JsonUtil;
import app.util3.Masker;

import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDownloadApi {
    public static <T> void startDownload(final Context context, final String content, final ContentRecord contentRecord, final KeyedCallbackRegistry<T> keyedCallbackRegistry, final Class<T> cls) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (Logger.isDebugEnabled()) {
                Logger.debug("ApReDnApi", "appDownloadTask: %s", content);
            }
            jsonObject.put("content", content);
            // The remote call is issued only inside this branch, so a null record leaves the
            // request built but never sent.
            if (contentRecord != null) {
                String paramFromServer = contentRecord.v0(context);
                jsonObject.put("paramFromServer", paramFromServer);
                String monitor = JsonUtil.toJson(contentRecord.g1(context));
                jsonObject.put("monitor", monitor);
                if (Logger.isDebugEnabled()) {
                    Logger.debug("ApReDnApi", "pfs: %s", Masker.mask(paramFromServer));
                    Logger.debug("ApReDnApi", "monitors: %s", Masker.mask(monitor));
                }
                String contentRecordJson = JsonUtil.toJson(contentRecord);
                jsonObject.put("contentRecord", contentRecordJson);
                Logger.info("ApReDnApi", "content: %s", Masker.mask(contentRecordJson));
                // The request goes out as a JSON string, and replies are routed through
                // keyedCallbackRegistry, typed by cls.
                RemoteCallClient.getInstance(context).callRemote("startFatDownloadApp", jsonObject.toString(), keyedCallbackRegistry, cls);
            }
        } catch (JSONException e) {
            Logger.warn("ApReDnApi", "startDownload JSONException");
            // The failure holder carries index -1 and a text label and is keyed by the same method
            // name the success path uses. With a null registry the failure is only logged.
            if (keyedCallbackRegistry != null) {
                ValueHolder2<T> valueHolder2 = new ValueHolder2<>();
                valueHolder2.setIndex(-1);
                valueHolder2.setLabel("startDownload JSONException");
                keyedCallbackRegistry.registerCallback("startFatDownloadApp", valueHolder2);
            }
        }
    }
}
