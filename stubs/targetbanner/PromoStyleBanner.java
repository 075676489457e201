// Stand-in for the myTarget SDK (NativePromoBanner): placeholder texts, no video, no icon bitmap.
package targetbanner;

import android.graphics.Bitmap;

public class PromoStyleBanner {
    public static class Image {
        public Bitmap getBitmap() { return null; }
    }

    public boolean hasVideo() { return false; }
    public String getTitle() { return "Placeholder ad"; }
    public String getAdvertisingLabel() { return "Ad"; }
    public String getCtaText() { return "Open"; }
    public Image getIcon() { return new Image(); }
}
