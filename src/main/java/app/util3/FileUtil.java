/*
 * Checks a named file either for expiry or against given content, by resolving the name to a file
 * in the "normal" location and handing the check to FileNameUtils. An empty name, or a name that
 * resolves to no file, gives false instead of an error.
 */
package app.util3;

import android.content.Context;

import ads.core.Logger;

import java.io.File;

public class FileUtil {
    public static final String TAG = "k1";

    public static boolean isExpired(Context context, String filename, long expireTime) {
        if (StringUtils.isEmpty(filename)) {
            Logger.warn(TAG, "file path is empty");
            return false;
        }
        File file = FileNameUtils.resolveFile(context, filename, "normal");
        if (file == null) {
            // A name that cannot be resolved counts as not expired.
            return false;
        }
        return FileNameUtils.isExpired(file, expireTime);
    }

    public static boolean verifyFile(Context context, String filename, String content) {
        if (StringUtils.isEmpty(filename)) {
            Logger.warn(TAG, "file path is empty");
            return false;
        }
        File file = FileNameUtils.resolveFile(context, filename, "normal");
        if (file == null) {
            return false;
        }
        return FileNameUtils.verifyFile(content, file);

    }
}
