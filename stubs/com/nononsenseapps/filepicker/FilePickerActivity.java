/*
 * Stand-in for com.nononsenseapps.filepicker.FilePickerActivity (nononsenseapps filepicker; its
 * Maven Central build links against the old support library, not AndroidX). A plain folder/file
 * browser: it shows the fragment that e(...) returns and answers the picked path as the result's data.
 */
package com.nononsenseapps.filepicker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;

public class FilePickerActivity extends AppCompatActivity {
    public static final String EXTRA_START_PATH = "nononsense.intent.START_PATH";
    public static final String EXTRA_MODE = "nononsense.intent.MODE";
    public static final String EXTRA_ALLOW_CREATE_DIR = "nononsense.intent.ALLOW_CREATE_DIR";
    public static final String EXTRA_ALLOW_MULTIPLE = "android.intent.extra.ALLOW_MULTIPLE";
    public static final String EXTRA_ALLOW_EXISTING_FILE = "android.intent.extra.ALLOW_EXISTING_FILE";
    public static final String EXTRA_SINGLE_CLICK = "nononsense.intent.SINGLE_CLICK";
    public static final int MODE_FILE = 0;
    public static final int MODE_DIR = 1;
    public static final int MODE_FILE_AND_DIR = 2;
    public static final int MODE_NEW_FILE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        Intent intent = getIntent();
        a_2<File> fragment = e(intent.getStringExtra(EXTRA_START_PATH), intent.getIntExtra(EXTRA_MODE, MODE_FILE),
                intent.getBooleanExtra(EXTRA_ALLOW_MULTIPLE, false), intent.getBooleanExtra(EXTRA_ALLOW_CREATE_DIR, false),
                intent.getBooleanExtra(EXTRA_ALLOW_EXISTING_FILE, true), intent.getBooleanExtra(EXTRA_SINGLE_CLICK, false));
        getSupportFragmentManager().beginTransaction().replace(root.getId(), fragment, "filepicker_fragment").commitNow();
    }

    /** Creates the picker fragment for the intent's extras. */
    public a_2<File> e(String startPath, int mode, boolean allowMultiple, boolean allowCreateDir,
                       boolean allowExistingFile, boolean singleClick) {
        c_2 fragment = new c_2();
        fragment.d1(startPath, mode, allowMultiple, allowCreateDir, allowExistingFile, singleClick);
        return fragment;
    }

    /** The picked file or folder becomes the result's data. */
    public void onFilePicked(Uri uri) {
        setResult(RESULT_OK, new Intent().setData(uri));
        finish();
    }
}
