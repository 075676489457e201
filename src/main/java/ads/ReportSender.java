// Written for the build: ReportSender with the members its callers use.
package ads;

public class ReportSender {
    public ReportSender() {}
    public ReportSender(android.content.Context a0) {}
}
