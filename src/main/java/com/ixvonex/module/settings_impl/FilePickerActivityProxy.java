/*
 * Customizes a file-picker activity: it sets a theme before creation, supplies its own fragment
 * subclass, keeps that fragment in fragment, and sends back presses to the fragment until
 * isAtRootOrStart holds. onBackPressed reads fragment, so it relies on e having run first. The
 * nested fragment resizes item text, shows an empty-name toast instead of running the parent's Y0
 * when c is 3 and L0() is empty, scrolls n to the top after each load, and answers true from q1
 * for hidden directories. isOwnAuthority separately tells whether a URI's authority belongs to a
 * provider of this package.
 */
package com.ixvonex.module.settings_impl;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import app.ext.ToastKt;

import com.nononsenseapps.filepicker.FilePickerActivity;
import com.nononsenseapps.filepicker.a_2;
import com.nononsenseapps.filepicker.c_2;
import com.ixvonex.base_impl.init.BaseApp;

import settings3.DimenIds;
import settings3.ItemIds;
import settings3.ThemeIds;

import java.io.File;

import androidx.loader.content.Loader;

public class FilePickerActivityProxy extends FilePickerActivity {
    public FilePickerProxyFragment fragment;

    @Override
    public a_2<File> e(String startPath, int i, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag) {
        FilePickerProxyFragment fragment = new FilePickerProxyFragment();
        // A null start path falls back to the external storage directory's path.
        fragment.d1(startPath == null ? Environment.getExternalStorageDirectory().getPath() : startPath, i, firstFlag, secondFlag, thirdFlag, fourthFlag);
        this.fragment = fragment;
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // Back goes to the activity only at the start directory or the filesystem root; otherwise
        // it goes to fragment.N0().
        if (fragment.isAtRootOrStart())
            super.onBackPressed();
        else
            fragment.N0();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate, because views created there read the
        // current theme.
        setTheme(ThemeIds.file_picker_theme);
        super.onCreate(savedInstanceState);
    }


    public static class FilePickerProxyFragment extends c_2 {
        @Override
        public RecyclerView.ViewHolder I(ViewGroup viewGroup, int i) {
            RecyclerView.ViewHolder holder = super.I(viewGroup, i);
            View textView = holder.itemView.findViewById(android.R.id.text1);
            // getDimension returns pixels, hence COMPLEX_UNIT_PX; a holder without a TextView at
            // text1, or with no view there at all, keeps its size.
            if (textView instanceof TextView)
                ((TextView) textView).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.file_picker_text_size));
            return holder;
        }

        @Override
        public void Y0(View view) {
            if (c == 3 && L0().isEmpty()) {
                if (p != null) {
                    // Any toast still held in p is cancelled before it is replaced, so repeated
                    // taps show one toast at a time.
                    p.cancel();
                }
                p = ToastKt.makeToast(BaseApp.Companion.getApp(), ItemIds.empty_file_name, Toast.LENGTH_SHORT);
                p.show();
            } else
                super.Y0(view);
        }

        @Override
        public void E0(Loader<SortedList<File>> loader, SortedList<File> data) {
            super.E0(loader, data);
            // Runs after the parent has taken the data, so n goes back to position 0 on every
            // load.
            n.scrollToPosition(0);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public boolean q1(File file) {
            // Hidden directories return true without asking the parent, and every other file gets
            // the parent's answer.
            if (file.isDirectory() && file.isHidden())
                return true;
            return super.q1(file);
        }

        public File getStartPath() {
            if (getArguments() == null)
                return Environment.getExternalStorageDirectory();
            else {
                // A missing key reads as "/". Example: if the external storage path is
                // /storage/emulated/0, a start path of /storage/emulated/0/Download yields that
                // storage root rather than the subfolder, and paths outside it go through m0.
                String path = getArguments().getString("KEY_START_PATH", "/");
                if (path.contains(Environment.getExternalStorageDirectory().getPath()))
                    return Environment.getExternalStorageDirectory();
                else
                    return m0(path);
            }
        }

        public boolean isAtRootOrStart() {
            // True when h1 returns 0 against either the start directory or "/".
            return h1(d, getStartPath()) == 0 || h1(d, new File("/")) == 0;
        }
    }

    public static boolean isOwnAuthority(Context context, Uri uri) {
        if (uri.getAuthority() == null)
            return false;
        // The authority counts as own only when it resolves to a provider declared by this
        // package.
        ProviderInfo info = context.getPackageManager().resolveContentProvider(uri.getAuthority(), 0);
        // resolveContentProvider gives null when no provider has the authority, which also yields
        // false.
        return info != null && context.getPackageName().equals(info.packageName);
    }
}
