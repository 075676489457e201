package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

/** Binding of the row a video leaves after "not interested" (layout big_video_item): a note and an undo button. */
public class BigVideoItemBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final Button btnUndo;

    public BigVideoItemBinding(View root) {
        super(null, root, 0);
        tvTitle = root.findViewById(R.id.tvTitle);
        btnUndo = root.findViewById(R.id.btnUndo);
        setRootTag(root);
    }

    public static BigVideoItemBinding bind(View view) {
        return new BigVideoItemBinding(view);
    }

    /** Lets go of the row's view: nothing stays bound to it. */
    public void release() {
        getRoot().setTag(androidx.databinding.library.R.id.dataBinding, null);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
