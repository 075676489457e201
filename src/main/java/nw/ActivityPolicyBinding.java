package nw;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.ixvonex.module.me_impl.BR;
import com.ixvonex.module.me_impl.policy.PolicyViewModel;
import com.ixvonex.module.webview_frame.WebViewBindingAdapterKt;

import free.tube.premium.dzapk.R;

/**
 * The me_impl mapper's binding of activity_policy (the policy and terms page): the title follows
 * the view model's title state, back runs its onBackClick, the load progress follows its
 * progress, and the web view is set up once with the view model as its page callbacks and the
 * activity as its lifecycle owner (it then loads the view model's url).
 */
public class ActivityPolicyBinding extends ViewDataBinding {
    public final android.widget.ImageView back;
    public final TextView title;
    public final ProgressBar progress;
    public final WebView webView;
    private PolicyViewModel mViewModel;
    private LifecycleOwner mActivity;
    private boolean webBound;
    private long mDirtyFlags = -1L;

    public ActivityPolicyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        back = root.findViewById(R.id.policy_back);
        title = root.findViewById(R.id.policy_title);
        progress = root.findViewById(R.id.policy_progress);
        webView = root.findViewById(R.id.policy_web_view);
        root.setTag(null);
        setRootTag(root);
        back.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onBackClick(v); });
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            mViewModel = (PolicyViewModel) variable;
        } else if (BR.activity == variableId) {
            mActivity = (LifecycleOwner) variable;
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        PolicyViewModel vm = mViewModel;
        MutableLiveData<Float> value = vm == null ? null : vm.getProgress();
        updateLiveDataRegistration(0, value);
        Float percent = value == null ? null : value.getValue();
        int p = percent == null ? 0 : percent.intValue();
        progress.setProgress(p);
        progress.setVisibility(p < 100 ? View.VISIBLE : View.GONE);
        MutableLiveData<String> titleState = vm == null ? null : vm.getTitleState();
        updateLiveDataRegistration(1, titleState);
        title.setText(titleState == null ? null : titleState.getValue());
        if (!webBound && vm != null && mActivity != null) {
            webBound = true;
            WebViewBindingAdapterKt.bindWebView(webView, vm, mActivity);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
}
