// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package models;

import ad.core.VideoPlayback;

/** A loaded media result of a banner. */
public class AdResult extends VideoPlayback {
}
