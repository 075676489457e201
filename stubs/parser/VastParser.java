// Stand-in for an internal class of a bundled ad SDK copy (the flat-ads SDK, com.torrono.sdk) whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package parser;

import vast.VastStruct;

/** The SDK's VAST reader is not here: every document reads as one without an ad. */
public class VastParser {
    public static VastStruct parse(String vast) {
        return new VastStruct();
    }
}
