package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.baselist.R;

/**
 * Binding of the error_item layout (error, empty and retry rows of paged lists): a title, a retry
 * text and an optional underlined text for a second action. The three texts are string resources;
 * 0 hides the view.
 */
public class ErrorItemBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvRetry;
    public final TextView tvOtherClick;
    private int titleText;
    private int retryText;
    private int otherText;
    private long mDirtyFlags = -1;

    public ErrorItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvTitle = root.findViewById(R.id.tv_title);
        tvRetry = root.findViewById(R.id.tv_retry);
        tvOtherClick = root.findViewById(R.id.tv_other_click);
        setRootTag(root);
        invalidateAll();
    }

    public static ErrorItemBinding bind(View root) {
        return new ErrorItemBinding(null, root);
    }

    public void setTitleText(int titleText) {
        this.titleText = titleText;
        markDirty(1);
    }

    public void setRetryText(int retryText) {
        this.retryText = retryText;
        markDirty(2);
    }

    public void setOtherText(int otherText) {
        this.otherText = otherText;
        markDirty(4);
    }

    private void markDirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) setText(tvTitle, titleText);
        if ((dirtyFlags & 2) != 0) setText(tvRetry, retryText);
        if ((dirtyFlags & 4) != 0) setText(tvOtherClick, otherText);
    }

    private static void setText(TextView view, int res) {
        view.setVisibility(res == 0 ? View.GONE : View.VISIBLE);
        if (res != 0) view.setText(res);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 7;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
