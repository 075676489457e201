// Stand-in for ReportSender2, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class ReportSender2 {
    public ReportSender2() {}
    public ReportSender2(android.content.Context a0, ads.core.ReportSenderCallback a1) {}
    public static <R> R send() { return null; }
}
