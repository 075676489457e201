package apkchannel;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Reads the channel text that Group.writeChannel put into an APK's signing block.
 */
public final class DownloadApi {
    private DownloadApi() {
    }

    /** Null when the file has no signing block, no channel pair, or cannot be read. */
    public static String readChannel(File apk) {
        try (RandomAccessFile f = new RandomAccessFile(apk, "r")) {
            byte[] value = Group.readPairs(f, new long[3]).get(Group.CHANNEL_ID);
            return value == null ? null : new String(value, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
