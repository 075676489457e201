/*
 * Drives the report page from one ReportViewModel, observing two of its LiveData in observer slots
 * 1 and 2, with the loading include in slot 0. setViewModel and the change handlers set bits in
 * mDirtyFlags; executeBindings snapshots and clears them, re-reads only the affected LiveData,
 * then updates the loading include, the second text view's enabled state and the click listeners.
 * Clicks come back through onViewClicked, keyed by each ClickDispatcher's id.
 */
package feedback.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.feedback_impl.page.report.ReportViewModel;

import res.Layouts;
import app.ui.click.ClickDispatcher;
import feedback.BR;
import feedback.Ids;
import androidx.lifecycle.MutableLiveData;
import binding.LoadingRoundBinding;

/**
 * Binds the report page. The loading overlay follows getSubmitting(), the second text view is enabled
 * only for non-empty content, and the first and second text views send cancel and submit clicks.
 */
public class ReportBindingImpl extends ReportBinding implements ClickDispatcher.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 the root, 1 the ConstraintLayout whose include sits at slot 4, 2 and 3
        // the clickable text views, and 5, 6 and 7 the views tagged titleText, reportText and
        // reportList.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            1, new String[]{"layout_loading_round"},
            new int[]{4}, new int[]{Layouts.layout_loading_round});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.titleText, 5);
        sViewsWithIds.put(Ids.reportText, 6);
        sViewsWithIds.put(Ids.reportList, 7);
    }
    // views
    public final FrameLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;

    // General Data-Binding & Methods
    public long mDirtyFlags = -1L;

    public ReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers observer slots 0 to 2, the ids used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[1]
            , (LoadingRoundBinding) bindings[4]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.loadingView);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickDispatcher(this, 1);
        // Id 1 is set on the first text view and id 2 on the second; onViewClicked switches on
        // these same ids.
        mCallback6 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is in both read masks, so a new view model re-reads and re-registers both LiveData.
     */
    public void setViewModel(ReportViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Bits: 0x1 loading include, 0x2 report type, 0x4 submitting, 0x8 view model, 0x10 full
     * invalidate. 0x1e is all of them except 0x1, so a change in the loading include alone reads
     * nothing.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean viewModelGetContentViewNotEmptyViewModelGetV0 = false;
        MutableLiveData<String> viewModelGetContent = null;
        String viewModelGetContent1 = null;
        MutableLiveData<Boolean> viewModelButtonEnabled = null;
        Boolean viewModelButtonEnabledGetValue = null;
        ReportViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1eL) != 0) {
            // 0x1a = 0x10 + 0x8 + 0x2. For example, a report type of "" makes isEmpty true and
            // disables the second text view; a null LiveData or view model disables it as well.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getReportType()
                        viewModelGetContent = viewModel.getReportType();
                    }
                    updateLiveDataRegistration(1, viewModelGetContent);

                if (viewModelGetContent != null) {
                    viewModelGetContent1 = viewModelGetContent.getValue();
                }

                    // the submit button is enabled only when content is not empty
                    viewModelGetContentViewNotEmptyViewModelGetV0 = !TextUtils.isEmpty(viewModelGetContent1);
            }
            // 0x1c = 0x10 + 0x8 + 0x4; the value may be null and is passed unchanged to the
            // loading include.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSubmitting()
                        viewModelButtonEnabled = viewModel.getSubmitting();
                    }
                    // getSubmitting() is registered as id 2 (bit 0x4), handled by case 2 in
                    // onFieldChange.
                    updateLiveDataRegistration(2, viewModelButtonEnabled);

                if (viewModelButtonEnabled != null) {
                    viewModelButtonEnabledGetValue = viewModelButtonEnabled.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.loadingView.setShowLoading(viewModelButtonEnabledGetValue);
        }
        // 0x10 comes only from invalidateAll, so the listeners are set only on full passes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.firstTextView.setOnClickListener(mCallback5);
            this.secondTextView.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.secondTextView.setEnabled(viewModelGetContentViewNotEmptyViewModelGetV0);
        }
        // The include's pending work runs in this same pass, after it has received the new loading
        // value.
        ViewDataBinding.executeBindingsOn(this.loadingView);
    }
    /**
     * Replaces the initial -1 with 0x10, which is in every mask, and invalidates the include,
     * whose flags are separate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x10L;
        }
        this.loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Slot 0 loading include sets 0x1, slot 1 getReportType() sets 0x2, and slot 2 getSubmitting()
     * sets 0x4; other slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingRoundBinding) object, fieldId);
            case 1 :
                return onChangeReportContent((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeButtonEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id a LiveData change is reported with, and returns
     * true so a rebind is scheduled.
     */
    public final boolean onChangeLoadingView(LoadingRoundBinding LoadingView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeReportContent(MutableLiveData<String> ReportContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeButtonEnabled(MutableLiveData<Boolean> ButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 2 submits the report with the clicked view and id 1 calls onReportEntryClick; without a
     * view model the click is ignored.
     */
    @Override
    public final void onViewClicked(int callbackId, View callbackArg_0) {
        ReportViewModel viewModel = this.viewModel;
        switch(callbackId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.submitReport(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onReportEntryClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
