package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvonex.extractor.host.host_interface.BR;
import com.ixvonex.module.fission_impl.fans.page.banner.myself.lifetime.LifetimeBannerViewModel;

/**
 * Binding of fragment_lifetime_banner, as the data-binding compiler makes it: the lifetime-fans banner; its text follows the countdown.
 */
public class BannerProgressBinding extends ViewDataBinding {
    public final TextView countdownView;
    private LifetimeBannerViewModel mViewModel;

    public BannerProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private BannerProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        countdownView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(LifetimeBannerViewModel viewModel) {
        mViewModel = viewModel;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LifetimeBannerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        LifetimeBannerViewModel viewModel = mViewModel;
        String text = null;
        if (viewModel != null) {
            updateLiveDataRegistration(0, viewModel.getCountdownText());
            text = viewModel.getCountdownText().getValue();
        }
        countdownView.setText(text);
    }
}
