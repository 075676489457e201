// Stand-in for AnalysisInfo, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class AnalysisInfo {
    public <R> R setAdType(int a0) { return null; }
    public <R> R setAnalysisType(java.lang.String a0) { return null; }
    public <R> R setAppName(java.lang.Object a0) { return null; }
    public <R> R setCarrier(java.lang.String a0) { return null; }
    public <R> R setClickUrl(java.lang.Object a0) { return null; }
    public <R> R setEndTime(java.lang.String a0) { return null; }
    public <R> R setErrorMessage(java.lang.Object a0) { return null; }
    public <R> R setExtraTime1(java.lang.Object a0) { return null; }
    public <R> R setHeight(java.lang.Object a0) { return null; }
    public <R> R setLandingPage(java.lang.Object a0) { return null; }
    public <R> R setOsType(java.lang.String a0) { return null; }
    public <R> R setPackageName(java.lang.Object a0) { return null; }
    public <R> R setReferrer(java.lang.String a0) { return null; }
    public <R> R setSdkCode(java.lang.String a0) { return null; }
    public <R> R setStartTime(java.lang.String a0) { return null; }
    public <R> R setTimeZone(java.lang.String a0) { return null; }
    public <R> R setTitle(java.lang.Object a0) { return null; }
    public <R> R setWidth(java.lang.Object a0) { return null; }
    public <R> R setAppPackage(java.lang.String a0) { return null; }
    public <R> R setQuality(java.lang.Object a0) { return null; }
    public <R> R setDescription(java.lang.String a0) { return null; }
}
