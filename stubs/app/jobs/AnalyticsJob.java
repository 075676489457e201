// Stand-in for the Vungle SDK's job layer (its analytics job, name as the code gives it; the SDK is not
// available here): it has nothing to do and answers done.
package app.jobs;

import android.os.Bundle;

public class AnalyticsJob implements Job2 {
    public static final String JOB_TAG = "s80.analytics";

    public AnalyticsJob(com.vungle.warrem.VungleApiClient apiClient, r80.ReportRepository repository, java.util.concurrent.ExecutorService executor, com.vungle.warrem.b_2 analytics) {
    }

    @Override
    public int runJob(Bundle bundle, AdSlotBase runner) {
        return 0;
    }
}
