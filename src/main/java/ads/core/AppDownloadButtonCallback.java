/*
 * Interface for a listener that is given an AppDownloadButton on attach and on detach.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.views.AppDownloadButton;

public interface AppDownloadButtonCallback {
    void onAttach(AppDownloadButton downloadButton);

    void onDetach(AppDownloadButton downloadButton);
}
