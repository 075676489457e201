package com.ixvonex.extractor.host.nongp.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for the downloaded plug-in jars.
 */
public class FileUtils {

    /** Copies src over dest; false when anything fails. */
    public static boolean copyFile(String src, String dest) {
        File target = new File(dest);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /** Makes the folder (for a file path, its parent folder when the name has an extension). */
    public static boolean makeDirs(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        if (dir.getName().contains(".")) {
            dir = dir.getParentFile();
        }
        return dir == null || dir.exists() || dir.mkdirs();
    }
}
