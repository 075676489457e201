/*
 * Adapter that passes web open, close and load-finish events to an InstallReporter bound to one
 * ContentRecord. Progress events are ignored.
 */
package ads.core;

import android.content.Context;

import ads.web.WebEventCallback;

import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

/**
 * Forwards WebView events (open/close/load finish) to the
 * {@link InstallReporter} for a given {@link ContentRecord}.
 */
public class WebEventReporter implements WebEventCallback {

    private static final String TAG = "WebEventReporter";

    private ContentRecord record;

    private InstallReporter reporter;

    public WebEventReporter(Context context, ContentRecord record) {
        this.record = record;
        // The inner reporter is chosen by ReporterFactory from record.a(), and the record is
        // attached before any event can be passed on.
        this.reporter = new InstallReporter(context,
                ReporterFactory.getReporter(context, record.a()));
        this.reporter.setContentRecord(this.record);
    }

    @Override
    public void onWebOpen() {
        Logger.info(TAG, "onWebOpen");
        reporter.onWebOpen();
    }

    @Override
    public void onWebProgress(int i) {
    }

    @Override
    public void onWebClose(int closeType, long duration) {
        Logger.info(TAG, "onWebClose");
        reporter.onWebClose(closeType, duration);
    }

    @Override
    public void onWebLoadFinish() {
        Logger.info(TAG, "onWebloadFinish");
        reporter.onWebLoadFinish();
    }
}
