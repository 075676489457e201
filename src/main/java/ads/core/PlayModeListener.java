/*
 * Callback for screen-mode and play-mode changes, each passed as an int.
 */
package ads.core;

public interface PlayModeListener {

    void onScreenModeChanged(int mode);

    void onPlayModeChanged(int mode);
}
