package trending;

/** Binding variable ids the trending pages use, on the app's shared ids. */
public final class BR {
    public static final int viewModel = com.ixvonex.extractor.host.host_interface.BR.viewModel;
    public static final int childFragmentManager = com.ixvonex.extractor.host.host_interface.BR.fragmentManager;

    private BR() {
    }
}
