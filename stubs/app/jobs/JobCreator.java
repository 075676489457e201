// Stand-in for the Vungle SDK's job factory type (the SDK is not available here).
package app.jobs;

public interface JobCreator {
    Job2 createJob(String tag) throws JobException;
}
