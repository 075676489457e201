/*
 * Holds one ad section's images: a list of ads, a list of pending ads, and a primary and a
 * secondary image slot. create returns an empty section, and fromData fills one from a
 * VastMediaFile. getAds and getPendingAds return new ArrayList copies, so changing a returned list
 * leaves the section's own lists untouched. The public final list fields can still be changed
 * directly, and the images themselves are shared rather than copied.
 */
package ad.core;

import models.ImageData;

import java.util.ArrayList;
import java.util.List;

public class AdSection2 extends AdBase {
    public final List<ImageData> ads = new ArrayList<>();
    public final List<ImageData> pendingAds = new ArrayList<>();
    public ImageData primaryAd;
    public ImageData secondaryAd;

    public static AdSection2 create() {
        return new AdSection2();
    }

    public static AdSection2 fromData(VastMediaFile data) {
        // The id is copied even when no image follows, so a section built from media with no type
        // still carries the source id.
        AdSection2 section = create();
        section.setId(data.getId());

        // The media type string is passed to ImageData.create in the URL argument; when it is null
        // the section gets no image, duration or category.
        String url = data.getMediaType();
        if (url != null) {
            ImageData image = ImageData.create(url, data.getWidth(), data.getHeight());
            section.addAd(image);

            section.getImage().setDuration(data.getDuration(), 0.0f);
            section.category = data.category;
        }

        return section;
    }

    public List<ImageData> getAds() {
        return new ArrayList<>(ads);
    }

    public void setSecondaryAd(ImageData secondaryAd) {
        this.secondaryAd = secondaryAd;
    }

    public void setPrimaryAd(ImageData primaryAd) {
        this.primaryAd = primaryAd;
    }

    public void addPendingAd(ImageData pendingAd) {
        pendingAds.add(pendingAd);
    }

    public void addAd(ImageData ad) {
        this.ads.add(ad);
    }

    public List<ImageData> getPendingAds() {
        return new ArrayList<>(pendingAds);
    }

    public ImageData getSecondaryAd() {
        return secondaryAd;
    }

    public ImageData getPrimaryAd() {
        return primaryAd;
    }
}
