// Stand-in for the OM SDK copy's ad session state publisher (not in the repo): a plain placeholder
// with only the members the copy calls; it publishes nothing.
package adsession;

public class StatePublisher {
    public void setVolume(float volume) { }
    public void setForeground(boolean foreground) { }
}
