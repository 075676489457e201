// Written for the build: ReportSender2 with the members its callers use.
package ads.core;

public class ReportSender2 {
    public ReportSender2() {}
    public ReportSender2(android.content.Context a0, ads.core.ReportSenderCallback a1) {}
    public static <R> R send() { return null; }
}
