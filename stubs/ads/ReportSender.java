// Stand-in for ReportSender, an internal class of a bundled ad SDK copy whose source is not in the repo:
// the kit's click/event reporter for its carousel, a plain placeholder that reports nothing.
package ads;

public class ReportSender extends ads.core.StatusReporter {
    public ReportSender(android.content.Context a0) { super(a0); }
}
