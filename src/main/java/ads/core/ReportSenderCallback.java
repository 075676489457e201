// Written for the build: ReportSenderCallback with the members its callers use.
package ads.core;

public class ReportSenderCallback {
    public ReportSenderCallback() {}
    public ReportSenderCallback(android.content.Context a0) {}
}
