// Stand-in for PlaybackController, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package playback;

public class PlaybackController {
    public static playback.PlaybackController getInstance() { return null; }
    public static <R> R pause() { return null; }
    public static <R> R start() { return null; }
    public static <R> R stop() { return null; }
}
