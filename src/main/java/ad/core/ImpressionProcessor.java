/*
 * Prepares an AdList's media before display. For each ad it marks the images as tracked and,
 * depending on a caching policy read from the config, stores a local copy of the video and
 * collects images. All collected images are then handed to a single ImagePreloader at the end.
 * Returns the same list, or null when it has no ads and no queued items.
 */
package ad.core;

import android.content.Context;

import com.my.targot.ImagePreloader;
import com.my.targot.PermissionHelper;

import models.AdResult;
import models.ImageData;

import java.util.ArrayList;
import java.util.List;

public class ImpressionProcessor extends AdProcessor<AdList> {

    public static ImpressionProcessor create() {
        return new ImpressionProcessor();
    }

    @Override
    public AdList process(AdList obj, AdConfig2 adConfig, Context context) {
        List<PlayerAdConfig> items = obj.getAds();
        // An empty ad list is still returned if its SortedQueue has items; with no queue or an
        // empty one, null tells the caller there is nothing to show.
        if (items.isEmpty()) {
            SortedQueue cache = obj.getQueue();
            return (cache != null && cache.hasItems()) ? obj : null;
        }

        List<ImageData> images = new ArrayList<>();
        // 0: preload images and video, 1: images only, 2: video only.
        int cacheImpressionsPolicy = adConfig.getRetryCount();

        // Any policy value other than 0, 1 or 2 caches neither images nor video, though images are
        // still marked tracked. For example, with policy 2 the video is loaded and the primary,
        // secondary, copy and banner images are skipped.
        boolean cacheImage = cacheImpressionsPolicy == 0 || cacheImpressionsPolicy == 1;

        for (PlayerAdConfig item : items) {
            VideoSection<AdResult> videoSection = item.getVideoLoader();

            if (videoSection != null) {
                AdResult player = videoSection.getPlayer();
                boolean cacheVideo = cacheImpressionsPolicy == 0 || cacheImpressionsPolicy == 2;
                // The player must exist, the policy must allow video, and the player must report
                // itself loadable; ImageLoader's result for the player URL becomes the player's
                // local path.
                if (player != null && cacheVideo && player.isLoadable()) {
                    player.setLocalPath(ImageLoader.getInstance().load(player.getUrl(), null, context));
                }
            }

            ImageData primaryImage = item.getPrimaryImage();
            if (primaryImage != null) {
                primaryImage.setTracked(true);
                if (cacheImage) {
                    images.add(primaryImage);
                }
            }

            ImageData portraitImage = item.getSecondaryImage();
            if (portraitImage != null) {
                portraitImage.setTracked(true);
                if (cacheImage) {
                    images.add(portraitImage);
                }
            }

            for (VastAdCopy copy : item.getItems()) {
                ImageData image = copy.getImage();

                if (image != null) {
                    image.setTracked(true);

                    if (cacheImage) {
                        images.add(image);
                    }
                }
            }

            PermissionHelper permissionScope = item.getPermissions();
            if (permissionScope != null) {
                ImageData banner = permissionScope.getBanner();
                banner.setTracked(true);
                if (cacheImage) {
                    images.add(banner);
                }
            }

            // The slot image is added to the batch under every policy and is not marked tracked,
            // unlike the other images.
            ImageData icon = item.getSlot();
            if (icon != null) {
                images.add(icon);
            }
        }

        // No preloader is created when nothing was collected, for example when caching is off and
        // no item has a slot image.
        if (images.size() > 0) {
            ImagePreloader preloader = ImagePreloader.create(images);
            preloader.load(context);
        }

        return obj;
    }
}
