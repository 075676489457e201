/*
 * Concrete binding for the search-results layout that pushes the text variable into the text view.
 * setText and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings reads
 * and clears the bits under the object's lock and writes the text only when one of them was set.
 * The recycler view is located by id and receives no bound data here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.music.BindingIds;
import app.music.OptionDialogTitleId;
import com.ixvonex.module.music_impl.view.NoSlidingConflictRecyclerView;

public class SearchResultsBindingImpl extends SearchResultsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // The recycler view is found by its id and stored in slot 2. The three slots requested
        // below cover indices 0 to 2, which the constructor reads.
        sparseIntArray.put(OptionDialogTitleId.recyclerView, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bit 1 marks new text and bit 2 a full invalidation; the constructor's invalidateAll replaces
     * the initial -1 with 2.
     */
    public long mDirtyFlags = -1L;

    public SearchResultsBindingImpl(@NonNull androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, INCLUDES,
                VIEWS_WITH_IDS));
    }

    public SearchResultsBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (NoSlidingConflictRecyclerView) objArr[2],
                (TextView) objArr[1]);

        rootLayout = (LinearLayout) objArr[0];
        rootLayout.setTag(null);
        textView.setTag(null);
        setRootTag(view);
        // Ensures the first binding pass writes the text view even if setText is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj,
                                 int fieldId) {
        return false;
    }

    @Override
    public void setText(@Nullable String str) {
        this.text = str;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.text);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String str = this.text;
        // Mask 3 means that both a setText call (bit 1) and invalidateAll (bit 2) rewrite the text
        // view. When neither was set, the view is left untouched.
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, str);
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any id other than text returns false, telling the caller the variable does not belong to
        // this layout.
        if (BindingIds.text == i) {
            setText((String) obj);
        } else {
            return false;
        }
        return true;
    }
}
