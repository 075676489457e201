// Stand-in for the Vungle SDK's job request (its job info; the SDK is not available here): the
// job's tag and how it is to be run.
package app.jobs;

import android.os.Bundle;

public class LayoutRes {
    public final String jobTag;
    public Bundle extras = new Bundle();
    public int priority;
    public boolean updateCurrent;
    public long delay;
    public long reschedulePolicyMillis;
    public int backoffPolicy;

    public LayoutRes(String jobTag) {
        this.jobTag = jobTag;
    }

    public LayoutRes setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LayoutRes setExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public LayoutRes setUpdateCurrent(boolean updateCurrent) {
        this.updateCurrent = updateCurrent;
        return this;
    }

    public LayoutRes setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    public LayoutRes setReschedulePolicy(long millis, int backoffPolicy) {
        this.reschedulePolicyMillis = millis;
        this.backoffPolicy = backoffPolicy;
        return this;
    }
}
