// Written for the build: PlaybackController with the members its callers use.
package playback;

public class PlaybackController {
    public static playback.PlaybackController getInstance() { return null; }
    public static <R> R pause() { return null; }
    public static <R> R start() { return null; }
    public static <R> R stop() { return null; }
}
