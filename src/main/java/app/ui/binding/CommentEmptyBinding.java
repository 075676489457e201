/*
 * Binds the empty-comments layout onto the ItemCommentsBinding fields. It maps seven views by
 * layout id, keeps the root LinearLayout itself and binds no data. executeBindings only clears the
 * dirty flags, so after one pass hasPendingBindings reports false until invalidateAll sets bit 0x1
 * again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import free.tube.premium.dzapk.R;

public class CommentEmptyBinding extends ItemCommentsBinding{

    // views
    public final LinearLayout root;

    // values
    public long mDirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 1 to 7 are found by id; slot 0 is the root, which is cast to LinearLayout in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_comment_content, 1);
        sViewsWithIds.put(R.id.tvComment, 2);
        sViewsWithIds.put(R.id.tvCount, 3);
        sViewsWithIds.put(R.id.ivMore, 4);
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
        sViewsWithIds.put(R.id.tv_comment_empty, 7);
    }

    public CommentEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds));
    }

    public CommentEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slot order differs from parameter order: for example slot 7 (R.id.tv_comment_empty)
        // fills emptyCommentText and slot 6 (R.id.tvContent) fills contentText.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (CircleImageView) bindings[5],
                (ImageView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[7],
                (AppCompatTextView) bindings[6],
                (TextView) bindings[3]
        );
        // The root is reachable only through this field; its tag is cleared because it is found by
        // tag, not by id.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, the only flag this binding uses.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // With no variables to read, a pass only drops the pending flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
