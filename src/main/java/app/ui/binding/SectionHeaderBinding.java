/*
 * Abstract holder for the video detail guide layout: a title text plus three included child
 * bindings for the header, body and footer. The view model is given through setViewModel, which
 * subclasses must implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

import androidx.databinding.DataBindingUtil;
import app.alrinex.DetailGuide;

public abstract class SectionHeaderBinding extends ViewDataBinding {
    public final TextPairBinding header;
    public final BodyBinding body;
    public final SummaryBaseBinding footer;
    public final TextView title;
    public DetailGuide mViewModel;

    public SectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextPairBinding header, BodyBinding body, SummaryBaseBinding footer, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.title = title;
    }

    public static SectionHeaderBinding bind(View view) {
        // Falls back to the default binding component held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SectionHeaderBinding bind(View view, Object component) {
        // The cast holds only when the view was inflated from the video_detail_guide layout.
        return (SectionHeaderBinding)bind(component, view, R.layout.video_detail_guide);
    }

    public abstract void setViewModel(DetailGuide viewModel);
}
