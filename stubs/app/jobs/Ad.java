// Stand-in for the Vungle SDK's job layer (its cache-bust job, name as the code gives it; the SDK is not
// available here): it has nothing to do and answers done.
package app.jobs;

import android.os.Bundle;

public class Ad implements Job2 {
    public static final String JOB_TAG = "s80.cache_bust";

    public Ad(j80.ConfigStore configStore) {
    }

    @Override
    public int runJob(Bundle bundle, AdSlotBase runner) {
        return 0;
    }
}
