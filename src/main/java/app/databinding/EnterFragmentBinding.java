/*
 * Concrete binding for the enter page: it keeps an EditText, a confirm TextView and a back icon in
 * sync with an EnterViewModel, and it drives an included loading view. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose masks match. Text typed into
 * the EditText flows back into the view model's input LiveData through textChangeCallback, and
 * clicks reach the view model through onItemClick. The included loading binding follows this
 * binding's invalidation, lifecycle owner and binding passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvonex.module.fission_impl.fans.page.enter.EnterViewModel;

import fission.BindingVariables;
import fission.ViewIds;
import app.indexclick.IndexClickListener;
import res.Layouts;
import binding.LoadingRoundBinding;
import ui.MarginBinder;
import app.ui3.ViewKt;

public class EnterFragmentBinding extends EnterBinding implements IndexClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The binding has six slots; the root at slot 0 includes layout_loading_round, and the
        // binding of that included layout is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_loading_round"}, new int[] {4}, new int[] {Layouts.layout_loading_round});
        sViewsWithIds = new SparseIntArray();
        // The view with id title is located by its id and stored in slot 5.
        sViewsWithIds.put(ViewIds.title, 5);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final LoadingRoundBinding loadingBinding;
    // listeners
    public final android.view.View.OnClickListener backClickListener;
    public final android.view.View.OnClickListener confirmClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener textChangeCallback = new InverseBindingListener() {
        // This is the reverse direction of the two-way text binding: it reads the EditText's
        // current text and writes it into viewModel.getInput(). When there is no view model, or
        // its input LiveData is null, the edit is dropped.
        @Override
        public void onChange() {
            String viewModelInputGet = TextViewBindingAdapter.getTextString(input);
            EnterViewModel viewModel = EnterFragmentBinding.this.viewModel;
            if (viewModel != null) {

                MutableLiveData<String> viewModelInput = viewModel.getInput();
                if (viewModelInput != null) {
                    viewModelInput.setValue(viewModelInputGet);
                }
            }
        }
    };

    // State
    // dirty bits: 0x1 input, 0x2 loading, 0x4 position, 0x8 viewModel, 0x10 all
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills six slots (0 root, 1 icon, 2 input, 3 primaryText, 4 included loading
     * binding, 5 title), and the second constructor casts each slot to its view type.
     */
    public EnterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public EnterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData fields this binding observes: slot 0 holds the view
        // model's input and slot 1 its loading flag. These slot numbers match the ids used in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
        );
        // Clears the tags that mapBindings used to find these views.
        this.input.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBinding = (LoadingRoundBinding) bindings[4];
        // Registers the included loading binding as a child of this binding.
        setContainedBinding(this.loadingBinding);
        this.primaryText.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new IndexClickListener(this, 1);
        // Each listener carries the index that onItemClick switches on: index 1 (the back icon)
        // leads to onCloseClick and index 2 (the confirm text) leads to onSubmitClick.
        confirmClickListener = new IndexClickListener(this, 2);
        // Sets the all bit, so the first executeBindings writes every view and attaches the
        // listeners and the text watcher.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding counts as pending if it has any dirty bit or if the included loading binding
        // still has work; the lock is released before the child is asked.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the current bits with 0x10 alone instead of adding to them. Every mask
                // in executeBindings includes 0x10, so the next pass rewrites all views.
                mDirtyFlags = 16L;
        }
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the input LiveData
        // and 1 the loading LiveData. Any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageLiveData((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeEnabledLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMessageLiveData(MutableLiveData<String> MessageLiveData, int fieldId) {
        // Only a change of the whole value (_all) marks bit 0x1; returning true tells the base
        // class to schedule a rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabledLiveData(MutableLiveData<Boolean> EnabledLiveData, int fieldId) {
        // The loading LiveData follows the same rule and marks bit 0x2.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so the included loading binding observes its LiveData under the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than position or viewModel. A value of the wrong type
        // makes the cast throw ClassCastException, while null passes the cast.
        if (BindingVariables.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((EnterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(java.lang.Integer Position) {
        // Stores the value in selectedIndex, which executeBindings reads; bit 0x4 on its own
        // triggers only the margin update.
        this.selectedIndex = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.position);
        super.requestRebind();
    }
    public void setViewModel(EnterViewModel ViewModel) {
        // Bit 0x8 falls in both the input mask and the loading mask, so both LiveData fields are
        // read and registered again for the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits inside the lock. A change that arrives while views are
            // being written then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.Integer position = selectedIndex;
        com.ixvonex.module.fission_impl.fans.page.enter.EnterViewModel viewModel = this.viewModel;
        // 0x14 is the position bit or the all bit, so the margin is bound on the first pass and
        // whenever setPosition runs.
        long positionDirtyFlags = dirtyFlags & 0x14L;
        boolean viewModelInputNotEmpty = false;
        java.lang.String viewModelInputGet;
        java.lang.Boolean viewModelLoadingGet;
        boolean viewModelLoadingGetBooleanValueInverse;

        // 0x1b covers every bit except position. A pass triggered only by setPosition (0x4)
        // therefore skips all view model reads.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 covers input, viewModel and all. Example: typing fires the input LiveData and
            // sets bit 0x1, so only this branch reads values and the loading branch below is
            // skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewModelInput;
                if (viewModel != null) {
                    // read viewModel::input
                    viewModelInput = viewModel.getInput();
                } else {
                    viewModelInput = null;
                }
                // Points observation slot 0 at the current input LiveData; with a null view model
                // the slot is unregistered.
                updateLiveDataRegistration(0, viewModelInput);
                if (viewModelInput != null) {
                    viewModelInputGet = (String) viewModelInput.getValue();
                } else {
                    viewModelInputGet = null;
                }
                // The confirm text is enabled only for a non-null, non-empty input: null and ""
                // give false, while "ab" gives true.
                if ((viewModelInputGet != null ? viewModelInputGet.length() : 0) > 0) {
                    viewModelInputNotEmpty = true;
                } else {
                    viewModelInputNotEmpty = false;
                }
            } else {
                viewModelInputGet = null;
                viewModelInputNotEmpty = false;
            }
            // 0x1a covers loading, viewModel and all.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData viewModelLoading;
                if (viewModel != null) {
                    // read viewModel::loading
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                // Slot 1 tracks the loading LiveData. A null value later unboxes to false, so a
                // missing view model or an unset loading value counts as not loading.
                updateLiveDataRegistration(1, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = (Boolean) viewModelLoading.getValue();
                } else {
                    viewModelLoadingGet = null;
                }
                // read viewModel::loading.getValue().booleanValue() ? false : true
                viewModelLoadingGetBooleanValueInverse = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelLoadingGet));
            } else {
                viewModelLoadingGet = null;
                viewModelLoadingGetBooleanValueInverse = false;
            }
        } else {
            viewModelLoadingGet = null;
            viewModelInputGet = null;
            viewModelLoadingGetBooleanValueInverse = false;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The adapter skips the write when the text already matches, so a value pushed by
            // textChangeCallback and read back does not rewrite the field.
            TextViewBindingAdapter.setText(this.input, viewModelInputGet);
            this.primaryText.setEnabled(viewModelInputNotEmpty);
        }
        // The listeners and the text watcher are attached only on a full invalidation, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, textChangeCallback);
            this.icon.setOnClickListener(backClickListener);
            this.primaryText.setOnClickListener(confirmClickListener);
        }
        if (positionDirtyFlags != 0) {
            // Passes the position Integer, which may be null, to MarginBinder together with fixed
            // constant arguments.
            MarginBinder.bind(this.rootLayout, 0, position, 0, 0.0F, 0.0F, 0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The loading binding receives the raw Boolean, which may be null. primaryText
            // receives its negation through ViewKt.setVisible: loading true gives false, and false
            // or null gives true.
            loadingBinding.setShowLoading(viewModelLoadingGet);
            ViewKt.setVisible(this.primaryText, viewModelLoadingGetBooleanValueInverse);
        }
        // The included binding runs last, after setShowLoading has given it its value for this
        // pass.
        ViewDataBinding.executeBindingsOn(loadingBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // Case 1 comes from the back icon listener and case 2 from the confirm listener; any other
        // index does nothing, and with no view model set a click is ignored.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixvonex.module.fission_impl.fans.page.enter.EnterViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixvonex.module.fission_impl.fans.page.enter.EnterViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSubmitClick(view);
                }
                break;
            }
        }
    }
}
