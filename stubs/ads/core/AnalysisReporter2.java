// Stand-in for AnalysisReporter2, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class AnalysisReporter2 {
    public AnalysisReporter2() {}
    public AnalysisReporter2(android.content.Context a0) {}
    public <R> R reportException(java.lang.String a0, java.lang.String a1) { return null; }
    public <R> R setSdkVersion(java.lang.String a0) { return null; }
}
