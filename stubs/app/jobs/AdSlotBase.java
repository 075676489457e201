// Stand-in for the Vungle SDK's job runner (the SDK is not available here): schedules a job's request.
package app.jobs;

public interface AdSlotBase {
    void schedule(LayoutRes request);
}
