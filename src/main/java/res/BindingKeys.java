package res;

import com.ixvonex.extractor.host.host_interface.BR;

/**
 * Written for the build: the binding variable ids of the search layouts, on the app's shared ids
 * (host_interface BR). The search page's own view model (vm) is the layout's searchViewModel, and
 * the child fragment manager is its fragmentManager; the names BR lacks take ids after its last.
 */
public final class BindingKeys {
    public static final int all = BR._all;
    public static final int data = BR.data;
    public static final int viewModel = BR.viewModel;
    public static final int vm = BR.vm;
    public static final int searchViewModel = BR.vm;
    public static final int fragmentManager = BR.fragmentManager;
    public static final int childFragmentManager = BR.fragmentManager;
    public static final int toolbarViewModel = BR.toolbarVm;
    public static final int lifecycleOwner = ad.scene.FeedbackVariables.lifecycleOwner;
    public static final int layoutListener = BR.childParams;
    public static final int items = BR.itemEvent;
    public static final int entity = BR.item;
    public static final int enabled = BR.pitchOn;
    /** The filter condition layout's item layout (its binding hands this value to the flexbox as the row layout). */
    public static final int maxCount = BR.itemLayout;
    /** The little filter dialog's item layout, its defaults and its fade animator. */
    public static final int h = BR.itemLayout;
    public static final int c = BR.backgroundColor;
    public static final int b = BR.animation;

    private BindingKeys() {
    }
}
