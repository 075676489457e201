// Stand-in for ReportSender, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads;

public class ReportSender {
    public ReportSender() {}
    public ReportSender(android.content.Context a0) {}
}
