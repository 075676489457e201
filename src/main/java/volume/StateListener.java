// Written for the build: StateListener with the members its callers use.
package volume;

public interface StateListener {
    void onVolumeChanged(float a0);
}
