package userassets;

import com.ixvonex.extractor.host.host_interface.BR;

/** The binding variables of the library module's layouts (the shared BR values). */
public final class LibraryBindingIds {
    public static final int all = BR._all;
    public static final int viewModel = BR.viewModel;
    public static final int mainVmVariableId = viewModel;
    public static final int fragmentManager = BR.fragmentManager;

    private LibraryBindingIds() {
    }
}
