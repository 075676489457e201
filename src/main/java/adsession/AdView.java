// Written for the build: AdView with the members its callers use.
package adsession;

public class AdView {
    public <R> R getStatePublisher() { return null; }
    public android.view.View getView() { return null; }
    public <R> R isStarted() { return null; }
}
