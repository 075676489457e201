/*
 * Stand-in for the nononsenseapps filepicker's AbstractFilePickerFragment (see FilePickerActivity):
 * the current path, a list of its children, a name field in new-file mode and an OK button.
 */
package com.nononsenseapps.filepicker;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import java.util.List;

public abstract class a_2<T> extends Fragment {
    /** Mode: one of FilePickerActivity.MODE_*. */
    protected int c;
    /** The folder shown. */
    protected T d;
    protected Toast p;
    protected LinearLayoutManager n;
    protected SortedList<T> files;
    protected TextView currentDir;
    protected EditText newFileName;
    protected RecyclerView list;

    /** Stores the start path and mode as arguments. */
    public void d1(String startPath, int mode, boolean allowMultiple, boolean allowDirCreate,
                   boolean allowExistingFile, boolean singleClick) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        if (startPath != null) args.putString("KEY_START_PATH", startPath);
        args.putInt("KEY_MODE", mode);
        setArguments(args);
    }

    public abstract T m0(String path);

    public abstract int h1(T a, T b);

    public abstract boolean q1(T item);

    protected abstract T parentOf(T item);

    protected abstract List<T> childrenOf(T dir);

    protected abstract T childOf(T dir, String name);

    protected abstract Uri toUri(T item);

    protected abstract boolean isDir(T item);

    protected abstract String nameOf(T item);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        c = args.getInt("KEY_MODE", FilePickerActivity.MODE_FILE);
        d = m0(args.getString("KEY_START_PATH", "/"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        currentDir = new TextView(inflater.getContext());
        root.addView(currentDir);
        list = new RecyclerView(inflater.getContext());
        n = new LinearLayoutManager(inflater.getContext());
        list.setLayoutManager(n);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return I(parent, viewType);
            }

            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                T item = files.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(nameOf(item));
                holder.itemView.setOnClickListener(v -> { if (isDir(item)) goTo(item); });
            }

            @Override public int getItemCount() {
                return files == null ? 0 : files.size();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        newFileName = new EditText(inflater.getContext());
        newFileName.setVisibility(c == FilePickerActivity.MODE_NEW_FILE ? View.VISIBLE : View.GONE);
        root.addView(newFileName);
        Button ok = new Button(inflater.getContext());
        ok.setId(android.R.id.button1);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(this::Y0);
        root.addView(ok);
        goTo(d);
        return root;
    }

    public RecyclerView.ViewHolder I(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(view) { };
    }

    protected void goTo(T dir) {
        d = dir;
        SortedList<T> data = new SortedList<>(itemClass(), new SortedList.Callback<T>() {
            @Override public int compare(T a, T b) { return h1(a, b); }
            @Override public void onChanged(int position, int count) { }
            @Override public boolean areContentsTheSame(T a, T b) { return a.equals(b); }
            @Override public boolean areItemsTheSame(T a, T b) { return a.equals(b); }
            @Override public void onInserted(int position, int count) { }
            @Override public void onRemoved(int position, int count) { }
            @Override public void onMoved(int from, int to) { }
        });
        for (T child : childrenOf(dir)) {
            if (q1(child)) data.add(child);
        }
        E0(null, data);
    }

    protected abstract Class<T> itemClass();

    /** The listing of the current folder is ready. */
    public void E0(Loader<SortedList<T>> loader, SortedList<T> data) {
        files = data;
        if (currentDir != null) currentDir.setText(toUri(d).getPath());
        if (list != null && list.getAdapter() != null) list.getAdapter().notifyDataSetChanged();
    }

    /** Goes to the parent folder. */
    public void N0() {
        goTo(parentOf(d));
    }

    public String L0() {
        return newFileName == null ? "" : newFileName.getText().toString();
    }

    /** OK: answers the current folder, or in new-file mode the named file in it. */
    public void Y0(View view) {
        T picked = c == FilePickerActivity.MODE_NEW_FILE ? childOf(d, L0()) : d;
        ((FilePickerActivity) requireActivity()).onFilePicked(toUri(picked));
    }
}
