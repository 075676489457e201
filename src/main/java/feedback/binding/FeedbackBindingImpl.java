/*
 * Wires the feedback page: a root LinearLayout that includes a toolbar binding and holds a list
 * view. Setting the view model or invalidating sets a dirty bit and requests a rebind;
 * executeBindings then hands the current view model to the toolbar and runs the toolbar's own
 * pending work in the same pass. Lifecycle owner, invalidation and pending-state checks are each
 * forwarded to the toolbar, so parent and include stay in step.
 */
package feedback.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.feedback_impl.page.feedback.FeedbackViewModel;

import feedback.BR;
import feedback.Ids;
import ui.ToolBarBinding;

public class FeedbackBindingImpl extends FeedbackBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root, 1 the included toolbar, and 2 the list tagged by
        // Ids.feedbackList; the count must equal the 3 given to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0, new String[]{"layout_feedback_toolbar"},
            new int[]{1}, new int[]{feedbackres.ViewTypes.layout_feedback_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.feedbackList, 2);
    }
    // views
    public final ToolBarBinding toolBar;
    public final LinearLayout mboundView0;

    // General Data-Binding & Methods
    public long mDirtyFlags = -1L;

    public FeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        this.toolBar = (ToolBarBinding) bindings[1];
        setContainedBinding(this.toolBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the single full-invalidate bit 0x2 before the first
        // pass.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(FeedbackViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FeedbackViewModel viewModel = this.viewModel;

        // 0x3 covers the view-model bit 0x1 and the full-invalidate bit 0x2; for example,
        // setViewModel after a finished pass leaves 0x1, and 0x1 & 0x3 is non-zero, so this branch
        // still runs.
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolBar.setViewModel(viewModel);
        }
        ViewDataBinding.executeBindingsOn(this.toolBar);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        this.toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
