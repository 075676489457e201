package downloadbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.activation4.DownloadResources;
import free.tube.premium.dzapk.R;

/** Binding of the download entry (layout_download_group): numText is the badge of downloads in progress, hidden when empty. */
public class LayoutDownloadGroupBinding extends ViewDataBinding {
    /** The module's BR id of numText. */
    private static final int NUM_TEXT = 12;

    @NonNull public final TextView badge;
    @Nullable private String mNumText;

    /** A change not yet written to the views. */
    private boolean mDirty = true;

    public LayoutDownloadGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        badge = root.findViewById(R.id.download_badge);
        root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static LayoutDownloadGroupBinding bind(@NonNull View view) {
        return bind(null, view, DownloadResources.layoutDownloadGroup);
    }

    @Nullable
    public String getNumText() {
        return mNumText;
    }

    public void setNumText(@Nullable String numText) {
        mNumText = numText;
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (NUM_TEXT != variableId) return false;
        setNumText((String) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        String text = mNumText;
        badge.setText(text);
        badge.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
