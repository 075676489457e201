/*
 * Copies the fields of a parsed VAST document onto an AdContent. applyVast parses the VAST string,
 * fills in the title, description, trackers and image from the inline ad, and then reads the first
 * creative's linear data for the click link, the duration, the video URL and orientation.
 * findTrackers picks the tracking URLs for each playback stage. Each early return leaves the
 * fields after it untouched.
 */
package app.adutil;

import android.text.TextUtils;

import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.response.Image;

import java.util.ArrayList;
import java.util.List;

public class VastMapper {

    /**
     * Apply VAST to the given AdContent, if possible
     * @param content AdContent to apply VAST to
     */
    public static void applyVast(AdContent content){
        if (content == null) return; //no effect if no AdContent

        String vast = content.getVast();
        if (TextUtils.isEmpty(vast)) return; //no effect without a VAST string

        // The parsed structure is stored on the content even when it holds no ad, so the early
        // returns below still leave it set.
        content.mVastStruct = parser.VastParser.parse(vast);

        //nothing more to apply without an ad
        if (content.mVastStruct.ad == null) return;
        if (content.mVastStruct.ad.inLine == null) return;
        content.title = content.mVastStruct.ad.inLine.title;
        content.desc = content.mVastStruct.ad.inLine.description;
        content.impTrackers = content.mVastStruct.ad.inLine.impressionTrackers;

        // Any previous image list is replaced by a list holding exactly one image built from the
        // inline ad.
        content.image = new ArrayList<>();
        Image image = new Image();
        vastmodel.VastAd vastAd = content.mVastStruct.ad.inLine;
        image.url = vastAd.imageUrl;
        image.w = vastAd.width;
        image.h = vastAd.height;
        content.image.add(image);

        content.deepLink = content.mVastStruct.ad.inLine.deepLink;

        List<vastmodel.VastAdEntry> entries = content.mVastStruct.ad.inLine.creatives;
        // Without creatives, link, duration, trackers and video fields keep their earlier values.
        if (ListUtils.isEmpty(entries)) return;
        vastmodel.VastAdEntry vastAdEntry = entries.get(0);

        content.link = vastAdEntry.linear.videoClicks.clickThrough;
        content.clickTrackers = vastAdEntry.linear.videoClicks.clickTrackers;
        content.duration = vastAdEntry.linear.duration;

        // Each video tracker list gets the URLs for one VAST progress event, matched by exact
        // event name.
        content.video.imp_trackers = findTrackers("start", vastAdEntry);
        content.video.imp2_trackers = findTrackers("firstQuartile", vastAdEntry);
        content.video.imp5_trackers = findTrackers("midpoint", vastAdEntry);
        content.video.imp7_trackers = findTrackers("thirdQuartile", vastAdEntry);
        content.video.impf_trackers = findTrackers("complete", vastAdEntry);

        // A null or empty mediaFiles list is caught here, so isLandscape falls back to false and
        // video.url is left unchanged.
        try {
            vastmodel.VastMediaFile file = vastAdEntry.linear.mediaFiles.get(0);
            // For example, a 1280x720 file is landscape, while a square 720x720 file is not.
            content.isLandscape = file.width > file.height;
            content.video.url = file.url;
        } catch (NullPointerException npe){
            content.isLandscape = false;
        } catch (IndexOutOfBoundsException ioobe){
            content.isLandscape = false;
        }
    }

    /**
     * given tracking events, each with its own type,
     * fetch just a list of URLs that have the given desiredType
     */
    public static List<String> findTrackers(String desiredType, vastmodel.VastAdEntry vastAdEntry) {
        List<String> trackers = new ArrayList<>();
        // This is a linear scan that keeps the trackers in document order. The comparison is
        // case-sensitive, and an empty list is returned when nothing matches.
        for (int i = 0; i <= vastAdEntry.linear.trackingEvents.size() - 1; i++) {
            if (vastAdEntry.linear.trackingEvents.get(i).event.equals(desiredType)) {
                trackers.add(vastAdEntry.linear.trackingEvents.get(i).url);
            }
        }
        return trackers;
    }

}
