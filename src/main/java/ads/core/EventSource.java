package ads.core;

import android.content.Context;

import app.util3.DigestUtils;
import com.huawei.openalliance.ab.ppskit.download.DownloadTask;

public class EventSource extends DownloadTask {

    public String cacheKey;

    public String fileName;

    public String checksum;

    public Long startTime;

    public Long endTime;

    /**
     * Defaults to -1 for an object made directly, whereas the Builder's priority defaults to 0.
     */
    public int priority = -1;

    public boolean enabled = false;

    public String mediaType;

    /**
     * Returns the cacheKey field, which holds the digest rather than the raw key when the object
     * comes from the Builder.
     */
    @Override
    public String U() {
        return cacheKey;
    }

    public String getChecksum() {
        return checksum;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * builder
     */
    public static class Builder {

        public String cacheKey;

        public String fileName;

        public String checksum;

        public int priority;

        public boolean enabled = false;

        public String mediaType;
        public EventSource build(Context context) {
            EventSource eventSource = new EventSource();
            eventSource.r(enabled);
            String key = DigestUtils.digest(cacheKey);
            eventSource.setCacheKey(key);
            eventSource.H(
                    AppGlobals.getInstance(context).getFilePath(key));

            eventSource.E("diskcache://" + key);
            eventSource.q(cacheKey);
            eventSource.A(checksum);
            eventSource.l(priority);
            eventSource.D(0);
            eventSource.setChecksum(checksum);
            eventSource.setMediaType(mediaType);
            eventSource.setFileName(fileName);

            return eventSource;
        }

        public Builder withCacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }

        public Builder withFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder withChecksum(String checksum) {
            this.checksum = checksum;
            return this;
        }

        public Builder withPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder withMediaType(String mediaType) {
            this.mediaType = mediaType;
            return this;
        }
    }
}
