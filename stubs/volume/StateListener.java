// Stand-in for StateListener, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package volume;

public interface StateListener {
    void onVolumeChanged(float a0);
}
