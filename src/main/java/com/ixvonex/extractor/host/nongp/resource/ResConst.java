/*
 * Holds names and paths for the resource store. The three path fields are static but are set only
 * by the constructor, from the app's files directory. They stay null until an instance is created,
 * and each later instance overwrites them.
 */
package com.ixvonex.extractor.host.nongp.resource;

import android.content.Context;

import java.io.File;

public class ResConst {

    public final static String RESOURCE_NAME_HOTFIX = "hotfix";
    public final static String HOTFIX_RESOURCE_FOLDER_NAME = "ht_resource";

    public final static String RESOURCE_FILE_PREFIX = "vresources";
    private final static String DOWNLOAD_RESOURCE_PATH_NAME = "resdownload";
    public static String RESOURCE_ROOT_PATH;

    public final static String TAG = "r_resource";

    public static String DOWNLOAD_RESOURCE_PATH;
    public static String RESOURCE_FILE_LOCK_PATH;

    public ResConst(Context app) {
        String base = app.getFilesDir().getAbsolutePath();

        RESOURCE_ROOT_PATH = base + File.separator + RESOURCE_FILE_PREFIX;
        DOWNLOAD_RESOURCE_PATH =
                base + File.separator + DOWNLOAD_RESOURCE_PATH_NAME;

        RESOURCE_FILE_LOCK_PATH = base + File.separator + "lock";

    }
}
