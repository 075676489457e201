package mebinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.me_impl.BR;
import com.ixvonex.module.me_impl.me.MeViewModel;

import app.me2.BadgeCount;
import app.me2.MeListBinder;

import free.tube.premium.dzapk.R;

/**
 * Binding of fragment_me, the Me tab: the scroll view, its column, the entry list and the filler
 * below it; the notifications bell runs the view model's action handler and its count follows the
 * handler's badge count; the bottom line (layout_me_bottom) gets the same view model.
 */
public class FragmentMeBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final View fillView;
    public final ImageView notify;
    public final TextView notifyCount;
    public final nw.AdSlotBase bottom;
    private MeViewModel mViewModel;
    private boolean mDirty = true;

    public FragmentMeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        scrollView = root.findViewById(R.id.me_scroll_view);
        linearLayout = root.findViewById(R.id.me_linear_layout);
        recyclerView = root.findViewById(R.id.me_recycler_view);
        fillView = root.findViewById(R.id.me_fill_view);
        notify = root.findViewById(R.id.me_notify);
        notifyCount = root.findViewById(R.id.me_notify_count);
        bottom = bind(bindingComponent, root.findViewById(R.id.me_bottom), me.LayoutIds.layout_me_bottom);
        setContainedBinding(bottom);
        setRootTag(root);
    }

    public void setViewModel(MeViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    public MeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty || bottom.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        MeListBinder handler = mViewModel == null ? null : mViewModel.getActionHandler();
        MutableLiveData<BadgeCount> items = handler == null ? null : handler.getItems();
        updateLiveDataRegistration(0, items);
        BadgeCount count = items == null ? null : items.getValue();
        notify.setOnClickListener(handler == null ? null : handler::bindView);
        notifyCount.setText(count == null ? null : count.getText());
        notifyCount.setVisibility(count != null && count.isNonZero() ? View.VISIBLE : View.GONE);
        bottom.setViewModel(mViewModel);
        executeBindingsOn(bottom);
    }
}
