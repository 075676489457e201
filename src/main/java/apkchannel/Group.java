package apkchannel;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The APK Signing Block (the ID-value pairs in front of the zip central directory) and the
 * channel pair (id 0x71777777) that the Walle scheme keeps in it.
 */
public final class Group {
    public static final int CHANNEL_ID = 0x71777777;
    private static final byte[] MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);
    private static final int EOCD_SIG = 0x06054b50;

    private Group() {
    }

    /** Offset of the end-of-central-directory record, or -1. */
    public static long findEocd(RandomAccessFile f) throws IOException {
        long len = f.length();
        for (long at = len - 22; at >= 0 && at >= len - 22 - 0xffff; at--) {
            f.seek(at);
            if (Integer.reverseBytes(f.readInt()) == EOCD_SIG) {
                f.seek(at + 20);
                if (at + 22 + (Short.reverseBytes(f.readShort()) & 0xffff) == len) {
                    return at;
                }
            }
        }
        return -1;
    }

    static long readIntLE(RandomAccessFile f, long at) throws IOException {
        f.seek(at);
        return Integer.reverseBytes(f.readInt()) & 0xffffffffL;
    }

    /** The pairs of the signing block; throws Event when the APK has none. */
    static Map<Integer, byte[]> readPairs(RandomAccessFile f, long[] blockStartAndCd) throws IOException, Event {
        long eocd = findEocd(f);
        if (eocd < 0) {
            throw new IOException("not a zip file");
        }
        long cd = readIntLE(f, eocd + 16);
        if (cd < 32) {
            throw new Event("no APK Signing Block");
        }
        byte[] tail = new byte[24];
        f.seek(cd - 24);
        f.readFully(tail);
        ByteBuffer t = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
        long size = t.getLong();
        byte[] magic = new byte[16];
        t.get(magic);
        if (!java.util.Arrays.equals(magic, MAGIC) || size < 24 || size > cd - 8) {
            throw new Event("no APK Signing Block");
        }
        long start = cd - size - 8;
        byte[] pairs = new byte[(int) (size - 24)];
        f.seek(start + 8);
        f.readFully(pairs);
        ByteBuffer p = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
        Map<Integer, byte[]> map = new LinkedHashMap<>();
        while (p.remaining() >= 12) {
            long len = p.getLong();
            if (len < 4 || len > p.remaining()) {
                throw new IOException("bad APK Signing Block pair");
            }
            int id = p.getInt();
            byte[] value = new byte[(int) len - 4];
            p.get(value);
            map.put(id, value);
        }
        blockStartAndCd[0] = start;
        blockStartAndCd[1] = cd;
        blockStartAndCd[2] = eocd;
        return map;
    }

    /** Puts the channel text into the signing block, replacing an earlier one. */
    public static void writeChannel(File apk, String channel) throws IOException, Event {
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            long[] at = new long[3];
            Map<Integer, byte[]> pairs = readPairs(f, at);
            pairs.put(CHANNEL_ID, channel.getBytes(StandardCharsets.UTF_8));
            long size = 24;
            for (byte[] v : pairs.values()) {
                size += 12 + v.length;
            }
            ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
            block.putLong(size);
            for (Map.Entry<Integer, byte[]> e : pairs.entrySet()) {
                block.putLong(e.getValue().length + 4).putInt(e.getKey()).put(e.getValue());
            }
            block.putLong(size).put(MAGIC);
            byte[] rest = new byte[(int) (f.length() - at[1])];
            f.seek(at[1]);
            f.readFully(rest);
            long newCd = at[0] + block.capacity();
            ByteBuffer.wrap(rest).order(ByteOrder.LITTLE_ENDIAN).putInt((int) (at[2] - at[1] + 16), (int) newCd);
            f.seek(at[0]);
            f.write(block.array());
            f.write(rest);
            f.setLength(newCd + rest.length);
        }
    }
}
