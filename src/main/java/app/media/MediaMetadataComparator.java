/*
 * Decides whether two media metadata objects hold equal content. It compares their bundles key by
 * key, using pixel equality for bitmaps, a field-by-field check for ratings and ObjectEquality for
 * all other values.
 */
package app.media;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;

import java.util.Set;

import compare.ObjectEquality;

public final class MediaMetadataComparator {

    public static boolean areEqual(final Ad.PlaybackSession session, final MediaMetadataCompat x, final MediaMetadataCompat y) {
        // The same reference, or both null, counts as equal at once.
        if(x == y) {
            return true;
        }
        // Comparing sizes first means only x's keys need to be walked below.
        if(x.size() != y.size()) {
            return false;
        }
        final Set<String> changedKeys = x.keySet();
        final Bundle xBundle = x.getBundle();
        final Bundle yBundle = y.getBundle();
        for(final String key : changedKeys) {
            final Object xValue = xBundle.get(key);
            final Object yValue = yBundle.get(key);
            if(xValue == yValue) {
                continue;
            }
            if(xValue instanceof Bitmap && yValue instanceof Bitmap) {
                // Bitmaps are compared by dimensions and pixel data through sameAs, not by
                // reference.
                if(!((Bitmap)xValue).sameAs((Bitmap)yValue)) {
                    return false;
                }
                continue;
            }
            if(xValue instanceof RatingCompat && yValue instanceof RatingCompat) {
                final RatingCompat xRating = (RatingCompat)xValue;
                final RatingCompat yRating = (RatingCompat)yValue;
                // RatingCompat values count as equal only when the style, the rated state and
                // every rating accessor match.
                if(xRating.getRatingStyle() != yRating.getRatingStyle() || xRating.isRated() != yRating.isRated() || xRating.isThumbUp() != yRating.isThumbUp() || xRating.getPercentRating() != yRating.getPercentRating() || xRating.getStarRating() != yRating.getStarRating() || xRating.hasHeart() != yRating.hasHeart()) {
                    return false;
                }
                continue;
            }
            if(!ObjectEquality.areEqual(xValue, yValue)) {
                return false;
            }
        }
        return true;
    }

}
