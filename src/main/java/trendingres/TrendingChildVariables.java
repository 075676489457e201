package trendingres;

import com.ixvonex.extractor.host.host_interface.BR;

/** Binding variable ids of the trending list layout. */
public final class TrendingChildVariables {
    public static final int VM_ID = BR.viewModel;
    public static final int FRAGMENT_MANAGER_ID = BR.fragmentManager;

    private TrendingChildVariables() {
    }
}
