/*
 * Represents a byte string as a view over the data arrays of a buffer's segments, without copying
 * them into one array. The constructor walks the buffer's segment list twice: first to count the
 * segments covering byteCount bytes, then to record each array with its cumulative end offset and
 * start position in directory. getByte, rangeEquals, hashCode, toByteArray and write read through
 * that directory directly. Text, digest, case and substring operations first copy everything into
 * a flat ByteString and delegate to it.
 */
package app.bytes;

import java.util.Arrays;

import okio.Segment;

public final class SegmentedByteString extends ByteString {

    /**
     * First half: for each segment, the byte offset in the stream at which that segment ends
     * (the prefix sum). Second half: each segment's start position within its data array.
     */
    public final transient int[] directory;

    /**
     * Holds the data of each segment. {@code segments[i].length} is not necessarily
     * {@code directory[i+1] - directory[i]}; each segment may contain extra unused bytes.
     */
    public final transient byte[][] segments;

    public SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);

        // Rejects a byteCount that is negative or larger than the buffer.
        ByteUtil.checkOffsetAndCount(buffer.size, 0, byteCount);

        // Walk through the buffer to count how many segments we'll need.
        int offset = 0;
        int segmentCount = 0;
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            // The loop relies on every segment advancing offset, so an empty segment is treated as
            // a broken buffer.
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos"); // Empty segment.
            }
            offset += (s.limit - s.pos);
            segmentCount++;
        }

        // Walk through the buffer again to assign segments and build the directory.
        this.segments = new byte[segmentCount][];
        this.directory = new int[segmentCount * 2];
        offset = 0;
        int s = 0;
        for (Segment segment = buffer.head; offset < byteCount; segment = segment.next) {
            segments[s] = segment.data;
            int limit = segment.limit;
            int pos = segment.pos;
            offset += limit - pos;
            // The last segment may hold more bytes than requested, so its end offset is clamped;
            // segments of 3 and 5 readable bytes with byteCount 6 give ends 3 and 6.
            offset = Math.min(offset, byteCount);
            directory[s] = offset;
            directory[segments.length + s] = pos;
            // The segment's array is now also referenced from here, so it is flagged shared.
            segment.shared = true;
            s++;
        }
    }

    /**
     * Serialization writes a plain ByteString copy in place of this object, whose fields are
     * transient.
     */
    private Object writeReplace() {
        return toByteString();
    }

    @Override
    public String base64() {
        return toByteString().base64();
    }

    @Override
    public String utf8() {
        return toByteString().utf8();
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        return toByteString().substring(beginIndex, endIndex);
    }

    @Override
    public ByteString toAsciiLowercase() {
        return toByteString().toAsciiLowercase();
    }

    @Override
    public ByteString toAsciiUppercase() {
        return toByteString().toAsciiUppercase();
    }

    @Override
    public ByteString digestSha1() {
        return toByteString().digestSha1();
    }

    @Override
    public String hex() {
        return toByteString().hex();
    }

    @Override
    public byte[] toByteArray() {
        // The last entry in the first half of directory is the total length.
        byte[] result = new byte[directory[segments.length - 1]];
        for (int s = 0, segmentOffset = 0, length = segments.length; s < length; s++) {
            int segmentPos = directory[length + s];
            int nextSegmentOffset = directory[s];
            // Each step copies, from the segment's start position, the difference between
            // consecutive end offsets.
            System.arraycopy(segments[s], segmentPos, result, segmentOffset,
                    nextSegmentOffset - segmentOffset);
            segmentOffset = nextSegmentOffset;
        }
        return result;
    }

    @Override
    public byte getByte(int pos) {
        ByteUtil.checkOffsetAndCount(directory[segments.length - 1], pos, 1);

        int s = segmentIndex(pos);
        int segmentOffset = (s == 0) ? 0 : directory[s - 1];
        int segmentPos = directory[segments.length + s];
        // Subtracting the segment's starting stream offset gives the index inside the segment, and
        // the array's start position is then added.
        return segments[s][pos - segmentOffset + segmentPos];
    }

    @Override
    public int size() {
        return directory[segments.length - 1];
    }

    @Override
    public void write(Buffer buffer) {
        int offset = 0;
        for (int s = 0, length = segments.length; s < length; s++) {
            int pos = directory[length + s];
            int limit = directory[s];

            Segment segment = new Segment(
                    segments[s], pos, pos + limit - offset, true /* shared */, false /* owner */);
            if (buffer.head == null) {
                // An empty buffer gets a one-element circular list; otherwise the segment is
                // pushed after the current tail.
                buffer.head = segment.prev = segment.next = segment;
            } else {
                buffer.head.prev.push(segment);
            }
            offset = limit;
        }
        buffer.size += offset;
    }

    @Override
    public String toString() {
        return toByteString().toString();
    }

    /**
     * Returns the index of the segment that contains the byte at {@code pos}. That's the
     * segment <i>k</i> where:
     *
     * <pre><code>
     *     directory[k - 1] <= pos < directory[k]
     * </code></pre>
     */
    public final int segmentIndex(int pos) {
        // Searching for pos + 1 among the end offsets finds the first end greater than pos. With
        // ends 3 and 8, pos 3 searches for 4, misses with insertion point 1, and ~i yields segment
        // 1. Pos 2 finds 3 at index 0.
        int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    public final ByteString toByteString() {
        return new ByteString(toByteArray());
    }

    @Override
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        if (offset < 0 || offset > size() - byteCount) {
            return false;
        }
        int s = segmentIndex(offset);
        while (byteCount > 0) {
            int segmentOffset = (s == 0) ? 0 : directory[s - 1];
            // The expression reduces to directory[s] - offset, the bytes left in the current
            // segment, capped at byteCount.
            int stepSize = Math.min(byteCount, (directory[s] - segmentOffset) + segmentOffset - offset);
            int segmentPos = offset - segmentOffset + directory[segments.length + s];
            if (!other.rangeEquals(otherOffset, segments[s], segmentPos, stepSize)) {
                return false;
            }
            offset += stepSize;
            otherOffset += stepSize;
            byteCount -= stepSize;
            s++;
        }
        return true;
    }

    @Override
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Unlike the ByteString overload, this one also checks the array bounds, because
        // arrayRangeEquals does not check them.
        if (offset < 0 || offset > size() - byteCount || otherOffset < 0
                || otherOffset > other.length - byteCount) {
            return false;
        }
        int s = segmentIndex(offset);
        while (byteCount > 0) {
            int segmentOffset = (s == 0) ? 0 : directory[s - 1];
            int stepSize = Math.min(byteCount, (directory[s] - segmentOffset) + segmentOffset - offset);
            int segmentPos = offset - segmentOffset + directory[segments.length + s];
            if (!ByteUtil.arrayRangeEquals(segments[s], segmentPos, other, otherOffset, stepSize)) {
                return false;
            }
            offset += stepSize;
            otherOffset += stepSize;
            byteCount -= stepSize;
            s++;
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ByteString) {
            ByteString that = (ByteString) o;
            // Sizes are compared first, so rangeEquals covers every byte of both strings.
            return that.size() == size() && rangeEquals(0, that, 0, size());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = hash;
        // A cached value of zero counts as not yet computed, so a hash that really is zero is
        // recomputed on each call.
        if (result != 0) return result;

        result = 1;
        for (int s = 0, pos = 0, buffersCount = segments.length; s < buffersCount; s++) {
            byte[] data = segments[s];
            int segmentPos = directory[buffersCount + s];
            // stepSize is really the end index within data: the start position plus this segment's
            // length.
            int stepSize = directory[s] - pos + segmentPos;
            for (int i = segmentPos; i < stepSize; i++) {
                // Builds a 31-based polynomial over the bytes in stream order, so the result does
                // not depend on how they are split across segments.
                result = 31 * result + data[i];
            }
            pos = directory[s];
        }
        hash = result;
        return result;
    }
}
