package zipwriter;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import logging.Logger;

/**
 * Replaces the archive comment of a zip (APK) file; the zip comment channel lives there.
 */
public final class ChannelWriter {
    private ChannelWriter() {
    }

    public static void write(String apkPath, String comment) {
        byte[] bytes = comment == null ? new byte[0] : comment.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 0xffff) {
            Logger.w("zip comment too long: %d", bytes.length);
            return;
        }
        try (RandomAccessFile f = new RandomAccessFile(new File(apkPath), "rw")) {
            long eocd = apkchannel.Group.findEocd(f);
            if (eocd < 0) {
                Logger.w("not a zip file: %s", apkPath);
                return;
            }
            f.seek(eocd + 20);
            f.writeShort(Short.reverseBytes((short) bytes.length));
            f.write(bytes);
            f.setLength(eocd + 22 + bytes.length);
        } catch (IOException e) {
            Logger.log(e);
        }
    }
}
