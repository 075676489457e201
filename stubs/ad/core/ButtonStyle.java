// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package ad.core;

import models.ImageData;

/** The style of a slot's play button: its icon. */
public class ButtonStyle {
    public ImageData image;

    public static ButtonStyle create() {
        return new ButtonStyle();
    }

    public ImageData getImage() {
        return image;
    }
}
