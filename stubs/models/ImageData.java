// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package models;

import android.graphics.Bitmap;

/** An image of a banner: its url, size and the loaded bitmap. */
public class ImageData {
    public String url;
    public int width;
    public int height;
    public Bitmap bitmap;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
