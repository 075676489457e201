/*
 * Binds the subscribe button layout, whose icon, counter and label are found by view ID.
 * setVariable accepts four variables, but only subscribed affects the views: it sets dirty bit
 * 0x2, and executeBindings then makes the root visible when subscribed unboxes to true and GONE
 * otherwise. The callback, color and count setters only store their values, set no bit and request
 * no rebind.
 */
package subscription.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.route.BR;

public class SubscribeButtonBinding extends SubscribeButtonBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are slots in the bindings array: icon 1, counter 2, label 3.
        sViewsWithIds.put(ui.route.FragmentIds.subscribeIcon, 1);
        sViewsWithIds.put(ui.route.FragmentIds.subscribeCounter, 2);
        sViewsWithIds.put(ui.route.FragmentIds.subscribeLabel, 3);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SubscribeButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SubscribeButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base constructor takes icon, label, counter in that order, so slot 3 is passed
        // before slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x10 and a null subscribed, so the root starts out GONE.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
            }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit that executeBindings tests together with 0x2.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @org.jetbrains.annotations.Nullable Object variable) {
        boolean variableSet = true;
        // Each recognised id goes to its typed setter; any other id returns false.
        if (BR.callback == variableId) {
            setCallback((page.RetryListener) variable);
        }
        else if (BR.subscribed == variableId) {
            setSubscribed((java.lang.Boolean) variable);
        }
        else if (BR.color == variableId) {
            setColor((java.lang.Integer) variable);
        }
        else if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the count only; with no dirty bit and no rebind request, it leaves the views
     * unchanged.
     */
    public void setCount(@org.jetbrains.annotations.Nullable java.lang.Integer Count) {
        this.mCount = Count;
    }
    /**
     * The value is stored before the bit is set, so the rebind reads the new value.
     */
    public void setSubscribed(@org.jetbrains.annotations.Nullable java.lang.Boolean Subscribed) {
        this.mSubscribed = Subscribed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subscribed);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a set during the pass starts another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        java.lang.Boolean Subscribed = mSubscribed;
        // read subscribed ? 0 : 8
        int androidxDatabindingViewDataBindingSafeUnboxSubscribedVisibilityTrueVisibilityFalse = 0;

        // 0x12 is subscribed 0x2 plus full refresh 0x10.
        if ((dirtyFlags & 0x12L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(subscribed)
                boolean androidxDatabindingViewDataBindingSafeUnboxSubscribed = androidx.databinding.ViewDataBinding.safeUnbox(Subscribed);

                // The branch bits 0x40 and 0x20 go into the local copy only.
                if((dirtyFlags & 0x12L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSubscribed) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read subscribed ? 0 : 8
                    if (!androidxDatabindingViewDataBindingSafeUnboxSubscribed) {
                        // When not subscribed the whole root drops out of layout.
                        androidxDatabindingViewDataBindingSafeUnboxSubscribedVisibilityTrueVisibilityFalse = View.GONE;
                    }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // 0 (VISIBLE) when subscribed is true, View.GONE otherwise; the whole root, not just
            // one child, is hidden.
            this.rootLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSubscribedVisibilityTrueVisibilityFalse);
        }
    }
    /**
     * Stored without a dirty bit or rebind; executeBindings never reads it.
     */
    public void setCallback(@org.jetbrains.annotations.Nullable page.RetryListener Callback) {
        this.mCallback = Callback;
    }
    /**
     * Stored without a dirty bit or rebind; executeBindings never reads it.
     */
    public void setColor(@org.jetbrains.annotations.Nullable java.lang.Integer Color) {
        this.mColor = Color;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): subscribed
        flag 4 (0x10L): null
        flag 5 (0x20L): subscribed ? 0 : 8 == false
        flag 6 (0x40L): subscribed ? 0 : 8 == true
    flag mapping end*/
}
