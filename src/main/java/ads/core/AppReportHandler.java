/*
 * Base for app report handlers: it holds a Context and an optional AppListener, subclasses
 * implement reportEvent, and notifyReady and notifyFailed forward outcomes to whichever listener
 * is set.
 */
package ads.core;

import android.content.Context;

import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ab.ppskit.inter.data.AppInfo;

public abstract class AppReportHandler {

    public interface AppListener {
        void onReady(AppInfo appInfo);

        void onFailed(AppInfo appInfo);
    }

    public Context context;
    public AppListener listener;

    public AppReportHandler(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setListener(AppListener listener) {
        this.listener = listener;
    }

    public void notifyReady(AppInfo appInfo) {
        // The listener is optional; with none set, both notify methods do nothing and the outcome
        // is dropped.
        if (listener != null) {
            listener.onReady(appInfo);
        }
    }

    public abstract void reportEvent(AppInfo appInfo, ContentRecord contentRecord, long timestamp);

    public void notifyFailed(AppInfo appInfo) {
        if (listener != null) {
            listener.onFailed(appInfo);
        }
    }
}
