/*
 * Builds the absolute paths that the plugin loader uses, all under one private app directory
 * obtained from Context.getDir, which creates that directory when it is missing. The download,
 * libs and opt subdirectory paths and the jar and backup file paths are only strings and are not
 * created here.
 */
package com.ixvonex.extractor.host.nongp.utils;

import android.content.Context;

import java.io.File;

public class LoaderPathUtils {

    private static final String DIR_BASE = "ixvonex_plugin";
    private static final String DIR_DOWNLOAD = "ixvonex_download";
    private static final String DIR_LIBS = "ixvonex_libs";
    private static final String DIR_OPT = "ixvonex_opt";

    /**
     * 获取插件的根目录，也就是插件总路径
     */
    public static String getBaseDir(Context context) {
        return context.getDir(DIR_BASE, Context.MODE_PRIVATE).getAbsolutePath();
    }

    /**
     * 插件包的备份文件路径（文件名中的"jar"替换为"bk"）
     */
    public static String getBackupPath(Context context, String jarName) {
        // String.replace swaps every "jar" in the name, not only the extension: "jarlib.jar"
        // becomes "bklib.bk".
        return getBaseDir(context) + File.separator + jarName.replace("jar", "bk");
    }

    /**
     * 下载的根目录，也就是插件总路径+指定的下载目录
     */
    public static String getDownloadDir(Context context) {
        return getBaseDir(context) + File.separator + DIR_DOWNLOAD;
    }

    /**
     * libs目录，也就是插件总路径+libs目录
     */
    public static String getLibsDir(Context context) {
        return getBaseDir(context) + File.separator + DIR_LIBS;
    }

    /**
     * 获取本地插件jar包的绝对路径
     */
    public static String getPluginJarPath(Context context, String jarName) {
        return getBaseDir(context) + File.separator + jarName;
    }

    /**
     * 优化的缓存目录
     */
    public static String getOptDir(Context context) {
        return getBaseDir(context) + File.separator + DIR_OPT;
    }

}
