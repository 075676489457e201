/*
 * Prepares an interstitial ad unit before display by preloading the images its slot needs. process
 * hands the slot to handleContent, which chooses handleVideo, handleBanner or preloadImages by the
 * slot's runtime type, and the unit is returned only if that handling succeeds. handleBanner uses
 * selectBestImage to choose one portrait and one landscape image for the current display, and
 * handleVideo may call handleContent again for a parent slot.
 */
package ad.core;

import android.content.Context;
import android.graphics.Point;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import models.AdResult;
import models.ImageData;

import com.my.targot.ImagePreloader;
import com.my.targot.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class InterstitialResultProcessor extends AdProcessor<AdUnit> {

    public static InterstitialResultProcessor create() {
        return new InterstitialResultProcessor();
    }

    @Override
    public AdUnit process(final AdUnit adUnit, AdConfig2 adConfig, Context context) {
        AdBase adBase = adUnit.getSlot();

        if (adBase == null) {
            SortedQueue queue = adUnit.getQueue();
            if (queue != null && queue.hasItems()) {
                return adUnit;
            }
            return null;
        }

        if (handleContent(context, adBase)) {
            return adUnit;
        }

        return null;
    }

    // Picks the image with the largest area that fits the given size.
    @Nullable
    public final ImageData selectBestImage(@NonNull List<ImageData> adList, int width, int height) {
        // An empty list or a zero display side yields null before any image is looked at.
        if (adList.size() == 0) {
            return null;
        }

        if (height == 0 || width == 0) {
            Logger.debug("[InterstitialAdResultProcessor] display size is zero");
            return null;
        }

        // Despite its name, this is the target's aspect ratio, width over height.
        float minScale = (float) width / height;
        float maxScale = 0;
        ImageData bestImage = null;

        for (ImageData image : adList) {
            // Images without a positive width and height cannot be scored and are skipped.
            if (!(image.getWidth() > 0 && image.getHeight() > 0)) {
                continue;
            }

            float scale = (float) image.getWidth() / image.getHeight();
            float maxImageWidth;
            float maxImageHeight;

            // Wider images are limited by width, others by height, and never beyond their own
            // size. Example for a 1080x1920 target (ratio 0.5625): a 2000x1000 image (ratio 2)
            // fits as 1080x540, area 583200; an 800x1600 image (ratio 0.5) fits as 800x1600, area
            // 1280000, and wins.
            if (minScale < scale) {
                maxImageWidth = Math.min(image.getWidth(), width);
                maxImageHeight = maxImageWidth / scale;
            } else {
                maxImageHeight = Math.min(image.getHeight(), height);
                maxImageWidth = maxImageHeight * scale;
            }

            float square = maxImageWidth * maxImageHeight;
            // Strictly greater, so on equal areas the earlier image stays; if every image was
            // skipped, null is returned.
            if (square > maxScale) {
                maxScale = square;
                bestImage = image;
            }
        }
        return bestImage;
    }

    /**
     * Preloads a playable slot's tracker image and poster image, whichever of the tracker and
     * poster are present.
     */
    public final void preloadImages(PlayableSlot slot, Context context) {

        final ArrayList<ImageData> imageList = new ArrayList<>();

        final PermissionHelper permissionHelper = slot.getTracker();
        if (permissionHelper != null) {
            imageList.add(permissionHelper.getImage());
        }

        ImageData posterImage = slot.getPosterImage();
        if (posterImage != null) {
            imageList.add(posterImage);
        }

        ImagePreloader.create(imageList).preload(context);
    }

    /**
     * Video and banner slots report whether their content was prepared; a playable slot counts as
     * handled once its preload is started, and any other slot type yields false.
     */
    public final boolean handleContent(Context context, AdBase adBase) {
        boolean result = false;

        if (adBase instanceof VideoAdSlot) {
            result = handleVideo((VideoAdSlot) adBase, context);
        } else if (adBase instanceof AdSection2) {
            result = handleBanner((AdSection2) adBase, context);
        } else if (adBase instanceof PlayableSlot) {
            preloadImages((PlayableSlot) adBase, context);
            result = true;
        }

        return result;
    }

    /**
     * Portrait selection treats the short display side as width and the long side as height,
     * landscape the reverse, so both orientations are prepared whatever the current rotation.
     */
    public final boolean handleBanner(AdSection2 interstitialAdBanner, Context context) {
        ArrayList<ImageData> imagesToPreload = new ArrayList<>();
        boolean isSuccess = false;
        Point size = DisplayUtils.getSize(context);

        // Portrait candidates come from getAds and landscape ones from getPendingAds.
        ImageData portraitImage = selectBestImage(interstitialAdBanner.getAds(), Math.min(size.x, size.y), Math.max(size.x, size.y));
        if (portraitImage != null) {
            imagesToPreload.add(portraitImage);
            interstitialAdBanner.setPrimaryAd(portraitImage);
        }

        ImageData landscapeImage = selectBestImage(interstitialAdBanner.getPendingAds(), Math.max(size.x, size.y), Math.min(size.x, size.y));
        if (landscapeImage != null) {
            imagesToPreload.add(landscapeImage);
            interstitialAdBanner.setSecondaryAd(landscapeImage);
        }

        // The poster is added only when at least one orientation image was chosen.
        if (portraitImage != null || landscapeImage != null) {
            ImageData interstitialImage = interstitialAdBanner.getPosterImage();
            if (interstitialImage != null) {
                imagesToPreload.add(interstitialImage);
            }
        }

        PermissionHelper permissionHelper = interstitialAdBanner.getTracker();
        if (permissionHelper != null) {
            imagesToPreload.add(permissionHelper.getImage());
        }

        if (imagesToPreload.size() > 0) {
            ImagePreloader.create(imagesToPreload).preload(context);
            // Success is judged right after preload is called, by whether a chosen orientation
            // image has a bitmap; the poster or tracker image alone never counts.
            if ((portraitImage != null) && (portraitImage.getBitmap() != null)) {
                isSuccess = true;
            }

            if ((landscapeImage != null) && (landscapeImage.getBitmap() != null)) {
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    /**
     * Returns false only when a remote player file cannot be loaded while the slot is shown, and
     * that happens before anything is preloaded; every other path returns true, even when nothing
     * is preloaded.
     */
    public final boolean handleVideo(VideoAdSlot adSlot, Context context) {

        ArrayList<ImageData> imagesToPreload = new ArrayList<>();
        VideoSection<AdResult> source = adSlot.getCallback();

        if (source != null) {
            ImageData posterImage = source.getPosterImage();

            if (posterImage != null) {
                imagesToPreload.add(posterImage);
            }

            AdResult player = source.getPlayer();
            if ((player != null) && player.isRemote()) {
                // On success the loaded path is set as the player's content; a failure while the
                // slot is not shown is ignored.
                String playerPath = ImageLoader.getInstance().load(player.getUrl(), null, context);
                if (playerPath != null) {
                    player.setContent(playerPath);
                } else if (adSlot.isShown()) {
                    return false;
                }
            }
        }

        ImageData imageToPreload = adSlot.getImage();
        if (imageToPreload != null) {
            imagesToPreload.add(imageToPreload);
        }

        ImageData iconToPreload = adSlot.getIcon();
        if (iconToPreload != null) {
            imagesToPreload.add(iconToPreload);
        }

        ImageData posterToPreload = adSlot.getPosterImage();
        if (posterToPreload != null) {
            imagesToPreload.add(posterToPreload);
        }

        ImageData formatImage = adSlot.getFormat();
        if (formatImage != null) {
            imagesToPreload.add(formatImage);
        }

        PermissionHelper trackerToPreload = adSlot.getTracker();
        if (trackerToPreload != null) {
            imagesToPreload.add(trackerToPreload.getImage());
        }

        // getStats() and getBanners() are used without null checks, so both must return non-null.
        ImageData playIconToPreload = adSlot.getStats().getImage();
        if (playIconToPreload != null) {
            imagesToPreload.add(playIconToPreload);
        }

        List<CompanionBanner> list = adSlot.getBanners();
        if (!list.isEmpty()) {
            for (CompanionBanner banner : list) {
                ImageData companionImage = banner.getImage();
                if (companionImage != null) {
                    imagesToPreload.add(companionImage);
                }
            }
        }

        // The parent slot goes through handleContent again; if that fails the parent is detached,
        // but this slot still counts as handled.
        AdBase basePlayable = adSlot.getParentSlot();
        if ((basePlayable != null) && !handleContent(context, basePlayable)) {
            adSlot.setParentSlot(null);
        }

        if (imagesToPreload.size() > 0) {
            ImagePreloader.create(imagesToPreload).preload(context);
        }

        return true;
    }
}
