package featuredres;

import com.ixvonex.extractor.host.host_interface.BR;

/** Binding variable ids of the home and featured layouts. */
public final class FeaturedBindingIds {
    public static final int viewModel = BR.viewModel;
    public static final int fragmentManager = BR.fragmentManager;
    public static final int toolbar = BR.toolbar;

    private FeaturedBindingIds() {
    }
}
