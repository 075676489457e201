package resources2;

/**
 * The binding variable ids of the notification pages' layouts (the list screen, its rows and the
 * page around them), by the names their bindings read. Shared names keep the app's ids
 * (host_interface BR, the list screens' ListConstants): the rows get position, item and item
 * event from MultiItemAdapter (app.paging.PagingLayouts).
 */
public final class BR {
    public static final int _all = 0;
    /** The page's and the list's view model. */
    public static final int vm = 108;
    public static final int viewModel = 108;
    /** ListHost's ids: item layouts, head page, item decoration, item animator, fragment manager. */
    public static final int indices = 54;
    public static final int fragmentPair = 40;
    public static final int layoutManager = 55;
    public static final int itemAnimator = 51;
    public static final int fragmentManager = 39;
    /** A row's item, event listener and position. */
    public static final int item = com.ixvonex.extractor.host.host_interface.BR.item;
    public static final int listener = com.ixvonex.extractor.host.host_interface.BR.itemEvent;
    public static final int count = com.ixvonex.extractor.host.host_interface.BR.position;

    private BR() {
    }
}
