/*
 * Abstract base binding that keeps a GuideViewModel in a public field and passes its constructor
 * arguments unchanged to ViewDataBinding.
 */
package app.guide.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.guide_impl.guide.GuideViewModel;

public abstract class GuideBinding extends ViewDataBinding{
    public GuideViewModel mViewModel;

    public GuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
