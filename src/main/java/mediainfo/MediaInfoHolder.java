package mediainfo;

import app.playqueue.StreamItem;

/** A media item tag that knows the queue entry it was made for. */
public interface MediaInfoHolder {
    StreamItem getStreamItem();
}
