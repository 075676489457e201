// Stand-in for the ad SDK class AdExtra: a plain placeholder with only the members the bundled SDK copies call.
package extra;

public class AdExtra {
    public <R> R getAdContent() { return null; }
}
