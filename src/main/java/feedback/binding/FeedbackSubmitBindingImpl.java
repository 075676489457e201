/*
 * Binds the feedback submit dialog: two edit texts, three picture-item includes, cancel and submit
 * text views and a loading include, all driven by one FeedbackSubmitViewModel. Each LiveData it
 * reads is registered under an observer slot; when one changes, onFieldChange sets that slot's bit
 * in mDirtyFlags, and executeBindings takes and clears the bits, re-reads only the affected
 * LiveData and pushes the values to the views. Typed text flows back into the same LiveData
 * through the two inverse listeners, and clicks reach the view model through onViewClicked. Every
 * method that touches mDirtyFlags does so while synchronized on this binding.
 */
package feedback.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.feedback_impl.page.dialog.FeedbackSubmitViewModel;

import java.util.List;

import res.Layouts;
import app.feedback5.FeedbackPicEntity;
import app.ui.click.ClickDispatcher;
import feedback.BR;
import feedback.Ids;
import feedback.ViewTypes;
import androidx.lifecycle.MutableLiveData;
import binding.LoadingRoundBinding;

public class FeedbackSubmitBindingImpl extends FeedbackSubmitBinding implements ClickDispatcher.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: slot 1 includes the loading layout at slot 10, slot 3 includes three
        // picture items at slots 7, 8 and 9, and slots 11 and 12 are views found only by id; the
        // count must equal the 13 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            1, new String[]{"layout_loading_round"},
            new int[]{10}, new int[]{Layouts.layout_loading_round});
        sIncludes.setIncludes(3, new String[]{"layout_feedback_pic_item", "layout_feedback_pic_item", "layout_feedback_pic_item"}
            , new int[]{7, 8, 9}, new int[]{ViewTypes.layout_feedback_pic_item, ViewTypes.layout_feedback_pic_item, ViewTypes.layout_feedback_pic_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.titleText, 11);
        sViewsWithIds.put(Ids.labelText, 12);
    }
    // views
    public final FrameLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener titleListener = new androidx.databinding.InverseBindingListener() {
        // Installed on the title field only on a full-invalidate pass. A null view model or a null
        // getContact() drops the edit, so the field and the model can disagree until the next
        // forward bind.
        @Override
        public void onChange() {
            // Writes the edited title text back into viewModel.getContact()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleEditText);
            // viewModelTitle != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel.getContact()
            MutableLiveData<String> viewModelTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            FeedbackSubmitViewModel viewModel = FeedbackSubmitBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTitle = viewModel.getContact();

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {

                    viewModelTitle.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener contentListener = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the content field into getInputMsg(); that LiveData is also observed
        // as slot 8, so while it is observed, a stored edit sets 0x100 and the next pass
        // re-evaluates whether submit is enabled.
        @Override
        public void onChange() {
            // Writes the edited content text back into viewModel.getInputMsg()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentEditText);
            // viewModel.getInputMsg()
            MutableLiveData<String> viewModelContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModelContent != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel
            FeedbackSubmitViewModel viewModel = FeedbackSubmitBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelContent = viewModel.getInputMsg();

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {

                    viewModelContent.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    // General Data-Binding & Methods
    public long mDirtyFlags = -1L;

    public FeedbackSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FeedbackSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 10 reserves observer slots 0 to 9, which are the ids used by
        // updateLiveDataRegistration and the cases in onFieldChange; array positions follow the
        // slot table above.
        super(bindingComponent, root, 10
            , (ConstraintLayout) bindings[1]
            , (EditText) bindings[4]
            , (EditText) bindings[2]
            , (FeedbackPicItemBinding) bindings[7]
            , (FeedbackPicItemBinding) bindings[8]
            , (FeedbackPicItemBinding) bindings[9]
            , (LinearLayout) bindings[3]
            , (LoadingRoundBinding) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            );
        // Clearing the tags removes the markers the layout used to locate these views, leaving the
        // tags free for other use.
        this.containerLayout.setTag(null);
        this.titleEditText.setTag(null);
        this.contentEditText.setTag(null);
        // Registering the includes as contained bindings routes their rebind requests through this
        // parent's pass.
        setContainedBinding(this.firstPicItem);
        setContainedBinding(this.secondPicItem);
        setContainedBinding(this.thirdPicItem);
        this.picsLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.loadingView);
        this.cancelTextView.setTag(null);
        this.submitTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDispatcher(this, 2);
        // Ids 1 and 2 match the cases in onViewClicked: 1 is set on the cancel text view and 2 on
        // the submit text view.
        mCallback1 = new ClickDispatcher(this, 1);
        // Must run after every field above is assigned: it replaces the initial -1 flags with
        // 0x800 and invalidates each include, so the first pass installs watchers and listeners.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // All four includes receive the owner so their own LiveData observations follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstPicItem.setLifecycleOwner(lifecycleOwner);
        this.secondPicItem.setLifecycleOwner(lifecycleOwner);
        this.thirdPicItem.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FeedbackSubmitViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x400 is in every read mask of executeBindings, so a new view model makes the next pass
     * re-read every LiveData and move each observer slot to the new instances.
     */
    public void setViewModel(FeedbackSubmitViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Snapshots and zeroes the dirty bits under the lock, so a change that arrives during the pass
     * sets fresh bits for a later pass instead of being lost; all reads happen before any view is
     * written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean viewModelLoadingGetValue = null;
        MutableLiveData<Boolean> viewModelLoading = null;
        List<MutableLiveData<FeedbackPicEntity>> viewModelPicItems = null;
        String viewModelGetContent1 = null;
        MutableLiveData<String> viewModelGetContent = null;
        boolean viewNotEmptyViewModelContentGetS = false;
        MutableLiveData<String> viewModelGetTitle = null;
        String viewModelGetTitles = null;
        FeedbackPicEntity viewModelSecondPicsGetValue = null;
        FeedbackPicEntity viewModelFirstPicsGetValue = null;
        MutableLiveData<FeedbackPicEntity> viewModelPicItemsGet1 = null;
        MutableLiveData<FeedbackPicEntity> viewModelPicItemsGet0 = null;
        MutableLiveData<FeedbackPicEntity> viewModelPicItemsGet2 = null;
        FeedbackSubmitViewModel viewModel = this.viewModel;
        FeedbackPicEntity viewModelThirdPicsGetValue = null;

        // 0xf9c is the union of the four read masks below; a pass with only an include bit such as
        // 0x1 or 0x40 reads no LiveData.
        if ((dirtyFlags & 0xf9cL) != 0) {

            // Title: 0xc08 = full invalidate 0x800 + view model 0x400 + title bit 0x8 (slot 3).
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getContact()
                        viewModelGetTitle = viewModel.getContact();
                    }
                    // Registering on every matching pass moves slot 3 to the current LiveData;
                    // with a null view model, null is registered and the title binds as null.
                    updateLiveDataRegistration(3, viewModelGetTitle);

                if (viewModelGetTitle != null) {
                    viewModelGetTitles = viewModelGetTitle.getValue();
                }
            }
            // Content: 0xd00 = 0x800 + 0x400 + content bit 0x100 (slot 8).
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getInputMsg()
                        viewModelGetContent = viewModel.getInputMsg();
                    }
                    updateLiveDataRegistration(8, viewModelGetContent);

                // TextUtils.isEmpty treats null and "" alike, so a missing view model, a null
                // LiveData or "" disables submit, while "ok" enables it.
                if (viewModelGetContent != null) {
                    viewModelGetContent1 = viewModelGetContent.getValue();
                }

                    // the submit button is enabled only when content is not empty
                    viewNotEmptyViewModelContentGetS = !TextUtils.isEmpty(viewModelGetContent1);
            }
            // Pictures: 0xc94 = 0x800 + 0x400 + 0x80 + 0x10 + 0x4, so a change to any one picture
            // re-reads the list, and each inner mask then reads only its own index.
            if ((dirtyFlags & 0xc94L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPicItems()
                        viewModelPicItems = viewModel.getPicItems();
                    }

                // Second picture: mask 0xc04, slot 2, index 1. On a full pass indexes 0, 1 and 2
                // are all read, so a non-null list needs at least three entries.
                if ((dirtyFlags & 0xc04L) != 0) {

                        if (viewModelPicItems != null) {
                            viewModelPicItemsGet1 = viewModelPicItems.get(1);
                        }
                        updateLiveDataRegistration(2, viewModelPicItemsGet1);

                    if (viewModelPicItemsGet1 != null) {
                        viewModelSecondPicsGetValue = viewModelPicItemsGet1.getValue();
                    }
                }
                // First picture: mask 0xc10, slot 4, index 0.
                if ((dirtyFlags & 0xc10L) != 0) {

                        if (viewModelPicItems != null) {
                            viewModelPicItemsGet0 = viewModelPicItems.get(0);
                        }
                        updateLiveDataRegistration(4, viewModelPicItemsGet0);

                    if (viewModelPicItemsGet0 != null) {
                        viewModelFirstPicsGetValue = viewModelPicItemsGet0.getValue();
                    }
                }
                // Third picture: mask 0xc80, slot 7, index 2.
                if ((dirtyFlags & 0xc80L) != 0) {

                        if (viewModelPicItems != null) {
                            viewModelPicItemsGet2 = viewModelPicItems.get(2);
                        }
                        updateLiveDataRegistration(7, viewModelPicItemsGet2);

                    if (viewModelPicItemsGet2 != null) {
                        viewModelThirdPicsGetValue = viewModelPicItemsGet2.getValue();
                    }
                }
            }
            // Submitting: 0xe00 = 0x800 + 0x400 + 0x200 (slot 9); the Boolean stays null when the
            // view model or the LiveData is null and is passed on unchanged.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSubmitting()
                        viewModelLoading = viewModel.getSubmitting();
                    }
                    updateLiveDataRegistration(9, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
            }
        }
        // Each write reuses its read mask, so a view is touched only when its source was re-read
        // in this pass.
        if ((dirtyFlags & 0xc08L) != 0) {

            // The adapter's setText skips text equal to what the field already shows, so a value
            // that came from titleListener does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEditText, viewModelGetTitles);
        }
        // 0x800 comes from invalidateAll, so watchers, item positions and click listeners are
        // installed once per full invalidate, not on every change.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEditText, null, null, null, titleListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEditText, null, null, null, contentListener);
            // Positions 0, 1 and 2 match the list indexes each item's picture was read from.
            this.firstPicItem.setPosition(0);
            this.secondPicItem.setPosition(1);
            this.thirdPicItem.setPosition(2);
            this.cancelTextView.setOnClickListener(mCallback1);
            this.submitTextView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEditText, viewModelGetContent1);
            this.submitTextView.setEnabled(viewNotEmptyViewModelContentGetS);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.firstPicItem.setPicEntity(viewModelFirstPicsGetValue);
        }
        // 0xc00 fires on a new view model or a full invalidate; each picture item gets the whole
        // view model, apart from its own picture entity.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.firstPicItem.setViewModel(viewModel);
            this.secondPicItem.setViewModel(viewModel);
            this.thirdPicItem.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.secondPicItem.setPicEntity(viewModelSecondPicsGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.thirdPicItem.setPicEntity(viewModelThirdPicsGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.loadingView.setShowLoading(viewModelLoadingGetValue);
        }
        // The includes run their pending bindings within this pass, after receiving their new
        // variables above.
        ViewDataBinding.executeBindingsOn(this.firstPicItem);
        ViewDataBinding.executeBindingsOn(this.secondPicItem);
        ViewDataBinding.executeBindingsOn(this.thirdPicItem);
        ViewDataBinding.executeBindingsOn(this.loadingView);
    }
    /**
     * Sets the flags to 0x800 rather than adding it; 0x800 is in every read mask, so one bit
     * forces a full re-read, and each include is invalidated too because its flags are separate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x800L;
        }
        this.firstPicItem.invalidateAll();
        this.secondPicItem.invalidateAll();
        this.thirdPicItem.invalidateAll();
        this.loadingView.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has any dirty bit or any of the four includes has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstPicItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondPicItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdPicItem.hasPendingBindings()) {
            return true;
        }
        if (this.loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Slot to bit: 0 loading include 0x1, 1 first item include 0x2, 2 second picture 0x4, 3 title
     * 0x8, 4 first picture 0x10, 5 third item include 0x20, 6 second item include 0x40, 7 third
     * picture 0x80, 8 content 0x100, 9 submitting 0x200. Bits 0x1, 0x2, 0x20 and 0x40 are in no
     * mask of executeBindings, so they only keep hasPendingBindings true until the next pass
     * clears them; other slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingRoundBinding) object, fieldId);
            case 1 :
                return onChangeFirstPicItem((FeedbackPicItemBinding) object, fieldId);
            case 2 :
                return onChangeSecondPics((MutableLiveData<FeedbackPicEntity>) object, fieldId);
            case 3 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeFirstPics((MutableLiveData<FeedbackPicEntity>) object, fieldId);
            case 5 :
                return onChangeThirdPicItem((FeedbackPicItemBinding) object, fieldId);
            case 6 :
                return onChangeSecondPicItem((FeedbackPicItemBinding) object, fieldId);
            case 7 :
                return onChangeThirdPics((MutableLiveData<FeedbackPicEntity>) object, fieldId);
            case 8 :
                return onChangeContent((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeSubmitEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to BR._all, the id a LiveData change is reported with, and
     * returns true so a rebind is scheduled; any other field id sets nothing.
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
    public final boolean onChangeTitle(MutableLiveData<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeFirstPics(MutableLiveData<FeedbackPicEntity> FirstPics, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeThirdPics(MutableLiveData<FeedbackPicEntity> ThirdPics, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeContent(MutableLiveData<String> Content, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 holds getSubmitting(); its bit 0x200 drives the loading include's visibility.
     */
    public final boolean onChangeSubmitEnabled(MutableLiveData<Boolean> SubmitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeFirstPicItem(FeedbackPicItemBinding FirstPicItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeSecondPics(MutableLiveData<FeedbackPicEntity> SecondPics, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeSecondPicItem(FeedbackPicItemBinding SecondPicItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeThirdPicItem(FeedbackPicItemBinding ThirdPicItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 2 calls submit with the clicked view and id 1 calls cancelUpload; with no view model set
     * a click does nothing, and other ids match no case.
     */
    @Override
    public final void onViewClicked(int callbackId, View callbackArg_0) {
        FeedbackSubmitViewModel viewModel = this.viewModel;
        switch(callbackId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.submit(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.cancelUpload();
                }
                break;
            }
        }
    }
}
