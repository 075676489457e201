/*
 * Drives a guide overlay made of a title view and three included sub-layouts, all fed from one
 * DetailGuide view model. Setting the view model marks a dirty bit and requests a rebind.
 * executeBindings reads the model's guide-visible and step LiveData, observes them as local fields
 * 2 and 4, shows or hides the root, picks the title string and passes the model down to the
 * includes. Invalidation, pending checks, lifecycle owner and execution are forwarded to the three
 * included bindings. The title's click listener is built with this binding as its callback, and
 * onItemClick advances the guide step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.alrinex.DetailGuide;
import app.ui.listeners.ClickListener;

import free.tube.premium.dzapk.R;

public class VideoDetailGuideBinding extends SectionHeaderBinding implements ClickListener.ClickCallback {

    /**
     * Assigned in the static block below.
     */
    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Created once in the constructor and attached to the title during a full-invalidation pass.
     */
    public final View.OnClickListener clickListener;
    @NonNull
    public final ConstraintLayout rootLayout2;
    /**
     * Dirty bits: 0x1, 0x2 and 0x8 for changes reported by included bindings, 0x4 for the
     * guide-visible LiveData, 0x10 for the step LiveData, 0x20 for a new view model and 0x40 for a
     * full invalidation. The initial -1 sets every bit until invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;

    static {
        // Sized for the 5 binding slots. The root at index 0 includes three layouts, whose
        // bindings land in slots 2, 3 and 4. VIEWS_WITH_IDS is null because no view is located by
        // id alone.
        INCLUDES = new IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"video_detail_guide_background", "video_detail_guide_popup", "video_detail_guide_auto_play"},
                new int[]{2, 3, 4}, new int[]{R.layout.video_detail_guide_background, R.layout.video_detail_guide_popup, R.layout.video_detail_guide_auto_play});
        VIEWS_WITH_IDS = null;
    }

    public VideoDetailGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    public VideoDetailGuideBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The 5 passed third is the count of observed local fields, matching ids 0 to 4 in
        // onFieldChange. The included binding from slot 4 comes first, then slots 2 and 3. Slot 1
        // is the title TextView.
        super(bindingComponent, root, 5, (TextPairBinding) bindings[4],
                (BodyBinding) bindings[2],
                (SummaryBaseBinding) bindings[3]
                , (TextView) bindings[1]);

        // Registers each include as a child of this binding so that its rebind requests go through
        // the parent.
        setContainedBinding(this.header);
        setContainedBinding(this.body);
        setContainedBinding(this.footer);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        rootLayout2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * LiveData observation needs a lifecycle owner, so the same owner is passed to every include
     * to keep their observation tied to this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.body.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Pending if this binding has any dirty bit or any include still has work. It takes the lock
     * only for its own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.body.hasPendingBindings()) {
            return true;
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies inside every mask executeBindings tests (0x74, 0x64, 0x70, 0x60, 0x40), so
            // a full invalidation recomputes visibility, title, model hand-off and the listener.
            mDirtyFlags = 0x40L;
        }
        // Includes are invalidated as well, so their views are refreshed along with the parent's.
        this.body.invalidateAll();
        this.footer.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }

    /**
     * Ids 2 and 4 are the LiveData registered in executeBindings; ids 0, 1 and 3 go to the include
     * handlers. In each handler only fieldId 0, a whole-object change, sets a dirty bit; other
     * property ids return false and cause no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBackground((TextPairBinding) object, fieldId);
            case 1:
                return onChangeGuidePopup((BodyBinding) object, fieldId);
            case 2:
                return onChangeBooleanData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeAutoPlay((SummaryBaseBinding) object, fieldId);
            case 4:
                return onChangeIntegerData((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Sets 0x1, which no mask in executeBindings tests on its own. Returning true still lets a
     * rebind be scheduled.
     */
    public final boolean onChangeBackground(TextPairBinding Background, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    public final boolean onChangeGuidePopup(BodyBinding GuidePopup, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    public final boolean onChangeAutoPlay(SummaryBaseBinding AutoPlay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Sets 0x4, which is in the 0x64 mask, so a new guide-visible value reruns the visibility
     * step.
     */
    public final boolean onChangeBooleanData(androidx.lifecycle.MutableLiveData<Boolean> booleanData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Sets 0x10, which is in the 0x70 mask, so a new step value reruns the title-text step.
     */
    public final boolean onChangeIntegerData(androidx.lifecycle.MutableLiveData<Integer> integerData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Only id 63 is accepted; it is also the id announced by setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (63 == variableId) {
            setViewModel((DetailGuide) object);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically, so changes arriving mid-pass leave bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Boolean> booleanData = null;
        androidx.lifecycle.LiveData<Integer> integerData = null;
        java.lang.Boolean booleanDataValue = null;
        java.lang.Integer integerDataGet = null;
        int rootLayout2ViewVISIBLEViewGONE = 0;
        DetailGuide viewModel = mViewModel;
        boolean booleanDataGet = false;
        boolean integerDataGetIsThree = false;
        java.lang.String titleText = null;

        // 0x74 means guide visibility, step, view model or full invalidation changed, so the
        // LiveData have to be read again.
        if ((dirtyFlags & 0x74L) != 0) {


            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getGuideVisible()
                    booleanData = viewModel.getGuideVisible();
                }

                // booleanData is null when viewModel is null, and passing null drops any observer
                // registered earlier under id 2.
                updateLiveDataRegistration(2, booleanData);


                if (booleanData != null) {
                    // read viewModel.getGuideVisible().getValue()
                    booleanDataValue = booleanData.getValue();
                }

                // safeUnbox turns a null Boolean into false. A missing model or an unset value
                // therefore hides the guide (GONE), and true gives VISIBLE.
                booleanDataGet = ViewDataBinding.safeUnbox(booleanDataValue);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (booleanDataGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.getGuideVisible().getValue() ? View.VISIBLE : View.GONE
                rootLayout2ViewVISIBLEViewGONE = ((booleanDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getGuideStep()
                    integerData = viewModel.getShowStep();
                }

                // Same pattern as id 2: a null model drops the step observer.
                updateLiveDataRegistration(4, integerData);


                if (integerData != null) {
                    // read viewModel.getGuideStep().getValue()
                    integerDataGet = integerData.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.getGuideStep().getValue()) == 3
                integerDataGetIsThree = ViewDataBinding.safeUnbox(integerDataGet) == 3;
                if ((dirtyFlags & 0x70L) != 0) {
                    if (integerDataGetIsThree) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // The string is looked up through the title view's own resources.
                titleText = title.getResources().getString(integerDataGetIsThree ? R.string.ev : R.string.dl);
            }
        }
        // 0x60 covers only a new view model or a full invalidation. LiveData value changes alone
        // do not pass the model down again.
        if ((dirtyFlags & 0x60L) != 0) {

            this.header.setViewModel(viewModel);
            this.body.setViewModel(viewModel);
            this.footer.setModel(viewModel);
        }
        // Same 0x64 mask as the computation above, so the visibility value is never applied before
        // it is computed.
        if ((dirtyFlags & 0x64L) != 0) {

            this.rootLayout2.setVisibility(rootLayout2ViewVISIBLEViewGONE);
        }
        // Runs only on full invalidation, which the constructor triggers once, so the title keeps
        // the same listener afterwards.
        if ((dirtyFlags & 0x40L) != 0) {

            this.title.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Applied through the library's TextView adapter under the 0x70 mask used to compute
            // titleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText
            );
        }
        // The includes run after the parent has handed them the current view model, so they bind
        // against it in the same pass.
        ViewDataBinding.executeBindingsOn(this.body);
        ViewDataBinding.executeBindingsOn(this.footer);
        ViewDataBinding.executeBindingsOn(this.header);
    }

    /**
     * Overrides the base setter so that a new model marks 0x20, announces id 63 and schedules a
     * rebind. The includes receive the model on that pass.
     */
    @Override
    public void setViewModel(@Nullable DetailGuide viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {

            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * The position argument is ignored. With no view model set, a click does nothing; otherwise
     * the clicked view is passed to advanceStep.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // mViewModel
        DetailGuide viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {


            viewModel.advanceStep(view);
        }
    }
}
