// Written for the build: AnalysisReporter2 with the members its callers use.
package ads.core;

public class AnalysisReporter2 {
    public AnalysisReporter2() {}
    public AnalysisReporter2(android.content.Context a0) {}
    public <R> R reportException(java.lang.String a0, java.lang.String a1) { return null; }
    public <R> R setSdkVersion(java.lang.String a0) { return null; }
}
