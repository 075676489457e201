// Stand-in for the Vungle SDK's job (its job layer's base type; the SDK is not available here):
// runJob answers 0 (done), 1 (failed) or 2 (reschedule).
package app.jobs;

import android.os.Bundle;

public interface Job2 {
    int runJob(Bundle bundle, AdSlotBase runner);
}
