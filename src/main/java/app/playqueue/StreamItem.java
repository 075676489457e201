package app.playqueue;

import android.net.Uri;

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo;

import java.io.Serializable;

import playback.StreamInfo;
import playback.StreamInfoItem;
import playback.StreamType;

/**
 * One entry of a play queue: the stream's identity and what the queue panel and the notification
 * show, plus the position to resume from. The original URL is kept normalised so that entries
 * from different lists compare equal.
 */
public class StreamItem implements Serializable {

    /** No position to resume from. */
    public static final long PROGRESS_UNSET = Long.MIN_VALUE;

    private final int serviceId;
    private final String id;
    private final String url;
    private final String originalUrl;
    private final String title;
    private final String thumbnailUrl;
    private final String uploader;
    private final String uploaderUrl;
    private final long duration;
    private final String textualDuration;
    private final StreamType streamType;
    private long progress = PROGRESS_UNSET;
    private boolean selected;
    private boolean autoPlay;
    private String refer;
    private String from;
    private boolean hidden;

    public StreamItem(IBusinessVideo video) {
        this(0, video.getId(), video.getUrl(), video.getOriginalUrl(), video.getTitle(),
                video.getThumbnailUrl(), video.getChannelName(), video.getChannelUrl(), -1,
                video.getDuration(), video.isLive() ? StreamType.LIVE_STREAM : StreamType.VIDEO_STREAM);
        this.selected = video.isSelected();
        if (video.getStartSeconds() > 0) {
            this.progress = video.getStartSeconds() * 1000L;
        }
    }

    public StreamItem(StreamInfo info) {
        this(info.getServiceId(), info.getId(), info.getUrl(), info.getOriginalUrl(), info.getName(),
                info.getThumbnailUrl(), info.getUploaderName(), info.getUploaderUrl(),
                info.getDuration(), null, info.getStreamType());
        if (info.getStartPosition() > 0) {
            this.progress = info.getStartPosition() * 1000L;
        }
    }

    public StreamItem(StreamInfoItem item) {
        this(item.getServiceId(), null, item.getUrl(), item.getUrl(), item.getName(),
                item.getThumbnailUrl(), item.getUploaderName(), item.uploaderUrl,
                item.getDuration(), item.getTextualDuration(), item.getStreamType());
    }

    private StreamItem(int serviceId, String id, String url, String originalUrl, String title,
                       String thumbnailUrl, String uploader, String uploaderUrl, long duration,
                       String textualDuration, StreamType streamType) {
        this.serviceId = serviceId;
        this.url = url != null ? url : "";
        this.originalUrl = normalizeMediaUrl(originalUrl != null && !originalUrl.isEmpty() ? originalUrl : this.url);
        this.id = id != null && !id.isEmpty() ? id : videoIdOf(this.url);
        this.title = title != null ? title : "";
        this.thumbnailUrl = thumbnailUrl != null ? thumbnailUrl : "";
        this.uploader = uploader != null ? uploader : "";
        this.uploaderUrl = uploaderUrl != null ? uploaderUrl : "";
        this.duration = duration;
        this.textualDuration = textualDuration != null ? textualDuration : "";
        this.streamType = streamType != null ? streamType : StreamType.VIDEO_STREAM;
    }

    /**
     * A watch URL keeps only its video id and playlist id ("v" and "list"), so tracking and
     * position parameters do not make two entries differ. Other URLs are returned trimmed.
     */
    public static String normalizeMediaUrl(String url) {
        if (url == null) {
            return "";
        }
        String trimmed = url.trim();
        Uri uri = Uri.parse(trimmed);
        String videoId = uri.isHierarchical() ? uri.getQueryParameter("v") : null;
        if (videoId == null || videoId.isEmpty()) {
            return trimmed;
        }
        String list = uri.getQueryParameter("list");
        return "https://www.youtube.com/watch?v=" + videoId + (list != null && !list.isEmpty() ? "&list=" + list : "");
    }

    private static String videoIdOf(String url) {
        Uri uri = Uri.parse(url);
        String videoId = uri.isHierarchical() ? uri.getQueryParameter("v") : null;
        return videoId != null ? videoId : url;
    }

    /** True when both are present and name the same stream. */
    public static boolean isSameStream(StreamItem a, StreamItem b) {
        return a != null && a.isSameAs(b);
    }

    public boolean isSameAs(StreamItem other) {
        return other != null && serviceId == other.serviceId && url.equals(other.url);
    }

    public boolean isSameAs(StreamInfo info) {
        return info != null && serviceId == info.getServiceId() && url.equals(info.getUrl());
    }

    /** The info shown is this entry: the same stream opened from the same place (original URL). */
    public boolean matchesInfo(StreamInfo info) {
        return isSameAs(info) && matchesOriginalUrl(info.getOriginalUrl() != null
                && !info.getOriginalUrl().isEmpty() ? info.getOriginalUrl() : info.getUrl());
    }

    public boolean matchesStream(StreamInfo info) {
        return isSameAs(info);
    }

    public boolean matchesOriginalUrl(String url) {
        return originalUrl.equals(normalizeMediaUrl(url));
    }

    public boolean matchesUrl(String url) {
        return matchesOriginalUrl(url);
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUploader() {
        return uploader;
    }

    public String getUploaderName() {
        return uploader;
    }

    public String getUploaderUrl() {
        return uploaderUrl;
    }

    public long getDuration() {
        return duration;
    }

    /** The duration label the queue panel shows. */
    public String getDurationText() {
        return textualDuration;
    }

    public boolean isLive() {
        return streamType == StreamType.LIVE_STREAM;
    }

    /** A hidden entry stays in the queue but is not listed in the queue panel nor saved. */
    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getTextualDuration() {
        return textualDuration;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    /** The position to resume from in milliseconds, or {@link #PROGRESS_UNSET}. */
    public long getProgress() {
        return progress;
    }

    public long getRecoveryPosition() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
