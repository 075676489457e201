// Stand-in for an internal class of a bundled ad SDK copy (the flat-ads SDK, com.torrono.sdk) whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package vast;

import vastmodel.VastAd;

/** A parsed VAST document: its ad, with the inline part. */
public class VastStruct {
    public Ad ad;

    public static class Ad {
        public VastAd inLine;
    }
}
