/*
 * Two-way binds an EditViewModel to an edit screen made of a text field, a title view, a section
 * divider and an included toolbar binding. Each observed source (the text length ObservableInt,
 * the text and enabled LiveData, the toolbar) owns a dirty bit, per the flag mapping, which
 * onFieldChange sets through the matching on...Changed method; setViewModel sets 0x10 and
 * invalidateAll sets 0x20. executeBindings snapshots and clears the flags, re-reads only the
 * values whose bits are set, re-registers their observers, writes the views and then runs the
 * toolbar's bindings. Typing flows back through textWatcher into viewModel.text, and tapping the
 * title calls viewModel.submit.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import callback.BindingClickListener;
import binding.LayoutToolBarBinding;
import app.ui3.ConstraintBinder;
import com.ixvonex.module.settings_impl.edit.EditViewModel;
import settings3.BindingVariables;
import settings3.StringIds;
import ad.scene.LayoutIds;

public class EditSettingsBinding extends AbstractEditBinding
    implements BindingClickListener.ClickListener {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. The toolbar layout is included under the root (index 0) and stored at
        // slot 4 as a LayoutToolBarBinding rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"layout_tool_bar"}
            , new int[] {4}
            , new int[] {LayoutIds.layoutToolBar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View sectionDivider;
    @NonNull
    public final android.widget.TextView titleView;
    // listeners
    public InverseBindingListener textWatcher;
    public final android.view.View.OnClickListener clickListener;

    public EditSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public EditSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves local observer slots, matching the onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[2]
            , (LayoutToolBarBinding) bindings[4]
            );
        // Reverse half of the two-way text binding: it reads the current text of editText and
        // stores it in viewModel.text. If the view model or its text LiveData is null, the edit is
        // dropped.
        this.textWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.text
                final String viewModelTextGet = TextViewBindingAdapter.getTextString(editText);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.text
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
                // viewModel.text != null
                boolean viewModelTextJavaLangObjectNull = false;
                // viewModel
                EditViewModel viewModel = EditSettingsBinding.this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelText = viewModel.getText();

                    viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                    if (viewModelTextJavaLangObjectNull) {




                        viewModelText.setValue(((java.lang.String) viewModelTextGet));
                    }
                }
            }
        };
        this.editText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionDivider = (android.view.View) bindings[1];
        this.sectionDivider.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        // Registers the toolbar as a child binding so its rebinding is tied to this one.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // listeners
        this.clickListener = new BindingClickListener(this, 0x1);
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData observers follow the same lifecycle.
        this.toolBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each on...Changed handler reacts only to BindingVariables.all, a whole-object change notice,
     * by setting its own flag bit. Returning true makes the caller request a rebind; any other
     * field id is ignored.
     */
    public final boolean onToolbarChanged(LayoutToolBarBinding Toolbar, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    public final boolean onEnabledChanged(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> Enabled, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    public final boolean onTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Text, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onCounterChanged(ObservableInt Counter, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 forces every view-model value to be re-read, because each mask checked in
     * executeBindings includes 0x10.
     */
    public void setViewModel(@Nullable EditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        EditViewModel viewModel = this.viewModel;
        int viewModelMaxText = 0;
        int counterValue = 0;
        boolean enabled = false;
        java.lang.String enabledText = null;
        int viewModelHint = 0;
        java.lang.String text = null;

        // Computed values
        if ((dirtyFlags & 0x37L) != 0) {

            // Hint and max length are not observed, so they refresh only on a new view model
            // (0x10) or a full invalidation (0x20). With no view model, both stay 0.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.hint
                viewModelHint = viewModel.getHint();
                // read viewModel.maxText
                viewModelMaxText = viewModel.getMaxLength();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableInt counter = null;
                if (viewModel != null) {
                    // read viewModel.counter
                    counter = viewModel.getTextLength();
                }
                // Slot 0 moves its observer to the current counter, or drops it when the counter
                // is null. A later change then arrives through onFieldChange with id 0 and sets
                // bit 0x1.
                updateRegistration(0, counter);
                if (counter != null) {
                    // read viewModel.counter.get()
                    counterValue = counter.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewModelText = null;
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
                // Slot 1 does the same for the text LiveData; its changes set bit 0x2.
                updateLiveDataRegistration(1, viewModelText);
                if (viewModelText != null) {
                    // read viewModel.text.getValue()
                    text = (java.lang.String) viewModelText.getValue();
                }
            }
            long enabledDirtyFlags = dirtyFlags & 0x34L;
            if (enabledDirtyFlags != 0) {
                LiveData viewModelEnabled = null;
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEnabled();
                }
                // Slot 2 observes the enabled LiveData; its changes set bit 0x4.
                updateLiveDataRegistration(2, viewModelEnabled);


                // read viewModel.enabled.getValue()
                enabled = ViewDataBinding.safeUnbox(viewModelEnabled != null ? (java.lang.Boolean) viewModelEnabled.getValue() : null);
                if (enabledDirtyFlags != 0) {
                    // Records the chosen branch in this pass's local flags: 0x80 for true, 0x40
                    // for false.
                    dirtyFlags |= enabled ? 0x80L : 0x40L;
                }


                // label of the title view depends on whether it is enabled
                enabledText = titleView.getResources().getString(enabled ? StringIds.enabledLabel : StringIds.disabledLabel);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            editText.setHint(viewModelHint);
            TextViewBindingAdapter.setMaxLength(editText, viewModelMaxText);
            // The toolbar receives the same view model, including null, whenever the view model or
            // everything is dirty.
            this.toolBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // setText skips the write when the field already holds equal text, so the textWatcher
            // round trip does not loop.
            TextViewBindingAdapter.setText(editText, text);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on full invalidation. A later setViewModel needs no
            // re-attach because both listeners read the viewModel field at call time.
            TextViewBindingAdapter.setTextWatcher(editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
            this.titleView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The current text length from viewModel.counter is the only varying argument passed
            // for the section divider; a null counter passes 0.
            ConstraintBinder.applyConstraints(this.sectionDivider, 0, counterValue, 0, 0.0F, 0.0F, 0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The enabled value drives both the title's enabled state and its label.
            this.titleView.setEnabled(enabled);
            TextViewBindingAdapter.setText(this.titleView, enabledText);
        }
        // Flushes the toolbar's own pending bindings after this binding's views are written.
        ViewDataBinding.executeBindingsOn(this.toolBar);
    }

    /**
     * The id is not checked because one listener feeds this method. Without a view model the tap
     * does nothing; otherwise the tapped view goes to submit.
     */
    @Override
    public final void onClick(int id, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        EditViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.submit(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.counter
        flag 1 (0x2L): viewModel.text
        flag 2 (0x4L): viewModel.enabled
        flag 3 (0x8L): toolBar
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.enabled is false
        flag 7 (0x80L): viewModel.enabled is true
    flag mapping end*/
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (this.toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // Invalidates the toolbar as well, so both bind fully on the next pass.
        this.toolBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps observer slots to handlers: 0 is the counter, 1 the text, 2 enabled, 3 the toolbar.
        // Unknown slots report no change.
        switch (localFieldId) {
        case 0 :
            return onCounterChanged((ObservableInt) object, fieldId);
        case 1 :
            return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onEnabledChanged((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        case 3 :
            return onToolbarChanged((LayoutToolBarBinding) object, fieldId);
        }
        return false;
    }
}
