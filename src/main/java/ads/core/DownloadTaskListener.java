/*
 * Callback that gets an app download task update along with an action callback.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.download.app.AppDownloadTask;

public interface DownloadTaskListener {
    void onTaskUpdate(AppDownloadTask appDownloadTask, ActionCallback actionCallback);
}
