// Stand-in for an internal class of a bundled ad SDK copy (the flat-ads SDK, com.torrono.sdk) whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package vastmodel;

import java.util.List;

/** One creative of a VAST ad: its linear (video) part. */
public class VastAdEntry {
    public Linear linear;

    public static class Linear {
        public VideoClicks videoClicks;
        public String duration;
        public List<VastMediaFile> mediaFiles;
        public List<TrackingEvent> trackingEvents;
    }

    public static class VideoClicks {
        public String clickThrough;
        public List<String> clickTrackers;
    }

    public static class TrackingEvent {
        public String event;
        public String url;
    }
}
