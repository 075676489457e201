/*
 * Stand-in for the nononsenseapps filepicker's FilePickerFragment (see FilePickerActivity): the
 * picker over java.io.File, folders first.
 */
package com.nononsenseapps.filepicker;

import android.net.Uri;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class c_2 extends a_2<File> {

    @Override public File m0(String path) {
        return new File(path);
    }

    @Override public int h1(File a, File b) {
        if (a.isDirectory() != b.isDirectory()) return a.isDirectory() ? -1 : 1;
        return a.getName().compareToIgnoreCase(b.getName());
    }

    /** In folder mode only folders are listed. */
    @Override public boolean q1(File file) {
        return c != FilePickerActivity.MODE_DIR || file.isDirectory();
    }

    @Override protected File parentOf(File item) {
        File parent = item.getParentFile();
        return parent == null ? item : parent;
    }

    @Override protected List<File> childrenOf(File dir) {
        File[] files = dir.listFiles();
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }

    @Override protected File childOf(File dir, String name) {
        return new File(dir, name);
    }

    @Override protected Uri toUri(File item) {
        return Uri.fromFile(item);
    }

    @Override protected boolean isDir(File item) {
        return item.isDirectory();
    }

    @Override protected String nameOf(File item) {
        return item.getName();
    }

    @Override protected Class<File> itemClass() {
        return File.class;
    }
}
