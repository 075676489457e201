// Stand-in for the ad SDK class MediaPlayingCallback: a plain placeholder with only the members the bundled SDK copies call.
package media;

public class MediaPlayingCallback {
}
