package app.paging;

import free.tube.premium.dzapk.R;

/** View ids of the paged list: the container a list's header fragment goes into. */
public final class PagingIds {
    public static final int headFragmentContainer = R.id.head_fragment_container;

    private PagingIds() {
    }
}
