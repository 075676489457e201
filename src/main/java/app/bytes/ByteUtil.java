/*
 * Static helpers for byte-range comparison, bounds checking, byte-order swapping and rethrowing
 * checked exceptions unchecked.
 */
package app.bytes;

import java.nio.charset.Charset;

public final class ByteUtil {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Callers must ensure both ranges are in bounds; a byteCount of zero or less returns true.
     */
    public static boolean arrayRangeEquals(
            byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount is negative if either one is, and comparing size - offset
        // with byteCount avoids overflowing offset + byteCount; for example size 10, offset 8,
        // count 3 throws because 2 < 3.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }

    public static int reverseBytesInt(int i) {
        // Swaps byte order, so 0x11223344 becomes 0x44332211.
        return (i & 0xff000000) >>> 24
                | (i & 0x00ff0000) >>> 8
                | (i & 0x0000ff00) << 8
                | (i & 0x000000ff) << 24;
    }

    public static short reverseBytesShort(short s) {
        // Masking to 16 bits keeps sign extension from leaking high bits into the shift.
        int i = s & 0xffff;
        return (short) ((i & 0xff00) >>> 8 | (i & 0x00ff) << 8);
    }

    /** Rethrows {@code t} without the compiler requiring it to be declared or caught. */
    @SuppressWarnings("unchecked")
    public static void sneakyRethrow(Throwable t) {
        ByteUtil.<RuntimeException>throwUnchecked(t);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Throwable> void throwUnchecked(Throwable t) throws T {
        throw (T) t; // Object is checked as Throwable, but actually any type will work.
    }
}
