/*
 * Reads a zip file's archive comment and turns it into key-value pairs. The comment is read and
 * the file closed, a leading NMTP: tag is stripped, and NmtpParser splits the rest using the
 * backtick and equals characters, with optional URL decoding and the given decoders.
 */
package zip.comment;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import protocol.ChannelDecoder;
import logging.Logger;
import channelutil.NmtpParser;

public class ZipCommentReader {

    public static String readZipComment(String filePath) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(new File(filePath));
            return zipFile.getComment();
        } catch (Exception eExc) {
            Logger.log(eExc);
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException eExc) {
                    Logger.log(eExc);
                }
            }
        }
        // Any failure is logged and yields an empty string, which parseZipComment handles like a
        // missing comment by returning null.
        return "";
    }

    public static Map<String, String> parseZipComment(String filePath, boolean isUrlDecoded, List<ChannelDecoder> decoders) {
        String commentStr = readZipComment(filePath);
        if (!TextUtils.isEmpty(commentStr)) {
            // replace removes every occurrence of NMTP:, not just the leading one; for example
            // "NMTP:a=NMTP:b" becomes "a=b".
            commentStr = commentStr.startsWith("NMTP:") ? commentStr.replace("NMTP:", "") : commentStr;
            return NmtpParser.parse(commentStr,  '`', '=', isUrlDecoded, decoders);
        }
        return null;
    }
}
