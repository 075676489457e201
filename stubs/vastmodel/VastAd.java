// Stand-in for an internal class of a bundled ad SDK copy (the flat-ads SDK, com.torrono.sdk) whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package vastmodel;

import java.util.List;

/** The inline ad of a VAST document. */
public class VastAd {
    public String title;
    public String description;
    public List<String> impressionTrackers;
    public String imageUrl;
    public int width;
    public int height;
    public String deepLink;
    public List<VastAdEntry> creatives;
}
