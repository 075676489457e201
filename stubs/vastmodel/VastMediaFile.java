// Stand-in for an internal class of a bundled ad SDK copy (the flat-ads SDK, com.torrono.sdk) whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package vastmodel;

/** A media file of a VAST creative. */
public class VastMediaFile {
    public int width;
    public int height;
    public String url;
}
