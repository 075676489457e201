/*
 * Abstract holder for a download screen binding that keeps the frame view and a public view model
 * field, which subclasses assign.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import free.tube.premium.cydetro.tuber.ptoapp.download.DownloadViewModel;

public abstract class DownloadBaseBinding extends ViewDataBinding {
    public DownloadViewModel mViewModel;
    public final FrameLayout frame;

    public DownloadBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
    }
}
