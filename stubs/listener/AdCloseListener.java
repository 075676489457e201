// Stand-in for the ad SDK class AdCloseListener: a plain placeholder with only the members the bundled SDK copies call.
package listener;

public class AdCloseListener {
    public <R> R onAdClose() { return null; }
}
