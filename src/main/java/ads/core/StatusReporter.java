// Written for the build: StatusReporter with the members its callers use.
package ads.core;

public class StatusReporter {
    public StatusReporter() {}
    public StatusReporter(android.content.Context a0) {}
}
