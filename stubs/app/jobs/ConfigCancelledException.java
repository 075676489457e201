// Stand-in for the Vungle SDK's job layer (its cleanup job, name as the code gives it; the SDK is not
// available here): it has nothing to do and answers done.
package app.jobs;

import android.os.Bundle;

public class ConfigCancelledException implements Job2 {
    public static final String JOB_TAG = "s80.cleanup";

    public ConfigCancelledException(r80.JobManager jobManager, r80.ReportRepository repository, com.vungle.warrem.b_2 analytics) {
    }

    @Override
    public int runJob(Bundle bundle, AdSlotBase runner) {
        return 0;
    }
}
