// Stand-in for the Vungle SDK's job layer (an asset download job, name as the code gives it; the SDK is not
// available here): it has nothing to do and answers done.
package app.jobs;

import android.os.Bundle;

public class DownloadApi implements Job2 {
    public static final String JOB_TAG = "s80.download";

    public DownloadApi(com.vungle.warrem.b_2 analytics, i80.Network network) {
    }

    @Override
    public int runJob(Bundle bundle, AdSlotBase runner) {
        return 0;
    }
}
