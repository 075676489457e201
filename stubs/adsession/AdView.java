// Stand-in for AdView, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package adsession;

public class AdView {
    public StatePublisher getStatePublisher() { return new StatePublisher(); }
    public android.view.View getView() { return null; }
    public boolean isStarted() { return false; }
}
