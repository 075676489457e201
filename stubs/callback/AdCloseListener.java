// Stand-in for the ad SDK class AdCloseListener: a plain placeholder with only the members the bundled SDK copies call.
package callback;

public class AdCloseListener {
    public <R> R onAdClick() { return null; }
    public <R> R onAdClose() { return null; }
    public <R> R onAdExposure() { return null; }
    public <R> R onAdFailed(int a0, java.lang.String a1) { return null; }
}
