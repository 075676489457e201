/*
 * Builds the binding from a view tree, keeps an ExitViewModel and wires two click handlers to it:
 * adImage calls closeDialog and adCaption calls exitApp. Construction maps the tree into eleven
 * slots, stores them through the base constructor and forces a full invalidation. setModel or
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings then reads and clears
 * those bits under the object lock and either attaches listeners bound to the model or removes
 * them. The two listener instances are cached fields shared across rebinds.
 */
package calronia.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.foreground.AdFloatingBallKeys;
import app.ads.foreground.BindingIds;

public class CalroNiaLayoutBindingImpl extends CalroNiaLayoutBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public CalroNiaLayoutBindingImpl.ExitCloseListener closeListener;

    public CalroNiaLayoutBindingImpl.ExitLeaveListener leaveListener;


    static {
        INCLUDES = null;
        // Slot numbers here must match the casts in the three-argument constructor. Slots 0 to 2
        // have no entry, so mapBindings fills them without these ids.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(AdFloatingBallKeys.ad_top, 3);
        VIEW_IDS.put(AdFloatingBallKeys.ad_subtitle, 4);
        VIEW_IDS.put(AdFloatingBallKeys.ad_title, 5);
        VIEW_IDS.put(AdFloatingBallKeys.ad_button, 6);
        VIEW_IDS.put(AdFloatingBallKeys.ad_image, 7);
        VIEW_IDS.put(AdFloatingBallKeys.ad_background, 8);
        VIEW_IDS.put(AdFloatingBallKeys.ad_media, 9);
        VIEW_IDS.put(AdFloatingBallKeys.ad_icon, 10);
    }

    // Bit 0: model changed, bit 1: everything invalidated.
    public long dirtyFlags;

    public CalroNiaLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count and must exceed the highest slot used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    public CalroNiaLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the base parameter at that position; a view of another
        // type makes this throw ClassCastException. The local field count is 0 because no
        // observable fields are watched.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (RelativeLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (ImageView) bindings[6]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[9]
                , (ConstraintLayout) bindings[3]
                , (com.ixvonex.ad.ad_sdk.ui.NativeAdLayout) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        // Clears the tags on the three views in slots 0 to 2, the ones not reached through
        // VIEW_IDS.
        this.adNativeView.setTag(null);
        this.adImage.setTag(null);
        this.adCaption.setTag(null);
        // Links the root view to this binding so that the binding can later be found from the
        // view.
        setRootTag(root);
        // Overwrites the -1 above with 2 and schedules a pass, so the first executeBindings runs
        // even if no model is ever set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Returns true only for the model id; null is passed through, and a value of another type
        // throws ClassCastException.
        if (BindingIds.model == variableId) {
            setModel((com.ixvonex.ad.adbusiness.exit.ExitViewModel) variable);

            return z;
        }
        z = false;
        return z;
    }

    public void setModel(com.ixvonex.ad.adbusiness.exit.ExitViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // ORs in bit 0 so that a pending invalidation bit survives; for example, 2 becomes 3
            // and both are handled in one pass.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        CalroNiaLayoutBindingImpl.ExitLeaveListener leaveCallback = null;
        CalroNiaLayoutBindingImpl.ExitCloseListener callback2 = null;
        com.ixvonex.ad.adbusiness.exit.ExitViewModel model;
        synchronized (this) {
            // Reads and clears in one locked step, so a setModel during binding sets fresh bits
            // and causes another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        model = this.model;
        // The mask 3 covers both bits: flags of 1, 2 or 3 rebind, and 0 does nothing.
        if ((flags & 3L) != 0 && model != null) {
            CalroNiaLayoutBindingImpl.ExitCloseListener closeListener = this.closeListener;
            // The listener is made lazily, once. withModel then points the cached instance at the
            // current model instead of allocating a new one per pass.
            if (closeListener == null) {
                closeListener = new CalroNiaLayoutBindingImpl.ExitCloseListener();
                this.closeListener = closeListener;
            }
            callback2 = closeListener.withModel(model);
            CalroNiaLayoutBindingImpl.ExitLeaveListener callback = this.leaveListener;
            if (callback == null) {
                callback = new CalroNiaLayoutBindingImpl.ExitLeaveListener();
                this.leaveListener = callback;
            }
            leaveCallback = callback.withModel(model);
        }

        // If the model is null, both callbacks are still null here, so any earlier handlers are
        // removed.
        if ((flags & 3L) != 0) {
            this.adImage.setOnClickListener(leaveCallback);
            this.adCaption.setOnClickListener(callback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }


    public static class ExitCloseListener implements View.OnClickListener {

        public com.ixvonex.ad.adbusiness.exit.ExitViewModel model;

        @Override
        public void onClick(View view) {
            model.exitApp(view);
        }

        /**
         * Returns null for a null model, so executeBindings never attaches a listener whose
         * onClick would dereference a null model.
         */
        public CalroNiaLayoutBindingImpl.ExitCloseListener withModel(com.ixvonex.ad.adbusiness.exit.ExitViewModel Model) {
            this.model = Model;
            CalroNiaLayoutBindingImpl.ExitCloseListener listener = Model == null ? null : this;
            return listener;
        }
    }

    public static class ExitLeaveListener implements View.OnClickListener {

        public com.ixvonex.ad.adbusiness.exit.ExitViewModel model;

        @Override
        public void onClick(View view) {
            model.closeDialog(view);
        }

        public CalroNiaLayoutBindingImpl.ExitLeaveListener withModel(com.ixvonex.ad.adbusiness.exit.ExitViewModel Model) {
            this.model = Model;
            CalroNiaLayoutBindingImpl.ExitLeaveListener listener = Model == null ? null : this;
            return listener;
        }
    }

}
