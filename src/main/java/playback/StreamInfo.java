package playback;

import caption.DisplayItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Everything known about one stream once its page has been read: identity, uploader, counts,
 * description, the playable video, audio and subtitle tracks, and the related items.
 */
public class StreamInfo implements Serializable {

    private final int serviceId;
    private final String url;
    private final String originalUrl;
    private final StreamType streamType;
    private final String id;
    private final String name;
    private final int ageLimit;
    private String thumbnailUrl;
    private String uploaderName;
    private String uploaderUrl;
    private String uploaderAvatarUrl;
    private String uploaderId;
    private String subChannelName;
    private String subChannelUrl;
    private String subChannelAvatarUrl;
    private String channelId;
    private String channelUrl;
    private long duration = -1;
    private long viewCount = -1;
    private long likeCount = -1;
    private long dislikeCount = -1;
    private String uploadDate;
    private StreamDescription description;
    private List<VideoStream> videoStreams = new ArrayList<>();
    private List<AudioStream> audioStreams = new ArrayList<>();
    private List<VideoStream> videoOnlyStreams = new ArrayList<>();
    private List<? extends BaseTrack> subtitles = new ArrayList<>();
    private List<DisplayItem> relatedItems = new ArrayList<>();
    private String hlsUrl;
    private String dashUrl;
    private long startPosition = 0;
    private List<Throwable> errors = new ArrayList<>();
    private Object extra;

    public StreamInfo(int serviceId, String url, String originalUrl, StreamType streamType,
                      String id, String name, int ageLimit) {
        this.serviceId = serviceId;
        this.url = url;
        this.originalUrl = originalUrl;
        this.streamType = streamType;
        this.id = id;
        this.name = name;
        this.ageLimit = ageLimit;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getUrl() {
        return url;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAgeLimit() {
        return ageLimit;
    }

    /** The related items, as the play-queue helpers read them. */
    public List<DisplayItem> getItems() {
        return relatedItems;
    }

    /** True when this info describes the same stream (service and URL) as the other. */
    public boolean matchesStream(StreamInfo other) {
        return other != null && serviceId == other.serviceId && url != null && url.equals(other.url);
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getUploaderName() {
        return uploaderName;
    }

    public void setUploaderName(String uploaderName) {
        this.uploaderName = uploaderName;
    }

    public String getUploaderUrl() {
        return uploaderUrl;
    }

    public void setUploaderUrl(String uploaderUrl) {
        this.uploaderUrl = uploaderUrl;
    }

    public String getUploaderAvatarUrl() {
        return uploaderAvatarUrl;
    }

    public void setUploaderAvatarUrl(String uploaderAvatarUrl) {
        this.uploaderAvatarUrl = uploaderAvatarUrl;
    }

    public String getUploaderId() {
        return uploaderId;
    }

    public void setUploaderId(String uploaderId) {
        this.uploaderId = uploaderId;
    }

    public String getSubChannelName() {
        return subChannelName;
    }

    public void setSubChannelName(String subChannelName) {
        this.subChannelName = subChannelName;
    }

    public String getSubChannelUrl() {
        return subChannelUrl;
    }

    public void setSubChannelUrl(String subChannelUrl) {
        this.subChannelUrl = subChannelUrl;
    }

    public String getSubChannelAvatarUrl() {
        return subChannelAvatarUrl;
    }

    public void setSubChannelAvatarUrl(String subChannelAvatarUrl) {
        this.subChannelAvatarUrl = subChannelAvatarUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    /** The uploader under the name the detail mappers use: one field. */
    public String getChannelName() {
        return uploaderName;
    }

    public void setChannelName(String channelName) {
        this.uploaderName = channelName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getViewCount() {
        return viewCount;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public long getDislikeCount() {
        return dislikeCount;
    }

    public void setDislikeCount(long dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public StreamDescription getDescription() {
        return description;
    }

    public void setDescription(StreamDescription description) {
        this.description = description;
    }

    public List<VideoStream> getVideoStreams() {
        return videoStreams;
    }

    public void setVideoStreams(List<VideoStream> videoStreams) {
        this.videoStreams = videoStreams;
    }

    public List<AudioStream> getAudioStreams() {
        return audioStreams;
    }

    public void setAudioStreams(List<AudioStream> audioStreams) {
        this.audioStreams = audioStreams;
    }

    public List<VideoStream> getVideoOnlyStreams() {
        return videoOnlyStreams;
    }

    public void setVideoOnlyStreams(List<VideoStream> videoOnlyStreams) {
        this.videoOnlyStreams = videoOnlyStreams;
    }

    public List<? extends BaseTrack> getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(List<? extends BaseTrack> subtitles) {
        this.subtitles = subtitles;
    }

    public List<DisplayItem> getRelatedItems() {
        return relatedItems;
    }

    public void setRelatedItems(List<DisplayItem> relatedItems) {
        this.relatedItems = relatedItems;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public String getDashUrl() {
        return dashUrl;
    }

    public void setDashUrl(String dashUrl) {
        this.dashUrl = dashUrl;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public List<Throwable> getErrors() {
        return errors;
    }

    public void setErrors(List<Throwable> errors) {
        this.errors = errors;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
