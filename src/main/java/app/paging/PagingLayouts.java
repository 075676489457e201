package app.paging;

import com.ixvonex.extractor.host.host_interface.BR;

/**
 * Binding variables a list row gets from MultiItemAdapter, by the names the adapter reads them
 * under: its position (emptyLayoutId), its item (errorLayoutId) and the item event listener
 * (loadingLayoutId).
 */
public final class PagingLayouts {
    public static final int emptyLayoutId = BR.position;
    public static final int errorLayoutId = BR.item;
    public static final int loadingLayoutId = BR.itemEvent;

    private PagingLayouts() {
    }
}
