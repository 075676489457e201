/*
 * Concrete data binding for a row that shows four LiveData values from an ErrorViewModel: three
 * texts and a boolean read through iconMode that switches the row between two layouts. The boolean
 * decides which icons and which counter show, and whether titleView and subtitleView may be
 * visible, so a change to it fans out to several views. Setters and LiveData changes mark bits in
 * mDirtyFlags. executeBindings derives extra local bits above 0x20 from the boolean and refreshes
 * only the affected views. A click on titleView calls retry on the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.listeners.ClickListener;
import app.alrinex.ErrorViewModel;
import app.ui3.ViewKt;

public class ItemSubtitleBinding extends TripleTextBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, every mapped view is found through its binding tag.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconStart;
    @Nullable
    public final ImageView iconEnd;
    @Nullable
    public final View.OnClickListener mCallback11;

    public ItemSubtitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, iconStart 1, the three text views 2 to 4, and iconEnd 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public ItemSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields back the four observed LiveData. Slots 4, 3 and 2 become the inherited
        // titleView, subtitleView and countView.
        super(bindingComponent, root, 4
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.countView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconStart = (ImageView) bindings[1];
        this.iconStart.setTag(null);
        this.iconEnd = (ImageView) bindings[5];
        this.iconEnd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickListener(this, 1);
        // Runs after mCallback11 exists, because the first bind, driven by bit 0x20, attaches it
        // to titleView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask used by executeBindings, so the first pass reads all four
                // LiveData and sets every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 63 is the generated id of the item variable; other ids return false and change nothing.
        if (63 == variableId) {
            setViewModel((ErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ErrorViewModel Item) {
        this.mViewModel = Item;
        synchronized(this) {
            // Bit 0x10 is in all four read masks, so a new model re-reads and re-registers every
            // LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the registration slots: 0 iconMode, 1 errorMessage, 2 reasonText, 3
        // subReasonText.
        switch (localFieldId) {
            case 0 :
                return onChangeItemEnabledState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemDetailText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemSubtitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a LiveData value change: it marks the slot's bit and returns true so the base
     * requests a rebind, and other ids are ignored. The three text handlers below do the same with
     * bits 0x2, 0x4 and 0x8.
     */
    public final boolean onChangeItemEnabledState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemEnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemDetailText(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDetailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemSubtitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ItemSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ItemTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags together under the lock lets a change during binding
            // get its own later pass.
            mDirtyFlags = 0;
        }
        ErrorViewModel item = mViewModel;
        LiveData<java.lang.Boolean> itemEnabledState = null;
        boolean itemEnabledStateGet = false;
        boolean notItemEnabledState = false;
        boolean notItemEnabledStateGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemDetailText = null;
        java.lang.String itemDetailTextGet = null;
        LiveData<java.lang.String> itemSubtitleText = null;
        java.lang.String itemSubtitleTextGet = null;
        LiveData<java.lang.String> itemTitleText = null;
        java.lang.String itemTitleTextGet = null;
        boolean itemDetailTextNotEmpty = false;
        boolean itemTitleTextNotEmpty = false;


        if ((dirtyFlags & 0x3fL) != 0) {
                        // Mask 0x3b also holds the errorMessage and subReasonText bits. Both
                        // visibilities depend on the boolean, so it is re-read when either text
                        // changes.
                        if ((dirtyFlags & 0x3bL) != 0) {
                                if (item != null) {
                                    // read item.enabledState
                                    itemEnabledState = item.iconMode;
                                }
                                updateLiveDataRegistration(0, itemEnabledState);


                                // read item.enabledState.getValue()
                                itemEnabledStateGet = ViewDataBinding.safeUnbox(itemEnabledState != null ? itemEnabledState.getValue() : null);
                            // read !item.enabledState.getValue()
                            notItemEnabledState = !(itemEnabledStateGet);
                        // Bits 0x40 to 0x200 exist only in this local copy. When the boolean or
                        // subReasonText may have changed, 0x80 marks that subReasonText must be
                        // read for its visibility (boolean false), and 0x40 marks that it need not
                        // be.
                        if((dirtyFlags & 0x39L) != 0) {
                            if(notItemEnabledState) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                        // The same choice for errorMessage: 0x200 when the boolean is false, 0x100
                        // otherwise.
                        if((dirtyFlags & 0x33L) != 0) {
                            if(notItemEnabledState) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }

                        // The negated boolean is copied out only under mask 0x31, and it is used
                        // only under that same mask.
                        if ((dirtyFlags & 0x31L) != 0) {

                                    notItemEnabledStateGet = ViewDataBinding.safeUnbox(notItemEnabledState);
                        }
            }
            // errorMessage is read null-safe for titleView's text.
            if ((dirtyFlags & 0x32L) != 0) {

                        if (item != null) {
                            // read item.detailText
                            itemDetailText = item.errorMessage;
                        }
                        updateLiveDataRegistration(1, itemDetailText);


                        if (itemDetailText != null) {
                            // read item.detailText.getValue()
                            itemDetailTextGet = itemDetailText.getValue();
                        }
            }
            // reasonText feeds only countView's text.
            if ((dirtyFlags & 0x34L) != 0) {

                        if (item != null) {
                            // read item.subtitleText
                            itemSubtitleText = item.reasonText;
                        }
                        updateLiveDataRegistration(2, itemSubtitleText);


                        if (itemSubtitleText != null) {
                            // read item.subtitleText.getValue()
                            itemSubtitleTextGet = itemSubtitleText.getValue();
                        }
            }
            // subReasonText feeds subtitleView's text.
            if ((dirtyFlags & 0x38L) != 0) {

                        if (item != null) {
                            // read item.titleText
                            itemTitleText = item.subReasonText;
                        }
                        updateLiveDataRegistration(3, itemTitleText);


                        if (itemTitleText != null) {
                            // read item.titleText.getValue()
                            itemTitleTextGet = itemTitleText.getValue();
                        }
            }
        }
        // errorMessage is read again here because its visibility path can be reached by a boolean
        // change alone, without bit 0x32. A null value counts as not empty: isEmpty is skipped,
        // giving false, which negates to true.
        if ((dirtyFlags & 0x200L) != 0) {

                if (item != null) {
                    // read item.detailText
                    itemDetailText = item.errorMessage;
                }
                updateLiveDataRegistration(1, itemDetailText);


                if (itemDetailText != null) {
                    // read item.detailText.getValue()
                    itemDetailTextGet = itemDetailText.getValue();
                }


                // read !(item.detailText.getValue() != null ? item.detailText.getValue().empty : false)
                itemDetailTextNotEmpty = !(itemDetailTextGet != null ? itemDetailTextGet.isEmpty() : false);
        }
        // The same check for subReasonText under 0x80, reached when only the boolean changed.
        if ((dirtyFlags & 0x80L) != 0) {

                if (item != null) {
                    // read item.titleText
                    itemTitleText = item.subReasonText;
                }
                updateLiveDataRegistration(3, itemTitleText);


                if (itemTitleText != null) {
                    // read item.titleText.getValue()
                    itemTitleTextGet = itemTitleText.getValue();
                }


                // read !(item.titleText.getValue() != null ? item.titleText.getValue().empty : false)
                itemTitleTextNotEmpty = !(itemTitleTextGet != null ? itemTitleTextGet.isEmpty() : false);
        }
        // Forces both text flags to false whenever the boolean is true, so both titleView and
        // subtitleView hide even when they hold text.
        if ((dirtyFlags & 0x39L) == 0 || !notItemEnabledState) {
                itemTitleTextNotEmpty = false;
        }
        if ((dirtyFlags & 0x33L) == 0 || !notItemEnabledState) {
                itemDetailTextNotEmpty = false;
        }
        // Example: boolean false and errorMessage "Offline" set 0x200 and give not-empty true, so
        // titleView is visible; with boolean true it is hidden.
        if ((dirtyFlags & 0x33L) != 0) {

            ViewKt.setVisible(this.titleView, itemDetailTextNotEmpty);
        }
        // The listener is attached only on a full rebind. It reads the model at click time, so a
        // model change needs no reattach.
        if ((dirtyFlags & 0x20L) != 0) {

            this.titleView.setOnClickListener(mCallback11);
        }
        // titleView's text is errorMessage, bound separately from its visibility.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemDetailTextGet);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            ViewKt.setVisible(this.subtitleView, itemTitleTextNotEmpty);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, itemTitleTextGet);
        }
        // countView and iconStart show while the boolean is false, and iconEnd while it is true; a
        // null boolean unboxes to false.
        if ((dirtyFlags & 0x31L) != 0) {

            ViewKt.setVisible(this.countView, notItemEnabledStateGet);
            ViewKt.setVisible(this.iconStart, notItemEnabledStateGet);
            ViewKt.setVisible(this.iconEnd, itemEnabledStateGet);
        }
        // countView's text comes from reasonText.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.countView, itemSubtitleTextGet);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int mSourceId , View view) {
        // item
        ErrorViewModel item = mViewModel;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // Only one listener exists, so mSourceId is not checked; with no model the click does
        // nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.retry();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.enabledState
        flag 1 (0x2L): item.detailText
        flag 2 (0x4L): item.subtitleText
        flag 3 (0x8L): item.titleText
        flag 4 (0x10L): item
        flag 5 (0x20L): null
    flag mapping end*/
}
