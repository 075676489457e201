package app.featured.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvonex.extractor.host.host_interface.BR;
import com.ixvonex.module.featured_impl.container.FeaturedContainerViewModel;

import free.tube.premium.dzapk.R;

/**
 * The binding of fragment_featured_container (the mapper's class for it): the four views found by
 * id; model, fragment and fragmentManager are stored, the page itself observes the model.
 */
public class FeaturedFragmentContainerBinding extends FeaturedContainerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragments_container, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.content_frame, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public FeaturedFragmentContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FeaturedFragmentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (TabLayout) bindings[2], (FrameLayout) bindings[3], (ViewPager2) bindings[4]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.model) {
            model = (FeaturedContainerViewModel) variable;
        } else if (variableId == BR.fragment) {
            fragment = (Fragment) variable;
        } else if (variableId == BR.fragmentManager) {
            fragmentManager = (FragmentManager) variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
