package app.bytes;

import okio.Segment;

/**
 * The bytes a ByteString writes to: a circular list of segments and the count of bytes they hold.
 */
public final class Buffer {
    /** The first segment; its prev is the last. Null while the buffer is empty. */
    public Segment head;
    public long size;
}
