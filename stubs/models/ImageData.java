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
    public int duration;
    public float startTime;
    public boolean tracked;

    public static ImageData create(String url, int width, int height) {
        ImageData image = new ImageData();
        image.url = url;
        image.width = width;
        image.height = height;
        return image;
    }

    public void setDuration(int duration, float startTime) {
        this.duration = duration;
        this.startTime = startTime;
    }

    public void setTracked(boolean tracked) {
        this.tracked = tracked;
    }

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
