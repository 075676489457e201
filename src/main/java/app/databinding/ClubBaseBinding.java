package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.ixvonex.module.fission_impl.club.ClubActivityViewModel;

/** Base of the club screen (activity_club): the frame holding the page and what fills it. */
public abstract class ClubBaseBinding extends ViewDataBinding {
    public final FrameLayout container;
    protected FragmentManager fragmentManager;
    protected ClubActivityViewModel viewModel;

    protected ClubBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setFragmentManager(FragmentManager fragmentManager);

    public abstract void setClubViewModel(ClubActivityViewModel viewModel);
}
