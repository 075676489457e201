// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package com.my.targot;

/** The trackers of a banner. */
public class PermissionHelper {
    public models.ImageData image;

    public models.ImageData getImage() {
        return image;
    }

    public models.ImageData getBanner() {
        return image;
    }
}
