package dialog.tracking;

/**
 * The binding variable ids of the config dialog's layouts. Names shared with the other modules keep
 * their ids (host_interface BR); the module's own name takes an id after the last of those.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = com.ixvonex.extractor.host.host_interface.BR.viewModel;

    public static final int checked = 109;
}
